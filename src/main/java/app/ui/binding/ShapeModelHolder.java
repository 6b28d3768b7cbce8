/*
 * Keeps twelve untyped slots that serve two jobs. As a shape spec, the no-argument constructor
 * fills them with rounded corners, zero sizes and plain edges, and toShapeAppearanceModel casts
 * each slot into a Material builder. As a screen binding, inflate starts from the empty marker
 * constructor and stores activity_toutiao_apply's views in the same slots, which named getters and
 * setters then read and write, with several screens' names mapped onto each slot. Which use is
 * valid depends on what was last written; a getter whose type does not match a slot's content
 * throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.AbsoluteCornerSize;
import app.config.ArcTransformer;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import cn.velbedex.R;

/**
 * Mutable set of corner treatments, corner sizes and edge treatments, later built into a
 * ShapeAppearanceModel.
 */
public final class ShapeModelHolder {

    /**
     * Object, so the same slot can hold a shape part or any view; nothing checks the type on
     * write.
     */
    public Object bottomLeftType;
    public Object bottomRightType;
    public Object cornerBottomLeft;
    public Object cornerBottomRight;
    public Object cornerTopLeft;
    public Object cornerTopRight;
    public Object edgeBottom;
    public Object edgeLeft;
    public Object edgeRight;
    public Object edgeTop;
    public Object topLeftType;
    public Object topRightType;

    // Has no effect for either known corner type.
    public static void resetCornerState(CornerTreatment corner) {
        if (corner instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) corner).getClass();
            return;
        }
        if (corner instanceof ArcTransformer) {
            ((ArcTransformer) corner).getClass();
        }
    }

    /**
     * Defaults: every corner is a RoundedCornerTreatment, every corner size is
     * AbsoluteCornerSize(0.0f), and every edge is a plain EdgeTreatment.
     */
    public ShapeModelHolder() {
        // Corner fields get treatments, the edge fields get corner sizes, and the four ...Type
        // fields get edge treatments; toShapeAppearanceModel reads them in exactly that pairing.
        this.cornerTopLeft = new RoundedCornerTreatment();
        this.cornerTopRight = new RoundedCornerTreatment();
        this.cornerBottomRight = new RoundedCornerTreatment();
        this.cornerBottomLeft = new RoundedCornerTreatment();
        // With size 0 each rounded corner has no radius, so a default holder yields a plain
        // rectangle; setting edgeTop to AbsoluteCornerSize(8f) would round only the top-left
        // corner.
        this.edgeTop = new AbsoluteCornerSize(0.0f);
        this.edgeRight = new AbsoluteCornerSize(0.0f);
        this.edgeBottom = new AbsoluteCornerSize(0.0f);
        this.edgeLeft = new AbsoluteCornerSize(0.0f);
        this.topLeftType = new EdgeTreatment();
        this.topRightType = new EdgeTreatment();
        this.bottomRightType = new EdgeTreatment();
        this.bottomLeftType = new EdgeTreatment();
    }

    
    /**
     * Casts happen here, not when a field is assigned. A value of the wrong type set on this
     * holder throws ClassCastException only at this call. The model refers to the same objects
     * this holder holds; the four sizes go to the corners in the order top left, top right, bottom
     * right, bottom left, and the four edge treatments to the top, right, bottom and left edges.
     */
    public ShapeAppearanceModel toShapeAppearanceModel() {
        ShapeAppearanceModel.Builder shapePath = ShapeAppearanceModel.builder();
        shapePath.setTopLeftCorner((CornerTreatment) this.cornerTopLeft);
        shapePath.setTopRightCorner((CornerTreatment) this.cornerTopRight);
        shapePath.setBottomRightCorner((CornerTreatment) this.cornerBottomRight);
        shapePath.setBottomLeftCorner((CornerTreatment) this.cornerBottomLeft);
        // edgeTop, edgeRight, edgeBottom and edgeLeft size the top-left, top-right, bottom-right
        // and bottom-left corners respectively.
        shapePath.setTopLeftCornerSize((CornerSize) this.edgeTop);
        shapePath.setTopRightCornerSize((CornerSize) this.edgeRight);
        shapePath.setBottomRightCornerSize((CornerSize) this.edgeBottom);
        shapePath.setBottomLeftCornerSize((CornerSize) this.edgeLeft);
        // topLeftType, topRightType, bottomRightType and bottomLeftType, in that order, become the
        // top, right, bottom and left edges.
        shapePath.setTopEdge((EdgeTreatment) this.topLeftType);
        shapePath.setRightEdge((EdgeTreatment) this.topRightType);
        shapePath.setBottomEdge((EdgeTreatment) this.bottomRightType);
        shapePath.setLeftEdge((EdgeTreatment) this.bottomLeftType);
        // Reassigning a field after this call leaves the returned model unchanged; call again to
        // pick up new values.
        return shapePath.build();
    }

    // Leaves every field unset.
    public ShapeModelHolder(int marker) {}

    /*
     * Screen bindings merged into this holder (ScOrders, GdRank, PtOrder, ToutiaoApply): each view
     * under the screen's own name, kept in the slot its listeners and loaders read.
     */
    public static ShapeModelHolder inflate(LayoutInflater inflater) {
        // No parent, so the root view's layout_ attributes are ignored.
        View view = inflater.inflate(R.layout.activity_toutiao_apply, null, false);
        // The marker constructor skips the default shape objects, since each of the twelve slots
        // gets a view below.
        ShapeModelHolder holder = new ShapeModelHolder(0);
        holder.setRoot((LinearLayout) view);
        // Lookups are not checked here: an id not found leaves its slot null, and the matching
        // getter later returns null.
        holder.setBar(ToolbarBinding.bind(view.findViewById(R.id.bar)));
        // findViewById is generic, so its result is cast to the setter's parameter type at this
        // call; a btnSubmit that is not a TextView throws ClassCastException here.
        holder.setBtnSubmit(view.findViewById(R.id.btnSubmit));
        holder.setContent(view.findViewById(R.id.content));
        holder.setFullName(view.findViewById(R.id.fullName));
        holder.setLogo(view.findViewById(R.id.logo));
        holder.setLogoAdd(view.findViewById(R.id.logoAdd));
        holder.setLogoDel(view.findViewById(R.id.logoDel));
        holder.setName(view.findViewById(R.id.name));
        holder.setStatus(view.findViewById(R.id.status));
        holder.setTel(view.findViewById(R.id.tel));
        holder.setTips(view.findViewById(R.id.tips));
        // Every slot now holds a view, so toShapeAppearanceModel on this holder throws
        // ClassCastException at its first cast, of cornerTopLeft's LinearLayout.
        return holder;
    }
    /**
     * Getters cast on read; setters store without checks. Names from different screens share
     * slots: cornerTopRight backs content, agreeLink, btnGo and actions. After inflate it holds an
     * EditText, so getActions throws ClassCastException, while getBtnGo returns the EditText
     * because EditText is a TextView.
     */
    public LinearLayout getRoot() { return (LinearLayout) cornerTopLeft; }
    public void setRoot(LinearLayout v) { cornerTopLeft = v; }
    /**
     * getBar and getToolbar read the same slot, so either setter changes what both return.
     */
    public ToolbarBinding getBar() { return (ToolbarBinding) cornerBottomRight; }
    public void setBar(ToolbarBinding v) { cornerBottomRight = v; }
    public ToolbarBinding getToolbar() { return (ToolbarBinding) cornerBottomRight; }
    public void setToolbar(ToolbarBinding v) { cornerBottomRight = v; }
    /**
     * refresh shares topLeftType with status and stateText; the last setter to run decides what
     * each of those getters sees.
     */
    public SwipeRefreshLayout getRefresh() { return (SwipeRefreshLayout) topLeftType; }
    public void setRefresh(SwipeRefreshLayout v) { topLeftType = v; }
    public TextView getBtnSubmit() { return (TextView) edgeTop; }
    public void setBtnSubmit(TextView v) { edgeTop = v; }
    public EditText getContent() { return (EditText) cornerTopRight; }
    public void setContent(EditText v) { cornerTopRight = v; }
    public EditText getName() { return (EditText) bottomRightType; }
    public void setName(EditText v) { bottomRightType = v; }
    /**
     * bottomLeftType also backs rankList, tabScroll and track; calling setTel and then setTrack
     * makes getTel cast a LinearLayout to EditText and throw ClassCastException.
     */
    public EditText getTel() { return (EditText) bottomLeftType; }
    public void setTel(EditText v) { bottomLeftType = v; }
    public EditText getFullName() { return (EditText) topRightType; }
    public void setFullName(EditText v) { topRightType = v; }
    public ImageView getLogo() { return (ImageView) edgeBottom; }
    public void setLogo(ImageView v) { edgeBottom = v; }
    public View getLogoAdd() { return (View) edgeLeft; }
    public void setLogoAdd(View v) { edgeLeft = v; }
    public View getLogoDel() { return (View) edgeRight; }
    public void setLogoDel(View v) { edgeRight = v; }
    public TextView getTips() { return (TextView) cornerBottomLeft; }
    public void setTips(TextView v) { cornerBottomLeft = v; }
    public TextView getStatus() { return (TextView) topLeftType; }
    public void setStatus(TextView v) { topLeftType = v; }
    /**
     * fullName, agreeBox, list and stateTipText all live in topRightType; after inflate this casts
     * an EditText to CheckBox and throws ClassCastException.
     */
    public CheckBox getAgreeBox() { return (CheckBox) topRightType; }
    /* RankSubmitCoroutine reads the agreement box under this name. */
    public CheckBox getCheckBox() { return (CheckBox) topRightType; }
    public void setAgreeBox(CheckBox v) { topRightType = v; }
    public TextView getAgreeLink() { return (TextView) cornerTopRight; }
    public void setAgreeLink(TextView v) { cornerTopRight = v; }
    public LinearLayout getAgreeRow() { return (LinearLayout) cornerBottomLeft; }
    public void setAgreeRow(LinearLayout v) { cornerBottomLeft = v; }
    public ImageView getBanner() { return (ImageView) edgeRight; }
    public void setBanner(ImageView v) { edgeRight = v; }
    public TextView getDescDay() { return (TextView) edgeBottom; }
    public void setDescDay(TextView v) { edgeBottom = v; }
    public TextView getDescFee() { return (TextView) edgeLeft; }
    public void setDescFee(TextView v) { edgeLeft = v; }
    public TextView getDescTips() { return (TextView) bottomRightType; }
    public void setDescTips(TextView v) { bottomRightType = v; }
    public LinearLayout getRankList() { return (LinearLayout) bottomLeftType; }
    public void setRankList(LinearLayout v) { bottomLeftType = v; }
    public EditText getKw() { return (EditText) cornerBottomLeft; }
    public void setKw(EditText v) { cornerBottomLeft = v; }
    public TextView getBtnGo() { return (TextView) cornerTopRight; }
    public void setBtnGo(TextView v) { cornerTopRight = v; }
    public TextView getBtnSearch() { return (TextView) edgeTop; }
    public void setBtnSearch(TextView v) { edgeTop = v; }
    public LinearLayout getEmptyBox() { return (LinearLayout) edgeRight; }
    public void setEmptyBox(LinearLayout v) { edgeRight = v; }
    public TextView getEmptyText() { return (TextView) edgeBottom; }
    public void setEmptyText(TextView v) { edgeBottom = v; }
    public TextView getEmptyTitle() { return (TextView) edgeLeft; }
    public void setEmptyTitle(TextView v) { edgeLeft = v; }
    public RecyclerView getList() { return (RecyclerView) topRightType; }
    public void setList(RecyclerView v) { topRightType = v; }
    public LinearLayout getTabBar() { return (LinearLayout) bottomRightType; }
    public void setTabBar(LinearLayout v) { bottomRightType = v; }
    public HorizontalScrollView getTabScroll() { return (HorizontalScrollView) bottomLeftType; }
    public void setTabScroll(HorizontalScrollView v) { bottomLeftType = v; }
    public LinearLayout getActions() { return (LinearLayout) cornerTopRight; }
    public void setActions(LinearLayout v) { cornerTopRight = v; }
    public TextView getCopyText() { return (TextView) cornerBottomLeft; }
    public void setCopyText(TextView v) { cornerBottomLeft = v; }
    public TextView getNoText() { return (TextView) edgeTop; }
    public void setNoText(TextView v) { edgeTop = v; }
    public TextView getPriceText() { return (TextView) edgeRight; }
    public void setPriceText(TextView v) { edgeRight = v; }
    public ProgressBar getProgress() { return (ProgressBar) edgeBottom; }
    public void setProgress(ProgressBar v) { edgeBottom = v; }
    public LinearLayout getSlot() { return (LinearLayout) edgeLeft; }
    public void setSlot(LinearLayout v) { edgeLeft = v; }
    public TextView getStateText() { return (TextView) topLeftType; }
    public void setStateText(TextView v) { topLeftType = v; }
    public TextView getStateTipText() { return (TextView) topRightType; }
    public void setStateTipText(TextView v) { topRightType = v; }
    public LinearLayout getTimes() { return (LinearLayout) bottomRightType; }
    public void setTimes(LinearLayout v) { bottomRightType = v; }
    public LinearLayout getTrack() { return (LinearLayout) bottomLeftType; }
    public void setTrack(LinearLayout v) { bottomLeftType = v; }

    /* PtOrderLoadJob reads the order screen's views under their ptO ids. */
    public ProgressBar getPtOProgress() { return (ProgressBar) edgeBottom; }
    /**
     * Each ptO getter reads the same slot as a plain-named one: status as getStateText, tip as
     * getStateTipText, price as getPriceText, no as getNoText, orderLink as getCopyText, and
     * progress, times, track, slot and actions as the getters of those names.
     */
    public TextView getPtOStatus() { return (TextView) topLeftType; }
    public TextView getPtOTip() { return (TextView) topRightType; }
    public TextView getPtOPrice() { return (TextView) edgeRight; }
    public TextView getPtONo() { return (TextView) edgeTop; }
    public TextView getPtOOrderLink() { return (TextView) cornerBottomLeft; }
    public LinearLayout getPtOTimes() { return (LinearLayout) bottomRightType; }
    public LinearLayout getPtOTrack() { return (LinearLayout) bottomLeftType; }
    public LinearLayout getPtOSlot() { return (LinearLayout) edgeLeft; }
    public LinearLayout getPtOActions() { return (LinearLayout) cornerTopRight; }
}
