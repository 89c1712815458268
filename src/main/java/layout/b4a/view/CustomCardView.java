/*
 * A card view whose BA constructor adds one Hi_PanelWrapper panel as child zero, which getPanel
 * later returns wrapped as a PanelWrapper.
 */
package layout.b4a.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class CustomCardView extends CardView{
	
public CustomCardView(Context context, BA ba, final String EventName) {
		super(context);
		Hi_PanelWrapper	panel = new Hi_PanelWrapper();
		panel.Initialize(ba, EventName);
		addView((ViewGroup) panel.getObject());
		
		
	}

public CustomCardView(Context context) {
	super(context);
	
}
/**
 * After the one-argument constructor no child has been added, so getChildAt(0) yields null here.
 */
public PanelWrapper getPanel(){
	PanelWrapper panel = new PanelWrapper();
	panel.setObject((ViewGroup) getChildAt(0));
	return panel;
}
	
	
}
