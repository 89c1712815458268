/*
 * Robolectric tests for the smaller Hitex views: the card, the expandable list, the pager, the
 * utility methods and the item animator. Each test uses the same HitexModule host, and views
 * report through the Card, EV and RVP subs, whose log entries the tests read. The expandable view
 * test follows one item list through insert, move, remove and change, checking titles both before
 * and after a full rebind. The pager test checks that jumps, smooth moves and flings each log a
 * change from the old page to the new one.
 */
package wir.hitex.recycler;

import static org.junit.Assert.*;
import static wir.hitex.recycler.HitexModule.*;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HitexViewsTest {

    @Before
    public void setUp() {
        // Five items size the pager to pages 0 to 4.
        start(5);
    }

    @Test
    public void cardViewRaisesClickAndLongClick() {
        Hitex_CardView card = new Hitex_CardView();
        card.Initialize(ba, "Card");
        add(card.getObject());
        card.setRadius(7f);
        assertEquals(7f, card.getRadius(), 0);
        card.getPanel().getObject().performClick();
        card.getPanel().getObject().performLongClick();
        // start cleared the log, so these two entries come only from the clicks, in the order they
        // were made.
        assertEquals("[card, cardlong]", log.toString());
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        add(base.getObject());
        Hitex_CardView designed = new Hitex_CardView();
        designed._initialize(ba, null, "Card");
        // The card is child 0 and base child 1, so the designed card must take index 1. null label
        // and props must be accepted.
        designed.DesignerCreateView(base, null, null);
        assertSame(designed.getObject(), root.getChildAt(1));
    }

    private static String title(Hitex_ExpandableView ev, int position) {
        return ev.GetLabelTitle(position).getText();
    }

    @Test
    public void expandableView() {
        Hitex_ExpandableView ev = new Hitex_ExpandableView();
        ev.Initialize(ba, "EV");
        add(ev.getObject());
        for (int i = 0; i < 3; i++)
            ev.AddItem("T" + i, "D" + i, 0xffff0000, 0xff0000ff);
        ev.setTitleTextSize(18f);
        // The footer adds one adapter row, so the adapter count runs one above getItemCount.
        ev.FooterEnabled(40);
        ev.Show();
        settle();
        assertEquals("T1", title(ev, 1));
        assertEquals("D1", ev.GetLabelDescription(1).getText());
        assertEquals(0xffff0000, ((ColorDrawable) ev.GetLabelTitle(1).getObject().getBackground()).getColor());
        assertEquals(18f, ev.GetLabelTitle(1).getObject().getTextSize(), 0.1);
        assertFalse(ev.IsExpanded(0));
        ev.Expand(0);
        settle();
        assertTrue(ev.IsExpanded(0));
        assertTrue(ev.GetLabelDescription(0).getObject().getHeight() > 0);
        ev.Collapse(0);
        ev.GetLabelTitle(2).getObject().performClick();
        settle();
        // Clicking title 2 expands it, and 0 stays closed after Collapse. The click sub receives
        // the position, 2.
        assertFalse(ev.IsExpanded(0));
        assertTrue(ev.IsExpanded(2));
        assertTrue(log.contains("ev:2"));
        // Inserting at 1 gives T0, X, T1, T2.
        ev.AddItemAt("X", "Y", 0, 0, 1);
        settle();
        assertEquals("X", title(ev, 1));
        assertEquals("T1", title(ev, 2));
        // Moving index 0 to 3 turns T0, X, T1, T2 into X, T1, T2, T0.
        ev.MoveItemTo(0, 3);
        settle();
        // The loop runs the checks before and after a full rebind, so the stored list must match
        // what the rows show.
        for (int rebind = 0; rebind < 2; rebind++) {
            assertEquals("X", title(ev, 0));
            assertEquals("T0", title(ev, 3));
            ev.getObject().getAdapter().notifyDataSetChanged();
            settle();
        }
        // After removal the list is T1, T2, T0, and ChangeItemAt at index 2 replaces T0 with C.
        ev.RemoveItemAt(0);
        ev.ChangeItemAt("C", "D", 0, 0, 2);
        settle();
        assertEquals("T1", title(ev, 0));
        assertEquals("C", title(ev, 2));
        assertEquals(3, ev.getItemCount());
        // The 3 items plus the footer row make 4 adapter rows, and removing the footer leaves 3.
        assertEquals(4, ev.getObject().getAdapter().getItemCount());
        ev.FooterRemoveView();
        assertEquals(3, ev.getObject().getAdapter().getItemCount());
    }

    @Test
    public void recyclerViewPagerTurnsPages() {
        Hitex_RecyclerViewPager pager = new Hitex_RecyclerViewPager();
        pager.Initialize(ba, "RVP");
        add(pager.getObject());
        pager.Show();
        settle();
        // A jump without animation must still report the change from 0 to 2.
        pager.GotoPage(2, false);
        settle();
        assertEquals(2, pager.getCurrentPosition());
        pager.GotoPage(3, true);
        settle();
        // After the smooth move settles, page 3 must sit flush at the left edge.
        assertEquals(0, pager.GetParentByPosition(3).getObject().getLeft());
        // A 100 px drag is only a third of a page, yet the pager is expected to settle on the next
        // page, 4.
        pager.getObject().smoothScrollBy(100, 0);
        settle();
        assertEquals(4, pager.getCurrentPosition());
        assertEquals("[page:0,2, page:2,3, page:3,4]", log.toString());
        pager.GetParentByPosition(4).getObject().performClick();
        assertTrue(log.contains("rvpclick:4"));
        watchInserts(pager.getObject().getAdapter());
        // count rises first, so notifyItemAdded must announce an insert at count - 1 = 5, and the
        // new count must be read without a settle.
        count = 6;
        pager.notifyItemAdded();
        assertEquals(6, pager.getObject().getAdapter().getItemCount());
        assertTrue(log.contains("inserted:5"));
    }

    /**
     * FilterSearchList reads the field named "Name", so the field name and the string passed below
     * must match.
     */
    public static class Rec {
        public String Name;

        Rec(String name) {
            Name = name;
        }
    }

    @Test
    public void utilsAndItemAnimator() throws Exception {
        Hitex_Utils u = new Hitex_Utils();
        // 1536 / 1024 gives 1.5 KiB in binary mode, and 1500 / 1000 gives 1.5 kB in decimal mode.
        // 999 stays in bytes.
        assertEquals("1.5 KiB", u.LongConvertor(1536, false));
        assertEquals("1.5 kB", u.LongConvertor(1500, true));
        assertEquals("999 B", u.LongConvertor(999, true));
        assertEquals("\u06F1\u06F2\u06F3", u.EnToFa("123"));
        // FaToEn must undo EnToFa for the same three digits.
        assertEquals("123", u.FaToEn("\u06F1\u06F2\u06F3"));

        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        LabelWrapper plain = label("a"), tagged = label("b"), multi = label("one\ntwo\nthree");
        tagged.getObject().setTag("x");
        p.AddView(plain.getObject(), 0, 0, 100, 20);
        p.AddView(tagged.getObject(), 0, 0, 100, 20);
        p.AddView(multi.getObject(), 0, 0, 40, 20);
        assertSame(tagged.getObject(), u.GetViewByTag(p, "x").getObject());
        // The 40 px width and the two line breaks make the multi-line label wrap to at least three
        // lines, well over twice one line's height.
        assertTrue(u.GetTextHeight(multi) > 2 * u.GetTextHeight(plain));

        List l = new List();
        l.Initialize();
        for (String s : new String[]{"Apple", "banana", "apricot"})
            l.Add(new Rec(s));
        Hitex_Utils.Hi_SearchType f = u.FilterSearchList("Name", l);
        // "ap" matches "Apple" and "apricot", so StartsWith ignores case. Equals("apple") gives 0,
        // so Equals does not.
        assertEquals(2, f.StartsWith("ap").getSize());
        assertEquals(1, f.Contains("nan").getSize());
        assertEquals(1, f.EqualsIgnoreCase("APPLE").getSize());
        assertEquals(0, f.Equals("apple").getSize());
        // Only the sum of 2 is checked here, not how it splits between EndsWith and Matcher.
        assertEquals(2, f.EndsWith("a").getSize() + f.Matcher("ric").getSize());
        // An empty Contains pattern must keep all three records.
        assertEquals(3, f.Contains("").getSize());

        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
        // Scaling 800 x 600 to a width of 400 halves it, giving a height of 600 * 400 / 800 = 300.
        assertEquals(300, u.GetImageScaleHeight(bw, 400), 0.01);
        // The assets folder maps to an android_asset URL, while other folders are joined with a
        // slash.
        assertEquals("file:///android_asset/a.png", Hitex_Utils.getRealPath(File.getDirAssets(), "a.png"));
        assertEquals("/x/y", Hitex_Utils.getRealPath("/x", "y"));

        shown(r -> r.getListView());
        Hitex_ItemAnimator a = lv.getItemAnimator();
        a.setMoveDuration(900);
        a.setAddDuration(700);
        // The move duration set through getItemAnimator must show on the RecyclerView's own
        // animator.
        assertEquals(900, rv().getItemAnimator().getMoveDuration());
        assertEquals(700, lv.getItemAnimator().getAddDuration());
    }
}
