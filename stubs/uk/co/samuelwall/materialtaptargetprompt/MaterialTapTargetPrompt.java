// Stand-in for the 1.x tap-target prompt library: a plain overlay over the activity's content with a focal
// circle on the target and the prompt texts next to it; a tap reports whether it hit the focal area.
package uk.co.samuelwall.materialtaptargetprompt;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class MaterialTapTargetPrompt {
	public interface OnHidePromptListener {
		void onHidePrompt(MotionEvent event, boolean tappedTarget);
		void onHidePromptComplete();
	}

	private final Builder b;
	private final ViewGroup parent;
	private final Overlay overlay;

	MaterialTapTargetPrompt(Builder builder) {
		b = builder;
		parent = b.activity.findViewById(android.R.id.content);
		overlay = new Overlay();
		// The library animates the prompt in, with the circles growing out from the target and the
		// focal circle then pulsing; this stub adds a still overlay at once.
		parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		overlay.requestFocus();
	}

	public void dismiss() {
		// The library plays a hide animation first and calls onHidePromptComplete only when it
		// ends; here the overlay is removed and the callback runs at once.
		parent.removeView(overlay);
		if (b.listener != null) b.listener.onHidePromptComplete();
	}

	private class Overlay extends FrameLayout {
		final Paint focal = new Paint(Paint.ANTI_ALIAS_FLAG), back = new Paint(Paint.ANTI_ALIAS_FLAG);
		final LinearLayout texts = new LinearLayout(getContext());

		Overlay() {
			super(b.activity);
			setWillNotDraw(false);
			setFocusable(true);
			setFocusableInTouchMode(true);
			back.setColor(b.backgroundColour);
			focal.setColor(b.focalColour);
			texts.setOrientation(LinearLayout.VERTICAL);
			texts.addView(text(b.primaryText, b.primaryTextColour, 20));
			texts.addView(text(b.secondaryText, b.secondaryTextColour, 16));
			addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}

		TextView text(String s, int colour, int size) {
			TextView t = new TextView(getContext());
			t.setText(s);
			t.setTextColor(colour);
			t.setTextSize(size);
			t.setMaxWidth((int) b.maxTextWidth);
			if (b.typeface != null) t.setTypeface(b.typeface);
			return t;
		}

		/** The target's centre in this view's coordinates. */
		float[] centre() {
			int[] t = new int[2], o = new int[2];
			b.target.getLocationInWindow(t);
			getLocationInWindow(o);
			return new float[] {t[0] - o[0] + b.target.getWidth() / 2f, t[1] - o[1] + b.target.getHeight() / 2f};
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
			super.onLayout(changed, l, t, r, bottom);
			float[] c = centre();
			float gap = b.focalRadius + b.textSeparation;
			texts.setX(Math.max(0, Math.min(c[0] - texts.getWidth() / 2f, getWidth() - texts.getWidth())));
			texts.setY(c[1] < getHeight() / 2f ? c[1] + gap : c[1] - gap - texts.getHeight());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float[] c = centre();
			float r = b.focalRadius; // the background circle reaches past the texts' farthest corner
			for (float x : new float[] {texts.getX(), texts.getX() + texts.getWidth()})
				for (float y : new float[] {texts.getY(), texts.getY() + texts.getHeight()})
					r = Math.max(r, (float) Math.hypot(x - c[0], y - c[1]));
			canvas.drawCircle(c[0], c[1], r + b.textSeparation, back);
			canvas.drawCircle(c[0], c[1], b.focalRadius, focal);
			if (b.icon != null) {
				int w = b.icon.getIntrinsicWidth() / 2, h = b.icon.getIntrinsicHeight() / 2;
				b.icon.setBounds((int) c[0] - w, (int) c[1] - h, (int) c[0] + w, (int) c[1] + h);
				b.icon.draw(canvas);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (e.getAction() != MotionEvent.ACTION_DOWN) return true;
			float[] c = centre();
			boolean onTarget = Math.hypot(e.getX() - c[0], e.getY() - c[1]) <= b.focalRadius;
			if (b.listener != null) b.listener.onHidePrompt(e, onTarget);
			// Here any tap dismisses when autoDismiss is set, whether on the target or not; in the
			// library autoDismiss covers taps outside the prompt, and autoFinish, on by default
			// there, covers taps on the target.
			if (b.autoDismiss) dismiss();
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent e) {
			if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, e);
			dismiss();
			if (b.autoFinish) b.activity.finish();
			return true;
		}
	}

	public static class Builder {
		final Activity activity;
		View target;
		String primaryText, secondaryText;
		boolean autoDismiss = true, autoFinish;
		int focalColour = Color.WHITE, backgroundColour = 0xF43F51B5, primaryTextColour = Color.WHITE, secondaryTextColour = 0xB3FFFFFF;
		float focalRadius, textSeparation, maxTextWidth;
		Drawable icon;
		Typeface typeface;
		OnHidePromptListener listener;

		public Builder(Activity activity) {
			this.activity = activity;
			float dip = activity.getResources().getDisplayMetrics().density;
			focalRadius = 44 * dip;
			textSeparation = 16 * dip;
			maxTextWidth = 280 * dip;
		}
		public Builder setTarget(View target) { this.target = target; return this; }
		public Builder setPrimaryText(String text) { primaryText = text; return this; }
		public Builder setSecondaryText(String text) { secondaryText = text; return this; }
		public Builder setAutoDismiss(boolean value) { autoDismiss = value; return this; }
		/** Whether dismissing the prompt with the back key also finishes the activity. */
		public Builder setAutoFinish(boolean value) { autoFinish = value; return this; }
		public Builder setFocalColour(int colour) { focalColour = colour; return this; }
		public Builder setBackgroundColour(int colour) { backgroundColour = colour; return this; }
		public Builder setFocalRadius(float radius) { focalRadius = radius; return this; }
		public Builder setIconDrawable(Drawable drawable) { icon = drawable; return this; }
		public Builder setTextSeparation(float separation) { textSeparation = separation; return this; }
		public Builder setPrimaryTextColour(int colour) { primaryTextColour = colour; return this; }
		public Builder setSecondaryTextColour(int colour) { secondaryTextColour = colour; return this; }
		public Builder setMaxTextWidth(float width) { maxTextWidth = width; return this; }
		public Builder SetTypeface(TypefaceWrapper typeface) { this.typeface = typeface.getObject(); return this; }
		public Builder setOnHidePromptListener(OnHidePromptListener l) { listener = l; return this; }
		public MaterialTapTargetPrompt show() { return new MaterialTapTargetPrompt(this); }
	}
}
