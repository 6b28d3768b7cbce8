/*
 * Holds the views of several unrelated layouts (an item card, list fragments and two activities)
 * in one set of fifteen final slots, plus two nullable extras. Each constructor fills the slots
 * from one layout's views, sometimes in a different slot than its parameter name suggests. Each
 * group of getters reads the slots back under that layout's ids, casting to the concrete widget
 * type. A holder must be read only through the getters matching the constructor that built it:
 * another group's cast can throw ClassCastException or return an unrelated view. inflate builds
 * the card form from item_hd_card and fails at once when a required child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import com.google.android.material.button.MaterialButton;

import app.util.ViewUtils;

public final class HouseCardHolder {
  public final TextView area;

  /**
   * Slots typed View receive a different widget kind from each constructor. For example, avatar
   * gets an ImageView on the card, a LinearLayout on the activity screens and a RecyclerView on
   * fragment_dj. Read them through the getter that casts to the type the building constructor
   * stored.
   */
  public final View avatar;

  /**
   * Typed Object because constructors store a BarBinding, an ImageView or a RecyclerView here.
   * getBar, getHdCover and getHdList each cast it back to the one type their own constructor put
   * in.
   */
  public final Object cover;

  public final TextView address;

  public final View title;

  public final View date;

  /**
   * Every constructor takes a LinearLayout root. inflate casts the inflated item_hd_card root to
   * LinearLayout, so that layout's root must be one or inflate throws ClassCastException.
   */
  public final LinearLayout root;

  public final View top;

  public final View name;

  public final View rec;

  public final LinearLayout actions;

  public final View price;

  public final View meta;

  public final View cardPrice;

  public final LinearLayout tags;

  /** The channel page's search box (name there); null for the other layouts. */
  public EditText searchInput;

  /** fragment_dj's filter button; null for the other layouts. */
  public View presenter;

  /**
   * Card form used by inflate. Each hd view goes to the slot of the same name, and searchInput and
   * presenter stay null.
   */
  public HouseCardHolder(LinearLayout rootView, LinearLayout hdActions,
      TextView hdAddress, TextView hdArea,
      ImageView hdAvatar, TextView hdCardPrice,
      ImageView hdCover, TextView hdDate,
      TextView hdMeta, TextView hdName,
      TextView hdPrice, TextView hdRec, LinearLayout hdTags,
      TextView hdTitle, TextView hdTop) {
    this.root = rootView;
    this.actions = hdActions;
    this.address = hdAddress;
    this.area = hdArea;
    this.avatar = hdAvatar;
    this.cardPrice = hdCardPrice;
    this.cover = hdCover;
    this.date = hdDate;
    this.meta = hdMeta;
    this.name = hdName;
    this.price = hdPrice;
    this.rec = hdRec;
    this.tags = hdTags;
    this.title = hdTitle;
    this.top = hdTop;
  }

  /**
   * Channel page form. The EditText passed as name fills both searchInput and name, so the same
   * search box is reachable typed as EditText or as a plain View.
   */
  public HouseCardHolder(LinearLayout root, BarBinding cover,
      TextView address, LinearLayout actions,
      HorizontalScrollView price, LinearLayout tags,
      TextView area, TextView cardPrice,
      TextView date, EditText name,
      RecyclerView rec, TextView meta,
      SwipeRefreshLayout title, LinearLayout avatar,
      HorizontalScrollView top) {
    this.root = root;
    this.searchInput = name;
    this.cover = cover;
    this.address = address;
    this.actions = actions;
    this.price = price;
    this.tags = tags;
    this.area = area;
    this.cardPrice = cardPrice;
    this.date = date;
    this.name = name;
    this.rec = rec;
    this.meta = meta;
    this.title = title;
    this.avatar = avatar;
    this.top = top;
  }

  /**
   * Third form. Its RecyclerView, ProgressBar and toolbar BarBinding land in name, rec and cover,
   * which getHtList, getHtProgress and getBar cast back.
   */
  public HouseCardHolder(LinearLayout root, BarBinding cover,
      TextView address, LinearLayout actions,
      TextView area, RecyclerView name,
      ImageView price, TextView cardPrice,
      ProgressBar rec, LinearLayout tags,
      LinearLayout avatar, LinearLayout title,
      TextView date, TextView meta,
      TextView top) {
    this.root = root;
    this.cover = cover;
    this.address = address;
    this.actions = actions;
    this.area = area;
    this.name = name;
    this.price = price;
    this.cardPrice = cardPrice;
    this.rec = rec;
    this.tags = tags;
    this.avatar = avatar;
    this.title = title;
    this.date = date;
    this.meta = meta;
    this.top = top;
  }

  /**
   * fragment_hd form, with no toolbar. cover holds the RecyclerView (getHdList), cardPrice the
   * banner FrameLayout (getHdBanner), and date and rec the two HorizontalScrollViews.
   */
  public HouseCardHolder(LinearLayout root, FrameLayout cardPrice,
      LinearLayout actions, HorizontalScrollView date,
      TextView address, ImageView meta,
      RecyclerView cover, ImageView name,
      ProgressBar price, LinearLayout tags,
      HorizontalScrollView rec, SwipeRefreshLayout title,
      ImageView top, LinearLayout avatar,
      TextView area) {
    this.root = root;
    this.cardPrice = cardPrice;
    this.actions = actions;
    this.date = date;
    this.address = address;
    this.meta = meta;
    this.cover = cover;
    this.name = name;
    this.price = price;
    this.tags = tags;
    this.rec = rec;
    this.title = title;
    this.top = top;
    this.avatar = avatar;
    this.area = area;
  }

  /**
   * Sign screen form. The MaterialButton goes into name, where both getBtnSign and getSignButton
   * read it.
   */
  public HouseCardHolder(LinearLayout root, BarBinding cover,
      MaterialButton name, LinearLayout actions,
      LinearLayout tags, TextView address,
      TextView area, TextView cardPrice,
      TextView date, TextView meta,
      TextView price, TextView rec,
      TextView title, TextView top,
      LinearLayout avatar) {
    this.root = root;
    this.cover = cover;
    this.name = name;
    this.actions = actions;
    this.tags = tags;
    this.address = address;
    this.area = area;
    this.cardPrice = cardPrice;
    this.date = date;
    this.meta = meta;
    this.price = price;
    this.rec = rec;
    this.title = title;
    this.top = top;
    this.avatar = avatar;
  }

  /**
   * Five EditTexts go into name, price, rec, title and top. No getter in this class casts any slot
   * to EditText, so these inputs are read through the public fields.
   */
  public HouseCardHolder(LinearLayout root, TextView address,
      LinearLayout actions, TextView area,
      BarBinding cover, TextView cardPrice,
      EditText name, EditText price,
      EditText rec, EditText title,
      EditText top, LinearLayout tags,
      TextView date, TextView meta,
      LinearLayout avatar) {
    this.root = root;
    this.address = address;
    this.actions = actions;
    this.area = area;
    this.cover = cover;
    this.cardPrice = cardPrice;
    this.name = name;
    this.price = price;
    this.rec = rec;
    this.title = title;
    this.top = top;
    this.tags = tags;
    this.date = date;
    this.meta = meta;
    this.avatar = avatar;
  }

  /**
   * The fragment_dj form; there is no BarBinding.
   */
  public HouseCardHolder(LinearLayout root, LinearLayout actions,
      HorizontalScrollView meta, TextView address,
      ImageView cover, RecyclerView name,
      ImageView price, ProgressBar rec,
      SwipeRefreshLayout title, ImageView top,
      LinearLayout tags, TextView area,
      LinearLayout avatar, TextView cardPrice,
      TextView date) {
    // fragment_dj (DaojiaFragment, in id order: djCat, djCatBox, djEmpty, djFilterBtn, djList,
    // djMineBtn, djProgress, djRefresh, djSearch, djSearchBox, djSearchTip, djSeg, djStat,
    // djTitle). The fields are the ones DaojiaFragment reads each view under.
    this.root = root;
    // Parameter names do not name the slots here; each view lands in the field its reader uses.
    // For example, the ProgressBar passed as rec is stored in date, where getDjProgress reads it.
    // The SwipeRefreshLayout passed as title is stored in top, where getSwipeRefresh reads it.
    this.actions = actions;
    this.cover = meta;
    this.address = address;
    // presenter is assigned only by this constructor. It takes the ImageView passed as cover,
    // while the cover slot itself takes the HorizontalScrollView passed as meta.
    this.presenter = cover;
    this.avatar = name;
    this.meta = price;
    this.price = price;
    this.date = rec;
    this.top = title;
    this.rec = top;
    this.tags = tags;
    this.title = area;
    this.name = avatar;
    this.cardPrice = cardPrice;
    this.area = date;
  }

  /** fragment_dj's views under the names its loaders read (LoadDjListCoroutine, DjMetaLoader). */
  public SwipeRefreshLayout getSwipeRefresh() {
    // Only the fragment_dj form puts a SwipeRefreshLayout in top. On the card form top is a
    // TextView and this cast throws ClassCastException.
    return (SwipeRefreshLayout) top;
  }

  public ProgressBar getDjProgress() {
    // date holds the ProgressBar that the fragment_dj constructor received as rec.
    return (ProgressBar) date;
  }

  public TextView getDjStat() {
    return (TextView) cardPrice;
  }

  public TextView getDjEmpty() {
    return address;
  }

  /** The card's tag row under the name the detail page reads. */
  public LinearLayout getCardTags() {
    return tags;
  }

  /** Inflates item_hd_card as {@link #inflate(LayoutInflater, ViewGroup)} does; never attaches it. */
  public static HouseCardHolder inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is ignored. The card is always inflated unattached, so the caller must add it
    // to a parent itself.
    return inflate(inflater, parent);
  }

  public static HouseCardHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams for the root
    // while leaving attachment to the caller.
    View root = inflater.inflate(R.layout.item_hd_card, parent, false);
    int id;
    // Before each lookup, id is set to the view being looked for. A null result skips every later
    // lookup and leaves the block, so id names the first missing child. For example, if hdCover is
    // absent, control leaves the block with id equal to R.id.hdCover and hdDate is never searched.
    missingId: {
      id = R.id.hdActions;
      LinearLayout hdActions = ViewUtils.findChildViewById(root, R.id.hdActions);
      if (hdActions != null) {
        id = R.id.hdAddress;
        TextView hdAddress = ViewUtils.findChildViewById(root, R.id.hdAddress);
        if (hdAddress != null) {
          id = R.id.hdArea;
          TextView hdArea = ViewUtils.findChildViewById(root, R.id.hdArea);
          if (hdArea != null) {
            id = R.id.hdAvatar;
            ImageView hdAvatar = ViewUtils.findChildViewById(root, R.id.hdAvatar);
            if (hdAvatar != null) {
              id = R.id.hdCardPrice;
              TextView hdCardPrice = ViewUtils.findChildViewById(root, R.id.hdCardPrice);
              if (hdCardPrice != null) {
                id = R.id.hdCover;
                ImageView hdCover = ViewUtils.findChildViewById(root, R.id.hdCover);
                if (hdCover != null) {
                  id = R.id.hdDate;
                  TextView hdDate = ViewUtils.findChildViewById(root, R.id.hdDate);
                  if (hdDate != null) {
                    id = R.id.hdMeta;
                    TextView hdMeta = ViewUtils.findChildViewById(root, R.id.hdMeta);
                    if (hdMeta != null) {
                      id = R.id.hdName;
                      TextView hdName = ViewUtils.findChildViewById(root, R.id.hdName);
                      if (hdName != null) {
                        id = R.id.hdPrice;
                        TextView hdPrice = ViewUtils.findChildViewById(root, R.id.hdPrice);
                        if (hdPrice != null) {
                          id = R.id.hdRec;
                          TextView hdRec = ViewUtils.findChildViewById(root, R.id.hdRec);
                          if (hdRec != null) {
                            id = R.id.hdState;
                            // hdState must be present but is not kept in the holder
                            TextView hdState = ViewUtils.findChildViewById(root, R.id.hdState);
                            if (hdState != null) {
                              id = R.id.hdTags;
                              LinearLayout hdTags = ViewUtils.findChildViewById(root, R.id.hdTags);
                              if (hdTags != null) {
                                id = R.id.hdTitle;
                                TextView hdTitle = ViewUtils.findChildViewById(root, R.id.hdTitle);
                                if (hdTitle != null) {
                                  id = R.id.hdTop;
                                  TextView hdTop = ViewUtils.findChildViewById(root, R.id.hdTop);
                                  if (hdTop != null) {
                                    // Reached only when all fifteen lookups returned a view.
                                    // hdState was required but is not passed on.
                                    return new HouseCardHolder((LinearLayout) root, hdActions,
                                        hdAddress, hdArea, hdAvatar, hdCardPrice, hdCover, hdDate,
                                        hdMeta, hdName, hdPrice, hdRec, hdTags, hdTitle,
                                        hdTop);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup. getResourceName turns the integer id into its full
    // package:type/entry name, so the message identifies the missing view.
    String missingId = root.getResources().getResourceName(id);
    // Throwing here means a layout missing a view fails when inflated, instead of producing a
    // holder with a null slot that breaks later in binding code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * QzTopicActivity's screen: the third form, its toolbar given as a ToolbarBinding and kept as a
   * BarBinding over the same layout_bar views.
   */
  public HouseCardHolder(LinearLayout root, ToolbarBinding bar, TextView address,
      LinearLayout actions, TextView area, RecyclerView name, ImageView price, TextView cardPrice,
      ProgressBar rec, LinearLayout tags, LinearLayout avatar, LinearLayout title, TextView date,
      TextView meta, TextView top) {
    // Only a BarBinding over the toolbar's root view is kept, in cover where getBar reads it. The
    // ToolbarBinding object itself is not stored.
    this(root, BarBinding.bind(bar.rootView), address, actions, area, name, price, cardPrice, rec,
        tags, avatar, title, date, meta, top);
  }

  /** SignActivity's screen: the fifth form, its toolbar taken as in the QzTopic form. */
  public HouseCardHolder(LinearLayout root, ToolbarBinding bar, MaterialButton name,
      LinearLayout actions, LinearLayout tags, TextView address, TextView area, TextView cardPrice,
      TextView date, TextView meta, TextView price, TextView rec, TextView title, TextView top,
      LinearLayout avatar) {
    // The MaterialButton in third position makes overload resolution pick the fifth form, the only
    // one taking a button there.
    this(root, BarBinding.bind(bar.rootView), name, actions, tags, address, area, cardPrice, date,
        meta, price, rec, title, top, avatar);
  }

  /** The toolbar of QzTopicActivity and SignActivity. */
  public BarBinding getBar() {
    // Holds only for the third and fifth forms and the channel page form. The card form stores an
    // ImageView in cover and fragment_hd a RecyclerView, so the cast throws on those.
    return (BarBinding) cover;
  }

  /* QzTopicActivity's and SignActivity's names for the same slots, in constructor order. */
  public TextView getHtEmpty() {
    // Slots declared with a concrete type are returned without a cast. Getters like this never
    // throw, but on another form they return whatever view that form put in the slot.
    return address;
  }

  public LinearLayout getHtHead() {
    return actions;
  }

  public TextView getHtIntro() {
    return area;
  }

  public RecyclerView getHtList() {
    // name is a RecyclerView only on the third form. On the card form it is a TextView and this
    // cast throws ClassCastException.
    return (RecyclerView) name;
  }

  public ImageView getHtLogo() {
    return (ImageView) price;
  }

  public TextView getHtName() {
    return (TextView) cardPrice;
  }

  public ProgressBar getHtProgress() {
    return (ProgressBar) rec;
  }

  public LinearLayout getHtRange() {
    return tags;
  }

  public LinearLayout getHtRangeBox() {
    return (LinearLayout) avatar;
  }

  public LinearLayout getHtSeg() {
    return (LinearLayout) title;
  }

  public TextView getHtStat() {
    return (TextView) date;
  }

  public TextView getHtState() {
    return (TextView) meta;
  }

  public TextView getHtWeb() {
    return (TextView) top;
  }

  public MaterialButton getBtnSign() {
    return (MaterialButton) name;
  }

  /* SignInTask reads the sign button under this name. */
  public MaterialButton getSignButton() {
    // Returns the same slot and button as getBtnSign.
    return (MaterialButton) name;
  }

  public LinearLayout getCalendar() {
    return actions;
  }

  public LinearLayout getHotBox() {
    return tags;
  }

  public TextView getHotTitle() {
    return address;
  }

  public TextView getMonthTitle() {
    return area;
  }

  public TextView getMonthToggle() {
    return (TextView) cardPrice;
  }

  public TextView getSignNote() {
    return (TextView) date;
  }

  public TextView getSignTitle() {
    return (TextView) meta;
  }

  public TextView getStatCredit() {
    return (TextView) price;
  }

  public TextView getStatCreditName() {
    return (TextView) rec;
  }

  public TextView getStatDays() {
    return (TextView) title;
  }

  public TextView getStatTotal() {
    return (TextView) top;
  }

  public LinearLayout getWeekHeader() {
    return (LinearLayout) avatar;
  }

  /* item_hd_card's views (inflate()) under the names ActivityUiHelper.bindActivityItem reads. */
  public LinearLayout getHdActions() {
    return actions;
  }

  public ImageView getHdAvatar() {
    return (ImageView) avatar;
  }

  public TextView getHdUser() {
    // Reads the view inflated from hdName. The getter names in this group do not always match the
    // ids, for example hdName is read as the user line.
    return (TextView) name;
  }

  public TextView getHdTop() {
    return (TextView) top;
  }

  public TextView getHdRec() {
    return (TextView) rec;
  }

  public TextView getHdTitle() {
    return (TextView) title;
  }

  public ImageView getHdCover() {
    return (ImageView) cover;
  }

  public TextView getHdDate() {
    return (TextView) date;
  }

  public TextView getHdAddress() {
    return address;
  }

  public TextView getHdInfo() {
    // Reads the view inflated from hdArea.
    return area;
  }

  public LinearLayout getHdTags() {
    return tags;
  }

  public TextView getHdPrice() {
    return (TextView) price;
  }

  public TextView getHdSummary() {
    // Reads the view inflated from hdCardPrice.
    return (TextView) cardPrice;
  }

  public TextView getHdStats() {
    // Reads the view inflated from hdMeta.
    return (TextView) meta;
  }

  /* fragment_hd's views (the fourth constructor) under the names ActivityListFragment reads. */
  public TextView getHdEmpty() {
    return address;
  }

  public FrameLayout getHdBanner() {
    // cardPrice holds a FrameLayout only on the fragment_hd form. On the card form it is a
    // TextView and the cast throws.
    return (FrameLayout) cardPrice;
  }

  public LinearLayout getHdCat() {
    return actions;
  }

  public HorizontalScrollView getHdCatBox() {
    return (HorizontalScrollView) date;
  }

  public RecyclerView getHdList() {
    // On fragment_hd the list lives in cover, not in name as on the third form.
    return (RecyclerView) cover;
  }

  public ProgressBar getHdProgress() {
    return (ProgressBar) price;
  }

  public LinearLayout getHdQuick() {
    return tags;
  }

  public HorizontalScrollView getHdQuickBox() {
    return (HorizontalScrollView) rec;
  }

  public SwipeRefreshLayout getHdRefresh() {
    return (SwipeRefreshLayout) title;
  }

  public LinearLayout getHdSeg() {
    return (LinearLayout) avatar;
  }
}
