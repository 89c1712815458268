package ir.Ripple;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Returned by Hitex_LayoutView.Ripple; the ripple adapters read these keys. */
@BA.ShortName("Hitex_Ripple")
public class Hitex_Ripple {
	private final Map Map;

	public Hitex_Ripple(Map RippleMap) {
		Map = RippleMap;
	}

	public void setAlpha(float Alpha) {
		Map.Put("Alpha", Alpha);
	}

	public void setOverlay(boolean Overlay) {
		Map.Put("Overlay", Overlay);
	}

	public void setHover(boolean Hover) {
		Map.Put("Hover", Hover);
	}

	public void setPersistent(boolean Persistent) {
		Map.Put("Persistent", Persistent);
	}

	public void setDelayClick(boolean DelayClick) {
		Map.Put("DelayClick", DelayClick);
	}

	public void setColor(int Color) {
		Map.Put("Color", Color);
	}

	public void setBackground(int Color) {
		Map.Put("Background", Color);
	}

	public void setDuration(int Duration) {
		Map.Put("Duration", Duration);
	}

	public void setFadeDuration(int Duration) {
		Map.Put("FadeDuration", Duration);
	}

	public void setDiameterDp(int Diameter) {
		Map.Put("DiameterDp", Diameter);
	}

	public void setRoundedCorners(@BA.Pixel int Radius) {
		Map.Put("RoundedCorners", Radius);
	}
}
