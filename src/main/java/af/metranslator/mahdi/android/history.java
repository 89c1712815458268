/*
 * Shows the saved translations from main.database in a recycler list. onCreate reuses or builds
 * the process BA, finishes a stale earlier instance, and defers setup until the root layout has a
 * size. afterFirstLayout then builds the activity BA, runs globals, and raises activity_create and
 * activity_resume. _activity_create loads the layout and runs the query. The list takes its size
 * from _list_getitemcount and fills items through _list_oncreateviewholder and
 * _list_onbindviewholder, which all share the rows cursor held by mostCurrent.
 */
package af.metranslator.mahdi.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.materialdialogs.MaterialDialogsActivity;

import java.lang.ref.WeakReference;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * The History screen: every row of table home from main.database, newest first, in a
 * Hitex_LayoutView placed by the History layout.
 */
public class history extends MaterialDialogsActivity implements B4AActivity{
	public static history mostCurrent;
	/**
	 * Static, and reset in each onCreate, so a new instance's WaitForLayout runs its setup even if
	 * an earlier instance already finished one.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process, then cleared.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Set when an instance pauses without finishing. The next onCreate finishes that instance, so
     * only one History screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return history.class;
	}
public Common __c = null;
public Hitex_LayoutView _list = null;
public SQL.CursorWrapper rows = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "af.metranslator.mahdi.android", "af.metranslator.mahdi.android.history");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (history).");
				p.finish();
			}
		}
		// Marked paused until afterFirstLayout raises activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this returns true the layout wait is posted here. Otherwise the starter service
        // runs the waiting layouts after its Service_Create.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then fixes that size into the
	 * layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout == false && mostCurrent != null) {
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
        // Another instance may have become current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "af.metranslator.mahdi.android", "af.metranslator.mahdi.android.history");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view ids so the views of this new layout are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // Globals must exist before activity_create, which uses _list and rows.
        initializeGlobals();
        BA.LogInfo("** Activity (history) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may hand off to another instance; resume is skipped in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (history) Resume **");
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
        BA.LogInfo("** Activity (history) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared while paused so that delayed ResumeMessage or WaitForLayout runs do nothing.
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
        // A null activityBA means the first layout has not finished. afterFirstLayout raises
        // resume itself, so no message is posted here.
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
			// Runs only if the instance that posted the message is still the current one.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (history) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * The rows are read once per create, newest first, and the list shows one item per row.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded before Show is called on the list it places.
mostCurrent._activity.LoadLayout("History",mostCurrent.activityBA);
// Positions follow this order: position 0 is the row with the highest id. The five columns are
// read by name when an item is bound.
mostCurrent.rows = (SQL.CursorWrapper)(main.database.ExecQuery("SELECT text, translation, f_language, s_language, date FROM home ORDER BY id DESC"));
mostCurrent._list.Show();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._list = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent.rows = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * The cursor's row count is the item count, so an empty table gives an empty list.
 */
public static int  _list_getitemcount() throws Exception{
return mostCurrent.rows.getRowCount();
}
/**
 * Each item holds two labels: the text with its translation, then the two language names and the
 * date.
 */
public static String  _list_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
LabelWrapper _texts = null;
LabelWrapper _info = null;
_texts = new LabelWrapper();
_texts.Initialize(mostCurrent.activityBA,"");
_texts.setTextColor(((int)0xff212121));
// The text label sits at 8dip from the left and 4dip from the top. Its width is the parent width
// minus 16dip, which leaves 8dip on each side, and its height is 44dip.
_parent.AddView((android.view.View)(_texts.getObject()),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (4)),(int) (_parent.getWidth()-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (44)));
_info = new LabelWrapper();
_info.Initialize(mostCurrent.activityBA,"");
_info.setTextColor(((int)0xff757575));
_info.setTextSize((float) (12));
// The info label starts at 50dip, which leaves a 2dip gap below the text label's bottom edge at 4
// + 44 = 48dip.
_parent.AddView((android.view.View)(_info.getObject()),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (50)),(int) (_parent.getWidth()-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (20)));
return "";
}
public static String  _list_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _position) throws Exception{
LabelWrapper _texts = null;
LabelWrapper _info = null;
// Moves the shared cursor to this item's row before any value is read.
mostCurrent.rows.setPosition(_position);
_texts = new LabelWrapper();
// Child 0 is the text label and child 1 the info label, in the order oncreateviewholder added
// them. Changing that order breaks this lookup.
_texts.setObject((android.widget.TextView)(_parent.GetView((int) (0)).getObject()));
_texts.setText(BA.ObjectToCharSequence(mostCurrent.rows.GetString("text")+Common.CRLF+mostCurrent.rows.GetString("translation")));
_info = new LabelWrapper();
_info.setObject((android.widget.TextView)(_parent.GetView((int) (1)).getObject()));
// For f_language A, s_language B and date d, the line reads "A> B   d".
_info.setText(BA.ObjectToCharSequence(mostCurrent.rows.GetString("f_language")+"> "+mostCurrent.rows.GetString("s_language")+"   "+mostCurrent.rows.GetString("date")));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
