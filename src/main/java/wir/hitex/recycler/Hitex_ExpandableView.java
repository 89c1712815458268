/*
 * Shows a vertical list of items, each with a title and a description that expands and collapses.
 * Items live in the data list of ItemModel, and style setters fill StyleMap. Show builds a
 * RecyclerExpandableAdapter over both, wrapped in a SmartRecyclerAdapter when a footer is enabled.
 * The expected order is Initialize, then styles and AddItem, then an optional FooterEnabled, then
 * Show. The positional edit methods and getItemCount use the adapter, so they need Show first.
 * Drag moves reach itemTouchOnMove through the CallbackItemTouch interface.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import com.draganddrop.interfaces.CallbackItemTouch;
import com.draganddrop.interfaces.MyItemTouchHelperCallback;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.github.aakira.expandablelayout.util.DividerItemDecoration;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import layout.b4a.view.ItemModel;
import layout.b4a.view.RecyclerExpandableAdapter;

@TargetApi(7)
@BA.ShortName("Hitex_ExpandableView")
@BA.ActivityObject
public class Hitex_ExpandableView extends ViewWrapper<RecyclerView> implements Common.DesignerCustomView,
        CallbackItemTouch {

    /**
     * Created only in Show and null until then.
     */
    private RecyclerExpandableAdapter adapter;
    /**
     * Handed to the adapter in Show and edited in place by the positional methods.
     */
    private List<ItemModel> data;

    @BA.Hide
    public BA ba;
    private String EventName;
    private Map StyleMap;
    private JavaObject JO;
    /**
     * Set only in Show; FooterRemoveView depends on it.
     */
    private SmartRecyclerAdapter smartRecyclerAdapter;
    private CustomPanelWrapper footerView;
    /**
     * Set by FooterEnabled and read by Show to choose which adapter to install.
     */
    private boolean Footer;
    private int FooterHeight;

    /**
     * These objects exist before Initialize so that the getters can return them. The StyleMap only
     * becomes usable once _initialize calls StyleMap.Initialize.
     */
    public Hitex_ExpandableView() {
        JO = new JavaObject();
        StyleMap = new Map();
        footerView = new CustomPanelWrapper();
    }

    @Override
    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object prefix, String eventName) {
        this.ba = ba;
        EventName = eventName.toLowerCase(BA.cul);
        setObject(new RecyclerView(ba.context));
        getObject().addItemDecoration(new DividerItemDecoration(ba.context));
        // LinearLayoutManager built from just a context lays items out vertically.
        getObject().setLayoutManager(new LinearLayoutManager(ba.context));
        data = new ArrayList<ItemModel>();
        // Style setters write into StyleMap, and the adapter reads it in Show. Set styles after
        // Initialize and before Show.
        StyleMap.Initialize();
        // Gives the footer panel its view now, so getFooterPanel can hand it out before Show.
        footerView.Initialize(ba, "");
    }

    /**
     * The position must currently have a laid-out view holder. For an off-screen or invalid
     * position, findViewHolderForAdapterPosition returns null and reading its itemView throws.
     */
    public void Expand(int position) {
        RecyclerView.ViewHolder viewHolder = getObject().findViewHolderForAdapterPosition(position);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.itemView;
        // Child 2 of the item's RelativeLayout is taken to be the ExpandableLinearLayout; if the
        // adapter's layout puts another view there, the cast throws ClassCastException.
        ExpandableLinearLayout expandableLinearLayout = (ExpandableLinearLayout) relativeLayout.getChildAt(2);
        expandableLinearLayout.expand();
    }

    /**
     * Same lookup as Expand, with the same need for a laid-out position.
     */
    public boolean IsExpanded(int position) {
        RecyclerView.ViewHolder viewHolder = getObject().findViewHolderForAdapterPosition(position);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.itemView;
        ExpandableLinearLayout expandableLinearLayout = (ExpandableLinearLayout) relativeLayout.getChildAt(2);
        return expandableLinearLayout.isExpanded();
    }

    public void Collapse(int position) {
        RecyclerView.ViewHolder viewHolder = getObject().findViewHolderForAdapterPosition(position);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.itemView;
        ExpandableLinearLayout expandableLinearLayout = (ExpandableLinearLayout) relativeLayout.getChildAt(2);
        expandableLinearLayout.collapse();
    }

    public LabelWrapper GetLabelDescription(int position) {
        RecyclerView.ViewHolder viewHolder = getObject().findViewHolderForAdapterPosition(position);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.itemView;
        ExpandableLinearLayout expandableLinearLayout = (ExpandableLinearLayout) relativeLayout.getChildAt(2);
        LabelWrapper labelWrapper = new LabelWrapper();
        // Child 0 of the expandable part is the description TextView. The wrapper points at the
        // live view, so if that holder is recycled the same TextView may later show another item.
        TextView textView = (TextView) expandableLinearLayout.getChildAt(0);
        labelWrapper.setObject(textView);
        return labelWrapper;
    }

    public LabelWrapper GetLabelTitle(int position) {
        RecyclerView.ViewHolder viewHolder = getObject().findViewHolderForAdapterPosition(position);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.itemView;
        LabelWrapper labelWrapper = new LabelWrapper();
        // Child 1 of the item's RelativeLayout is the title TextView.
        TextView textView = (TextView) relativeLayout.getChildAt(1);
        labelWrapper.setObject(textView);
        return labelWrapper;
    }

    /**
     * The adapter must exist, so call this after Show.
     */
    public void AddItemAt(String Title, String Description, int TitleColor, int DescriptionColor, int position) {
        data.add(position, new ItemModel(Title, Description, TitleColor, DescriptionColor));
        adapter.notifyItemInserted(position);
    }

    public void RemoveItemAt(int position) {
        // Removing by index shifts every later item down by one, and the adapter is told about
        // that single removal.
        data.remove(position);
        adapter.notifyItemRemoved(position);
    }

    public void ChangeItemAt(String Title, String Description, int TitleColor, int DescriptionColor, int position) {
        ItemModel itemModel = new ItemModel(Title, Description, TitleColor, DescriptionColor);
        data.set(position, itemModel);
        adapter.notifyItemChanged(position);
    }

    public void MoveItemTo(int fromPosition, int toPosition) {
        // Remove first, then insert at the target index: moving 0 to 2 in [A,B,C,D] gives [B,C,D]
        // and then [B,C,A,D].
        data.add(toPosition, data.remove(fromPosition));
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    public void AddItem(String Title, String Description, int TitleColor, int DescriptionColor) {
        // Appends without notifying the adapter, unlike AddItemAt; before Show this is enough,
        // since Show hands the whole list to the new adapter.
        data.add(new ItemModel(Title, Description, TitleColor, DescriptionColor));
    }

    public void setTitleTypeface(TypefaceWrapper font) {
        // Stores the underlying Typeface, not the wrapper.
        StyleMap.Put("TitleTypeface", font.getObject());
    }

    public void setDescriptionTypeface(TypefaceWrapper font) {
        StyleMap.Put("DescriptionTypeface", font.getObject());
    }

    public void setTitleGravity(int gravity) {
        StyleMap.Put("TitleGravity", gravity);
    }

    public void setDescriptionGravity(int gravity) {
        StyleMap.Put("DescriptionGravity", gravity);
    }

    public void setTitleHeight(int height) {
        StyleMap.Put("TitleHeight", height);
    }

    public void setInterPolator(int type) {
        // Stores the interpolator object built by Utils.createInterpolator, not the int type.
        StyleMap.Put("InterPolator", Utils.createInterpolator(type));
    }

    public void setTitleTextColor(int color) {
        StyleMap.Put("TitleTextColor", color);
    }

    public void setDescriptionTextColor(int color) {
        StyleMap.Put("DescriptionTextColor", color);
    }

    public void setDuration(int duration) {
        StyleMap.Put("Duration", duration);
    }

    public void setTitleTextSize(float size) {
        StyleMap.Put("TitleTextSize", size);
    }

    public void setDescriptionTextSize(float size) {
        StyleMap.Put("DescriptionTextSize", size);
    }

    public void ItemTouchOnMove() {
        // Each call creates and attaches a new ItemTouchHelper whose callback reports moves back
        // to this object.
        MyItemTouchHelperCallback itemTouchHelperCallback = new MyItemTouchHelperCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(getObject());
    }

    public JavaObject getRecyclerView() {
        // The same JO is reused and repointed on every call.
        JO.setObject(getObject());
        return JO;
    }

    @Override
    @BA.Hide
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        // Same move logic as MoveItemTo, driven by the drag helper.
        data.add(newPosition, data.remove(oldPosition));
        adapter.notifyItemMoved(oldPosition, newPosition);
    }

    public void Show() {
        // Initialize and create adapter
        adapter = new RecyclerExpandableAdapter(ba, EventName, this, data, StyleMap);
        smartRecyclerAdapter = new SmartRecyclerAdapter(adapter);
        // Footer is read only here, so enabling it after Show has no effect until Show runs again.
        if (Footer == true)
            smartRecyclerAdapter.setFooterView(getFooterPanel(), this, FooterHeight);
        if (Footer == true)
            getObject().setAdapter(smartRecyclerAdapter);
        else
            getObject().setAdapter(adapter);
    }

    //region =============================================Footer=====================================================
    public void FooterEnabled(@BA.Pixel int FooterHeight) {
        Footer = true;
        // Only stored; Show passes it to setFooterView.
        this.FooterHeight = FooterHeight;
    }

    public CustomPanelWrapper getFooterPanel() {
        if (Footer == false)
            throw new IllegalStateException("You forgot to call 'setFooterEnabled'");
        return footerView;
    }

    public void FooterRemoveView() {
        if (Footer == false)
            throw new IllegalStateException("You forgot to call 'setFooterEnabled' in Initializer");
        // Throws NullPointerException if Show has not run, because smartRecyclerAdapter is still
        // null.
        smartRecyclerAdapter.removeFooterView();
    }

    //endregion===============================================Footer===================================================
    @BA.RaisesSynchronousEvents
    public int getItemCount() {
        // Counts the inner adapter's items, not the footer wrapper's, and throws
        // NullPointerException before Show.
        return adapter.getItemCount();
    }

    @BA.Hide
    public void SetLayout() {

    }

    @BA.Hide
    public void Invalidate3() {

    }

    @BA.Hide
    public void SetLayoutAnimated() {

    }

    @BA.Hide
    public void SetColorAnimated() {

    }

    @Override
    @BA.Hide
    public void setBackground(Drawable background) {

    }

    @BA.Hide
    public void Invalidate2() {

    }

    @BA.Hide
    public void SetVisibleAnimated() {

    }

    @BA.Hide
    public void SetBackgroundImage() {

    }

    @Override
    @BA.Hide
    public boolean RequestFocus() {
        return false;
    }

    @BA.Hide
    @Override
    public Drawable getBackground() {
        return null;
    }
}
