/*
 * A grid layout manager whose smooth scrolls use an inner scroller that scales scroll time by
 * factor and, on vertical scrolls, aligns the target with the start edge; layout direction comes
 * from the rtl flag, not from the view.
 */
package layout.b4a.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class CustomGridLayout extends GridLayoutManager {

    private float factor;
    private boolean Rtl;

    public CustomGridLayout(Context context,int spanCount, int orientation, boolean reverseLayout , float factor,boolean rtl) {
        super(context,spanCount, orientation, reverseLayout);
        this.factor = factor;
        this.Rtl= rtl;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // A fresh scroller is made for each request, and its target must be set before
        // startSmoothScroll hands it to the RecyclerView.
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    protected boolean isLayoutRTL() {
        return Rtl;
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CustomGridLayout.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The base value is milliseconds per pixel, so factor scales duration: with a base of
            // 0.1 ms and factor 2, a 1000 px scroll takes 200 ms instead of 100.
            return (super.calculateSpeedPerPixel(displayMetrics) * factor);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

    }
}
