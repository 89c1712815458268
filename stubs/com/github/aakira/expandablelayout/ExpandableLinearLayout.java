// Stand-in for aakira's ExpandableLinearLayout: a vertical LinearLayout that animates its height between 0 and its content.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

/** Starts collapsed. The listener runs after every expand, collapse, toggle or setExpanded call, changed or not. */
public class ExpandableLinearLayout extends LinearLayout {
    private boolean expanded;
    private int duration = 300;
    private TimeInterpolator interpolator = new LinearInterpolator();
    private Runnable listener;
    private ValueAnimator anim;

    public ExpandableLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setDuration(int ms) { duration = ms; }
    public void setInterpolator(TimeInterpolator i) { interpolator = i; }
    /**
     * A plain Runnable here, where the library's setListener takes an ExpandableLayoutListener
     * with separate callbacks for animation start and end and for opening and closing.
     */
    public void setListener(Runnable r) { listener = r; }
    public boolean isExpanded() { return expanded; }
    public void expand() { move(true, duration); }
    public void collapse() { move(false, duration); }
    public void toggle() { move(!expanded, duration); }

    /** Without animation. */
    public void setExpanded(boolean open) { move(open, 0); }

    private void move(final boolean open, int ms) {
        if (anim != null)
            anim.cancel();
        expanded = open;
        if (listener != null)
            listener.run();
        final ViewGroup.LayoutParams lp = getLayoutParams();
        if (ms == 0 || getWidth() == 0) {
            lp.height = open ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            requestLayout();
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        anim = ValueAnimator.ofInt(getHeight(), open ? getMeasuredHeight() : 0);
        anim.setDuration(ms);
        anim.setInterpolator(interpolator);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                lp.height = (int) a.getAnimatedValue();
                requestLayout();
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                lp.height = open ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                requestLayout();
            }
        });
        anim.start();
    }
}
