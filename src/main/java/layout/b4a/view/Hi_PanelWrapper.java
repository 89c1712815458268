/*
 * A panel wrapper for a view inside a FrameLayout, whose left and top are kept as layout margins;
 * each setter asks the parent to lay out again so the new margin is applied.
 */
package layout.b4a.view;

import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hi_PanelWrapper extends PanelWrapper{
	
	@Override
	public void setLeft(@BA.Pixel int left) {
		// The view's layout params must be FrameLayout.LayoutParams, otherwise this cast throws
		// ClassCastException.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)getObject().getLayoutParams();
	        lp.leftMargin=left;
	        getObject().getParent().requestLayout();
	}
	
	@Override
	public int getLeft() {
		 return ((FrameLayout.LayoutParams)getObject().getLayoutParams()).leftMargin;
	}
	
	
	
	@Override
	public void setTop(@BA.Pixel int top) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)getObject().getLayoutParams();
	        lp.topMargin=top;
	        getObject().getParent().requestLayout();
	}

	@Override
	public int getTop() {
		 return ((FrameLayout.LayoutParams)getObject().getLayoutParams()).topMargin;
	}


	
	
}
