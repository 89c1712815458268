// Stand-in for lb's RecyclerViewFastScroller: a vertical fast scroller whose bubble and handle come from a layout, with text from BubbleTextGetter.
package com.lb.recyclerview_fast_scroller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

/** Drags and bubble work as in the futuremind stand-in, which this one builds on. */
public class RecyclerViewFastScroller extends FastScroller {

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int position);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the default bubble and handle with the views of layoutId. */
    public void setViewsToUse(int layoutId, int bubbleId, int handleId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        bubble = findViewById(bubbleId);
        handle = findViewById(handleId);
        bubble.setVisibility(INVISIBLE);
    }

    @Override
    protected String title(RecyclerView.Adapter<?> adapter, int position) {
        return adapter instanceof BubbleTextGetter ? ((BubbleTextGetter) adapter).getTextToShowInBubble(position) : null;
    }
}
