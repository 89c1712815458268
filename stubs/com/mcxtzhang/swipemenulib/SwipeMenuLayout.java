// Stand-in for mcxtzhang's SwipeMenuLayout: a row whose first child is the content and whose other children form a menu revealed by a sideways swipe.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * With leftSwipe the menu sits right of the content and a swipe to the left opens it; otherwise it
 * sits on the left. Released past half the menu width the row opens, else it closes. With ios, at
 * most one row is open: opening one closes the other.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout openOne;
    private boolean swipeEnable = true, leftSwipe = true, ios = true;
    private int menuWidth;
    private float downX, lastX;
    private boolean dragging;
    private ValueAnimator anim;
    private final int slop;

    public SwipeMenuLayout(Context context) {
        super(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean v) { swipeEnable = v; }
    public void setLeftSwipe(boolean v) { leftSwipe = v; }
    public void setIos(boolean v) { ios = v; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View content = getChildAt(0);
        measureChild(content, widthSpec, heightSpec);
        int h = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams lp = c.getLayoutParams();
            c.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            menuWidth += c.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthSpec), h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        int x = leftSwipe ? content.getMeasuredWidth() : -menuWidth;
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.layout(x, 0, x + c.getMeasuredWidth(), c.getMeasuredHeight());
            x += c.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!swipeEnable)
            return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getRawX();
                dragging = false;
                if (ios && openOne != null && openOne != this)
                    openOne.smoothClose();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(e.getRawX() - downX) > slop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!swipeEnable)
            return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = Math.round(getScrollX() + lastX - e.getRawX());
                scrollTo(leftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x)), 0);
                lastX = e.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(getScrollX()) > menuWidth / 2)
                    smoothExpand();
                else
                    smoothClose();
                return true;
        }
        return super.onTouchEvent(e);
    }

    public void smoothExpand() {
        if (ios && openOne != null && openOne != this)
            openOne.smoothClose();
        openOne = this;
        slide(leftSwipe ? menuWidth : -menuWidth);
    }

    public void smoothClose() {
        if (openOne == this)
            openOne = null;
        slide(0);
    }

    public void quickClose() {
        if (anim != null)
            anim.cancel();
        if (openOne == this)
            openOne = null;
        scrollTo(0, 0);
    }

    private void slide(int to) {
        if (anim != null)
            anim.cancel();
        anim = ValueAnimator.ofInt(getScrollX(), to);
        anim.setDuration(250);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                scrollTo((int) a.getAnimatedValue(), 0);
            }
        });
        anim.start();
    }
}
