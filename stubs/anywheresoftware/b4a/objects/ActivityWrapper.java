// Stand-in for B4A's ActivityWrapper: the activity's root panel, its layout loading and its starting intent.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	@BA.Hide
	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/** Loads assets/<name>.bal into the activity, sized by the activity's laid-out root. */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getObject().getWidth(), getObject().getHeight());
	}

	public IntentWrapper GetStartingIntent() {
		return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), ba.activity.getIntent());
	}
}
