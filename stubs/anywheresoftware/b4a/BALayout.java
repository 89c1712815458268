// Stand-in for B4A's BALayout: the absolute-position panel that activities and panels are built on.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
	/** Position and size in pixels; width or height may also be MATCH_PARENT / WRAP_CONTENT. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}

		public LayoutParams() {
			this(0, 0, MATCH_PARENT, MATCH_PARENT);
		}
	}

	public BALayout(Context context) {
		super(context);
	}

	/** The screen density; it becomes Common.Density, the dip scale of layouts. */
	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		ViewGroup.LayoutParams own = getLayoutParams();
		int w = size(widthSpec, own == null ? -1 : own.width), h = size(heightSpec, own == null ? -1 : own.height);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE) continue;
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			c.measure(spec(lp.width, w), spec(lp.height, h));
		}
		setMeasuredDimension(w, h);
	}

	/** A fixed own size is kept where the parent leaves the size open (e.g. inside a ScrollView). */
	private static int size(int spec, int own) {
		int mode = MeasureSpec.getMode(spec);
		return mode == MeasureSpec.EXACTLY || own < 0 ? MeasureSpec.getSize(spec) : mode == MeasureSpec.AT_MOST ? Math.min(own, MeasureSpec.getSize(spec)) : own;
	}

	private static int spec(int lp, int parent) {
		if (lp == ViewGroup.LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(parent, MeasureSpec.EXACTLY);
		if (lp == ViewGroup.LayoutParams.WRAP_CONTENT) return MeasureSpec.makeMeasureSpec(parent, MeasureSpec.AT_MOST);
		return MeasureSpec.makeMeasureSpec(lp, MeasureSpec.EXACTLY);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE) continue;
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			int x = lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0, y = lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
			c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams();
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
		return new LayoutParams();
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}
}
