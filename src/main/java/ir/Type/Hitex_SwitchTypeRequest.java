/*
 * Each method forwards a type code and span count to LV.OkSwitchTo: 0 for a list with span 0, 1
 * for a grid, and 2 for a staggered grid.
 */
package ir.Type;

import anywheresoftware.b4a.BA;

import wir.hitex.recycler.Hitex_LayoutView;

/** Returned by Hitex_LayoutView.SwitchTo: LV.SwitchTo.GridView(3) swaps the layout manager. */
@BA.ShortName("Hitex_SwitchTypeRequest")
public class Hitex_SwitchTypeRequest {
	private final Hitex_LayoutView LV;

	public Hitex_SwitchTypeRequest(Hitex_LayoutView LV) {
		this.LV = LV;
	}

	public void getListView() {
		LV.OkSwitchTo(0, 0);
	}

	/**
	 * GridView(3) calls OkSwitchTo(1, 3).
	 */
	public void GridView(int SpanCount) {
		LV.OkSwitchTo(1, SpanCount);
	}

	public void StaggeredGridView(int SpanCount) {
		LV.OkSwitchTo(2, SpanCount);
	}
}
