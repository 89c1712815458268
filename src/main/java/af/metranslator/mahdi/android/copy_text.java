/*
 * Listens to the system clipboard from service creation until destruction and turns each new text
 * clip into a notification that opens main. onCreate builds processBA once and raises
 * service_create, which registers the static listener on the clipboard service. onDestroy raises
 * service_destroy, which removes that same listener object. _process_globals creates the shared
 * preferenceManager and notification wrappers, and _clipboard_changed reuses them on every
 * clipboard change.
 */
package af.metranslator.mahdi.android;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.util.BClipboard;

import de.amberhome.preferences.PreferenceManagerWrapper;

/**
 * Started by main. While it runs, every new clipboard text raises clipboard_changed, which posts a
 * notification unless main is in front (no_notfi true). Tapping the notification opens main with
 * Notification_Tag = text_Copied.
 */
public class copy_text extends Service {
	/**
	 * Points at the running instance; onCreate sets it.
	 */
	public static copy_text mostCurrent;
	/**
	 * Built once per process; a later onCreate keeps the existing one and only resets mostCurrent.
	 * loadHtSubs lets the named events raised below, such as service_create and clipboard_changed,
	 * reach this class's subs.
	 */
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return copy_text.class;
	}
/**
 * Stays null until _service_create runs, so _service_destroy relies on create having run first.
 */
public static ClipboardManager clipboard = null;
public static PreferenceManagerWrapper preferenceManager = null;
public static NotificationWrapper notification = null;
/**
 * The listener only hands the change on to the clipboard_changed sub.
 */
public static final ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
	public void onPrimaryClipChanged() {
		processBA.raiseEvent(null, "clipboard_changed");
	}
};
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "af.metranslator.mahdi.android", "af.metranslator.mahdi.android.copy_text");
			processBA.loadHtSubs(this.getClass());
		}
		// A service can be created before main, so the process globals are made here too.
		main.initializeProcessGlobals();
		_service = new ServiceHelper(this);
		BA.LogInfo("** Service (copy_text) Create **");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (copy_text) Start **");
		processBA.raiseEvent(null, "service_start", AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
		// START_STICKY asks Android to recreate the service after its process is killed, so the
		// listener is registered again without main starting it.
		return START_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		_service.destroy();
		BA.LogInfo("** Service (copy_text) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
preferenceManager = new de.amberhome.preferences.PreferenceManagerWrapper();
notification = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
clipboard = (ClipboardManager)(processBA.context.getSystemService(Context.CLIPBOARD_SERVICE));
// The static clipListener instance is used here so that _service_destroy can remove exactly this
// object; a new listener instance would not be removed.
clipboard.addPrimaryClipChangedListener(clipListener);
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// Removal matches the identical listener object added in _service_create.
clipboard.removePrimaryClipChangedListener(clipListener);
return "";
}
/**
 * Only text counts, and only while main is not in front: main keeps no_notfi true between its
 * resume and its pause.
 */
public static String  _clipboard_changed() throws Exception{
try {
if (BClipboard.hasText(processBA) && preferenceManager.GetBoolean("no_notfi")==anywheresoftware.b4a.keywords.Common.False) { 
// Initialize runs on every change, before the fields are set again for the new clip.
notification.Initialize();
notification.setIcon("icon");
notification.setSound(anywheresoftware.b4a.keywords.Common.False);
notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// The title is fixed and the body is the copied text itself. text_Copied is the tag that main
// receives when the notification is tapped.
notification.SetInfo2(processBA,BA.ObjectToCharSequence("Text copied"),BA.ObjectToCharSequence(BClipboard.getText(processBA)),"text_Copied",main.getObject());
// Every notification uses id 1, so a new copy replaces the earlier notification instead of adding
// another.
notification.Notify((int) (1));
 };
 } 
       catch (Exception e11) {
			// An Exception is stored as the last exception and logged, not thrown back into the
			// clipboard callback.
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("copy_text",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
}
