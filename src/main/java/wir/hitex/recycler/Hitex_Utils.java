/*
 * Standalone helpers for B4A code: formatting byte counts, finding a view by tag, resolving asset
 * paths, swapping ASCII digits with the digits in FA, filtering a List reflectively by one named
 * field, and computing text and image heights. The only shared state is FA and textHeight.
 * Hi_SearchType reuses a single result List, so each search clears what the previous search
 * returned.
 */
package wir.hitex.recycler;

import android.app.Activity;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.lang.reflect.Field;

@BA.ShortName("Hitex_Utils")
@BA.ActivityObject
public class Hitex_Utils {

	/**
	 * Index i holds the replacement for ASCII digit i, and both EnToFa and FaToEn depend on that
	 * order.
	 */
	private String[] FA = { "۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹" };
	/**
	 * Only GetTextHeight writes this.
	 */
	private float textHeight;

	/**
	 * Divides by the largest power of the unit not above bytes. Example: 1536 with si false gives
	 * unit 1024, exp 1 and prefix Ki, so "1.5 KiB"; with si true, unit 1000 gives "1.5 kB". Values
	 * below the unit come back raw, e.g. "500 B".
	 */
	public String LongConvertor(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		String result;
		if (bytes < unit) {
			result = bytes + " B";
		} else {
			// exp is the floor of the log to base unit. It indexes the prefix string starting from
			// 1, so exp 1 gives K or k, up to E at exp 6.
			int exp = (int) (Math.log(bytes) / Math.log(unit));
			String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
			result = String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
		}
		return result;
	}

	/**
	 * Checks every view under pw at any depth, comparing tags with equals. When several views
	 * match, the last one visited is returned; when none matches, the result is null. A null Tag
	 * throws.
	 */
	public ConcreteViewWrapper GetViewByTag(PanelWrapper pw, Object Tag) {
		// cv is reused for each view, so a match is copied into a fresh wrapper before cv moves
		// on.
		ConcreteViewWrapper cv = new ConcreteViewWrapper();
		ConcreteViewWrapper match = null;
		for (int i = 0; i < pw.GetAllViewsRecursive().getSize(); i++) {
			cv.setObject((View) pw.GetAllViewsRecursive().Get(i));
			if (Tag.equals(cv.getTag())) {
				match = new ConcreteViewWrapper();
				match.setObject(cv.getObject());
			}
		}
		return match;
	}

	public Activity GetActivity(BA b) {
		// Follows b.sharedProcessBA.activityBA to its current BA and returns that BA's activity.
		// If get() yields null, this line throws.
		return b.sharedProcessBA.activityBA.get().activity;

	}

	@BA.Hide
	public static String getRealPath(String Dir, String FileName) throws IOException {
		String realPath;
		if (Dir .equals( File.getDirAssets())) {
			if (File.virtualAssetsFolder != null)
				realPath = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(FileName));
			else
				realPath = "file:///android_asset/" + FileName;
		} else {
			if (Dir.equals("http")) {
				realPath = FileName;
			} else
				realPath = File.Combine(Dir, FileName);
		}
		return realPath;
	}

	public static String getRealPath(String FullPath) throws IOException {
		if (FullPath.startsWith(File.getDirAssets())) {
			String fileName = FullPath.replace(File.getDirAssets(), "");
			if (File.virtualAssetsFolder != null)
				FullPath = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(fileName));
			else
				FullPath = "file:///android_asset" + fileName;
		}
		return FullPath;
	}

	/**
	 * Replaces digits one value at a time, from 0 to 9, and leaves other characters alone.
	 * Example: "a12" becomes "a" followed by FA[1] and FA[2].
	 */
	public String EnToFa(String Text) {
		for (int i = 0; i <= 9; i++) {
			Text = Text.replace(String.valueOf(i), FA[i]);
		}
		return Text;
	}

	/**
	 * The reverse mapping: each FA entry becomes the ASCII digit that matches its index.
	 */
	public String FaToEn(String Text) {
		for (int i = 0; i <= 9; i++) {
			Text = Text.replace(FA[i], String.valueOf(i));
		}

		return Text;
	}

	/**
	 * The searcher keeps ItemList by reference, so later changes to that list show up in later
	 * searches.
	 */
	public Hi_SearchType FilterSearchList(String ItemName, List ItemList) {
		return new Hi_SearchType(ItemName, ItemList);
	}

	/**
	 * Each search reads the field named ItemName from every item by reflection, turns it into a
	 * string and keeps the items that pass the test. An empty SearchWord returns every item. All
	 * searches fill and return the same filteredModeList.
	 */
	public class Hi_SearchType {
		private String ItemName;
		private List OriginalItemList, filteredModeList;

		Hi_SearchType(String itemName, List itemList) {
			ItemName = itemName;
			OriginalItemList = itemList;
			filteredModeList = new List();
			filteredModeList.Initialize();
		}

		/**
		 * The field text is lowercased with BA.cul before the substring test, while SearchWord is
		 * used as given.
		 */
		public List Contains(String SearchWord) throws IllegalAccessException, NoSuchFieldException {
			filteredModeList.Clear();
			if (SearchWord.isEmpty()) {
				filteredModeList.AddAll(OriginalItemList);
			} else {
				for (Object Item : OriginalItemList.getObject()) {
					// getField throws NoSuchFieldException when the item's class does not itself
					// declare ItemName, and a null field value throws on toString.
					if (getField(Item, ItemName).toString().toLowerCase(BA.cul).contains(SearchWord))
						filteredModeList.Add(Item);
				}
			}
			return filteredModeList;
		}
		
		
		/**
		 * An exact, case-sensitive comparison; nothing is lowercased.
		 */
		public List Equals(String SearchWord) throws IllegalAccessException, NoSuchFieldException {
			filteredModeList.Clear();
			if (SearchWord.isEmpty()) {
				filteredModeList.AddAll(OriginalItemList);
			} else {
				for (Object Item : OriginalItemList.getObject()) {
					if (getField(Item, ItemName).toString().equals(SearchWord))
						filteredModeList.Add(Item);
				}
			}
			return filteredModeList;
		}
		
		/**
		 * equalsIgnoreCase ignores case on both sides.
		 */
		public List EqualsIgnoreCase(String SearchWord) throws IllegalAccessException, NoSuchFieldException {
			filteredModeList.Clear();
			if (SearchWord.isEmpty()) {
				filteredModeList.AddAll(OriginalItemList);
			} else {
				for (Object Item : OriginalItemList.getObject()) {
					if (getField(Item, ItemName).toString().equalsIgnoreCase(SearchWord))
						filteredModeList.Add(Item);
				}
			}
			return filteredModeList;
		}

		
		public List StartsWith(String SearchWord) throws IllegalAccessException, NoSuchFieldException {
			filteredModeList.Clear();
			if (SearchWord.isEmpty()) {
				filteredModeList.AddAll(OriginalItemList);
			} else {
				for (Object Item : OriginalItemList.getObject()) {
					if (getField(Item, ItemName).toString().toLowerCase(BA.cul).startsWith(SearchWord))
						filteredModeList.Add(Item);
				}
			}
			return filteredModeList;
		}
		
		public List EndsWith(String SearchWord) throws IllegalAccessException, NoSuchFieldException {
			filteredModeList.Clear();
			if (SearchWord.isEmpty()) {
				filteredModeList.AddAll(OriginalItemList);
			} else {
				for (Object Item : OriginalItemList.getObject()) {
					if (getField(Item, ItemName).toString().toLowerCase(BA.cul).endsWith(SearchWord))
						filteredModeList.Add(Item);
				}
			}
			return filteredModeList;
		}
		
		/**
		 * String.matches needs the whole lowercased field to match the SearchWord regex, so "ab"
		 * matches "a.*" but "xab" does not.
		 */
		public List Matches(String SearchWord) throws IllegalAccessException, NoSuchFieldException {
			filteredModeList.Clear();
			if (SearchWord.isEmpty()) {
				filteredModeList.AddAll(OriginalItemList);
			} else {
				for (Object Item : OriginalItemList.getObject()) {
					if (getField(Item, ItemName).toString().toLowerCase(BA.cul).matches(SearchWord)) 
					    filteredModeList.Add(Item);
				}
			}
			return filteredModeList;
		}
		
		/**
		 * SearchWord is passed as a regex to Regex.IsMatch2 with options 0 and tested against the
		 * lowercased field.
		 */
		public List IsMatch(String SearchWord) throws IllegalAccessException, NoSuchFieldException {
			filteredModeList.Clear();
			if (SearchWord.isEmpty()) {
				filteredModeList.AddAll(OriginalItemList);
			} else {
				for (Object Item : OriginalItemList.getObject()) {
					if (Regex.IsMatch2(SearchWord, 0, getField(Item, ItemName).toString().toLowerCase(BA.cul)))
					    filteredModeList.Add(Item);
				}
			}
			return filteredModeList;
		}
		
		
		/**
		 * Find succeeds when the regex occurs anywhere in the lowercased field, e.g. "b" is found
		 * in "abc".
		 */
		public List Matcher(String SearchWord) throws IllegalAccessException, NoSuchFieldException {
			filteredModeList.Clear();
			if (SearchWord.isEmpty()) {
				filteredModeList.AddAll(OriginalItemList);
			} 
			else 
			  {
				for (Object Item : OriginalItemList.getObject()) {
					if (Regex.Matcher(SearchWord, getField(Item, ItemName).toString().toLowerCase(BA.cul)).Find())
					    filteredModeList.Add(Item);
				}
			}
			return filteredModeList;
		}

	}

	/**
	 * getDeclaredField looks only in the object's own class, not in its superclasses.
	 */
	private Object getField(Object object, String fieldName)
			throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
		Field field = object.getClass().getDeclaredField(fieldName);
		return field.get(object);
	}

	public float GetTextHeight(LabelWrapper lw) {
		// textHeight is measured at the label's current line spacing. Spacing is then reset to the
		// default, and the height is scaled by the ratio of new to old line height. Example: 300
		// px at line height 60 becomes 250 at line height 50. The label keeps the reset spacing.
		textHeight = MeasureMultilineTextHeight(lw.getObject(), lw.getText());
		float oldLineHeight = lw.getObject().getLineHeight();
		lw.getObject().setLineSpacing(0, 1);
		return (lw.getObject().getLineHeight() * textHeight) / oldLineHeight;
	}

	/**
	 * The width is the layout params width minus the horizontal padding, so the label needs an
	 * explicit pixel width; MATCH_PARENT or WRAP_CONTENT would give a negative value. The layout
	 * uses spacing multiplier 1, extra 0 and includepad true. getLineTop at the line count is the
	 * bottom of the last line, which is the total height.
	 */
	private int MeasureMultilineTextHeight(TextView text, CharSequence textStr) {
		int paddingLeft = text.getPaddingLeft();
		int paddingRight = text.getPaddingRight();
		ViewGroup.LayoutParams params = text.getLayoutParams();
		final int textWidth = (params.width - paddingLeft - paddingRight);
		StaticLayout measuringTextLayout = new StaticLayout(textStr, text.getPaint(), textWidth,Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
		return measuringTextLayout.getLineTop(measuringTextLayout.getLineCount());
	}
	
	/**
	 * Keeps the image's aspect ratio. A 400 x 300 bitmap scaled to width 200 gives 0.75 x 200 =
	 * 150. The ratio is computed as a double and narrowed to float.
	 */
	public double GetImageScaleHeight(CanvasWrapper.BitmapWrapper BW,int ScaledWidth) {
		float ImageRatio = (float)(BW.getHeight() / (double)BW.getWidth());
		return ImageRatio * ScaledWidth;
		}

}
