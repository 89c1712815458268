/*
 * Builds the options for one Hitex_LayoutView in a private map and hands it over only in Build.
 * Every option method returns this, so calls can chain. A later call overwrites earlier values for
 * the same key. For example, GridView(2) followed by getListView gives Type listview while
 * SpanCount 2 stays in the map.
 */
package ir.Type;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Returned by Hitex_LayoutView.Initializer. Each call stores one option under the key that
 * InnerInitialize reads, for example LV.Initializer("LV").GridView(2).RefreshLayout.Build.
 */
@BA.ShortName("Hitex_TypeRequest")
public class Hitex_TypeRequest {
	private final Hitex_LayoutView LV;
	/**
	 * Each request gets its own map, which the constructor initializes before any Put.
	 */
	private final Map TypeMap = new Map();

	public Hitex_TypeRequest(Hitex_LayoutView LV) {
		this.LV = LV;
		TypeMap.Initialize();
	}

	/**
	 * Returns this so that every option call can continue the chain.
	 */
	private Hitex_TypeRequest Put(String key, Object value) {
		TypeMap.Put(key, value);
		return this;
	}

	public Hitex_TypeRequest getListView() {
		return Put("Type", "listview");
	}

	public Hitex_TypeRequest GridView(int SpanCount) {
		// Grid and staggered store the span count along with the type; getListView stores only
		// Type.
		Put("SpanCount", SpanCount);
		return Put("Type", "gridview");
	}

	public Hitex_TypeRequest StaggeredGridView(int SpanCount) {
		Put("SpanCount", SpanCount);
		return Put("Type", "staggered");
	}

	/** Wraps the list in a SwipyRefreshLayout, driven by Hitex_RefreshLayout. */
	public Hitex_TypeRequest getRefreshLayout() {
		return Put("RefreshLayout", true);
	}

	public Hitex_TypeRequest Header(@BA.Pixel int Height) {
		// Header and HeaderHeight are written as a pair; Footer does the same with its own two
		// keys.
		Put("Header", true);
		return Put("HeaderHeight", Height);
	}

	public Hitex_TypeRequest Footer(@BA.Pixel int Height) {
		Put("Footer", true);
		return Put("FooterHeight", Height);
	}

	public Hitex_TypeRequest getHorizontal() {
		return Put("Horizontal", true);
	}

	public Hitex_TypeRequest getReverseLayout() {
		return Put("ReverseLayout", true);
	}

	public Hitex_TypeRequest getStackFromEnd() {
		return Put("StackFromEnd", true);
	}

	public Hitex_TypeRequest getRTL() {
		return Put("RTL", true);
	}

	/** 1, 2 or 3; 1 is the default. */
	public Hitex_TypeRequest FastScrollerType(int Type) {
		return Put("FASTSCROLLTYPE", Type);
	}

	/** Time per pixel of SmoothScrollToPosition is multiplied by this (default 2). */
	public Hitex_TypeRequest SmoothScrollSpeedFactor(float Factor) {
		return Put("SmoothScrollSpeedFactor", Factor);
	}

	/** Staggered only: 0 none, 1 move items between spans, 2 lazy. */
	public Hitex_TypeRequest GapStrategy(int Strategy) {
		return Put("GapStrategy", Strategy);
	}

	/**
	 * Adds Builded true and then passes the map to InnerInitialize. Calling Build twice passes the
	 * same map a second time.
	 */
	public void Build() {
		Put("Builded", true);
		LV.InnerInitialize(TypeMap);
	}
}
