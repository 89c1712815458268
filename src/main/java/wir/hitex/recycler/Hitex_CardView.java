/*
 * Wraps a CustomCardView as a B4A custom view that can be made in code or placed in the designer.
 * _initialize creates the card and wires click and long-click events to its inner panel. The
 * property methods forward to the card's elevation, radius, compat-padding, corner-overlap and
 * content-padding calls. getPanel returns that inner panel.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import layout.b4a.view.CustomCardView;

@TargetApi(7)
@BA.ShortName("Hitex_CardView")
@BA.ActivityObject
public class Hitex_CardView extends ViewWrapper<CustomCardView> implements Common.DesignerCustomView {

    @BA.Hide
    public BA ba;

    @Override
    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        // Swaps the designer's placeholder panel for the card, so getObject must already have been
        // set by _initialize.
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object prefix, String eventName) {
        this.ba = ba;
        final String finalEventName = eventName.toLowerCase(BA.cul);
        setObject(new CustomCardView(ba.context, ba, finalEventName));
        // Each listener is attached only if the matching sub exists. The listeners sit on the
        // inner panel, not on the card, and the card is passed as the event sender.
        if (ba.subExists(finalEventName + "_click")) {
            getObject().getPanel().getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ba.raiseEvent(getObject(), finalEventName + "_click");
                }
            });
        }
        if (ba.subExists(finalEventName + "_longclick")) {
            getObject().getPanel().getObject().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ba.raiseEvent(getObject(), finalEventName + "_longclick");
                    // Returning true consumes the long press, so a click event does not also fire
                    // for it.
                    return true;
                }
            });
        }
    }

    public PanelWrapper getPanel() {
        return getObject().getPanel();
    }

    /**
     * MaxElevation maps to setMaxCardElevation and Elevation to setCardElevation on the card.
     */
    public void setMaxElevation(float maxElevation){
        getObject().setMaxCardElevation(maxElevation);
    }

    public void setRadius(float radius){
        getObject().setRadius(radius);
    }

    public void setElevation(float elevation){
        getObject().setCardElevation(elevation);
    }

    public void setUseCompatPadding(boolean value){
        getObject().setUseCompatPadding(value);
    }

    public void setPreventCornerOverlap(boolean value){
        getObject().setPreventCornerOverlap(value);
    }

    public float getMaxElevation(){
        return getObject().getMaxCardElevation();
    }

    public float getRadius(){
        return getObject().getRadius();
    }

    public float getElevation(){
        return getObject().getCardElevation();
    }

    /**
     * Passes pixels[0] to pixels[3] in that order to setContentPadding; an array with fewer than
     * four elements throws ArrayIndexOutOfBoundsException.
     */
    public void ContentPadding(int [] pixels){
        getObject().setContentPadding(pixels[0], pixels[1], pixels[2], pixels[3]);
    }

    /**
     * Hidden and empty, so these calls do nothing on this view.
     */
    @BA.Hide
    public void Invalidate3() {

    }

    @BA.Hide
    public void Invalidate2() {

    }

}
