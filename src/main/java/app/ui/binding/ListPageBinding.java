/*
 * Gives several detail screens one field set: a titleBar, eleven TextViews, six LinearLayouts, an
 * ImageView and three plain View slots. The constructors differ in parameter order and types.
 * Three of them take a ToolbarBinding, turn it into a BarBinding through BarBinding.bind on its
 * rootView, and either delegate with this(...) or assign directly. Overload resolution on the
 * static argument types decides which constructor a delegation reaches, and so which slot each
 * view ends up in. The getters then read those slots under each screen's names, and several slots
 * answer to more than one name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListPageBinding {
  public final LinearLayout rootLayout;

  public final ImageView imageView;

  public final TextView textView;

  public final TextView textView2;

  public final LinearLayout linearLayout;

  public final BarBinding titleBar;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final View view;

  public final LinearLayout linearLayout4;

  public final TextView textView8;

  public final TextView textView9;

  public final LinearLayout linearLayout5;

  public final TextView textView10;

  public final TextView textView11;

  public final LinearLayout linearLayout6;

  public final View view2;

  public final View view3;

  /**
   * A form with a LinearLayout in view and TextViews in view2 and view3, so the casts in getCover
   * and getTags expect other forms.
   */
  public ListPageBinding(LinearLayout rootLayout, BarBinding titleBar, TextView textView,
      LinearLayout linearLayout, TextView textView2, TextView textView3,
      LinearLayout linearLayout2, TextView textView4, TextView textView5,
      LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView,
      TextView textView6, LinearLayout linearLayout5, TextView textView7,
      LinearLayout linearLayout6, TextView textView8, TextView textView9, LinearLayout view,
      TextView textView10, TextView textView11, TextView view3, TextView view2) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout2 = linearLayout2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.imageView = imageView;
    this.textView6 = textView6;
    this.linearLayout5 = linearLayout5;
    this.textView7 = textView7;
    this.linearLayout6 = linearLayout6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.view3 = view3;
    this.view2 = view2;
  }

  /**
   * The form LgDetailActivity's constructor delegates to. actionBar goes to linearLayout, the
   * progress bar to view, the tags row to view3 and the verify icon to view2.
   */
  public ListPageBinding(LinearLayout rootLayout, BarBinding titleBar, LinearLayout linearLayout,
      ImageView imageView, TextView textView, TextView textView2, TextView textView3,
      TextView textView4, LinearLayout linearLayout2, TextView textView5,
      LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView6,
      TextView textView7, LinearLayout linearLayout5, ProgressBar view,
      LinearLayout linearLayout6, TextView textView8, TextView textView9, TextView textView10,
      LinearLayout view3, TextView textView11, ImageView view2) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.linearLayout2 = linearLayout2;
    this.textView5 = textView5;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.linearLayout5 = linearLayout5;
    this.view = view;
    this.linearLayout6 = linearLayout6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.view3 = view3;
    this.textView11 = textView11;
    this.view2 = view2;
  }

  /**
   * The form ChannelDetailActivity's constructor delegates to. The cover goes to view, tags to
   * view2 and the title to view3, with the call, edit, web and weixin buttons in textView4 through
   * textView7.
   */
  public ListPageBinding(LinearLayout rootLayout, ImageView imageView, TextView textView,
      TextView textView2, LinearLayout linearLayout, BarBinding titleBar, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView view,
      LinearLayout linearLayout4, TextView textView8, TextView textView9,
      LinearLayout linearLayout5, TextView textView10, TextView textView11,
      LinearLayout linearLayout6, LinearLayout view2, TextView view3) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.view = view;
    this.linearLayout4 = linearLayout4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.linearLayout5 = linearLayout5;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.linearLayout6 = linearLayout6;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * A form with a ProgressBar in view, a SwipeRefreshLayout in view2 and the bar as the last
   * parameter.
   */
  public ListPageBinding(LinearLayout rootLayout, LinearLayout linearLayout, TextView textView,
      TextView textView2, ImageView imageView, TextView textView3, TextView textView4,
      TextView textView5, ProgressBar view, SwipeRefreshLayout view2,
      LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView6,
      LinearLayout linearLayout4, TextView textView7, LinearLayout linearLayout5,
      TextView textView8, LinearLayout linearLayout6, TextView textView9, TextView textView10,
      TextView textView11, TextView view3, BarBinding titleBar) {
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view = view;
    this.view2 = view2;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView6 = textView6;
    this.linearLayout4 = linearLayout4;
    this.textView7 = textView7;
    this.linearLayout5 = linearLayout5;
    this.textView8 = textView8;
    this.linearLayout6 = linearLayout6;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.view3 = view3;
    this.titleBar = titleBar;
  }

  /** ChannelDetailActivity's form: its ToolbarBinding bar is kept as a BarBinding. */
  public ListPageBinding(LinearLayout root, ImageView authorAvatar, TextView authorGroup,
      TextView authorName, LinearLayout authorRow, ToolbarBinding bar, TextView body,
      TextView btnCall, TextView btnEdit, TextView btnWeb, TextView btnWeixin, LinearLayout cellBox,
      LinearLayout contactBox, ImageView cover, LinearLayout footer, TextView hint, TextView meta,
      LinearLayout picsBox, TextView price, TextView sub, LinearLayout subsBox, LinearLayout tags,
      TextView title) {
    // After bind, the static types match the constructor with titleBar in sixth place. So, for
    // example, body lands in textView3, cover in view and tags in view2.
    this(root, authorAvatar, authorGroup, authorName, authorRow, BarBinding.bind(bar.rootView),
        body, btnCall, btnEdit, btnWeb, btnWeixin, cellBox, contactBox, cover, footer, hint, meta,
        picsBox, price, sub, subsBox, tags, title);
  }

  /* ChannelDetailActivity reads its views under these names. */
  public LinearLayout getRoot() {
    return (LinearLayout) rootLayout;
  }

  public TextView getBtnWeb() {
    return (TextView) textView6;
  }

  public LinearLayout getFooter() {
    return (LinearLayout) linearLayout4;
  }

  public TextView getHint() {
    return (TextView) textView8;
  }

  /**
   * getAuthorText reads textView4, the same slot as getBtnCall, so on the ChannelDetailActivity
   * form both return the call button.
   */
  public TextView getAuthorText() {
    return (TextView) textView4;
  }

  /**
   * getStatusText shares textView7 with getBtnWeixin, and getCountText below shares textView5 with
   * getBtnEdit.
   */
  public TextView getStatusText() {
    return (TextView) textView7;
  }

  public TextView getCountText() {
    return (TextView) textView5;
  }

  public ImageView getAuthorAvatar() {
    return imageView;
  }

  public TextView getAuthorGroup() {
    return textView;
  }

  public TextView getAuthorName() {
    return textView2;
  }

  public LinearLayout getAuthorRow() {
    return linearLayout;
  }

  public TextView getBody() {
    return textView3;
  }

  public TextView getBtnCall() {
    return textView4;
  }

  public TextView getBtnEdit() {
    return textView5;
  }

  public TextView getBtnWeixin() {
    return textView7;
  }

  public LinearLayout getCellBox() {
    return linearLayout2;
  }

  public LinearLayout getContactBox() {
    return linearLayout3;
  }

  /**
   * This cast succeeds on the ChannelDetailActivity form, where view is the cover ImageView. On
   * the LgDetailActivity form view is a ProgressBar and the cast throws ClassCastException.
   */
  public ImageView getCover() {
    return (ImageView) view;
  }

  public TextView getMeta() {
    return textView9;
  }

  public LinearLayout getPicsBox() {
    return linearLayout5;
  }

  public TextView getPrice() {
    return textView10;
  }

  public TextView getSub() {
    return textView11;
  }

  /** subs_box, the box of related lists. */
  public LinearLayout getListBox() {
    return linearLayout6;
  }

  /**
   * view2 holds the tags LinearLayout on the ChannelDetailActivity form but the verify ImageView
   * on the LgDetailActivity form.
   */
  public LinearLayout getTags() {
    return (LinearLayout) view2;
  }

  public TextView getTitle() {
    return (TextView) view3;
  }

  /** LgDetailActivity's form: its ToolbarBinding bar is kept as a BarBinding. */
  public ListPageBinding(LinearLayout root, ToolbarBinding bar, LinearLayout actionBar,
      ImageView avatar, TextView btnApply, TextView btnFav, TextView btnShare, TextView btnTel,
      LinearLayout company, TextView content, LinearLayout fields, LinearLayout fuli,
      TextView gongsi, TextView meta, LinearLayout pics, ProgressBar progress, LinearLayout related,
      TextView salary, TextView space, TextView state, LinearLayout tags, TextView title,
      ImageView verify) {
    // This resolves to the constructor with titleBar second. For example, progress lands in view,
    // which getLgProgress casts back.
    this(root, BarBinding.bind(bar.rootView), actionBar, avatar, btnApply, btnFav, btnShare, btnTel,
        company, content, fields, fuli, gongsi, meta, pics, progress, related, salary, space, state,
        tags, title, verify);
  }

  /**
   * QzOwnerActivity's form: its ToolbarBinding bar is kept as a BarBinding, and each view goes to
   * the slot whose getter QzOwnerActivity reads it by (oOrders is dividerView, oCashBox
   * contentLayout, oTip bottomDivider, oHead tagLayout, oTotal topDivider).
   */
  public ListPageBinding(LinearLayout root, ToolbarBinding tb, TextView oCash,
      LinearLayout oCashBox, TextView oCb, TextView oCashCount, LinearLayout oCl, TextView oCl2,
      TextView oCreate, LinearLayout oGrid, LinearLayout oHead, ImageView oLogo,
      TextView oMemberCount, LinearLayout oMembers, TextView oMeta, LinearLayout oMoney,
      TextView oName, TextView oOc, LinearLayout oOrd, TextView oPend, TextView oSw, TextView oTip,
      TextView oTotal) {
    // Assigns every field directly instead of delegating, so each final field, titleBar included,
    // gets exactly one value here. tb must be non-null because bind reads its rootView.
    this.rootLayout = root;
    this.titleBar = BarBinding.bind(tb.rootView);
    this.textView = oCash;
    this.textView2 = oCb;
    this.textView3 = oCashCount;
    this.textView4 = oCl2;
    this.textView5 = oCreate;
    this.textView6 = oMemberCount;
    this.textView7 = oMeta;
    this.textView8 = oName;
    this.textView9 = oOc;
    this.textView10 = oPend;
    this.textView11 = oSw;
    this.linearLayout = oOrd;
    this.linearLayout2 = oCl;
    this.linearLayout3 = oGrid;
    this.linearLayout4 = oCashBox;
    this.linearLayout5 = oMembers;
    this.linearLayout6 = oMoney;
    this.imageView = oLogo;
    this.view = oTip;
    this.view2 = oTotal;
    this.view3 = oHead;
  }

  /* QzOwnerActivity's names for the slots that LgDetailActivity reads as fuliLayout and lgProgress. */
  public LinearLayout getContentLayout() {
    // Returns the same slot as getFuliLayout. getBottomDivider returns view uncast as a View, so
    // unlike getLgProgress it cannot throw on any form.
    return linearLayout4;
  }

  public View getBottomDivider() {
    return view;
  }

  /* LgDetailActivity reads these slots under these names. */
  public ProgressBar getLgProgress() {
    // Only the LgDetailActivity form puts a ProgressBar in view. On the QzOwnerActivity form view
    // is the TextView oTip and this cast throws.
    return (ProgressBar) view;
  }

  /** lgActionBar, the bottom bar of apply / favourite / share / call. */
  public LinearLayout getLgActionBar() {
    return linearLayout;
  }

  public LinearLayout getActionLayout() {
    return (LinearLayout) linearLayout2;
  }

  public LinearLayout getBottomLayout() {
    return (LinearLayout) linearLayout6;
  }

  public TextView getDetailText() {
    return (TextView) textView9;
  }

  /**
   * The cast here is an upcast to View and never throws.
   */
  public View getDividerView() {
    return (View) linearLayout;
  }

  public LinearLayout getFooterLayout() {
    return (LinearLayout) linearLayout3;
  }

  public LinearLayout getFuliLayout() {
    return (LinearLayout) linearLayout4;
  }

  public ImageView getIconImage() {
    return (ImageView) imageView;
  }

  public LinearLayout getImageLayout() {
    return (LinearLayout) linearLayout5;
  }

  /**
   * On the QzOwnerActivity form textView10 is oPend, and textView11, read by getRightText, is oSw.
   */
  public TextView getLeftText() {
    return (TextView) textView10;
  }

  public TextView getPriceText() {
    return (TextView) textView6;
  }

  public TextView getRightText() {
    return (TextView) textView11;
  }

  public TextView getSubtitleText() {
    return (TextView) textView2;
  }

  public TextView getSummaryText() {
    return (TextView) textView8;
  }

  public LinearLayout getTagLayout() {
    return (LinearLayout) view3;
  }

  public TextView getTimeText() {
    return (TextView) textView3;
  }

  /**
   * Returns textView, which holds oCash on the QzOwnerActivity form and btnApply on the
   * LgDetailActivity form.
   */
  public TextView getTitleText() {
    return (TextView) textView;
  }

  public View getTopDivider() {
    return (View) view2;
  }
}
