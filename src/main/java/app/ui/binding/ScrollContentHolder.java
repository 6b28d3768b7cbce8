/*
 * Holds the views of two toolbar screens in twenty-six final slots. The first constructor takes a
 * NestedScrollView and plain TextViews in scroll, extraA and extraB. The second takes the circle
 * screen's ImageView, RecyclerView and ProgressBar there. A third constructor turns a
 * ToolbarBinding into a BarBinding and delegates to the second. The getQz getters read the circle
 * form by its ids and cast; only the casts of extraA, extraB and scroll can fail on a first-form
 * holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollContentHolder {
  /**
   * Declared View because it is a TextView on the first form and the circle list RecyclerView on
   * the second.
   */
  public final View extraA;

  public final TextView left;

  public final TextView label;

  public final LinearLayout root;

  public final ImageView icon;

  public final TextView subtitleB;

  public final LinearLayout rowC;

  public final TextView subtitleA;

  public final LinearLayout rowE;

  public final TextView title;

  public final LinearLayout rowD;

  public final TextView tagC;

  public final TextView right;

  public final LinearLayout rowF;

  public final LinearLayout rowB;

  /**
   * A NestedScrollView on the first form and the circle screen's top-arrow ImageView on the
   * second.
   */
  public final View scroll;

  public final BarBinding presenter;

  public final LinearLayout rowG;

  public final TextView note;

  public final TextView tagA;

  public final ImageView iconA;

  /**
   * A TextView on the first form and the circle screen's ProgressBar on the second.
   */
  public final View extraB;

  public final TextView tagB;

  public final ImageView iconB;

  public final LinearLayout row;

  public final TextView footer;

  /**
   * First form. No getter group in this class reads it by id, so its views are used through the
   * public fields.
   */
  public ScrollContentHolder(LinearLayout root, BarBinding presenter,
      TextView title, LinearLayout row,
      ImageView icon, TextView left,
      TextView right, TextView subtitleA,
      TextView subtitleB, TextView tagA,
      ImageView iconA, TextView tagB,
      ImageView iconB, TextView tagC,
      LinearLayout rowB, TextView footer,
      LinearLayout rowC, TextView label,
      LinearLayout rowD, LinearLayout rowE,
      LinearLayout rowF, LinearLayout rowG,
      NestedScrollView scroll, TextView note,
      TextView extraA, TextView extraB) {
    this.root = root;
    this.presenter = presenter;
    this.title = title;
    this.row = row;
    this.icon = icon;
    this.left = left;
    this.right = right;
    this.subtitleA = subtitleA;
    this.subtitleB = subtitleB;
    this.tagA = tagA;
    this.iconA = iconA;
    this.tagB = tagB;
    this.iconB = iconB;
    this.tagC = tagC;
    this.rowB = rowB;
    this.footer = footer;
    this.rowC = rowC;
    this.label = label;
    this.rowD = rowD;
    this.rowE = rowE;
    this.rowF = rowF;
    this.rowG = rowG;
    this.scroll = scroll;
    this.note = note;
    this.extraA = extraA;
    this.extraB = extraB;
  }

  /**
   * Circle form. Its parameter order matches the qz views passed by the ToolbarBinding
   * constructor, so each getQz getter reads the slot at that position.
   */
  public ScrollContentHolder(LinearLayout root, BarBinding presenter,
      ImageView icon, TextView title,
      LinearLayout row, TextView left,
      TextView right, RecyclerView extraA,
      TextView subtitleA, LinearLayout rowB,
      TextView subtitleB, LinearLayout rowC,
      TextView tagA, ImageView iconA,
      TextView tagB, ImageView iconB,
      ProgressBar extraB, LinearLayout rowD,
      TextView tagC, TextView footer,
      ImageView scroll, LinearLayout rowE,
      LinearLayout rowF, LinearLayout rowG,
      TextView label, TextView note) {
    this.root = root;
    this.presenter = presenter;
    this.icon = icon;
    this.title = title;
    this.row = row;
    this.left = left;
    this.right = right;
    this.extraA = extraA;
    this.subtitleA = subtitleA;
    this.rowB = rowB;
    this.subtitleB = subtitleB;
    this.rowC = rowC;
    this.tagA = tagA;
    this.iconA = iconA;
    this.tagB = tagB;
    this.iconB = iconB;
    this.extraB = extraB;
    this.rowD = rowD;
    this.tagC = tagC;
    this.footer = footer;
    this.scroll = scroll;
    this.rowE = rowE;
    this.rowF = rowF;
    this.rowG = rowG;
    this.label = label;
    this.note = note;
  }

  /** QzCircleActivity's form: its ToolbarBinding bar is kept as a BarBinding. */
  public ScrollContentHolder(LinearLayout root, ToolbarBinding bar, ImageView qzBg,
      TextView qzEmpty, LinearLayout qzHead, TextView qzIntro, TextView qzJoin, RecyclerView qzList,
      TextView qzMemberCount, LinearLayout qzMembers, TextView qzName, LinearLayout qzOrderRow,
      TextView qzOwner, ImageView qzOwnerAvatar, TextView qzOwnerTag, ImageView qzPostBtn,
      ProgressBar qzProgress, LinearLayout qzSeg, TextView qzStat, TextView qzState,
      ImageView qzTopArrow, LinearLayout qzTopBox, LinearLayout qzTopRow1, LinearLayout qzTopRow2,
      TextView qzTopText1, TextView qzTopText2) {
    // The ImageView in third position means only the second constructor accepts these arguments,
    // since the first expects a TextView there. For example, qzBg lands in icon (getQzBg) and
    // qzTopArrow lands in scroll (getQzTopArrow).
    this(root, BarBinding.bind(bar.rootView), qzBg, qzEmpty, qzHead, qzIntro, qzJoin, qzList,
        qzMemberCount, qzMembers, qzName, qzOrderRow, qzOwner, qzOwnerAvatar, qzOwnerTag, qzPostBtn,
        qzProgress, qzSeg, qzStat, qzState, qzTopArrow, qzTopBox, qzTopRow1, qzTopRow2, qzTopText1,
        qzTopText2);
  }

  /* QzCircleActivity reads its views under these names. */
  public BarBinding getBar() {
    // presenter is declared BarBinding, so this cast cannot fail.
    return (BarBinding) presenter;
  }

  public ImageView getQzBg() {
    return (ImageView) icon;
  }

  public TextView getQzEmpty() {
    // Casts on slots already declared with the returned type always succeed. Only getQzList,
    // getQzProgress and getQzTopArrow can throw, on a first-form holder.
    return (TextView) title;
  }

  public LinearLayout getQzHead() {
    return (LinearLayout) row;
  }

  public TextView getQzIntro() {
    return (TextView) left;
  }

  public TextView getQzJoin() {
    return (TextView) right;
  }

  public RecyclerView getQzList() {
    // extraA is a RecyclerView only on the circle form; on the first form it is a TextView.
    return (RecyclerView) extraA;
  }

  public TextView getQzMemberCount() {
    return (TextView) subtitleA;
  }

  public LinearLayout getQzMembers() {
    return (LinearLayout) rowB;
  }

  public TextView getQzName() {
    return (TextView) subtitleB;
  }

  public LinearLayout getQzOrderRow() {
    return (LinearLayout) rowC;
  }

  public TextView getQzOwner() {
    return (TextView) tagA;
  }

  public ImageView getQzOwnerAvatar() {
    return (ImageView) iconA;
  }

  public TextView getQzOwnerTag() {
    return (TextView) tagB;
  }

  public ImageView getQzPostBtn() {
    return (ImageView) iconB;
  }

  public ProgressBar getQzProgress() {
    return (ProgressBar) extraB;
  }

  public LinearLayout getQzSeg() {
    return (LinearLayout) rowD;
  }

  public TextView getQzStat() {
    return (TextView) tagC;
  }

  public TextView getQzState() {
    return (TextView) footer;
  }

  public ImageView getQzTopArrow() {
    // scroll is an ImageView only on the circle form; on the first form it is the
    // NestedScrollView.
    return (ImageView) scroll;
  }

  public LinearLayout getQzTopBox() {
    return (LinearLayout) rowE;
  }

  public LinearLayout getQzTopRow1() {
    return (LinearLayout) rowF;
  }

  public LinearLayout getQzTopRow2() {
    return (LinearLayout) rowG;
  }

  public TextView getQzTopText1() {
    return (TextView) label;
  }

  public TextView getQzTopText2() {
    return (TextView) note;
  }
}
