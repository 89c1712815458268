// Stand-in for the MaterialDialogs library's builder wrapper: builds a material-dialogs dialog and raises its B4A events.
package de.amberhome.materialdialogs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Events: <event>_buttonpressed(MaterialDialogWrapper, action) for every button, action being
 * "POSITIVE", "NEGATIVE" or "NEUTRAL"; <event>_multichoiceitemselected(MaterialDialogWrapper,
 * indices, values) whose Boolean result keeps (true) or undoes (false) the change.
 */
public class MaterialDialogBuilderWrapper extends AbsObjectWrapper<MaterialDialog.Builder> {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new MaterialDialog.Builder(ba.context).onAny((dialog, which) ->
				this.ba.raiseEvent(dialog, this.eventName + "_buttonpressed", wrap(dialog), which.name())));
	}

	public MaterialDialogBuilderWrapper Title(CharSequence title) {
		getObject().title(title);
		return this;
	}

	public MaterialDialogBuilderWrapper Content(CharSequence content) {
		getObject().content(content);
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
		getObject().positiveText(text);
		return this;
	}

	public MaterialDialogBuilderWrapper NegativeText(CharSequence text) {
		getObject().negativeText(text);
		return this;
	}

	public MaterialDialogBuilderWrapper Items(CharSequence[] items) {
		getObject().items(items);
		return this;
	}

	/** Makes the items a multi-choice list with the given indices ticked. */
	public MaterialDialogBuilderWrapper ItemsCallbackMultiChoice(List selectedIndices) {
		Integer[] sel = new Integer[selectedIndices.getSize()];
		for (int i = 0; i < sel.length; i++)
			sel[i] = ((Number) selectedIndices.Get(i)).intValue();
		getObject().itemsCallbackMultiChoice(sel, (dialog, which, text) -> {
			Object res = ba.raiseEvent(dialog, eventName + "_multichoiceitemselected", wrap(dialog), toList(which), toList(text));
			return res == null || (Boolean) res;
		});
		return this;
	}

	/** Raises _multichoiceitemselected on every tick instead of only on the positive button. */
	public MaterialDialogBuilderWrapper AlwaysCallMultiChoiceCallback() {
		getObject().alwaysCallMultiChoiceCallback();
		return this;
	}

	public MaterialDialogWrapper Show() {
		return wrap(getObject().show());
	}

	private static MaterialDialogWrapper wrap(MaterialDialog dialog) {
		MaterialDialogWrapper w = new MaterialDialogWrapper();
		w.setObject(dialog);
		return w;
	}

	static List toList(Object[] items) {
		List l = new List();
		l.Initialize();
		for (Object o : items)
			l.Add(o);
		return l;
	}
}
