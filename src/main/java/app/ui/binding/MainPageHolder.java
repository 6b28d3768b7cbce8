/*
 * Holds the views of several screens, including the home page, the mine page and the post screen,
 * in seventeen final generic slots. Each constructor maps one layout's views into those slots, and
 * each getter group reads them back under that layout's ids, casting to the concrete widget.
 * Getters must match the constructor that built the holder; otherwise a cast can throw
 * ClassCastException or return an unrelated view. Three further non-final fields are assigned only
 * by the post screen's constructor.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.velbedex.ui.FlowLayout;

import com.google.android.material.tabs.TabLayout;

import app.filter.PicturePanel;

public final class MainPageHolder {
  /**
   * Typed Object because constructors pass a View, TextView, ScrollView, PicturePanel or
   * HorizontalScrollView here.
   */
  public final Object frameA;

  /**
   * Typed ViewGroup so it can take either the mine page's SwipeRefreshLayout or a FrameLayout.
   */
  public final ViewGroup frameB;

  public final View frameC;

  public final View icon;

  public final View label;

  public final View list;

  /**
   * Typed Object because it takes a BarBinding, a TextView (mine page) or a ViewPager2 (home
   * page).
   */
  public final Object presenter;

  public final View rowA;

  /**
   * rowB, rowC and sectionB keep concrete types because every constructor passes the same kind
   * of widget for them; root is the layout's root view (a SwipeRefreshLayout on the mine page).
   */
  public final TextView rowB;

  public final LinearLayout rowC;

  public final View rowD;

  public final ViewGroup root;

  public final View sectionA;

  public final TextView sectionB;

  public final View subtitle;

  public final View tabs;

  public final View title;

  /** QzPostActivity's like icon, like slot and sticky reply head; null for the other screens. */
  public ImageView scroller;

  public FrameLayout frameD;

  public PicturePanel stickyHeader;

  /**
   * Toolbar form. The BarBinding goes to presenter, the RecyclerView to list and the
   * SwipeRefreshLayout to frameB.
   */
  public MainPageHolder(LinearLayout root, BarBinding presenter, TextView rowB,
      RecyclerView list, HorizontalScrollView sectionA, LinearLayout rowC,
      SwipeRefreshLayout frameB, LinearLayout rowA, View subtitle,
      TextView sectionB, LinearLayout rowD, View tabs, TextView title,
      LinearLayout frameC, View frameA, TextView icon, LinearLayout label) {
    this.root = root;
    this.presenter = presenter;
    this.rowB = rowB;
    this.list = list;
    this.sectionA = sectionA;
    this.rowC = rowC;
    this.frameB = frameB;
    this.rowA = rowA;
    this.subtitle = subtitle;
    this.sectionB = sectionB;
    this.rowD = rowD;
    this.tabs = tabs;
    this.title = title;
    this.frameC = frameC;
    this.frameA = frameA;
    this.icon = icon;
    this.label = label;
  }

  /**
   * The root is the SwipeRefreshLayout (passed first and again as frameB); frameC receives the
   * header LinearLayout, the sixth parameter.
   */
  public MainPageHolder(SwipeRefreshLayout root, ImageView icon, TextView rowB,
      TextView sectionB, ImageView label, LinearLayout frameC, LinearLayout rowC,
      TextView title, LinearLayout rowA, RecyclerView list,
      SwipeRefreshLayout frameB, TextView subtitle, TextView tabs,
      TextView presenter, TextView frameA, LinearLayout rowD, TextView sectionA) {
    // The mine getters read these slots by position. For example, the TextView passed as presenter
    // is read by getStatReplies and the one passed as frameA by getStatThreads. Because the caller
    // passes the refresh layout twice, root and getRefresh reach the same SwipeRefreshLayout.
    this.frameC = frameC;
    this.icon = icon;
    this.rowB = rowB;
    this.sectionB = sectionB;
    this.label = label;
    this.root = root;
    this.rowC = rowC;
    this.title = title;
    this.rowA = rowA;
    this.list = list;
    this.frameB = frameB;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.presenter = presenter;
    this.frameA = frameA;
    this.rowD = rowD;
    this.sectionA = sectionA;
  }

  /**
   * Here frameA holds a ScrollView and list a LinearLayout. No getter group in this class reads
   * this form, so its views are used through the public fields.
   */
  public MainPageHolder(LinearLayout root, LinearLayout rowC,
      FrameLayout frameB, BarBinding presenter,
      LinearLayout rowA, TextView rowB,
      TextView sectionB, TextView title,
      FrameLayout subtitle, LinearLayout rowD,
      LinearLayout frameC, ScrollView frameA,
      LinearLayout label, HorizontalScrollView sectionA,
      LinearLayout list, FrameLayout tabs,
      ImageView icon) {
    this.root = root;
    this.rowC = rowC;
    this.frameB = frameB;
    this.presenter = presenter;
    this.rowA = rowA;
    this.rowB = rowB;
    this.sectionB = sectionB;
    this.title = title;
    this.subtitle = subtitle;
    this.rowD = rowD;
    this.frameC = frameC;
    this.frameA = frameA;
    this.label = label;
    this.sectionA = sectionA;
    this.list = list;
    this.tabs = tabs;
    this.icon = icon;
  }

  /**
   * Here label holds a RecyclerView and frameA a PicturePanel. No getter group reads this form by
   * id.
   */
  public MainPageHolder(LinearLayout root, BarBinding presenter,
      TextView rowB, TextView sectionB, TextView title,
      TextView rowA, ImageView icon,
      TextView rowD, ImageView frameC,
      RecyclerView label, TextView list,
      FrameLayout frameB, FrameLayout subtitle,
      FrameLayout tabs, PicturePanel frameA,
      LinearLayout rowC, EditText sectionA) {
    this.root = root;
    this.presenter = presenter;
    this.rowB = rowB;
    this.sectionB = sectionB;
    this.title = title;
    this.rowA = rowA;
    this.icon = icon;
    this.rowD = rowD;
    this.frameC = frameC;
    this.label = label;
    this.list = list;
    this.frameB = frameB;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.frameA = frameA;
    this.rowC = rowC;
    this.sectionA = sectionA;
  }

  /**
   * Here label holds a RecyclerView, list a ProgressBar and subtitle a FlowLayout. Only the public
   * fields expose this form.
   */
  public MainPageHolder(LinearLayout root, BarBinding presenter,
      ImageView icon, TextView rowB, TextView sectionB,
      RecyclerView label, TextView title, ProgressBar list,
      SwipeRefreshLayout frameB,
      LinearLayout rowC, LinearLayout rowA,
      HorizontalScrollView sectionA, LinearLayout rowD,
      LinearLayout frameC, FlowLayout subtitle, TextView tabs,
      TextView frameA) {
    this.root = root;
    this.presenter = presenter;
    this.icon = icon;
    this.rowB = rowB;
    this.sectionB = sectionB;
    this.label = label;
    this.title = title;
    this.list = list;
    this.frameB = frameB;
    this.rowC = rowC;
    this.rowA = rowA;
    this.sectionA = sectionA;
    this.rowD = rowD;
    this.frameC = frameC;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.frameA = frameA;
  }

  /**
   * Home page form. The two ViewPager2s go to subtitle (getPager) and presenter (getSlides). On
   * any other form presenter holds a BarBinding or TextView, so getSlides throws
   * ClassCastException there.
   */
  public MainPageHolder(LinearLayout root, LinearLayout rowC,
      TextView rowB, ImageView icon,
      ImageView list, LinearLayout rowA,
      LinearLayout rowD, TextView sectionB,
      HorizontalScrollView sectionA, ViewPager2 subtitle,
      HorizontalScrollView frameA,
      LinearLayout frameC, FrameLayout frameB,
      LinearLayout label, ViewPager2 presenter,
      ImageView title, TabLayout tabs) {
    this.root = root;
    this.rowC = rowC;
    this.rowB = rowB;
    this.icon = icon;
    this.list = list;
    this.rowA = rowA;
    this.rowD = rowD;
    this.sectionB = sectionB;
    this.sectionA = sectionA;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.frameC = frameC;
    this.frameB = frameB;
    this.label = label;
    this.presenter = presenter;
    this.title = title;
    this.frameA = frameA;
  }

  // The home page's views by their ids (the constructor taking two ViewPager2s and a TabLayout).
  public LinearLayout getAnnounceBox() { return rowC; }
  public TextView getAnnounceText() { return rowB; }
  /**
   * icon holds an ImageView on both the home and the mine page. On the home page getBtnMore reads
   * it, and on the mine page getAvatar reads the same slot.
   */
  public ImageView getBtnMore() { return (ImageView) icon; }
  /**
   * list is an ImageView only on the home form. On the mine form it is a RecyclerView and this
   * cast throws.
   */
  public ImageView getBtnScan() { return (ImageView) list; }
  public LinearLayout getBtnSearch() { return (LinearLayout) rowA; }
  public LinearLayout getCityBox() { return (LinearLayout) rowD; }
  public TextView getCityText() { return sectionB; }
  public HorizontalScrollView getFilters() { return (HorizontalScrollView) sectionA; }
  /**
   * Reads the first ViewPager2 argument; getSlides reads the second one.
   */
  public ViewPager2 getPager() { return (ViewPager2) subtitle; }
  public HorizontalScrollView getQuickBox() { return (HorizontalScrollView) frameA; }
  public LinearLayout getQuickRow() { return (LinearLayout) frameC; }
  public FrameLayout getSlideBox() { return (FrameLayout) frameB; }
  public LinearLayout getSlideDots() { return (LinearLayout) label; }
  public ViewPager2 getSlides() { return (ViewPager2) presenter; }
  public ImageView getTabEdit() { return (ImageView) title; }

  // The mine page's views by their ids (the constructor taking the SwipeRefreshLayout root).
  public ImageView getAvatar() { return (ImageView) icon; }
  public TextView getBtnLogin() { return rowB; }
  public TextView getBtnLogout() { return sectionB; }
  public ImageView getBtnSettings() { return (ImageView) label; }
  public LinearLayout getHeaderBox() { return (LinearLayout) frameC; }
  public LinearLayout getMenuContainer() { return rowC; }
  public TextView getNickname() { return (TextView) title; }
  public LinearLayout getRecentBox() { return (LinearLayout) rowA; }
  /**
   * list is a RecyclerView only on the mine and first toolbar forms. On the home form it is the
   * scan ImageView and this cast throws.
   */
  public RecyclerView getRecentList() { return (RecyclerView) list; }
  public SwipeRefreshLayout getRefresh() { return (SwipeRefreshLayout) frameB; }
  /**
   * subtitle, tabs, presenter and frameA hold the four stat TextViews on the mine form. On the
   * home form subtitle and presenter are ViewPager2s, so these casts throw there.
   */
  public TextView getStatCredits() { return (TextView) subtitle; }
  public TextView getStatLocals() { return (TextView) tabs; }
  public TextView getStatReplies() { return (TextView) presenter; }
  public TextView getStatThreads() { return (TextView) frameA; }
  public LinearLayout getStatsBox() { return (LinearLayout) rowD; }
  public TextView getSubline() { return (TextView) sectionA; }

  /**
   * QzPostActivity's screen, in its lookup order. Each view goes to the slot that QzPostActivity and
   * PostActionListener read it from (list the reply list, tabs the reply input, sectionA the send
   * button, also title where the reply input's watcher reads it, frameA the reply-to line, frameB/frameC/frameD the comment/favourite/like slots); the
   * toolbar is kept as a BarBinding over the same layout_bar views.
   */
  public MainPageHolder(LinearLayout root, ToolbarBinding bar, TextView btnSend,
      TextView subtitle, TextView commentBadge, TextView favBadge, ImageView favIcon,
      TextView likeBadge, ImageView likeIcon, RecyclerView list, TextView replyTo,
      FrameLayout slotComment, FrameLayout slotFav, FrameLayout slotLike,
      PicturePanel stickyHead, LinearLayout replyBar, EditText replyInput) {
    this.root = root;
    // Only a BarBinding over the toolbar's root view is stored. The ToolbarBinding itself is not
    // kept.
    this.presenter = BarBinding.bind(bar.rootView);
    this.sectionA = btnSend;
    this.subtitle = subtitle;
    this.label = commentBadge;
    this.rowB = favBadge;
    this.icon = favIcon;
    this.rowA = likeBadge;
    // The like icon goes to the non-final scroller field. On every other form that field stays
    // null.
    this.scroller = likeIcon;
    this.list = list;
    this.frameA = replyTo;
    this.frameB = slotComment;
    this.frameC = slotFav;
    this.frameD = slotLike;
    this.stickyHeader = stickyHead;
    this.rowC = replyBar;
    this.tabs = replyInput;
    // sectionB and rowD are final, so this constructor must assign them. The post screen has no
    // view for them, so getCityText, getBtnLogout, getCityBox and getStatsBox return null on this
    // form.
    this.sectionB = null;
    this.title = btnSend;
    this.rowD = null;
  }
}
