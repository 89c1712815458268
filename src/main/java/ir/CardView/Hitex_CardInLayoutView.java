package ir.CardView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Returned by Hitex_LayoutView.CardView; the card adapters read these keys. */
@BA.ShortName("Hitex_CardInLayoutView")
public class Hitex_CardInLayoutView {
	private final Map Map;

	public Hitex_CardInLayoutView(Map CardMap) {
		Map = CardMap;
	}

	public void setRadius(float Radius) {
		Map.Put("Radius", Radius);
	}

	public void setMaxElevation(float Elevation) {
		Map.Put("MaxElevation", Elevation);
	}

	public void setCardElevation(float Elevation) {
		Map.Put("CardElevation", Elevation);
	}

	public void setUseCompatPadding(boolean Value) {
		Map.Put("UseCompatPadding", Value);
	}

	public void setPreventCornerOverlap(boolean Value) {
		Map.Put("PreventCornerOverlap", Value);
	}

	public void setBackgroundColor(int Color) {
		Map.Put("BackgroundColor", Color);
	}

	/** Left, top, right, bottom in pixels. */
	public void setMargins(int[] Margins) {
		Map.Put("Margins", Margins);
	}
}
