// Stand-in for rubensousa's GravitySnapHelper: snaps the item nearest the start (START/TOP) or end (END/BOTTOM) edge to that edge.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravitySnapHelper extends LinearSnapHelper {
    private final boolean toEnd;

    /** Gravity.START, TOP, END or BOTTOM; any other value snaps to the start. */
    public GravitySnapHelper(int gravity) {
        // The library's GravitySnapHelper throws IllegalArgumentException for such a gravity
        // instead of falling back to the start.
        toEnd = gravity == Gravity.END || gravity == Gravity.BOTTOM;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(lm) : OrientationHelper.createVerticalHelper(lm);
    }

    private int distance(OrientationHelper h, View v) {
        return toEnd ? h.getDecoratedEnd(v) - h.getEndAfterPadding() : h.getDecoratedStart(v) - h.getStartAfterPadding();
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View target) {
        int d = distance(helper(lm), target);
        return lm.canScrollHorizontally() ? new int[]{d, 0} : new int[]{0, d};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        OrientationHelper h = helper(lm);
        View best = null;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View c = lm.getChildAt(i);
            if (best == null || Math.abs(distance(h, c)) < Math.abs(distance(h, best)))
                best = c;
        }
        return best;
    }
}
