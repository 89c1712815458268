/*
 * Connects a RecyclerView to event subs in the B4A code: each adapter callback raises an event
 * named EventName plus a fixed suffix, with the list view's object as sender, and returns what the
 * handler supplies. The constructor reads ripple settings from a Map and checks once whether item
 * click and long-click subs exist. onCreateViewHolder lets the handler fill a new BALayout panel,
 * then wraps that panel in a MaterialRippleLayout built from the ripple fields. onBindViewHolder
 * raises the bind event and attaches click listeners. The item count comes only from Count, so
 * setUpdateCount must be called before the list is told that its data changed.
 */
package layout.b4a.view;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import com.balysv.materialripple.MaterialRippleLayout;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

@BA.ActivityObject
public class RecyclerRippleAdapter extends RecyclerView.Adapter<
        RecyclerRippleAdapter.ViewHolder>
        implements
        SectionTitleProvider,
        RecyclerViewFastScroller.BubbleTextGetter,
        FastScrollRecyclerView.SectionedAdapter

{
    private BA ba;
    private String EventName;
    /**
     * When this is non-null and Clickable is true, it becomes the panel's pressed-state background
     * and the ripple alpha is forced to zero.
     */
    private final Drawable ItemPressedBackground;
    private Hitex_LayoutView LV;
    private boolean Clickable;
    private boolean HasViewType, HasItemId;
    private int RoundedCorners;
    /**
     * These defaults reach the MaterialRippleLayout builder unless RippleOptions holds the
     * matching key; RoundedCorners defaults to 0.
     */
    private boolean Overlay = true, Hover = true, Persistent = false, DelayClick = true;
    private int Color = 0xff000000, Background = 0,
            Duration = 350, FadeDuration = 75, DiameterDp = 35;
    private float Alpha = 0.08f;
    /**
     * These are set only when Clickable is true and stay false otherwise, so no listeners are
     * attached.
     */
    private boolean hasClickEvent, hasLongClickEvemt;
    private int Count = 0;

    /**
     * This replaces the value getItemCount reports; the RecyclerView learns of the change only
     * through the usual notify calls.
     */
    public void setUpdateCount(final int i_UpdateCount) {
        this.Count = i_UpdateCount;
    }


    /**
     * Each RippleOptions value must already be the boxed type its cast unboxes, meaning a Float
     * for Alpha, a Boolean for the four flags and an Integer for the rest, or the cast throws
     * ClassCastException; absent keys keep the field defaults.
     */
    public RecyclerRippleAdapter(final Hitex_LayoutView lv, final BA ba,
                                 final String EventName, final int Count,
                                 final Drawable itemPressedBackground,
                                 final boolean Clickable, final Map RippleOptions,
                                 final boolean HasItemId, final boolean HasViewType) {
        this.Count = Count;
        this.ba = ba;
        this.ItemPressedBackground = itemPressedBackground;
        this.EventName = EventName;
        this.Clickable = Clickable;
        this.LV = lv;
        this.HasViewType = HasViewType;
        this.HasItemId = HasItemId;

        //region Ripple
        if (RippleOptions.ContainsKey("Alpha"))
            Alpha = (float) (RippleOptions.Get("Alpha"));
        if (RippleOptions.ContainsKey("Overlay"))
            Overlay = (boolean) (RippleOptions.Get("Overlay"));
        if (RippleOptions.ContainsKey("Hover"))
            Hover = (boolean) (RippleOptions.Get("Hover"));
        if (RippleOptions.ContainsKey("Persistent"))
            Persistent = (boolean) (RippleOptions.Get("Persistent"));
        if (RippleOptions.ContainsKey("DelayClick"))
            DelayClick = (boolean) (RippleOptions.Get("DelayClick"));
        if (RippleOptions.ContainsKey("Color"))
            Color = (int) (RippleOptions.Get("Color"));
        if (RippleOptions.ContainsKey("Background"))
            Background = (int) (RippleOptions.Get("Background"));
        if (RippleOptions.ContainsKey("Duration"))
            Duration = (int) (RippleOptions.Get("Duration"));
        if (RippleOptions.ContainsKey("FadeDuration"))
            FadeDuration = (int) (RippleOptions.Get("FadeDuration"));
        if (RippleOptions.ContainsKey("DiameterDp"))
            DiameterDp = (int) (RippleOptions.Get("DiameterDp"));
        if (RippleOptions.ContainsKey("RoundedCorners"))
            RoundedCorners = (int) (RippleOptions.Get("RoundedCorners"));
        //endregion

        if (Clickable == false)
            Alpha = 0.0f;
        else {
            // The subs are looked up once here, so onBindViewHolder attaches only the listeners
            // whose subs existed at construction.
            this.hasClickEvent = ba.subExists(EventName + "_itemclick");
            this.hasLongClickEvemt = ba.subExists(EventName + "_itemlongclick");
        }
    }


    /**
     * This reads the fields at call time, so the Alpha and DelayClick changes made in
     * onCreateViewHolder apply to the ripple built here.
     */
    @TargetApi(7)
    private ViewHolder newMaterialRippViewHolder(PanelWrapper p) {
        return new ViewHolder(MaterialRippleLayout.on(((ViewGroup) p.getObject()))
                .rippleOverlay(Overlay)
                .rippleAlpha(Alpha)
                .rippleColor(Color)
                .rippleHover(Hover)
                .rippleBackground(Background)
                .rippleDelayClick(DelayClick)
                .ripplePersistent(Persistent)
                .rippleRoundedCorners(RoundedCorners)
                .rippleDuration(Duration)
                .rippleFadeDuration(FadeDuration)
                .rippleDiameterDp(DiameterDp)
                .create());

    }

    @Override
    public RecyclerRippleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        Hi_PanelWrapper c = new Hi_PanelWrapper();
        c.setObject(new BALayout(parent.getContext()));
        // With a pressed background supplied, the ripple is made invisible and click delay is
        // turned off; these field changes persist for every later holder.
        if (Clickable && ItemPressedBackground != null) {
            Alpha = 0.0f;
            DelayClick = false;
        }
        // The handler gets the empty panel and the view type and must build the item layout into
        // it before the panel is wrapped.
        ba.raiseEvent(LV.getObject(), EventName + "_oncreateviewholder", c, viewType);
        return newMaterialRippViewHolder(c);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder is handed to LV before the bind event is raised, so it is already set while
        // the handler runs.
        LV.setViewHolder(holder);
        ba.raiseEvent(LV.getObject(), EventName + "_onbindviewholder", holder.Panel, position);
        // A panel the handler left at match-parent height gets 74dip, and the same width case
        // takes the list's width.
        if (holder.Panel.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT)
            holder.Panel.setHeight(Common.DipToCurrent(74));
        if (holder.Panel.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT)
            holder.Panel.setWidth(LV.getWidth());
        // The state list maps only state_pressed, so the drawable shows only while pressed; a new
        // one is built on every bind.
        if (Clickable && ItemPressedBackground != null) {
            Alpha = 0.0f;
            StateListDrawable lv_StateList = new StateListDrawable();
            lv_StateList.Initialize();
            lv_StateList.AddState(android.R.attr.state_pressed, ItemPressedBackground);
            holder.Panel.setBackground(lv_StateList.getObject());
        }
        // A non-clickable adapter switches the panel's clickability off instead of attaching
        // listeners.
        if (Clickable) {
            // Each bind replaces any earlier listener. getAdapterPosition is read at click time,
            // so the reported position is the holder's current one and not the bound one, mapped
            // through LV.DataPosition.
            if (hasClickEvent)
                holder.Panel.getObject().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ba.raiseEvent(LV.getObject(), EventName + "_itemclick",
                                holder.Panel, LV.DataPosition(holder.getAdapterPosition()));
                    }
                });
            if (hasLongClickEvemt)
                holder.Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ba.raiseEvent(LV.getObject(), EventName + "_itemlongclick",
                                holder.Panel, LV.DataPosition(holder.getAdapterPosition()));
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });

        } else
            holder.Panel.getObject().setClickable(false);

    }

    @Override
    public int getItemViewType(int position) {
        // The handler must return an Integer for the unboxing cast; without HasViewType every item
        // is type 0.
        return HasViewType ?
                (int) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemviewtype", false, position) :
                0;
    }

    @Override
    public long getItemId(int position) {
        // The handler's result must be a Long for this cast; without HasItemId every id is 0.
        return (HasItemId) ?
                (long) ba.raiseEvent2(LV.getObject(), true,
                        EventName + "_getitemid", false, position) : 0;
    }

    @Override
    public int getItemCount() {
        return Count;
    }

    @Override
    public String getSectionTitle(int position) {
        // Each of the three fast-scroll interfaces reads the same _getfastscrollsectiontitle
        // event; this one and getTextToShowInBubble raise it without checking that the sub exists.
        return (String) ba.raiseEvent2(LV.getObject(), true,
                EventName + "_getfastscrollsectiontitle", false, position);
    }

    @Override
    public String getTextToShowInBubble(int i) {
        return (String) ba.raiseEvent2(LV.getObject(), true,
                EventName + "_getfastscrollsectiontitle", false, i);
    }

    @NonNull
    @Override
    public String getSectionName(int i) {
        // This returns "" when no section-title sub exists, which keeps the result non-null as
        // @NonNull declares.
        return (ba.subExists(EventName + "_getfastscrollsectiontitle")) ?
                (String) ba.raiseEvent2(LV.getObject(), true,
                        EventName + "_getfastscrollsectiontitle", false, i) : "";
    }

    /**
     * itemView is the MaterialRippleLayout from create(), and Panel wraps its first child, the
     * BALayout the handler filled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        Hi_PanelWrapper Panel = new Hi_PanelWrapper();

        public ViewHolder(View itemView) {
            super(itemView);
            MaterialRippleLayout v = ((MaterialRippleLayout) itemView);
            Panel.setObject((ViewGroup) v.getChildAt(0));
        }
    }
}
