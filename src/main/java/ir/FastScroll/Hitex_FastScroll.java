package ir.FastScroll;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Returned by Hitex_LayoutView.FastScroller; Show applies these keys to the scroller. */
@BA.ShortName("Hitex_FastScroll")
public class Hitex_FastScroll {
	private final Map Map;

	public Hitex_FastScroll(Map FastScrollMap) {
		Map = FastScrollMap;
	}

	public void setBubbleColor(int Color) {
		Map.Put("BubbleColor", Color);
	}

	public void setHandleColor(int Color) {
		Map.Put("HandleColor", Color);
	}

	public void setTextColor(int Color) {
		Map.Put("TextColor", Color);
	}

	/** Fast scroller 3 only. */
	public void setTrackColor(int Color) {
		Map.Put("TrackColor", Color);
	}

	/** Fast scroller 3 only, in milliseconds. */
	public void setAutoHideDelay(int Delay) {
		Map.Put("AutoHideDelay", Delay);
	}

	public void setTextSize(float Size) {
		Map.Put("TextSize", Size);
	}

	/** Left, top, right, bottom in pixels (scrollers 1 and 2). */
	public void setMargins(int[] Margins) {
		Map.Put("Margins", Margins);
	}

	/** Left, top, right, bottom in pixels (scrollers 1 and 2). */
	public void setPadding(int[] Padding) {
		Map.Put("Padding", Padding);
	}
}
