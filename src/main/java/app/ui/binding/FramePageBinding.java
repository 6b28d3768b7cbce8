/*
 * Serves two layouts with one class. inflateErrand inflates fragment_pt_form into the errand
 * constructor, which nulls each shop field and fills the pt fields, four of them found by id under
 * the root. inflate inflates fragment_shop into the shop constructor, which leaves the pt fields
 * null. Both inflaters look children up with findViewById and pass any null through unchecked.
 * Both also inflate detached and add the view to the parent themselves when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

public final class FramePageBinding {
  public final LinearLayout rootLayout;

  public final ImageView imgBook;

  public final ImageView imgImage;

  public final ImageView imgText;

  public final ImageView imgViews;

  public final View view;

  public final View view2;

  public final View view3;

  public final TextView textView;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout2;

  public final View view4;

  public final LinearLayout linearLayout3;

  public final View view5;

  public final View view6;

  public final View view7;

  public final TextView textView2;

  public final View view8;

  /* fragment_pt_form (ErrandOrderFragment): set only by the constructor that takes them. */
  public LinearLayout ptFollow;

  /**
   * The pt fields are not final, so constructors that never set them compile and leave them null.
   * The final shop fields, by contrast, must be assigned in every constructor.
   */
  public TextView ptFollowBtn;

  public ImageView ptFollowClose;

  public TextView ptFollowDesc;

  public ImageView ptFollowPic;

  public TextView ptFollowTitle;

  public TextView ptMineBtn;

  public LinearLayout ptModSeg;

  public ProgressBar ptProgress;

  public TextView ptRiderBtn;

  public LinearLayout ptSlot;

  public TextView ptSubmit;

  public TextView ptTip;

  public TextView ptNavTitle;

  public TextView ptFee;

  public TextView ptStoreYh;

  public TextView ptPrice;

  /** The errand order form; the fragment_shop fields stay null. */
  public FramePageBinding(LinearLayout rootLayout, LinearLayout ptFollow, TextView ptFollowBtn,
      ImageView ptFollowClose, TextView ptFollowDesc, ImageView ptFollowPic, TextView ptFollowTitle,
      TextView ptMineBtn, LinearLayout ptModSeg, ProgressBar ptProgress, TextView ptRiderBtn,
      LinearLayout ptSlot, TextView ptSubmit, TextView ptTip) {
    this.rootLayout = rootLayout;
    // Java requires each final field to be assigned, hence the explicit nulls. The shop getters
    // return null on a binding built here.
    this.imgBook = null;
    this.imgImage = null;
    this.imgText = null;
    this.imgViews = null;
    this.view = null;
    this.view2 = null;
    this.view3 = null;
    this.textView = null;
    this.linearLayout = null;
    this.linearLayout2 = null;
    this.view4 = null;
    this.linearLayout3 = null;
    this.view5 = null;
    this.view6 = null;
    this.view7 = null;
    this.textView2 = null;
    this.view8 = null;
    this.ptFollow = ptFollow;
    this.ptFollowBtn = ptFollowBtn;
    this.ptFollowClose = ptFollowClose;
    this.ptFollowDesc = ptFollowDesc;
    this.ptFollowPic = ptFollowPic;
    this.ptFollowTitle = ptFollowTitle;
    this.ptMineBtn = ptMineBtn;
    this.ptModSeg = ptModSeg;
    this.ptProgress = ptProgress;
    this.ptRiderBtn = ptRiderBtn;
    this.ptSlot = ptSlot;
    this.ptSubmit = ptSubmit;
    this.ptTip = ptTip;
    // These four are looked up under rootLayout rather than passed in, so rootLayout must be
    // non-null. A layout lacking one of these ids leaves that field null without any error.
    this.ptNavTitle = rootLayout.findViewById(R.id.ptNavTitle);
    this.ptFee = rootLayout.findViewById(R.id.ptFee);
    this.ptStoreYh = rootLayout.findViewById(R.id.ptStoreYh);
    this.ptPrice = rootLayout.findViewById(R.id.ptPrice);
  }

  /* The errand form's title and fare views under the names its loaders read (PtMetaLoader,
   * ShippingFeeTask): the fare line, the store discount, the total price and the submit button. */
  public TextView getPtnavtitle() {
    return ptNavTitle;
  }

  public TextView getTitleText() {
    return ptFee;
  }

  public TextView getOverlaySeven() {
    return ptStoreYh;
  }

  public TextView getOverlaySix() {
    return ptPrice;
  }

  public TextView getOverlayThree() {
    return ptSubmit;
  }

  /** Inflates fragment_pt_form (ErrandOrderFragment) into the errand constructor. */
  public static FramePageBinding inflateErrand(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, then added by hand only when
    // attachToParent is true and parent is non-null. A null parent together with true simply skips
    // the attach.
    View root = inflater.inflate(R.layout.fragment_pt_form, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Casting a null lookup yields null, so a missing id shows up later as a null field rather
    // than here. A view of the wrong type, however, throws ClassCastException at this point.
    return new FramePageBinding((LinearLayout) root,
        (LinearLayout) root.findViewById(R.id.ptFollow),
        (TextView) root.findViewById(R.id.ptFollowBtn),
        (ImageView) root.findViewById(R.id.ptFollowClose),
        (TextView) root.findViewById(R.id.ptFollowDesc),
        (ImageView) root.findViewById(R.id.ptFollowPic),
        (TextView) root.findViewById(R.id.ptFollowTitle),
        (TextView) root.findViewById(R.id.ptMineBtn),
        (LinearLayout) root.findViewById(R.id.ptModSeg),
        (ProgressBar) root.findViewById(R.id.ptProgress),
        (TextView) root.findViewById(R.id.ptRiderBtn),
        (LinearLayout) root.findViewById(R.id.ptSlot),
        (TextView) root.findViewById(R.id.ptSubmit),
        (TextView) root.findViewById(R.id.ptTip));
  }

  /**
   * In this form view and view2 hold TextViews and view8 a ProgressBar, so getBtnSearch,
   * getBtnTabsEdit and getTabsRow throw ClassCastException on a binding built here.
   */
  public FramePageBinding(LinearLayout rootLayout, TextView textView, LinearLayout linearLayout,
      TextView textView2, ImageView imgBook, TextView view, ImageView imgImage, TextView view2,
      ImageView imgText, LinearLayout linearLayout2, ProgressBar view8, ImageView imgViews,
      LinearLayout linearLayout3, TextView view3, TextView view4, TextView view5,
      TextView view6, TextView view7) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.imgBook = imgBook;
    this.view = view;
    this.imgImage = imgImage;
    this.view2 = view2;
    this.imgText = imgText;
    this.linearLayout2 = linearLayout2;
    this.view8 = view8;
    this.imgViews = imgViews;
    this.linearLayout3 = linearLayout3;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * The fragment_shop constructor. Its parameter order mirrors the ids inflate passes, from
   * btnCart into imgBook through to tabsRow into view8.
   */
  public FramePageBinding(LinearLayout rootLayout, ImageView imgBook, ImageView imgImage,
      ImageView imgText, ImageView imgViews, ImageView view, ImageView view2, FrameLayout view3,
      TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2,
      SwipeRefreshLayout view4, LinearLayout linearLayout3, FrameLayout view5,
      LinearLayout view6, LinearLayout view7, TextView textView2, LinearLayout view8) {
    this.rootLayout = rootLayout;
    this.imgBook = imgBook;
    this.imgImage = imgImage;
    this.imgText = imgText;
    this.imgViews = imgViews;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.view4 = view4;
    this.linearLayout3 = linearLayout3;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.textView2 = textView2;
    this.view8 = view8;
  }

  /** Inflates fragment_shop (ShopFragment) into the second constructor. */
  public static FramePageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses the same detached inflate and optional addView as inflateErrand.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The order of these lookups must follow the shop constructor's parameter order. Swapping two
    // ids of the same type would still compile and bind the wrong view.
    return new FramePageBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.btnCart),
        (ImageView) root.findViewById(R.id.btnCats),
        (ImageView) root.findViewById(R.id.btnOrders),
        (ImageView) root.findViewById(R.id.btnScan),
        (ImageView) root.findViewById(R.id.btnSearch),
        (ImageView) root.findViewById(R.id.btnTabsEdit),
        (FrameLayout) root.findViewById(R.id.diyHost),
        (TextView) root.findViewById(R.id.empty),
        (LinearLayout) root.findViewById(R.id.list),
        (LinearLayout) root.findViewById(R.id.navBox),
        (SwipeRefreshLayout) root.findViewById(R.id.refresh),
        (LinearLayout) root.findViewById(R.id.searchBox),
        (FrameLayout) root.findViewById(R.id.shopBody),
        (LinearLayout) root.findViewById(R.id.shopHead),
        (LinearLayout) root.findViewById(R.id.shopTabsBox),
        (TextView) root.findViewById(R.id.shopTitle),
        (LinearLayout) root.findViewById(R.id.tabsRow));
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  /* ShopFragment reads the second constructor's views by their ids in fragment_shop. */
  public ImageView getBtnCart() {
    return imgBook;
  }

  public ImageView getBtnCats() {
    return imgImage;
  }

  public ImageView getBtnOrders() {
    return imgText;
  }

  public ImageView getBtnScan() {
    return imgViews;
  }

  /**
   * view and view2 are declared as View, so these getters cast; on the shop form both hold
   * ImageViews.
   */
  public ImageView getBtnSearch() {
    return (ImageView) view;
  }

  public ImageView getBtnTabsEdit() {
    return (ImageView) view2;
  }

  /**
   * On the shop form view3 and view5 are both FrameLayouts, holding diyHost and shopBody.
   */
  public FrameLayout getDiyHost() {
    return (FrameLayout) view3;
  }

  public TextView getEmpty() {
    return textView;
  }

  public LinearLayout getList() {
    return linearLayout;
  }

  public LinearLayout getNavBox() {
    return linearLayout2;
  }

  /**
   * view4 holds a SwipeRefreshLayout only on the shop form; the other constructor puts a TextView
   * there.
   */
  public SwipeRefreshLayout getRefresh() {
    return (SwipeRefreshLayout) view4;
  }

  public LinearLayout getSearchBox() {
    return linearLayout3;
  }

  public FrameLayout getShopBody() {
    return (FrameLayout) view5;
  }

  public LinearLayout getShopHead() {
    return (LinearLayout) view6;
  }

  public LinearLayout getShopTabsBox() {
    return (LinearLayout) view7;
  }

  public TextView getShopTitle() {
    return textView2;
  }

  /**
   * On the shop form view8 is tabsRow. On the other shop-field constructor it is a ProgressBar and
   * this cast throws.
   */
  public LinearLayout getTabsRow() {
    return (LinearLayout) view8;
  }
}
