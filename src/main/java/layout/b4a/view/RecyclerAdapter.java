/*
 * Adapts a RecyclerView to B4A subs: the item count is held here, while row creation, binding,
 * view types, ids and fast-scroll titles are each answered by raising an event named after the
 * lower-cased EventName. Each row is a BALayout in a My_PanelWrapper held by ViewHolder. The count
 * changes only through setUpdateCount.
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
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

@BA.ActivityObject
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> implements SectionTitleProvider, RecyclerViewFastScroller.BubbleTextGetter, FastScrollRecyclerView.SectionedAdapter {
    private int Count;
    private BA ba;
    private Hitex_LayoutView LV;
    private String EventName;
    private final Drawable ItemPressedBackground;
    private boolean Clickable, HasItemId, HasViewType;
    private boolean hasClickEvent;
    private boolean hasLongClickEvemt;


    /**
     * The click subs are looked up once here, so they must exist when the adapter is built;
     * setHasStableIds must run before any observer registers.
     */
    public RecyclerAdapter(Hitex_LayoutView LV, final BA ba, final String EventName, int mCount, Drawable pressedBackground, boolean clickable, boolean HasItemId, boolean HasViewType) {
        Count = mCount;
        this.ba = ba;
        this.ItemPressedBackground = pressedBackground;
        this.EventName = EventName.toLowerCase(BA.cul);
        this.Clickable = clickable;
        this.LV = LV;
        this.HasViewType = HasViewType;
        this.HasItemId = HasItemId;
        setHasStableIds(HasItemId);
        this.hasClickEvent = ba.subExists(this.EventName + "_itemclick");
        this.hasLongClickEvemt = ba.subExists(this.EventName + "_itemlongclick");


    }

    public void setUpdateCount(int mCount) {
        Count = mCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        My_PanelWrapper Panel = new My_PanelWrapper();

        Panel.setObject(new BALayout(viewGroup.getContext()));

        // Each row starts at LV's left, top 0, LV's full width and 74 dip tall, e.g. 222 px at
        // density 3.
        Panel.getObject().setLayoutParams(new BALayout.LayoutParams(LV.getLeft(), 0, LV.getWidth(), Common.DipToCurrent(74)));

        // The sub gets the empty panel and viewType so it can load a layout for that type.
        ba.raiseEvent(LV.getObject(), EventName + "_oncreateviewholder", Panel, viewType);

        return new ViewHolder(Panel);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LV.setViewHolder(holder);
        ba.raiseEvent(LV.getObject(), EventName + "_onbindviewholder", holder.Panel, position);


        // A new pressed-state drawable is built on each bind, and only the pressed state has a
        // drawable.
        if (Clickable && ItemPressedBackground != null) {
            StateListDrawable States = new StateListDrawable();
            States.Initialize();
            States.AddState(android.R.attr.state_pressed, ItemPressedBackground);
            holder.Panel.setBackground(States.getObject());
        }

        if (Clickable) {
            if (hasClickEvent) {
                holder.Panel.getObject().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens and mapped by
                        // LV.DataPosition before reaching the sub.
                        ba.raiseEvent(LV.getObject(), EventName + "_itemclick", holder.Panel, LV.DataPosition(holder.getAdapterPosition()));
                    }
                });
            }

            if (hasLongClickEvemt) {
                holder.Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ba.raiseEvent(LV.getObject(), EventName + "_itemlongclick", holder.Panel, LV.DataPosition(holder.getAdapterPosition()));
                        // Returning true consumes the long press so no normal click follows it.
                        return true;
                    }
                });
            }

        } else {
            holder.Panel.getObject().setClickable(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With view types on, the sub must return an Integer; otherwise every row gets the base
        // type 0.
        return (HasViewType) ? (Integer) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemviewtype", false, position)
                : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return Count;
    }


    @Override
    public long getItemId(int position) {
        // With stable ids the sub must return a Long; otherwise every id is 0.
        return (HasItemId) ? (Long) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemid", false, position)
                : 0;
    }

    @Override
    public String getSectionTitle(int position) {
        // Both fast-scroller title callbacks raise the same sub, without first checking that it
        // exists.
        return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position);

    }

    @Override
    public String getTextToShowInBubble(int pos) {
        return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, pos);

    }

    @NonNull
    @Override
    public String getSectionName(int i) {
        // Falls back to an empty string when no sub exists, as this method is declared non-null.
        String t = "";
        if (ba.subExists(EventName + "_getfastscrollsectiontitle")) {
            t = (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, i);
        }
        return t;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        My_PanelWrapper Panel = new My_PanelWrapper();

        public ViewHolder(My_PanelWrapper mPanel) {
            super(mPanel.getObject());
            this.Panel = mPanel;
        }

    }

}
