// Stand-in for B4A's StringUtils: the height a text takes in a label, laid out at the label's width.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int width = Math.max(view.getLayoutParams() == null ? 0 : view.getLayoutParams().width, view.getWidth());
		width = Math.max(0, width - view.getPaddingLeft() - view.getPaddingRight());
		StaticLayout layout = new StaticLayout(text, view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
				view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), view.getIncludeFontPadding());
		return layout.getHeight();
	}
}
