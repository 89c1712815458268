// Stand-in for B4A's CustomViewWrapper: puts a custom view in the place of its designer base panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
	/** Removes base from its parent and adds view at the same index with base's layout params. */
	public static void replaceBaseWithView2(PanelWrapper base, View view) {
		ViewGroup parent = (ViewGroup) base.getObject().getParent();
		int index = parent.indexOfChild(base.getObject());
		ViewGroup.LayoutParams lp = base.getObject().getLayoutParams();
		parent.removeView(base.getObject());
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		parent.addView(view, index, lp);
	}
}
