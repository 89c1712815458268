/*
 * Lets B4A code drive a paging RecyclerView through event subs named from the event prefix.
 * _initialize creates the RecyclerViewPager, and the setters configure it. Show then checks that
 * the GetItemCount, onCreateViewHolder and onBindViewHolder subs exist, builds a
 * SpeedyLinearLayoutManager and a RecyclerViewPagerAdapter, and attaches the optional scroll and
 * page listeners. The notify methods forward data changes to that adapter; where the item count
 * can change, they raise GetItemCount again and hand the new count over. setViewHolder, which
 * comes from the listener interface, stores the holder that getViewHolder returns.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.recyclerviewpager.RecyclerViewPager;

import layout.b4a.view.RecyclerSwipeAdapter;
import layout.b4a.view.RecyclerViewPagerAdapter;

@BA.ShortName("Hitex_RecyclerViewPager")
@BA.ActivityObject @TargetApi(10)
public class Hitex_RecyclerViewPager  extends ViewWrapper<RecyclerViewPager>
	implements Common.DesignerCustomView , RecyclerSwipeAdapter.setOnBackPanelListenner{
	
	
	/**
	 * Wraps the holder most recently passed to setViewHolder. It is null until the first call, and
	 * getViewHolder throws while it is null.
	 */
	private Hitex_ViewHolder holder;
	private RecyclerViewPagerAdapter adapter;
	/**
	 * These values equal LinearLayoutManager.HORIZONTAL (0) and VERTICAL (1), because Show passes
	 * Orientation straight to that layout manager.
	 */
	public int HORIZONTAL = 0,VERTICAL=1;
	/**
	 * Only Show reads this, when it builds the layout manager, so a change made after Show would
	 * do nothing; setOrientation rejects such changes.
	 */
	private int Orientation = HORIZONTAL;
	/**
	 * Show sets this, and once it is true setOrientation throws.
	 */
	private boolean Shown;
	/**
	 * EventName is the lowercased prefix used for every subExists and raiseEvent lookup.
	 * PureEventPrefix keeps the caller's casing so that error messages show the sub name as it was
	 * written.
	 */
	private String EventName,PureEventPrefix;
	@BA.Hide
    public BA ba;
	/**
	 * _initialize copies these from RecyclerView so B4A code can compare them with the state
	 * passed to onScrollStateChanged. They stay 0 until then.
	 */
	public int SCROLL_STATE_IDLE,SCROLL_STATE_DRAGGING,SCROLL_STATE_SETTLING;

	@Override
	public void Initialize(BA ba,String eventName)
	{
		// No container is passed, and _initialize does not read it.
		_initialize(ba, null, eventName);
	}
	
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,Map props) {
		// getObject must already hold the pager created by _initialize. lw and props are not read.
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	
	@Override
	@BA.Hide
	public void _initialize(BA ba,Object Container, String eventName)
	{
	    this.ba = ba;
		// Every lookup below appends a lowercase suffix to this, e.g. prefix "RVP" gives
		// "rvp_getitemcount".
		EventName = eventName.toLowerCase(BA.cul);
		PureEventPrefix = eventName;
		// Each call creates a new pager, and nothing attached to an earlier one is carried over.
		setObject(new RecyclerViewPager(ba.context));
		SCROLL_STATE_IDLE = RecyclerView.SCROLL_STATE_IDLE;
		SCROLL_STATE_DRAGGING = RecyclerView.SCROLL_STATE_DRAGGING;
		SCROLL_STATE_SETTLING = RecyclerView.SCROLL_STATE_SETTLING;
	}
	
	/**
	 * Show calls this last. A listener is registered only if its sub exists at that moment, and
	 * each call adds new listeners rather than replacing earlier ones.
	 */
	private void addListeners(){
		if(ba.subExists(EventName+"_onscrolled")){
		getObject().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// dx and dy are the pixel deltas of this scroll step, passed to the sub in that
				// order.
				ba.raiseEvent(getObject(), EventName+"_onscrolled", dx,dy);
			}
		});
		}
		if(ba.subExists(EventName+"_onpagechanged")){
			getObject().addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
				
				@Override
				public void OnPageChanged(int oldPosition, int newPosition) {
					ba.raiseEvent(getObject(), EventName+"_onpagechanged", oldPosition,newPosition);
					
				}
			});
		}
		if(ba.subExists(EventName+"_onscrollstatechanged")){
			getObject().addOnScrollListener(new RecyclerView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					// newState equals one of the SCROLL_STATE_ fields, so the sub can compare
					// against them.
					ba.raiseEvent(getObject(), EventName+"_onscrollstatechanged", newState);
					}
					
	 });
		}
		
	}
	
	public PanelWrapper GetParentByPosition(int Position)
	{
		PanelWrapper pw = new PanelWrapper();
		// Works only for a position whose view holder is attached right now; otherwise
		// findViewHolderForAdapterPosition returns null and this line throws. The item view must
		// also be a ViewGroup for the cast to succeed.
		pw.setObject((ViewGroup)getObject().findViewHolderForAdapterPosition(Position).itemView);
		return pw;
	}
	
	public int getComputeScrollOffset()
	{
		// The axis comes from Orientation, so the offset is measured along the paging direction.
		return (IsVertical())? getObject().computeVerticalScrollOffset() : getObject().computeHorizontalScrollOffset();
	}
	
	public void setOrientation(int orientation)
	{
	  // Orientation is read only in Show, so it is locked once Show has run.
	  if(Shown)
		  throw new IllegalStateException("Just call 'Orientation' before 'Show' method.");
	  Orientation = orientation;
	}
	
	private boolean IsVertical()
	{
		// Only VERTICAL counts as vertical here. Every other value reads as horizontal.
		return Orientation == LinearLayoutManager.VERTICAL;
	}
	
	@BA.RaisesSynchronousEvents
	public void Show()
	{
		// The three required subs are checked before anything is built, so a missing one fails
		// here and the message names the sub in its original casing.
		if(!ba.subExists(EventName+"_getitemcount"))
			 throw new IllegalStateException("You forgot to create Sub '"+PureEventPrefix+"_GetItemCount'");
		if(!ba.subExists(EventName+"_oncreateviewholder"))
		 throw new IllegalStateException("You forgot to create Sub '"+PureEventPrefix+"_onCreateViewHolder'");
		if(!ba.subExists(EventName+"_onbindviewholder"))
		 throw new IllegalStateException("You forgot to create Sub '"+PureEventPrefix+"_onBindViewHolder'");
	   // Raises GetItemCount synchronously. The count is taken once here for the adapter, and
	   // later counts reach it through setUpdateCount.
	   int itemcount = getItemCount();
	   
	   // GetItemViewType is optional, and the adapter is only told whether it exists.
	   boolean hasViewTypeSub = ba.subExists(EventName+"_getitemviewtype");
	   // Orientation becomes the LinearLayoutManager orientation, with reverseLayout false.
	   getObject().setLayoutManager(new SpeedyLinearLayoutManager(ba.context,Orientation,false));
	   adapter =  new RecyclerViewPagerAdapter(this,ba,EventName,itemcount,hasViewTypeSub);
	   getObject().setAdapter(adapter);
	   // Set before addListeners. From this point on, setOrientation throws.
	   Shown = true;
	   addListeners();
	}
	
	public void setLayoutDirection(String RtlOrLtr){
		// The match ignores case. Any value other than ltr or rtl is ignored, and below API 17
		// both are ignored.
		switch (RtlOrLtr.toLowerCase()) {
		case "ltr":
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			  getObject().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
			break;
		case "rtl":
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			  getObject().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
			break;
		default:
			break;
		}
	}
	
	public void setTriggerOffset(int To)
	{
		getObject().setTriggerOffset(To);
	}
	
	public void setSinglePageFling(boolean Enable){
		getObject().setSinglePageFling(Enable);
		// invalidate asks for a redraw so the new setting takes effect without waiting for another
		// layout pass.
		getObject().invalidate();
	}
	
	public void setClipToPadding(boolean Clip){
		getObject().setClipToPadding(Clip);
		getObject().invalidate();
	}
	
	/**
	 * Position is an adapter index. With smoothScroll true, the scroll runs through the smooth
	 * scroller of SpeedyLinearLayoutManager; with false, the view jumps straight there.
	 */
	public void GotoPage(int Position,boolean smoothScroll){
		if (smoothScroll)
		   getObject().smoothScrollToPosition(Position);
		else
		   getObject().scrollToPosition(Position);
    }
	
	public void setHasFixedSize(boolean HasSize){
		getObject().setHasFixedSize(HasSize);
		getObject().invalidate();
	}
	
	/**
	 * Every notify method uses the adapter created in Show, so Show must have run first.
	 */
	@BA.RaisesSynchronousEvents
	public void notifyItemRemoved(int Position){
		adapter.notifyItemRemoved(Position);
		// The count comes from raising GetItemCount again, so the B4A data must already reflect
		// the removal when this is called.
		adapter.setUpdateCount(getItemCount());
	}
	
	@BA.RaisesSynchronousEvents
	public void notifyDataSetChanged()
	{
		adapter.notifyDataSetChanged();
		adapter.setUpdateCount(getItemCount());
	}
	
	@BA.RaisesSynchronousEvents
	public void notifyItemInserted(int Position)
	{
		adapter.notifyItemInserted(Position);
		adapter.setUpdateCount(getItemCount());
	}
	
	/**
	 * Moves, single changes and range changes keep the item count the same, so these methods do
	 * not refresh it.
	 */
	public void notifyItemMoved(int fromPosition,int toPosition){
		adapter.notifyItemMoved(fromPosition, toPosition);
	}
	
	@BA.RaisesSynchronousEvents
	public void notifyItemAdded()
	{
		// The insert position is the new count minus one, so GetItemCount must already include the
		// added item. With 6 items after the add, position 5 is inserted. GetItemCount is raised
		// twice in this method.
		adapter.notifyItemInserted(getItemCount() - 1);
		adapter.setUpdateCount(getItemCount());
	}
	
	public void notifyItemChanged(int index){
		adapter.notifyItemChanged(index);
	}
	
	@BA.RaisesSynchronousEvents
	public void notifyItemRangeChanged(int position,int itemCount){
		adapter.notifyItemRangeChanged(position, itemCount);
	}
	
	@BA.RaisesSynchronousEvents
	public void notifyItemRangeInserted(int position,int itemCount){
		adapter.notifyItemRangeInserted(position, itemCount);
		adapter.setUpdateCount(getItemCount());
	}
	
	@BA.RaisesSynchronousEvents
	public void notifyItemRangeRemoved(int position,int itemCount){
		adapter.notifyItemRangeRemoved(position, itemCount);
		adapter.setUpdateCount(getItemCount());
	}
	
	public void setFlingFactor(float FlingFactor)
	{
		getObject().setFlingFactor(FlingFactor);
	}
	
	public int getCurrentPosition()
	{
		return getObject().getCurrentPosition();
		
	}
	
	
	@BA.RaisesSynchronousEvents
	public int getItemCount()
	{
		// Raises GetItemCount synchronously with no arguments and unboxes the result, so the sub
		// must return an Int. Show checks that the sub exists.
		return (Integer)ba.raiseEvent2(getObject(), true, EventName+"_getitemcount", false);
	}
	
	@BA.Hide
	public void Invalidate2() {
		
	}

	@BA.Hide
	public void Invalidate3() {
		
	}

	@Override
	@BA.Hide
	public boolean RequestFocus() {
		// Returns false every time, without requesting focus.
		return false;
	}

	@BA.Hide
	public void SetBackgroundImage() {
		
	}

	@BA.Hide
	public void SetLayout() {
		
	}

	@BA.Hide
	public void SetLayoutAnimated() {
		
	}

	@BA.Hide
	public void SetVisibleAnimated() {
		
	}

	@BA.Hide
	public void SetColorAnimated() {
		
	}

	@Override
    @BA.Hide
	public void setBackground(Drawable Drawable) {
		
	}

	@Override
	@BA.Hide
	public Drawable getBackground() {
		// Returns null every time, and setBackground above ignores its argument.
		return null;
	}

	/**
	 * Required by RecyclerSwipeAdapter.setOnBackPanelListenner; this class ignores the panel.
	 */
	@Override
	@BA.Hide
	public void setBackPanel(PanelWrapper Panel) {
		
	}
	

	/**
	 * A linear layout manager whose smooth scrolls move at a fixed time per inch, converted to
	 * time per pixel using the screen density. Show builds it with the three-argument constructor.
	 */
	private class SpeedyLinearLayoutManager extends LinearLayoutManager {

        /**
         * Time to scroll one inch. At 480 dpi, calculateSpeedPerPixel gives 3000 / 480 = 6.25 ms
         * per pixel.
         */
        private static final float MILLISECONDS_PER_INCH = 3000f;

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates to the layout manager, which works out the direction toward
                    // targetPosition from its own orientation.
                    return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                //This returns the milliseconds it takes to
                //scroll one pixel.
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };
            // The target is set before startSmoothScroll, so the scroller knows where to stop.
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }
	
	public Hitex_ViewHolder getViewHolder() {
		if (holder == null) {
			// Also reached if called before any holder has been stored.
			throw new IllegalStateException("RVP.ViewHolder must be used in 'OnBindViewHolder' Sub");
		} else {
			return holder;
		}
	}
	
    @BA.Hide
    @Override
    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        // A new wrapper is made for each holder passed in. holder is never cleared, so after the
        // first call getViewHolder returns the latest wrapper instead of throwing.
        holder = new Hitex_ViewHolder(viewHolder);
    }
}
