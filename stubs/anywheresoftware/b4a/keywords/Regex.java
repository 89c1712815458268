// Stand-in for B4A's Regex keyword: java.util.regex behind B4A's names.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Pattern;

public class Regex {
	/** Whether the whole text matches the pattern (options are java.util.regex.Pattern flags). */
	public static boolean IsMatch2(String pattern, int options, String text) {
		return Pattern.compile(pattern, options).matcher(text).matches();
	}
	public static MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}

	/**
	 * Only Find here; B4A's Matcher also has Match, Group, GetStart and GetEnd.
	 */
	public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
		/** Moves to the next match; false when there is none. */
		public boolean Find() { return getObject().find(); }
	}
}
