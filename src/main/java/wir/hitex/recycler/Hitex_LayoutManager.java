/*
 * Wraps a RecyclerView.LayoutManager for B4A under the name LayoutManager; the no-argument
 * constructor leaves it unset.
 */
package wir.hitex.recycler;

import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("LayoutManager")
public class Hitex_LayoutManager extends AbsObjectWrapper<RecyclerView.LayoutManager> {

    public Hitex_LayoutManager() {

    }

    public Hitex_LayoutManager(RecyclerView.LayoutManager layoutManager) {
        setObject(layoutManager);
    }

}
