/*
 * Robolectric tests that drive Hitex_LayoutView end to end. Each test builds the view, either in
 * code through HitexModule.list or shown, or from a designer property map, and adds it to the 300
 * x 400 px host. The tests run layout with settle and then check the layout manager, row geometry
 * and the strings that HitexModule's subs append to the shared log. Because lv, log, count, swipe
 * and items are static fields in HitexModule, every test depends on setUp resetting them first. A
 * test that changes count or items must notify the view before the rows change.
 */
package wir.hitex.recycler;

import static org.junit.Assert.*;
import static wir.hitex.recycler.HitexModule.*;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.balysv.materialripple.MaterialRippleLayout;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HitexLayoutViewTest {

    @Before
    public void setUp() {
        // Resets the shared static state and supplies 20 items, so that no test sees rows, log
        // entries or a swipe setting left over from another test.
        start(20);
    }

    @Test
    public void fromCodeAsListGridStaggeredAndHorizontal() {
        shown(r -> r.getListView());
        // Rows are 74 px high in a 400 px list, so rows 0 to 5 fit on screen (row 5 starts at 370
        // px). Row 19 lies far below and must never have been bound.
        assertTrue(log.contains("bind:0") && log.contains("bind:5") && !log.contains("bind:19"));
        // 74 is exactly one row's height, which shows that a plain list adds no spacing or
        // decoration between rows.
        assertEquals(74, row(1).getTop());
        assertEquals("Item 1", text(row(1)));
        shown(r -> r.GridView(2));
        // With two spans, the 300 px width gives 150 px columns, so item 1 sits beside item 0 in
        // the first row instead of below it.
        assertEquals(150, row(1).getLeft());
        assertEquals(0, row(1).getTop());
        shown(r -> r.StaggeredGridView(2).GapStrategy(0));
        // GapStrategy(0) is expected to reach the manager as GAP_HANDLING_NONE.
        assertEquals(StaggeredGridLayoutManager.GAP_HANDLING_NONE, ((StaggeredGridLayoutManager) rv().getLayoutManager()).getGapStrategy());
        assertEquals(150, row(1).getLeft());
        shown(r -> r.getListView().getHorizontal());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) rv().getLayoutManager()).getOrientation());
        // In a horizontal list the first row begins at the left edge, and the following rows
        // continue along x instead of y.
        assertEquals(0, row(0).getLeft());
    }

    @Test
    public void fromLayoutThroughDesignerCreateView() {
        // The two arrays run in parallel: designer type types[i] must produce a manager whose
        // support-library class is managers[i].
        String[] types = {"ListView", "GridView", "StaggeredGridView"};
        Class<?>[] managers = {LinearLayoutManager.class, GridLayoutManager.class, StaggeredGridLayoutManager.class};
        for (int i = 0; i < 3; i++) {
            // Each pass adds a fresh base panel after the views of the earlier passes, so this
            // base becomes child i of root.
            PanelWrapper base = new PanelWrapper();
            base.Initialize(ba, "");
            add(base.getObject());
            Map props = new Map();
            props.Initialize();
            // The map holds the designer's custom properties. With FastScrollEnabled true and
            // SpacingItemDecorationEnabled true, the asserts below expect a visible FastScroller
            // and exactly one item decoration.
            Object[] kv = {"Refresh", false, "RecyclerType", types[i], "Orientation", "Vertical", "Header", false, "Footer", false,
                    "HeaderHeight", 0, "FooterHeight", 0, "SpanCount", 3, "ReverseLayout", false, "StackFromEnd", false,
                    "FastScrollerType", "Fast Scroller 2", "FastScrollEnabled", true, "FastScrollBubbleColor", -65536,
                    "FastScrollBubbleHandlerColor", -16776961, "FastScrollBubbleTextColor", -1, "FastScrollBubbleTextSize", 14.0f,
                    "SmoothScrollSpeedFactor", 1.0f, "SpacingItemDecorationEnabled", true, "SpacingItemDecorationSize", 6,
                    "SpacingItemDecorationIncludeEdge", false, "RTL", false};
            // Keys sit at even indices and their values at the following odd ones, so kv must keep
            // an even length.
            for (int k = 0; k < kv.length; k += 2)
                props.Put(kv[k], kv[k + 1]);
            lv = new Hitex_LayoutView();
            // The event name LV makes the view's events call the _lv_ subs in HitexModule.
            lv._initialize(ba, null, "LV");
            lv.DesignerCreateView(base, label(""), props);
            // The designed view must take the base panel's slot at index i in root.
            assertSame(lv.getObject(), root.getChildAt(i));
            // Clearing the log here makes bind:2 prove a bind from this pass's Show rather than
            // from an earlier pass.
            log.clear();
            lv.Show();
            settle();
            assertEquals(managers[i], managerOf(rv()));
            assertTrue(log.contains("bind:2"));
            assertEquals(View.VISIBLE, find(lv.getObject(), FastScroller.class).getVisibility());
            assertEquals(1, rv().getItemDecorationCount());
        }
    }

    /**
     * Walks up from the manager's actual class to the nearest class whose name starts with
     * android.support. A library subclass therefore still compares equal to the stock manager it
     * extends.
     */
    private static Class<?> managerOf(RecyclerView rv) {
        for (Class<?> c = rv.getLayoutManager().getClass(); ; c = c.getSuperclass())
            if (c.getName().startsWith("android.support"))
                return c;
    }

    @Test
    public void itemClickAndLongClickGiveThePosition() {
        shown(r -> r.getListView());
        // The click and long-click subs must receive each row's adapter position, 2 and 3.
        row(2).performClick();
        row(3).performLongClick();
        assertTrue(log.contains("click:2") && log.contains("long:3"));
    }

    @Test
    public void cardRippleAndSwipeItems() {
        // list returns after Build but before Show, so card options set here must apply when Show
        // creates the rows.
        list(r -> r.getListView()).CardView().setRadius(5f);
        lv.Show();
        settle();
        assertEquals(5f, ((CardView) row(1)).getRadius(), 0);
        // GetParentByPosition must return the panel that holds the row's label even when a
        // CardView wraps it. This is why text reads the label as child 0.
        assertEquals("Item 1", text(lv.GetParentByPosition(1).getObject()));
        lv.GetParentByPosition(1).getObject().performClick();
        // Each list call creates a new lv, so the Ripple options below start fresh and do not
        // carry over the earlier card radius.
        list(r -> r.getListView()).Ripple().setColor(0xffff0000);
        lv.Show();
        settle();
        assertTrue(row(0) instanceof MaterialRippleLayout);
        lv.GetParentByPosition(0).getObject().performClick();
        list(r -> r.getListView()).Ripple();
        lv.CardView();
        // With card, ripple and a pressed background together, the tests expect the card to wrap
        // the ripple, and the content panel to carry the pressed state as a StateListDrawable.
        lv.setItemPressedBackground(new ColorDrawable(0xff00ff00));
        lv.Show();
        settle();
        assertTrue(((CardView) row(2)).getChildAt(0) instanceof MaterialRippleLayout);
        assertTrue(lv.GetParentByPosition(2).getObject().getBackground() instanceof StateListDrawable);
        assertEquals("Item 2", text(lv.GetParentByPosition(2).getObject()));
        assertTrue(log.contains("click:1") && log.contains("click:0"));

        // swipe must be set before Show, because _lv_oncreateviewholder reads it only when it
        // creates view holders.
        swipe = true;
        list(r -> r.getListView()).Swipeable();
        lv.Show();
        settle();
        lv.SwipeOpen(1);
        settle();
        // Opening scrolls the row sideways by the 80 px width of the back panel that
        // _lv_oncreateviewholder builds.
        assertEquals(80, row(1).getScrollX());
        // The list is narrower than the activity; its open row shows the back panel's 80 px at its end.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            row(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 230, 30, 0));
        settle();
        // The back-panel click sub receives child index 0 (the Delete label) and position 1.
        assertTrue(log.contains("back:0,1"));
        // The assert follows with no settle, so closing with false must reset scrollX at once.
        lv.SwipeClose(1, false);
        assertEquals(0, row(1).getScrollX());
    }

    @Test
    public void headerAndFooter() throws Exception {
        // Header 50 and Footer 30 add two rows around the 20 items, which is where the count of 22
        // below comes from.
        list(r -> r.getListView().Header(50).Footer(30));
        lv.getHeaderPanel().AddView(label("H").getObject(), 0, 0, 100, 50);
        lv.Show();
        settle();
        assertEquals(22, rv().getAdapter().getItemCount());
        assertSame(lv.getHeaderPanel().getObject(), rv().getChildAt(0));
        // The first item row starts at 50 px, just below the 50 px header.
        assertEquals(50, row(1).getTop());
        assertEquals("Item 0", text(row(1)));
        // The header takes list row 0, so the row bound as 2 is row 3: events and lookups use 2.
        row(3).performClick();
        row(3).performLongClick();
        assertTrue(log.contains("click:2") && log.contains("long:2"));
        assertEquals("Item 2", text(lv.GetParentByPosition(2).getObject()));
        // Rows now take their text from items, and ItemTouchOnMove ties drags to that list.
        items = items(20);
        lv.ItemTouchOnMove(items);
        // Adapter positions 1 and 2 are items 0 and 1 because of the header, so moving one onto
        // the other swaps i0 and i1.
        drag(1, 2);
        assertEquals("[i1, i0, i2]", items.getObject().subList(0, 3).toString());
        lv.HeaderRemoveView();
        lv.FooterRemoveView();
        // Removing both the header and the footer brings the adapter count back to the 20 items.
        assertEquals(20, rv().getAdapter().getItemCount());
    }

    @Test
    public void fastScrollers() {
        // Types 1 and 2 add a FastScroller view over the list. Type 3 is checked separately after
        // the loop because it replaces the RecyclerView itself.
        for (int type = 1; type <= 2; type++) {
            final int t = type;
            list(r -> r.FastScrollerType(t)).FastScroller().setBubbleColor(0xffff0000);
            lv.Show();
            settle();
            FastScroller s = find(lv.getObject(), FastScroller.class);
            assertEquals(View.VISIBLE, s.getVisibility());
            if (t == 1)
                assertTrue(((ViewGroup.MarginLayoutParams) s.getLayoutParams()).leftMargin > 0);
            // A press at the scroller's bottom edge jumps to the last item. The bubble then shows
            // _lv_getfastscrollsectiontitle(19), and position 19 is the last one visible.
            s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, s.getHeight() - 1, 0));
            settle();
            TextView bubble = (TextView) s.getChildAt(0);
            assertEquals("S19", bubble.getText().toString());
            // The color given to setBubbleColor must reach the bubble's GradientDrawable
            // background.
            assertEquals(0xffff0000, ((GradientDrawable) bubble.getBackground()).getColor().getDefaultColor());
            assertEquals(19, lv.GetVisibleItemPosition(false, false));
        }
        list(r -> r.FastScrollerType(3)).FastScroller().setTrackColor(0xff00ff00);
        lv.Show();
        settle();
        assertTrue(rv() instanceof FastScrollRecyclerView);
        // With type 3 the adapter answers section names itself, returning "S" + position through
        // the module sub.
        assertEquals("S3", ((FastScrollRecyclerView.SectionedAdapter) rv().getAdapter()).getSectionName(3));
    }

    @Test
    public void refreshLayoutRaisesOnRefresh() throws Exception {
        // getRefreshLayout must wrap the list in a SwipyRefreshLayout, which getRefParent returns.
        shown(r -> r.getListView().getRefreshLayout());
        Hitex_RefreshLayout ref = new Hitex_RefreshLayout();
        ref.Initialize(ba, lv, "Ref");
        ref.setDirection(ref.DIRECTION_BOTH);
        assertEquals(ref.DIRECTION_BOTH, ref.getDirection());
        SwipyRefreshLayout layout = lv.getRefParent();
        // The listener is found by its type among the declared fields and called directly, in
        // place of a pull gesture.
        for (Field f : SwipyRefreshLayout.class.getDeclaredFields())
            if (f.getType() == SwipyRefreshLayout.OnRefreshListener.class) {
                f.setAccessible(true);
                ((SwipyRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        // A TOP refresh must reach _ref_onrefresh with the value 2.
        assertTrue(log.contains("refresh:2"));
    }

    /**
     * Builds a B4A List of the strings "i0" to "i" + (n - 1), which bind shows when
     * HitexModule.items holds it.
     */
    private static List items(int n) {
        List items = new List();
        items.Initialize();
        for (int i = 0; i < n; i++)
            items.Add("i" + i);
        return items;
    }

    /** What the drag helper reports when the row at list position from is dragged over the one at to. */
    private static void drag(int from, int to) throws Exception {
        // ItemTouchHelper adds itself as an item decoration when attached, so decoration 0 is
        // taken to be the helper. Its mCallback field is the callback the view installed. Calling
        // onMove directly skips touch handling.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback cb = (ItemTouchHelper.Callback) f.get(rv().getItemDecorationAt(0));
        cb.onMove(rv(), rv().findViewHolderForAdapterPosition(from), rv().findViewHolderForAdapterPosition(to));
        settle();
    }

    /**
     * Scrolls to the top and checks that the first six rows show items in list order. This proves
     * the data and the views agree.
     */
    private static void assertRowsShowItems() {
        lv.ScrollToPosition(0);
        settle();
        for (int i = 0; i < 6; i++)
            assertEquals(items.Get(i), text(row(i)));
    }

    @Test
    public void dragInAGridMovesTheItem() throws Exception {
        items = items(20);
        shown(r -> r.GridView(3));
        lv.ItemTouchOnMove(items);
        // In a three-column grid, moving position 0 onto 3 shifts i1 to i3 up one place and puts
        // i0 at index 3. This is a move, not a swap.
        drag(0, 3);
        assertEquals("[i1, i2, i3, i0]", items.getObject().subList(0, 4).toString());
        assertRowsShowItems();
        // A full rebind reads items again, so passing this check proves the list itself was
        // reordered and not only the views.
        lv.notifyDataSetChanged();
        settle();
        assertRowsShowItems();
    }

    @Test
    public void snapModeAlignsTheNearestItemToTheStart() {
        shown(r -> r.getListView());
        lv.StartSnapMode(Gravity.LEFT);
        // After a 50 px scroll, row 0 keeps 24 px on screen and row 1 starts 24 px down. Row 1 is
        // the nearer start, so the snap must bring it to 0.
        rv().smoothScrollBy(0, 50);
        settle();
        assertEquals(0, row(1).getTop());
    }

    @Test
    public void spacingAndDividerDecorations() {
        list(r -> r.getListView()).SpacingItemDecoration(10, true);
        lv.Show();
        settle();
        // Spacing 10 with edges puts 10 px before row 0 on the top and the left. Row 1 then starts
        // at 10 + 74 + 10 = 94.
        assertEquals(10, row(0).getTop());
        assertEquals(10, row(0).getLeft());
        assertEquals(94, row(1).getTop());
        list(r -> r.GridView(3)).SpacingItemDecoration(30, true);
        lv.Show();
        settle();
        // Three columns give 100 px cells, and with spacing 30 and edges, column 1 is expected to
        // start 20 px into its cell.
        assertEquals(100 + 20, row(1).getLeft());
        list(r -> r.getListView()).Divider();
        lv.Show();
        settle();
        // A divider must push row 1 below the plain 74 px row height.
        assertTrue(row(1).getTop() > 74);
    }

    @Test
    public void switchToChangesTheLayout() {
        shown(r -> r.getListView());
        // SwitchTo changes the layout of the list already shown. Three spans give 100 px columns.
        lv.SwitchTo().GridView(3);
        settle();
        assertEquals(3, ((GridLayoutManager) rv().getLayoutManager()).getSpanCount());
        assertEquals(100, row(1).getLeft());
        lv.SwitchTo().StaggeredGridView(2);
        settle();
        assertEquals(150, row(1).getLeft());
        lv.ScrollToPosition(10);
        settle();
        // Item 10 comes first in its span; the other span still shows part of item 8 above it.
        assertEquals(8, lv.GetVisibleItemPosition(true, false));
        // Of the two flags, the second one limits the answer to fully visible rows, which skips
        // the half-shown item 8.
        assertEquals(10, lv.GetVisibleItemPosition(true, true));
        assertEquals(19, lv.GetVisibleItemPosition(false, false));
        lv.SwitchTo().getListView();
        settle();
        assertEquals(74, row(1).getTop());
    }

    @Test
    public void emptyViewShowsOnlyWithoutItems() {
        // count is set before Show, so the first layout has no items and the empty view must show.
        count = 0;
        shown(r -> r.getListView());
        assertEquals(View.VISIBLE, lv.getEmptyView().getObject().getVisibility());
        count = 3;
        // getitemcount is read again on notify, so the new count of 3 hides the empty view and
        // binds rows.
        lv.notifyDataSetChanged();
        settle();
        assertEquals(View.GONE, lv.getEmptyView().getObject().getVisibility());
        assertTrue(log.contains("bind:2"));
    }

    @Test
    public void scrollEvents() {
        shown(r -> r.getListView());
        log.clear();
        rv().smoothScrollBy(0, 100);
        settle();
        // A smooth scroll must report state 2 (settling) and then 0 (idle), along with scroll
        // callbacks whose dx is 0.
        assertTrue(log.contains("state:2") && log.contains("state:0"));
        assertTrue(log.stream().anyMatch(s -> s.startsWith("scroll:0,")));
        assertEquals("Scrolled Downwards", lv.DetectScrollDirection(0, 5));
        assertEquals("Scrolled Upwards", lv.DetectScrollDirection(0, -5));
        // A negative dx decides the result even when dy is positive, so the horizontal check must
        // come before the vertical ones.
        assertEquals("Scrolled Left", lv.DetectScrollDirection(-3, 5));
        lv.ScrollToPosition(10);
        settle();
        assertEquals(10, lv.GetVisibleItemPosition(true, false));
    }

    @Test
    public void notifyCallsFollowTheCount() {
        // Three rows fit on screen, so the child count must equal the item count after each
        // notify.
        count = 3;
        shown(r -> r.getListView());
        log.clear();
        watchInserts(rv().getAdapter());
        count = 4;
        // count is raised first, and notifyItemAdded must announce an insert at count - 1 = 3 and
        // bind only that row.
        lv.notifyItemAdded();
        settle();
        assertTrue(log.contains("inserted:3") && log.contains("bind:3") && !log.contains("bind:0"));
        count = 3;
        lv.notifyItemRemoved(0);
        settle();
        assertEquals(3, rv().getChildCount());
        count = 5;
        // Inserting two rows at the front makes five children. Row 1 shows "Item 1" again because
        // bind takes its text from the position.
        lv.notifyItemRangeInserted(0, 2);
        settle();
        assertEquals(5, rv().getChildCount());
        assertEquals("Item 1", text(row(1)));
    }

    /**
     * Searches depth-first, starting with v itself, and returns the first view of the type, or
     * null when there is none.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v))
            return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null)
                    return t;
            }
        return null;
    }
}
