/*
 * Holds the views of two screens in nineteen final slots. The first constructor fills them from
 * fragment_qz, and the second from the author screen, including a BarBinding toolbar. The getQz
 * getters read the first form by its ids, and getAProgress and getASeg read the second. Slots
 * whose widget type differs between forms are declared View or Object, and the getters that cast
 * them fit only the form that stored the expected type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class QzBinding {
  /**
   * Typed Object because the first form stores a plain View here and the second a BarBinding.
   */
  public final Object presenter;

  /**
   * panelA through panelF are declared View because the two forms pass different widgets. For
   * example, panelA is a HorizontalScrollView in fragment_qz and a TextView on the author screen.
   */
  public final View panelA;

  public final ImageView icon;

  public final View panelC;

  public final LinearLayout container;

  public final LinearLayout header;

  public final TextView title;

  public final ProgressBar progress;

  public final LinearLayout bottomBar;

  public final View panelD;

  public final RecyclerView list;

  public final LinearLayout root;

  public final SwipeRefreshLayout refresher;

  public final TextView caption;

  public final TextView subtitle;

  public final View panelB;

  public final LinearLayout footer;

  public final View panelE;

  public final View panelF;

  /**
   * fragment_qz form. Every getQz getter reads a slot filled here, for example panelE holds the
   * ScrollView that getQzRailScroll returns.
   */
  public QzBinding(LinearLayout root, ImageView icon, TextView title,
      LinearLayout header, HorizontalScrollView panelA, RecyclerView list,
      ImageView panelB, ImageView panelC, ProgressBar progress,
      LinearLayout container, View panelD, ScrollView panelE,
      SwipeRefreshLayout refresher, LinearLayout bottomBar, View panelF,
      TextView caption, LinearLayout footer, View presenter, TextView subtitle) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.header = header;
    this.panelA = panelA;
    this.list = list;
    this.panelB = panelB;
    this.panelC = panelC;
    this.progress = progress;
    this.container = container;
    this.panelD = panelD;
    this.panelE = panelE;
    this.refresher = refresher;
    this.bottomBar = bottomBar;
    this.panelF = panelF;
    this.caption = caption;
    this.footer = footer;
    this.presenter = presenter;
    this.subtitle = subtitle;
  }

  /**
   * Author screen form. The toolbar goes to presenter, and the ProgressBar and segment
   * LinearLayout go to progress and footer.
   */
  public QzBinding(LinearLayout root, ImageView icon, TextView title,
      TextView caption, TextView subtitle, TextView panelA,
      LinearLayout header, TextView panelB, TextView panelC,
      LinearLayout container, TextView panelD, RecyclerView list,
      TextView panelE, TextView panelF, LinearLayout bottomBar,
      ProgressBar progress, SwipeRefreshLayout refresher,
      LinearLayout footer, BarBinding presenter) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.caption = caption;
    this.subtitle = subtitle;
    this.panelA = panelA;
    this.header = header;
    this.panelB = panelB;
    this.panelC = panelC;
    this.container = container;
    this.panelD = panelD;
    this.list = list;
    this.panelE = panelE;
    this.panelF = panelF;
    this.bottomBar = bottomBar;
    this.progress = progress;
    this.refresher = refresher;
    this.footer = footer;
    this.presenter = presenter;
  }

  /* QzFragment reads the first constructor's views by their ids in fragment_qz. */
  public ImageView getQzBell() {
    return icon;
  }

  public TextView getQzEmpty() {
    return title;
  }

  public LinearLayout getQzFilter() {
    return header;
  }

  public HorizontalScrollView getQzFilterBox() {
    // panelA is a HorizontalScrollView only on the fragment_qz form. On the author form it is a
    // TextView and this cast throws ClassCastException.
    return (HorizontalScrollView) panelA;
  }

  public RecyclerView getQzList() {
    return list;
  }

  public ImageView getQzMenu() {
    return (ImageView) panelB;
  }

  public ImageView getQzMore() {
    return (ImageView) panelC;
  }

  public ProgressBar getQzProgress() {
    return progress;
  }

  public LinearLayout getQzRail() {
    return container;
  }

  public View getQzRailLine() {
    return panelD;
  }

  public ScrollView getQzRailScroll() {
    // panelE is a ScrollView only on fragment_qz; on the author form it holds a TextView.
    return (ScrollView) panelE;
  }

  public SwipeRefreshLayout getQzRefresh() {
    return refresher;
  }

  public LinearLayout getQzTabCircles() {
    return bottomBar;
  }

  public View getQzTabCirclesLine() {
    return panelF;
  }

  public TextView getQzTabCirclesText() {
    return caption;
  }

  public LinearLayout getQzTabFollow() {
    return footer;
  }

  public View getQzTabFollowLine() {
    // On fragment_qz presenter holds the follow tab's underline View. On the author form it holds
    // the BarBinding instead.
    return (View) presenter;
  }

  public TextView getQzTabFollowText() {
    return subtitle;
  }

  /* QzAuthorActivity (second constructor) reads these two by their ids. */
  public ProgressBar getAProgress() {
    // progress and footer are declared with concrete types, so both forms fill them with the same
    // widget kind and these two getters need no cast.
    return progress;
  }

  public LinearLayout getASeg() {
    return footer;
  }
}
