/*
 * Hosts the single shake-to-clear option. onCreate reuses or builds the process BA, finishes a
 * stale earlier instance, and waits for the root layout to get a size. afterFirstLayout then
 * builds the activity BA, creates the check box and preference wrappers through globals, and
 * raises activity_create and activity_resume. _activity_create loads the saved value into the box,
 * and _shake_checkedchange writes each toggle straight back to the same key.
 */
package af.metranslator.mahdi.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import de.amberhome.materialdialogs.MaterialDialogsActivity;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.preferences.PreferenceManagerWrapper;

import java.lang.ref.WeakReference;


/**
 * The Settings screen: the "Shake to clear text" check box, bound to the shakeo preference that
 * main's shake handler reads.
 */
public class settings extends MaterialDialogsActivity implements B4AActivity{
	public static settings mostCurrent;
	/**
	 * Static, and reset in every onCreate, so the new instance runs its own setup.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * An instance that paused without finishing. The next onCreate finishes it, so only one
     * Settings screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return settings.class;
	}
public Common __c = null;
public ACCheckBoxWrapper _shake = null;
/**
 * Created per instance in _globals and used for both reading and writing shakeo.
 */
public PreferenceManagerWrapper preferenceManager = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "af.metranslator.mahdi.android", "af.metranslator.mahdi.android.settings");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings).");
				p.finish();
			}
		}
		// Stays paused until afterFirstLayout raises activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // If this returns false, the starter service runs the waiting layout after its
        // Service_Create instead of this post.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout == false && mostCurrent != null) {
				// Waits in 5 ms steps until the root layout has a width, then fixes its size and
				// continues once.
				if (mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5);
					return;
				}
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	private void afterFirstLayout() {
        // Skips setup if a newer instance took over during the wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "af.metranslator.mahdi.android", "af.metranslator.mahdi.android.settings");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // The globals must exist before _activity_create touches _shake and preferenceManager.
        initializeGlobals();
        BA.LogInfo("** Activity (settings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped if activity_create made another instance current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that delayed resume messages posted for this instance do nothing.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first layout finishes, afterFirstLayout raises resume itself.
        if (activityBA != null) {
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * The box starts from the saved value, which defaults to True like main's shake handler.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Settings",mostCurrent.activityBA);
// GetBoolean2 returns the default True when shakeo has never been saved.
mostCurrent._shake.setChecked(mostCurrent.preferenceManager.GetBoolean2("shakeo",anywheresoftware.b4a.keywords.Common.True));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._shake = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent.preferenceManager = new de.amberhome.preferences.PreferenceManagerWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _shake_checkedchange(boolean _checked) throws Exception{
// Saved on every toggle, so the next read of shakeo sees the new value.
mostCurrent.preferenceManager.SetBoolean("shakeo",_checked);
return "";
}
}
