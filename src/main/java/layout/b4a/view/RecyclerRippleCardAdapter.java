/*
 * Works like the plain ripple adapter, raising EventName-prefixed events for creation, binding,
 * clicks, view types, ids and fast-scroll titles, but each item sits inside a CardView made by
 * MaterialRippleLayout.createCard. The constructor reads two Maps, one for ripple settings and one
 * for card settings, and fills any card value left at -1 with a dip-based default. The inner
 * ViewHolder applies those card settings when it is created. onBindViewHolder can also set margins
 * on the card once the handler has sized the panel. Count is the only source of the item count and
 * changes only through the constructor or setUpdateCount.
 */
package layout.b4a.view;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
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
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import com.balysv.materialripple.MaterialRippleLayout;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

@BA.ActivityObject
@TargetApi(7)
public class RecyclerRippleCardAdapter extends RecyclerView.Adapter<
        RecyclerRippleCardAdapter.ViewHolder>
        implements
        SectionTitleProvider,
        RecyclerViewFastScroller.BubbleTextGetter,
        FastScrollRecyclerView.SectionedAdapter
{
    private BA ba;
    private String EventName;
    private final Drawable ItemPressedBackground;
    private Hitex_LayoutView LV;
    private boolean Clickable;
    private boolean HasViewType, HasItemId;
    private int RoundedCorners;
    private boolean Overlay = true, Hover = true, Persistent = false, DelayClick = true;
    private int Color = 0xff000000, Background = 0,
            Duration = 350, FadeDuration = 75, DiameterDp = 35;
    private float Alpha = 0.08f;
    private boolean hasClickEvent, hasLongClickEvemt;

    /**
     * The constructor always overwrites this initial 2 with its Count argument.
     */
    private int Count = 2;
    /**
     * -1 means "not set"; the constructor replaces it with a default after reading
     * CardViewOptions.
     */
    private float Radius = -1, MaxElevation = -1, CardElevation = -1;
    private boolean UseCompatPadding, PreventCornerOverlap;
    /**
     * -1 also means "not set" here, and it becomes 0xfffafafa.
     */
    private int BackgroundColor = -1;
    private int[] Margins = new int[]{Common.DipToCurrent(5), Common.DipToCurrent(5),
            Common.DipToCurrent(5), Common.DipToCurrent(5)};
    /**
     * This becomes true only when CardViewOptions has a Margins key, and that also replaces the
     * Margins array.
     */
    private boolean HasMargins = false;

    /**
     * This replaces the count reported by getItemCount; the list still needs a notify call to see
     * the change.
     */
    public void setUpdateCount(final int i_UpdateCount) {
        this.Count = i_UpdateCount;
    }


    /**
     * CardViewOptions values must be Float for Radius and both elevations, Boolean for the two
     * flags, Integer for BackgroundColor and int[] for Margins; any other boxed type makes the
     * cast throw. RippleOptions follows the plain adapter's rules.
     */
    public RecyclerRippleCardAdapter(final Hitex_LayoutView lv, final BA ba,
                                     final String EventName,final int Count,
                                     final Drawable itemPressedBackground,
                                     final boolean Clickable, final Map RippleOptions,
                                     final Map CardViewOptions, final boolean HasItemId,
                                     final boolean HasViewType) {
        this.Count = Count;
        this.ba = ba;
        this.EventName = EventName;
        this.ItemPressedBackground = itemPressedBackground;
        this.LV = lv;
        this.Clickable = Clickable;
        this.HasViewType = HasViewType;
        this.HasItemId = HasItemId;
        //region Ripple Options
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
            // These sub checks run once, so bind attaches only the listeners whose subs existed at
            // this point.
            this.hasClickEvent = ba.subExists(EventName + "_itemclick");
            this.hasLongClickEvemt = ba.subExists(EventName + "_itemlongclick");
        }
        //region Card Options
        if (CardViewOptions.ContainsKey("Radius"))
            Radius = (float) (CardViewOptions.Get("Radius"));
        if (CardViewOptions.ContainsKey("MaxElevation"))
            MaxElevation = (float) (CardViewOptions.Get("MaxElevation"));
        if (CardViewOptions.ContainsKey("CardElevation"))
            CardElevation = (float) (CardViewOptions.Get("CardElevation"));
        if (CardViewOptions.ContainsKey("UseCompatPadding"))
            UseCompatPadding = (boolean) (CardViewOptions.Get("UseCompatPadding"));
        if (CardViewOptions.ContainsKey("PreventCornerOverlap"))
            PreventCornerOverlap = (boolean) (CardViewOptions.Get("PreventCornerOverlap"));
        if (CardViewOptions.ContainsKey("BackgroundColor"))
            BackgroundColor = (int) (CardViewOptions.Get("BackgroundColor"));
        if (CardViewOptions.ContainsKey("Margins")) {
            // The array needs at least four entries, used as left, top, right and bottom in
            // setMargins order.
            Margins = (int[]) (CardViewOptions.Get("Margins"));
            HasMargins = true;
        }
        //endregion

        //region Default Card Values

        if (Radius == -1)
            Radius = Common.DipToCurrent(10);

        // Any card value still -1, whether absent or passed as -1, gets a default: Radius becomes
        // 10dip, CardElevation 4dip, MaxElevation 8dip, and BackgroundColor 0xfffafafa as handled
        // below.
        if (CardElevation == -1)
            CardElevation = Common.DipToCurrent(4);

        if (MaxElevation == -1)
            MaxElevation = Common.DipToCurrent(8);

        if (BackgroundColor == -1)
            BackgroundColor = 0xfffafafa;
        //endregion


    }


    /**
     * createCard yields a CardView holding the ripple layout, and the ViewHolder constructor
     * depends on that nesting.
     */
    @TargetApi(7)
    private ViewHolder newMaterialRippViewHolder(final Hi_PanelWrapper p) {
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
                .createCard());

    }

    @Override
    public RecyclerRippleCardAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                               final int viewType) {
        Hi_PanelWrapper c = new Hi_PanelWrapper();
        c.setObject(new BALayout(parent.getContext()));
        // A pressed background zeroes the ripple alpha and turns off click delay for this holder
        // and every later one, because the fields stay changed.
        if (Clickable && ItemPressedBackground != null) {
            Alpha = 0.0f;
            DelayClick = false;
        }
        // The handler fills the empty panel for this view type before it is wrapped in the ripple
        // and the card.
        ba.raiseEvent(LV.getObject(), EventName + "_oncreateviewholder", c, viewType);
        return newMaterialRippViewHolder(c);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // LV gets the holder before the bind event fires.
        LV.setViewHolder(holder);
        ba.raiseEvent(LV.getObject(), EventName + "_onbindviewholder", holder.Panel, position);
        // This runs after the bind event so the card's FrameLayout params take the width and
        // height the handler gave the panel.
        if (HasMargins) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.Panel.getWidth(), holder.Panel.getHeight());
            params.setMargins(Margins[0],Margins[1],
                    Margins[2],Margins[3]);
            holder.cardView.setLayoutParams(params);
        }
        // The ripple alpha was already zeroed in onCreateViewHolder; here only the pressed-state
        // background is built, anew on each bind.
        if (Clickable && ItemPressedBackground != null) {
            StateListDrawable lv_StateList = new StateListDrawable();
            lv_StateList.Initialize();
            lv_StateList.AddState(android.R.attr.state_pressed, ItemPressedBackground);
            holder.Panel.setBackground(lv_StateList.getObject());
        }
        // When Clickable is false, the panel's clickability is switched off instead of attaching
        // listeners.
        if (Clickable) {
            // The listener is replaced on every bind, and the position is read at click time
            // through getAdapterPosition and mapped by LV.DataPosition.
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
                        // Consuming the long press stops an ordinary click from following it.
                        return true;
                    }
                });

        } else
            holder.Panel.getObject().setClickable(false);

    }

    @Override
    public int getItemViewType(int position) {
        // The handler must return an Integer; without HasViewType all items share type 0.
        return HasViewType ?
                (int) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemviewtype", false, position) :
                0;
    }

    @Override
    public long getItemId(int position) {
        // The handler must return a Long; without HasItemId each id is 0.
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
        // This and getTextToShowInBubble raise the section-title event without checking that its
        // sub exists.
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
        // Falls back to "" when the section-title sub is absent.
        return (ba.subExists(EventName + "_getfastscrollsectiontitle")) ?
                (String) ba.raiseEvent2(LV.getObject(), true,
                        EventName + "_getfastscrollsectiontitle", false, i) : "";
    }

    /**
     * This is an inner class so it can read the adapter's card fields, which means card settings
     * are fixed when each holder is created. The nesting is CardView, then MaterialRippleLayout,
     * then the handler's panel, which Panel wraps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        Hi_PanelWrapper Panel = new Hi_PanelWrapper();
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView;
            cardView.setCardBackgroundColor(BackgroundColor);
            cardView.setRadius(Radius);
            cardView.setCardElevation(CardElevation);
            cardView.setMaxCardElevation(MaxElevation);
            cardView.setUseCompatPadding(UseCompatPadding);
            cardView.setPreventCornerOverlap(PreventCornerOverlap);
            MaterialRippleLayout v = ((MaterialRippleLayout) cardView.getChildAt(0));
            Panel.setObject((ViewGroup) v.getChildAt(0));

        }
    }
}
