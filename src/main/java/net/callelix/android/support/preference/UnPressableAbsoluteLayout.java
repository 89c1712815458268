/*
 * An AbsoluteLayout whose own pressed state never reaches its child views, because
 * dispatchSetPressed is overridden with an empty body; its use is restricted to the library group.
 */
package net.callelix.android.support.preference;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@RestrictTo(RestrictTo.Scope.GROUP_ID)
public class UnPressableAbsoluteLayout extends AbsoluteLayout {
    public UnPressableAbsoluteLayout(final Context context) {
        // Passes null attributes to the two-argument constructor, so both construction paths share
        // one super call.
        this(context, null);
    }

    public UnPressableAbsoluteLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchSetPressed(final boolean pressed) {
        // don't propagate isPressed to children
    }
}
