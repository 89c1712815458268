// Stand-in for songhang's header/footer SmartRecyclerAdapter: wraps an adapter and adds one header and one footer row.
package com.headerfooter.songhang.library;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The inner adapter's notifications are passed on, shifted past the header. Header and footer span
 * all columns of a grid; their rows are never recycled, since each panel can have one parent only.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SmartRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = Integer.MIN_VALUE, FOOTER = Integer.MIN_VALUE + 1;
    private final RecyclerView.Adapter inner;
    private View header, footer;
    private int headerHeight, footerHeight;

    public SmartRecyclerAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
            @Override public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + heads(), count); }
            @Override public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + heads(), count); }
            @Override public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + heads(), count); }
            @Override public void onItemRangeMoved(int from, int to, int count) { notifyItemMoved(from + heads(), to + heads()); }
        });
    }

    /** owner is the view the list belongs to; height is in pixels. */
    public void setHeaderView(PanelWrapper panel, Object owner, int height) {
        header = panel.getObject();
        headerHeight = height;
    }

    public void setFooterView(PanelWrapper panel, Object owner, int height) {
        footer = panel.getObject();
        footerHeight = height;
    }

    public void removeHeaderView() {
        if (header != null) {
            header = null;
            notifyItemRemoved(0);
        }
    }

    public void removeFooterView() {
        if (footer != null) {
            footer = null;
            notifyItemRemoved(heads() + inner.getItemCount());
        }
    }

    public int heads() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return heads() + inner.getItemCount() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0)
            return HEADER;
        if (footer != null && position == getItemCount() - 1)
            return FOOTER;
        return inner.getItemViewType(position - heads());
    }

    @Override
    public long getItemId(int position) {
        int type = getItemViewType(position);
        return type == HEADER || type == FOOTER ? type : inner.getItemId(position - heads());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != HEADER && viewType != FOOTER)
            return inner.onCreateViewHolder(parent, viewType);
        View v = viewType == HEADER ? header : footer;
        if (v.getParent() != null)
            ((ViewGroup) v.getParent()).removeView(v);
        int h0 = viewType == HEADER ? headerHeight : footerHeight;
        if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h0);
            lp.setFullSpan(true);
            v.setLayoutParams(lp);
        } else
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h0));
        RecyclerView.ViewHolder h = new RecyclerView.ViewHolder(v) { };
        h.setIsRecyclable(false);
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != HEADER && holder.getItemViewType() != FOOTER)
            inner.onBindViewHolder(holder, position - heads());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != HEADER && holder.getItemViewType() != FOOTER)
            inner.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        if (rv.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER || type == FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
