// Stand-in for the AppCompat library's Snackbar wrapper: a design-library Snackbar on the given view.
package de.amberhome.objects;

import android.support.design.widget.Snackbar;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SnackbarWrapper extends AbsObjectWrapper<Snackbar> {
	public static final int DURATION_SHORT = Snackbar.LENGTH_SHORT;
	public static final int DURATION_LONG = Snackbar.LENGTH_LONG;

	/** The snackbar finds its parent by walking up from view (the activity's content frame). */
	public void Initialize(BA ba, String eventName, View view, CharSequence text, int duration) {
		// ba and eventName are ignored here, so unlike the library no action event is ever raised.
		setObject(Snackbar.make(view, text, duration));
	}

	public void Show() {
		getObject().show();
	}
}
