/*
 * Lets several list and search screens share eleven slots. element is typed Object because the
 * constructors store a BarBinding, TextView, ScrollView or ImageView in it, and view through view7
 * are plain View for the same reason. The constructors differ in parameter order and types, and
 * the static argument types pick one. Each getter group casts slots to the types one screen's
 * constructor stored: QzSearchActivity's group expects the ImageView-element form, and
 * BrandActivity's group expects the form its ToolbarBinding constructor delegates to. A getter
 * called on a binding from another form can throw ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.ui.FlowLayout;

public final class RecyclerPageBinding {
  public final LinearLayout rootLayout;

  public final View view;

  public final TextView textView;

  public final Object element;

  public final TextView textView2;

  public final View view2;

  public final View view3;

  public final View view4;

  public final View view5;

  public final View view6;

  public final View view7;

  /**
   * A text-row form: TextViews in each slot except view7, which holds a LinearLayout.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, LinearLayout view7, TextView textView,
      TextView textView2, TextView view3, TextView view, TextView element, TextView view5,
      TextView view2, TextView view6, TextView view4) {
    this.rootLayout = rootLayout;
    this.view7 = view7;
    this.textView = textView;
    this.textView2 = textView2;
    this.view3 = view3;
    this.view = view;
    this.element = element;
    this.view5 = view5;
    this.view2 = view2;
    this.view6 = view6;
    this.view4 = view4;
  }

  /**
   * Like the form above but with a TextView in view7, which keeps the two overloads distinct.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, TextView textView, TextView textView2,
      TextView view3, TextView view7, TextView view, TextView element, TextView view5,
      TextView view2, TextView view6, TextView view4) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.view3 = view3;
    this.view7 = view7;
    this.view = view;
    this.element = element;
    this.view5 = view5;
    this.view2 = view2;
    this.view6 = view6;
    this.view4 = view4;
  }

  /**
   * A bar form with a ProgressBar in view2 and LinearLayouts in view, view4 and view7.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, LinearLayout view7, BarBinding element,
      TextView textView, LinearLayout view, TextView textView2, TextView view3,
      ProgressBar view2, TextView view5, TextView view6, LinearLayout view4) {
    this.rootLayout = rootLayout;
    this.view7 = view7;
    this.element = element;
    this.textView = textView;
    this.view = view;
    this.textView2 = textView2;
    this.view3 = view3;
    this.view2 = view2;
    this.view5 = view5;
    this.view6 = view6;
    this.view4 = view4;
  }

  /**
   * A variant with an ImageView in view7, passed as the fourth parameter.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, TextView textView, TextView textView2,
      ImageView view7, TextView view3, TextView view, TextView element, TextView view5,
      TextView view2, TextView view6, TextView view4) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.view7 = view7;
    this.view3 = view3;
    this.view = view;
    this.element = element;
    this.view5 = view5;
    this.view2 = view2;
    this.view6 = view6;
    this.view4 = view4;
  }

  /**
   * A bar form with the refresh layout in view6 and an ImageView in view5, so getRecyclerView and
   * getSList would throw on it.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, BarBinding element,
      SwipeRefreshLayout view6, ImageView view5, LinearLayout view7, LinearLayout view,
      LinearLayout view2, TextView textView, TextView textView2, TextView view3,
      TextView view4) {
    this.rootLayout = rootLayout;
    this.element = element;
    this.view6 = view6;
    this.view5 = view5;
    this.view7 = view7;
    this.view = view;
    this.view2 = view2;
    this.textView = textView;
    this.textView2 = textView2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * A bar form with the list in view5, progress in view2 and refresh in view6, the same slots
   * BrandActivity's getters read, but with a different parameter order.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, BarBinding element, TextView textView,
      TextView textView2, RecyclerView view5, TextView view3, TextView view4, ProgressBar view2,
      SwipeRefreshLayout view6, LinearLayout view7, LinearLayout view) {
    this.rootLayout = rootLayout;
    this.element = element;
    this.textView = textView;
    this.textView2 = textView2;
    this.view5 = view5;
    this.view3 = view3;
    this.view4 = view4;
    this.view2 = view2;
    this.view6 = view6;
    this.view7 = view7;
    this.view = view;
  }

  /**
   * The form BrandActivity's constructor delegates to. The attend text goes to textView, the
   * attend bar to view7, the empty text to textView2, the list to view5, the progress bar to
   * view2, the refresh layout to view6, the search input to view4, the search button to view3 and
   * the segment bar to view.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, BarBinding element, TextView textView,
      LinearLayout view7, TextView textView2, RecyclerView view5, ProgressBar view2,
      SwipeRefreshLayout view6, EditText view4, TextView view3, LinearLayout view) {
    this.rootLayout = rootLayout;
    this.element = element;
    this.textView = textView;
    this.view7 = view7;
    this.textView2 = textView2;
    this.view5 = view5;
    this.view2 = view2;
    this.view6 = view6;
    this.view4 = view4;
    this.view3 = view3;
    this.view = view;
  }

  /**
   * A form with a ScrollView in element and a FlowLayout in view2, which getFlowLayout returns as
   * a View.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, ImageView view, TextView textView,
      ScrollView element, TextView textView2, FlowLayout view2, TextView view3, EditText view4,
      RecyclerView view5, SwipeRefreshLayout view6, LinearLayout view7) {
    this.rootLayout = rootLayout;
    this.view = view;
    this.textView = textView;
    this.element = element;
    this.textView2 = textView2;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * The QzSearchActivity form. The back button goes to element, the hot-word strip to view3 and
   * the segment bar to view, matching the getS getters.
   */
  public RecyclerPageBinding(LinearLayout rootLayout, ImageView element, TextView textView,
      TextView textView2, LinearLayout view7, HorizontalScrollView view3, EditText view4,
      RecyclerView view5, ProgressBar view2, SwipeRefreshLayout view6, LinearLayout view) {
    this.rootLayout = rootLayout;
    this.element = element;
    this.textView = textView;
    this.textView2 = textView2;
    this.view7 = view7;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view2 = view2;
    this.view6 = view6;
    this.view = view;
  }

  /* QzSearchActivity reads its views under these names. */
  public LinearLayout getRoot() {
    return (LinearLayout) rootLayout;
  }

  /**
   * This cast from Object succeeds on a form that stored an ImageView in element, such as the
   * QzSearchActivity one.
   */
  public ImageView getSBack() {
    return (ImageView) element;
  }

  public TextView getSDo() {
    return (TextView) textView;
  }

  public TextView getSEmpty() {
    return (TextView) textView2;
  }

  public EditText getSInput() {
    return (EditText) view4;
  }

  public RecyclerView getSList() {
    return (RecyclerView) view5;
  }

  public ProgressBar getSProgress() {
    return (ProgressBar) view2;
  }

  public SwipeRefreshLayout getSRefresh() {
    return (SwipeRefreshLayout) view6;
  }

  /**
   * On the BrandActivity form view3 is a TextView, so this HorizontalScrollView cast needs the
   * QzSearchActivity form.
   */
  public HorizontalScrollView getSHotBox() {
    return (HorizontalScrollView) view3;
  }

  public LinearLayout getSSeg() {
    return (LinearLayout) view;
  }

  /** BrandActivity's form: its ToolbarBinding bar is kept as a BarBinding. */
  public RecyclerPageBinding(LinearLayout root, ToolbarBinding bar, TextView brandAttend,
      LinearLayout brandAttendBar, TextView brandEmpty, RecyclerView brandList,
      ProgressBar brandProgress, SwipeRefreshLayout brandRefresh, EditText brandSearch,
      TextView brandSearchBtn, LinearLayout brandSeg) {
    // This resolves to the constructor with a BarBinding second and a TextView third, whose slot
    // layout the Brand getters below read.
    this(root, BarBinding.bind(bar.rootView), brandAttend, brandAttendBar, brandEmpty, brandList,
        brandProgress, brandRefresh, brandSearch, brandSearchBtn, brandSeg);
  }

  /* BrandActivity reads its views under these names. */
  public TextView getBrandEmpty() {
    return (TextView) textView2;
  }

  public ProgressBar getBrandProgress() {
    return (ProgressBar) view2;
  }

  public LinearLayout getBrandSeg() {
    return (LinearLayout) view;
  }

  public LinearLayout getBrandAttendBar() {
    return (LinearLayout) view7;
  }

  /**
   * This cast needs a form that stored a BarBinding in element; on the QzSearchActivity form
   * element is an ImageView.
   */
  public BarBinding getOwnerBar() {
    return (BarBinding) element;
  }

  public RecyclerView getRecyclerView() {
    return (RecyclerView) view5;
  }

  public SwipeRefreshLayout getRefreshLayout() {
    return (SwipeRefreshLayout) view6;
  }

  public EditText getInputField() {
    return (EditText) view4;
  }

  /**
   * Returns view3 cast to TextView. On the BrandActivity form that is the search button.
   */
  public TextView getListView() {
    return (TextView) view3;
  }

  public TextView getTitleText() {
    return (TextView) textView;
  }

  /* ConcatRowAdapter's brand-card and dj-quote rows read these slots under these names. */
  public TextView getTitleView() {
    // These return their fields uncast, so they never throw whichever form built the binding, and
    // any narrowing is left to the caller.
    return textView;
  }

  public TextView getDateText() {
    return textView2;
  }

  public View getDividerView() {
    return view;
  }

  public View getFlowLayout() {
    return view2;
  }

  public View getFooterLayout() {
    return view7;
  }
}
