// Stand-in for the AppCompat library's button wrapper: an AppCompatButton; _click comes from ViewWrapper.
package de.amberhome.objects.appcompat;

import android.support.v7.widget.AppCompatButton;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACButtonWrapper extends TextViewWrapper<AppCompatButton> {
	@Override
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new AppCompatButton(ba.context));
		super.innerInitialize(ba, eventName, true);
	}
}
