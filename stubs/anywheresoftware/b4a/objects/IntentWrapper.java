// Stand-in for B4A's Intent object: a wrapper over android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_SEND = Intent.ACTION_SEND;

	/** An empty uri gives an intent without data. */
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() > 0 ? Uri.parse(uri) : null));
	}
	public void PutExtra(String name, Object value) {
		if (value instanceof String) getObject().putExtra(name, (String) value);
		else getObject().putExtra(name, (Serializable) value);
	}
	/** Keeps the data uri (Intent.setType alone would clear it). */
	public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }
	public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }
	public boolean HasExtra(String name) { return getObject().hasExtra(name); }
	public Object GetExtra(String name) { return getObject().getExtras().get(name); }
}
