/*
 * Feeds a RecyclerView with a list of cards followed by at most one brand row. Cards live in
 * items, take positions 0 to items.size()-1 and use view type 0. The brand row exists only while
 * shownItems is non-empty, sits at position items.size() and uses view type 1. Cards change
 * through updateItems and addItems, and the brand list through setItems and its two aliases, each
 * sending matching change notifications.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShopAdapter extends RecyclerView.Adapter {
    public final kotlin.jvm.functions.Function1 onBrandClick;
    public final kotlin.jvm.functions.Function1 onFollowClick;
    public final kotlin.jvm.functions.Function1 onSiteClick;
    public final ArrayList items = new ArrayList();
    public List shownItems = kotlin.collections.EmptyList.INSTANCE;
    public final kotlin.jvm.functions.Function0 onMoreClick;

    /**
     * Argument order matters: the first callback is stored as onSiteClick, the second as
     * onBrandClick, the third as onFollowClick and the last as onMoreClick.
     */
    public ShopAdapter(kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function0 callback) {
        this.onSiteClick = function1;
        this.onBrandClick = function12;
        this.onFollowClick = function13;
        this.onMoreClick = callback;
    }

    @Override
    public final int getItemCount() {
        // For example, 5 cards and a non-empty brand list give 6 positions; with an empty brand
        // list the count is 5.
        return this.items.size() + (this.shownItems.isEmpty() ^ true ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int i) {
        // Any position past the cards is the brand row. With 5 cards, positions 0 to 4 are type 0
        // and position 5 is type 1.
        return i < this.items.size() ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        RecyclerView.ViewHolder holder = baseHolder;
        // Holders that are not DetailSectionHolder are taken to be the brand row's XcItemHolder;
        // any other holder type fails the cast.
        if (!(holder instanceof DetailSectionHolder)) {
            XcItemHolder holder2 = (XcItemHolder) holder;
            List list = this.shownItems;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
            app.ui.binding.CardViews cardViews = holder2.item;
            Context context = cardViews.root.getContext();
            ViewGroup viewGroup = cardViews.content;
            // Old rows are removed first because a recycled holder still carries the previous
            // grid.
            viewGroup.removeAllViews();
            // chunked(list, 3) splits the brands into rows; for example, 7 brands give rows of 3,
            // 3 and 1.
            Iterator it = kotlin.collections.CollectionsKt.chunked(list, 3).iterator();
            while (it.hasNext()) {
                List chunk = (List) it.next();
                ViewGroup row = app.model.UiHelper.linearLayout(context, 0);
                Iterator it2 = chunk.iterator();
                while (it2.hasNext()) {
                    app.model.ShdBrand brand = (app.model.ShdBrand) it2.next();
                    View inflate = LayoutInflater.from(context).inflate(R.layout.view_shd_brand, row, false);
                    // missingId is moved to each view's ID before that view is looked up. The
                    // exception below then names the first required child the inflated layout
                    // lacks.
                    int missingId = R.id.bFollow;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.bFollow);
                    if (textView != null) {
                        missingId = R.id.bLogo;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.bLogo);
                        if (imageView != null) {
                            missingId = R.id.bName;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.bName);
                            if (textView2 != null) {
                                // The inflated root is the LinearLayout cell itself, which is
                                // added to the row once its children are bound.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                textView2.setText(brand.name);
                                Handler handler = app.api.ImageLoader.handler;
                                app.api.ImageLoader.showImageDefault(imageView, brand.logo, R.drawable.img_placeholder);
                                // A followed brand shows the follow_done text at half opacity; an
                                // unfollowed one shows follow at full opacity.
                                boolean followed = brand.followed;
                                textView.setText(context.getString(followed ? R.string.follow_done : R.string.follow));
                                textView.setAlpha(followed ? 0.5f : 1.0f);
                                // The follow button gets ItemClickListener2 index 0 and the whole
                                // cell gets index 1, both with the brand bound.
                                textView.setOnClickListener(new ItemClickListener2(holder2.adapter, brand, 0));
                                linearLayout.setOnClickListener(new ItemClickListener2(holder2.adapter, brand, 1));
                                // Width 0 with weight 1 gives each of the three cells an equal
                                // share of the row.
                                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                                row.addView(linearLayout);
                                continue;
                            }
                        }
                    }
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Fill the rest of the row with empty cells so every row has three columns
                int padding = 3 - chunk.size();
                for (int j = 0; j < padding; j++) {
                    row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1.0f));
                }
                // Each finished row, with its brands and spacers, is added to the grid box in
                // order.
                viewGroup.addView(row);
            }
            cardViews.title.setOnClickListener(new app.ui.listener.ClickDispatcher(29, holder2.adapter));
            return;
        }
        DetailSectionHolder holder3 = (DetailSectionHolder) holder;
        // Card positions run below items.size(), so i indexes items directly.
        Object obj = this.items.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        app.model.ShdCard card = (app.model.ShdCard) obj;
        app.ui.binding.SqPageBinding binding = holder3.item;
        ((TextView) binding.topView).setText(card.title);
        // The meta line is hidden when buildMeta returns blank text, such as an empty string or
        // only spaces.
        String meta = card.buildMeta();
        TextView textView3 = binding.emptyView;
        textView3.setText(meta);
        UrlRouter.setVisible(textView3, !kotlin.text.StringsKt.isBlank(meta));
        ImageView imageView2 = (ImageView) binding.progressBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "thumb");
        // The thumbnail view is shown and loaded only when card.hasImage() is true.
        UrlRouter.setVisible(imageView2, card.hasImage());
        if (card.hasImage()) {
            Handler handler = app.api.ImageLoader.handler;
            app.api.ImageLoader.showImageDefault(imageView2, card.pic, R.drawable.img_placeholder);
        }
        LinearLayout linearLayout2 = binding.segmentLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout2, "picRow");
        String str = card.layout;
        // The three-picture row shows only for the layout value "grid". For other layouts it is
        // hidden and its images are left as they were.
        UrlRouter.setVisible(linearLayout2, kotlin.jvm.internal.Intrinsics.areEqual(str, "grid"));
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "grid")) {
            ImageView[] elements = {(ImageView) binding.listView, (ImageView) binding.toolbar, (ImageView) binding.bottomView};
            Iterator it3 = kotlin.collections.CollectionsKt.listOf(elements).iterator();
            int position = 0;
            while (it3.hasNext()) {
                Object next = it3.next();
                int nextPosition = position + 1;
                if (position < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ImageView imageView3 = (ImageView) next;
                // getOrNull maps a missing index to null, which then becomes "". For example, a
                // card with 2 pics shows the first two views and hides the third.
                String str2 = (String) kotlin.collections.CollectionsKt.getOrNull(card.pics, position);
                if (str2 == null) {
                    str2 = "";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(imageView3);
                UrlRouter.setVisible(imageView3, !kotlin.text.StringsKt.isBlank(str2));
                if (!kotlin.text.StringsKt.isBlank(str2)) {
                    app.api.ImageLoader.showImageDefault(imageView3, str2, R.drawable.img_placeholder);
                }
                position = nextPosition;
            }
        }
        ShopAdapter adapter = holder3.source;
        // The card root gets SelectItemClickListener index 0 and the thumbnail gets index 1.
        binding.rootView.setOnClickListener(new SelectItemClickListener(adapter, card, 0));
        imageView2.setOnClickListener(new SelectItemClickListener(adapter, card, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate;
        // View type 0 is a card and needs meta, pic1, pic2, pic3, picRow, thumb and title in
        // item_shd; any other type is the brand row.
        if (i == 0) {
            inflate = from.inflate(R.layout.item_shd, parent, false);
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.meta);
            if (textView != null) {
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pic1);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pic2);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pic3);
                        if (imageView3 != null) {
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.picRow);
                            if (linearLayout != null) {
                                ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.thumb);
                                if (imageView4 != null) {
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title);
                                    if (textView2 != null) {
                                        return new DetailSectionHolder(this, new app.ui.binding.SqPageBinding((LinearLayout) inflate, textView, imageView, imageView2, imageView3, linearLayout, imageView4, textView2));
                                    }
                                    // Each failed lookup stores that view's ID in i, so the
                                    // exception thrown at the end names the first missing child.
                                    i = R.id.title;
                                } else {
                                    i = R.id.thumb;
                                }
                            } else {
                                i = R.id.picRow;
                            }
                        } else {
                            i = R.id.pic3;
                        }
                    } else {
                        i = R.id.pic2;
                    }
                } else {
                    i = R.id.pic1;
                }
            } else {
                i = R.id.meta;
            }
        } else {
            inflate = from.inflate(R.layout.item_shd_brands, parent, false);
            // boxTitle is only checked to exist and is not kept in the binding; btnMore and
            // gridBox are kept.
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.boxTitle) != null) {
                i = R.id.btnMore;
                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnMore);
                if (textView4 != null) {
                    i = R.id.gridBox;
                    LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.gridBox);
                    if (linearLayout2 != null) {
                        return new XcItemHolder(this, new app.ui.binding.CardViews((LinearLayout) inflate, textView4, linearLayout2));
                    }
                }
            } else {
                i = R.id.boxTitle;
            }
        }
        // Both layouts share this throw, which is reached only when a required child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** Replaces the cards ([replace]) or appends them after the loaded ones; the brand row stays last. */
    public final void updateItems(List list, boolean replace) {
        if (replace) {
            this.items.clear();
        }
        this.items.addAll(list);
        // Both replacing and appending refresh the whole list here. addItems, by contrast, reports
        // only the inserted range when appending.
        notifyDataSetChanged();
    }

    /** The brand row's list under the names the feed loaders use. */
    public final void setExtraItems(List list) {
        setItems(list);
    }

    public final void submitList(List list) {
        setItems(list);
    }

    public final void setItems(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        List list2 = this.shownItems;
        int size = this.items.size();
        // hadItems is read before shownItems is replaced, since the notification depends on
        // whether the brand row existed before.
        boolean hadItems = !list2.isEmpty();
        this.shownItems = list;
        // The row sits at items.size(). With 4 cards, going from empty to non-empty inserts at 4,
        // non-empty to non-empty changes 4, non-empty to empty removes 4, and empty to empty sends
        // nothing.
        if (hadItems || (((list.isEmpty() ^ true) ? 1 : 0) != 0)) {
            if (!hadItems) {
                notifyItemRangeInserted(size, 1);
            } else if (!list.isEmpty()) {
                notifyItemChanged(size);
            } else {
                notifyItemRangeRemoved(size, 1);
            }
        }
    }

    public final void addItems(List list, boolean replace) {
        ArrayList arrayList = this.items;
        if (replace) {
            arrayList.clear();
            arrayList.addAll(list);
            // Replacing clears before adding, so the list holds only the new cards and every bound
            // view is refreshed.
            notifyDataSetChanged();
            return;
        }
        int size = arrayList.size();
        arrayList.addAll(list);
        // Appending needs list to be an ArrayList, or the cast throws. For example, 20 cards plus
        // 10 new ones give notifyItemRangeInserted(20, 10).
        notifyItemRangeInserted(size, ((ArrayList) list).size());
    }
}
