// Stand-in for B4A's StateListDrawable: a wrapper over android.graphics.drawable.StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() { setObject(new android.graphics.drawable.StateListDrawable()); }
	/** Shows the drawable while the view is in the state (e.g. android.R.attr.state_pressed). */
	public void AddState(int state, Drawable drawable) { getObject().addState(new int[] {state}, drawable); }
}
