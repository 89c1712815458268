/*
 * A panel wrapper whose size and top setters write straight into the layout params without
 * requesting layout, so changes appear on the next layout pass.
 */
package layout.b4a.view;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class My_PanelWrapper extends PanelWrapper{

	@Override
	public void setHeight(@BA.Pixel int height) {
getObject().getLayoutParams().height=height;		
	}

	@Override
	public void setWidth(@BA.Pixel int width) {
getObject().getLayoutParams().width=width;		
	}
	@Override
	public void setTop(@BA.Pixel int top) {
		((BALayout.LayoutParams) getObject().getLayoutParams()).top=top;
	}


}
