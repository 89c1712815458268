/*
 * Has one abstract method, so a lambda can implement it; true means handled.
 */
package net.callelix.android.support.preference;

import android.preference.Preference;

/**
 * Told when a preference is long clicked; returns whether the long click was handled.
 */
public interface OnPreferenceLongClickListener {

    boolean onPreferenceLongClick(Preference preference);
}
