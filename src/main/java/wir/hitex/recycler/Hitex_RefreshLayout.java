/*
 * Connects B4A code to the SwipyRefreshLayout that Initialize obtains from LV.getRefParent(). It
 * maps the layout's directions to the integers 0 (TOP), 1 (BOTTOM) and 2 (BOTH) and back.
 * Initialize must run first, because every other method works on the stored layout. When an
 * _onrefresh sub exists, a listener raises it with the direction number.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;

import anywheresoftware.b4a.BA;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@BA.ShortName("Hitex_RefreshLayout") @TargetApi(11)
@BA.ActivityObject
public class Hitex_RefreshLayout {
	
	private String EventName;
	@BA.Hide
	private BA ba;
	/**
	 * setDirection accepts these values, and getDirection and the refresh event return them.
	 */
	public int DIRECTION_TOP=0,DIRECTION_BOTTOM=1,DIRECTION_BOTH=2;
	private SwipyRefreshLayout refreshLayout;
	private Hitex_LayoutView LV;
	
	public void Initialize(BA ba,Hitex_LayoutView LV,String eventName)
	{
		this.ba = ba;
		EventName = eventName.toLowerCase(BA.cul);
		this.LV = LV;
		// A null result is rejected at once, so later calls never see a null layout.
		if (LV.getRefParent() == null) {
			throw new IllegalStateException("You must add RefreshLayout in Initializer like this : \n LV.Initializer(\"LV\").ListView.RefreshLayout.Build");
		} else {
			refreshLayout = LV.getRefParent();
		}
		
		// The listener is installed only if the sub exists at the time Initialize runs.
		if (ba.subExists(EventName + "_onrefresh")) {
			setRefreshListener();
		}
	}
	
	public void setDirection(int Direction) {
		// Numbers outside 0 to 2 leave the direction unchanged.
		switch (Direction) {
		case 0:
			refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
			break;
		case 1:
			refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
			break;
		case 2:
			refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
			break;
		default:
			break;
		}
	}
	
	public int getDirection(){
		switch (refreshLayout.getDirection()) {
		case TOP:
			return 0;
		case BOTTOM:
			return 1;
		case BOTH:
			return 2;
		default:
			// -1 covers any other enum value.
			return -1;
		}
	}
	
	public void setRefreshing(boolean Refreshing) {
		refreshLayout.setRefreshing(Refreshing);
	}
	
	/**
	 * Colors are passed through unchanged, in the order given.
	 */
	public void setSchemeColors(int... Colors) { 
		refreshLayout.setColorSchemeColors(Colors);
	}

	public boolean getRefreshing() {
		return refreshLayout.isRefreshing();
	}
	
	public void setDistanceToTriggerSync(int Distance) {
		refreshLayout.setDistanceToTriggerSync(Distance);
	}
	
	private void setRefreshListener(){
		refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {	
			   @Override
			   public void onRefresh(SwipyRefreshLayoutDirection direction) {
				   int Direction=-1;
				   // The number comes from the layout's configured direction, not from the
				   // direction argument. With BOTH configured the event gets 2 whichever edge was
				   // pulled, and -1 stays if no case matches.
				   switch (refreshLayout.getDirection()) {
					case TOP:
						Direction = 0;
						break;
					case BOTTOM:
						Direction = 1;
						break;
					case BOTH:
						Direction = 2;
						break;
					}
				   // Raised synchronously, with LV.getObject() as the sender.
				   ba.raiseEvent2(LV.getObject(), true, EventName + "_onrefresh", false,Direction);
			   }
			});
	}
}
