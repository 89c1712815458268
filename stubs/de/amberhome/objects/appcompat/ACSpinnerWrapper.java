// Stand-in for the AppCompat library's spinner wrapper: an AppCompatSpinner of texts raising <event>_itemclick(position, value).
package de.amberhome.objects.appcompat;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACSpinnerWrapper extends ViewWrapper<AppCompatSpinner> {
	private ArrayAdapter<CharSequence> adapter;
	/** The selection last set by code or already reported; only other selections are the user's picks. */
	private int known;

	@Override
	@BA.Hide
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new AppCompatSpinner(ba.context));
		super.innerInitialize(ba, eventName, true);
		adapter = new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == known)
					return;
				known = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(CharSequence item) {
		adapter.add(item);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	/** Selects the item without raising _itemclick. */
	public void setSelectedIndex(int index) {
		known = index;
		getObject().setSelection(index);
	}
}
