package net.callelix.android.support.preference;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;

/**
 * A contract for tinting a preference's dialog icon, with a nullable tint list and a nullable
 * PorterDuff mode, each readable back, and a switch that enables or disables the tint.
 */
public interface TintableDialogPreference {

    void setSupportDialogIconTintList(@Nullable ColorStateList tint);

    @Nullable
    ColorStateList getSupportDialogIconTintList();

    void setSupportDialogIconTintMode(@Nullable PorterDuff.Mode tintMode);

    @Nullable
    PorterDuff.Mode getSupportDialogIconTintMode();

    boolean isSupportDialogIconTintEnabled();

    void setSupportDialogIconTintEnabled(boolean enabled);
}
