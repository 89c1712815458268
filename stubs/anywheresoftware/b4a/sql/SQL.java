// Stand-in for B4A's SQL library: an SQLite database file and a cursor wrapper over query results.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}
	public boolean IsInitialized() { return db != null; }
	public void ExecNonQuery2(String statement, List args) { db.execSQL(statement, args.getObject().toArray()); }
	public CursorWrapper ExecQuery(String query) { return ExecQuery2(query, null); }
	public CursorWrapper ExecQuery2(String query, String[] args) {
		CursorWrapper c = new CursorWrapper();
		c.setObject(db.rawQuery(query, args));
		return c;
	}

	/** The rows of a query; set Position before reading a row's columns. */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() { return getObject().getCount(); }
		public void setPosition(int row) { getObject().moveToPosition(row); }
		public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }
	}
}
