/*
 * Adds one system divider to the given RecyclerView at construction; the object keeps no state
 * after that.
 */
package ir.ItemDecoration;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.BA;

/** Returned by Hitex_LayoutView.Divider: adds a divider between the rows along the list's orientation. */
@BA.ShortName("Hi_ItemDecoration")
public class Hi_ItemDecoration {
	public Hi_ItemDecoration(Context context, RecyclerView recyclerView, boolean Vertical) {
		// Vertical picks a divider drawn between stacked rows; false picks one between
		// side-by-side items.
		DividerItemDecoration divider = new DividerItemDecoration(context, Vertical ? DividerItemDecoration.VERTICAL : DividerItemDecoration.HORIZONTAL);
		recyclerView.addItemDecoration(divider);
	}
}
