/*
 * Fills the swipe option map, one key per setter. The swipe adapter reads these keys for each row,
 * so all three are plain booleans.
 */
package ir.Type;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Returned by Hitex_LayoutView.Swipeable; the swipe adapter reads these keys for each row. */
@BA.ShortName("Hi_Swipeable")
public class Hi_Swipeable {
	private final Map SwipeMap;

	public Hi_Swipeable(Map SwipeMap) {
		this.SwipeMap = SwipeMap;
	}

	/**
	 * False disables swiping for the rows that read this map.
	 */
	public void setSwipeEnable(boolean Enable) {
		SwipeMap.Put("SwipeEnable", Enable);
	}

	/** True: swipe left to reveal the back panel on the right; false: swipe right, panel on the left. */
	public void setLeftSwipe(boolean Left) {
		SwipeMap.Put("LeftSwipe", Left);
	}

	/** True: opening one row closes the row that was open. */
	public void setIos(boolean Ios) {
		SwipeMap.Put("Ios", Ios);
	}
}
