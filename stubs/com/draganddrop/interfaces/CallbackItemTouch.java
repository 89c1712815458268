// Stand-in for the drag-and-drop helper's CallbackItemTouch: told when a dragged row passes another.
package com.draganddrop.interfaces;

public interface CallbackItemTouch {
    void itemTouchOnMove(int oldPosition, int newPosition);
}
