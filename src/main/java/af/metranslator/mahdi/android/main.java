/*
 * Runs the app's main translation screen on the B4A runtime. The Android lifecycle methods forward
 * to a process-wide BA object, which raises named events such as "activity_create", "trans_result"
 * or "change_click" that reach the static underscore-prefixed handlers further down. onCreate
 * installs a BALayout, and WaitForLayout polls until that layout has a width. Then
 * afterFirstLayout builds the activity BA, runs the process and activity globals, and raises
 * create followed by resume. The handlers share static state: mostCurrent for the views, the
 * source and target language codes kept in step with two spinners and the "FL"/"SL" preferences,
 * and the SQL database where each translation result is stored. Input text comes from typing,
 * pasting, a copy notification or OCR scanning, and the translator's result event fills the result
 * label and writes a history row.
 */
package af.metranslator.mahdi.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;

import androidvisionocrwrapper.androidvisionocrWrapper;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import valvivik.sharedprefrences.AriaSharedPreferences;

import b4a.util.BClipboard;

import com.datasteam.b4a.system.sensors.ShakeDetectorWrapper;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.materialdialogs.MaterialDialogsActivity;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSpinnerWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.amberhome.preferences.PreferenceManagerWrapper;

import ir.brarero.materialtaptargetprompt.SMaterialTapTargetPrompt;

import java.lang.ref.WeakReference;

import smm.translate.translatewrapper;

/**
 * Instance fields hold the views and helpers of one screen instance, while static fields hold
 * state for the whole process. The static event handlers reach the instance fields through
 * mostCurrent.
 */
public class main extends MaterialDialogsActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Most static handlers read views through
	 * it, so they depend on an instance being current when their event is raised.
	 */
	public static main mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a measured layout. It keeps
	 * afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. That value becomes
	 * the firsttime argument and is then cleared, so later instances see false.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so the process globals of this module and of the four other
     * modules are created once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by every later instance. Every
	 * lifecycle callback and hook below goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Built lazily by addMenuItem. onCreateOptionsMenu turns each entry into a real menu item.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weakly points at an instance that was paused without finishing. A newer instance's onCreate
     * can then finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return main.class;
	}
/**
 * Cached results of the subExists checks for the key handlers. They are computed on the first key
 * event, so later key presses skip the lookup.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * Created in _process_globals, opened by _initdatabase during activity_create, and written by
 * _trans_result. It is the same object for every instance in the process.
 */
public static SQL database=null;
public static AriaSharedPreferences preferences=null;
/**
 * Hold language codes taken from Languages.txt. They are lowercased when set by a spinner click
 * and passed unchanged to the translator.
 */
public static String sourceLanguage="";
public static String targetLanguage="";
public Common __c = null;
public ACToolbarLightWrapper _toolbar = null;
public ScrollViewWrapper _sv = null;
public AppCompatBase appCompat = null;
public ACSpinnerWrapper _f_l = null;
public ACSpinnerWrapper _t_l = null;
public ACEditTextWrapper _text = null;
public ACButtonWrapper _translator = null;
public LabelWrapper _resalt = null;
/**
 * Parallel lists read from the assets. Index i of languageCodes, index i of languageNames and
 * spinner position i all describe the same language.
 */
public List languageCodes = null;
public List languageNames = null;
public ImageViewWrapper _change = null;
public translatewrapper translator = null;
public androidvisionocrWrapper ocrScanner = null;
public ImageViewWrapper _scanner = null;
public MaterialDialogBuilderWrapper dialogBuilder = null;
public MaterialDialogWrapper dialog = null;
public ACCheckBoxWrapper autofocusCheckBox = null;
public ACCheckBoxWrapper flashlightCheckBox = null;
public ImageViewWrapper _copy = null;
public ImageViewWrapper _paste = null;
public ImageViewWrapper _share = null;
public PanelWrapper _pan = null;
public ShakeDetectorWrapper shakeDetector = null;
public SMaterialTapTargetPrompt tapTargetPrompt = null;
public PreferenceManagerWrapper preferenceManager = null;
/**
 * These module references are used here only through getObject(), to start the settings and
 * history activities and the copy_text service.
 */
public history historyPage = null;
public settings settingsPage = null;
public copy_text _copy_text = null;
public starter starterService = null;

	/**
	 * Runs _process_globals of this module and of the history, settings, copy_text and starter
	 * modules, in that order, at most once. Any checked exception is rethrown as a
	 * RuntimeException.
	 */
	public static void initializeProcessGlobals() {

         try {
            	
        // The flag is set before the calls. A failure partway through therefore does not cause a
        // retry on the next activity creation.
        if (main.processGlobalsRun == false) {
	    	main.processGlobalsRun = true;
			_process_globals();
            history._process_globals();
            settings._process_globals();
            copy_text._process_globals();
            starter._process_globals();
        }
        
    } catch (Exception e) {
		throw new RuntimeException(e);
	}
	}
    /**
     * The first instance in the process creates processBA and records the display density for
     * layout scaling. Later instances instead finish a leftover paused instance other than
     * themselves. In both cases the visible setup is deferred until the layout has been measured.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "af.metranslator.mahdi.android", "af.metranslator.mahdi.android.main");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// The activity is treated as paused until afterFirstLayout has raised activity_create and
		// activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to be called before setContentView adds the content
        // view.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
		// Drops the weak reference to the previous activity BA. Nothing can reach a stale activity
		// BA until afterFirstLayout sets the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, the layout poll is posted here after 5 ms. Otherwise this
        // method does not schedule wl itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0. Once a width exists, it pins
	 * the layout params to the measured pixel size and runs afterFirstLayout exactly once per
	 * creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout == false && mostCurrent != null) {
				if (mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5);
					return;
				}
				// Fixing the params to the measured pixels keeps the root size stable for the
				// layouts loaded during activity_create.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	/**
	 * Returns at once if a newer instance became current while the layout wait was pending. The
	 * steps run in a fixed order: activity BA, process globals, activity globals, activity_create,
	 * then activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "af.metranslator.mahdi.android", "af.metranslator.mahdi.android.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the generated view id counter, so the views created for this activity are
        // numbered from 0 again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets the SHELL event once per process and a CREATE event with
        // this activity's context, and the activity wrapper is then re-created for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "af.metranslator.mahdi.android.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before activity_create, because it opens the database and
        // reads the preferences. The instance globals must exist too, because it loads the layout
        // into the new wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler can start another instance, so a second check is made before
		// this instance is marked running and resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection, so it is rebuilt
        // now that the handlers can answer. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items that onCreateOptionsMenu turns into real entries. Calling it after that
	 * menu has been built has no effect until the menu is created again.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled only when an activity_actionbarhomeclick handler exists. A hook
	 * that returns true replaces the default building. With no collected items, returning false
	 * keeps Android from showing the menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		// Each item is added by title, gets its icon when one is set, and is asked to show in the
		// action bar only if addToBar is set and the API is 11 or later.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime locale, so a click raises
			// "<eventname>_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * Only the action bar home button is turned into an event here. Every other item goes to the
  * framework and its per-item click listener.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Returns true whatever the hook returns, so the menu is always shown when prepared.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus change is forwarded only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Remembers the event name prefix of one menu item. Each click raises that item's event with
	 * the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Hooks get the first chance at the key. After that, activity_keypress decides. On API 18 and
     * later, the back key is posted to the handler and reported as consumed at once, so the
     * handler runs after this method returns. Other keys are handled synchronously and fall
     * through to super only when the handler returns false.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		 if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			 return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * kc carries the key code into the posted run().
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A true or null handler result consumes the key. A false result for back finishes the
		 * activity, and a false result for any other key lets the system handle it. For example,
		 * _activity_keypress returns True for every key, so back shows the exit dialog instead of
		 * closing the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Follows the same hook-then-handler order as onKeyDown. Any true or null result from
     * activity_keyup consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * Replaces the stored intent, so later getIntent calls see the new one rather than the launch
	 * intent.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has made _activity, or when a newer instance is already
     * current. Otherwise it dismisses open message boxes and raises activity_pause with UserClosed
     * equal to isFinishing(). It then clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is paused but not finishing is remembered, so that a later
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the leftover-instance reference, so no later onCreate tries to finish this instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA is still null during the first creation. In that case afterFirstLayout raises the
     * resume itself, so a resume is never posted twice for one creation.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * The resume is posted instead of raised directly. It is skipped if another instance became
     * current, or none did, before the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
            
		}
    }
	/**
	 * The result goes to the runtime first and then to the hooks. The hooks receive only the
	 * request and result codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "globals", which runs _globals on the current instance and replaces every view and
     * helper wrapper with a new one.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * grantResults[i] belongs to permissions[i]. Each event carries the permission name and
     * whether it was granted.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[],
        int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission in request order.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * ORs together whether main, history or settings has a current instance. The result is false only
 * while all three are paused or not yet created.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (history.mostCurrent != null);
vis = vis | (settings.mostCurrent != null);
return vis;}
/**
 * Builds the screen each time an instance is created. It loads the layouts, fills both spinners,
 * restores the saved language pair, configures OCR, opens the database, announces the pair in a
 * snackbar and, when launched from the copy notification, loads the clipboard text. Any failure
 * stops the remaining steps, is logged, and still returns "".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
de.amberhome.objects.SnackbarWrapper _ds = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._toolbar.setColor(mostCurrent.appCompat.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"));
mostCurrent._toolbar.setElevation((float) (Common.DipToCurrent((int) (4))));
mostCurrent._toolbar.InitMenuListener();
// The toolbar's view group is wrapped as a panel, so _set_font can restyle its text children.
_set_font((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._toolbar.getObject()))));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._copy_text.getObject()));
mostCurrent._sv.getPanel().LoadLayout("Content",mostCurrent.activityBA);
// The scroll content ends 8 dip below the result label's bottom. _trans_result recomputes this
// height with a 4 dip gap after every result.
mostCurrent._sv.getPanel().setHeight(mostCurrent._resalt.getHeight()+mostCurrent._resalt.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_disableverticalscroll(mostCurrent._sv);
// Both assets are read as lists of lines. The loop below walks the indexes of languageCodes and
// takes the name at the same index from languageNames.
mostCurrent.languageCodes = Common.File.ReadList(Common.File.getDirAssets(),"Languages.txt");
mostCurrent.languageNames = Common.File.ReadList(Common.File.getDirAssets(),"LanguagesName.txt");
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent.languageCodes.getSize()-1);
// The loop goes from 0 to size minus 1 in steps of 1. An empty code list adds nothing.
for (int i = (int) (0); (step11 > 0 && i <= limit11) || (step11 < 0 && i >= limit11); i = ((int)(0 + i + step11)) ) {
mostCurrent._f_l.Add(BA.ObjectToCharSequence(mostCurrent.languageNames.Get(i)));
mostCurrent._t_l.Add(BA.ObjectToCharSequence(mostCurrent.languageNames.Get(i)));
 }
};
// The preferences must be initialized before the language pair is read. "en" and "fa" are the
// defaults when nothing has been saved.
preferences.Initialize("ASP");
preferences.RegisterPreferenceChangeListener(processBA);
// The saved code is turned into a spinner position by its index in languageCodes. For example, a
// saved "fa" found at index 3 selects the name at index 3 of languageNames.
mostCurrent._f_l.setSelectedIndex(mostCurrent.languageCodes.IndexOf(preferences.GetString("FL","en")));
mostCurrent._t_l.setSelectedIndex(mostCurrent.languageCodes.IndexOf(preferences.GetString("SL","fa")));
// The statics are filled from the same preference keys, so they match the restored spinner
// selection.
sourceLanguage = preferences.GetString("FL","en");
targetLanguage = preferences.GetString("SL","fa");
// The "avocr" prefix routes scanned text to _avocr_scanned_text. OCR starts later, from
// _scanner_buttonpressed or _show_click.
mostCurrent.ocrScanner.Initialize(mostCurrent.activityBA,"avocr");
mostCurrent.ocrScanner.OCRtextColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
mostCurrent.ocrScanner.OCRrectangleColor = mostCurrent.appCompat.GetThemeAttribute(mostCurrent.activityBA,"colorAccent");
mostCurrent.ocrScanner.OCRInfoMessage = "Scan your text and click on it";
mostCurrent._resalt.setTextColor(((int)0xff212121));
mostCurrent._resalt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Copy and share stay hidden until _trans_result receives a non-empty translation.
mostCurrent._copy.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._share.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._text.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.NO_GRAVITY);
mostCurrent._resalt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.NO_GRAVITY);
// Opens data.db writable in the internal folder, first copying it from the assets if it is
// missing.
_initdatabase(database,"data.db",anywheresoftware.b4a.keywords.Common.False);
_ds = new de.amberhome.objects.SnackbarWrapper();
// The snackbar text is the source name, "> ", then the target name, all taken from the current
// spinner positions.
_ds.Initialize(mostCurrent.activityBA,"Ds",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent.languageNames.Get(mostCurrent._f_l.getSelectedIndex()))+"> "+BA.ObjectToString(mostCurrent.languageNames.Get(mostCurrent._t_l.getSelectedIndex()))),de.amberhome.objects.SnackbarWrapper.DURATION_LONG);
_ds.Show();
// The "Detector" prefix routes shakes to _detector_shake. Listening starts and stops in
// _activity_resume and _activity_pause.
mostCurrent.shakeDetector.Initialize(processBA,"Detector");
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = mostCurrent._activity.GetStartingIntent();
// Opened from the copy notification: take the copied text from the clipboard
if (_in.HasExtra("Notification_Tag")) { 
// Only this exact extra value loads the clipboard. Any other value of the same extra leaves the
// input unchanged.
if ((_in.GetExtra("Notification_Tag")).equals((Object)("text_Copied"))) { 
mostCurrent._text.setText(BA.ObjectToCharSequence(BClipboard.getText(mostCurrent.activityBA)));
 };
 };
 } 
       catch (Exception e41) {
			processBA.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("8131148",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Adds six items with ids 1 to 6, which _toolbar_menuitemclick maps to its switch cases 0 to 5.
 * The "first_guide" flag is saved as false before the prompt is shown, so the prompt appears once
 * per install even if showing it fails.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
_menu.Add(1,1,BA.ObjectToCharSequence("Settings"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_menu.Add(2,2,BA.ObjectToCharSequence("History"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_menu.Add(3,3,BA.ObjectToCharSequence("Share"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_menu.Add(4,4,BA.ObjectToCharSequence("Rate"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_menu.Add(5,5,BA.ObjectToCharSequence("About"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_menu.Add(6,6,BA.ObjectToCharSequence("Exit"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Show the menu hint only on the first start
if (preferences.GetBoolean("first_guide",anywheresoftware.b4a.keywords.Common.True)) { 
preferences.SaveBoolean("first_guide",anywheresoftware.b4a.keywords.Common.False);
// The prompt is anchored to the toolbar's child view at index 1. Its "SMTTP" event prefix names
// the handler for its events.
mostCurrent.tapTargetPrompt.Initialize(processBA,(android.view.View)(mostCurrent._toolbar.GetView((int) (1)).getObject()),"SMTTP");
mostCurrent.tapTargetPrompt.setPrimaryText("More options");
mostCurrent.tapTargetPrompt.setSecondaryText("Click here for more options like settings,history and more...");
mostCurrent.tapTargetPrompt.SetAutoDismiss(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.tapTargetPrompt.SetBackgroundColor(mostCurrent.appCompat.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"));
mostCurrent.tapTargetPrompt.SetFocalColor(mostCurrent.appCompat.GetThemeAttribute(mostCurrent.activityBA,"colorAccent"));
mostCurrent.tapTargetPrompt.SetPrimaryTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent.tapTargetPrompt.SetSecondaryTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent.tapTargetPrompt.ShowHint();
 };
return "";
}
/**
 * Only back does anything: it builds and shows the exit confirmation, whose buttons go to
 * _exit_mess_buttonpressed. True is returned for every key code, including after a caught failure,
 * so every key press is consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try {
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent.dialogBuilder.Initialize(mostCurrent.activityBA,"Exit_Mess");
mostCurrent.dialogBuilder.Title(BA.ObjectToCharSequence("Exit"));
mostCurrent.dialogBuilder.Content(BA.ObjectToCharSequence("Do you want to exit?"));
mostCurrent.dialogBuilder.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
mostCurrent.dialogBuilder.Show();
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("82752526",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Shake listening stops while the screen is hidden, and "no_notfi" is stored as false.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent.shakeDetector.Stop();
mostCurrent.preferenceManager.SetBoolean("no_notfi",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resume undoes the pause: shake listening starts again and "no_notfi" is stored as true while
 * this screen is visible.
 */
public static String  _activity_resume() throws Exception{
mostCurrent.shakeDetector.Start();
mostCurrent.preferenceManager.SetBoolean("no_notfi",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The scanned text replaces the whole input text rather than being appended.
 */
public static String  _avocr_scanned_text(String _strdetected) throws Exception{
try {
mostCurrent._text.setText(BA.ObjectToCharSequence(_strdetected));
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("82359302",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Swaps the language pair by comparing the from-spinner with the stored codes. The swap is
 * confirmed in a snackbar and saved under "FL"/"SL". If the from-spinner shows neither stored
 * code, nothing is swapped, but the snackbar and the save still run.
 */
public static String  _change_click() throws Exception{
ir.aghajari.animation.animation _rx = null;
ir.aghajari.animation.animation _bi = null;
de.amberhome.objects.SnackbarWrapper _ds = null;
try {
_rx = new ir.aghajari.animation.animation();
_rx.initialize(_rx.getAnimations().RotateIn());
_rx.duration((long) (300));
_rx.play((android.widget.ImageView)(mostCurrent._change.getObject()));
_bi = new ir.aghajari.animation.animation();
_bi.initialize(_bi.getAnimations().BounceIn());
_bi.play((android.view.View)(mostCurrent._f_l.getObject()));
_bi.play((android.view.View)(mostCurrent._t_l.getObject()));
// Swap the source and target languages
if (mostCurrent._f_l.getSelectedIndex()==mostCurrent.languageCodes.IndexOf(sourceLanguage)) { 
// With source "en" and target "fa" and the from-spinner on "en": the spinners become fa and en,
// and the codes are read back from them, giving source "fa" and target "en".
mostCurrent._f_l.setSelectedIndex(mostCurrent.languageCodes.IndexOf(targetLanguage));
mostCurrent._t_l.setSelectedIndex(mostCurrent.languageCodes.IndexOf(sourceLanguage));
sourceLanguage = BA.ObjectToString(mostCurrent.languageCodes.Get(mostCurrent._f_l.getSelectedIndex()));
targetLanguage = BA.ObjectToString(mostCurrent.languageCodes.Get(mostCurrent._t_l.getSelectedIndex()));
 }else if(mostCurrent._f_l.getSelectedIndex()==mostCurrent.languageCodes.IndexOf(targetLanguage)) { 
// This branch puts the from-spinner on the stored source and the to-spinner on the stored target.
// It then assigns source from the to-spinner's code and target from the from-spinner's code, so
// the statics end up swapped relative to the spinners.
mostCurrent._f_l.setSelectedIndex(mostCurrent.languageCodes.IndexOf(sourceLanguage));
mostCurrent._t_l.setSelectedIndex(mostCurrent.languageCodes.IndexOf(targetLanguage));
sourceLanguage = BA.ObjectToString(mostCurrent.languageCodes.Get(mostCurrent._t_l.getSelectedIndex()));
targetLanguage = BA.ObjectToString(mostCurrent.languageCodes.Get(mostCurrent._f_l.getSelectedIndex()));
 };
_ds = new de.amberhome.objects.SnackbarWrapper();
_ds.Initialize(mostCurrent.activityBA,"Ds",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent.languageNames.Get(mostCurrent._f_l.getSelectedIndex()))+"> "+BA.ObjectToString(mostCurrent.languageNames.Get(mostCurrent._t_l.getSelectedIndex()))),de.amberhome.objects.SnackbarWrapper.DURATION_SHORT);
_ds.Show();
// Codes are saved lowercased, matching how the spinner click handlers store them.
preferences.SaveString("FL",sourceLanguage.toLowerCase());
preferences.SaveString("SL",targetLanguage.toLowerCase());
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("81900590",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Copies the result label's text and confirms with a snackbar when the clipboard then reports
 * text. Otherwise the whole handler runs again, animation included.
 */
public static String  _copy_click() throws Exception{
ir.aghajari.animation.animation _anim = null;
de.amberhome.objects.SnackbarWrapper _ds = null;
try {
_anim = new ir.aghajari.animation.animation();
_anim.initialize(_anim.getAnimations().BounceIn());
_anim.duration((long) (300));
_anim.play((android.widget.ImageView)(mostCurrent._copy.getObject()));
BClipboard.setText(mostCurrent.activityBA,mostCurrent._resalt.getText());
if (BClipboard.hasText(mostCurrent.activityBA)) { 
_ds = new de.amberhome.objects.SnackbarWrapper();
_ds.Initialize(mostCurrent.activityBA,"Ds",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence("Copied"),de.amberhome.objects.SnackbarWrapper.DURATION_SHORT);
_ds.Show();
 }else {
_copy_click();
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("82555925",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The shake option is read through a new preference manager on every shake, with "shakeo"
 * defaulting to true. Empty input is left alone. Non-empty input vibrates for 300 ms, shakes the
 * field for 800 ms and clears the text.
 */
public static String  _detector_shake() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
ir.aghajari.animation.animation _anim = null;
try {
mostCurrent.preferenceManager = new de.amberhome.preferences.PreferenceManagerWrapper();
// Shaking clears the input text when enabled in the settings
if (mostCurrent.preferenceManager.GetBoolean2("shakeo",anywheresoftware.b4a.keywords.Common.True) && (mostCurrent._text.getText().equals("") == false)) { 
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_v.Vibrate(processBA,(long) (300));
_anim = new ir.aghajari.animation.animation();
_anim.initialize(_anim.getAnimations().Shake());
_anim.duration((long) (800));
_anim.play((android.widget.EditText)(mostCurrent._text.getObject()));
mostCurrent._text.setText(BA.ObjectToCharSequence(""));
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("82883611",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Calls setVerticalScrollBarEnabled(false) on the scroll view through reflection. The boolean is
 * passed as the string form of False together with its primitive type name.
 */
public static String  _disableverticalscroll(anywheresoftware.b4a.objects.ScrollViewWrapper _svw) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_svw.getObject());
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Only the positive button, which is switch case 0, exits the application. The negative and
 * neutral buttons, and any other action, do nothing.
 */
public static String  _exit_mess_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _materialdialog,String _action) throws Exception{
try {
switch (BA.switchObjectToInt(_action,_materialdialog.ACTION_POSITIVE,_materialdialog.ACTION_NEGATIVE,_materialdialog.ACTION_NEUTRAL)) {
case 0:
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break;
default:
 break;
 }
;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("82818062",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Takes the code at the clicked position, lowercases it, logs it and saves it as "FL". This keeps
 * sourceLanguage in step with the from-spinner.
 */
public static String  _f_l_itemclick(int _position,Object _value) throws Exception{
try {
sourceLanguage = BA.ObjectToString(mostCurrent.languageCodes.Get(_position));
sourceLanguage = sourceLanguage.toLowerCase();
anywheresoftware.b4a.keywords.Common.LogImpl("81769479",sourceLanguage.toLowerCase(),0);
preferences.SaveString("FL",sourceLanguage.toLowerCase());
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("81769484",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs through the "globals" event before each activity_create and gives this instance new
 * wrappers. It also blanks both language codes, which _activity_create then reloads from the
 * preferences.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent.appCompat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._f_l = new de.amberhome.objects.appcompat.ACSpinnerWrapper();
mostCurrent._t_l = new de.amberhome.objects.appcompat.ACSpinnerWrapper();
mostCurrent._text = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._translator = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._resalt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.languageCodes = new anywheresoftware.b4a.objects.collections.List();
mostCurrent.languageNames = new anywheresoftware.b4a.objects.collections.List();
sourceLanguage = "";
targetLanguage = "";
mostCurrent._change = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent.translator = new smm.translate.translatewrapper();
mostCurrent.ocrScanner = new androidvisionocrWrapper();
mostCurrent._scanner = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent.dialogBuilder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent.dialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
mostCurrent.autofocusCheckBox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent.flashlightCheckBox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._copy = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._paste = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._share = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pan = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.shakeDetector = new com.datasteam.b4a.system.sensors.ShakeDetectorWrapper();
mostCurrent.tapTargetPrompt = new ir.brarero.materialtaptargetprompt.SMaterialTapTargetPrompt();
mostCurrent.preferenceManager = new de.amberhome.preferences.PreferenceManagerWrapper();
return "";
}
/**
 * The input is filled only when the clipboard reports text. Otherwise a snackbar says the
 * clipboard is empty and the input stays as it was.
 */
public static String  _paste_click() throws Exception{
ir.aghajari.animation.animation _anim = null;
de.amberhome.objects.SnackbarWrapper _ds = null;
try {
_anim = new ir.aghajari.animation.animation();
_anim.initialize(_anim.getAnimations().BounceIn());
_anim.duration((long) (300));
_anim.play((android.widget.ImageView)(mostCurrent._paste.getObject()));
if (BClipboard.hasText(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._text.setText(BA.ObjectToCharSequence(BClipboard.getText(mostCurrent.activityBA)));
 }else {
_ds = new de.amberhome.objects.SnackbarWrapper();
_ds.Initialize(mostCurrent.activityBA,"Ds",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence("Clipboard is empty"),de.amberhome.objects.SnackbarWrapper.DURATION_SHORT);
_ds.Show();
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("82490388",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, so every instance shares this database
 * and preferences object.
 */
public static String  _process_globals() throws Exception{
database = new anywheresoftware.b4a.sql.SQL();
preferences = new valvivik.sharedprefrences.AriaSharedPreferences();
return "";
}
/**
 * Only the positive button is acted on: it dismisses the dialog, sets both OCR options and starts
 * the reader. The neutral button matches case 1 and does nothing, as do unmatched actions.
 */
public static String  _scanner_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _materialdialog,String _action) throws Exception{
String _sel = "";
switch (BA.switchObjectToInt(_action,_materialdialog.ACTION_POSITIVE,_materialdialog.ACTION_NEUTRAL)) {
case 0:
_materialdialog.Dismiss();
_sel = "";
// Join the selected option names to check which ones are on
{
final int step8 = 1;
final int limit8 = (int) (_materialdialog.getSelectedIndices().getSize()-1);
for (int i = (int) (0); (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8); i = ((int)(0 + i + step8)) ) {
_sel = _sel+BA.ObjectToString(_materialdialog.getItems().Get((int) (BA.ObjectToNumber(_materialdialog.getSelectedIndices().Get(i)))));
 }
};
if (_sel.contains("Autofocus")) { 
mostCurrent.ocrScanner.setUseAutoFocus(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.ocrScanner.setUseAutoFocus(anywheresoftware.b4a.keywords.Common.False);
 };
if (_sel.contains("Flashlight")) { 
mostCurrent.ocrScanner.setUseFlash(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.ocrScanner.setUseFlash(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent.ocrScanner.StartOCRReader();
 break;
default:
 break;
}
;
return "";
}
/**
 * Builds a multi-choice dialog with two options. The "Scanner" prefix sends its button events to
 * _scanner_buttonpressed and its selection changes to _scanner_multichoiceitemselected.
 */
public static String  _scanner_click() throws Exception{
ir.aghajari.animation.animation _anim = null;
try {
_anim = new ir.aghajari.animation.animation();
_anim.initialize(_anim.getAnimations().BounceIn());
_anim.duration((long) (300));
_anim.play((android.widget.ImageView)(mostCurrent._scanner.getObject()));
mostCurrent.dialogBuilder.Initialize(mostCurrent.activityBA,"Scanner");
mostCurrent.dialogBuilder.Title(BA.ObjectToCharSequence("Text scanner"));
mostCurrent.dialogBuilder.Items((java.lang.CharSequence[])(new String[]{"Autofocus","Flashlight"}));
mostCurrent.dialogBuilder.PositiveText(BA.ObjectToCharSequence("Scan"));
// Index 0, Autofocus, starts out selected.
mostCurrent.dialogBuilder.ItemsCallbackMultiChoice(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (0)}));
// Makes the dialog report every selection change, so the handler below can accept or reject each
// one.
mostCurrent.dialogBuilder.AlwaysCallMultiChoiceCallback();
mostCurrent.dialogBuilder.Show();
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("82097170",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Returns whether the new selection is accepted. For example, unchecking Autofocus while it is the
 * only item checked leaves 0 indices, so false is returned and the change is rejected.
 */
public static boolean  _scanner_multichoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _materialdialog,anywheresoftware.b4a.objects.collections.List _itemsindices,anywheresoftware.b4a.objects.collections.List _itemsvalues) throws Exception{
boolean _allowed = true;
// At least one option must stay selected
if (_itemsindices.getSize() < 1) {
_allowed = false;
}
return _allowed;
}
/**
 * Builds one rich string whose {R}-marked part is coloured with the theme accent. It then gives
 * that string, at size 22, to each direct child of the group that is a TextView. Other child views
 * are skipped, and nested groups are not searched.
 */
public static String  _set_font(anywheresoftware.b4a.objects.PanelWrapper _viewgroup) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
int _row = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence("{R}ME {R}Translator"));
_rs.Color2(mostCurrent.appCompat.GetThemeAttribute(mostCurrent.activityBA,"colorAccent"),"{R}");
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Apply the colored title to every text view of the toolbar
{
final int step9 = 1;
final int limit9 = (int) (_viewgroup.getSize()-1);
for (_row = (int) (0); (step9 > 0 && _row <= limit9) || (step9 < 0 && _row >= limit9); _row = ((int)(0 + _row + step9)) ) {
// One view wrapper is reused for every child. A new label wrapper is made only for the TextView
// children.
_vw.setObject((android.view.View)(_viewgroup.Get(_row)));
if (_vw.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_vw.getObject()));
_lbl.setTextSize((float) (22));
_lbl.setText(BA.ObjectToCharSequence(_rs.getObject()));
 };
 }
};
return "";
}
/**
 * Shares the result label's text as plain text through the system chooser. The visible share
 * button is the only way in, and it is shown only after a non-empty result.
 */
public static String  _share_click() throws Exception{
ir.aghajari.animation.animation _anim1 = null;
anywheresoftware.b4a.objects.IntentWrapper _send = null;
try {
_anim1 = new ir.aghajari.animation.animation();
_anim1.initialize(_anim1.getAnimations().BounceIn());
_anim1.duration((long) (300));
_anim1.play((android.widget.ImageView)(mostCurrent._share.getObject()));
_send = new anywheresoftware.b4a.objects.IntentWrapper();
_send.Initialize(_send.ACTION_SEND,"");
_send.PutExtra("android.intent.extra.TEXT",(Object)(mostCurrent._resalt.getText()));
_send.SetType("text/plain");
_send.WrapAsIntentChooser("Share");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_send.getObject()));
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("82424850",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Takes both OCR options from the two checkboxes instead of the list dialog, starts the reader and
 * then dismisses the dialog field.
 */
public static String  _show_click() throws Exception{
try {
if (mostCurrent.flashlightCheckBox.getChecked()) { 
mostCurrent.ocrScanner.setUseFlash(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.ocrScanner.setUseFlash(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent.autofocusCheckBox.getChecked()) { 
mostCurrent.ocrScanner.setUseAutoFocus(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.ocrScanner.setUseAutoFocus(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent.ocrScanner.StartOCRReader();
mostCurrent.dialog.Dismiss();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("82293781",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The passed SQL object is changed in place, so the static database is the one opened. An existing
 * file is never copied over, which keeps stored rows. An already open connection is left as it is
 * when the screen is created again.
 */
public static String  _initdatabase(anywheresoftware.b4a.sql.SQL _db,String _database,boolean _readonly) throws Exception{
// Copy the bundled database from the assets on first use
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_database)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_database,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_database);
 };
if (!_db.IsInitialized()) { 
_db.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_database,_readonly);
 };
return "";
}
/**
 * Mirrors _f_l_itemclick for the to-spinner: the lowercased code at the clicked position goes into
 * targetLanguage and is saved as "SL".
 */
public static String  _t_l_itemclick(int _position,Object _value) throws Exception{
try {
targetLanguage = BA.ObjectToString(mostCurrent.languageCodes.Get(_position));
targetLanguage = targetLanguage.toLowerCase();
anywheresoftware.b4a.keywords.Common.LogImpl("81835015",targetLanguage.toLowerCase(),0);
preferences.SaveString("SL",targetLanguage.toLowerCase());
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("81835020",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * switchObjectToInt gives the position of the id in the list 1 to 6, so id 1 is case 0, Settings,
 * and id 6 is case 5, Exit. Ids outside that range do nothing.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
ir.b4a.hitexroid.hitex_intent.Hitex_Intent _in = null;
try {
switch (BA.switchObjectToInt(_item.getId(),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.settingsPage.getObject()));
 break;
case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.historyPage.getObject()));
 break;
case 2:
// Shares a fixed promotional text through a chooser built from the intent wrapper.
_in = new ir.b4a.hitexroid.hitex_intent.Hitex_Intent();
_in.Initialize2("android.intent.action.SEND");
_in.SetType("text/plain");
_in.getExtras();
_in.PutExtra("android.intent.extra.TEXT","ME Translator : \nhttps://play.google.com/store/apps/details?id=af.metranslator.mahdi.android");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.CreateChooser2((anywheresoftware.b4a.objects.IntentWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_in.getObject()))),BA.ObjectToCharSequence("Share")).getObject()));
 break;
case 3:
// Opens the app's store page with a VIEW intent.
_in = new ir.b4a.hitexroid.hitex_intent.Hitex_Intent();
_in.Initialize3("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=af.metranslator.mahdi.android");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 break;
case 4:
mostCurrent.dialogBuilder.Initialize(mostCurrent.activityBA,"About_Mess");
mostCurrent.dialogBuilder.Title(BA.ObjectToCharSequence("About"));
mostCurrent.dialogBuilder.Content(BA.ObjectToCharSequence("ME Translator"+anywheresoftware.b4a.keywords.Common.CRLF+"Developer: Alex Carter"));
mostCurrent.dialogBuilder.PositiveText(BA.ObjectToCharSequence("OK"));
mostCurrent.dialogBuilder.Show();
 break;
case 5:
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break;
default:
 break;
}
;
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("82687020",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs when the translator returns, and always hides the progress dialog first. An empty result
 * only hides copy and share, leaving the previous text in the label. A non-empty result is shown,
 * sized and saved to history.
 */
public static String  _trans_result(String _resulte) throws Exception{
anywheresoftware.b4a.objects.StringUtils _sutil = null;
int _height = 0;
String _date = "";
try {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_resulte.equals("")) { 
mostCurrent._share.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._copy.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._share.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._copy.setVisible(anywheresoftware.b4a.keywords.Common.True);
_sutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._resalt.setText(BA.ObjectToCharSequence(_resulte));
// The label height becomes the measured multiline text height plus 16 dip. The scroll content then
// ends 4 dip below the label.
_height = (int) (_sutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._resalt.getObject()),BA.ObjectToCharSequence(mostCurrent._resalt.getText())));
mostCurrent._resalt.setHeight(_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._sv.getPanel().setHeight(mostCurrent._resalt.getHeight()+mostCurrent._resalt.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The date is day/month/year from the current time, without zero padding.
_date = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Store the translation in the history table
database.ExecNonQuery2("INSERT INTO home(id,text,translation,f_language,s_language,date) VALUES (? , ?, ?, ?, ? , ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{anywheresoftware.b4a.keywords.Common.Null,(Object)(mostCurrent._text.getText()),(Object)(_resulte),mostCurrent.languageNames.Get(mostCurrent._f_l.getSelectedIndex()),mostCurrent.languageNames.Get(mostCurrent._t_l.getSelectedIndex()),(Object)(_date)}));
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("82031645",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Empty input only shows a snackbar. Otherwise the request is sent with the current codes and the
 * "Trans" prefix, which routes the answer to _trans_result. The progress dialog opened here is
 * closed there.
 */
public static String  _translator_click() throws Exception{
de.amberhome.objects.SnackbarWrapper _ds = null;
try {
if ((mostCurrent._text.getText()).equals("")) { 
_ds = new de.amberhome.objects.SnackbarWrapper();
_ds.Initialize(mostCurrent.activityBA,"Ds",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence("Please enter your text"),de.amberhome.objects.SnackbarWrapper.DURATION_SHORT);
_ds.Show();
 }else {
mostCurrent.translator.Initialize(processBA,"Trans");
mostCurrent.translator.GoogleTranslate(mostCurrent._text.getText(),sourceLanguage,targetLanguage);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."));
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("81966101",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Raises activity_createmenu with the menu wrapped for AppCompat. Returns true only when that
 * handler exists, and false otherwise.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    else
        return false;
}
}
