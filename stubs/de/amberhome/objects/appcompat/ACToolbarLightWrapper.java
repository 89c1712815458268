// Stand-in for the AppCompat library's light toolbar wrapper: a support Toolbar that becomes the activity's action bar.
package de.amberhome.objects.appcompat;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	private BA ba;
	private String eventName;

	@Override
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		if (!keepOldObject)
			setObject(new Toolbar(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	/**
	 * Makes the toolbar the support action bar (it then shows the activity title, and its options menu
	 * is built by the activity's onCreateOptionsMenu) and raises <event>_menuitemclick(ACMenuItemWrapper)
	 * when a menu item is clicked. The toolbar's children are then the title (0) and, once the menu
	 * exists, the menu view holding the overflow button (1).
	 */
	public void InitMenuListener() {
		((AppCompatActivity) ba.activity).setSupportActionBar(getObject());
		// set after setSupportActionBar, which installs its own listener on the toolbar
		getObject().setOnMenuItemClickListener(item -> {
			ba.raiseEvent(getObject(), eventName + "_menuitemclick", new ACMenuItemWrapper(item));
			return true;
		});
	}

	/** The toolbar's child view at index. */
	public ConcreteViewWrapper GetView(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
	}
}
