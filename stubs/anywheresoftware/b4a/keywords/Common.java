// Stand-in for B4A's Common keywords: constants, unit conversion, logging, starting activities/services, progress dialog, exit.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

public class Common {
	/** A view class that the layout loader builds through _initialize and DesignerCreateView. */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String eventName);

		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static class Colors {
		/**
		 * Only two colours here; B4A's Colors also has Black, Red, Transparent, ARGB and more.
		 */
		public static final int White = android.graphics.Color.WHITE, Yellow = android.graphics.Color.YELLOW;
	}

	public static class Gravity {
		/**
		 * Only two constants; B4A's Gravity also has TOP, BOTTOM, LEFT, RIGHT, FILL and others.
		 */
		public static final int CENTER = android.view.Gravity.CENTER, NO_GRAVITY = android.view.Gravity.NO_GRAVITY;
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}

		private static int field(long ticks, int f) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(f);
		}

		public static int GetDayOfMonth(long ticks) {
			return field(ticks, Calendar.DAY_OF_MONTH);
		}

		public static int GetMonth(long ticks) {
			return field(ticks, Calendar.MONTH) + 1;
		}

		public static int GetYear(long ticks) {
			return field(ticks, Calendar.YEAR);
		}
	}

	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final File File = new File();

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	/** Percent of the activity's width (the screen's when there is no laid-out activity). */
	public static int PerXToCurrent(float percent, BA ba) {
		int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		return (int) (percent / 100 * w);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		return (int) (percent / 100 * h);
	}

	public static void LogImpl(String logId, String message, int color) {
		BA.LogInfo(message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** The module's visible activity, or null. */
	private static Activity activity(BA ba) {
		if (ba.activity != null) return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	/** o: a module class (module.getObject()) or an Intent. */
	public static void StartService(BA ba, Object o) {
		// Only a class or an Intent works here; B4A also takes the service name as a String.
		ba.context.startService(o instanceof Intent ? (Intent) o : new Intent(ba.context, (Class<?>) o));
	}

	/** o: an activity module class (module.getObject()) or an Intent (e.g. an IntentWrapper's object). */
	public static void StartActivity(BA ba, Object o) {
		Activity a = activity(ba);
		Context c = a != null ? a : ba.context;
		// Only a class or an Intent works here; B4A's StartActivity also takes the activity name
		// as a String.
		Intent i = o instanceof Intent ? (Intent) o : new Intent(c, (Class<?>) o);
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		ProgressDialog pd = new ProgressDialog(activity(ba));
		pd.setMessage(text);
		pd.show();
		Msgbox.dialog = pd;
	}

	public static void ProgressDialogHide() {
		Msgbox.dismiss(true);
	}

	/** Finishes every activity of the app and stops its services; the process itself stays. */
	public static void ExitApplication() {
		// B4A's ExitApplication also ends the process; here the process stays.
		ProgressDialogHide();
		for (WeakReference<Activity> r : BA.activities) {
			Activity a = r.get();
			if (a != null && !a.isFinishing())
				a.finish();
		}
		BA.activities.clear();
		ServiceHelper.stopAll();
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(items)));
		return l;
	}

	public static List ArrayToList(int[] items) {
		List l = new List();
		l.Initialize();
		for (int i : items)
			l.Add(i);
		return l;
	}
}
