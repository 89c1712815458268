// Stand-in for B4A's PanelWrapper: a wrapped absolute-position panel (BALayout) that holds views and loads layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper vw = new ConcreteViewWrapper();
		vw.setObject(getObject().getChildAt(index));
		return vw;
	}

	/** The child view at index. */
	public Object Get(int index) {
		return getObject().getChildAt(index);
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public int getSize() {
		return getObject().getChildCount();
	}

	/** Every descendant view, depth first. */
	public List GetAllViewsRecursive() {
		List l = new List();
		l.Initialize();
		addAll(getObject(), l);
		return l;
	}

	private static void addAll(ViewGroup g, List l) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			l.Add(v);
			if (v instanceof ViewGroup) addAll((ViewGroup) v, l);
		}
	}

	/** Loads assets/<name>.bal into this panel, sized by the panel's current width and height. */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getWidth(), getHeight());
	}
}
