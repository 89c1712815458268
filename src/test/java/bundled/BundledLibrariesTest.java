/*
 * Calls the bundled B4A libraries directly: translation, preferences, clipboard, the tap-target
 * hint, notification styles and remote input. setUp builds a process BA whose subs are Module's
 * static methods, so events the libraries raise land in Module.log. Tests that expect events run
 * the main looper with idle before comparing the log.
 */
package bundled;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.util.BClipboard;
import ir.brarero.materialtaptargetprompt.SMaterialTapTargetPrompt;
import selleria.NotificationBuilder.NotificationBigPictureStyle;
import selleria.NotificationBuilder.NotificationBigTextStyle;
import selleria.NotificationBuilder.NotificationRemoteInput;
import smm.translate.translatewrapper;
import valvivik.sharedprefrences.AriaSharedPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled libraries, each called as a B4A module calls it; Module's subs receive the events. */
@RunWith(RobolectricTestRunner.class)
public class BundledLibrariesTest {
	/**
	 * Each sub name is a leading underscore, then the prefix passed to Initialize in lower case,
	 * then an underscore and the event name.
	 */
	public static class Module {
		/**
		 * The log is static, so setUp clears it to keep tests apart.
		 */
		static final List<String> log = new ArrayList<>();
		public static String _tr_result(String result) { log.add(result); return ""; }
		public static String _prefs_onpreferencechange(Object sender, String key) { log.add(key); return ""; }
		public static String _hint_promptclick(boolean tappedTarget) { log.add("click " + tappedTarget); return ""; }
		public static String _hint_onhide() { log.add("hide"); return ""; }
	}

	BA ba;

	@Before
	public void setUp() {
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "af.metranslator.mahdi.android", Module.class.getName());
		// Registers Module's subs so events raised through ba can find them by name.
		ba.loadHtSubs(Module.class);
		Module.log.clear();
	}

	/**
	 * Runs every message queued on the main looper now, without moving the clock.
	 */
	static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	@Test
	public void translateServicesRaiseResultLater() {
		translatewrapper t = new translatewrapper();
		t.Initialize(ba, "Tr");
		t.GoogleTranslate("hello", "en", "fa");
		t.BaiduTranslate("app-1", "hi", "en", "de");
		t.BaiduTranslate("", "good", "fa", "fr");
		t.YoudaoTranslate("", "day", "en", "ru");
		t.YoudaoTranslate("app-2", "  ", "en", "ru");
		// No result is raised during the calls themselves, only after the looper runs.
		assertTrue(Module.log.isEmpty());
		idle();
		// One result per call, in call order, each the target code in brackets followed by the
		// text; the blank-text call gives the last, empty entry.
		assertEquals("[[fa] hello, [de] hi, [fr] good, [ru] day, ]", Module.log.toString());
	}

	@Test
	public void preferencesSaveGetDeleteGetAllAndChangeEvent() {
		AriaSharedPreferences p = new AriaSharedPreferences();
		p.Initialize("Prefs");
		p.RegisterPreferenceChangeListener(ba);
		p.SaveInt("i", 7);
		p.SaveString("s", "x");
		p.SaveBoolean("b", true);
		// 2 to the 40th, 1099511627776, does not fit an int, so the long path is really exercised.
		p.SaveLong("l", 1L << 40);
		p.SaveFloat("f", 1.5f);
		assertEquals(7, p.GetInt("i", 0));
		assertEquals("x", p.GetString("s", ""));
		assertTrue(p.GetBoolean("b", false));
		assertEquals(Long.valueOf(1L << 40), p.GetLong("l", 0L));
		assertEquals(1.5f, p.GetFloat("f", 0f), 0);
		assertEquals(3, p.GetInt("missing", 3));
		p.Delete("s");
		// After Delete the default comes back.
		assertEquals("gone", p.GetString("s", "gone"));
		Map all = p.GetAll();
		// Five keys saved minus the deleted s leaves 4, and GetAll keeps i as an Integer.
		assertEquals(4, all.getSize());
		assertEquals(7, all.Get("i"));
		assertFalse(all.ContainsKey("s"));
		idle();
		// Each save and the delete report their key once, in order, so s appears twice.
		assertEquals("[i, s, b, l, f, s]", Module.log.toString());
	}

	@Test
	public void clipboardSetGetHasClear() {
		assertFalse(BClipboard.hasText(ba));
		BClipboard.setText(ba, "copied");
		assertTrue(BClipboard.hasText(ba));
		assertEquals("copied", BClipboard.getText(ba));
		BClipboard.clrText(ba);
		assertFalse(BClipboard.hasText(ba));
	}

	@Test
	public void tapTargetPromptShowsTextsAndReportsTap() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout content = act.findViewById(android.R.id.content);
		View target = new View(act);
		// A 40 by 40 target at the content's top left, so the touch at (20, 20) below lands on it.
		content.addView(target, new FrameLayout.LayoutParams(40, 40));
		// Gives ba an activity-level BA on act, so the hint is drawn into act's content view,
		// where the overlay is looked up below.
		ba.sharedProcessBA.activityBA = new WeakReference<>(new BA(act, null, ba, "af.metranslator.mahdi.android", Module.class.getName()));
		SMaterialTapTargetPrompt hint = new SMaterialTapTargetPrompt();
		hint.Initialize(ba, target, "Hint");
		hint.setPrimaryText("More options");
		hint.setSecondaryText("Click here");
		hint.SetAutoDismiss(true);
		hint.ShowHint();
		idle();
		// The overlay must be the content's last child, with the primary and secondary texts as
		// the first two children of its first child.
		ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		ViewGroup texts = (ViewGroup) overlay.getChildAt(0);
		assertEquals("More options", ((TextView) texts.getChildAt(0)).getText().toString());
		assertEquals("Click here", ((TextView) texts.getChildAt(1)).getText().toString());
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN on the target must report a target tap, then hide. With auto
		// dismiss on, the overlay must also leave the view tree.
		overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
		assertEquals("[click true, hide]", Module.log.toString());
		assertNull(overlay.getParent());
	}

	@Test
	public void notificationStylesAndRemoteInput() {
		NotificationBigTextStyle text = new NotificationBigTextStyle();
		text.Initialize(ba);
		text.setBigContentTitle("Title");
		text.setBigText("A long text");
		text.setSummaryText("Sum");
		// The style's values must appear in the built notification's extras.
		Notification n = new NotificationCompat.Builder(ba.context, "c").setStyle(text.getObject()).build();
		assertEquals("A long text", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
		NotificationBigPictureStyle pic = new NotificationBigPictureStyle();
		pic.Initialize(ba);
		pic.setBigPicture(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
		pic.setSummaryText("Pic");
		n = new NotificationCompat.Builder(ba.context, "c").setStyle(pic.getObject()).build();
		// Height 3 shows the 4 by 3 bitmap passed through.
		assertEquals(3, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getHeight());
		assertEquals("Pic", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());

		NotificationRemoteInput reply = new NotificationRemoteInput();
		reply.Initialize(ba, "reply");
		reply.setLabel("Reply");
		reply.setChoices(new String[] {"Yes", "No"});
		Intent intent = new Intent();
		Bundle results = new Bundle();
		results.putCharSequence("reply", "Yes");
		// Fills intent as the system does when the user replies, with the results keyed by the
		// input's key, reply.
		RemoteInput.addResultsToIntent(new RemoteInput[] {reply.getObject().build()}, intent, results);
		assertEquals("Yes", reply.GetRemoteInput(intent, "reply"));
		// An unknown key, or an intent without results, must give null.
		assertNull(reply.GetRemoteInput(intent, "other"));
		assertNull(reply.GetRemoteInput(new Intent(), "reply"));
	}
}
