/*
 * Panel wrapper whose left, top and height setters do nothing, so B4A code can't move or resize it
 * through them, while the matching getters still read the real view through PanelWrapper.
 */
package wir.hitex.recycler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class CustomPanelWrapper extends PanelWrapper{
    @BA.Hide
    public int ACTION_UP;
    @BA.Hide
    public int ACTION_DOWN;
    @BA.Hide
    public int ACTION_MOVE;

    @BA.Hide
    public BA ba;

    @Override
    @BA.Hide
    public void setHeight(int i) {

    }

    @Override
    @BA.Hide
    public int getHeight() {
        return super.getHeight();
    }


    @Override
    @BA.Hide
    public void setLeft(int i) {

    }

    @Override
    @BA.Hide
    public void setTop(@BA.Pixel int i) {

    }

    @Override
    @BA.Hide
    public int getLeft() {
        return super.getLeft();
    }

    @Override
    @BA.Hide
    public int getTop() {
        return super.getTop();
    }


    /**
     * Hidden no-argument Initialize that does nothing; the inherited two-argument Initialize is a
     * separate method.
     */
    @BA.Hide
    public void Initialize() {

    }

}
