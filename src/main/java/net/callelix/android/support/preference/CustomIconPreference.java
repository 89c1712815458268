package net.callelix.android.support.preference;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

/**
 * A contract for setting a preference icon by resource id or Drawable, reading it back, and
 * toggling its padding.
 */
public interface CustomIconPreference {

    void setSupportIcon(@DrawableRes int resId);

    void setSupportIcon(Drawable icon);

    void setSupportIconPaddingEnabled(boolean enabled);

    Drawable getSupportIcon();

    boolean isSupportIconPaddingEnabled();
}
