/*
 * Serves four kinds of RecyclerView rows from one adapter, and the constructor that ran fixes the
 * mode: 0 for publish-type entries, 1 for person rows, 2 for store cards and 3 for topic titles.
 * onCreateViewHolder inflates and checks the layout for the mode. onBindViewHolder then casts both
 * the holder and the list item to that mode's types, so a mismatch throws a ClassCastException.
 * Every mode keeps its rows in mDataSet: modes 0, 1 and 3 start empty and setItems fills them,
 * while mode 2 adopts the caller's list. The view type argument is never read.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.api.ImageLoader;
import app.api.ThemeColors;
import app.model.PublishType;
import app.model.QzPerson;
import app.model.ShangquanStore;
import app.model.ThemeConfig;
import app.ui.binding.ShangquanBinding;
import app.ui.binding.SmallRowBinding;
import cn.velbedex.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

  /**
   * Set once by the constructor. getItemCount, onCreateViewHolder and onBindViewHolder each switch
   * on it, and any value other than 0, 1 or 2 takes the topic branch.
   */
  public final int mode;

  /**
   * Used by the row click handlers. Mode 2 reads it directly while binding and throws a
   * NullPointerException if it is null. Mode 1 hands the adapter itself to its dispatcher instead.
   */
  public final Function1 listener;

  /**
   * Backing list for every mode. Positions passed to onBindViewHolder index straight into it, so
   * it must not change without a matching notify call.
   */
  public final ArrayList mDataSet;

  /**
   * Mode 0, publish-type rows, starting with an empty list.
   */
  public MultiTypeAdapter(NavigationHandler navigationHandler) {
    this.mode = 0;
    this.listener = navigationHandler;
    this.mDataSet = new ArrayList();
  }

  /* The rows, as the topic and mention lists fill them. */
  public ArrayList<Object> getItems() {
    // Returns the live backing list, not a copy, so edits made through it appear only after the
    // caller notifies the adapter.
    return (ArrayList<Object>) this.mDataSet;
  }

  /**
   * Replaces all rows and redraws everything with notifyDataSetChanged, so no per-item change
   * animations run.
   */
  public void setItems(List list) {
    Intrinsics.checkNotNullParameter(list, "list");
    // Copying first keeps the call correct when list is mDataSet itself, as in
    // setItems(getItems()). Without the copy, clear would empty the source before addAll and leave
    // zero rows. In mode 2 the cleared list is the very list the caller passed in.
    ArrayList arrayList = new ArrayList(list);
    ArrayList arrayList2 = this.mDataSet;
    arrayList2.clear();
    arrayList2.addAll(arrayList);
    notifyDataSetChanged();
  }

  /**
   * Mode 3, topic rows. The byte argument is not read; it only tells this overload apart from the
   * mode 0 constructor.
   */
  public MultiTypeAdapter(NavigationHandler navigationHandler, byte b) {
    this.mode = 3;
    this.listener = navigationHandler;
    this.mDataSet = new ArrayList();
  }

  /**
   * Mode 2, store cards. The given list is kept by reference, so its owner and this adapter see
   * the same rows.
   */
  public MultiTypeAdapter(ArrayList items, Function1 callback) {
    Intrinsics.checkNotNullParameter(items, "items");
    this.mode = 2;
    this.mDataSet = items;
    this.listener = callback;
  }

  /**
   * Mode 1, person rows, with the picker callback as the listener.
   */
  public MultiTypeAdapter(QzPublishPickerCallback qzPublishPickerCallback) {
    this.mode = 1;
    this.listener = qzPublishPickerCallback;
    this.mDataSet = new ArrayList();
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final int getItemCount() {
    // Every branch returns the same size; the switch only mirrors the mode dispatch of the other
    // overrides.
    switch (this.mode) {
      case 0: return this.mDataSet.size();
      case 1: return this.mDataSet.size();
      case 2: return this.mDataSet.size();
      default: return this.mDataSet.size();
    }
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i10) {
    switch (this.mode) {
      case 0: {
        AddressComponent holder = (AddressComponent) baseHolder;
        ArrayList list = this.mDataSet;
        Object obj = list.get(i10);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        PublishType publishType = (PublishType) obj;
        // getLastIndex is size minus one, so with four rows only position 3 gets isLast 1.
        int isLast = i10 == kotlin.collections.CollectionsKt.getLastIndex(list) ? 1 : 0;
        app.filter.PhotoPickerHolder binding = holder.binding;
        ((TextView) binding.paths).setText(publishType.name);
        TextView descView = binding.countText;
        String desc = publishType.desc;
        descView.setText(desc);
        // 8 is View.GONE and 0 is View.VISIBLE. isBlank also treats whitespace-only text as blank,
        // so a description made only of spaces hides the line.
        descView.setVisibility(kotlin.text.StringsKt.isBlank(desc) ? 8 : 0);
        // The tag shows only when the entry's mode is exactly "web" and its url is non-blank; any
        // other mode, or a blank url, hides it.
        int tagVisibility = Intrinsics.areEqual(publishType.mode, "web") && !kotlin.text.StringsKt.isBlank(publishType.url) ? 0 : 8;
        ((TextView) binding.lastKey).setVisibility(tagVisibility);
        // Divider is hidden on the last row
        ((View) binding.container).setVisibility(isLast == 0 ? 0 : 8);
        // Picks the icon by key: hashCode drives the switch and equals confirms the match. An
        // unknown key, a key that only shares a hash, and "qz" all keep ic_publish.
        String key = publishType.key;
        int icon = R.drawable.ic_publish;
        switch (key.hashCode()) {
          case -1165870106:
            if (!key.equals("question")) {
              break;
            }
            icon = R.drawable.ic_search;
            break;
          case -982480788:
            if (!key.equals("portal")) {
              break;
            }
            icon = R.drawable.ic_web;
            break;
          case -874443254:
            if (!key.equals("thread")) {
              break;
            }
            icon = R.drawable.ic_write;
            break;
          case 3625:
            key.equals("qz");
            break;
          case 98629247:
            if (!key.equals("group")) {
              break;
            }
            icon = R.drawable.ic_group;
            break;
          case 103145323:
            if (!key.equals("local")) {
              break;
            }
            icon = R.drawable.ic_location;
            break;
          case 108401386:
            if (!key.equals("reply")) {
              break;
            }
            icon = R.drawable.ic_chat;
            break;
          default:
            break;
        }
        ImageView iconView = (ImageView) binding.limit;
        iconView.setImageResource(icon);
        ThemeConfig palette = ThemeColors.palette;
        View root = (LinearLayout) binding.activity;
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // This one color tints the icon fully and, two lines down, tints the tile with alpha
        // forced to 0x1f. Because & binds before |, 0xFF3366CC becomes 0x1F3366CC, about 12
        // percent opaque.
        int color = ThemeColors.getBrandColor(context);
        iconView.setImageTintList(ColorStateList.valueOf(color));
        // Same color with low alpha for the tile background
        ColorStateList tileTint = ColorStateList.valueOf(0xffffff & color | 0x1f000000);
        ((FrameLayout) binding.listener).setBackgroundTintList(tileTint);
        // The handler receives the bound PublishType, so a recycled row always acts on its current
        // item.
        root.setOnClickListener(new ClickDispatcher(holder.adapter, 26, publishType));
        return;
      }
      case 1: {
        BindingHolder2 addressBar = (BindingHolder2) baseHolder;
        Object obj = this.mDataSet.get(i10);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The cast throws a ClassCastException if a mode 1 list holds anything other than
        // QzPerson.
        QzPerson qzPerson = (QzPerson) obj;
        SmallRowBinding binding = addressBar.binding;
        binding.labelView.setText(qzPerson.name);
        Handler handler = ImageLoader.mainHandler;
        ImageView avatar = binding.iconView;
        Intrinsics.checkNotNullExpressionValue(avatar, "mAvatar");
        // Loads the avatar with bg_avatar_circle as the default drawable.
        ImageLoader.showImageDefault(avatar, qzPerson.avatar, R.drawable.bg_avatar_circle, 24);
        // The dispatcher gets the adapter itself, whose listener in this mode is the picker
        // callback passed to the constructor.
        ClickDispatcher2 listener = new ClickDispatcher2(this, 3, qzPerson);
        binding.rootView.setOnClickListener(listener);
        return;
      }
      case 2: {
        ItemHolder3 pushRegister = (ItemHolder3) baseHolder;
        Object obj2 = this.mDataSet.get(i10);
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        ShangquanStore shangquanStore = (ShangquanStore) obj2;
        Function1 function1 = this.listener;
        // Throws a NullPointerException naming onClick if mode 2 was built with a null callback.
        Intrinsics.checkNotNullParameter(function1, "onClick");
        ShangquanBinding binding = pushRegister.binding;
        binding.sqName.setText(shangquanStore.name);
        binding.sqAddr.setText(shangquanStore.addr);
        binding.sqIntro.setText(shangquanStore.intro);
        // The view count is appended to the fixed prefix as text, so a count of 12 shows as "浏览
        // 12".
        binding.sqView.setText("浏览 " + shangquanStore.view);
        TextView textView = binding.sqRz;
        Intrinsics.checkNotNullExpressionValue(textView, "sqRz");
        // The badges show only when the flag is exactly 1; 0 or any other number hides them.
        UrlRouter.setVisible(textView, shangquanStore.certified == 1);
        TextView textView2 = binding.sqBzj;
        Intrinsics.checkNotNullExpressionValue(textView2, "sqBzj");
        UrlRouter.setVisible(textView2, shangquanStore.deposit == 1);
        Handler handler2 = ImageLoader.mainHandler;
        ImageView logoView = binding.sqLogo;
        Intrinsics.checkNotNullExpressionValue(logoView, "sqLogo");
        // Rounding is set up on the view before the logo load starts.
        ImageLoader.roundCorners(logoView);
        ImageLoader.showImageDefault(logoView, shangquanStore.logo, 0, 28);
        ViewGroup tags = binding.sqTags;
        // Recycled holders still carry the previous store's tag views, so the container is emptied
        // before it is refilled.
        tags.removeAllViews();
        // At most three tag labels are shown
        Iterator iterator = kotlin.collections.CollectionsKt.take(shangquanStore.label, 3).iterator();
        View root = binding.root;
        while (true) {
          if (!iterator.hasNext()) {
            break;
          }
          String s = (String) iterator.next();
          TextView tagView = new TextView(root.getContext());
          tagView.setText(s);
          // setTextSize(float) is in sp, while setPadding and setMarginEnd below take raw pixels,
          // so the padding and margin do not scale with screen density.
          tagView.setTextSize(11.0f);
          tagView.setTextColor(androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.ink_faint));
          tagView.setPadding(8, 3, 8, 3);
          tagView.setBackground(androidx.core.content.ContextCompat.getDrawable(root.getContext(), R.drawable.bg_tag));
          // -2 is WRAP_CONTENT for both width and height. LinearLayout params match the type of
          // the sqTags container.
          ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
          layoutParams.setMarginEnd(6);
          tagView.setLayoutParams(layoutParams);
          tags.addView(tagView);
        }
        // A click on the card passes the bound store to the dispatcher along with the callback.
        ClickDispatcher2 listener = new ClickDispatcher2((Function1) function1, 20, shangquanStore);
        root.setOnClickListener(listener);
        return;
      }
      default: {
        PostMenuAdapter holder = (PostMenuAdapter) baseHolder;
        Object obj3 = this.mDataSet.get(i10);
        Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
        // Any mode other than 0 to 2 lands here, so the list must hold TopicItem rows.
        TopicItem topicItem = (TopicItem) obj3;
        androidx.emoji2.text.MergedRowBinding binding = holder.binding;
        ((TextView) binding.c).setText(topicItem.title);
        // The click goes to a listener built from the holder's adapter and the bound topic.
        ActionClickListener4 actionClickListener4 = new ActionClickListener4(holder.adapter, 17, topicItem);
        ((LinearLayout) binding.b).setOnClickListener(actionClickListener4);
        return;
      }
    }
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
    // The view type is ignored; the mode alone decides which layout each holder gets.
    switch (this.mode) {
      case 0: {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_publish, viewGroup, false);
        // i11 always holds the ID currently being looked up, so when a lookup returns null the
        // exception names that first missing view.
        int i11 = R.id.pub_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.pub_desc);
        if (textView != null) {
          i11 = R.id.pub_div;
          View viewMaybe = ViewBindings.findChildViewById(inflate, R.id.pub_div);
          if (viewMaybe != null) {
            i11 = R.id.pub_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pub_icon);
            if (imageView != null) {
              i11 = R.id.pub_name;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pub_name);
              if (textView2 != null) {
                i11 = R.id.pub_tag;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pub_tag);
                if (textView3 != null) {
                  i11 = R.id.pub_tile;
                  FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.pub_tile);
                  if (frameLayout != null) {
                    // The inflated root must be a LinearLayout, or this cast throws.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    return new AddressComponent(this, new app.filter.PhotoPickerHolder(linearLayout, textView, viewMaybe, imageView, textView2, textView3, frameLayout));
                  }
                }
              }
            }
          }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the remembered
        // ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
      }
      case 1: {
        Intrinsics.checkNotNullParameter(viewGroup, "p");
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mention_row, viewGroup, false);
        // Same pattern as mode 0: i12 tracks the current ID for the error message.
        int i12 = R.id.mAvatar;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.mAvatar);
        if (imageView2 != null) {
          i12 = R.id.mName;
          TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.mName);
          if (textView4 != null) {
            LinearLayout linearLayout2 = (LinearLayout) inflate2;
            return new BindingHolder2(new SmallRowBinding(linearLayout2, imageView2, textView4));
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i12)));
      }
      case 2: {
        Intrinsics.checkNotNullParameter(viewGroup, "p");
        View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shangquan, viewGroup, false);
        // Eight child views are required, and the nesting stops at the first one that is missing.
        int i13 = R.id.sqAddr;
        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.sqAddr);
        if (textView5 != null) {
          i13 = R.id.sqBzj;
          TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.sqBzj);
          if (textView6 != null) {
            i13 = R.id.sqIntro;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.sqIntro);
            if (textView7 != null) {
              i13 = R.id.sqLogo;
              ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate3, R.id.sqLogo);
              if (imageView3 != null) {
                i13 = R.id.sqName;
                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.sqName);
                if (textView8 != null) {
                  i13 = R.id.sqRz;
                  TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.sqRz);
                  if (textView9 != null) {
                    i13 = R.id.sqTags;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate3, R.id.sqTags);
                    if (linearLayout3 != null) {
                      i13 = R.id.sqView;
                      TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.sqView);
                      if (textView10 != null) {
                        LinearLayout linearLayout4 = (LinearLayout) inflate3;
                        return new ItemHolder3(new ShangquanBinding(linearLayout4, textView5, textView6, textView7, imageView3, textView8, textView9, linearLayout3, textView10));
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i13)));
      }
      default: {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_topic, viewGroup, false);
        // Topic rows need only the title view.
        TextView titleView = (TextView) ViewBindings.findChildViewById(inflate4, R.id.title);
        if (titleView == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(R.id.title)));
        }
        LinearLayout linearLayout5 = (LinearLayout) inflate4;
        return new PostMenuAdapter(this, new androidx.emoji2.text.MergedRowBinding(linearLayout5, 23, titleView));
      }
    }
  }
}
