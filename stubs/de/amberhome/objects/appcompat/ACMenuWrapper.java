// Stand-in for the AppCompat library's menu wrapper: adds items to an options menu.
package de.amberhome.objects.appcompat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {

	public ACMenuWrapper(Menu menu) {
		setObject(menu);
	}

	/** Adds an item with the given id and order; bitmap (may be null) becomes its icon. */
	public ACMenuItemWrapper Add(int itemId, int order, CharSequence title, Bitmap bitmap) {
		MenuItem item = getObject().add(Menu.NONE, itemId, order, title);
		if (bitmap != null)
			item.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), bitmap));
		return new ACMenuItemWrapper(item);
	}
}
