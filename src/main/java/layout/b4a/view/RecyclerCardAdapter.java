/*
 * Feeds a RecyclerView from a plain item count, with B4A subs named after EventName building and
 * filling each row. The constructor reads card style from the options map and checks once which
 * click subs exist. onCreateViewHolder wraps a new panel in a styled CardView and raises
 * _oncreateviewholder. onBindViewHolder records the holder on LV, raises _onbindviewholder, and
 * attaches click listeners. View types, item ids and fast-scroll titles come from optional subs,
 * and all three fast-scroll interfaces route to getSectionName.
 */
package layout.b4a.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Same event contract as RecyclerAdapter; each panel sits inside a CardView styled from
 * CardViewOptions (the keys of Hitex_CardInLayoutView).
 */
@BA.ActivityObject
public class RecyclerCardAdapter extends RecyclerView.Adapter<RecyclerCardAdapter.ViewHolder>
        implements SectionTitleProvider, RecyclerViewFastScroller.BubbleTextGetter, FastScrollRecyclerView.SectionedAdapter {
    private final BA ba;
    private final String EventName;
    private final Hitex_LayoutView LV;
    /**
     * The two click flags are checked once here; a sub added to ba later would not be seen.
     */
    private final boolean Clickable, HasItemId, HasViewType, hasClickEvent, hasLongClickEvent;
    /**
     * The list size as last set; it changes only through setUpdateCount.
     */
    private int Count;
    /**
     * Defaults are 10, 8 and 4 dip, converted to pixels when the adapter is built.
     */
    private float Radius = Common.DipToCurrent(10), MaxElevation = Common.DipToCurrent(8), CardElevation = Common.DipToCurrent(4);
    private boolean UseCompatPadding, PreventCornerOverlap;
    private int BackgroundColor = 0xfffafafa;
    private int[] Margins;

    public RecyclerCardAdapter(Hitex_LayoutView lv, BA ba, String EventName, int Count, boolean Clickable,
                               Map CardViewOptions, boolean HasItemId, boolean HasViewType) {
        this.LV = lv;
        this.ba = ba;
        this.EventName = EventName;
        this.Count = Count;
        this.Clickable = Clickable;
        this.HasItemId = HasItemId;
        this.HasViewType = HasViewType;
        // Stable ids follow HasItemId and are set here, before the adapter is attached to any
        // view.
        setHasStableIds(HasItemId);
        hasClickEvent = ba.subExists(EventName + "_itemclick");
        hasLongClickEvent = ba.subExists(EventName + "_itemlongclick");
        // Each key is optional, and a missing key keeps the default above. A stored value of
        // another type fails the cast here.
        if (CardViewOptions.ContainsKey("Radius"))
            Radius = (float) CardViewOptions.Get("Radius");
        if (CardViewOptions.ContainsKey("MaxElevation"))
            MaxElevation = (float) CardViewOptions.Get("MaxElevation");
        if (CardViewOptions.ContainsKey("CardElevation"))
            CardElevation = (float) CardViewOptions.Get("CardElevation");
        if (CardViewOptions.ContainsKey("UseCompatPadding"))
            UseCompatPadding = (boolean) CardViewOptions.Get("UseCompatPadding");
        if (CardViewOptions.ContainsKey("PreventCornerOverlap"))
            PreventCornerOverlap = (boolean) CardViewOptions.Get("PreventCornerOverlap");
        if (CardViewOptions.ContainsKey("BackgroundColor"))
            BackgroundColor = (int) CardViewOptions.Get("BackgroundColor");
        if (CardViewOptions.ContainsKey("Margins"))
            Margins = (int[]) CardViewOptions.Get("Margins");
    }

    /**
     * Changes only the count and does not notify the RecyclerView.
     */
    public void setUpdateCount(int Count) {
        this.Count = Count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Hi_PanelWrapper Panel = new Hi_PanelWrapper();
        Panel.setObject(new BALayout(parent.getContext()));
        CardView card = new CardView(parent.getContext());
        // The panel fills the card unless the create sub sizes it; the card wraps the panel.
        card.addView(Panel.getObject(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(74)));
        // MarginLayoutParams is used so that the optional Margins can be applied to the card.
        card.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.setCardBackgroundColor(BackgroundColor);
        card.setRadius(Radius);
        card.setCardElevation(CardElevation);
        card.setMaxCardElevation(MaxElevation);
        card.setUseCompatPadding(UseCompatPadding);
        card.setPreventCornerOverlap(PreventCornerOverlap);
        if (Margins != null)
            ((ViewGroup.MarginLayoutParams) card.getLayoutParams()).setMargins(Margins[0], Margins[1], Margins[2], Margins[3]);
        // Raised after styling, with the panel passed before the holder exists. The sub adds the
        // row's views to this panel.
        ba.raiseEvent(LV.getObject(), EventName + "_oncreateviewholder", Panel, viewType);
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Set before the bind event so that the sub can reach the holder being filled.
        LV.setViewHolder(holder);
        ba.raiseEvent(LV.getObject(), EventName + "_onbindviewholder", holder.Panel, position);
        View v = holder.Panel.getObject();
        // When not clickable, the panel is made non-clickable and no listeners are attached.
        if (!Clickable) {
            v.setClickable(false);
            return;
        }
        // Listeners are set again on every bind, replacing the previous ones. The position is read
        // at click time, so it stays correct after items move.
        if (hasClickEvent)
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ba.raiseEvent(LV.getObject(), EventName + "_itemclick", holder.Panel, LV.DataPosition(holder.getAdapterPosition()));
                }
            });
        if (hasLongClickEvent)
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ba.raiseEvent(LV.getObject(), EventName + "_itemlongclick", holder.Panel, LV.DataPosition(holder.getAdapterPosition()));
                    // Returning true consumes the long click, so no click event follows it.
                    return true;
                }
            });
    }

    @Override
    public int getItemViewType(int position) {
        // Without HasViewType every row is type 0. Otherwise the sub's return value is cast to
        // int, so it must return an int.
        return HasViewType ? (int) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemviewtype", false, position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0 when HasItemId is false, which is also when stable ids are off.
        return HasItemId ? (long) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemid", false, position) : 0;
    }

    @Override
    public int getItemCount() {
        return Count;
    }

    @Override
    public String getSectionTitle(int position) {
        return getSectionName(position);
    }

    @Override
    public String getTextToShowInBubble(int position) {
        return getSectionName(position);
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // The sub is checked on every call; when it is absent the bubble title is empty.
        return ba.subExists(EventName + "_getfastscrollsectiontitle") ?
                (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position) : "";
    }

    /** itemView is the card; the event-built panel is its only child. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Hi_PanelWrapper Panel = new Hi_PanelWrapper();

        ViewHolder(CardView card) {
            super(card);
            // Child 0 is the panel that onCreateViewHolder added to the card.
            Panel.setObject((ViewGroup) card.getChildAt(0));
        }
    }
}
