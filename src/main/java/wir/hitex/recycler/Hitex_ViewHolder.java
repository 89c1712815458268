/*
 * Exposes an Android RecyclerView.ViewHolder to B4A code as ViewHolder. Each accessor forwards to
 * the wrapped holder through getObject(), so a holder must be set, by the one-argument constructor
 * or setObject, before any of them is called.
 */
package wir.hitex.recycler;

import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

// Wrapper of ViewHolder

@BA.ShortName("ViewHolder") public class Hitex_ViewHolder extends AbsObjectWrapper<RecyclerView.ViewHolder>{
		
	/**
	 * Leaves no holder wrapped, so setObject must follow before any accessor is used.
	 */
	public Hitex_ViewHolder(){
	}
	
	public Hitex_ViewHolder(RecyclerView.ViewHolder vh){
		setObject(vh);
	}
	
	public int getAdapterPosition(){
		return getObject().getAdapterPosition();
	}
	
	public long getItemId(){
		return getObject().getItemId();
	}
	
	public int getItemViewType(){
		return getObject().getItemViewType();
	}
	
	public int getLayoutPosition(){
		return getObject().getLayoutPosition();
	}
	
	public int getOldPosition(){
		return getObject().getOldPosition();
	}
	
	public int getPosition(){
		return getObject().getPosition();
	}
	
	public boolean getIsRecyclable(){
		return getObject().isRecyclable();
	}
	
	/**
	 * Builds a new wrapper on every call, but each one points at the same itemView of the holder.
	 */
	public ConcreteViewWrapper getItemView(){
		ConcreteViewWrapper cvw = new ConcreteViewWrapper();
		cvw.setObject(getObject().itemView);
		return cvw;
	}
	
	public void setIsRecyclable(boolean state){
		getObject().setIsRecyclable(state);
	}
    
   /**
    * Delegates to the base check while BA.Hide keeps this override out of the B4A-facing members.
    */
   @Override
   @BA.Hide
    public boolean IsInitialized(){
		return super.IsInitialized();
	}
}
