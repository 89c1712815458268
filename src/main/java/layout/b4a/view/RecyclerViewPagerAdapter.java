/*
 * Serves pages for a Hitex_RecyclerViewPager, each page being a BALayout wrapped in a PanelWrapper
 * that B4A event subs fill. onCreateViewHolder raises _oncreateviewholder with the empty panel;
 * onBindViewHolder hands the holder to RVP, raises _onbindviewholder, and then attaches click and
 * long-click listeners. The item count is stored and changes only through the constructor or
 * setUpdateCount.
 */
package layout.b4a.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import wir.hitex.recycler.Hitex_RecyclerViewPager;

public class RecyclerViewPagerAdapter extends RecyclerView.Adapter<RecyclerViewPagerAdapter.ViewHolder> {
    private int Count;
    private boolean hasClickEvent;
    private boolean hasLongClickEvemt;
    private BA ba;
    private String EventName;
    private Hitex_RecyclerViewPager RVP;
    private boolean HasViewType;

    public void setUpdateCount(int Count) {
        this.Count = Count;
    }

    public RecyclerViewPagerAdapter(Hitex_RecyclerViewPager RVP, BA ba, String EventName, int Count, boolean HasViewType) {
        this.Count = Count;
        this.ba = ba;
        this.EventName = EventName.toLowerCase(ba.cul);
        this.RVP = RVP;
        this.HasViewType = HasViewType;
        // Checked once here, so a _click or _longclick sub is only wired up if it exists when the
        // adapter is constructed.
        hasClickEvent = ba.subExists(this.EventName+"_click");
        hasLongClickEvemt = ba.subExists(this.EventName+"_longclick");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        PanelWrapper p = new PanelWrapper();
        // The page root is a bare BALayout, so the _oncreateviewholder handler adds all of the
        // page content.
        p.setObject(new BALayout(parent.getContext()));
        ba.raiseEvent(RVP.getObject(), EventName+"_oncreateviewholder", p, viewType);
        return new ViewHolder(p.getObject());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder is handed over before the bind event, so it is already set while
        // _onbindviewholder runs.
        RVP.setViewHolder(holder);
        ba.raiseEvent(RVP.getObject(), EventName+"_onbindviewholder",  holder.Panel, position);
        if(hasClickEvent) {
            holder.Panel.getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the swipe adapter, the raw adapter position is sent unmapped;
                    // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder has
                    // no current position.
                    ba.raiseEvent(RVP.getObject(),EventName+"_click", holder.Panel, holder.getAdapterPosition());
                }
            });
        }
        if(hasLongClickEvemt) {
            holder.Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ba.raiseEvent(RVP.getObject(),EventName+"_longclick",  holder.Panel, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no _click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(HasViewType) {
            return (int) ba.raiseEvent2(RVP.getObject(), true, EventName + "_getitemviewtype", false, position);
        }else { return super.getItemViewType(position); }
    }

    @Override
    public int getItemCount() {
        return Count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        PanelWrapper Panel = new PanelWrapper();
        public ViewHolder(View itemView) {
            super(itemView);
            Panel.setObject((ViewGroup) itemView);
        }
    }
}
