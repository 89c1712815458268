/*
 * Static helpers that read, write, test and clear the text clipboard through the context held by
 * the BA argument. They look up the clipboard service afresh on each call and keep no state.
 */
package b4a.util;

import android.content.Context;
import android.text.ClipboardManager;

import anywheresoftware.b4a.BA;

@BA.ShortName("BClipboard")
@BA.ActivityObject
public class BClipboard {

    public static String getText(BA ba){

        final ClipboardManager cm = (ClipboardManager)ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getText().toString();
    }
    public static void setText(BA ba,String Text){

        final ClipboardManager cm = (ClipboardManager)ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(Text);

    }
    public static boolean hasText(BA ba) {

        final ClipboardManager cm = (ClipboardManager)ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasText();
    }
    public static void clrText(BA ba) {
        final ClipboardManager cm = (ClipboardManager)ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clears by writing an empty string rather than removing the clip.
        cm.setText("");
    }

}
