package net.callelix.android.support.preference;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;

/**
 * A contract for tinting a preference icon, with a nullable ColorStateList and a nullable
 * PorterDuff mode, getters for both, and a flag that enables or disables tinting.
 */
public interface TintablePreference {

    void setSupportIconTintList(@Nullable ColorStateList tint);

    @Nullable
    ColorStateList getSupportIconTintList();

    void setSupportIconTintMode(@Nullable PorterDuff.Mode tintMode);

    @Nullable
    PorterDuff.Mode getSupportIconTintMode();

    boolean isSupportIconTintEnabled();

    void setSupportIconTintEnabled(boolean enabled);
}
