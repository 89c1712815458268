package net.callelix.android.support.preference;

import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;

/**
 * A contract for preferences whose title and summary text can take a color, given as an int or a
 * ColorStateList, or a text appearance, each paired with a boolean has query.
 */
public interface ColorableTextPreference {

    void setSummaryTextColor(@ColorInt int color);

    void setSummaryTextColor(ColorStateList textColor);

    boolean hasSummaryTextColor();

    void setTitleTextAppearance(int textAppearance);

    boolean hasTitleTextAppearance();

    void setSummaryTextAppearance(int textAppearance);

    boolean hasSummaryTextAppearance();

    void setTitleTextColor(@ColorInt int color);

    void setTitleTextColor(ColorStateList textColor);

    boolean hasTitleTextColor();
}
