// Stand-in for the RecyclerViewPager library: a RecyclerView whose items fill it as pages, that snaps to a page and reports page changes.
package com.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A drag released past triggerOffset (a fraction of the page) turns the page; a fling turns one
 * page, or with singlePageFling off a number of pages that grows with flingFactor times the speed.
 * Listeners hear (old, new) once the new page has settled, or at once for scrollToPosition.
 */
public class RecyclerViewPager extends RecyclerView {
    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    private float triggerOffset = 0.25f, flingFactor = 0.15f;
    private boolean singlePageFling = true;
    private int current, target = NO_POSITION;

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public void addOnPageChangedListener(OnPageChangedListener l) { listeners.add(l); }
    public void setTriggerOffset(float fraction) { triggerOffset = fraction; }
    public void setFlingFactor(float factor) { flingFactor = factor; }
    public void setSinglePageFling(boolean single) { singlePageFling = single; }
    public int getCurrentPosition() { return current; }

    @Override
    public void onChildAttachedToWindow(View child) {
        child.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        child.getLayoutParams().height = LayoutParams.MATCH_PARENT;
    }

    private boolean horizontal() {
        return getLayoutManager().canScrollHorizontally();
    }

    /** The page's start edge relative to the pager's, or null when the page is not laid out. */
    private Integer offset(int position) {
        View v = getLayoutManager().findViewByPosition(position);
        return v == null ? null : horizontal() ? v.getLeft() - getPaddingLeft() : v.getTop() - getPaddingTop();
    }

    private void settle(int page) {
        int old = current;
        current = page;
        target = NO_POSITION;
        if (old != page)
            for (OnPageChangedListener l : new ArrayList<>(listeners))
                l.OnPageChanged(old, page);
    }

    private int clamp(int page) {
        return Math.max(0, Math.min(getAdapter().getItemCount() - 1, page));
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        settle(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        target = position;
        super.smoothScrollToPosition(position);
    }

    @Override
    public boolean fling(int vx, int vy) {
        int v = horizontal() ? vx : vy;
        int size = horizontal() ? getWidth() : getHeight();
        int pages = singlePageFling ? 1 : Math.max(1, Math.round(Math.abs(v) * flingFactor / Math.max(1, size)));
        smoothScrollToPosition(clamp(current + (v > 0 ? pages : -pages)));
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getAdapter() == null || getAdapter().getItemCount() == 0)
            return;
        Integer o = target >= 0 ? offset(target) : null;
        if (o != null && o == 0) {
            settle(target);
            return;
        }
        o = offset(current);
        int size = horizontal() ? getWidth() : getHeight();
        int page = o == null ? getChildLayoutPosition(getChildAt(0))
                : clamp(o < -triggerOffset * size ? current + 1 : o > triggerOffset * size ? current - 1 : current);
        if (offset(page) != null && offset(page) == 0)
            settle(page);
        else
            smoothScrollToPosition(page);
    }
}
