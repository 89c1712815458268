/*
 * Builds each expandable row in code and binds one ItemModel to it. RecyclerView reuses rows
 * across positions, so the open state is kept per item, not per row. onCreateViewHolder adds the
 * arrow, the title and the expandable layout in a fixed child order, and ViewHolder reads them
 * back by index. onBindViewHolder fills texts and colors and restores the open state, and
 * onViewRecycled saves that state before the row is reused. A title click toggles the description
 * and reports the current adapter position to the B4A module.
 */
package layout.b4a.view;

import android.animation.TimeInterpolator;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import wir.hitex.recycler.Hitex_ExpandableView;

/**
 * Rows of Hitex_ExpandableView: a RelativeLayout holding the arrow (child 0), the title (child 1)
 * and the ExpandableLinearLayout with the description (child 2). A click on the title toggles the
 * description and raises _ItemClick (Position As Int). Styles come from the view's Map.
 */
public class RecyclerExpandableAdapter extends RecyclerView.Adapter<RecyclerExpandableAdapter.ViewHolder> {
    private final BA ba;
    private final String EventName;
    private final Hitex_ExpandableView EV;
    private final List<ItemModel> data;
    /**
     * Style values read through style() must be boxed as the type their setter casts to, or row
     * creation throws ClassCastException: Integer for sizes, colors, gravities and Duration, Float
     * for text sizes, Typeface, and TimeInterpolator.
     */
    private final Map Style;
    /** Items whose description was open when their row was recycled. */
    private final Set<ItemModel> open = Collections.newSetFromMap(new IdentityHashMap<ItemModel, Boolean>());

    public RecyclerExpandableAdapter(BA ba, String EventName, Hitex_ExpandableView EV, List<ItemModel> data, Map Style) {
        this.ba = ba;
        this.EventName = EventName;
        this.EV = EV;
        this.data = data;
        this.Style = Style;
    }

    /**
     * Returns the map's value for key, or def when the key is absent. A key present with a null
     * value yields null, and the primitive casts below then throw NullPointerException.
     */
    private Object style(String key, Object def) {
        return Style.ContainsKey(key) ? Style.Get(key) : def;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout row = new RelativeLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView arrow = new TextView(parent.getContext()), title = new TextView(parent.getContext()), desc = new TextView(parent.getContext());
        ExpandableLinearLayout el = new ExpandableLinearLayout(parent.getContext());
        // The id is set before the arrow's rules read it, because the arrow is added first and
        // aligns its top and bottom to the title.
        title.setId(View.generateViewId());
        arrow.setText("\u25BC");
        arrow.setGravity(Gravity.CENTER);
        // The arrow column is 40 dp wide, pinned to the right edge and stretched to the title's
        // height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Common.DipToCurrent(40), ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_TOP, title.getId());
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, title.getId());
        // ViewHolder reads the children by index in the order arrow, title, expandable layout.
        // Adding them in another order breaks its casts.
        row.addView(arrow, lp);
        // Title height defaults to 48 dp; a TitleHeight value is passed on as pixels, exactly as
        // stored.
        row.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, (int) style("TitleHeight", Common.DipToCurrent(48)));
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp.addRule(RelativeLayout.BELOW, title.getId());
        row.addView(el, lp);
        el.addView(desc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.setGravity((int) style("TitleGravity", Gravity.CENTER_VERTICAL));
        title.setTextColor((int) style("TitleTextColor", 0xff000000));
        title.setTextSize((float) style("TitleTextSize", 16f));
        title.setTypeface((Typeface) style("TitleTypeface", Typeface.DEFAULT_BOLD));
        desc.setGravity((int) style("DescriptionGravity", Gravity.START));
        desc.setTextColor((int) style("DescriptionTextColor", 0xff000000));
        desc.setTextSize((float) style("DescriptionTextSize", 14f));
        desc.setTypeface((Typeface) style("DescriptionTypeface", Typeface.DEFAULT));
        // Animation length defaults to 300. Without an InterPolator entry, no interpolator is set
        // here.
        el.setDuration((int) style("Duration", 300));
        if (Style.ContainsKey("InterPolator"))
            el.setInterpolator((TimeInterpolator) Style.Get("InterPolator"));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is kept on the holder so onViewRecycled knows whose open state to save.
        holder.item = data.get(position);
        holder.title.setText(holder.item.Title);
        holder.title.setBackgroundColor(holder.item.TitleBackgroundColor);
        holder.desc.setText(holder.item.Description);
        holder.desc.setBackgroundColor(holder.item.DescriptionBackgroundColor);
        // Restores the state saved at recycling, so an item never recycled while open starts
        // collapsed.
        holder.el.setExpanded(open.contains(holder.item));
        // Each bind sets a new listener that replaces the previous one, so a reused row never
        // reports for its old item.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.el.toggle();
                // The position is read at click time, so it follows inserts and moves made since
                // binding. It is RecyclerView.NO_POSITION (-1) if the item was removed and layout
                // has not caught up. The event is raised only when the module defines the sub.
                if (ba.subExists(EventName + "_itemclick"))
                    ba.raiseEvent(EV.getObject(), EventName + "_itemclick", holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Saves or clears the state against the item by identity. ItemModels equal by equals()
        // keep separate states, while one instance listed twice shares a single entry.
        if (holder.el.isExpanded())
            open.add(holder.item);
        else
            open.remove(holder.item);
    }

    @Override
    public int getItemCount() {
        // The list is held as passed, not copied, so changes made to it elsewhere need a notify
        // call before RecyclerView sees them.
        return data.size();
    }

    /**
     * Holds the row's views, found by child index in the order onCreateViewHolder adds them, plus
     * the item bound last.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, desc;
        final ExpandableLinearLayout el;
        ItemModel item;

        ViewHolder(final RelativeLayout row) {
            super(row);
            title = (TextView) row.getChildAt(1);
            el = (ExpandableLinearLayout) row.getChildAt(2);
            desc = (TextView) el.getChildAt(0);
            // The arrow turns while the description is open.
            el.setListener(new Runnable() {
                @Override
                public void run() {
                    row.getChildAt(0).setRotation(el.isExpanded() ? 180 : 0);
                }
            });
        }
    }
}
