// Stand-in for the AppCompat library's check box wrapper: an AppCompatCheckBox raising <event>_checkedchange(checked).
package de.amberhome.objects.appcompat;

import android.support.v7.widget.AppCompatCheckBox;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACCheckBoxWrapper extends TextViewWrapper<AppCompatCheckBox> {
	@Override
	@BA.Hide
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new AppCompatCheckBox(ba.context));
		super.innerInitialize(ba, eventName, true);
		getObject().setOnCheckedChangeListener((button, checked) -> ba.raiseEvent(getObject(), eventName + "_checkedchange", checked));
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}
