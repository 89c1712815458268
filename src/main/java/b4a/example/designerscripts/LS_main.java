/*
 * Sizes the toolbar by orientation and screen size, then stretches the view below it to the bottom
 * of the screen.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
if(BA.ObjectToBoolean("" + ((!LayoutBuilder.isPortrait()))+"")) { 
(views.get("toolbar").vw).setHeight((int)((48d)*scale));
 }else {
(views.get("toolbar").vw).setHeight((int)((56d)*scale));
};
// Runs after the orientation check, so on screens larger than 6.5 the toolbar is 64 scaled units
// tall in either orientation.
if((LayoutBuilder.getScreenSize() > 6.5)) { 
(views.get("toolbar").vw).setHeight((int)((64d)*scale));
};
(views.get("sv").vw).setTop((int)((views.get("toolbar").vw.getTop() + (views.get("toolbar").vw.getHeight()))));
(views.get("sv").vw).setHeight((int)((1 * height) - ((views.get("toolbar").vw.getTop() + (views.get("toolbar").vw.getHeight())))));

}
}
