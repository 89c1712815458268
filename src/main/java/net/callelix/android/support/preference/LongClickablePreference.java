package net.callelix.android.support.preference;

/**
 * A contract for attaching a preference long-click listener and querying whether one exists.
 */
public interface LongClickablePreference {

    void setOnPreferenceLongClickListener(OnPreferenceLongClickListener listener);

    boolean hasOnPreferenceLongClickListener();
}
