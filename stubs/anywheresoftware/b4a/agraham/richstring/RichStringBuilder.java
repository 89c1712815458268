// Stand-in for B4A's RichString library: styled text built from marked-up text.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<CharSequence> {
		public void Initialize(CharSequence text) { setObject(new SpannableStringBuilder(text)); }

		/** Colours the text between each pair of markers and removes the markers: "{R}ab{R}c" -> "abc", "ab" coloured. */
		public void Color2(int color, String marker) {
			SpannableStringBuilder sb = (SpannableStringBuilder) getObject();
			for (int start; (start = sb.toString().indexOf(marker)) >= 0; ) {
				int end = sb.toString().indexOf(marker, start + marker.length());
				if (end < 0) break;
				sb.delete(end, end + marker.length());
				sb.delete(start, start + marker.length());
				sb.setSpan(new ForegroundColorSpan(color), start, end - marker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
