/*
 * Fills the card style map it was given; each setter stores one key. RecyclerCardAdapter reads
 * these keys once in its constructor, so values set later do not reach an adapter that already
 * exists.
 */
package ir.CardView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Returned by Hitex_LayoutView.CardView; the card adapters read these keys. */
@BA.ShortName("Hitex_CardInLayoutView")
public class Hitex_CardInLayoutView {
	private final Map CardMap;

	public Hitex_CardInLayoutView(Map CardMap) {
		this.CardMap = CardMap;
	}

	/**
	 * Stored as a Float; the adapter unboxes it with a float cast, so the stored type must stay
	 * float.
	 */
	public void setRadius(float Radius) {
		CardMap.Put("Radius", Radius);
	}

	public void setMaxElevation(float Elevation) {
		CardMap.Put("MaxElevation", Elevation);
	}

	public void setCardElevation(float Elevation) {
		CardMap.Put("CardElevation", Elevation);
	}

	public void setUseCompatPadding(boolean Value) {
		CardMap.Put("UseCompatPadding", Value);
	}

	public void setPreventCornerOverlap(boolean Value) {
		CardMap.Put("PreventCornerOverlap", Value);
	}

	/**
	 * Stored as an int color, which replaces the adapter's default background.
	 */
	public void setBackgroundColor(int Color) {
		CardMap.Put("BackgroundColor", Color);
	}

	/** Left, top, right, bottom in pixels. */
	public void setMargins(int[] Margins) {
		CardMap.Put("Margins", Margins);
	}
}
