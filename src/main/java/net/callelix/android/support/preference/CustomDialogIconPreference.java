package net.callelix.android.support.preference;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

/**
 * A contract for setting a dialog icon from a drawable resource id or a Drawable, reading it back,
 * and toggling padding around it.
 */
public interface CustomDialogIconPreference {

    void setSupportDialogIcon(@DrawableRes int resId);

    void setSupportDialogIcon(Drawable icon);

    void setSupportDialogIconPaddingEnabled(boolean enabled);

    Drawable getSupportDialogIcon();

    boolean isSupportDialogIconPaddingEnabled();
}
