/*
 * Acts as the B4A module for the tests. HitexModule is handed to the BA so that its public static
 * _event_sub methods answer the Hitex views' events, and most of those subs record each call in
 * log. start builds a new activity and host and resets the shared statics. list and shown build a
 * Hitex_LayoutView and place it in the host, and settle drains the main looper so that layout and
 * scrolling finish. count, swipe and items are read by the subs while they run, so tests change
 * them before notifying the view or creating rows.
 */
package wir.hitex.recycler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import ir.Type.Hitex_TypeRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** A B4A-style module for the tests: its subs answer the Hitex views' events and log them. */
public class HitexModule {
    /**
     * Every logging sub appends "name:args" here. Tests check for entries with contains, so start
     * must clear the list between tests.
     */
    static final List<String> log = new ArrayList<>();
    /**
     * _lv_getitemcount and _rvp_getitemcount return this value each time they are called, so a
     * change shows only after the view is notified.
     */
    static int count;
    static boolean swipe;
    /** When set, rows show these items rather than "Item " + position. */
    static anywheresoftware.b4a.objects.collections.List items;
    /**
     * The BA that routes the views' events to the subs of this class.
     */
    static BA ba;
    static BALayout root;
    /**
     * The view under test. Each list call replaces it, and the earlier view stays in root.
     */
    static Hitex_LayoutView lv;

    /** A fresh activity whose content is a 300 x 400 px host panel; subs come from this class. */
    static void start(int itemCount) {
        // setup() takes the activity through create, start and resume, so views attached to it can
        // lay out.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        root = new BALayout(act);
        act.setContentView(root);
        // The class name passed last is where this BA looks for subs.
        ba = new BA(act, root, null, "af.metranslator.mahdi.android", HitexModule.class.getName());
        ba.loadHtSubs(HitexModule.class);
        log.clear();
        count = itemCount;
        swipe = false;
        items = null;
    }

    static <T extends View> T add(T v) {
        // Every view is placed at 0,0 at the full 300 x 400 px, and earlier views stay in root.
        // Child indices therefore grow with each add.
        root.addView(v, new BALayout.LayoutParams(0, 0, 300, 400));
        return v;
    }

    /** Runs layout passes, animations and smooth scrolls to their end. */
    static void settle() {
        // Advances the main looper's clock by 30 s, which runs everything posted or delayed within
        // that window, including smooth scrolls and item animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /**
     * Lets a test choose the recycler type and options on the request before Build.
     */
    interface Opts {
        void set(Hitex_TypeRequest r);
    }

    /** LV.Initializer("LV") ... Build, then Activity.AddView(LV, 0, 0, 300, 400). */
    static Hitex_LayoutView list(Opts o) {
        lv = new Hitex_LayoutView();
        Hitex_TypeRequest r = lv.Initializer(ba, "LV");
        o.set(r);
        // Build runs before the view is added. Show is left to the caller, so options set on the
        // returned view still apply.
        r.Build();
        add(lv.getObject());
        return lv;
    }

    static Hitex_LayoutView shown(Opts o) {
        list(o).Show();
        settle();
        return lv;
    }

    static RecyclerView rv() {
        return lv.getMyRecyclerView();
    }

    static View row(int position) {
        // The position must already be laid out, because a position without a view holder gives
        // null here.
        return rv().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs the position that each insert notice names. */
    static void watchInserts(RecyclerView.Adapter<?> adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                log.add("inserted:" + positionStart);
            }
        });
    }

    static String text(View panel) {
        // Relies on each row panel holding its label as child 0, as _lv_oncreateviewholder adds
        // it.
        return ((TextView) ((ViewGroup) panel).getChildAt(0)).getText().toString();
    }

    static LabelWrapper label(String text) {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        l.setText(text);
        return l;
    }

    // ---- the module's subs ----
    public static int _lv_getitemcount() { return count; }

    public static void _lv_oncreateviewholder(PanelWrapper panel, int viewType) {
        // The 150 x 74 label and the 74 px height are where the tests' 74 px row steps come from.
        panel.AddView(label("").getObject(), 0, 0, 150, 74);
        panel.setHeight(74);
        if (swipe) {
            // The 80 px width of the back panel is the amount by which SwipeOpen is expected to
            // scroll a row.
            PanelWrapper back = lv.SwipeBackPanel();
            back.setWidth(80);
            back.AddView(label("Delete").getObject(), 0, 0, 80, 74);
        }
    }

    /**
     * Shows "Item " + position, or the entry of items at that position when items is set, so drag
     * tests can follow the moved data.
     */
    public static void _lv_onbindviewholder(PanelWrapper panel, int position) {
        log.add("bind:" + position);
        ((TextView) panel.getObject().getChildAt(0)).setText(items == null ? "Item " + position : (String) items.Get(position));
    }

    public static void _lv_itemclick(PanelWrapper panel, int position) { log.add("click:" + position); }
    public static void _lv_itemlongclick(PanelWrapper panel, int position) { log.add("long:" + position); }
    public static void _lv_backpanelswipecontentclick(int index, int position) { log.add("back:" + index + "," + position); }
    /**
     * The test expects the fast scroller bubble and the sectioned adapter to show this title.
     */
    public static String _lv_getfastscrollsectiontitle(int position) { return "S" + position; }
    public static void _lv_onscrolllistener(int dx, int dy) { log.add("scroll:" + dx + "," + dy); }
    public static void _lv_onscrollstatechanged(int state) { log.add("state:" + state); }
    public static void _ref_onrefresh(int direction) { log.add("refresh:" + direction); }
    public static void _ev_itemclick(int position) { log.add("ev:" + position); }
    public static void _card_click() { log.add("card"); }
    public static void _card_longclick() { log.add("cardlong"); }
    /**
     * The pager's subs share count with the list's, so one start value sizes both.
     */
    public static int _rvp_getitemcount() { return count; }
    public static void _rvp_oncreateviewholder(PanelWrapper panel, int viewType) { panel.AddView(label("").getObject(), 0, 0, 100, 40); }
    public static void _rvp_onbindviewholder(PanelWrapper panel, int position) { ((TextView) panel.getObject().getChildAt(0)).setText("Page " + position); }
    public static void _rvp_onpagechanged(int oldPosition, int newPosition) { log.add("page:" + oldPosition + "," + newPosition); }
    public static void _rvp_click(PanelWrapper panel, int position) { log.add("rvpclick:" + position); }
}
