/*
 * Wraps a RecyclerView.ItemAnimator for B4A as ItemAnimator, forwarding duration getters and
 * setters, EndAnimations and IsRunning to it.
 */
package wir.hitex.recycler;

import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("ItemAnimator")
public class Hitex_ItemAnimator extends AbsObjectWrapper<RecyclerView.ItemAnimator> {

    /**
     * Leaves the wrapped animator unset; every other member calls getObject, so an animator must
     * be set before use.
     */
    public Hitex_ItemAnimator() {

    }

    public Hitex_ItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
        setObject(itemAnimator);
    }

    /**
     * Durations are in milliseconds, as RecyclerView.ItemAnimator defines them.
     */
    public void setAddDuration(long duration) {
        getObject().setAddDuration(duration);
    }

    public void setChangeDuration(long duration) {
        getObject().setChangeDuration(duration);
    }

    public void setMoveDuration(long duration) {
        getObject().setMoveDuration(duration);
    }

    public void setRemoveDuration(long duration) {
        getObject().setRemoveDuration(duration);
    }

    public long getAddDuration() {
        return getObject().getAddDuration();
    }

    public long getChangeDuration() {
        return getObject().getChangeDuration();
    }

    public long getMoveDuration() {
        return getObject().getMoveDuration();
    }

    public long getRemoveDuration() {
        return getObject().getRemoveDuration();
    }

    public void EndAnimations() {
        getObject().endAnimations();
    }

    public boolean getIsRunning() {
        return getObject().isRunning();
    }


}
