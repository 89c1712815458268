/*
 * Hosts a RecyclerView inside a RelativeLayout as a B4A custom view, and gets the item count, item
 * creation and binding from script subs named after the event prefix. DesignerCreateView reads the
 * designer properties and calls InnerInitialize. Initializer sets defaults and returns a
 * Hitex_TypeRequest; InnerInitialize takes a map of the same settings. InnerInitialize inflates a
 * layout chosen by fast-scroller type, takes the recycler and scroller from it, and installs a
 * list, grid or staggered layout manager. Item style choices must be made before Show, which
 * checks the required subs, builds the matching adapter and wraps it for a header or footer. The
 * flags useCardView, Ripple and SwipeItem are tested in that order by Show, getAdapter,
 * UpdateCount and the GetParent methods, so all of them agree on the active adapter.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import com.balysv.materialripple.MaterialRippleLayout;
import com.draganddrop.interfaces.CallbackItemTouch;
import com.draganddrop.interfaces.MyItemTouchHelperCallback;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import ir.CardView.Hitex_CardInLayoutView;
import ir.FastScroll.Hitex_FastScroll;
import ir.ItemDecoration.Hi_ItemDecoration;
import ir.Ripple.Hitex_Ripple;
import ir.Type.Hi_Swipeable;
import ir.Type.Hitex_SwitchTypeRequest;
import ir.Type.Hitex_TypeRequest;

import layout.b4a.view.CustomGridLayout;
import layout.b4a.view.CustomLinearLayout;
import layout.b4a.view.R;
import layout.b4a.view.RecyclerAdapter;
import layout.b4a.view.RecyclerCardAdapter;
import layout.b4a.view.RecyclerRippleAdapter;
import layout.b4a.view.RecyclerRippleCardAdapter;
import layout.b4a.view.RecyclerSwipeAdapter;

/**
 * The two implemented interfaces let the item touch callback and the swipe adapter call back into
 * itemTouchOnMove, setBackPanel and setViewHolder.
 */
@BA.ActivityObject
@BA.ShortName("Hitex_LayoutView")
@BA.Version(7.20f)
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@BA.DesignerName("Hitex_LayoutView")
public class Hitex_LayoutView extends ViewWrapper<RelativeLayout> implements Common.DesignerCustomView, CallbackItemTouch, RecyclerSwipeAdapter.setOnBackPanelListenner {
	@BA.Hide
	public BA ba;
	/**
	 * Holds "listview", "gridview" or "staggered" once set up; InnerInitialize installs no layout
	 * manager for any other value.
	 */
	@BA.Hide
	public String RecyclerType;
	@BA.Hide
	public RecyclerView recyclerView;
	/**
	 * Lowercased prefix used to look up and raise subs, while PureEventPerfix keeps the caller's
	 * case for error messages.
	 */
	private String EventName;
	private String PureEventPerfix;
	private FastScroller fastScroller;
	private RecyclerViewFastScroller fastScroller2;
	private FastScrollRecyclerView fastrecyclerView;
	/**
	 * Becomes true at the end of Show; the setup methods throw once it is true, and getEmptyView
	 * throws while it is false.
	 */
	private boolean Shown;
	private Map TypeMap;
	/**
	 * Set by ItemTouchOnMove and reordered in place by itemTouchOnMove on every drag step.
	 */
	private List ItemList;
	private PanelWrapper emptyPanel;
	private boolean SwipeItem;
	private Map SwipeMap = new Map();
	private boolean Ripple;
	/**
	 * Ripple() puts the key "Initialized" here. With useCardView it selects the ripple card
	 * adapter, so calling Ripple and then CardView gives cards whose child is a ripple layout.
	 */
	private Map RippleMap = new Map();
	private boolean useCardView;
	private boolean Footer;
	private boolean Header;
	private int HeaderHeight;
	private Map CardMap = new Map();
	private Map FastScrollMap = new Map();
	private int FooterHeight;
	private int MWIDTH;
	private int MHEIGHT;
	/**
	 * Fast scroller defaults, replaced by designer properties or by FastScrollMap entries during
	 * Show.
	 */
	private int BubbleColor = 0xff2184DB;
	private int HandleColor = 0xff7118AF;
	private int TextColor = 0xffFAFAFA;
	private float TextSize = 20;
	private float SmoothScrollSpeedFactor = 2f;
	private JavaObject JO = new JavaObject();
	/**
	 * Set by setViewHolder; getViewHolder throws until an adapter has set one.
	 */
	private Hitex_ViewHolder holder;
	/**
	 * Stays 0 unless FastScrollMap has "TrackColor"; FastScrollerColors leaves the type 3 track
	 * color untouched while it is 0.
	 */
	private int TrackColor;
	private boolean Clickable = true;
	private SmartRecyclerAdapter smartRecyclerAdapter;
	/**
	 * Replaced through setBackPanel; SwipeBackPanel returns whichever panel was set last.
	 */
	private PanelWrapper BackPanel = new PanelWrapper();
	private RecyclerSwipeAdapter SwipeItemAdapter;
	private RecyclerAdapter Adapter;
	private boolean RefreshLayout;
	private SwipyRefreshLayout refreshlayout;
	private boolean Vertical = true;
	private boolean RTL;
	/**
	 * LinearLayoutManager.VERTICAL or HORIZONTAL, derived from Vertical in InnerInitialize and
	 * read by every layout manager built here.
	 */
	private int Orientation;
	private Drawable ItemPressedBackground;
	private CustomPanelWrapper footerView = new CustomPanelWrapper();
	private CustomPanelWrapper headerView = new CustomPanelWrapper();
	private RecyclerCardAdapter cardAdapter;
	private RecyclerRippleAdapter RippleAdapter;
	private RecyclerRippleCardAdapter RippleCardAdapter;
	/**
	 * 1, 2 or 3. Picks the layout resources and which of fastScroller, fastScroller2 or
	 * fastrecyclerView exists; with 3, getMyRecyclerView returns fastrecyclerView.
	 */
	private int FASTSCROLLTYPE;
	private int AutoHideDelay = 1000;
	/**
	 * FastScroller sizes and attaches the scroller only while this is true. Later calls only show
	 * it and reapply colors.
	 */
	private boolean IsFirstTime = true;
	private RelativeLayout relative;
	private boolean SpacingDecorationEnabled;
	private int SpacingItemDecorationSize;
	private boolean SpacingItemDecorationIncludeEdge;
	private int SpanCounts;
	/**
	 * IsInitialized returns this and Show requires it. DesignerCreateView sets it; on the
	 * Initializer path only a "Builded" entry in the settings map sets it.
	 */
	private boolean Builded;
	private boolean ReverseLayout;
	private boolean StackFromEnd;
	private boolean DesignerFastScrollEnabled;
	/**
	 * Copied from RecyclerView in InnerInitialize so script code can compare onScrollStateChanged
	 * values; all three are 0 before that.
	 */
	public int SCROLL_STATE_DRAGGING;
	public int SCROLL_STATE_IDLE;
	public int SCROLL_STATE_SETTLING;

	/**
	 * Resets the type settings to a vertical list with fast scroller type 1 and no header, footer
	 * or ripple. It then sets up the placeholder root and the header and footer panels. The list
	 * itself is built only when InnerInitialize runs.
	 */
	public Hitex_TypeRequest Initializer(BA ba, String eventname) {

		RTL = false;
		Vertical = true;
		RecyclerType = "listview";
		FASTSCROLLTYPE = 1;
		Header = false;
		Footer = false;
		Builded = false;
		Ripple = false;
		_initialize(ba, null, eventname);
		footerView.Initialize(ba, "");
		headerView.Initialize(ba, "");
		return new Hitex_TypeRequest(this);


	}

	@BA.Hide
	public void Initialize() {

	}


	/**
	 * Returns a request object; the switch happens when OkSwitchTo is called with the chosen type.
	 */
	public Hitex_SwitchTypeRequest SwitchTo() {

		return new Hitex_SwitchTypeRequest(this);
	}

	/**
	 * Type 0 builds a list, 1 a grid and 2 a staggered grid; any other value changes nothing.
	 * RecyclerType is left as it was, so SpacingItemDecoration still chooses its decoration from
	 * the type set at initialization.
	 */
	@BA.Hide
	public void OkSwitchTo(int type, int SpanCount_Staggered) {

		switch (type) {

			case 0:
				IfListView();
				break;

			case 1:
				IfGridView(SpanCount_Staggered);
				break;

			case 2:
				IfStaggeredGridView(SpanCount_Staggered);
				break;
		}
	}

	private void IfListView() {

		// Built from the current fields, so Orientation, ReverseLayout, SmoothScrollSpeedFactor
		// and RTL must already be set by InnerInitialize.
		CustomLinearLayout layout = new CustomLinearLayout(ba.context, Orientation, ReverseLayout, SmoothScrollSpeedFactor, RTL);
		layout.setStackFromEnd(StackFromEnd);
		getMyRecyclerView().setLayoutManager(layout);
	}

	private void IfGridView(int SpanCount) {
		CustomGridLayout layout = new CustomGridLayout(ba.context, SpanCount, Orientation, ReverseLayout, SmoothScrollSpeedFactor, RTL);
		layout.setStackFromEnd(StackFromEnd);
		getMyRecyclerView().setLayoutManager(layout);
	}

	private void IfStaggeredGridView(int SpanCount) {

		// The staggered manager gets only span count, orientation, reverse layout and gap
		// strategy; StackFromEnd, RTL and the speed factor are not passed to it.
		StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(SpanCount, Orientation);
		layout.setOrientation(Orientation);
		layout.setReverseLayout(ReverseLayout);
		// GapStrategy 0, 1 and 2 map to NONE, MOVE_ITEMS_BETWEEN_SPANS and LAZY; any other value
		// keeps the manager's default. TypeMap is set by InnerInitialize, so this runs only after it.
		if (TypeMap.ContainsKey("GapStrategy")) {
			int result = (int) TypeMap.Get("GapStrategy");

			switch (result) {

				case 0:
					layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
					break;

				case 1:
					layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
					break;


				case 2:
					layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_LAZY);
					break;

			}

		}
		getMyRecyclerView().setLayoutManager(layout);
	}


	/**
	 * Each cast unboxes a designer property, so a missing key throws a NullPointerException. The
	 * fields set here are read by InnerInitialize, which then reads the same map again for its
	 * optional keys.
	 */
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {

		RefreshLayout = (boolean) props.Get("Refresh");
		// Lowercased so the switch in InnerInitialize matches, e.g. "GridView" becomes "gridview";
		// "staggeredgridview" is shortened to the "staggered" that switch expects.
		RecyclerType = ((String) props.Get("RecyclerType")).toLowerCase(BA.cul);
		if (RecyclerType.equals("staggeredgridview"))
			RecyclerType = "staggered";
		String orientation = ((String) props.Get("Orientation")).toLowerCase(BA.cul);
		Header = (boolean) props.Get("Header");
		Footer = (boolean) props.Get("Footer");
		HeaderHeight = (int) props.Get("HeaderHeight");
		FooterHeight = (int) props.Get("FooterHeight");
		SpanCounts = (int) props.Get("SpanCount");
		ReverseLayout = (boolean) props.Get("ReverseLayout");
		StackFromEnd = (boolean) props.Get("StackFromEnd");
		// Any other name leaves FASTSCROLLTYPE as it was.
		switch ((String) props.Get("FastScrollerType")) {
			case "Fast Scroller 1":
				FASTSCROLLTYPE = 1;
				break;

			case "Fast Scroller 2":
				FASTSCROLLTYPE = 2;
				break;

			case "Fast Scroller 3":
				FASTSCROLLTYPE = 3;
				break;

		}

		// A view made in the designer counts as built, so Show needs no Build call.
		Builded = true;
		DesignerFastScrollEnabled = (boolean) props.Get("FastScrollEnabled");
		BubbleColor = (int) props.Get("FastScrollBubbleColor");
		HandleColor = (int) props.Get("FastScrollBubbleHandlerColor");
		TextColor = (int) props.Get("FastScrollBubbleTextColor");
		TextSize = (float) props.Get("FastScrollBubbleTextSize");
		SmoothScrollSpeedFactor = (float) props.Get("SmoothScrollSpeedFactor");
		SpacingDecorationEnabled = (boolean) props.Get("SpacingItemDecorationEnabled");
		SpacingItemDecorationSize = (int) props.Get("SpacingItemDecorationSize");
		SpacingItemDecorationIncludeEdge = (boolean) props.Get("SpacingItemDecorationIncludeEdge");
		RTL = (boolean) props.Get("RTL");
		// Any orientation other than "vertical" counts as horizontal.
		Vertical = orientation.equals("vertical");
		InnerInitialize(props);
		// Must follow InnerInitialize, which replaces getObject() with the inflated layout that
		// takes the base panel's place.
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}


	/**
	 * Only a SimpleItemAnimator has this switch; with any other animator the call does nothing.
	 */
	public void setSupportsChangeAnimations(boolean value) {
		RecyclerView.ItemAnimator itemAnimator = getMyRecyclerView().getItemAnimator();
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(value);
		}

	}

	/**
	 * Sets a bare RelativeLayout as the object so getObject works before InnerInitialize inflates
	 * the real layout. It also starts the swipe map with swipe enabled, left swipe and the "Ios"
	 * key all true.
	 */
	@Override
	@BA.Hide
	public void _initialize(BA ba, Object parent, String eventName) {
		this.ba = ba;
		EventName = eventName.toLowerCase(BA.cul);
		PureEventPerfix = eventName;
		relative = new RelativeLayout(ba.context);
		RippleMap.Initialize();
		CardMap.Initialize();
		SwipeMap.Initialize();
		SwipeMap.Put("SwipeEnable", true);
		SwipeMap.Put("LeftSwipe", true);
		SwipeMap.Put("Ios", true);
		BackPanel.Initialize(ba, "");
		setObject(relative);
	}


	/**
	 * Every key is optional; an absent key keeps the field's current value. Fields are read first
	 * because the inflated layout depends on FASTSCROLLTYPE and RefreshLayout. The layout manager
	 * is installed last because it needs the recycler taken from that layout.
	 */
	@BA.Hide
	public void InnerInitialize(Map map) {

		TypeMap = map;

		if (TypeMap.ContainsKey("Type")) {

			// Compared case-sensitively below, so it must already be "listview", "gridview" or
			// "staggered".
			RecyclerType = (String) TypeMap.Get("Type");

		}

		if (TypeMap.ContainsKey("SpanCount")) {
			SpanCounts = (int) TypeMap.Get("SpanCount");
		}
		if (TypeMap.ContainsKey("Builded"))
			Builded = (boolean) TypeMap.Get("Builded");

		if (TypeMap.ContainsKey("RefreshLayout")) {

			RefreshLayout = (boolean) TypeMap.Get("RefreshLayout");

		}

		if (TypeMap.ContainsKey("Horizontal")) {

			Vertical = !(boolean) TypeMap.Get("Horizontal");

		}

		if (TypeMap.ContainsKey("ReverseLayout")) {
			ReverseLayout = (boolean) TypeMap.Get("ReverseLayout");

		}
		if (TypeMap.ContainsKey("StackFromEnd")) {
			StackFromEnd = (boolean) TypeMap.Get("StackFromEnd");

		}
		if (TypeMap.ContainsKey("RTL")) {
			RTL = (boolean) TypeMap.Get("RTL");

		}
		if (TypeMap.ContainsKey("Header")) {
			Header = (boolean) TypeMap.Get("Header");
		}
		if (TypeMap.ContainsKey("SmoothScrollSpeedFactor")) {
			SmoothScrollSpeedFactor = (float) TypeMap.Get("SmoothScrollSpeedFactor");
		}
		if (TypeMap.ContainsKey("HeaderHeight")) {

			HeaderHeight = (int) TypeMap.Get("HeaderHeight");

		}
		if (TypeMap.ContainsKey("Footer")) {
			Footer = (boolean) TypeMap.Get("Footer");
		}
		if (TypeMap.ContainsKey("FooterHeight")) {

			FooterHeight = (int) TypeMap.Get("FooterHeight");

		}

		if (TypeMap.ContainsKey("FASTSCROLLTYPE")) {

			FASTSCROLLTYPE = (int) TypeMap.Get("FASTSCROLLTYPE");

		}


		// Both stay 0 when FASTSCROLLTYPE is not 1, 2 or 3.
		int refreshLayoutRes = 0;
		int plainLayoutRes = 0;

		switch (FASTSCROLLTYPE) {

			case 1:
				refreshLayoutRes = R.layout.refreshlayout_and_recycler;
				plainLayoutRes = R.layout.recyclerandfastscroll1;
				break;

			case 2:
				refreshLayoutRes = R.layout.refreshlayout_and_recycler2;
				plainLayoutRes = R.layout.recyclerandfastscroll2;
				break;

			case 3:
				refreshLayoutRes = R.layout.refreshlayout_and_recycler_newfast1;
				plainLayoutRes = R.layout.recyclerandfastscroll_newfast1;
				break;


		}

		if (RefreshLayout) {

			relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(refreshLayoutRes, null);
			// Found only in the refresh layouts, so refreshlayout stays null otherwise and
			// getRefParent returns null.
			refreshlayout = (SwipyRefreshLayout) relative.findViewById(R.id.refresh);

		} else {

			relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(plainLayoutRes, null);

		}

		// With type 3 the recycler id holds a FastScrollRecyclerView and recyclerView stays null,
		// so recycler access must go through getMyRecyclerView.
		switch (FASTSCROLLTYPE) {

			case 1:
				recyclerView = (RecyclerView) relative.findViewById(R.id.recyclerview);
				fastScroller = (FastScroller) relative.findViewById(R.id.fastscroll);
				break;

			case 2:
				recyclerView = (RecyclerView) relative.findViewById(R.id.recyclerview);
				fastScroller2 = (RecyclerViewFastScroller) relative.findViewById(R.id.fastscroller);
				break;

			case 3:
				fastrecyclerView = (FastScrollRecyclerView) relative.findViewById(R.id.recyclerview);
				break;

		}

		// Replaces the placeholder root from _initialize with the inflated layout.
		setObject(relative);

		if (Vertical)
			Orientation = LinearLayoutManager.VERTICAL;
		else
			Orientation = LinearLayoutManager.HORIZONTAL;

		// No default branch: an unknown type leaves the RecyclerView without a layout manager.
		switch (RecyclerType) {

			case "listview":
				IfListView();
				break;

			case "gridview":
				IfGridView(SpanCounts);
				break;

			case "staggered":
				IfStaggeredGridView(SpanCounts);
				break;


		}

		// The sub is checked once here, so adding it after initialization has no effect; newState
		// is one of the SCROLL_STATE values below.
		if (ba.subExists(EventName + "_onscrollstatechanged")) {
			getMyRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

					ba.raiseEvent(getObject(), EventName + "_onscrollstatechanged", newState);

				}
			});

		}

		SCROLL_STATE_IDLE = RecyclerView.SCROLL_STATE_IDLE;
		SCROLL_STATE_DRAGGING = RecyclerView.SCROLL_STATE_DRAGGING;
		SCROLL_STATE_SETTLING = RecyclerView.SCROLL_STATE_SETTLING;

		if (ba.subExists(EventName + "_onscrolllistener"))
			addOnScrollListener();

		// Added as the last child of the root so it is drawn over the recycler; getEmptyView shows
		// or hides it.
		emptyPanel = new PanelWrapper();
		emptyPanel.Initialize(ba, "");

		getObject().addView(emptyPanel.getObject());
		getMyRecyclerView().setHasFixedSize(true);

	}

	public void setHasFixedSize(boolean value) {

		getMyRecyclerView().setHasFixedSize(value);

	}

	public boolean getHasFixedSize() {
		return getMyRecyclerView().hasFixedSize();
	}

	/**
	 * Passes the current orientation, so the divider follows Vertical as set at initialization.
	 */
	public Hi_ItemDecoration Divider() {

		return new Hi_ItemDecoration(ba.context, getMyRecyclerView(), isVertical());

	}

	/**
	 * Horizontal movement is checked first: (5, -3) gives "Scrolled Right", and a vertical answer
	 * comes only when Dx is 0. With (0, 0) the result is "No Vertical Scrolled", so the result is
	 * never null.
	 */
	public String DetectScrollDirection(int Dx, int Dy) {
		String Value = null;

		if (Dx > 0) {
			Value = "Scrolled Right";
		} else if (Dx < 0) {
			Value = "Scrolled Left";
		} else {

			if (Dy > 0) {
				Value = "Scrolled Downwards";
			} else if (Dy < 0) {
				Value = "Scrolled Upwards";
			} else if (Dy == 0) {
				Value = "No Vertical Scrolled";
			}
		}

		return Value;
	}

	/**
	 * Returns the user panel inside the item root. Card, ripple and swipe items wrap that panel,
	 * so their first child is taken (for a ripple card, the first child of its ripple layout). pos
	 * is the data position and must be laid out: findViewHolderForAdapterPosition returns null
	 * otherwise, and reading itemView would throw.
	 */
	public PanelWrapper GetParentByPosition(int pos) {

		PanelWrapper panel = new PanelWrapper();

		// Adds the header row, e.g. data position 0 with a header shown is looked up as list
		// position 1.
		RecyclerView.ViewHolder viewHolder = getMyRecyclerView().findViewHolderForAdapterPosition(pos + HeaderRows());

		if (useCardView) {

			// For a ripple card the path is card, then ripple layout, then user panel.
			panel.setObject((ViewGroup) (RippleMap.ContainsKey("Initialized") ? ((ViewGroup) ((CardView) viewHolder.itemView).getChildAt(0)).getChildAt(0) : ((CardView) viewHolder.itemView).getChildAt(0)));

		} else if (Ripple) {

			panel.setObject((ViewGroup) ((MaterialRippleLayout) viewHolder.itemView).getChildAt(0));

		} else if (SwipeItem) {

			panel.setObject((ViewGroup) ((SwipeMenuLayout) viewHolder.itemView).getChildAt(0));

		} else {

			// A plain item root is the BALayout itself.
			panel.setObject((BALayout) viewHolder.itemView);

		}

		return panel;
	}

	public PanelWrapper GetParentById(long Id) {

		PanelWrapper panel = new PanelWrapper();

		// findViewHolderForItemId returns null when the adapter has no stable ids or no attached
		// holder has this id, and reading itemView then throws. Ids need no header offset.
		RecyclerView.ViewHolder viewHolder = getMyRecyclerView().findViewHolderForItemId(Id);

		if (useCardView) {

			panel.setObject((ViewGroup) (RippleMap.ContainsKey("Initialized") ? ((ViewGroup) ((CardView) viewHolder.itemView).getChildAt(0)).getChildAt(0) : ((CardView) viewHolder.itemView).getChildAt(0)));

		} else if (Ripple) {

			panel.setObject((ViewGroup) ((MaterialRippleLayout) viewHolder.itemView).getChildAt(0));

		} else if (SwipeItem) {

			panel.setObject((ViewGroup) ((SwipeMenuLayout) viewHolder.itemView).getChildAt(0));

		} else {

			panel.setObject((ViewGroup) viewHolder.itemView);

		}

		return panel;
	}

	/**
	 * The two flags select one of four layout manager queries, e.g. (true, false) gives the first
	 * partly visible item. The LinearLayoutManager cast also holds for grids. Results are list
	 * positions, so a shown header counts, and NO_POSITION means nothing matched.
	 */
	public int GetVisibleItemPosition(boolean RetrieveFirstVisibleRow, boolean CompletelyVisibleRow) {

		if (RetrieveFirstVisibleRow && !CompletelyVisibleRow) {

			if (!(getMyLayoutManager() instanceof StaggeredGridLayoutManager)) {

				return ((LinearLayoutManager) getMyLayoutManager()).findFirstVisibleItemPosition();

			} else {

				return VisibleAmongSpans(((StaggeredGridLayoutManager) getMyLayoutManager()).findFirstVisibleItemPositions(null), true);

			}

		} else if (RetrieveFirstVisibleRow) {

			if (!(getMyLayoutManager() instanceof StaggeredGridLayoutManager)) {

				return ((LinearLayoutManager) getMyLayoutManager()).findFirstCompletelyVisibleItemPosition();

			} else {

				return VisibleAmongSpans(((StaggeredGridLayoutManager) getMyLayoutManager()).findFirstCompletelyVisibleItemPositions(null), true);

			}

		} else if (!CompletelyVisibleRow) {

			if (!(getMyLayoutManager() instanceof StaggeredGridLayoutManager)) {

				return ((LinearLayoutManager) getMyLayoutManager()).findLastVisibleItemPosition();

			} else {

				return VisibleAmongSpans(((StaggeredGridLayoutManager) getMyLayoutManager()).findLastVisibleItemPositions(null), false);

			}

		} else {

			if (!(getMyLayoutManager() instanceof StaggeredGridLayoutManager)) {

				return ((LinearLayoutManager) getMyLayoutManager()).findLastCompletelyVisibleItemPosition();

			} else {

				return VisibleAmongSpans(((StaggeredGridLayoutManager) getMyLayoutManager()).findLastCompletelyVisibleItemPositions(null), false);

			}

		}

	}

	/**
	 * A staggered list answers per span: the first visible item is the least of them and the last
	 * the greatest. Spans without one answer NO_POSITION.
	 */
	private int VisibleAmongSpans(int[] positions, boolean first) {

		// Example: spans {4, -1, 2} give 2 as first and 4 as last; if every span is -1, the result
		// stays NO_POSITION.
		int result = RecyclerView.NO_POSITION;
		for (int p : positions) {
			if (p != RecyclerView.NO_POSITION && (result == RecyclerView.NO_POSITION || (first ? p < result : p > result))) {
				result = p;
			}
		}
		return result;
	}

	public int getComputeScrollOffset() {

		// Chooses the axis from Vertical, not from the installed layout manager.
		if (Vertical) {

			return getMyRecyclerView().computeVerticalScrollOffset();

		} else

			return getMyRecyclerView().computeHorizontalScrollOffset();
	}

	/**
	 * The drawable is only stored here and reaches the adapter in Show, so it must be set before
	 * Show.
	 */
	public void setItemPressedBackground(Drawable d) {

		if (!Clickable) {
			throw new IllegalStateException("for use 'ItemPressedBackground' , 'Clickable' must be true.");
		}
		ItemPressedBackground = d;

	}


	@Override
	public boolean IsInitialized() {
		// Reports whether a build happened, not whether the underlying view object exists.
		return Builded;
	}


	public void StopScroll() {

		getMyRecyclerView().stopScroll();

	}

	/**
	 * The three required subs are checked before any adapter is built. The adapter is picked by
	 * card, ripple, swipe, then plain. A SmartRecyclerAdapter is always made, but it is installed
	 * only when a header or footer is enabled.
	 */
	@BA.RaisesSynchronousEvents
	public void Show() {

		if (!Builded) {
			throw new IllegalStateException("You forgot to call 'Build' in Initializer");
		}

		boolean hasViewTypeSub = ba.subExists(EventName + "_getitemviewtype");
		boolean hasItemIdSub = ba.subExists(EventName + "_getitemid");
		boolean hasItemCountSub = ba.subExists(EventName + "_getitemcount");
		boolean hasCreateSub = ba.subExists(EventName + "_oncreateviewholder");
		boolean hasBindSub = ba.subExists(EventName + "_onbindviewholder");

		if (!hasItemCountSub) {
			throw new IllegalStateException("You forgot to create Sub '" + PureEventPerfix + "_GetItemCount'");
		}

		if (!hasCreateSub) {
			throw new IllegalStateException("You forgot to create Sub '" + PureEventPerfix + "_onCreateViewHolder'");
		}

		if (!hasBindSub) {
			throw new IllegalStateException("You forgot to create Sub '" + PureEventPerfix + "_onBindViewHolder'");
		}

		// Raises GetItemCount once to seed the adapter's count; a null result counts as 0.
		int itemCount = getItemCount();


		if (useCardView) {

			if (RippleMap.ContainsKey("Initialized")) {

				RippleCardAdapter = new RecyclerRippleCardAdapter(this, ba, EventName, itemCount, ItemPressedBackground, Clickable, RippleMap, CardMap, hasItemIdSub, hasViewTypeSub);
				smartRecyclerAdapter = new SmartRecyclerAdapter(RippleCardAdapter);

			} else {

				cardAdapter = new RecyclerCardAdapter(this, ba, EventName, itemCount, Clickable, CardMap, hasItemIdSub, hasViewTypeSub);
				smartRecyclerAdapter = new SmartRecyclerAdapter(cardAdapter);
			}

		} else if (Ripple) {

			RippleAdapter = new RecyclerRippleAdapter(this, ba, EventName, itemCount, ItemPressedBackground, Clickable, RippleMap, hasItemIdSub, hasViewTypeSub);
			smartRecyclerAdapter = new SmartRecyclerAdapter(RippleAdapter);

		} else if (SwipeItem) {

			SwipeItemAdapter = new RecyclerSwipeAdapter(this, ba, EventName, itemCount, ItemPressedBackground, Clickable, SwipeMap, hasItemIdSub, hasViewTypeSub);
			smartRecyclerAdapter = new SmartRecyclerAdapter(SwipeItemAdapter);

		} else {

			Adapter = new RecyclerAdapter(this, ba, EventName, itemCount, ItemPressedBackground, Clickable, hasItemIdSub, hasViewTypeSub);
			smartRecyclerAdapter = new SmartRecyclerAdapter(Adapter);

		}

		if (Header) {

			smartRecyclerAdapter.setHeaderView(getHeaderPanel(), this, HeaderHeight);

		}

		if (Footer) {

			smartRecyclerAdapter.setFooterView(getFooterPanel(), this, FooterHeight);

		}

		// Without a header or footer the inner adapter is installed directly, and HeaderRows then
		// returns 0.
		if (!Header && !Footer) {

			getMyRecyclerView().setAdapter(getAdapter());

		} else {

			getMyRecyclerView().setAdapter(smartRecyclerAdapter);

		}

		if (DesignerFastScrollEnabled) {

			// Must run before Shown is set below, since FastScroller throws once Shown is true.
			FastScroller();
			FastScrollerColors(BubbleColor, HandleColor, TextColor,TextSize,TrackColor,AutoHideDelay);

		} else if (FastScrollMap.IsInitialized()) {

			if (FastScrollMap.ContainsKey("BubbleColor")) {

				BubbleColor = (int) FastScrollMap.Get("BubbleColor");
			}
			if (FastScrollMap.ContainsKey("HandleColor")) {

				HandleColor = (int) FastScrollMap.Get("HandleColor");
			}
			if (FastScrollMap.ContainsKey("TextColor")) {

				TextColor = (int) FastScrollMap.Get("TextColor");
			}
			if (FastScrollMap.ContainsKey("TrackColor")) {

				TrackColor = (int) FastScrollMap.Get("TrackColor");
			}
			if (FastScrollMap.ContainsKey("AutoHideDelay")) {

				AutoHideDelay = (int) FastScrollMap.Get("AutoHideDelay");
			}
			if (FastScrollMap.ContainsKey("TextSize")) {

				TextSize = (float) FastScrollMap.Get("TextSize");
			}

			FastScrollerColors(BubbleColor, HandleColor, TextColor, TextSize, TrackColor,AutoHideDelay);

			if (FastScrollMap.ContainsKey("Margins")) {

				// Both arrays are read in left, top, right, bottom order and need at least four
				// entries.
				int[] params = (int[]) FastScrollMap.Get("Margins");
				FastScrollMargins(params[0], params[1], params[2], params[3]);

			}
			if (FastScrollMap.ContainsKey("Padding")) {

				int[] params = (int[]) FastScrollMap.Get("Padding");
				FastScrollPadding(params[0], params[1], params[2], params[3]);

			}


		}

		// Added on each Show call; repeated calls stack decorations.
		if (SpacingDecorationEnabled) {

			SpacingItemDecoration(SpacingItemDecorationSize, SpacingItemDecorationIncludeEdge);

		}


		Shown = true;
	}

	/**
	 * Toggles the empty panel from the installed inner adapter's item count before returning it,
	 * so the call also refreshes its visibility.
	 */
	public PanelWrapper getEmptyView() {

		if (!Shown || getAdapter() == null) {

			throw new IllegalStateException("Jsut call 'EmptyView' after 'Show' method.");
		}

		if (getAdapterGetItemCount() == 0) {

			emptyPanel.setVisible(true);

		} else {

			emptyPanel.setVisible(false);
		}

		return emptyPanel;

	}


	/**
	 * Each scroller type gets only what its widget takes: type 2 gets no handle color, and only
	 * type 3 uses track color and auto-hide delay. Type 3 text size is rounded then tripled, e.g.
	 * 20f becomes 60. Failures are logged, not thrown.
	 */
	private void FastScrollerColors(int bubbleColor, int handleColor, int bubbleTextColor, float bubbleFontSize, int trackColor, int autoHideDelay) {

		switch (FASTSCROLLTYPE) {

			case 1:

				try {
					fastScroller.setBubbleColor(bubbleColor);
					fastScroller.setHandleColor(handleColor);
					fastScroller.setBubbleTextColor(bubbleTextColor);
					fastScroller.setBubbleTextSize(bubbleFontSize);
				} catch (Exception e) {

					BA.LogError(e.getMessage());
				}

				break;

			case 2:

				try {

					fastScroller2.setBubbleColor(bubbleColor);
					fastScroller2.setBubbleTextColor(bubbleTextColor);
					fastScroller2.setBubbleTextSize(bubbleFontSize);
				} catch (Exception e) {
					BA.LogError(e.getMessage());
				}
				break;

			case 3:

				try {

					fastrecyclerView.setPopupTextColor(bubbleTextColor);
					fastrecyclerView.setThumbColor(handleColor);
					fastrecyclerView.setPopupBgColor(bubbleColor);
					if (trackColor != 0)
						fastrecyclerView.setTrackColor(trackColor);
					fastrecyclerView.setAutoHideDelay(autoHideDelay);
					fastrecyclerView.setPopupTextSize(Math.round(bubbleFontSize) * 3);
				} catch (Exception e) {
					BA.LogError(e.getMessage());
				}

				break;

		}

	}

	/**
	 * Types other than 1 and 2 are ignored, but the root is still invalidated.
	 */
	private void FastScrollPadding(int Left, int Top, int Right, int Bottom) {

		switch (FASTSCROLLTYPE) {

			case 1:

				fastScroller.setPadding(Left, Top, Right, Bottom);
				fastScroller.invalidate();
				break;

			case 2:
				fastScroller2.setPadding(Left, Top, Right, Bottom);
				fastScroller2.invalidate();
				break;

		}

		getObject().invalidate();
	}

	private void FastScrollMargins(int Left, int Top, int Right, int Bottom) {

		switch (FASTSCROLLTYPE) {

			case 1:
				// The cast needs the scroller's layout params to be RelativeLayout.LayoutParams.
				// params is declared here and reused by case 2, since both cases share the
				// switch's scope.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fastScroller.getLayoutParams();
				params.setMargins(Left, Top, Right, Bottom);
				fastScroller.setLayoutParams(params);
				fastScroller.invalidate();

				break;

			case 2:
				params = (RelativeLayout.LayoutParams) fastScroller2.getLayoutParams();
				params.setMargins(Left, Top, Right, Bottom);
				fastScroller2.setLayoutParams(params);
				fastScroller2.invalidate();
				break;

		}

		getObject().invalidate();
	}


	/**
	 * The flag is passed to the adapter only in Show, so it can't change afterwards.
	 */
	public void setClickable(boolean val) {

		if (Shown) {

			throw new IllegalStateException("Just call 'Clickable' before 'Show' method.");

		}

		Clickable = val;
	}

	/**
	 * Returns a Hitex_FastScroll over FastScrollMap; values put there are applied by Show, so this
	 * must be called before Show.
	 */
	public Hitex_FastScroll FastScroller() {

		if (Shown) {

			throw new IllegalStateException("Just call 'FastScroller' before 'Show' method.");

		}

		if (IsFirstTime) {

			FastScrollMap.Initialize();
			// A size of -1 falls back to the full screen width or height. MWIDTH and MHEIGHT place
			// the type 1 fast scroller below.
			if (getWidth() == -1) {
				MWIDTH = Common.PerXToCurrent(100, ba);
			} else {
				MWIDTH = getWidth();
			}

			if (getHeight() == -1) {
				MHEIGHT = Common.PerYToCurrent(100, ba);
			} else {
				MHEIGHT = getHeight();
			}

			switch (FASTSCROLLTYPE) {

				case 1:

					if (Vertical) {

						fastScroller.setOrientation(FastScroller.VERTICAL);
						// Pushes the vertical scroller to the right edge: with a width of 1080 px,
						// 3.5% of the screen width is about 38 px, giving a left margin of about
						// 1042.
						FastScrollMargins(MWIDTH - Common.PerXToCurrent(3.5f, ba), Dip(-1), 0, 0);

					} else {

						fastScroller.setOrientation(FastScroller.HORIZONTAL);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
							params.addRule(RelativeLayout.ALIGN_PARENT_START);
						}

						fastScroller.setLayoutParams(params);
						// A horizontal scroller spans the full width and is moved down to 16% of
						// the screen height above the view's bottom.
						FastScrollMargins(0, MHEIGHT - Common.PerYToCurrent(16f, ba), 0, 0);

					}

					fastScroller.setRecyclerView(recyclerView);

					if (RefreshLayout) {

						// Uses getWidth() directly, e.g. 1080 / 1.36 gives a left padding of 794;
						// for a width of -1 the cast truncates to 0.
						fastScroller.setPadding((int) (getWidth()/1.36), 0, 0, 0);

					}


					getObject().invalidate();

					break;

				case 2:
					// Type 3 needs no attaching because its recycler draws its own scroller.
					fastScroller2.setRecyclerView(recyclerView);
					fastScroller2.setViewsToUse(R.layout.recycler_view_fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
					break;


			}
			IsFirstTime = false;
		}

		// Runs on every call, so a later call shows the scroller again without repeating the
		// setup.
		switch (FASTSCROLLTYPE) {

			case 1:
				fastScroller.setVisibility(View.VISIBLE);
				break;

			case 2:
				fastScroller2.setVisibility(View.VISIBLE);
				break;

		}

		try {
			FastScrollerColors(BubbleColor, HandleColor, TextColor,TextSize,TrackColor,AutoHideDelay);
		} catch (Exception e) {

			BA.LogInfo(e.getMessage());
		}

		return new Hitex_FastScroll(FastScrollMap);
	}

	public Hitex_CardInLayoutView CardView() {

		if (Shown) {

			throw new IllegalStateException("Just call 'CardView' before 'Show' method.");

		}

		// Clears the Ripple and SwipeItem flags but not RippleMap's key, so an earlier Ripple call
		// still chooses the ripple card adapter.
		Ripple = false;
		useCardView = true;
		SwipeItem = false;

		return new Hitex_CardInLayoutView(CardMap);

	}

	private int Dip(int i) {

		return Common.DipToCurrent(i);
	}

	/**
	 * Throws unless Header was set. On the designer path Initializer never runs, so the panel is
	 * initialized here on first use.
	 */
	public CustomPanelWrapper getHeaderPanel() {

		if (!Header) {
			throw new IllegalStateException("You forgot to call 'Header' in Initializer or checked that in 'Designer'");
		}

		if (!headerView.IsInitialized()) {
			headerView.Initialize(ba, "");
		}
		return headerView;

	}


	public CustomPanelWrapper getFooterPanel() {

		if (!Footer) {
			throw new IllegalStateException("You forgot to call 'Footer' in Initializer or checked that in 'Designer'");
		}
		if (!footerView.IsInitialized()) {
			footerView.Initialize(ba, "");
		}
		return footerView;

	}


	/**
	 * smartRecyclerAdapter is created only in Show, so this must follow Show.
	 */
	public void HeaderRemoveView() {

		if (!Header) {

			throw new IllegalStateException("You forgot to call 'Header' in Initializer");
		}

		smartRecyclerAdapter.removeHeaderView();


	}


	public void FooterRemoveView() {

		if (!Footer) {

			throw new IllegalStateException("You forgot to call 'Footer' in Initializer");
		}

		smartRecyclerAdapter.removeFooterView();


	}

	/**
	 * Raises the sub on every call; a null result, such as when the sub is missing, gives 0, and a
	 * non-integer return fails the cast.
	 */
	@BA.RaisesSynchronousEvents
	public int getItemCount() {

		Object raised = ba.raiseEvent2(getObject(), true, EventName + "_getitemcount", false);

		boolean hasValidReturnValue = raised != null;

		if (hasValidReturnValue) {

			return (int) raised;
		} else {

			return 0;
		}

	}


	private int getAdapterGetItemCount() {

		return getAdapter().getItemCount();
	}

	@BA.RaisesSynchronousEvents
	public void notifyItemInserted(int position) {
		// Sent to the inner adapter from getAdapter, not to the header and footer wrapper.
		// UpdateCount then refreshes its stored count and the empty panel.
		getAdapter().notifyItemInserted(position);
		UpdateCount();
	}

	@BA.RaisesSynchronousEvents
	public void notifyItemRangeChanged(int positionStart, int itemCount) {
		// A range change leaves the count alone, so UpdateCount is skipped.
		getAdapter().notifyItemRangeChanged(positionStart, itemCount);
	}

	@BA.RaisesSynchronousEvents
	public void notifyItemRangeInserted(int positionStart, int itemCount) {
		getAdapter().notifyItemRangeInserted(positionStart, itemCount);
		UpdateCount();
	}

	@BA.RaisesSynchronousEvents
	public void notifyItemRangeRemoved(int positionStart, int itemCount) {
		getAdapter().notifyItemRangeRemoved(positionStart, itemCount);
		UpdateCount();
	}

	@BA.RaisesSynchronousEvents
	private void UpdateCount() {

		// Raises GetItemCount again and stores it on the active adapter, chosen by the same flags
		// as in Show. The adapter fields are null before Show, and getEmptyView throws before
		// Show, so this must follow Show.
		if (useCardView) {

			if (RippleMap.ContainsKey("Initialized")) {

				RippleCardAdapter.setUpdateCount(getItemCount());

			} else {

				cardAdapter.setUpdateCount(getItemCount());

			}

		} else if (Ripple) {

			RippleAdapter.setUpdateCount(getItemCount());

		} else if (SwipeItem) {

			SwipeItemAdapter.setUpdateCount(getItemCount());

		} else {

			Adapter.setUpdateCount(getItemCount());

		}

		getEmptyView();

	}


	@BA.RaisesSynchronousEvents
	public void notifyItemAdded() {

		// The item must already be appended, e.g. a new count of 5 notifies position 4.
		getAdapter().notifyItemInserted(getItemCount() - 1);
		UpdateCount();

	}

	public void notifyItemMoved(int fromPosition, int toPosition) {

		getAdapter().notifyItemMoved(fromPosition, toPosition);
	}

	public void notifyItemChanged(int position) {
		getAdapter().notifyItemChanged(position);

	}

	@BA.RaisesSynchronousEvents
	public void notifyItemRemoved(int pos) {

		// Here the stored count is refreshed before the removal is announced, the reverse of the
		// insert methods.
		UpdateCount();
		getAdapter().notifyItemRemoved(pos);

	}

	@BA.RaisesSynchronousEvents
	public void notifyDataSetChanged() {

		getAdapter().notifyDataSetChanged();
		UpdateCount();
	}

	private RecyclerView.LayoutManager getMyLayoutManager() {

		return getMyRecyclerView().getLayoutManager();
	}

	/**
	 * The rows shown before the data: 1 while the header is shown, else 0.
	 */
	private int HeaderRows() {

		return getMyRecyclerView().getAdapter() == smartRecyclerAdapter ? smartRecyclerAdapter.heads() : 0;
	}

	/**
	 * The data position, as bound, of a row's position in the list. NO_POSITION stays as it is.
	 */
	@BA.Hide
	public int DataPosition(int position) {

		// With a header shown, row 3 becomes data position 2; -1 stays -1.
		return position < 0 ? position : position - HeaderRows();
	}


	/**
	 * Offset 0 puts the item at the start edge. The linear cast holds for list and grid managers,
	 * because GridLayoutManager extends LinearLayoutManager.
	 */
	public void ScrollToPosition(int pos) {

		// pos is passed as a list position, so a shown header occupies row 0.
		if (getMyLayoutManager() instanceof StaggeredGridLayoutManager) {
			((StaggeredGridLayoutManager) getMyLayoutManager()).scrollToPositionWithOffset(pos, 0);
		} else {
			((LinearLayoutManager) getMyLayoutManager()).scrollToPositionWithOffset(pos, 0);
		}
	}

	public void SmoothScrollToPosition(int pos) {

		// pos is a list position here as well.
		getMyRecyclerView().smoothScrollToPosition(pos);
	}

	@BA.Hide
	public SwipyRefreshLayout getRefParent() {

		return refreshlayout;
	}


	/**
	 * dx and dy are this frame's pixel deltas, which suit DetectScrollDirection.
	 */
	private void addOnScrollListener() {

		getMyRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
				ba.raiseEvent(getObject(), EventName + "_onscrolllistener", dx, dy);
			}
		});

	}

	@BA.Hide
	@Override
	public void setBackPanel(PanelWrapper panel) {
		BackPanel = panel;
	}

	@BA.Hide
	@Override
	public void setViewHolder(RecyclerView.ViewHolder viewHolder) {

		// Wraps the holder anew on each bind, so getViewHolder returns the most recently bound
		// item.
		holder = new Hitex_ViewHolder(viewHolder);
	}

	public Hitex_ViewHolder getViewHolder() {

		if (holder == null) {

			throw new IllegalStateException("LV.ViewHolder must be used in 'OnBindViewHolder' Sub");
		}
		return holder;
	}


	/**
	 * ItemTouchOnMove(List) must run first to set ItemList. The item is moved in the list before
	 * the notify so the data matches the moved views. The positions given are the list's, which
	 * count a shown header.
	 */
	@BA.Hide
	@Override
	public void itemTouchOnMove(int oldPosition, int newPosition) {

		oldPosition = DataPosition(oldPosition);
		newPosition = DataPosition(newPosition);
		java.util.List<Object> items = (java.util.List<Object>) ItemList.getObject();
		// Example: moving 1 to 3 in [a, b, c, d] removes b, then inserts it at 3, giving [a, c, d,
		// b].
		items.add(newPosition, items.remove(oldPosition));

		notifyItemMoved(oldPosition, newPosition);

	}


	public Hitex_Ripple Ripple() {

		if (Shown) {

			throw new IllegalStateException("Just call 'Ripple' before 'Show' method.");

		}

		// Also puts "Initialized" in RippleMap; that key stays even if CardView or Swipeable is
		// called later.
		Ripple = true;
		useCardView = false;
		SwipeItem = false;
		RippleMap.Put("Initialized", true);

		return new Hitex_Ripple(RippleMap);

	}

	public Hi_Swipeable Swipeable() {

		if (Shown) {

			throw new IllegalStateException("Just call '" + EventName + ".Swipeable' before 'Show' method.");

		}

		Ripple = false;
		useCardView = false;
		SwipeItem = true;

		// The returned wrapper edits SwipeMap, whose defaults come from _initialize; the map
		// reaches the swipe adapter in Show.
		return new Hi_Swipeable(SwipeMap);

	}


	public PanelWrapper SwipeBackPanel() {

		if (!SwipeItem) {

			throw new IllegalStateException("Call '" + EventName + ".Swipeable' before 'Show' method first.");
		}

		if (!Shown) {

			throw new IllegalStateException("Just call 'SwipeBackPanel' in 'onCreateViewHolder Sub' .");
		}

		return BackPanel;
	}


	public void SwipeOpen(int pos) {
		if (!SwipeItem) {

			throw new IllegalStateException("Call '" + EventName + ".Swipeable' before 'Show' method first.");
		}

		// pos is used as a list position with no header offset. The item must be laid out, or
		// viewHolder is null and the cast call throws.
		RecyclerView.ViewHolder viewHolder = getMyRecyclerView().findViewHolderForAdapterPosition(pos);
		((SwipeMenuLayout) viewHolder.itemView).smoothExpand();
	}

	public void SwipeClose(int pos, boolean Animation) {
		if (!SwipeItem) {

			throw new IllegalStateException("Call '" + EventName + ".Swipeable' before 'Show' method first.");
		}

		RecyclerView.ViewHolder viewHolder = getMyRecyclerView().findViewHolderForAdapterPosition(pos);

		if (Animation)
			((SwipeMenuLayout) viewHolder.itemView).smoothClose();
		else
			((SwipeMenuLayout) viewHolder.itemView).quickClose();
	}

	public void setMotionEventSplitting(boolean value) {

		getMyRecyclerView().setMotionEventSplittingEnabled(value);
	}

	@BA.Hide
	public RecyclerView getMyRecyclerView() {

		// Every recycler access goes through this because type 3 keeps its recycler in
		// fastrecyclerView.
		if (FASTSCROLLTYPE != 3) {

			return recyclerView;

		} else {

			return fastrecyclerView;
		}

	}

	public JavaObject getRecyclerView() {

		// The same JavaObject is reused, so each call returns that one wrapper pointing at the
		// current recycler.
		JO.setObject(getMyRecyclerView());
		return JO;
	}


	@BA.Hide
	public void Invalidate2() {
	}


	public Hitex_LayoutManager getLayoutManager() {

		// Returns a new wrapper each call around the installed manager.
		return new Hitex_LayoutManager(getMyLayoutManager());
	}


	public void SetLayoutManager(Hitex_LayoutManager Manager) {


		// Replaces the manager directly; Orientation, RecyclerType and SpanCounts keep their old
		// values.
		getMyRecyclerView().setLayoutManager((RecyclerView.LayoutManager) Manager.getObject());
	}


	@BA.Hide
	public void Invalidate3() {
	}


	@BA.Hide
	public void SetColorAnimated() {

	}


	@BA.Hide
	public void SetBackgroundImage() {

	}


	@Override
	@BA.Hide
	public boolean RequestFocus() {

		getMyRecyclerView().requestFocus();
		// focus is requested twice, and only the second result is returned.
		return getMyRecyclerView().requestFocus();

	}

	/**
	 * Each call attaches another ItemTouchHelper to the recycler and makes l the list that drag
	 * moves reorder.
	 */
	public void ItemTouchOnMove(List l) {
		ItemList = l;
		MyItemTouchHelperCallback myItemTouchHelperCallback = new MyItemTouchHelperCallback(this);
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myItemTouchHelperCallback);
		itemTouchHelper.attachToRecyclerView(getMyRecyclerView());
	}


	private RecyclerView.Adapter getAdapter() {

		// Same flag order as Show; the result is null before Show.
		if (useCardView) {

			if (RippleMap.ContainsKey("Initialized")) {

				return RippleCardAdapter;

			} else {

				return cardAdapter;
			}

		} else if (Ripple) {

			return RippleAdapter;

		} else if (SwipeItem) {

			return SwipeItemAdapter;

		} else {

			return Adapter;

		}

	}


	private boolean isVertical() {
		return Vertical;
	}


	public void SpacingItemDecoration(int spacing, boolean includeEdge) {

		// Only "listview" gets the linear spacing; "gridview", "staggered" and any other type get
		// the grid spacing with the span count from initialization.
		switch (RecyclerType) {

			case "listview":
				getMyRecyclerView().addItemDecoration(new SpacesItemDecoration(spacing, includeEdge));

				break;

			default:
				getMyRecyclerView().addItemDecoration(new GridSpacingItemDecoration(SpanCounts, spacing, includeEdge));
				break;

		}

	}


	/**
	 * Gravity.LEFT and Gravity.RIGHT become START and END. Gravity.CENTER uses a plain
	 * LinearSnapHelper; any other value goes to GravitySnapHelper.
	 */
	public void StartSnapMode(int gravity) {

		LinearSnapHelper snapHelper = null;

		if (gravity == Gravity.LEFT) {

			gravity = Gravity.START;

		} else if (gravity == Gravity.RIGHT) {

			gravity = Gravity.END;

		}

		if (gravity == Gravity.CENTER) {

			snapHelper = new LinearSnapHelper();
		} else {

			// Any gravity other than CENTER, such as TOP or START, goes to the gravity helper.
			snapHelper = new GravitySnapHelper(gravity);
		}

		snapHelper.attachToRecyclerView(getMyRecyclerView());
	}


	public void setItemAnimator(Hitex_ItemAnimator itemAnimator) {

		getMyRecyclerView().setItemAnimator((RecyclerView.ItemAnimator) itemAnimator.getObject());
	}


	public Hitex_ItemAnimator getItemAnimator() {

		return new Hitex_ItemAnimator(getMyRecyclerView().getItemAnimator());
	}


	public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

		private int space;
		private boolean includeEdge;

		public SpacesItemDecoration(int space, boolean includeEdge) {
			this.space = space;
			this.includeEdge = includeEdge;
		}

		/**
		 * Reads the outer Vertical at each layout pass. With space 10 and includeEdge, item 0 of a
		 * vertical list gets 10 on all four sides, and later items get no top, so each gap between
		 * items is 10.
		 */
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

			// Bottom space for every item; top space only for the first item of a vertical list
			outRect.bottom = space;
			if (includeEdge) {
				outRect.left = space;
				outRect.right = space;
			}

			if (parent.getChildAdapterPosition(view) == 0 && Vertical) {

				outRect.top = space;

			}
		}
	}

	public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

		private boolean includeEdge;
		private int spacing, spanCount;


		public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
			this.spanCount = spanCount;
			this.spacing = spacing;
			this.includeEdge = includeEdge;
		}

		/**
		 * Spreads the spacing so each gap is equal. With 3 columns, spacing 30 and includeEdge,
		 * columns get left/right 30/10, 20/20 and 10/30, so each edge and gap is 30. Without edges
		 * they get 0/20, 10/10 and 20/0, with only the first row getting no top.
		 */
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int position = parent.getChildAdapterPosition(view); // item position
			int column = position % spanCount; // item column
			if (includeEdge) {
				outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
				outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

				if (position < spanCount) { // top edge
					outRect.top = spacing;
				}
				outRect.bottom = spacing; // item bottom
			} else {
				outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
				outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
				if (position >= spanCount) {
					outRect.top = spacing; // item top
				}
			}
		}
	}
}
