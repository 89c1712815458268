/*
 * Checks main's toolbar, buttons, spinners, shake and back key through the views main exposes,
 * with AppHost delivering clicks and running queued work. Each test gets a new AppHost, so module
 * statics start over, and a freshly launched main. Checks read back views, saved preferences, the
 * home table in main.database, started intents and the latest dialog. text, clipboard and dialog
 * fetch what most tests compare, while flag and shows reach into a private field and the view
 * tree.
 */
package af.metranslator.mahdi.android;

import static af.metranslator.mahdi.android.AppHost.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's actions, each started on the running main as the user starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	AppHost host;
	main m;

	@Before
	public void launch() throws Exception {
		host = new AppHost();
		m = host.launch();
	}

	TextView text() {
		return (TextView) m._text.getObject();
	}

	/**
	 * Null when nothing was ever copied; otherwise the text of the clip's first item.
	 */
	String clipboard() {
		ClipData clip = ((ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		return clip == null ? null : clip.getItemAt(0).getText().toString();
	}

	/**
	 * Latest dialog shown in the process, cast to MaterialDialog; a dialog of another type makes
	 * the cast throw ClassCastException.
	 */
	static MaterialDialog dialog() {
		return (MaterialDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void choosingLanguagesSavesThem() {
		((Spinner) m._f_l.getObject()).setSelection(3);
		((Spinner) m._t_l.getObject()).setSelection(5);
		// Spinner selection callbacks are posted, so settle runs them before the checks. Index 3
		// must save ps and index 5 must save fr.
		host.settle();
		assertEquals("ps", main.preferences.GetString("FL", ""));
		assertEquals("fr", main.preferences.GetString("SL", ""));
		assertEquals("ps", main.sourceLanguage);
	}

	@Test
	public void swapExchangesSpinnersAndSavedPair() {
		// The starting pair is English to Persian, so the swap must leave Persian to English, save
		// fa and en, and report the new pair.
		host.click(m._change.getObject());
		assertEquals("Persian", ((Spinner) m._f_l.getObject()).getSelectedItem().toString());
		assertEquals("English", ((Spinner) m._t_l.getObject()).getSelectedItem().toString());
		assertEquals("fa", main.preferences.GetString("FL", ""));
		assertEquals("en", main.preferences.GetString("SL", ""));
		assertEquals("Persian> English", snackbar(m));
	}

	@Test
	public void translateShowsResultAndStoresHistoryRow() {
		text().setText("hello");
		((View) m._translator.getObject()).performClick();
		// The click is not followed by settle, so the progress dialog is still up before the
		// result arrives.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// settle runs the translation and its reply, and the reply must close the dialog.
		host.settle();
		assertFalse(progress.isShowing());
		assertEquals("[fa] hello", ((TextView) m._resalt.getObject()).getText().toString());
		assertEquals(View.VISIBLE, ((View) m._copy.getObject()).getVisibility());
		assertEquals(View.VISIBLE, ((View) m._share.getObject()).getVisibility());
		// The test expects exactly one home row holding the text, the translation and both
		// language names.
		anywheresoftware.b4a.sql.SQL.CursorWrapper row = main.database.ExecQuery("SELECT * FROM home");
		assertEquals(1, row.getRowCount());
		row.setPosition(0);
		assertEquals("hello", row.GetString("text"));
		assertEquals("[fa] hello", row.GetString("translation"));
		assertEquals("English", row.GetString("f_language"));
		assertEquals("Persian", row.GetString("s_language"));
	}

	@Test
	public void emptyInputAndBlankResultAddNothing() {
		// Empty input only shows a message.
		host.click(m._translator.getObject());
		assertEquals("Please enter your text", snackbar(m));
		// Whitespace-only input must neither reveal the copy button nor add a history row.
		text().setText("   ");
		host.click(m._translator.getObject());
		assertFalse(((View) m._copy.getObject()).isShown());
		assertEquals(0, main.database.ExecQuery("SELECT * FROM home").getRowCount());
	}

	@Test
	public void copyPutsResultOnClipboard() {
		((TextView) m._resalt.getObject()).setText("salam");
		// The result text is set directly, so copy is checked without a translation.
		host.click(m._copy.getObject());
		assertEquals("salam", clipboard());
		assertEquals("Copied", snackbar(m));
	}

	@Test
	public void pasteFillsInputOrReportsEmptyClipboard() {
		// Each test starts with an empty clipboard, so the first paste reports it.
		host.click(m._paste.getObject());
		assertEquals("Clipboard is empty", snackbar(m));
		((ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "from clipboard"));
		host.click(m._paste.getObject());
		assertEquals("from clipboard", text().getText().toString());
	}

	@Test
	public void shareSendsResultThroughChooser() {
		((TextView) m._resalt.getObject()).setText("salam");
		// The share must go through a chooser that wraps an ACTION_SEND carrying the result as
		// EXTRA_TEXT.
		host.click(m._share.getObject());
		Intent chooser = shadowOf(m.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("salam", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void scannerDialogKeepsOneOptionAndFillsInputWithScannedText() throws Exception {
		host.click(m._scanner.getObject());
		MaterialDialog d = dialog();
		assertEquals("Text scanner", d.getTitleView().getText().toString());
		// Exactly one option is preselected when the dialog opens.
		assertEquals(1, d.getSelectedIndices().length);
		RecyclerView items = d.getRecyclerView();
		// Without a measure and layout pass the list has no child views to click.
		items.measure(0, 0);
		items.layout(0, 0, 500, 500);
		// Clicking the first option still leaves one selected, and clicking the second makes two,
		// so the dialog never drops to zero chosen options.
		items.getChildAt(0).performClick();
		assertEquals(1, d.getSelectedIndices().length);
		items.getChildAt(1).performClick();
		assertEquals(2, d.getSelectedIndices().length);
		// The test expects the input to take its text from ocr.txt in the files directory, so the
		// file is written before the positive button is pressed.
		try (FileWriter w = new FileWriter(new java.io.File(m.getFilesDir(), "ocr.txt"))) {
			w.write("seen by camera");
		}
		d.getActionButton(DialogAction.POSITIVE).performClick();
		host.settle();
		assertEquals("seen by camera", text().getText().toString());
		// With both options chosen, the scanner's autoFocus and flashlight fields must both be
		// true.
		assertTrue(flag("autoFocus") && flag("flashlight"));
	}

	boolean flag(String name) throws Exception {
		// getDeclaredField sees only fields declared on the scanner's own class and throws
		// NoSuchFieldException for any other name.
		java.lang.reflect.Field f = m.ocrScanner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getBoolean(m.ocrScanner);
	}

	@Test
	public void shakeClearsInputUnlessTurnedOff() {
		text().setText("abc");
		// By default a shake clears the input and vibrates for 300 ms.
		host.shake(m);
		assertEquals("", text().getText().toString());
		assertEquals(300, shadowOf((Vibrator) m.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// With shakeo turned off, the next shake must leave the text.
		m.preferenceManager.SetBoolean("shakeo", false);
		text().setText("abc");
		host.shake(m);
		assertEquals("abc", text().getText().toString());
	}

	@Test
	public void menuItemsStartTheirScreensAndIntents() throws Exception {
		// getNextStartedActivity removes each intent, so each check sees only the item just
		// picked: 1 settings, 2 history, 3 share, 4 rate, 5 the About dialog, 6 exit.
		host.menu(m, 1);
		assertEquals(settings.class.getName(), shadowOf(m.getApplication()).getNextStartedActivity().getComponent().getClassName());
		host.menu(m, 2);
		assertEquals(history.class.getName(), shadowOf(m.getApplication()).getNextStartedActivity().getComponent().getClassName());
		host.menu(m, 3);
		Intent send = shadowOf(m.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Both the shared text and the rate link must carry the app's package id.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=af.metranslator.mahdi.android"));
		host.menu(m, 4);
		Intent rate = shadowOf(m.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().endsWith("id=af.metranslator.mahdi.android"));
		host.menu(m, 5);
		assertEquals("About", dialog().getTitleView().getText().toString());
		host.menu(m, 6);
		assertTrue(m.isFinishing());
	}

	/**
	 * Depth-first search for a TextView with exactly this text. A hidden match makes that branch
	 * false, but the search continues through siblings, and the first shown match gives true.
	 */
	static boolean shows(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v.isShown();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void menuHintShowsOnFirstStartOnly() throws Exception {
		assertTrue(shows(m.getWindow().getDecorView(), "More options"));
		// The hint shows once and then stores first_guide as false.
		assertFalse(main.preferences.GetBoolean("first_guide", true));
		// A new host resets statics, but preferences written earlier in this test remain, so the
		// second launch must skip the hint.
		main again = new AppHost().launch();
		assertFalse(shows(again.getWindow().getDecorView(), "More options"));
	}

	@Test
	public void backAsksBeforeExit() {
		// Back is sent straight to onKeyDown, and settle lets the Exit dialog appear.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.settle();
		assertEquals("Exit", dialog().getTitleView().getText().toString());
		// Negative keeps main running. The second back opens a new dialog, which dialog() fetches
		// again, and positive finishes main.
		dialog().getActionButton(DialogAction.NEGATIVE).performClick();
		host.settle();
		assertFalse(m.isFinishing());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.settle();
		dialog().getActionButton(DialogAction.POSITIVE).performClick();
		host.settle();
		assertTrue(m.isFinishing());
	}
}
