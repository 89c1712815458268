/*
 * Builds each RecyclerView row as a SwipeMenuLayout holding a front panel (CreatePanel) and a back
 * panel (BackPanel), and hands row content, view types, item ids and fast-scroll section titles to
 * B4A event subs whose names are the lowercased EventName plus a suffix. onCreateViewHolder builds
 * the two panels and raises _oncreateviewholder with the front panel. onBindViewHolder raises
 * _onbindviewholder and then wires click listeners on the front panel and on every child of the
 * back panel. Positions reported by click events are passed through LV.DataPosition. Swipe
 * behaviour is read from SwipeMap on every row creation.
 */
package layout.b4a.view;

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

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

@BA.ActivityObject
public class RecyclerSwipeAdapter extends RecyclerView.Adapter<RecyclerSwipeAdapter.ViewHolder> implements SectionTitleProvider, RecyclerViewFastScroller.BubbleTextGetter, FastScrollRecyclerView.SectionedAdapter {
    private BA ba;
    /**
     * Returned as-is by getItemCount and not derived from any data, so it changes only through the
     * constructor or setUpdateCount.
     */
    private int Count;
    private Map SwipeMap;
    /**
     * Used only when Clickable is true; null means no pressed-state background is applied.
     */
    private final Drawable ItemPressedBackground;
    private String EventName;
    private boolean Clickable;
    private Hitex_LayoutView LV;
    /**
     * When false, getItemViewType returns 0 without raising an event, and HasItemId does the same
     * for getItemId.
     */
    private boolean HasViewType;
    private boolean HasItemId;

    public void setUpdateCount(int Count) {
        this.Count = Count;
    }

    public RecyclerSwipeAdapter(Hitex_LayoutView LV, BA ba, String EventName, int Count, Drawable ItemPressedBackground,
                                boolean Clickable, Map SwipeMap, boolean HasitemId, boolean HasViewType) {
        this.Count = Count;
        this.ba = ba;
        this.ItemPressedBackground = ItemPressedBackground;
        // Lowercased once here, so every event name built below, such as "list_itemclick" for
        // "List", is all lowercase.
        this.EventName = EventName.toLowerCase(ba.cul);
        this.Clickable = Clickable;
        this.LV = LV;
        this.SwipeMap = SwipeMap;
        this.HasViewType = HasViewType;
        this.HasItemId = HasitemId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        SwipeMenuLayout SwipeIitem = new SwipeMenuLayout(parent.getContext());
        // SwipeMap must hold Boolean values under "SwipeEnable", "LeftSwipe" and "Ios"; a missing
        // key or a non-Boolean value makes the cast or the unboxing throw.
        SwipeIitem.setSwipeEnable((Boolean) SwipeMap.Get("SwipeEnable"));
        SwipeIitem.setLeftSwipe((Boolean) SwipeMap.Get("LeftSwipe"));
        SwipeIitem.setIos((Boolean) SwipeMap.Get("Ios"));
        PanelWrapper CreatePanel= new PanelWrapper();
        PanelWrapper BackPanel= new PanelWrapper();
        CreatePanel.Initialize(ba, "");
        BackPanel.Initialize(ba, "");
        // Add order matters: ViewHolder reads CreatePanel back as child 0 and BackPanel as child
        // 1.
        SwipeIitem.addView(CreatePanel.getObject(), LV.getWidth(), Common.DipToCurrent(74));
        SwipeIitem.addView(BackPanel.getObject());
        // Every row gets a fixed height of 74 dip, scaled by DipToCurrent, for example 148 px at
        // density 2.
        SwipeIitem.setLayoutParams(new BALayout.LayoutParams(LV.getLeft(), 0, LV.getWidth(), Common.DipToCurrent(74)));
        // The back panel is handed over before _oncreateviewholder is raised, so it is already set
        // while that handler runs.
        LV.setBackPanel(BackPanel);
        // viewType is the value from getItemViewType, which is 0 when HasViewType is false.
        ba.raiseEvent(LV.getObject(),EventName+"_oncreateviewholder", CreatePanel, viewType);
        return new ViewHolder(SwipeIitem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The holder is handed over before the bind event, so it is already set while
        // _onbindviewholder runs.
        LV.setViewHolder(holder);
        ba.raiseEvent(LV.getObject(),EventName+"_onbindviewholder", holder.CreatePanel, position);
        if(Clickable) {
            // A new pressed-only StateListDrawable is built on every bind, so each row gets its
            // own drawable.
            if (ItemPressedBackground != null) {
                anywheresoftware.b4a.objects.drawable.StateListDrawable stat = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
                stat.Initialize();
                stat.AddState(android.R.attr.state_pressed, ItemPressedBackground);
                holder.CreatePanel.setBackground(stat.getObject());
            }
        }
        // Runs after the bind handler, so the back panel takes whatever height the handler left on
        // the front panel.
        holder.BackPanel.setHeight(holder.CreatePanel.getHeight());
        // Listeners are set again on every bind and replace those left by an earlier binding of
        // this holder; finali copies the loop index because the anonymous class can only capture
        // an effectively final variable.
        for(int i = 0;i<holder.BackPanel.getNumberOfViews();i++) {
            final int finali = i;
            holder.BackPanel.getObject().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // The position is read at click time through getAdapterPosition, so it reflects
                // moves made since the bind.
                ba.raiseEvent(view, EventName+"_backpanelswipecontentclick",finali,LV.DataPosition(holder.getAdapterPosition()));
                }
            });
        }
        if(Clickable) {
        holder.CreatePanel.getObject().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ba.raiseEvent2(LV.getObject(), false, EventName + "_itemclick", false, holder.CreatePanel, LV.DataPosition(holder.getAdapterPosition()));
            }
        });
        // The long-click listener is attached only when the sub exists; returning true consumes
        // the long press, so no click event follows it.
        if (ba.subExists(EventName + "_itemlongclick")) {
            holder.CreatePanel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ba.raiseEvent(LV.getObject(), EventName+"_itemlongclick", holder.CreatePanel, LV.DataPosition(holder.getAdapterPosition()));
                    return true;
                }
            });
        } }else {holder.CreatePanel.getObject().setClickable(false); }
    }

    @Override
    public int getItemViewType(int position) {
        if(HasViewType) {
        // The sub must return an Integer, otherwise the cast to int throws.
        return (int)ba.raiseEvent2(LV.getObject(), true, EventName+"_getitemviewtype", false, position); }
        else {
            return 0; }
    }

    @Override
    public long getItemId(int position) {
        if(HasItemId) {
        // The sub must return a Long, otherwise the cast to long throws.
        return (long)ba.raiseEvent2(LV.getObject(), true, EventName+"_getitemid", false, position); }
        else { return 0;  }
    }

    @Override
    public int getItemCount() {
        return Count;
    }

    @Override
    public String getSectionTitle(int i) {
         // Unlike getSectionName, this raises the event without checking that the sub exists.
         return (String)ba.raiseEvent2(LV.getObject(), true, EventName+"_getfastscrollsectiontitle", false, i);
        }

    @Override
    public String getTextToShowInBubble(int i) {
        return (String)ba.raiseEvent2(LV.getObject(), true, EventName+"_getfastscrollsectiontitle", false, i);
    }

    @NonNull
    @Override
    public String getSectionName(int i) {
        // The check keeps the @NonNull promise by returning an empty string when no title sub is
        // defined.
        if(ba.subExists(EventName+"_getfastscrollsectiontitle")) {
           return (String)ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, i);
        }else { return "";}
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PanelWrapper CreatePanel = new PanelWrapper();
        PanelWrapper BackPanel = new PanelWrapper();
        SwipeMenuLayout SwipeIitem;
        public ViewHolder(SwipeMenuLayout itemView) {
            super(itemView);
            SwipeIitem = itemView;
            // Child 0 and child 1 rely on the order in which onCreateViewHolder adds the two
            // panels.
            CreatePanel.setObject((ViewGroup)itemView.getChildAt(0));
            BackPanel.setObject((ViewGroup)itemView.getChildAt(1));
        }
    }

    /**
     * Declares setBackPanel and setViewHolder with the same signatures as the calls this adapter
     * makes on LV.
     */
    public interface setOnBackPanelListenner {
        void setBackPanel(PanelWrapper p);
        void setViewHolder(RecyclerView.ViewHolder holder);
    }
}
