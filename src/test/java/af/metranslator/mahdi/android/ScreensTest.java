/*
 * Covers main's clipboard watch and the history and settings activities opened from main's menu.
 * Each test builds its own AppHost and drives main. It then uses startNext to launch whatever main
 * asked to start, and reads that screen through list and row.
 */
package af.metranslator.mahdi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The clipboard watch, and the history and settings screens that main's menu opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void textCopiedWhileMainIsAwayIsNotifiedAndOpensMainWithIt() throws Exception {
		AppHost host = new AppHost();
		main m = host.launch();
		ClipboardManager clipboard = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
		NotificationManager notifications = (NotificationManager) m.getSystemService(Context.NOTIFICATION_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("", "while in front"));
		// While main is in front, a copy raises no notification.
		host.settle();
		assertEquals(0, shadowOf(notifications).size());
		// last is main's controller here, and pausing puts main in the background.
		host.last.pause();
		clipboard.setPrimaryClip(ClipData.newPlainText("", "copied elsewhere"));
		host.settle();
		// Notification id 1 carries a content intent, and its saved Intent must open main showing
		// the copied text.
		Intent open = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
		main opened = host.start(main.class, open);
		assertEquals("copied elsewhere", ((TextView) opened._text.getObject()).getText().toString());
	}

	/**
	 * Depth-first search for the first RecyclerView, or null when there is none.
	 */
	static RecyclerView list(View v) {
		if (v instanceof RecyclerView)
			return (RecyclerView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (list(((ViewGroup) v).getChildAt(i)) != null)
				return list(((ViewGroup) v).getChildAt(i));
		return null;
	}

	/**
	 * Returns the text of child label in the row at position. Throws NullPointerException if that
	 * position has no laid-out holder.
	 */
	static String row(RecyclerView list, int position, int label) {
		return ((TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(label)).getText().toString();
	}

	@Test
	public void historyListsTranslationsNewestFirst() throws Exception {
		AppHost host = new AppHost();
		main m = host.launch();
		for (String text : new String[] {"hello", "world"}) {
			((TextView) m._text.getObject()).setText(text);
			host.click(m._translator.getObject());
		}
		host.menu(m, 2);
		RecyclerView list = list((View) ((history) host.startNext())._list.getObject());
		assertEquals(2, list.getAdapter().getItemCount());
		// Newest first, so world is at 0 and hello at 1. Label 0 holds input and result on two
		// lines, and label 1 starts with the language pair.
		assertEquals("world\n[fa] world", row(list, 0, 0));
		assertEquals("hello\n[fa] hello", row(list, 1, 0));
		assertTrue(row(list, 1, 1).startsWith("English> Persian"));
	}

	@Test
	public void historyIsEmptyWithoutTranslations() throws Exception {
		AppHost host = new AppHost();
		host.menu(host.launch(), 2);
		assertEquals(0, list((View) ((history) host.startNext())._list.getObject()).getAdapter().getItemCount());
	}

	@Test
	public void untickedShakeSettingStopsShakeFromClearingInput() throws Exception {
		AppHost host = new AppHost();
		main m = host.launch();
		host.menu(m, 1);
		CheckBox box = (CheckBox) ((settings) host.startNext())._shake.getObject();
		assertEquals("Shake to clear text", box.getText().toString());
		assertTrue(box.isChecked());
		// The box starts checked, so the click unticks it.
		host.click(box);
		// last now points to settings, because startNext set it. settings is ended as leaving it
		// would end it, before main is shaken.
		host.last.pause().stop().destroy();
		((TextView) m._text.getObject()).setText("abc");
		host.shake(m);
		assertEquals("abc", ((TextView) m._text.getObject()).getText().toString());
	}
}
