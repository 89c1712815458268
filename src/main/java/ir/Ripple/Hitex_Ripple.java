/*
 * Fills the ripple option map, one key per setter. The ripple adapters read these keys, so a key
 * that is never set leaves their own default.
 */
package ir.Ripple;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Returned by Hitex_LayoutView.Ripple; the ripple adapters read these keys. */
@BA.ShortName("Hitex_Ripple")
public class Hitex_Ripple {
	private final Map RippleMap;

	public Hitex_Ripple(Map RippleMap) {
		this.RippleMap = RippleMap;
	}

	/**
	 * Stored as a Float; every other numeric setter here stores an int.
	 */
	public void setAlpha(float Alpha) {
		RippleMap.Put("Alpha", Alpha);
	}

	public void setOverlay(boolean Overlay) {
		RippleMap.Put("Overlay", Overlay);
	}

	public void setHover(boolean Hover) {
		RippleMap.Put("Hover", Hover);
	}

	public void setPersistent(boolean Persistent) {
		RippleMap.Put("Persistent", Persistent);
	}

	public void setDelayClick(boolean DelayClick) {
		RippleMap.Put("DelayClick", DelayClick);
	}

	public void setColor(int Color) {
		RippleMap.Put("Color", Color);
	}

	public void setBackground(int Color) {
		RippleMap.Put("Background", Color);
	}

	public void setDuration(int Duration) {
		RippleMap.Put("Duration", Duration);
	}

	public void setFadeDuration(int Duration) {
		RippleMap.Put("FadeDuration", Duration);
	}

	public void setDiameterDp(int Diameter) {
		RippleMap.Put("DiameterDp", Diameter);
	}

	/**
	 * Marked as a pixel value, so a dip value passed from B4A is converted before it is stored.
	 */
	public void setRoundedCorners(@BA.Pixel int Radius) {
		RippleMap.Put("RoundedCorners", Radius);
	}
}
