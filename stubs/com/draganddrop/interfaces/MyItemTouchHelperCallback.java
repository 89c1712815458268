// Stand-in for the drag-and-drop helper's MyItemTouchHelperCallback: long-press drag in any direction, each move reported to a CallbackItemTouch.
package com.draganddrop.interfaces;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final CallbackItemTouch callback;

    public MyItemTouchHelperCallback(CallbackItemTouch callback) {
        this.callback = callback;
    }

    @Override
    public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        callback.itemTouchOnMove(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
    }
}
