/*
 * Feeds a RecyclerView from one list of ItemBase2 rows, where each row subtype maps to a view
 * type, a holder layout and a binding branch. getItemViewType and onCreateViewHolder must agree on
 * the type numbers, and onBindViewHolder casts the holder to whichever class that type produced.
 * Callers fill the list through setItems, appendItems and updateItem, which keep an
 * EmptyPlaceholder footer at the end and send the matching change notifications. loadState is
 * shared between these mutators and the footer binding, and setLoadState rebinds only the footer
 * row when it changes.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiClient;
import app.api.ImageLoader;
import app.model.Author;
import app.model.Banner;
import app.model.FeedItem;
import app.model.AppConfig;
import app.model.JsonModelParser;
import app.model.PageConfig;
import app.model.UiHelper;
import app.ui.binding.FeedItemBinding;
import app.ui.binding.ItemLocalBinding;
import app.ui.binding.ItemThreadGridBinding;
import app.ui.binding.PairViews;
import app.ui.binding.SectionHeaderHolder;

import cn.velbedex.R;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PostAdapter extends RecyclerView.Adapter {
    /**
     * Rows of ItemBase2 subtypes in display order; positions are read straight from here, so every
     * change must go through a method that also notifies the RecyclerView.
     */
    public final ArrayList items;
    /**
     * Footer state read by the EmptyPlaceholder bind: 2 shows the progress bar, 3 the no-more
     * text, any other value the load-more text.
     */
    public int loadState;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onTagClick;
    public final kotlin.jvm.functions.Function0 onFootClick;
    public final kotlin.jvm.functions.Function2 onLocalAction;
    /**
     * Null when bit 0x20 is set in the constructor defaults; when null, ItemWrapper3 rows get no
     * long-press listener.
     */
    public final kotlin.jvm.functions.Function1 onLongClick;
    /**
     * When true, ItemWrapper2 rows use view type 7 (grid card) instead of 2 (feed layout).
     */
    public final boolean compactMode;
    /**
     * In the feed layout this picks summary and status line instead of location and summary line,
     * and keeps the avatar visible for local items.
     */
    public final boolean usePlainTitle;
    /**
     * Passed on every ItemWrapper3 bind to NavHelper.bindPostItem, so all those rows share one set
     * for the life of the adapter.
     */
    public final HashSet seenIds;

    /** compactMode and usePlainTitle left at their defaults (both off); a null replyAction leaves the slide click at its default. */
    public PostAdapter(kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onTagClick, kotlin.jvm.functions.Function0 onFootClick, kotlin.jvm.functions.Function2 onLocalAction, PostReplyAction replyAction, LocalCenterLambda localCenter) {
        // Example: with a null replyAction the mask is 0x40|0x80|0x10 = 0xD0, so the slide click
        // falls back to ItemFormatter.FORMATTER_3; bit 0x20 stays clear, so localCenter becomes
        // the long-click callback.
        this(onItemClick, onTagClick, onFootClick, onLocalAction, replyAction, localCenter, false, false, 0x40 | 0x80 | (replyAction == null ? 0x10 : 0));
    }

    public PostAdapter(kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onTagClick, kotlin.jvm.functions.Function0 onFootClick, kotlin.jvm.functions.Function2 onLocalAction, PostReplyAction replyAction, LocalCenterLambda localCenter, boolean compactMode, boolean usePlainTitle, int defaults) {
        super();
        // Bits set in defaults mark parameters left at their default values
        kotlin.jvm.internal.Lambda fallback = replyAction;
        // Bit 8 swaps onLocalAction for NoOpCallback.ARITY2_KIND0; bits 0x10, 0x20, 0x40 and 0x80
        // in the next lines govern slide click, long click, compact mode and plain title in that
        // order.
        if ((defaults & 8) != 0) {
            onLocalAction = NoOpCallback.ARITY2_KIND0;
        }
        kotlin.jvm.internal.Lambda slideClick = (defaults & 0x10) != 0 ? ItemFormatter.FORMATTER_3 : fallback;
        // Both checks run before any field is set, so a null local action, or a null slide click
        // with bit 0x10 clear, stops construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLocalAction, "onLocalAction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slideClick, "onSlideClick");
        LocalCenterLambda longClick = (defaults & 0x20) != 0 ? null : localCenter;
        boolean compact = (defaults & 0x40) != 0 ? false : compactMode;
        boolean plain = (defaults & 0x80) != 0 ? false : usePlainTitle;

        this.onItemClick = onItemClick;
        this.onTagClick = onTagClick;
        this.onFootClick = onFootClick;
        this.onLocalAction = onLocalAction;
        this.onLongClick = longClick;
        this.compactMode = compact;
        this.usePlainTitle = plain;
        // Both collections start empty; rows arrive only through setItems or appendItems.
        this.items = new ArrayList();
        this.seenIds = new HashSet();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type numbers must match the branches in onCreateViewHolder: 1 banners, 3 footer, 4
        // section header, 5 local item, 8 home box, 7 or 2 for feed items.
        ItemBase2 row = (ItemBase2) items.get(position);
        int type;
        if (row instanceof ItemListState) type = 1;
        else if (row instanceof EmptyPlaceholder) type = 3;
        else if (row instanceof TextItem3) type = 4;
        else if (row instanceof ItemWrapper3) type = 5;
        else if (row instanceof CallbackItem) type = 8;
        else if (row instanceof ItemWrapper2) {
            type = this.compactMode ? 7 : 2;
        } else {
            // Any other ItemBase2 subtype makes the adapter throw here rather than pick a layout.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object raw = this.items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(raw, "get(...)");
        ItemBase2 row = (ItemBase2) raw;
        if (row instanceof ItemListState) {
            // The cast relies on onCreateViewHolder having built a HorizontalTabHolder for type 1.
            HorizontalTabHolder tabHolder = (HorizontalTabHolder) holder;
            Collection banners = ((ItemListState) row).list;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(banners, "list");
            androidx.emoji2.text.MergedRowBinding binding = tabHolder.binding;
            ((LinearLayout) binding.c).removeAllViews();
            View scroll = (HorizontalScrollView) binding.b;
            LayoutInflater inflater = LayoutInflater.from(scroll.getContext());
            // At most six banners are shown; a list of ten yields six cards.
            for (Banner banner : (List<Banner>) kotlin.collections.CollectionsKt.take(banners, 6)) {
                ViewGroup container = (LinearLayout) binding.c;
                View view = inflater.inflate(R.layout.view_banner_card, container, false);
                // missingId is advanced before each lookup, so when one fails it names the first
                // absent child and the exception below reports that id.
                int missingId = R.id.banner_hot;
                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.banner_hot) != null) {
                    missingId = R.id.banner_time;
                    TextView timeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.banner_time);
                    if (timeView != null) {
                        missingId = R.id.banner_title;
                        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.banner_title);
                        if (titleView != null) {
                            View card = (LinearLayout) view;
                            titleView.setText(banner.title);
                            timeView.setText(banner.timeAgo);
                            // Tapping a card hands the banner to the owning adapter through
                            // MultiClickListener3 with mode 9.
                            card.setOnClickListener(new MultiClickListener3(tabHolder.owner, 9, banner));
                            container.addView(card);
                            continue;
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The whole scroll strip is hidden when the banner list is empty.
            UrlRouter.setVisible(scroll, !banners.isEmpty());
        } else if (row instanceof ItemWrapper2) {
            // PairHolder is created only for view type 7, i.e. compact mode; any other
            // ItemWrapper2 holder is the full feed layout.
            if (holder instanceof PairHolder) {
                PairHolder pairHolder = (PairHolder) holder;
                FeedItem item = ((ItemWrapper2) row).item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                Handler mainHandler = ImageLoader.mainHandler;
                ItemThreadGridBinding grid = pairHolder.item;
                ImageView avatar = grid.avatar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(avatar, "gAvatar");
                Author author = item.author;
                ImageLoader.display(avatar, author.avatar);
                grid.author.setText(author.displayName());
                TextView level = grid.level;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(level, "gLevel");
                // The level badge is shown and filled only when the author has a non-blank level
                // label.
                UrlRouter.setVisible(level, !kotlin.text.StringsKt.isBlank(author.levelLabel()));
                if (!kotlin.text.StringsKt.isBlank(author.levelLabel())) {
                    level.setText(author.levelLabel());
                }
                TextView board = grid.board;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(board, "gBoard");
                // Board and time are always hidden in the grid card; the reply time line below
                // stands in for the time.
                UrlRouter.setVisible(board, false);
                TextView time = grid.time;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "gTime");
                UrlRouter.setVisible(time, false);
                String viewsText = androidx.emoji2.text.w_2.j(JsonModelParser.formatCount(item.views), "浏览");
                grid.views.setText(viewsText);
                String lastAgo = item.lastAgo;
                // Falls back to timeAgo when lastAgo is blank, so a post without a last-reply time
                // shows its own age after the prefix.
                String replyText = UiHelper.concatStrings("回复于 ", kotlin.text.StringsKt.isBlank(lastAgo) ? item.timeAgo : lastAgo);
                grid.replyTime.setText(replyText);
                boolean top = item.top;
                int digest = item.digest;
                String label;
                // Only one chip label is shown, in priority order top, digest, special; a post
                // that is both top and digest shows "置顶".
                if (top) label = "置顶";
                else if (digest > 0) label = "精华";
                else if (item.special > 0) label = "活动";
                else label = "";
                TextView chip = grid.chip;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chip, "gChip");
                UrlRouter.setVisible(chip, !kotlin.text.StringsKt.isBlank(label));
                chip.setText(label);
                TextView hot = grid.hot;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hot, "gHot");
                // The hot marker shows for any heat above zero or any positive digest, independent
                // of the chip.
                UrlRouter.setVisible(hot, item.heats > 0 || digest > 0);
                String titleText = item.title;
                grid.title.setText(titleText);
                String cover = item.cover;
                // Without a cover, the post's first picture is used; with no pictures the cover
                // stays empty and the single image is hidden.
                if (kotlin.text.StringsKt.isBlank(cover)) {
                    String first = (String) kotlin.collections.CollectionsKt.firstOrNull(item.getAllPics());
                    cover = first != null ? first : "";
                }
                ImageView singleImage = grid.singleImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(singleImage, "gOne");
                UrlRouter.setVisible(singleImage, !kotlin.text.StringsKt.isBlank(cover));
                if (!kotlin.text.StringsKt.isBlank(cover)) {
                    ImageLoader.showImageDefault(singleImage, cover, R.drawable.img_placeholder);
                }
                LinearLayout imgRow = grid.imgRow;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgRow, "gImgRow");
                // The multi-image row, its three slots and the reply box are hidden on every bind,
                // so a recycled holder never keeps views from a previous item.
                UrlRouter.setVisible(imgRow, false);
                ImageView[] images = new ImageView[3];
                ImageView img3 = grid.img3;
                images[0] = grid.img1;
                images[1] = grid.img2;
                images[2] = img3;
                for (ImageView image : (List<ImageView>) kotlin.collections.CollectionsKt.listOf(images)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(image);
                    UrlRouter.setVisible(image, false);
                }
                LinearLayout replyBox = grid.replyBox;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replyBox, "gReplyBox");
                UrlRouter.setVisible(replyBox, false);
                grid.replyList.removeAllViews();
                TextView replyMore = grid.replyMore;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replyMore, "gReplyMore");
                UrlRouter.setVisible(replyMore, false);

                // Mode 1 marks the grid-card click, against mode 0 used by the feed layout.
                ItemClickHandler clickHandler = new ItemClickHandler(pairHolder.owner, item, 1);
                grid.root.setOnClickListener(clickHandler);
            } else {
                HolderBinding holderBinding = (HolderBinding) holder;
                FeedItem item = ((ItemWrapper2) row).item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                PageConfig pageConfig = ApiClient.getAppConfig().page;
                // A listStyle of "plain" shrinks the title to one line and hides the subtitle,
                // whatever usePlainTitle picks.
                boolean plainStyle = kotlin.jvm.internal.Intrinsics.areEqual(pageConfig.listStyle, "plain");
                PostAdapter adapter = holderBinding.parent;
                String subtitle;
                // usePlainTitle is read from the adapter that owns the holder.
                if (adapter.usePlainTitle) subtitle = item.summary;
                else subtitle = item.getLocation();

                FeedItemBinding binding = holderBinding.data;
                ((TextView) binding.title).setText(item.title);
                int maxLines = plainStyle ? 1 : 2;
                ((TextView) binding.title).setMaxLines(maxLines);
                TextView subtitleView = (TextView) binding.subtitle;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subtitleView, "subtitle");
                UrlRouter.setVisible(subtitleView, !plainStyle && !kotlin.text.StringsKt.isBlank(subtitle));
                subtitleView.setText(subtitle);
                Author author = item.author;
                String authorName = author.displayName();
                binding.author.setText(authorName);
                String meta;
                boolean plainTitle = adapter.usePlainTitle;
                if (plainTitle) meta = item.getStatusLine();
                else meta = item.getSummaryLine();
                ((TextView) binding.meta).setText(meta);

                TextView priceView = (TextView) binding.price;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(priceView, "price");
                String price = item.price;
                UrlRouter.setVisible(priceView, !kotlin.text.StringsKt.isBlank(price));
                // A non-blank price is prefixed with the yuan sign, so "25" shows as "¥25", while
                // a blank price hides the view.
                priceView.setText(!kotlin.text.StringsKt.isBlank(price) ? "¥".concat(price) : "");

                String tag;
                // Local items take the local tag first; otherwise kind "qz" or a portal kind or
                // portal slot picks a tag, and the view is hidden when the tag stays empty.
                if (item.isLocal()) tag = "同城";
                else {
                    String kind = item.kind;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kind, "qz")) tag = "圈子";
                    else if (kotlin.jvm.internal.Intrinsics.areEqual(kind, "portal") || item.portalSlot) tag = "资讯";
                    else tag = "";
                }
                TextView tagView = binding.kind;
                tagView.setText(tag);
                CharSequence tagText = tagView.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tagText, "getText(...)");
                // Visibility is read back from the text just set, so it follows whichever tag
                // branch ran.
                UrlRouter.setVisible(tagView, tagText.length() > 0);

                TextView extraView = (TextView) binding.tagExtra;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extraView, "tagExtra");
                boolean pinned = item.top;
                int heats = item.heats;
                int digest = item.digest;
                // The visibility test covers the same three cases as the label chain below, so the
                // view is never shown empty.
                UrlRouter.setVisible(extraView, digest > 0 || heats >= 50 || pinned);
                String label;
                // Priority here is digest, pinned, heat, unlike the grid card; e.g. heats 50 with
                // no digest or pin gives "热", while heats 49 hides the view.
                if (digest > 0) label = "精华";
                else if (pinned) label = "置顶";
                else if (heats >= 50) label = "热";
                else label = "";
                extraView.setText(label);

                // Only the first three pictures are used, one per image slot.
                List pics = kotlin.collections.CollectionsKt.take(item.getAllPics(), 3);
                LinearLayout imageRowView = binding.imgRow;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageRowView, "imgRow");
                // The row appears only when the page config enables covers and there is at least
                // one picture.
                UrlRouter.setVisible(imageRowView, pageConfig.showCover && !pics.isEmpty());

                ImageView[] images = new ImageView[3];
                ImageView third = (ImageView) binding.img3;
                images[0] = (ImageView) binding.img1;
                images[1] = (ImageView) binding.img2;
                images[2] = third;
                Iterator iterator = kotlin.collections.CollectionsKt.listOf(images).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ImageView image = (ImageView) next;
                    // Slots beyond the picture count are hidden; with two pictures, img1 and img2
                    // load and img3 is hidden.
                    if (index < pics.size()) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(image);
                        UrlRouter.setVisible(image, true);
                        Handler handler = ImageLoader.mainHandler;
                        ImageLoader.showImageDefault(image, (String) pics.get(index), R.drawable.img_placeholder);
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(image);
                        UrlRouter.setVisible(image, false);
                    }
                    index = nextIndex;
                }

                ImageView avatar = (ImageView) binding.avatar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(avatar, "avatar");
                boolean local = item.isLocal();
                String avatarUrl = author.avatar;
                // The avatar is hidden only for a local item with a blank avatar URL while plain
                // titles are off; the URL is still passed to ImageLoader.display either way.
                UrlRouter.setVisible(avatar, !local || plainTitle || !kotlin.text.StringsKt.isBlank(avatarUrl));
                Handler handler = ImageLoader.mainHandler;
                ImageLoader.display(avatar, avatarUrl);

                ItemClickHandler clickHandler = new ItemClickHandler(adapter, item, 0);
                binding.root.setOnClickListener(clickHandler);
            }
        } else if (row instanceof ItemWrapper3) {
            // FrameItemHolder comes from view type 5, built on ItemLocalBinding.
            FrameItemHolder frameHolder = (FrameItemHolder) holder;
            FeedItem item = ((ItemWrapper3) row).item;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            PostAdapter adapter = frameHolder.owner;
            kotlin.jvm.functions.Function1 longClick = adapter.onLongClick;
            // The long-press listener is attached only when a callback exists.
            if (longClick != null) {
                ((android.widget.FrameLayout) frameHolder.binding.root).setOnLongClickListener(new LongClickHandler(longClick, 3, item));
            }
            AppConfig config = ApiClient.getAppConfig();
            HashSet seen = adapter.seenIds;
            ActionDispatcher dispatcher = new ActionDispatcher(adapter, 11, item);
            actions.ClickAction clickAction = new actions.ClickAction(adapter, 9, item);
            ActionTask task = new ActionTask(adapter, item, frameHolder, 2);
            // All binding of the local item is delegated to NavHelper.bindPostItem, with the local
            // style from the app config, the shared seenIds set and three action objects built
            // from this adapter and item.
            NavHelper.bindPostItem(frameHolder.binding, item, config.localStyle, seen, (kotlin.jvm.functions.Function0) dispatcher, (kotlin.jvm.functions.Function1) clickAction, task);
        } else if (row instanceof EmptyPlaceholder) {
            FrameHolder2 frameHolder2 = (FrameHolder2)holder;
            // The footer reads the adapter's current loadState at bind time, which is why
            // setLoadState rebinds this row.
            int state = this.loadState;
            kotlin.jvm.functions.Function0 click = this.onFootClick;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(click, "click");
            androidx.emoji2.text.MergedBinding binding = frameHolder2.binding;
            ProgressBar progress = (ProgressBar) binding.c;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progress, "footProgress");
            UrlRouter.setVisible(progress, state == 2);
            View footView = (android.widget.FrameLayout) binding.b;
            String text;
            if (state == 2) text = footView.getContext().getString(R.string.loading);
            else if (state != 3) text = footView.getContext().getString(R.string.load_more);
            else text = footView.getContext().getString(R.string.no_more);
            TextView footText = (TextView) binding.d;
            footText.setText(text);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(footText, "footText");
            // Progress bar and text are mutually exclusive: state 2 shows only the bar.
            UrlRouter.setVisible(footText, state != 2);
            // The listener receives the state captured at this bind together with onFootClick.
            footView.setOnClickListener(new PositionClickListener2(state, click, 2));
        } else if (row instanceof TextItem3) {
            LoadStateHolder loadHolder = (LoadStateHolder) holder;
            TextItem3 textItem = (TextItem3) row;
            String title = textItem.text;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            String more = textItem.extra;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(more, "more");
            SectionHeaderHolder header = loadHolder.state;
            header.title.setText(title);
            TextView moreView = header.more;
            moreView.setText(more);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(moreView, "sectionMore");
            // The more link is hidden when its text is blank.
            UrlRouter.setVisible(moreView, !kotlin.text.StringsKt.isBlank(more));
        } else if (row instanceof CallbackItem) {
            HomeViewHolder listHolder = (HomeViewHolder) holder;
            kotlin.jvm.functions.Function1 callback = ((CallbackItem) row).callback;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "draw");
            PairViews views = listHolder.source;
            // The box is cleared before the callback runs so a recycled holder does not collect
            // views from earlier binds.
            views.right.removeAllViews();
            LinearLayout homeBox = views.right;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(homeBox, "homeBox");
            // The callback draws its own content into homeBox.
            callback.invoke(homeBox);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Each branch inflates without attaching to parent, as RecyclerView adds the view itself.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_banners, parent, false);
            LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.banners_row);
            if (layout == null) {
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banners_row));
                throw new NullPointerException(message);
            }
            HorizontalScrollView view1 = (HorizontalScrollView) view;
            androidx.emoji2.text.MergedRowBinding binding = new androidx.emoji2.text.MergedRowBinding(view1, 21, layout);
            holder = new HorizontalTabHolder(this, binding);
        } else if (viewType != 3) {
            if (viewType != 4) {
                if (viewType != 5) {
                    if (viewType != 7) {
                        if (viewType != 8) {
                            if (viewType == 9) {
                                View view = inflater.inflate(R.layout.item_slides, parent, false);
                                int missingId = R.id.slides_dots;
                                LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.slides_dots);
                                if (layout != null) {
                                    missingId = R.id.slides_pager;
                                    ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.slides_pager);
                                    if (pager != null) {
                                        com.google.android.material.card.MaterialCardView view1 = (com.google.android.material.card.MaterialCardView) view;
                                        androidx.emoji2.text.MergedBinding binding = new androidx.emoji2.text.MergedBinding(view1, layout, pager, 22);
                                        return new EmojiViewHolder(this, binding);
                                    }
                                }
                                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                                throw new NullPointerException(message);
                            } else {
                                // Reached for type 2 and any other number not handled above.
                                FeedItemBinding feedBinding = FeedItemBinding.inflate(inflater, parent);
                                holder = new HolderBinding(this, feedBinding);
                            }
                        } else {
                            View view = inflater.inflate(R.layout.item_home, parent, false);
                            // The item_home root must be a LinearLayout; it fills both slots of
                            // the PairViews.
                            if (view == null) throw new NullPointerException("rootView");
                            LinearLayout layout = (LinearLayout) view;
                            PairViews pair = new PairViews(layout, layout);
                            holder = new HomeViewHolder(pair);
                        }
                    } else {
                        ItemThreadGridBinding gridBinding = ItemThreadGridBinding.inflate(inflater, parent);
                        holder = new PairHolder(this, gridBinding);
                    }
                } else {
                    ItemLocalBinding localBinding = ItemLocalBinding.inflate(inflater, parent);
                    holder = new FrameItemHolder(this, localBinding);
                }
            } else {
                SectionHeaderHolder headerBinding = SectionHeaderHolder.inflate(inflater, parent);
                holder = new LoadStateHolder(headerBinding);
            }
        } else {
            // Footer layout: like the banner cards, a missing progress bar or text throws with the
            // id of the first child not found.
            View view = inflater.inflate(R.layout.item_foot, parent, false);
            int missingId = R.id.foot_progress;
            ProgressBar bar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.foot_progress);
            if (bar != null) {
                missingId = R.id.foot_text;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.foot_text);
                if (textView != null) {
                    android.widget.FrameLayout layout = (android.widget.FrameLayout) view;
                    androidx.emoji2.text.MergedBinding binding = new androidx.emoji2.text.MergedBinding(layout, bar, textView, 20);
                    return new FrameHolder2(binding);
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        return holder;
    }

    public final void appendItems(int state, List list) {
        ArrayList items = this.items;
        // The footer row always stays last
        if (!items.isEmpty() && kotlin.collections.CollectionsKt.last(items) instanceof EmptyPlaceholder) {
            // The removal is notified at the new size, which equals the old footer position.
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
        int size = items.size();
        // New rows and a fresh footer go in as one inserted range; e.g. with [a, b, footer] and
        // three new rows, the footer is removed at 2, then four rows are inserted starting at 2.
        items.addAll(list);
        // A footer is added even when list is empty, unlike setItems.
        items.add(EmptyPlaceholder.instance);
        // loadState is updated before notifying so the new footer binds with it.
        this.loadState = state;
        notifyItemRangeInserted(size, list.size() + 1);
    }

    public final void updateItem(FeedItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        ArrayList items = this.items;
        Iterator iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            ItemBase2 row = (ItemBase2) iterator.next();
            // Only ItemWrapper3 rows are matched, by id; the first match is replaced and later
            // duplicates are left.
            if (row instanceof ItemWrapper3 && ((ItemWrapper3) row).item.id == item.id) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            // A new wrapper replaces the row and only that position is rebound; without a match
            // nothing changes.
            items.set(index, new ItemWrapper3(item));
            notifyItemChanged(index);
        }
    }

    public final void setItems(int state, List list) {
        this.loadState = state;
        ArrayList items = this.items;
        items.clear();
        items.addAll(list);
        // An empty list leaves no rows at all, not even a footer, so a later setLoadState finds
        // nothing to rebind.
        if (!list.isEmpty()) {
            items.add(EmptyPlaceholder.instance);
        }
        // The whole list is rebound, since old and new contents are not compared.
        notifyDataSetChanged();
    }

    public final void setLoadState(int state) {
        // An unchanged state triggers no rebind.
        if (this.loadState == state) return;
        this.loadState = state;
        Iterator iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // Stops at the first footer row.
            if ((ItemBase2) iterator.next() instanceof EmptyPlaceholder) break;
            index++;
        }
        Number number = index;
        // An index of -1 (no footer) becomes null, so the stored state only takes effect on a
        // later bind.
        if (number.intValue() < 0) number = null;
        if (number != null) {
            notifyItemChanged(number.intValue());
        }
    }
}
