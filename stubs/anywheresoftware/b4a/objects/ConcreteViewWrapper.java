// Stand-in for B4A's ConcreteViewWrapper: a ViewWrapper over any existing View.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
