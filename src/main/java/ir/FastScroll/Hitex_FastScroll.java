/*
 * Fills the fast scroller's option map; each setter stores one key and applies nothing by itself.
 * Show reads the keys when it applies them, so the values must be set before Show.
 */
package ir.FastScroll;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Returned by Hitex_LayoutView.FastScroller; Show applies these keys to the scroller. */
@BA.ShortName("Hitex_FastScroll")
public class Hitex_FastScroll {
	private final Map FastScrollMap;

	public Hitex_FastScroll(Map FastScrollMap) {
		this.FastScrollMap = FastScrollMap;
	}

	/**
	 * Colors are stored as int values under fixed key names; the reader looks the keys up by these
	 * exact strings.
	 */
	public void setBubbleColor(int Color) {
		FastScrollMap.Put("BubbleColor", Color);
	}

	public void setHandleColor(int Color) {
		FastScrollMap.Put("HandleColor", Color);
	}

	public void setTextColor(int Color) {
		FastScrollMap.Put("TextColor", Color);
	}

	/** Fast scroller 3 only. */
	public void setTrackColor(int Color) {
		FastScrollMap.Put("TrackColor", Color);
	}

	/** Fast scroller 3 only, in milliseconds. */
	public void setAutoHideDelay(int Delay) {
		FastScrollMap.Put("AutoHideDelay", Delay);
	}

	/**
	 * Stored as a Float, unlike the int colors.
	 */
	public void setTextSize(float Size) {
		FastScrollMap.Put("TextSize", Size);
	}

	/** Left, top, right, bottom in pixels (scrollers 1 and 2). */
	public void setMargins(int[] Margins) {
		FastScrollMap.Put("Margins", Margins);
	}

	/** Left, top, right, bottom in pixels (scrollers 1 and 2). */
	public void setPadding(int[] Padding) {
		FastScrollMap.Put("Padding", Padding);
	}
}
