/*
 * Drives eight different RecyclerView lists from one adapter, chosen once by the constructor
 * through `kind`: an image grid (0), two order lists (1 and 6), a team member list (2), launch
 * guide pages (3), notices (4), a mixed community feed (5), a people list (7) and a mixed card
 * list (8). Each constructor fixes how `items` and `source` are used: kinds 5 and 8 keep their
 * rows in an ArrayList in `items` and a handler object in `source`, while the other kinds keep the
 * host Activity in `items` and the rows in `source`. RecyclerView calls getItemCount and
 * getItemViewType, then onCreateViewHolder, which inflates the layout for that kind and type and
 * throws when a required child view is missing, then onBindViewHolder, which casts the holder back
 * and fills it from the row at that position. setItems and its aliases replace all rows, while
 * updateItem and updateFollow swap one row in place and redraw only that position.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ActivityActions;
import app.api.ImageLoader;
import androidx.core.content.ContextCompat;
import app.filter.PicturePanel;
import app.model.Author;
import app.model.Circle;
import app.model.GdMember;
import app.model.GdOrder;
import app.model.GridItem;
import app.model.GuidePage;
import app.model.HdLink;
import app.model.JsonModelParser;
import app.model.NoticeItem;
import app.model.Order;
import app.model.QzBanner;
import app.model.QzPerson;
import app.model.QzPost;
import app.model.QzRank;
import app.model.QzTopic;
import app.model.SqCard;
import app.model.UiHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CardBinding;
import app.ui.binding.CardViews;
import app.ui.binding.CellBinding;
import app.ui.binding.CircleItemBinding;
import app.ui.binding.CircleRowBinding;
import app.ui.binding.DetailListBinding;
import app.ui.binding.PairViews;
import app.ui.binding.PersonItemHolder;
import app.ui.binding.SectionHeaderHolder;
import app.ui.binding.SimpleCardBinding;
import app.ui.listener.ClickDispatcher;
import kotlin.Pair;
import app.util.ViewUtils;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.util.StringUtils;
import kotlin.text.StringsKt;
import a0.ImageUploader;

import cn.velbedex.R;
import cn.velbedex.ui.GdOrderActivity;
import cn.velbedex.ui.GdTeamActivity;
import cn.velbedex.ui.LaunchActivity;
import cn.velbedex.ui.NoticeActivity;
import cn.velbedex.ui.QzOrdersActivity;
import cn.velbedex.ui.QzPeopleActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Selects which screen's list this adapter serves and so how rows are created and bound. */
    public final int kind;
    /**
     * For kinds 5 and 8 this is an ArrayList of row objects that this adapter creates and owns;
     * for every other kind it is the host Activity, which some kinds use for inflating layouts and
     * for building click listeners. The reference itself is fixed at construction.
     */
    public final Object items;
    /**
     * For kinds 5 and 8 this is the QzActions or SqActions handler. For the other kinds it is the
     * row list. Kinds 1, 2, 4, 6 and 7 start with EmptyList.INSTANCE, so they report zero rows
     * until a list is assigned here. The field is not final so that a new list can be assigned.
     */
    public Object source;

    /**
     * Counts rows from whichever field holds them for this kind: the `source` list for kinds 0 to
     * 4, 6 and 7, and the owned ArrayList in `items` for kind 5 and for kind 8, which falls to the
     * default branch. A kind still holding EmptyList.INSTANCE reports 0, so RecyclerView asks for
     * no holders until setItems runs.
     */
    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return ((List) this.source).size();
            case 5:
                return ((ArrayList) this.items).size();
            case 6:
            case 7:
                return ((List) this.source).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Only kinds 5 and 8 mix row classes; for them the view type comes from the runtime class of
     * the row object and must match the viewType branches of onCreateViewHolder and the instanceof
     * chain of onBindViewHolder. The checks run top to bottom, so the first matching class wins. A
     * row whose class is not listed throws NoWhenBranchMatchedException, so a new row class has to
     * be added in all three places. Every other kind returns the base adapter's default type,
     * which onCreateViewHolder does not read for those kinds.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 5:
                ListItemBase item = (ListItemBase) ((ArrayList) this.items).get(position);
                if (item instanceof TextState) {
                    return 0;
                }
                if (item instanceof CircleHolder) {
                    return 1;
                }
                if (item instanceof TopicItem2) {
                    return 2;
                }
                if (item instanceof CirclePostItem) {
                    return 3;
                }
                if (item instanceof TextMessage) {
                    return 4;
                }
                if (item instanceof ItemListState2) {
                    return 5;
                }
                if (item instanceof ItemList) {
                    return 6;
                }
                if (item instanceof ItemListData) {
                    return 7;
                }
                if (item instanceof ListItem) {
                    return 8;
                }
                throw new kotlin.NoWhenBranchMatchedException();
            case 8:
                // In kind 8 OptionItem maps to 2 and ItemHolder to 5; onCreateViewHolder builds
                // the same InfoRowHolder for both codes, and onBindViewHolder passes an ItemHolder
                // through SqNavigation.buildRequestItem before binding.
                EmptyBase item2 = (EmptyBase) ((ArrayList) this.items).get(position);
                if (item2 instanceof TitledItem2) {
                    return 0;
                }
                if (item2 instanceof CardItem2) {
                    return 1;
                }
                if (item2 instanceof OptionItem) {
                    return 2;
                }
                if (item2 instanceof ItemHolder) {
                    return 5;
                }
                throw new kotlin.NoWhenBranchMatchedException();
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Dispatches first on `kind` and, for kinds 5 and 8, on the class of the row, then casts
     * `holder` to the class that onCreateViewHolder built for that kind and type; if the two
     * disagree the cast throws ClassCastException. Because RecyclerView reuses holders for other
     * positions, branches set a view's text and visibility together instead of only when a value
     * is present, so an empty value does not leave the previous row's content showing.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // `yuan` is the plain currency prefix used by kind 6, `none` is the text placed in kinds 5
        // and 8 when a part is absent, and `opaque` is the full alpha for enabled action buttons
        // in kind 8.
        String yuan = "¥";
        String none = "";
        float opaque = 1.0F;
        // For the list kinds `host` is the Activity passed to the constructor and each branch
        // casts it to that Activity class; for kinds 5 and 8 it is the owned row ArrayList.
        Object host = this.items;
        switch (this.kind) {
            // Kind 0: each cell is the bare ImageView made in onCreateViewHolder; it loads the
            // item's image over a placeholder and opens the item through an ActivityActions bound
            // to the host Activity.
            case 0: {
                ImageViewHolder2 ih = (ImageViewHolder2) holder;
                GridItem item = (GridItem) ((List) this.source).get(position);
                ActivityActions actions = new ActivityActions((Activity) host, 9);
                Handler handler = ImageLoader.mainHandler;
                String image = item.image;
                ImageView imageView = ih.imageView;
                ImageLoader.showImageDefault(imageView, image, R.drawable.img_placeholder, 24);
                // The listener captures this position's item and is replaced on each bind, so a
                // recycled ImageView opens the item it currently shows.
                imageView.setOnClickListener(new GoodsItemClickListener(actions, item, 1));
                return;
            }
            // Kind 1: fills an order card built from item_gd_order; the text views are cleared one
            // by one, the name view takes the local_red colour, and the primary view ends with a
            // "获得佣金：" (commission earned) line.
            case 1: {
                BindingViewHolder5 holder2 = (BindingViewHolder5) holder;
                GdOrder order = (GdOrder) ((List) this.source).get(position);
                // The same resolved colour is reused for the commission span below, so the name
                // and the commission amount share it.
                int color = ((GdOrderActivity) host).getColor(R.color.local_red);
                CardBinding b = holder2.binding;
                b.titleView.setText(null);
                b.infoView.setText(null);
                TextView nameView = b.nameView;
                nameView.setText(null);
                nameView.setTextColor(color);
                b.tertiaryView.setText(null);
                String label = new StringBuilder().append((String) null).append((String) null).toString();
                b.labelView.setText(label);
                b.secondaryView.setText(null);
                Handler handler = ImageLoader.mainHandler;
                ImageLoader.display(b.iconView, null);
                SpannableStringBuilder price = new SpannableStringBuilder();
                Double rate = StringsKt.toDoubleOrNull(null);
                if ((rate != null ? rate.doubleValue() : 0.0) > 0.0) {
                    price.append("佣金比例：");
                    throw null;
                }
                SpannableStringBuilder sSb = price.append("获得佣金：");
                String commission = new StringBuilder().append((String) null).append((String) null).toString();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(commission);
                // The span runs from index 0 to the commission text's length, so only the appended
                // amount is coloured and the label appended before it keeps the default colour.
                stringBuilder.setSpan(new ForegroundColorSpan(color), 0, commission.length(), 33);
                sSb.append(stringBuilder);
                b.primaryView.setText(price);
                return;
            }
            // Kind 2: binds a team member row; the title starts from a builder holding the name
            // followed by " (", the trailing icon is hidden for every member, and a tap on the
            // card hands the member to a ClickDispatcher built on the GdTeamActivity host.
            case 2: {
                ItemViewHolder3 holder3 = (ItemViewHolder3) holder;
                GdMember member = (GdMember) ((List) this.source).get(position);
                Handler handler = ImageLoader.mainHandler;
                SimpleCardBinding b2 = holder3.item;
                ImageLoader.display(b2.cardIcon, null);
                StringBuilder nameBuilder = new StringBuilder().append((String) null).append(" (");
                b2.textTitle.setText(androidx.emoji2.text.w_2.l(nameBuilder, 0, ")"));
                b2.textDesc.setText(null);
                ViewExt.setVisible(b2.trailIcon, false);
                b2.cardView.setOnClickListener(new ClickDispatcher((GdTeamActivity) host, member));
                return;
            }
            // Kind 3: a launch guide page; title and description each collapse when empty, so a
            // page with neither shows just its image.
            case 3: {
                TopItemHolder holder4 = (TopItemHolder) holder;
                GuidePage page = (GuidePage) ((List) this.source).get(position);
                Handler handler = ImageLoader.mainHandler;
                CellBinding b3 = holder4.item;
                ImageView guideImage = b3.iconView;
                ImageLoader.showImageDefault(guideImage, page.image, 0, 28);
                TextView titleView = b3.titleView;
                String title = page.title;
                titleView.setText(title);
                TextView descView = b3.subView;
                String desc = page.desc;
                descView.setText(desc);
                ViewExt.setVisible(titleView, !StringUtils.isEmpty(title));
                ViewExt.setVisible(descView, !StringUtils.isEmpty(desc));
                return;
            }
            // Kind 4: a notice row; the dot is shown only for unread notices, and the headline
            // uses the title, falling back to the notice type when the title is empty, so an
            // untitled notice with a type shows that type both in the headline and in the type
            // view.
            case 4: {
                CircleRowHolder holder5 = (CircleRowHolder) holder;
                NoticeItem notice = (NoticeItem) ((List) this.source).get(position);
                PicturePanel b4 = holder5.binding;
                View dot = (View) b4.items;
                ViewExt.setVisible(dot, notice.unread);
                String title = notice.title;
                boolean noTitle = StringUtils.isEmpty(title);
                String type = notice.type;
                ((TextView) b4.activity).setText(noTitle ? type : title);
                TextView textView = (TextView) b4.otherProvider;
                String text = notice.text;
                textView.setText(text);
                // Body and type views collapse when their text is empty, and the time text is set
                // as is.
                ViewExt.setVisible(textView, !StringUtils.isEmpty(text));
                TextView typeView = (TextView) b4.countProvider;
                typeView.setText(type);
                ViewExt.setVisible(typeView, !StringUtils.isEmpty(type));
                ((TextView) b4.lastKey).setText(notice.time);
                ((LinearLayout) b4.root).setOnClickListener(new app.ui.ClickDispatcher((NoticeActivity) host, 18, notice));
                return;
            }
            // Kind 5: the community feed. The row at this position is read again from the owned
            // list and tested against the same classes as getItemViewType, so each branch gets the
            // holder class built for that type; a row of none of these classes binds nothing.
            case 5: {
                Object value = ((ArrayList) host).get(position);
                ListItemBase item7 = (ListItemBase) value;
                // A TextState row is the feed's section header titled "最新动态" (latest updates); its
                // optional text becomes a "more" link that hides when empty, and the link and the
                // title each get a NewsClickListener built from this adapter and the row through
                // two different constructors.
                if (item7 instanceof TextState) {
                    SectionHeaderHolder b5 = ((BindingViewHolder) holder).source;
                    TextState divider = (TextState) item7;
                    b5.title.setText("最新动态");
                    TextView more = b5.more;
                    String moreText = divider.text;
                    more.setText(moreText);
                    ViewExt.setVisible(more, !StringUtils.isEmpty(moreText));
                    more.setOnClickListener(new NewsClickListener(this, item7));
                    b5.title.setOnClickListener(new NewsClickListener(item7, this));
                } else if (item7 instanceof TextMessage) {
                    // A TextMessage row uses the same section header layout with its own text as
                    // the title, hides the more link and removes the title's click listener, so
                    // the header does not respond to taps.
                    SectionHeaderHolder b6 = ((BindingViewHolder) holder).source;
                    b6.title.setText(((TextMessage) item7).text);
                    TextView more = b6.more;
                    ViewExt.setVisible(more, false);
                    b6.title.setOnClickListener(null);
                } else if (item7 instanceof CircleHolder) {
                    // A circle card: logo with rounded corners, a stats line, optional intro and
                    // status text, a price tag for paid circles and a join button whose label and
                    // state depend on ownership and membership. ItemActionClickListener gets 0 for
                    // the join button and 1 for the whole card.
                    ShopItemHolder holder6 = (ShopItemHolder) holder;
                    Circle c = ((CircleHolder) item7).circle;
                    CircleItemBinding b7 = holder6.itemData;
                    b7.name.setText(c.name);
                    Handler handler = ImageLoader.mainHandler;
                    ImageView logo = b7.logo;
                    ImageLoader.roundCorners(logo);
                    ImageLoader.showImageDefault(logo, c.logo, R.drawable.ic_group, 24);
                    logo.clearColorFilter();
                    String summary = c.statsLine();
                    int views = c.views;
                    // The views suffix is built only when the circle has more than zero views;
                    // with 0 views `none` is passed in its place.
                    String stat = androidx.emoji2.text.w_2.j(summary,
                            views > 0 ? androidx.emoji2.text.w_2.k(" · ", JsonModelParser.formatCount(views), " 浏览") : none);
                    b7.stat.setText(stat);
                    TextView intro = b7.intro;
                    String introText = c.intro;
                    ViewExt.setVisible(intro, !StringUtils.isEmpty(introText));
                    intro.setText(introText);
                    TextView state = b7.state;
                    String statusText = c.statusText;
                    ViewExt.setVisible(state, !StringUtils.isEmpty(statusText));
                    state.setText(statusText);
                    TextView paid = b7.paid;
                    ViewExt.setVisible(paid, c.isPaid());
                    double price = c.price;
                    // Whole prices drop the decimals and others keep two: 12.0 gives "¥12" and
                    // 12.5 gives "¥12.50". The text is set even when isPaid() is false, in which
                    // case the tag is hidden.
                    long whole = (long) price;
                    paid.setText("¥" + (price == whole ? String.valueOf(whole)
                            : String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(price)}, 1))));
                    boolean joined = c.joined;
                    boolean owner = c.owner;
                    // Owner beats joined, which beats paid: an owner who is also a member sees
                    // "圈主" (circle owner), a non-member of a paid circle sees "付费加入" (paid join),
                    // and a non-member of a free one sees "加入" (join).
                    String joinText = owner ? "圈主" : joined ? "已加入" : c.isPaid() ? "付费加入" : "加入";
                    TextView join = b7.join;
                    join.setText(joinText);
                    // Once joined or owned, the button is dimmed to half alpha and disabled, so
                    // only non-members can tap it.
                    join.setAlpha(!joined && !owner ? 1.0F : 0.5F);
                    join.setEnabled(!joined && !owner);
                    FeedAdapter adapter = holder6.owner;
                    join.setOnClickListener(new ItemActionClickListener(adapter, c, 0));
                    b7.root.setOnClickListener(new ItemActionClickListener(adapter, c, 1));
                } else if (item7 instanceof TopicItem2) {
                    // A topic row: the topic name with a leading "#" goes into the `joined` view
                    // and the counts line into the `name` view; the logo view hides when the topic
                    // has no logo, though the load is still requested with the group placeholder.
                    ListItemHolder holder7 = (ListItemHolder) holder;
                    QzTopic t = ((TopicItem2) item7).topic;
                    CircleRowBinding b8 = holder7.item;
                    b8.joined.setText("#" + t.name);
                    ImageView icon = b8.icon;
                    String logo = t.logo;
                    ViewExt.setVisible(icon, !StringUtils.isEmpty(logo));
                    Handler handler = ImageLoader.mainHandler;
                    ImageLoader.roundCorners(icon);
                    ImageLoader.showImageDefault(icon, logo, R.drawable.ic_group, 24);
                    TextView desc = b8.desc;
                    String introText = t.intro;
                    ViewExt.setVisible(desc, !StringUtils.isEmpty(introText));
                    desc.setText(introText);
                    // The counts line reads participation first and views second, each passed
                    // through JsonModelParser.formatCount and labelled "参与" and "浏览".
                    String stat = JsonModelParser.formatCount(t.realPosts) + " 参与 · "
                            + JsonModelParser.formatCount(t.views) + " 浏览";
                    b8.name.setText(stat);
                    b8.root.setOnClickListener(new app.ui.ClickDispatcher(holder7.owner, 28, t));
                } else if (item7 instanceof CirclePostItem) {
                    // A post row. `act` is read from the `source` field of the adapter given to
                    // this holder, which for kind 5 is the QzActions passed to the constructor;
                    // each post listener below receives it, with 0 for the thumbnail, 2 for the
                    // like count, 3 for the whole row and a separate constructor for the circle
                    // label.
                    SourceInfoHolder holder8 = (SourceInfoHolder) holder;
                    QzPost p = ((CirclePostItem) item7).post;
                    QzActions act = (QzActions) holder8.source.source;
                    DetailListBinding b9 = holder8.info;
                    View root = b9.root;
                    Context ctx = root.getContext();
                    Author author = p.author;
                    b9.title.setText(author.displayName());
                    Handler handler = ImageLoader.mainHandler;
                    ImageLoader.display(b9.avatar, author.avatar);
                    TextView level = (TextView) b9.extras;
                    ViewExt.setVisible(level, !StringUtils.isEmpty(author.levelLabel()));
                    // The level text is set only when present; when empty the view is hidden
                    // instead, so a label left from a reused holder stays out of sight.
                    if (!StringUtils.isEmpty(author.levelLabel())) {
                        level.setText(author.levelLabel());
                    }
                    // The time line reads "回复于 " (replied) plus the post's age, or "刚刚" (just now)
                    // when the age is empty.
                    String ago = p.ago;
                    ((TextView) b9.header).setText(UiHelper.concatStrings("回复于 ", StringUtils.isEmpty(ago) ? "刚刚" : ago));
                    ((TextView) b9.banner).setText(androidx.emoji2.text.w_2.j(JsonModelParser.formatCount(p.views), "浏览"));
                    TextView badge = b9.subtitle;
                    // The badge shows when the post is pinned, marked best or has status text. Its
                    // text prefers statusText, then "置顶" (pinned) for top, then "热" for best; with
                    // top and best both true and no status text it reads "置顶". When none of the
                    // three applies the badge is hidden.
                    boolean best = p.best;
                    boolean top = p.top;
                    String headline = p.statusText;
                    ViewExt.setVisible(badge, top || best || !StringUtils.isEmpty(headline));
                    if (StringUtils.isEmpty(headline)) {
                        if (top) {
                            headline = "置顶";
                        } else if (best) {
                            headline = "热";
                        } else {
                            headline = "最佳答案";
                        }
                    }
                    badge.setText(headline);
                    TextView titleView = (TextView) b9.body;
                    String title = p.title;
                    ViewExt.setVisible(titleView, !StringUtils.isEmpty(title));
                    titleView.setText(title);
                    TextView bodyView = b9.count;
                    // A post shows its title or its body text, never both: the body view appears
                    // only when the title is empty and the body is not.
                    boolean noTitle = StringUtils.isEmpty(title);
                    String text = p.text;
                    ViewExt.setVisible(bodyView, noTitle && !StringUtils.isEmpty(text));
                    bodyView.setText(text);
                    TextView lock = (TextView) b9.actionButton;
                    ViewExt.setVisible(lock, p.locked);
                    String lockTip = p.lockTip;
                    // The lock notice shows only for locked posts, using the post's own tip or
                    // "该内容暂不可见" (content not visible for now) when the tip is empty.
                    lock.setText(StringUtils.isEmpty(lockTip) ? "该内容暂不可见" : lockTip);
                    // Only the first image is shown as a thumbnail; firstOrNull gives null for an
                    // empty image list, which is replaced by an empty string before the visibility
                    // check.
                    String pic = (String) CollectionsKt.firstOrNull(p.images);
                    if (pic == null) {
                        pic = "";
                    }
                    ImageView thumb = (ImageView) b9.owner;
                    ViewExt.setVisible(thumb, !StringUtils.isEmpty(pic));
                    if (!StringUtils.isEmpty(pic)) {
                        ImageLoader.showImageDefault(thumb, pic, R.drawable.img_placeholder, 24);
                        // The thumbnail listener is attached only when there is an image; without
                        // one the view is hidden, so a listener from an earlier bind cannot be
                        // reached.
                        thumb.setOnClickListener(new PostClickListener2(act, p, 0));
                    }
                    // The picture strip and tag bar are hidden and emptied on every bind, so
                    // children added for a previous post do not carry over.
                    ViewGroup pics = b9.footer;
                    ViewExt.setVisible(pics, false);
                    pics.removeAllViews();
                    ViewGroup tags = (LinearLayout) b9.tagsBar;
                    ViewExt.setVisible(tags, false);
                    tags.removeAllViews();
                    Circle circle = p.circle;
                    // The origin label is filled only when the post's circle id is above zero, so
                    // a post with circle id 0 gets `none`; the click listener is set either way.
                    String from = circle.id > 0 ? "来自：" + circle.name : none;
                    TextView circleView = (TextView) b9.divider;
                    circleView.setText(from);
                    circleView.setOnClickListener(new PostClickListener2(p, act));
                    String likes = JsonModelParser.formatCount(p.likes);
                    TextView like = (TextView) b9.actionRow;
                    like.setText(likes);
                    boolean liked = p.liked;
                    like.setSelected(liked);
                    // A liked post shows its count selected and in the brand colour, others in
                    // ink_faint.
                    like.setTextColor(ContextCompat.getColor(ctx, liked ? R.color.brand : R.color.ink_faint));
                    like.setOnClickListener(new PostClickListener2(act, p, 2));
                    String replies = JsonModelParser.formatCount(p.replies);
                    ((TextView) b9.bottomBar).setText(replies);
                    root.setOnClickListener(new PostClickListener2(act, p, 3));
                } else if (item7 instanceof ItemListState2) {
                    // A banner row: each QzBanner becomes an HdLink built from its url and image,
                    // and the list is pre-sized by collectionSizeOrDefault, which uses the
                    // collection's size or 10 when `banners` is not a Collection; the links go to
                    // ActivityUiHelper.showBanner with a ForwardingConsumer wrapping a callback on
                    // the holder's `parent`.
                    FrameHolder holder9 = (FrameHolder) holder;
                    Iterable banners = ((ItemListState2) item7).items;
                    FrameLayout slides = (FrameLayout) holder9.binding.c;
                    ViewModelSetterLambda onBanner = new ViewModelSetterLambda(holder9.parent, 3);
                    SimpleDateFormat format = ActivityUiHelper.monthDayFormat;
                    ArrayList links = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banners, 10));
                    for (QzBanner banner : (Iterable<QzBanner>) banners) {
                        links.add(new HdLink("", banner.url, banner.img));
                    }
                    ActivityUiHelper.showBanner(slides, links, new ForwardingConsumer(onBanner, 3));
                } else if (item7 instanceof ItemList) {
                    // A navigation row: the nav items and the row's type go to
                    // NavHelper.bindNavGrid together with the holder's `right` layout and a
                    // callback on the holder's adapter.
                    OrderItemHolder holder10 = (OrderItemHolder) holder;
                    ItemList navItem = (ItemList) item7;
                    List navs = navItem.items;
                    LinearLayout row = holder10.item.right;
                    ViewModelSetterLambda onNav = new ViewModelSetterLambda(holder10.adapter, 1);
                    NavHelper.bindNavGrid(row, navs, navItem.type, onNav);
                } else if (item7 instanceof ItemListData) {
                    // A follows row: the row container is emptied and one view_qz_follow view is
                    // added per followed person; with nobody to show, the container hides and the
                    // row's title text appears as a tip instead.
                    AuthorViewHolder holder11 = (AuthorViewHolder) holder;
                    ItemListData follows = (ItemListData) item7;
                    List people = follows.items;
                    String emptyTip = follows.title;
                    ViewModelSetterLambda onPerson = new ViewModelSetterLambda(holder11.adapter, 0);
                    CardViews b10 = holder11.binding;
                    LayoutInflater inflater = LayoutInflater.from(b10.root.getContext());
                    ViewGroup row = b10.content;
                    row.removeAllViews();
                    ViewExt.setVisible(row, !people.isEmpty());
                    TextView tip = b10.title;
                    ViewExt.setVisible(tip, people.isEmpty());
                    tip.setText(emptyTip);
                    for (QzPerson person : (List<QzPerson>) people) {
                        View view = inflater.inflate(R.layout.view_qz_follow, row, false);
                        // `missingId` names the child currently being looked for, so the exception
                        // below points at the one that was not found: if fAvatar is found but
                        // fName is not, the message ends with fName's resource name. A person view
                        // is added only after both children are found and bound.
                        int missingId = R.id.fAvatar;
                        ImageView avatar = (ImageView) ViewUtils.findChildViewById(view, R.id.fAvatar);
                        if (avatar != null) {
                            missingId = R.id.fName;
                            TextView name = (TextView) ViewUtils.findChildViewById(view, R.id.fName);
                            if (name != null) {
                                LinearLayout root = (LinearLayout) view;
                                Handler handler = ImageLoader.mainHandler;
                                ImageLoader.display(avatar, person.avatar);
                                name.setText(person.name);
                                // The tap on each person view goes through ClickDispatcher2 with
                                // that person and the follows callback, so the row needs no
                                // position lookup.
                                root.setOnClickListener(new ClickDispatcher2(person, 7, onPerson));
                                row.addView(root);
                                continue;
                            }
                        }
                        String resourceName = view.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                } else if (item7 instanceof ListItem) {
                    // A ranking row: a "more" link, an optional header image and a list rebuilt
                    // from view_qz_rank views, one per rank, each numbered from 1 and tapped
                    // through a callback on the holder's adapter.
                    ItemViewHolder4 holder12 = (ItemViewHolder4) holder;
                    ListItem rankItem = (ListItem) item7;
                    Iterable ranks = rankItem.list;
                    String img = rankItem.img;
                    ImageUploader b11 = holder12.binding;
                    FeedAdapter owner = holder12.owner;
                    ((TextView) b11.more).setOnClickListener(new ClickDispatcher(22, owner));
                    ViewModelSetterLambda onRank = new ViewModelSetterLambda(owner, 2);
                    Context ctx2 = ((LinearLayout) b11.root).getContext();
                    LayoutInflater inflater2 = LayoutInflater.from(ctx2);
                    ImageView rankImg = (ImageView) b11.image;
                    ViewExt.setVisible(rankImg, !StringUtils.isEmpty(img));
                    if (!StringUtils.isEmpty(img)) {
                        ImageLoader.showImageDefault(rankImg, img, 0, 28);
                    }
                    ViewGroup list = (LinearLayout) b11.list;
                    list.removeAllViews();
                    // `index` counts the rank views added so far; `number` is its 1-based display
                    // value, and index advances to number only after a view is added.
                    int index = 0;
                    for (Object rankEntry : ranks) {
                        int number = index + 1;
                        QzRank rank = (QzRank) rankEntry;
                        View view = inflater2.inflate(R.layout.view_qz_rank, list, false);
                        int missingId = R.id.rankName;
                        TextView name = (TextView) ViewUtils.findChildViewById(view, R.id.rankName);
                        if (name != null) {
                            TextView no = (TextView) ViewUtils.findChildViewById(view, R.id.rankNo);
                            if (no != null) {
                                TextView views = (TextView) ViewUtils.findChildViewById(view, R.id.rankViews);
                                if (views != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    no.setText(String.valueOf(number));
                                    no.setBackgroundResource(R.drawable.bg_qz_rank);
                                    // The first three places get their own badge colour.
                                    int color = ContextCompat.getColor(ctx2,
                                            index != 0
                                            ? index != 1 ? index != 2 ? R.color.qz_rank_rest : R.color.qz_rank_3
                                            : R.color.qz_rank_2 : R.color.qz_rank_1);
                                    // mutate() gives this background its own drawable state before
                                    // tinting, so the tint is not shared with other views using
                                    // bg_qz_rank. Indexes 0, 1 and 2 pick qz_rank_1, qz_rank_2 and
                                    // qz_rank_3, and later ones qz_rank_rest, so the fourth rank
                                    // shows "4" on the rest colour.
                                    no.setBackground(no.getBackground().mutate());
                                    no.setBackgroundTintList(ColorStateList.valueOf(color));
                                    name.setText("#" + rank.name);
                                    views.setText(JsonModelParser.formatCount(rank.views) + " 浏览");
                                    root.setOnClickListener(new ClickDispatcher2(rank, 8, onRank));
                                    list.addView(root);
                                    index = number;
                                    continue;
                                }
                                // Reached when rankName and rankNo were found but rankViews was
                                // not, so the error names rankViews.
                                missingId = R.id.rankViews;
                            } else {
                                // Reached when rankName was found but rankNo was not.
                                missingId = R.id.rankNo;
                            }
                        }
                        String resourceName = view.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                return;
            }
            case 6: {
                // Kind 6: an order row in the QzOrdersActivity list.
                ItemViewHolder8 holder13 = (ItemViewHolder8) holder;
                Order order = (Order) ((List) this.source).get(position);
                CardBinding b12 = holder13.binding;
                TextView titleView = b12.titleView;
                String title = order.title;
                // Falls back to the order's name when it has no title.
                titleView.setText(StringUtils.isEmpty(title) ? order.name : title);
                int status = order.status;
                // Status 1 takes the "+¥" prefix and full alpha below; any other status gets
                // `yuan` at half alpha. The number is whole or two-decimal: 30.0 becomes "30" and
                // 9.9 becomes "9.90".
                String sign = status == 1 ? "+¥" : yuan;
                double amount = order.amount;
                long whole = (long) amount;
                String amountText = androidx.emoji2.text.w_2.j(sign,
                        amount == whole ? String.valueOf(whole)
                        : String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1)));
                TextView primaryView = b12.primaryView;
                primaryView.setText(amountText);
                primaryView.setAlpha(status == 1 ? 1.0F : 0.5F);
                TextView typeView = b12.infoView;
                String typeText = order.typeText;
                typeView.setText(typeText);
                ViewExt.setVisible(typeView, !StringUtils.isEmpty(typeText));
                // Status and confirmation text are joined with " · " after empty parts are
                // dropped, so with only a status text the label is that text alone and with
                // neither it is empty. A limit of -1 sets no limit, so the "..." truncation mark
                // is not used.
                Iterable parts = ArraysKt.asList(new String[]{order.statusText, order.confirmText});
                ArrayList shown = new ArrayList<>();
                for (Object part : parts) {
                    if (!StringUtils.isEmpty((String) part)) {
                        shown.add(part);
                    }
                }
                b12.labelView.setText(CollectionsKt.joinToString(shown, " · ", "", "", -1, "...", null));
                b12.nameView.setText(order.timeText);
                b12.secondaryView.setText("订单号 " + order.orderId);
                TextView remarkView = b12.tertiaryView;
                String remark = order.remark;
                remarkView.setText(remark);
                ViewExt.setVisible(remarkView, !StringUtils.isEmpty(remark));
                int uid = order.uid;
                QzOrdersActivity activity = (QzOrdersActivity) host;
                ImageView avatar = b12.iconView;
                // The avatar appears and becomes tappable only for orders with a positive uid;
                // otherwise it is hidden.
                if (uid > 0) {
                    ViewExt.setVisible(avatar, true);
                    Handler handler = ImageLoader.mainHandler;
                    ImageLoader.display(avatar, order.avatar);
                    avatar.setOnClickListener(new OrderClickListener(activity, order));
                } else {
                    ViewExt.setVisible(avatar, false);
                }
                // The avatar and the card each get their own OrderClickListener, built through
                // constructors that take the order and the activity in opposite order.
                b12.rootLayout.setOnClickListener(new OrderClickListener(order, activity));
                return;
            }
            case 7: {
                // Kind 7: a person row; QzPeopleClickListener gets 0 for a tap on the row and 1
                // for a tap on the follow button, both for the same person.
                ItemViewHolder2 holder14 = (ItemViewHolder2) holder;
                QzPerson person = (QzPerson) ((List) this.source).get(position);
                Handler handler = ImageLoader.mainHandler;
                PersonItemHolder b13 = holder14.item;
                ImageLoader.display(b13.avatar, person.avatar);
                b13.name.setText(person.name);
                b13.time.setText(person.ago);
                QzPeopleActivity activity = (QzPeopleActivity) host;
                b13.root.setOnClickListener(new QzPeopleClickListener(activity, person, 0));
                // The follow button is hidden for the user themself and on the members list.
                int visibility = !person.me && !Objects.equals(activity.getKind(), "members") ? View.VISIBLE : View.GONE;
                TextView follow = b13.follow;
                follow.setVisibility(visibility);
                boolean followed = person.followed;
                // Followed people show "已关注" (following) in the selected state; others show "+关注"
                // (follow).
                follow.setText(followed ? "已关注" : "+关注");
                follow.setSelected(followed);
                follow.setOnClickListener(new QzPeopleClickListener(activity, person, 1));
                return;
            }
            default: {
                // Kind 8: rows are titled headers, card rows, option rows and item rows; the last
                // two both bind through InfoRowHolder, an ItemHolder's item first going through
                // SqNavigation.buildRequestItem.
                Object value = ((ArrayList) host).get(position);
                EmptyBase entry = (EmptyBase) value;
                if (entry instanceof TitledItem2) {
                    SectionHeaderHolder b14 = ((RowViewHolder) holder).binding;
                    TitledItem2 titled = (TitledItem2) entry;
                    // The subtitle fills the "more" view, which hides when the subtitle is empty.
                    b14.title.setText(titled.title);
                    TextView more = b14.more;
                    String subtitle = titled.subtitle;
                    more.setText(subtitle);
                    ViewExt.setVisible(more, !StringUtils.isEmpty(subtitle));
                } else if (entry instanceof CardItem2) {
                    // A card row: logo or letter mark, badge, an info line, intro and an action
                    // button whose label and enabled state come from the row's mode in `label` and
                    // from the card's flags.
                    CouponItemHolder holder15 = (CouponItemHolder) holder;
                    CardItem2 cardItem = (CardItem2) entry;
                    SqCard card = cardItem.card;
                    String mode = cardItem.label;
                    CardBinding b15 = holder15.item;
                    TextView nameView = b15.nameView;
                    String name = card.name;
                    nameView.setText(name);
                    String logo = card.logo;
                    boolean hasLogo = !StringUtils.isEmpty(logo);
                    TextView letterMark = b15.labelView;
                    ImageView logoView = b15.iconView;
                    // With a logo the image shows and the letter mark hides; without one the
                    // reverse, so exactly one of the two is visible.
                    if (hasLogo) {
                        ViewExt.setVisible(logoView, true);
                        ViewExt.setVisible(letterMark, false);
                        Handler handler = ImageLoader.mainHandler;
                        ImageLoader.roundCorners(logoView);
                        ImageLoader.showImageDefault(logoView, logo, R.drawable.ic_group, 24);
                        logoView.clearColorFilter();
                    } else {
                        ViewExt.setVisible(logoView, false);
                        ViewExt.setVisible(letterMark, true);
                        String initials = card.initials;
                        // Empty initials fall back to the card name's first character in upper
                        // case with Locale.ROOT, so the name "abc" gives "A"; an empty name gives
                        // an empty mark.
                        if (initials.length() <= 0) {
                            initials = StringsKt.take(name, 1).toUpperCase(Locale.ROOT);
                        }
                        letterMark.setText(initials);
                    }
                    boolean joined = card.bound;
                    boolean current = card.current;
                    String badge = none;
                    // `current` outranks `joined`: a card that is both shows "当前" (current), and
                    // one that is neither leaves the badge at `none`.
                    if (current) {
                        badge = "当前";
                    } else if (joined) {
                        badge = "已加入";
                    }
                    TextView badgeView = b15.secondaryView;
                    badgeView.setText(badge);
                    // Visibility is decided from the text just set, so the badge hides when
                    // neither flag applies.
                    CharSequence badgeText = badgeView.getText();
                    ViewExt.setVisible(badgeView, badgeText.length() > 0);
                    TextView stateView = b15.infoView;
                    String statusText = card.statusText;
                    stateView.setText(statusText);
                    ArrayList infoParts = UiHelper.setViewFlagToList(stateView, !StringUtils.isEmpty(statusText));
                    // The member count is added unconditionally, while the fz name, region and
                    // time follow only when non-empty; the parts are then joined with " · ".
                    infoParts.add("会员 " + JsonModelParser.formatCount(card.members));
                    String fzName = card.fzName;
                    if (!StringUtils.isEmpty(fzName)) {
                        infoParts.add(fzName);
                    }
                    String region = card.region;
                    if (!StringUtils.isEmpty(region)) {
                        infoParts.add(region);
                    }
                    String time = card.time;
                    if (!StringUtils.isEmpty(time)) {
                        infoParts.add(time);
                    }
                    b15.titleView.setText(CollectionsKt.joinToString(infoParts, " · ", "", "", -1, "...", null));
                    TextView introView = b15.tertiaryView;
                    String intro = card.intro;
                    ViewExt.setVisible(introView, !StringUtils.isEmpty(intro));
                    introView.setText(intro);
                    // Action label and whether the action button is enabled.
                    Pair action;
                    // The row's mode wins over the card's flags: "bound" gives "进入" (enter) and
                    // "pick" gives "选择" (choose), both enabled whatever the card's state.
                    // Otherwise the first of current, joined, browse-only and a status other than
                    // 1 disables the button with its own label; a card that is none of current,
                    // joined or browse-only with status 2 shows "未开放" (not open), and only status
                    // 1 with none of those flags gives an enabled "加入" (join).
                    if (mode.equals("bound")) {
                        action = new Pair("进入", Boolean.TRUE);
                    } else if (mode.equals("pick")) {
                        action = new Pair("选择", Boolean.TRUE);
                    } else if (current) {
                        action = new Pair("当前", Boolean.FALSE);
                    } else if (joined) {
                        action = new Pair("已加入", Boolean.FALSE);
                    } else if (card.browseOnly) {
                        action = new Pair("仅浏览", Boolean.FALSE);
                    } else if (card.status != 1) {
                        action = new Pair("未开放", Boolean.FALSE);
                    } else {
                        action = new Pair("加入", Boolean.TRUE);
                    }
                    String first = (String) action.getFirst();
                    boolean second = (Boolean) action.getSecond();
                    TextView actionView = b15.primaryView;
                    actionView.setText(first);
                    // Disabled actions are drawn at 0.45 alpha and enabled ones at `opaque`.
                    actionView.setAlpha(!second ? 0.45F : opaque);
                    actionView.setEnabled(second);
                    FeedAdapter owner = holder15.adapter;
                    // ActionClickListener gets 0 for the action button and 1 for the whole card.
                    actionView.setOnClickListener(new ActionClickListener(owner, card, 0));
                    b15.rootLayout.setOnClickListener(new ActionClickListener(owner, card, 1));
                } else if (entry instanceof OptionItem) {
                    ((InfoRowHolder) holder).bind((OptionItem) entry);
                } else if (entry instanceof ItemHolder) {
                    ((InfoRowHolder) holder).bind(SqNavigation.buildRequestItem(((ItemHolder) entry).item, true));
                }
                return;
            }
        }
    }

    /**
     * Builds the holder class that onBindViewHolder expects for each kind, and for kinds 5 and 8
     * for each view type. The explicit inflate calls pass attachToRoot false, since RecyclerView
     * attaches the view itself. Required children are looked up one after another while an id
     * variable tracks the one being looked for, so when a lookup fails the NullPointerException
     * names that child's resource.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String str = "Missing required view with ID: ";
        switch (this.kind) {
            case 0:
                // Kind 0 needs no layout: a bare ImageView that fills its cell (-1 is
                // ViewGroup.LayoutParams.MATCH_PARENT for width and height) and crops its image to
                // fill it.
                Context ctx = parent.getContext();
                ImageView imageView = new ImageView(ctx);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ImageViewHolder2(imageView);
            case 1:
                // Kind 1 inflates item_gd_order through the GdOrderActivity's inflater. Each found
                // child moves `i2` to the next id, so when a lookup returns null the throw below
                // names that child; all eight children must exist before the CardBinding is built.
                View view = ((GdOrderActivity) this.items).getLayoutInflater().inflate(R.layout.item_gd_order, parent, false);
                int i2 = R.id.foot;
                TextView foot = (TextView) ViewUtils.findChildViewById(view, R.id.foot);
                if (foot != null) {
                    i2 = R.id.name;
                    TextView name = (TextView) ViewUtils.findChildViewById(view, R.id.name);
                    if (name != null) {
                        i2 = R.id.orderid;
                        TextView orderid = (TextView) ViewUtils.findChildViewById(view, R.id.orderid);
                        if (orderid != null) {
                            i2 = R.id.pic;
                            ImageView pic = (ImageView) ViewUtils.findChildViewById(view, R.id.pic);
                            if (pic != null) {
                                i2 = R.id.price;
                                TextView price = (TextView) ViewUtils.findChildViewById(view, R.id.price);
                                if (price != null) {
                                    i2 = R.id.status;
                                    TextView status = (TextView) ViewUtils.findChildViewById(view, R.id.status);
                                    if (status != null) {
                                        i2 = R.id.time;
                                        TextView time = (TextView) ViewUtils.findChildViewById(view, R.id.time);
                                        if (time != null) {
                                            i2 = R.id.type;
                                            TextView type = (TextView) ViewUtils.findChildViewById(view, R.id.type);
                                            if (type != null) {
                                                return new BindingViewHolder5(new CardBinding((LinearLayout) view, foot, name, orderid, pic, price, status, time, type));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(str + view.getResources().getResourceName(i2));
            case 2:
                // Kind 2 checks avatar, name, star and time in that order, with `i3` naming the
                // one that was not found.
                View view2 = ((GdTeamActivity) this.items).getLayoutInflater().inflate(R.layout.item_gd_member, parent, false);
                int i3 = R.id.avatar;
                ImageView avatar = (ImageView) ViewUtils.findChildViewById(view2, R.id.avatar);
                if (avatar != null) {
                    i3 = R.id.name;
                    TextView name2 = (TextView) ViewUtils.findChildViewById(view2, R.id.name);
                    if (name2 != null) {
                        i3 = R.id.star;
                        ImageView star = (ImageView) ViewUtils.findChildViewById(view2, R.id.star);
                        if (star != null) {
                            i3 = R.id.time;
                            TextView time2 = (TextView) ViewUtils.findChildViewById(view2, R.id.time);
                            if (time2 != null) {
                                return new ItemViewHolder3(new SimpleCardBinding((LinearLayout) view2, avatar, name2, star, time2));
                            }
                        }
                    }
                }
                throw new NullPointerException(str + view2.getResources().getResourceName(i3));
            case 3:
                // Kind 3 needs the guide description, image and title, with `i4` naming the first
                // missing.
                View view3 = ((LaunchActivity) this.items).getLayoutInflater().inflate(R.layout.item_guide, parent, false);
                int i4 = R.id.guide_desc;
                TextView guide_desc = (TextView) ViewUtils.findChildViewById(view3, R.id.guide_desc);
                if (guide_desc != null) {
                    i4 = R.id.guide_image;
                    ImageView guide_image = (ImageView) ViewUtils.findChildViewById(view3, R.id.guide_image);
                    if (guide_image != null) {
                        i4 = R.id.guide_title;
                        TextView guide_title = (TextView) ViewUtils.findChildViewById(view3, R.id.guide_title);
                        if (guide_title != null) {
                            return new TopItemHolder(new CellBinding((LinearLayout) view3, guide_desc, guide_image, guide_title));
                        }
                    }
                }
                throw new NullPointerException(str + view3.getResources().getResourceName(i4));
            case 4:
                // Kind 4 needs dot, label, text, time and title, with `i5` naming the first
                // missing.
                View view4 = ((NoticeActivity) this.items).getLayoutInflater().inflate(R.layout.item_notice, parent, false);
                int i5 = R.id.dot;
                View dot = ViewUtils.findChildViewById(view4, R.id.dot);
                if (dot != null) {
                    i5 = R.id.label;
                    TextView label = (TextView) ViewUtils.findChildViewById(view4, R.id.label);
                    if (label != null) {
                        i5 = R.id.text;
                        TextView text = (TextView) ViewUtils.findChildViewById(view4, R.id.text);
                        if (text != null) {
                            i5 = R.id.time;
                            TextView time3 = (TextView) ViewUtils.findChildViewById(view4, R.id.time);
                            if (time3 != null) {
                                i5 = R.id.title;
                                TextView title = (TextView) ViewUtils.findChildViewById(view4, R.id.title);
                                if (title != null) {
                                    return new CircleRowHolder(new PicturePanel((LinearLayout) view4, dot, label, text, time3, title));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(str + view4.getResources().getResourceName(i5));
            case 5:
                // Kind 5 maps the view types from getItemViewType to layouts: 1 circle card, 2
                // topic, 3 post, 5 slides, 6 navs, 7 follows and 8 ranking, while 0 and 4 both
                // reach the section header built for any other type.
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == 1) {
                    return new ShopItemHolder(this, CircleItemBinding.inflate(inflater, parent));
                }
                if (viewType == 2) {
                    View view5 = inflater.inflate(R.layout.item_qz_topic, parent, false);
                    int i6 = R.id.t_intro;
                    TextView t_intro = (TextView) ViewUtils.findChildViewById(view5, R.id.t_intro);
                    if (t_intro != null) {
                        i6 = R.id.t_logo;
                        ImageView t_logo = (ImageView) ViewUtils.findChildViewById(view5, R.id.t_logo);
                        if (t_logo != null) {
                            i6 = R.id.t_name;
                            TextView t_name = (TextView) ViewUtils.findChildViewById(view5, R.id.t_name);
                            if (t_name != null) {
                                i6 = R.id.t_stat;
                                TextView t_stat = (TextView) ViewUtils.findChildViewById(view5, R.id.t_stat);
                                if (t_stat != null) {
                                    return new ListItemHolder(this, new CircleRowBinding((LinearLayout) view5, t_intro, t_logo, t_name, t_stat));
                                }
                            }
                        }
                    }
                    throw new NullPointerException(str + view5.getResources().getResourceName(i6));
                } else if (viewType == 3) {
                    // The post layout needs fifteen children, checked in alphabetical order of id
                    // from p_author to p_view; `i7` names the first one missing.
                    View view6 = inflater.inflate(R.layout.item_qz_post, parent, false);
                    int i7 = R.id.p_author;
                    TextView p_author = (TextView) ViewUtils.findChildViewById(view6, R.id.p_author);
                    if (p_author != null) {
                        i7 = R.id.p_avatar;
                        ImageView p_avatar = (ImageView) ViewUtils.findChildViewById(view6, R.id.p_avatar);
                        if (p_avatar != null) {
                            i7 = R.id.p_badge;
                            TextView p_badge = (TextView) ViewUtils.findChildViewById(view6, R.id.p_badge);
                            if (p_badge != null) {
                                i7 = R.id.p_body;
                                TextView p_body = (TextView) ViewUtils.findChildViewById(view6, R.id.p_body);
                                if (p_body != null) {
                                    i7 = R.id.p_circle;
                                    TextView p_circle = (TextView) ViewUtils.findChildViewById(view6, R.id.p_circle);
                                    if (p_circle != null) {
                                        i7 = R.id.p_level;
                                        TextView p_level = (TextView) ViewUtils.findChildViewById(view6, R.id.p_level);
                                        if (p_level != null) {
                                            i7 = R.id.p_like;
                                            TextView p_like = (TextView) ViewUtils.findChildViewById(view6, R.id.p_like);
                                            if (p_like != null) {
                                                i7 = R.id.p_lock;
                                                TextView p_lock = (TextView) ViewUtils.findChildViewById(view6, R.id.p_lock);
                                                if (p_lock != null) {
                                                    i7 = R.id.p_pics;
                                                    LinearLayout p_pics = (LinearLayout) ViewUtils.findChildViewById(view6, R.id.p_pics);
                                                    if (p_pics != null) {
                                                        i7 = R.id.p_reply;
                                                        TextView p_reply = (TextView) ViewUtils.findChildViewById(view6, R.id.p_reply);
                                                        if (p_reply != null) {
                                                            i7 = R.id.p_tags;
                                                            LinearLayout p_tags = (LinearLayout) ViewUtils.findChildViewById(view6, R.id.p_tags);
                                                            if (p_tags != null) {
                                                                i7 = R.id.p_thumb;
                                                                ImageView p_thumb = (ImageView) ViewUtils.findChildViewById(view6, R.id.p_thumb);
                                                                if (p_thumb != null) {
                                                                    i7 = R.id.p_time;
                                                                    TextView p_time = (TextView) ViewUtils.findChildViewById(view6, R.id.p_time);
                                                                    if (p_time != null) {
                                                                        i7 = R.id.p_title;
                                                                        TextView p_title = (TextView) ViewUtils.findChildViewById(view6, R.id.p_title);
                                                                        if (p_title != null) {
                                                                            i7 = R.id.p_view;
                                                                            TextView p_view = (TextView) ViewUtils.findChildViewById(view6, R.id.p_view);
                                                                            if (p_view != null) {
                                                                                return new SourceInfoHolder(this, new DetailListBinding((LinearLayout) view6, p_author, p_avatar, p_badge, p_body, p_circle, p_level, p_like, p_lock, p_pics, p_reply, p_tags, p_thumb, p_time, p_title, p_view));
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
                    throw new NullPointerException(str + view6.getResources().getResourceName(i7));
                } else if (viewType == 5) {
                    View view7 = inflater.inflate(R.layout.item_qz_slides, parent, false);
                    // The slides and navs layouts need one child each, so their throws name that
                    // id directly.
                    FrameLayout qzSlides = (FrameLayout) ViewUtils.findChildViewById(view7, R.id.qzSlides);
                    if (qzSlides != null) {
                        return new FrameHolder(this, new androidx.emoji2.text.MergedRowBinding((FrameLayout) view7, 22, qzSlides));
                    }
                    throw new NullPointerException(str + view7.getResources().getResourceName(R.id.qzSlides));
                } else if (viewType == 6) {
                    View view8 = inflater.inflate(R.layout.item_qz_navs, parent, false);
                    LinearLayout qzNavs = (LinearLayout) ViewUtils.findChildViewById(view8, R.id.qzNavs);
                    if (qzNavs != null) {
                        return new OrderItemHolder(this, new PairViews((LinearLayout) view8, qzNavs));
                    }
                    throw new NullPointerException(str + view8.getResources().getResourceName(R.id.qzNavs));
                } else if (viewType == 7) {
                    View view9 = inflater.inflate(R.layout.item_qz_follows, parent, false);
                    int i8 = R.id.qzFollowRow;
                    LinearLayout qzFollowRow = (LinearLayout) ViewUtils.findChildViewById(view9, R.id.qzFollowRow);
                    if (qzFollowRow != null) {
                        i8 = R.id.qzFollowTip;
                        TextView qzFollowTip = (TextView) ViewUtils.findChildViewById(view9, R.id.qzFollowTip);
                        if (qzFollowTip != null) {
                            return new AuthorViewHolder(this, new CardViews((LinearLayout) view9, qzFollowRow, qzFollowTip));
                        }
                    }
                    throw new NullPointerException(str + view9.getResources().getResourceName(i8));
                } else if (viewType != 8) {
                    return new BindingViewHolder(SectionHeaderHolder.inflate(inflater, parent));
                } else {
                    // `i9` names the first of rankBox, rankImg, rankMore and rankTitle that is
                    // missing.
                    View view10 = inflater.inflate(R.layout.item_qz_rank, parent, false);
                    int i9 = R.id.rankBox;
                    LinearLayout rankBox = (LinearLayout) ViewUtils.findChildViewById(view10, R.id.rankBox);
                    if (rankBox != null) {
                        i9 = R.id.rankImg;
                        ImageView rankImg = (ImageView) ViewUtils.findChildViewById(view10, R.id.rankImg);
                        if (rankImg != null) {
                            i9 = R.id.rankMore;
                            TextView rankMore = (TextView) ViewUtils.findChildViewById(view10, R.id.rankMore);
                            if (rankMore != null) {
                                i9 = R.id.rankTitle;
                                TextView rankTitle = (TextView) ViewUtils.findChildViewById(view10, R.id.rankTitle);
                                if (rankTitle != null) {
                                    return new ItemViewHolder4(this, new ImageUploader((LinearLayout) view10, rankBox, rankImg, rankMore));
                                }
                            }
                        }
                    }
                    throw new NullPointerException(str + view10.getResources().getResourceName(i9));
                }
            case 6:
                // Kind 6 checks eight children of item_qz_order, with `i10` naming the first
                // missing.
                View view11 = ((QzOrdersActivity) this.items).getLayoutInflater().inflate(R.layout.item_qz_order, parent, false);
                int i10 = R.id.oAmount;
                TextView oAmount = (TextView) ViewUtils.findChildViewById(view11, R.id.oAmount);
                if (oAmount != null) {
                    i10 = R.id.oAvatar;
                    ImageView oAvatar = (ImageView) ViewUtils.findChildViewById(view11, R.id.oAvatar);
                    if (oAvatar != null) {
                        i10 = R.id.oOrderid;
                        TextView oOrderid = (TextView) ViewUtils.findChildViewById(view11, R.id.oOrderid);
                        if (oOrderid != null) {
                            i10 = R.id.oRemark;
                            TextView oRemark = (TextView) ViewUtils.findChildViewById(view11, R.id.oRemark);
                            if (oRemark != null) {
                                i10 = R.id.oStatus;
                                TextView oStatus = (TextView) ViewUtils.findChildViewById(view11, R.id.oStatus);
                                if (oStatus != null) {
                                    i10 = R.id.oTime;
                                    TextView oTime = (TextView) ViewUtils.findChildViewById(view11, R.id.oTime);
                                    if (oTime != null) {
                                        i10 = R.id.oTitle;
                                        TextView oTitle = (TextView) ViewUtils.findChildViewById(view11, R.id.oTitle);
                                        if (oTitle != null) {
                                            i10 = R.id.oType;
                                            TextView oType = (TextView) ViewUtils.findChildViewById(view11, R.id.oType);
                                            if (oType != null) {
                                                return new ItemViewHolder8(new CardBinding((LinearLayout) view11, oAmount, oAvatar, oOrderid, oRemark, oStatus, oTime, oTitle, oType));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(str + view11.getResources().getResourceName(i10));
            case 7:
                // Kind 7 inflates the person row through PersonItemHolder with the
                // QzPeopleActivity's inflater.
                return new ItemViewHolder2(PersonItemHolder.inflate(((QzPeopleActivity) this.items).getLayoutInflater(), parent));
            default:
                // Kind 8 and any unknown kind: view type 1 is the card layout with eight required
                // children; 2 and 5 share the InfoRowHolder sub-row; 3 wraps item_sq_notice, whose
                // root is cast to a TextView; 4 wraps item_sq_faces, whose root is cast to a
                // HorizontalScrollView and which must contain faces_row; any other type, including
                // the 0 used for titles, is a section header.
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                if (viewType == 1) {
                    View view12 = inflater2.inflate(R.layout.item_sq_card, parent, false);
                    int i11 = R.id.sqAction;
                    TextView sqAction = (TextView) ViewUtils.findChildViewById(view12, R.id.sqAction);
                    if (sqAction != null) {
                        i11 = R.id.sqBadge;
                        TextView sqBadge = (TextView) ViewUtils.findChildViewById(view12, R.id.sqBadge);
                        if (sqBadge != null) {
                            i11 = R.id.sqIntro;
                            TextView sqIntro = (TextView) ViewUtils.findChildViewById(view12, R.id.sqIntro);
                            if (sqIntro != null) {
                                i11 = R.id.sqLetterMark;
                                TextView sqLetterMark = (TextView) ViewUtils.findChildViewById(view12, R.id.sqLetterMark);
                                if (sqLetterMark != null) {
                                    i11 = R.id.sqLogo;
                                    ImageView sqLogo = (ImageView) ViewUtils.findChildViewById(view12, R.id.sqLogo);
                                    if (sqLogo != null) {
                                        i11 = R.id.sqName;
                                        TextView sqName = (TextView) ViewUtils.findChildViewById(view12, R.id.sqName);
                                        if (sqName != null) {
                                            i11 = R.id.sqStat;
                                            TextView sqStat = (TextView) ViewUtils.findChildViewById(view12, R.id.sqStat);
                                            if (sqStat != null) {
                                                i11 = R.id.sqState;
                                                TextView sqState = (TextView) ViewUtils.findChildViewById(view12, R.id.sqState);
                                                if (sqState != null) {
                                                    return new CouponItemHolder(this, new CardBinding((LinearLayout) view12, sqAction, sqBadge, sqIntro, sqLetterMark, sqLogo, sqName, sqStat, sqState));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException(str + view12.getResources().getResourceName(i11));
                }
                RecyclerView.ViewHolder created;
                if (viewType != 2) {
                    if (viewType != 3) {
                        if (viewType != 4) {
                            if (viewType != 5) {
                                created = new RowViewHolder(SectionHeaderHolder.inflate(inflater2, parent));
                            } else {
                                created = new InfoRowHolder(this, CircleRowBinding.inflateSubRow(inflater2, parent));
                            }
                        } else {
                            View faces = inflater2.inflate(R.layout.item_sq_faces, parent, false);
                            // faces_row is only checked for presence; the holder keeps the scroll
                            // view itself.
                            if ((LinearLayout) ViewUtils.findChildViewById(faces, R.id.faces_row) == null) {
                                throw new NullPointerException(str + faces.getResources().getResourceName(R.id.faces_row));
                            }
                            created = new SimpleHolder((HorizontalScrollView) faces);
                        }
                    } else {
                        View notice = inflater2.inflate(R.layout.item_sq_notice, parent, false);
                        if (notice == null) {
                            throw new NullPointerException("rootView");
                        }
                        created = new SimpleHolder((TextView) notice);
                    }
                } else {
                    created = new InfoRowHolder(this, CircleRowBinding.inflateSubRow(inflater2, parent));
                }
                return created;
        }
    }

    /**
     * Replaces the first row that stands for the same post (equal aid) or the same circle (equal
     * id) as `item`, then redraws only that position. Rows are cast to ListItemBase, so this
     * serves the kind 5 list. With rows [header, post aid 7, circle id 3], an item for post aid 7
     * replaces index 1; a post or circle not in the list leaves everything unchanged.
     */
    public void updateItem(ListItemBase item) {
        ArrayList arrayList = (ArrayList) this.items;
        Iterator it = arrayList.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            ListItemBase next = (ListItemBase) it.next();
            // `index` counts the rows passed; a match breaks out with index at its position, and
            // running off the end sets it to -1.
            if ((next instanceof CirclePostItem) && (item instanceof CirclePostItem) && ((CirclePostItem) next).post.aid == ((CirclePostItem) item).post.aid) {
                break;
            } else if ((next instanceof CircleHolder) && (item instanceof CircleHolder) && ((CircleHolder) next).circle.id == ((CircleHolder) item).circle.id) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            arrayList.set(index, item);
            // notifyItemChanged rebinds only this position, so the other rows keep their views.
            notifyItemChanged(index);
        }
    }

    /**
     * Finds the first CardItem2 whose card has the same `sq` value as `sq`, and replaces it with a
     * new CardItem2 holding the new card and `label`; the label becomes that row's mode, which
     * onBindViewHolder checks for "bound" and "pick" when choosing the action button. A card not
     * in the list changes nothing. Rows are cast to EmptyBase, so this serves kind 8.
     */
    public void updateFollow(SqCard sq, String label) {
        ArrayList arrayList = (ArrayList) this.items;
        Iterator it = arrayList.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            EmptyBase next = (EmptyBase) it.next();
            if ((next instanceof CardItem2) && ((CardItem2) next).card.sq == sq.sq) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            arrayList.set(index, new CardItem2(sq, label));
            notifyItemChanged(index);
        }
    }

    /**
     * Copies `list` into the owned ArrayList, so later changes to the caller's list are not seen
     * until the next call. Both branches do the same thing. Only kinds 5 and 8 keep a list in
     * `items`; the other kinds take the list as `source`.
     */
    /** The rows of kinds 5 and 8, under the name the square admin review reads. */
    public ArrayList<Object> getData() {
        // Returns the owned list itself rather than a copy, so changes made through it show only
        // after a notify call such as refresh(). For kinds other than 5 and 8 `items` holds an
        // Activity and this cast throws ClassCastException.
        return (ArrayList<Object>) this.items;
    }

    /** Redraws the rows after they were replaced (the people list calls it after setItems). */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** setItems under the name the community tab calls. */
    public void setData(List<? extends Object> list) {
        setItems(list);
    }

    /**
     * Replaces every row and redraws the whole list.
     */
    public void setItems(List<? extends Object> list) {
        // The kinds that keep their host in `items` show `source`, which takes the list itself.
        if (this.kind != 5 && this.kind != 8) {
            this.source = list;
            notifyDataSetChanged();
            return;
        }
        switch (this.kind) {
            case 5: {
                ArrayList arrayList = (ArrayList) this.items;
                // clear() runs before addAll, so passing the list returned by getData() here
                // leaves the feed empty.
                arrayList.clear();
                arrayList.addAll(list);
                notifyDataSetChanged();
                return;
            }
            default: {
                ArrayList arrayList = (ArrayList) this.items;
                arrayList.clear();
                arrayList.addAll(list);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Kind 8: starts with an empty owned row list and keeps `act` in `source`.
     */
    public FeedAdapter(SqHooks act) {
        this.kind = 8;
        this.source = act;
        this.items = new ArrayList<>();
    }

    /**
     * Kind 5: the QzActions kept in `source` is what post rows read back through their holder's
     * adapter.
     */
    public FeedAdapter(QzActions act) {
        this.kind = 5;
        this.source = act;
        this.items = new ArrayList<>();
    }

    /**
     * Kind 0 shows the given list directly and keeps `activity` as the host for the
     * ActivityActions built on each bind.
     */
    public FeedAdapter(ArrayList arrayList, Activity activity) {
        this.kind = 0;
        this.source = arrayList;
        this.items = activity;
    }

    /**
     * Kind 2: the GdTeamActivity host supplies the inflater and is given to the ClickDispatcher
     * for member taps.
     */
    public FeedAdapter(GdTeamActivity act) {
        this.kind = 2;
        this.items = act;
        this.source = EmptyList.INSTANCE;
    }

    /**
     * Kind 1: the GdOrderActivity host supplies the inflater and the local_red colour.
     */
    public FeedAdapter(GdOrderActivity act) {
        this.kind = 1;
        this.items = act;
        this.source = EmptyList.INSTANCE;
    }

    /**
     * Kind 6: the QzOrdersActivity host supplies the inflater and is passed to each
     * OrderClickListener.
     */
    public FeedAdapter(QzOrdersActivity act) {
        this.kind = 6;
        this.items = act;
        this.source = EmptyList.INSTANCE;
    }

    /**
     * Kind 7: the QzPeopleActivity host supplies the inflater and is passed to each
     * QzPeopleClickListener for row and follow taps.
     */
    public FeedAdapter(QzPeopleActivity act) {
        this.kind = 7;
        this.items = act;
        this.source = EmptyList.INSTANCE;
    }

    /**
     * Kind 3 is the only list kind besides 0 that gets its rows at construction; the
     * LaunchActivity host is used only for its inflater.
     */
    public FeedAdapter(LaunchActivity act, List pages) {
        this.kind = 3;
        this.items = act;
        this.source = pages;
    }

    /**
     * Kind 4: the NoticeActivity host supplies the inflater and is given to the ClickDispatcher
     * built for each notice.
     */
    public FeedAdapter(NoticeActivity act) {
        this.kind = 4;
        this.items = act;
        this.source = EmptyList.INSTANCE;
    }
}
