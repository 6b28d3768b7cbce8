/*
 * Carries the views of several unrelated layouts in one set of fourteen slots, which are named
 * after item_feed's views. Each constructor puts a different set of views into those slots, so a
 * slot's name says little about what it holds on a given screen. The getter groups read the slots
 * under each screen's own names and cast them to the type that screen's constructor stored.
 * Calling a group's getter on a binding built by another constructor can throw ClassCastException.
 * inflate builds the item_feed form and checks that each required child exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import cn.velbedex.R;

import app.util.ViewUtils;

public final class FeedItemBinding {
  public final TextView author;

  /**
   * Typed View because the constructors store either an ImageView or a LinearLayout here.
   */
  public final View avatar;

  /**
   * Typed Object because the constructors store an ImageView, a BarBinding, a ToolbarBinding or a
   * plain View here, and the getters cast it back.
   */
  public final Object img1;

  public final View img2;

  public final View img3;

  public final LinearLayout imgRow;

  public final TextView kind;

  public final View meta;

  public final View price;

  public final View subtitle;

  public final View tagExtra;

  public final View title;

  /**
   * In the constructors taking a separate root argument, container is another LinearLayout and
   * root itself is kept in root.
   */
  public final LinearLayout container;

  /** The layout's root view; the constructors without a separate root argument store container. */
  public final View root;

  public FeedItemBinding(LinearLayout container, TextView author, ImageView avatar,
      ImageView img1, ImageView img2, ImageView img3, LinearLayout imgRow, TextView kind,
      TextView meta, TextView price, TextView subtitle, TextView tagExtra, TextView title) {
    // Constructors without a separate root argument point root and container at the same view.
    this.root = container;
    this.container = container;
    this.author = author;
    this.avatar = avatar;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgRow = imgRow;
    this.kind = kind;
    this.meta = meta;
    this.price = price;
    this.subtitle = subtitle;
    this.tagExtra = tagExtra;
    this.title = title;
  }

  public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The view is inflated against the parent for its layout params but not attached; attaching it
    // is left to the caller.
    View rootView = inflater.inflate(R.layout.item_feed, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any break skips the remaining lookups. For example, if img2 is absent, id is R.id.img2 at
    // the break and img3 through title are never looked up.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_row;
      LinearLayout imgRow = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
      if (imgRow == null) {
        break missingId;
      }

      id = R.id.kind;
      TextView kind = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.meta;
      TextView meta = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (meta == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tag_extra;
      TextView tagExtra = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (tagExtra == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast assumes the item_feed root is a
      // LinearLayout.
      return new FeedItemBinding((LinearLayout) rootView, author, avatar, img1, img2, img3, imgRow,
          kind, meta, price, subtitle, tagExtra, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A bar form with EditTexts in subtitle and tagExtra, an ImageView in img2 and a TextView in
   * img3, so the casts in getProgress and getRefresh fail on it.
   */
  public FeedItemBinding(LinearLayout container, BarBinding img1, TextView author, TextView kind,
      TextView meta, EditText subtitle, EditText tagExtra, ImageView img2, TextView price,
      TextView img3, TextView title, LinearLayout imgRow, LinearLayout avatar) {
    this.root = container;
    this.container = container;
    this.img1 = img1;
    this.author = author;
    this.kind = kind;
    this.meta = meta;
    this.subtitle = subtitle;
    this.tagExtra = tagExtra;
    this.img2 = img2;
    this.price = price;
    this.img3 = img3;
    this.title = title;
    this.imgRow = imgRow;
    this.avatar = avatar;
  }

  /**
   * This is the slot layout the my-page getters read, with a BarBinding bar. imgRow is the action
   * bar, avatar the cell row, price the list box, img2 the progress bar, img3 the refresh layout,
   * subtitle the scroll view, tagExtra the tab row and title the tab scroll.
   */
  public FeedItemBinding(LinearLayout container, LinearLayout imgRow, BarBinding img1,
      LinearLayout avatar, TextView author, TextView kind, LinearLayout price, TextView meta,
      ProgressBar img2, SwipeRefreshLayout img3, ScrollView subtitle, LinearLayout tagExtra,
      HorizontalScrollView title) {
    this.root = container;
    this.container = container;
    this.imgRow = imgRow;
    this.img1 = img1;
    this.avatar = avatar;
    this.author = author;
    this.kind = kind;
    this.price = price;
    this.meta = meta;
    this.img2 = img2;
    this.img3 = img3;
    this.subtitle = subtitle;
    this.tagExtra = tagExtra;
    this.title = title;
  }

  /**
   * Another bar form, with a RecyclerView in img2, a CheckBox in img3 and EditTexts in subtitle
   * and tagExtra.
   */
  public FeedItemBinding(LinearLayout container, BarBinding img1, TextView author,
      LinearLayout imgRow, RecyclerView img2, TextView kind, TextView meta, CheckBox img3,
      TextView price, EditText subtitle, EditText tagExtra, LinearLayout avatar,
      HorizontalScrollView title) {
    this.root = container;
    this.container = container;
    this.img1 = img1;
    this.author = author;
    this.imgRow = imgRow;
    this.img2 = img2;
    this.kind = kind;
    this.meta = meta;
    this.img3 = img3;
    this.price = price;
    this.subtitle = subtitle;
    this.tagExtra = tagExtra;
    this.avatar = avatar;
    this.title = title;
  }

  /**
   * The forum form keeps root apart from container, which here is the category rail. The two
   * RecyclerViews sit in img2 and price, and their refresh layouts in meta and img3.
   */
  public FeedItemBinding(LinearLayout root, ImageView img1, LinearLayout container,
      RecyclerView img2, LinearLayout imgRow, SwipeRefreshLayout meta, RecyclerView price,
      SwipeRefreshLayout img3, LinearLayout avatar, View subtitle, TextView author,
      LinearLayout tagExtra, View title, TextView kind) {
    this.root = root;
    this.img1 = img1;
    this.container = container;
    this.img2 = img2;
    this.imgRow = imgRow;
    this.meta = meta;
    this.price = price;
    this.img3 = img3;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.author = author;
    this.tagExtra = tagExtra;
    this.title = title;
    this.kind = kind;
  }

  /**
   * The local-list form is rooted at a FrameLayout, so root and container differ. Here container
   * is the header row and img2 the list.
   */
  public FeedItemBinding(FrameLayout root, TextView author, ImageView avatar, View img1,
      View meta, ImageView price, ImageView img3, LinearLayout container, RecyclerView img2,
      ProgressBar subtitle, SwipeRefreshLayout tagExtra, LinearLayout imgRow, TextView kind,
      FrameLayout title) {
    this.root = root;
    this.author = author;
    this.avatar = avatar;
    this.img1 = img1;
    this.meta = meta;
    this.price = price;
    this.img3 = img3;
    this.container = container;
    this.img2 = img2;
    this.subtitle = subtitle;
    this.tagExtra = tagExtra;
    this.imgRow = imgRow;
    this.kind = kind;
    this.title = title;
  }

  /**
   * A form with a separate root, a HorizontalScrollView in title and ImageViews in subtitle and
   * tagExtra.
   */
  public FeedItemBinding(LinearLayout root, ImageView avatar, LinearLayout container,
      HorizontalScrollView title, TextView author, ImageView img1, RecyclerView img2,
      ProgressBar price, TextView kind, SwipeRefreshLayout img3, ImageView subtitle,
      ImageView tagExtra, LinearLayout imgRow, TextView meta) {
    this.root = root;
    this.avatar = avatar;
    this.container = container;
    this.title = title;
    this.author = author;
    this.img1 = img1;
    this.img2 = img2;
    this.price = price;
    this.kind = kind;
    this.img3 = img3;
    this.subtitle = subtitle;
    this.tagExtra = tagExtra;
    this.imgRow = imgRow;
    this.meta = meta;
  }

  /** The my-page screen (activity_my_page), whose bar is bound as a ToolbarBinding. */
  public FeedItemBinding(LinearLayout container, LinearLayout imgRow, ToolbarBinding img1,
      LinearLayout avatar, TextView author, TextView kind, LinearLayout price, TextView meta,
      ProgressBar img2, SwipeRefreshLayout img3, ScrollView subtitle, LinearLayout tagExtra,
      HorizontalScrollView title) {
    this.root = container;
    this.container = container;
    this.imgRow = imgRow;
    this.img1 = img1;
    this.avatar = avatar;
    this.author = author;
    this.kind = kind;
    this.price = price;
    this.meta = meta;
    this.img2 = img2;
    this.img3 = img3;
    this.subtitle = subtitle;
    this.tagExtra = tagExtra;
    this.title = title;
  }

  // The my-page screen's views by their ids (the constructors above taking a bar and tabScroll).
  // item_feed's meta line (the inflate form), under the name ForumListAdapter reads.
  public View getInfo() { return meta; }

  /**
   * These three getters need no cast, since imgRow is already a LinearLayout and img1 is returned
   * as Object, so they never throw.
   */
  public LinearLayout getActionBar() { return imgRow; }
  public Object getBar() { return img1; }
  public Object getTopBar() { return img1; }
  /**
   * From here on each getter casts. On the my-page forms avatar is a LinearLayout, so this cast
   * succeeds there.
   */
  public LinearLayout getCellRow() { return (LinearLayout) avatar; }
  public TextView getEmpty() { return author; }
  public TextView getFooter() { return kind; }
  /**
   * getListBox and getListContainer read the same price slot, and getTabBar and getTabRow both
   * read tagExtra.
   */
  public LinearLayout getListBox() { return (LinearLayout) price; }
  public LinearLayout getListContainer() { return (LinearLayout) price; }
  /**
   * getNote casts meta to TextView, whereas getInfo returns the same slot as a plain View.
   */
  public TextView getNote() { return (TextView) meta; }
  public ProgressBar getProgress() { return (ProgressBar) img2; }
  public SwipeRefreshLayout getRefresh() { return (SwipeRefreshLayout) img3; }
  public ScrollView getScroll() { return (ScrollView) subtitle; }
  public LinearLayout getTabBar() { return (LinearLayout) tagExtra; }
  public LinearLayout getTabRow() { return (LinearLayout) tagExtra; }
  public HorizontalScrollView getTabScroll() { return (HorizontalScrollView) title; }

  // The local list fragment's views (fragment_local, the FrameLayout-rooted constructor).
  public TextView getLEmpty() { return author; }
  /**
   * On the FrameLayout form, avatar holds the header's back ImageView and img1 a plain View, which
   * getLHeadGap casts back from Object.
   */
  public ImageView getLHeadBack() { return (ImageView) avatar; }
  public View getLHeadGap() { return (View) img1; }
  public View getLHeadLine() { return meta; }
  public ImageView getLHeadMore() { return (ImageView) price; }
  public ImageView getLHeadRight() { return (ImageView) img3; }
  /**
   * On this form container is the header row, which is distinct from root, so no cast is needed.
   */
  public LinearLayout getLHeader() { return container; }
  public RecyclerView getLList() { return (RecyclerView) img2; }
  public ProgressBar getLProgress() { return (ProgressBar) subtitle; }
  /**
   * On this form the progress bar and refresh layout sit in subtitle and tagExtra, whereas the
   * my-page forms keep them in img2 and img3.
   */
  public SwipeRefreshLayout getLRefresh() { return (SwipeRefreshLayout) tagExtra; }
  public LinearLayout getLSearchBox() { return imgRow; }
  public TextView getLSearchTip() { return kind; }

  // The forum fragment's views (the constructor taking a separate root and two lists).
  public ImageView getBtnMenu() { return (ImageView) img1; }
  public LinearLayout getCatRail() { return container; }
  /**
   * getCommunityList and getFollowList cast img2 and price, which are both RecyclerViews on the
   * forum form. getBtnMenu's ImageView cast likewise holds only where img1 is an ImageView.
   */
  public RecyclerView getCommunityList() { return (RecyclerView) img2; }
  public LinearLayout getCommunityPanel() { return imgRow; }
  public SwipeRefreshLayout getCommunityRefresh() { return (SwipeRefreshLayout) meta; }
  public RecyclerView getFollowList() { return (RecyclerView) price; }
  public SwipeRefreshLayout getFollowRefresh() { return (SwipeRefreshLayout) img3; }
  public LinearLayout getTabCommunity() { return (LinearLayout) avatar; }
  /**
   * The tab underlines sit in subtitle and title, which the forum constructor types as plain View,
   * so these getters return them uncast.
   */
  public View getTabCommunityLine() { return subtitle; }
  public TextView getTabCommunityText() { return author; }
  public LinearLayout getTabFollow() { return (LinearLayout) tagExtra; }
  public View getTabFollowLine() { return title; }
  public TextView getTabFollowText() { return kind; }
}
