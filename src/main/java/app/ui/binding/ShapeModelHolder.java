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
import app.model.AppUtils;
import app.config.AbsoluteSize;
import app.config.ArcTransformer;
import app.config.ConfigParser;
import app.config.CornerSize;
import app.config.DefaultCorner;
import app.config.ShapePath;
import cn.velbedex.R;

/**
 * Mutable set of corner treatments, edge sizes and corner types, later copied into a ShapePath.
 */
public final class ShapeModelHolder {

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
    public static void resetCornerState(AppUtils corner) {
        if (corner instanceof DefaultCorner) {
            ((DefaultCorner) corner).getClass();
            return;
        }
        if (corner instanceof ArcTransformer) {
            ((ArcTransformer) corner).getClass();
        }
    }

    /**
     * Defaults: every corner is a DefaultCorner, every edge is AbsoluteSize(0.0f), and every
     * corner type is ConfigParser(0).
     */
    public ShapeModelHolder() {
        this.cornerTopLeft = new DefaultCorner();
        this.cornerTopRight = new DefaultCorner();
        this.cornerBottomRight = new DefaultCorner();
        this.cornerBottomLeft = new DefaultCorner();
        this.edgeTop = new AbsoluteSize(0.0f);
        this.edgeRight = new AbsoluteSize(0.0f);
        this.edgeBottom = new AbsoluteSize(0.0f);
        this.edgeLeft = new AbsoluteSize(0.0f);
        this.topLeftType = new ConfigParser(0);
        this.topRightType = new ConfigParser(0);
        this.bottomRightType = new ConfigParser(0);
        this.bottomLeftType = new ConfigParser(0);
    }

    
    /**
     * Casts happen here, not when a field is assigned. A value of the wrong type set on this
     * holder throws ClassCastException only at this call. Null fields are copied as null, and the
     * ShapePath refers to the same objects this holder holds.
     */
    public ShapePath toShapeAppearanceModel() {
        ShapePath shapePath = new ShapePath(0);
        shapePath.cornerTopLeft = (AppUtils) this.cornerTopLeft;
        shapePath.cornerTopRight = (AppUtils) this.cornerTopRight;
        shapePath.cornerBottomRight = (AppUtils) this.cornerBottomRight;
        shapePath.cornerBottomLeft = (AppUtils) this.cornerBottomLeft;
        shapePath.edgeTop = (CornerSize) this.edgeTop;
        shapePath.edgeRight = (CornerSize) this.edgeRight;
        shapePath.edgeBottom = (CornerSize) this.edgeBottom;
        shapePath.edgeLeft = (CornerSize) this.edgeLeft;
        shapePath.topLeftType = (ConfigParser) this.topLeftType;
        shapePath.topRightType = (ConfigParser) this.topRightType;
        shapePath.bottomRightType = (ConfigParser) this.bottomRightType;
        shapePath.bottomLeftType = (ConfigParser) this.bottomLeftType;
        return shapePath;
    }

    // Leaves every field unset.
    public ShapeModelHolder(int marker) {}

    /*
     * Screen bindings merged into this holder (ScOrders, GdRank, PtOrder, ToutiaoApply): each view
     * under the screen's own name, kept in the slot its listeners and loaders read.
     */
    public static ShapeModelHolder inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_toutiao_apply, null, false);
        ShapeModelHolder holder = new ShapeModelHolder(0);
        holder.setRoot((LinearLayout) view);
        holder.setBar(ToolbarBinding.bind(view.findViewById(R.id.bar)));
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
        return holder;
    }
    public LinearLayout getRoot() { return (LinearLayout) cornerTopLeft; }
    public void setRoot(LinearLayout v) { cornerTopLeft = v; }
    public ToolbarBinding getBar() { return (ToolbarBinding) cornerBottomRight; }
    public void setBar(ToolbarBinding v) { cornerBottomRight = v; }
    public ToolbarBinding getToolbar() { return (ToolbarBinding) cornerBottomRight; }
    public void setToolbar(ToolbarBinding v) { cornerBottomRight = v; }
    public SwipeRefreshLayout getRefresh() { return (SwipeRefreshLayout) topLeftType; }
    public void setRefresh(SwipeRefreshLayout v) { topLeftType = v; }
    public TextView getBtnSubmit() { return (TextView) edgeTop; }
    public void setBtnSubmit(TextView v) { edgeTop = v; }
    public EditText getContent() { return (EditText) cornerTopRight; }
    public void setContent(EditText v) { cornerTopRight = v; }
    public EditText getName() { return (EditText) bottomRightType; }
    public void setName(EditText v) { bottomRightType = v; }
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
    public CheckBox getAgreeBox() { return (CheckBox) topRightType; }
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
}
