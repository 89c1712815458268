// Stand-in for aakira's expandable-layout Utils: turns an interpolator code into an interpolator.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class Utils {
    public static final int ACCELERATE_DECELERATE = 0, ACCELERATE = 1, ANTICIPATE = 2, ANTICIPATE_OVERSHOOT = 3,
            BOUNCE = 4, DECELERATE = 5, LINEAR = 6, OVERSHOOT = 7;

    /** Unknown codes give a linear interpolator. */
    public static TimeInterpolator createInterpolator(int type) {
        switch (type) {
            case ACCELERATE_DECELERATE: return new AccelerateDecelerateInterpolator();
            case ACCELERATE: return new AccelerateInterpolator();
            case ANTICIPATE: return new AnticipateInterpolator();
            case ANTICIPATE_OVERSHOOT: return new AnticipateOvershootInterpolator();
            case BOUNCE: return new BounceInterpolator();
            case DECELERATE: return new DecelerateInterpolator();
            case OVERSHOOT: return new OvershootInterpolator();
            default: return new LinearInterpolator();
        }
    }
}
