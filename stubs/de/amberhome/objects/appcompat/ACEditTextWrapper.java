// Stand-in for the AppCompat library's edit text wrapper: an AppCompatEditText (Text and Gravity from TextViewWrapper).
package de.amberhome.objects.appcompat;

import android.support.v7.widget.AppCompatEditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACEditTextWrapper extends TextViewWrapper<AppCompatEditText> {
	@Override
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new AppCompatEditText(ba.context));
		super.innerInitialize(ba, eventName, true);
	}
}
