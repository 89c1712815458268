// Stand-in for the AppCompat library's helper object: reads values of the current activity theme.
package de.amberhome.objects.appcompat;

import android.util.TypedValue;
import anywheresoftware.b4a.BA;

public class AppCompatBase {

	/** The value (a colour for colorPrimary / colorAccent) of the app's theme attribute of that name. */
	public int GetThemeAttribute(BA ba, String name) {
		TypedValue v = new TypedValue();
		ba.context.getTheme().resolveAttribute(ba.context.getResources().getIdentifier(name, "attr", BA.packageName), v, true);
		return v.data;
	}
}
