// Stand-in for the MaterialDialogs library's dialog wrapper: a shown material-dialogs MaterialDialog and its selection.
package de.amberhome.materialdialogs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogWrapper extends AbsObjectWrapper<MaterialDialog> {
	public static final String ACTION_POSITIVE = "POSITIVE";
	public static final String ACTION_NEGATIVE = "NEGATIVE";
	public static final String ACTION_NEUTRAL = "NEUTRAL";

	public void Dismiss() {
		getObject().dismiss();
	}

	/** The ticked item indices (Integers), in ascending order. */
	public List getSelectedIndices() {
		Integer[] sel = getObject().getSelectedIndices();
		return MaterialDialogBuilderWrapper.toList(sel == null ? new Integer[0] : sel);
	}

	/** The item texts of a list dialog. */
	public List getItems() {
		return MaterialDialogBuilderWrapper.toList(getObject().getItems().toArray());
	}
}
