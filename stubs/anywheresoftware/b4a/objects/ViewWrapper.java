// Stand-in for B4A's ViewWrapper: base of the view wrappers (position, size, visibility, click events).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The last id given to a view created by a wrapper; activities reset it for each new layout. */
	public static int lastId;

	/** Creates the view (through innerInitialize) and raises eventName_Click / _LongClick when those subs exist. */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses create their view here when keepOldObject is false, then call super. */
	@BA.Hide
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		final View v = getObject();
		if (v.getId() == View.NO_ID)
			v.setId(++lastId);
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(v, eventName + "_longclick");
					return true;
				}
			});
	}

	/** The layout params, made as BALayout params when the view has none yet. */
	protected ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			getObject().setLayoutParams(lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return lp;
	}

	public void setLeft(int left) {
		if (lp() instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp()).left = left;
		getObject().requestLayout();
	}

	public int getLeft() {
		return lp() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp()).left : getObject().getLeft();
	}

	public void setTop(int top) {
		if (lp() instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp()).top = top;
		getObject().requestLayout();
	}

	public int getTop() {
		return lp() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp()).top : getObject().getTop();
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public int getHeight() {
		return lp().height;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
