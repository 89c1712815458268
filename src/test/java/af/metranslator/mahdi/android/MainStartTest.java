/*
 * Launches main once, prints its toolbar title, language pair and snackbar to standard output,
 * then checks them. The spinner must list every entry of languageNames, the starting pair is
 * English to Persian, and data.db must exist in the files directory after start.
 */
package af.metranslator.mahdi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** main starts as the launcher starts it; the README's start command runs this and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void startShowsTitleSavedLanguagesAndSnackbar() throws Exception {
		main m = new AppHost().launch();
		Toolbar toolbar = (Toolbar) m._toolbar.getObject();
		Spinner from = (Spinner) m._f_l.getObject(), to = (Spinner) m._t_l.getObject();
		String snackbar = ((TextView) m.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
		// Toolbar child 0 is taken to be the title view, here and in the assertion below.
		System.out.println("Toolbar: " + ((TextView) toolbar.getChildAt(0)).getText());
		System.out.println("From: " + from.getSelectedItem() + "   To: " + to.getSelectedItem());
		System.out.println("Snackbar: " + snackbar);
		assertEquals("ME Translator", ((TextView) toolbar.getChildAt(0)).getText().toString());
		// The from spinner must hold one entry per language name.
		assertEquals(m.languageNames.getSize(), from.getCount());
		assertEquals("English", from.getSelectedItem().toString());
		assertEquals("Persian", to.getSelectedItem().toString());
		assertEquals("English> Persian", snackbar);
		assertTrue(new java.io.File(m.getFilesDir(), "data.db").exists());
	}
}
