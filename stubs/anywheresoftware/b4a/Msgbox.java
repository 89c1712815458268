// Stand-in for B4A's Msgbox: keeps the runtime's open dialog (the progress dialog) and closes it when an activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog dialog;

	public static void dismiss(boolean includeProgress) {
		if (dialog != null && includeProgress) {
			isDismissing = true;
			dialog.dismiss();
			dialog = null;
		}
	}
}
