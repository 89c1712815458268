// Stand-in for B4A's ImageViewWrapper: a wrapped ImageView.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new ImageView(ba.context));
			getObject().setScaleType(ImageView.ScaleType.FIT_XY);
		}
		super.innerInitialize(ba, eventName, true);
	}
}
