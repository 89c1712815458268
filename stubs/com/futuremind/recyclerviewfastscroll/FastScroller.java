// Stand-in for futuremind's fast-scroll FastScroller: a strip with a draggable handle that scrolls a RecyclerView and a bubble showing the section title.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * setOrientation(VERTICAL) means the handle runs top to bottom (bubble left of the handle);
 * HORIZONTAL, left to right (bubble above it). Dragging anywhere on the strip jumps the list to the
 * same fraction of its items; the bubble shows while dragging.
 */
public class FastScroller extends LinearLayout {
    protected TextView bubble;
    protected View handle;
    protected RecyclerView recyclerView;
    private boolean vertical = true, dragging;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setVisibility(INVISIBLE);
        handle = new View(context);
        addView(bubble, (int) (48 * d), (int) (48 * d));
        addView(handle, (int) (6 * d), (int) (40 * d));
        setClipChildren(false);
        setBubbleColor(0xff2184DB);
        setHandleColor(0xff7118AF);
        setOrientation(VERTICAL);
    }

    @Override
    public void setOrientation(int orientation) {
        vertical = orientation == VERTICAL;
        super.setOrientation(vertical ? HORIZONTAL : VERTICAL);
        setGravity(vertical ? Gravity.END : Gravity.BOTTOM);
    }

    public void setRecyclerView(RecyclerView rv) {
        recyclerView = rv;
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!dragging)
                    moveHandle(vertical ? rv.computeVerticalScrollOffset() / (float) Math.max(1, rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent())
                            : rv.computeHorizontalScrollOffset() / (float) Math.max(1, rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent()));
            }
        });
    }

    public void setBubbleColor(int color) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setCornerRadius(24 * getResources().getDisplayMetrics().density);
        bubble.setBackground(g);
    }

    public void setHandleColor(int color) {
        handle.setBackgroundColor(color);
    }

    public void setBubbleTextColor(int color) {
        bubble.setTextColor(color);
    }

    public void setBubbleTextSize(float sp) {
        bubble.setTextSize(sp);
    }

    /** The bubble text for a position; the adapter supplies it through SectionTitleProvider. */
    protected String title(RecyclerView.Adapter<?> adapter, int position) {
        return adapter instanceof SectionTitleProvider ? ((SectionTitleProvider) adapter).getSectionTitle(position) : null;
    }

    private void moveHandle(float f) {
        f = Math.max(0, Math.min(1, f));
        if (vertical) {
            handle.setTranslationY(f * (getHeight() - handle.getHeight()));
            bubble.setTranslationY(f * (getHeight() - bubble.getHeight()));
        } else {
            handle.setTranslationX(f * (getWidth() - handle.getWidth()));
            bubble.setTranslationX(f * (getWidth() - bubble.getWidth()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0)
            return super.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            bubble.setVisibility(INVISIBLE);
            return true;
        }
        dragging = true;
        float f = Math.max(0, Math.min(1, vertical ? e.getY() / getHeight() : e.getX() / getWidth()));
        int position = Math.round(f * (adapter.getItemCount() - 1));
        recyclerView.scrollToPosition(position);
        moveHandle(f);
        String t = title(adapter, position);
        bubble.setText(t);
        bubble.setVisibility(t == null ? INVISIBLE : VISIBLE);
        return true;
    }
}
