/*
 * Lays out one screen's views from the available width, height and scale factor. A top row holds
 * two fields split around a small centered square. Below it a text area, a centered bar and a
 * result area that fills to the bottom are stacked downward. Each of these reads the top and
 * height just set on the view above it, so the statements must keep this order.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_content {

/**
 * Fixed sizes are multiplied by scale, while shares of the screen use width or height directly;
 * with width 1080 and scale 3, change gets left 540 - 36 = 504 and width 72, so it is centered at
 * 540 between the two fields.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Scaling runs first, so the explicit positions that follow override it.
LayoutBuilder.scaleAll(views);
(views.get("f_l").vw).setLeft((int)((4d)*scale));
(views.get("f_l").vw).setWidth((int)((0.45 * width) - ((4d)*scale)));
(views.get("f_l").vw).setTop((int)((8d)*scale));
(views.get("f_l").vw).setHeight((int)((40d)*scale));
(views.get("change").vw).setLeft((int)((0.5 * width) - ((12d)*scale)));
(views.get("change").vw).setWidth((int)((24d)*scale));
(views.get("change").vw).setTop((int)((16d)*scale));
(views.get("change").vw).setHeight((int)((24d)*scale));
(views.get("t_l").vw).setLeft((int)(0.55 * width));
(views.get("t_l").vw).setWidth((int)((1 * width) - ((4d)*scale) - (0.55 * width)));
(views.get("t_l").vw).setTop((int)((8d)*scale));
(views.get("t_l").vw).setHeight((int)((40d)*scale));
(views.get("text").vw).setLeft((int)((4d)*scale));
(views.get("text").vw).setWidth((int)((1 * width) - ((4d)*scale) - ((4d)*scale)));
(views.get("text").vw).setTop((int)((views.get("t_l").vw.getTop() + (views.get("t_l").vw.getHeight()) + ((8d)*scale))));
(views.get("text").vw).setHeight((int)((0.45 * height) - ((views.get("t_l").vw.getTop() + (views.get("t_l").vw.getHeight()) + ((8d)*scale)))));
(views.get("translator").vw).setLeft((int)(0.2 * width));
(views.get("translator").vw).setWidth((int)((0.8 * width) - (0.2 * width)));
(views.get("translator").vw).setTop((int)((views.get("text").vw.getTop() + (views.get("text").vw.getHeight()) + ((8d)*scale))));
(views.get("translator").vw).setHeight((int)((48d)*scale));
(views.get("resalt").vw).setLeft((int)((4d)*scale));
(views.get("resalt").vw).setWidth((int)((1 * width) - ((4d)*scale) - ((4d)*scale)));
(views.get("resalt").vw).setTop((int)((views.get("translator").vw.getTop() + (views.get("translator").vw.getHeight()) + ((8d)*scale))));
(views.get("resalt").vw).setHeight((int)((1 * height) - ((views.get("translator").vw.getTop() + (views.get("translator").vw.getHeight()) + ((8d)*scale)))));
(views.get("scanner").vw).setLeft((int)((8d)*scale));
(views.get("scanner").vw).setWidth((int)((24d)*scale));
(views.get("scanner").vw).setTop((int)((views.get("text").vw.getTop() + (views.get("text").vw.getHeight()) + ((4d)*scale))));
(views.get("scanner").vw).setHeight((int)((24d)*scale));

}
}
