/*
 * Drives one RecyclerView list in one of three fixed layouts chosen by the constructor used. Mode
 * 0 is a community page of stats tiles, a follow-all row, empty-state rows and board rows. Mode 1
 * is a ranking list of members, boards or threads. Mode 2 is a single hero header with a banner, a
 * navigation grid and a newcomer ticker. The mode field picks the branch in every adapter
 * callback, and the untyped content, option and detail fields are read with casts that only match
 * the mode set at construction. Modes 0 and 1 take their rows through setItems or setTab, which
 * replace the list and rebind everything, while mode 2 reads its data from detail and keeps a
 * banner auto-scroll task on a main-thread handler that is cancelled on each rebind and on
 * recycle.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.StringConcat;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.util.collect.DispatchFunction;
import kotlin.collections.EmptyList;
import app.filter.PhotoPickerHolder;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.api.ImageLoader;
import app.model.Board;
import app.model.CommunityStats;
import app.model.JsonModelParser;
import app.model.RankItem;
import app.model.ShangquanMeta;
import app.ui.binding.BoardItemBinding;
import app.ui.binding.DiyCardBinding;
import app.ui.binding.SmallRowBinding;
import app.ui.binding.SqPageBinding;
import app.ui.binding.TextRowBinding;

import cn.velbedex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with three modes: 0 = community overview rows, 1 = ranking rows, 2 = shangquan hero header.
 */
public final class ForumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction: 0 from the three-callback constructor, 1 from the DispatchFunction
     * constructor, 2 from the two-lambda constructor. Every switch below branches on it, and mode
     * 2 is reached through the default branches.
     */
    public final int mode;
    /**
     * Navigation callback. In mode 2 it is cast to ShangquanActionLambda for the banner, the nav
     * grid and the join button, so the mode-2 constructor's parameter type is what keeps those
     * casts valid.
     */
    public final Function1 onNav;
    // Item list in modes 0 and 1, main-thread handler in mode 2
    public final Object content;
    // Mode 0: favourite callback, mode 1: ranking type, mode 2: store callback
    public Object option;
    // Mode 0: follow-all callback, mode 1: ranking order, mode 2: hero data
    public Object detail;

    /**
     * Mode 2 constructor. detail stays null until it is assigned from outside, and
     * onBindViewHolder treats a null detail as empty banner, nav and ticker lists, so the header
     * still binds with all three boxes given a false visibility flag. The handler uses the main
     * looper, so the posted auto-scroll task runs on the UI thread.
     */
    public ForumAdapter(ShangquanActionLambda onNav, ShangquanActionLambda onStore) {
        this.mode = 2;
        this.onNav = onNav;
        this.option = onStore;
        this.content = new Handler(Looper.getMainLooper());
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 1 count the backing list. Mode 2 always reports one row, the hero header,
        // even while detail is still null.
        Object items = this.content;
        switch (this.mode) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            default:
                return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only mode 0 has several row kinds. The concrete class of each row picks a type from 0 to
        // 3, and onCreateViewHolder maps that type back to a matching holder. Other modes use the
        // base implementation, which returns 0, so they have a single view type.
        switch (this.mode) {
            case 0: {
                BaseView row = (BaseView) ((ArrayList) this.content).get(position);
                int viewType;
                if (row instanceof StatsState) {
                    viewType = 0;
                } else if (row instanceof DefaultBaseView) {
                    viewType = 1;
                } else if (row instanceof TextItem) {
                    viewType = 2;
                } else {
                    // A BaseView subclass outside these four makes this call throw
                    // NoWhenBranchMatchedException instead of reaching a mismatched holder. A new
                    // row class therefore needs a type here, a branch in onCreateViewHolder and a
                    // branch in onBindViewHolder.
                    if (!(row instanceof BoardItem2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    viewType = 3;
                }
                return viewType;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object items = this.content;
        // Shared false default. In the board branch it becomes the today-count visibility flag,
        // and in the ranking branch it is the fallback medal flag, which stays false there.
        boolean shown = false;
        switch (this.mode) {
            case 0: {
                Object item = ((ArrayList) items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                BaseView baseView = (BaseView) item;
                // Stats row: each of the four counts (today, yesterday, posts, members) is
                // formatted by JsonModelParser.formatCount and written to its own text view in the
                // tiles binding.
                if (baseView instanceof StatsState) {
                    StatTilesHolder statsHolder = (StatTilesHolder) holder;
                    CommunityStats communityStats = ((StatsState) baseView).stats;
                    Intrinsics.checkNotNullParameter(communityStats, "s");
                    TextRowBinding textRowBinding = statsHolder.binding;
                    String todayText = JsonModelParser.formatCount(communityStats.today);
                    TextView todayView = textRowBinding.name;
                    todayView.setText(todayText);
                    String yesterdayText = JsonModelParser.formatCount(communityStats.yesterday);
                    TextView yesterdayView = textRowBinding.desc;
                    yesterdayView.setText(yesterdayText);
                    String postsText = JsonModelParser.formatCount(communityStats.posts);
                    TextView postsView = textRowBinding.value;
                    postsView.setText(postsText);
                    String membersText = JsonModelParser.formatCount(communityStats.members);
                    TextView membersView = textRowBinding.caption;
                    membersView.setText(membersText);
                } else if (baseView instanceof DefaultBaseView) {
                    HeaderViewHolder followHolder = (HeaderViewHolder) holder;
                    View followRoot = followHolder.b.rootLayout;
                    Function0 onFollowAll = (Function0) this.detail;
                    // The listener is recreated on every bind, so a recycled follow-all row always
                    // carries the callback currently held in detail.
                    followRoot.setOnClickListener(new CallbackClickListener(onFollowAll, 3));
                } else if (baseView instanceof TextItem) {
                    EmptyStateHolder emptyHolder = (EmptyStateHolder) holder;
                    TextItem textItem = (TextItem) baseView;
                    SmallRowBinding emptyBinding = emptyHolder.binding;
                    // textItem.index is passed straight to setImageResource, so it has to be a
                    // drawable resource id.
                    emptyBinding.iconView.setImageResource(textItem.index);
                    String text = textItem.text;
                    emptyBinding.labelView.setText(text);
                } else if (baseView instanceof BoardItem2) {
                    BoardHolder boardHolder = (BoardHolder) holder;
                    Board board = ((BoardItem2) baseView).board;
                    Intrinsics.checkNotNullParameter(board, "board");
                    BoardItemBinding boardItemBinding = boardHolder.item;
                    TextView nameView = boardItemBinding.boardName;
                    String boardName = board.name;
                    nameView.setText(boardName);
                    // The badge shows the first character of the board name. take(1) returns the
                    // whole string when it is shorter, so an empty name gives an empty badge
                    // rather than an exception.
                    String prefix = StringsKt.take(boardName, 1);
                    TextView badgeView = boardItemBinding.badgeText;
                    badgeView.setText(prefix);
                    String iconUrl = board.icon;
                    boolean iconBlank = StringUtils.isBlank(iconUrl);
                    boolean hasIcon = !iconBlank;
                    ImageView iconView = boardItemBinding.icon;
                    Intrinsics.checkNotNullExpressionValue(iconView, "boardIcon");
                    // hasIcon and iconBlank are opposites, so exactly one of the icon and the
                    // letter badge gets a true visibility flag. A blank icon URL falls back to the
                    // badge.
                    UrlRouter.setVisible(iconView, hasIcon);
                    UrlRouter.setVisible(badgeView, iconBlank);
                    // The image is only requested when a URL exists, with bg_g_tag and 24 passed
                    // to ImageLoader.showImageDefault. A row with no URL keeps whatever image its
                    // icon view last held but gives that view a false flag.
                    if (hasIcon) {
                        Handler handler = ImageLoader.mainHandler;
                        ImageLoader.showImageDefault(iconView, iconUrl, R.drawable.bg_g_tag, 24);
                    }
                    String description = board.description;
                    // A blank description is replaced by a line built from the thread and post
                    // counts. For example, 12 threads and 345 posts give the thread label, the
                    // formatted 12, a middle dot, the post label and the formatted 345.
                    if (StringUtils.isBlank(description)) {
                        description = "主题 " + JsonModelParser.formatCount(board.threads) + " · 帖子 " + JsonModelParser.formatCount(board.posts);
                    }
                    boardItemBinding.description.setText(description);
                    TextView todayView = boardItemBinding.todayCount;
                    Intrinsics.checkNotNullExpressionValue(todayView, "boardToday");
                    int todayPosts = board.todayPosts;
                    // Today's count is flagged visible only when it is positive. Zero or negative
                    // counts still set the text but get a false flag.
                    if (todayPosts > 0) {
                        shown = true;
                    }
                    UrlRouter.setVisible(todayView, shown);
                    todayView.setText(String.valueOf(todayPosts));
                    View root = boardItemBinding.root;
                    Context context = root.getContext();
                    boolean followed = board.followed;
                    // Followed boards tint the favourite icon g_orange and others g_hint, with a
                    // matching followed or not-followed content description.
                    int color = ContextCompat.getColor(context, followed ? R.color.g_orange : R.color.g_hint);
                    ImageView favoriteView = boardItemBinding.favoriteButton;
                    favoriteView.setColorFilter(color);
                    // Its word (IconWord) reads the description when measured.
                    favoriteView.setContentDescription(followed ? "已关注" : "关注");
                    // requestLayout comes after the description is set so the next measure pass
                    // reads the updated text.
                    favoriteView.requestLayout();
                    ForumAdapter host = boardHolder.host;
                    // Both listeners get the adapter from the holder and are rebuilt on every
                    // bind, so they always carry this row's current Board. The favourite listener
                    // also receives followed as it was read during this bind.
                    root.setOnClickListener(new SwitchClickListener(host, 23, board));
                    favoriteView.setOnClickListener(new ClickListener(host, board, followed));
                }
                return;
            }
            case 1: {
                // Ranking row. The rank chooses between number and medal, option chooses among the
                // member, board and thread layouts, and detail (the order) chooses the unit or the
                // count field.
                AdapterViewHolder rankHolder = (AdapterViewHolder) holder;
                Object item = ((ArrayList) items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                RankItem rankItem = (RankItem) item;
                PhotoPickerHolder rowBinding = rankHolder.binding;
                TextView rankView = (TextView) rowBinding.paths;
                int rank = rankItem.rank;
                rankView.setText(String.valueOf(rank));
                TextView rankNoView = (TextView) rowBinding.paths;
                Intrinsics.checkNotNullExpressionValue(rankNoView, "rankNo");
                UrlRouter.setVisible(rankNoView, rank > 3);
                ImageView medalView = (ImageView) rowBinding.limit;
                Intrinsics.checkNotNullExpressionValue(medalView, "rankMedal");
                // Ranks above 3 show the number, and ranks 1 to 3 show a medal instead. Rank 2
                // gives a false number flag, a true medal flag and ggph_2. Rank 7 gives the
                // reverse. Rank 0 or below gives false to both, so neither view is flagged
                // visible.
                UrlRouter.setVisible(medalView, 1 <= rank && rank < 4 ? true : shown);
                if (1 <= rank && rank < 4) {
                    medalView.setImageResource(rank != 1 ? rank != 2 ? R.drawable.ggph_3 : R.drawable.ggph_2 : R.drawable.ggph_1);
                }
                ForumAdapter adapter = rankHolder.item;
                // option is the ranking type string set by the constructor or by setTab. Only
                // "member" flags the avatar visible and loads it through ImageLoader.display.
                boolean isMember = Intrinsics.areEqual((String) adapter.option, "member");
                ImageView avatarView = (ImageView) rowBinding.container;
                Intrinsics.checkNotNullExpressionValue(avatarView, "rankAvatar");
                UrlRouter.setVisible(avatarView, isMember);
                if (isMember) {
                    Handler handler = ImageLoader.mainHandler;
                    ImageLoader.display(avatarView, rankItem.avatar);
                }
                TextView valueView = (TextView) rowBinding.listener;
                TextView metaView = rowBinding.countText;
                TextView titleView = (TextView) rowBinding.lastKey;
                int itemId = rankItem.itemId;
                if (isMember) {
                    String username = rankItem.username;
                    if (StringUtils.isBlank(username)) {
                        // A blank username falls back to a label built from the item id via
                        // StringConcat.concat.
                        username = StringConcat.concat("用户", itemId);
                    }
                    titleView.setText(username);
                    String order = (String) adapter.detail;
                    // Unit by order: "credit" and "onlinetime" each get their own unit, and any
                    // other order uses the posts unit.
                    String unit = Intrinsics.areEqual(order, "credit") ? "积分" : Intrinsics.areEqual(order, "onlinetime") ? "小时" : "帖子";
                    String[] parts = new String[3];
                    String levelText = "Lv." + rankItem.level;
                    StringBuilder builder = new StringBuilder();
                    int value = rankItem.value;
                    String valueText = StringConcat.appendAndBuild(builder, value, unit);
                    // The meta line is assembled from group name, level text and value-with-unit,
                    // in that order.
                    parts[0] = rankItem.groupname;
                    parts[1] = levelText;
                    parts[2] = valueText;
                    Iterable partList = ArraysKt.asList(parts);
                    ArrayList nonBlankParts = new ArrayList();
                    for (Object part : partList) {
                        String partText = (String) part;
                        // Blank parts, and a level text of exactly "Lv.0", are dropped before
                        // joining. For example, a blank groupname and level 0 leave only the value
                        // text, so the meta line has no separator.
                        if (!StringUtils.isBlank(partText) && !partText.equals("Lv.0")) {
                            nonBlankParts.add(part);
                        }
                    }
                    // joinToString gets every argument spelled out: no prefix or postfix, limit -1
                    // meaning no truncation, and no transform.
                    metaView.setText(CollectionsKt.joinToString(nonBlankParts, " · ", "", "", -1, "...", null));
                    // The value column shows the raw value formatted by
                    // JsonModelParser.formatCount, without the unit that the meta line appends.
                    valueView.setText(JsonModelParser.formatCount(value));
                } else if (Intrinsics.areEqual((String) adapter.option, "forum")) {
                    String name = rankItem.name;
                    if (StringUtils.isBlank(name)) {
                        name = StringConcat.concat("版块", itemId);
                    }
                    titleView.setText(name);
                    int threads = rankItem.threads;
                    metaView.setText(JsonModelParser.formatCount(threads) + "主题 · " + JsonModelParser.formatCount(rankItem.todayposts) + "今日");
                    valueView.setText(JsonModelParser.formatCount(threads));
                } else {
                    // Any option other than "member" and "forum", including the constructor
                    // default "thread", is bound as a thread ranking.
                    titleView.setText(rankItem.title);
                    String order = (String) adapter.detail;
                    int count;
                    // detail is a non-null String here because the constructor sets "replies" and
                    // setTab null-checks the order, so this String switch cannot throw. An
                    // unrecognised order shows the reply count.
                    switch (order) {
                        case "heats":
                            count = rankItem.heats;
                            break;
                        case "views":
                            count = rankItem.views;
                            break;
                        case "favtimes":
                            count = rankItem.favtimes;
                            break;
                        default:
                            count = rankItem.replies;
                            break;
                    }
                    String[] parts = new String[3];
                    // rankItem.author has to be non-null, since displayName() is called on it
                    // unconditionally.
                    String authorText = rankItem.author.displayName();
                    parts[0] = rankItem.board;
                    parts[1] = authorText;
                    parts[2] = rankItem.timeAgo;
                    Iterable partList = ArraysKt.asList(parts);
                    ArrayList nonBlankParts = new ArrayList();
                    for (Object part : partList) {
                        // Blank parts are dropped, so a thread with no board name shows only
                        // author and time joined by one separator.
                        if (!StringUtils.isBlank((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    metaView.setText(CollectionsKt.joinToString(nonBlankParts, " · ", "", "", -1, "...", null));
                    valueView.setText(JsonModelParser.formatCount(count));
                }
                // Rebuilt on each bind with the adapter, 9 and this rankItem, so a recycled row's
                // click carries the item it currently shows.
                ClickDispatcher2 rowClick = new ClickDispatcher2(adapter, 9, rankItem);
                ((LinearLayout) rowBinding.activity).setOnClickListener(rowClick);
                return;
            }
            default: {
                // Hero header. Any auto-scroll queued by an earlier bind of this holder is
                // cancelled before the new data is applied.
                ArticleHolder articleHolder = (ArticleHolder) holder;
                ShangquanMeta shangquanMeta = (ShangquanMeta) this.detail;
                Handler handler = (Handler) items;
                Function1 navCallback = this.onNav;
                Intrinsics.checkNotNullParameter(navCallback, "onNav");
                Function1 storeCallback = (Function1) this.option;
                Intrinsics.checkNotNullParameter(storeCallback, "onStore");
                Intrinsics.checkNotNullParameter(handler, "h");
                // The handler is stored on the holder so that onViewRecycled cancels through the
                // same handler the task was posted on.
                articleHolder.handler = handler;
                AutoScrollRunnable pending = articleHolder.dialog;
                // Without this removal, a rebind would leave the old runnable queued alongside the
                // new one posted below.
                if (pending != null) {
                    handler.removeCallbacks(pending);
                }
                articleHolder.dialog = null;
                // tickerList starts as the shared empty list and also serves as the default for
                // banner and nav. It is replaced by newbd only when that is present, so a null
                // detail or null field yields an empty list rather than null.
                List tickerList = EmptyList.INSTANCE;
                List bannerList = (shangquanMeta == null || shangquanMeta.banner == null) ? tickerList : shangquanMeta.banner;
                List navList = shangquanMeta != null ? shangquanMeta.nav : null;
                if (navList == null) {
                    navList = tickerList;
                }
                List newList = shangquanMeta != null ? shangquanMeta.newbd : null;
                if (newList != null) {
                    tickerList = newList;
                }
                SqPageBinding sqPageBinding = articleHolder.state;
                FrameLayout bannerBox = (FrameLayout) sqPageBinding.toolbar;
                Intrinsics.checkNotNullExpressionValue(bannerBox, "heroBannerBox");
                // Each box's visibility flag is true only when its list has at least one entry.
                UrlRouter.setVisible(bannerBox, !bannerList.isEmpty());
                LinearLayout navBox = sqPageBinding.segmentLayout;
                Intrinsics.checkNotNullExpressionValue(navBox, "heroNavBox");
                UrlRouter.setVisible(navBox, !navList.isEmpty());
                LinearLayout tickerBox = (LinearLayout) sqPageBinding.listView;
                Intrinsics.checkNotNullExpressionValue(tickerBox, "heroTickerBox");
                UrlRouter.setVisible(tickerBox, !tickerList.isEmpty());
                if (!bannerList.isEmpty()) {
                    // galleryPosition starts at 0. The same IntRef object is handed to the page
                    // handler, the banner click listener and the auto-scroll runnable, so all
                    // three share one index.
                    Ref.IntRef galleryPosition = new Ref.IntRef();
                    FormCallbackHandler formCallbackHandler = new FormCallbackHandler(galleryPosition, articleHolder, bannerList, 7);
                    // invoke(0) runs the page handler for index 0 right away rather than waiting
                    // for the first timer tick.
                    formCallbackHandler.invoke(0);
                    ShangquanActionLambda bannerNav = (ShangquanActionLambda) navCallback;
                    MultiActionClickListener multiActionClickListener = new MultiActionClickListener(bannerList, galleryPosition, bannerNav, 0);
                    ((ImageView) sqPageBinding.bottomView).setOnClickListener(multiActionClickListener);
                    // Auto-scroll is set up only for two or more banners, so a single banner is
                    // never scheduled. The runnable is kept in holder.dialog so later binds and
                    // recycling can cancel it, and its first run is posted 3000 ms after binding.
                    if (bannerList.size() > 1) {
                        AutoScrollRunnable autoScroll = new AutoScrollRunnable(formCallbackHandler, galleryPosition, bannerList, articleHolder);
                        articleHolder.dialog = autoScroll;
                        Handler holderHandler = articleHolder.handler;
                        if (holderHandler != null) {
                            holderHandler.postDelayed(autoScroll, 3000L);
                        }
                    }
                }
                if (!navList.isEmpty()) {
                    // Span count 2 with orientation 0 (horizontal) and no reverse layout lays the
                    // nav entries out in two rows that scroll sideways. A new layout manager and
                    // PageAdapter are installed on every bind.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(sqPageBinding.getRootLayout().getContext(), 2, 0, false);
                    RecyclerView navView = (RecyclerView) sqPageBinding.progressBar;
                    navView.setLayoutManager(gridLayoutManager);
                    ShangquanActionLambda navAction = (ShangquanActionLambda) navCallback;
                    navView.setAdapter(new PageAdapter(navList, navAction));
                }
                if (!tickerList.isEmpty()) {
                    // Entries are mapped through CheckFunctions.QD_VALUE, joined with a spaced
                    // middle dot, and placed after a fixed prefix.
                    String tickerText = "最新入驻：".concat(CollectionsKt.joinToString(tickerList, "   ·   ", "", "", -1, "...", CheckFunctions.QD_VALUE));
                    TextView tickerView = (TextView) sqPageBinding.topView;
                    tickerView.setText(tickerText);
                    // A TextView must be selected for marquee ellipsizing to run, if the layout
                    // uses it.
                    tickerView.setSelected(true);
                    ShangquanActionLambda storeAction = (ShangquanActionLambda) storeCallback;
                    // The ticker click gets the store callback together with 26 and the whole
                    // newbd list.
                    tickerView.setOnClickListener(new ClickDispatcher2(storeAction, 26, tickerList));
                    ShangquanActionLambda joinAction = (ShangquanActionLambda) navCallback;
                    // The join button listener is built from the nav lambda's owner with 5, and it
                    // is attached only when the ticker list is non-empty.
                    DialogClickListener4 joinClick = new DialogClickListener4(joinAction.owner, 5);
                    sqPageBinding.emptyView.setOnClickListener(joinClick);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each branch inflates its row with attachToRoot false, as RecyclerView requires, then
        // looks up every required child. missingId is updated before each lookup, so the thrown
        // NullPointerException names the first absent id.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                // Type 0 builds the stats holder from the four tile value views. The tile
                // containers and labels are only checked for presence and are not kept.
                if (viewType == 0) {
                    View tilesView = layoutInflater.inflate(R.layout.item_stat_tiles, viewGroup, false);
                    int missingId = R.id.tile1;
                    if (((LinearLayout) ViewUtils.findChildViewById(tilesView, R.id.tile1)) != null) {
                        missingId = R.id.tile1_label;
                        if (((TextView) ViewUtils.findChildViewById(tilesView, R.id.tile1_label)) != null) {
                            missingId = R.id.tile1_value;
                            TextView tile1Value = (TextView) ViewUtils.findChildViewById(tilesView, R.id.tile1_value);
                            if (tile1Value != null) {
                                missingId = R.id.tile2;
                                if (((LinearLayout) ViewUtils.findChildViewById(tilesView, R.id.tile2)) != null) {
                                    missingId = R.id.tile2_label;
                                    if (((TextView) ViewUtils.findChildViewById(tilesView, R.id.tile2_label)) != null) {
                                        missingId = R.id.tile2_value;
                                        TextView tile2Value = (TextView) ViewUtils.findChildViewById(tilesView, R.id.tile2_value);
                                        if (tile2Value != null) {
                                            missingId = R.id.tile3;
                                            if (((LinearLayout) ViewUtils.findChildViewById(tilesView, R.id.tile3)) != null) {
                                                missingId = R.id.tile3_label;
                                                if (((TextView) ViewUtils.findChildViewById(tilesView, R.id.tile3_label)) != null) {
                                                    missingId = R.id.tile3_value;
                                                    TextView tile3Value = (TextView) ViewUtils.findChildViewById(tilesView, R.id.tile3_value);
                                                    if (tile3Value != null) {
                                                        missingId = R.id.tile4;
                                                        if (((LinearLayout) ViewUtils.findChildViewById(tilesView, R.id.tile4)) != null) {
                                                            missingId = R.id.tile4_label;
                                                            if (((TextView) ViewUtils.findChildViewById(tilesView, R.id.tile4_label)) != null) {
                                                                missingId = R.id.tile4_value;
                                                                TextView tile4Value = (TextView) ViewUtils.findChildViewById(tilesView, R.id.tile4_value);
                                                                if (tile4Value != null) {
                                                                    return new StatTilesHolder(new TextRowBinding((LinearLayout) tilesView, tile1Value, tile2Value, tile3Value, tile4Value));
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
                    // Example: if tile2_label is absent, missingId was set to tile2_label just
                    // before its failing check, and that resource name ends the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(tilesView.getResources().getResourceName(missingId)));
                }
                RecyclerView.ViewHolder baseHolder;
                // Type 1 is the follow-all card and type 2 the empty state. Every other type,
                // which getItemViewType only produces as 3, becomes a board row via
                // BoardItemBinding.inflateBoardItem.
                if (viewType != 1) {
                    if (viewType == 2) {
                        View emptyView = layoutInflater.inflate(R.layout.item_empty_state, viewGroup, false);
                        int missingId = R.id.empty_img;
                        ImageView emptyImage = (ImageView) ViewUtils.findChildViewById(emptyView, R.id.empty_img);
                        if (emptyImage != null) {
                            missingId = R.id.empty_text;
                            TextView emptyText = (TextView) ViewUtils.findChildViewById(emptyView, R.id.empty_text);
                            if (emptyText != null) {
                                return new EmptyStateHolder(new SmallRowBinding((LinearLayout) emptyView, emptyImage, emptyText));
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(missingId)));
                    }
                    // BoardHolder is given this adapter so its click listeners can reach the
                    // adapter's callbacks.
                    baseHolder = new BoardHolder(this, BoardItemBinding.inflateBoardItem(layoutInflater, viewGroup));
                } else {
                    View followView = layoutInflater.inflate(R.layout.item_follow_all, viewGroup, false);
                    if (followView == null) {
                        throw new NullPointerException("rootView");
                    }
                    // The follow-all card keeps only its root view. No children are looked up, so
                    // its click listener is set on the root during binding.
                    baseHolder = new HeaderViewHolder(new DiyCardBinding((LinearLayout) followView));
                }
                return baseHolder;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The ranking row needs six children, handed to PhotoPickerHolder in the order
                // avatar, medal, meta, number, title, value.
                View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rank_row, viewGroup, false);
                int missingId = R.id.rank_avatar;
                ImageView avatarView = (ImageView) ViewUtils.findChildViewById(rowView, R.id.rank_avatar);
                if (avatarView != null) {
                    missingId = R.id.rank_medal;
                    ImageView medalView = (ImageView) ViewUtils.findChildViewById(rowView, R.id.rank_medal);
                    if (medalView != null) {
                        missingId = R.id.rank_meta;
                        TextView metaView = (TextView) ViewUtils.findChildViewById(rowView, R.id.rank_meta);
                        if (metaView != null) {
                            missingId = R.id.rank_no;
                            TextView rankNoView = (TextView) ViewUtils.findChildViewById(rowView, R.id.rank_no);
                            if (rankNoView != null) {
                                missingId = R.id.rank_title;
                                TextView titleView = (TextView) ViewUtils.findChildViewById(rowView, R.id.rank_title);
                                if (titleView != null) {
                                    missingId = R.id.rank_value;
                                    TextView valueView = (TextView) ViewUtils.findChildViewById(rowView, R.id.rank_value);
                                    if (valueView != null) {
                                        return new AdapterViewHolder(this, new PhotoPickerHolder((LinearLayout) rowView, avatarView, medalView, metaView, rankNoView, titleView, valueView));
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId)));
            }
            default: {
                // Mode 2 has a single view type, so viewType is ignored and the hero layout with
                // its seven required children is built.
                Intrinsics.checkNotNullParameter(viewGroup, "p");
                View heroView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shangquan_hero, viewGroup, false);
                int missingId = R.id.heroBannerBox;
                FrameLayout bannerBox = (FrameLayout) ViewUtils.findChildViewById(heroView, R.id.heroBannerBox);
                if (bannerBox != null) {
                    missingId = R.id.heroBannerImg;
                    ImageView bannerImage = (ImageView) ViewUtils.findChildViewById(heroView, R.id.heroBannerImg);
                    if (bannerImage != null) {
                        missingId = R.id.heroNav;
                        RecyclerView navView = (RecyclerView) ViewUtils.findChildViewById(heroView, R.id.heroNav);
                        if (navView != null) {
                            missingId = R.id.heroNavBox;
                            LinearLayout navBox = (LinearLayout) ViewUtils.findChildViewById(heroView, R.id.heroNavBox);
                            if (navBox != null) {
                                missingId = R.id.heroRuzhu;
                                TextView joinView = (TextView) ViewUtils.findChildViewById(heroView, R.id.heroRuzhu);
                                if (joinView != null) {
                                    missingId = R.id.heroTicker;
                                    TextView tickerView = (TextView) ViewUtils.findChildViewById(heroView, R.id.heroTicker);
                                    if (tickerView != null) {
                                        missingId = R.id.heroTickerBox;
                                        LinearLayout tickerBox = (LinearLayout) ViewUtils.findChildViewById(heroView, R.id.heroTickerBox);
                                        if (tickerBox != null) {
                                            return new ArticleHolder(new SqPageBinding((LinearLayout) heroView, bannerBox, bannerImage, navView, navBox, joinView, tickerView, tickerBox));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(heroView.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only mode 2 holds a timed task. Recycling removes it through the handler saved at bind
        // time and clears the reference. Nothing is queued again until the header is next bound.
        switch (this.mode) {
            case 2: {
                ArticleHolder articleHolder = (ArticleHolder) holder;
                Intrinsics.checkNotNullParameter(articleHolder, "h");
                AutoScrollRunnable pending = articleHolder.dialog;
                if (pending != null) {
                    Handler handler = articleHolder.handler;
                    if (handler != null) {
                        handler.removeCallbacks(pending);
                    }
                }
                articleHolder.dialog = null;
                return;
            }
            default:
                return;
        }
    }

    /**
     * Replaces the rows, the ranking type and the order together, then rebinds every row, so type
     * and order always match the list shown. It works only while content is a list (modes 0 and
     * 1); in mode 2 the cast throws ClassCastException. The rows are copied into the adapter's own
     * list, so later changes to the caller's list are not seen until the next call.
     */
    public void setTab(String type, String order, String other, ArrayList list) {
        Intrinsics.checkNotNullParameter(type, "t");
        Intrinsics.checkNotNullParameter(order, "v");
        Intrinsics.checkNotNullParameter(other, "o");
        ArrayList items = (ArrayList) this.content;
        items.clear();
        items.addAll(list);
        this.option = type;
        this.detail = order;
        notifyDataSetChanged();
    }

    /**
     * Mode 1 constructor. Until setTab runs, rows bind as a thread ranking showing reply counts.
     */
    public ForumAdapter(DispatchFunction onNav) {
        this.mode = 1;
        this.onNav = onNav;
        this.content = new ArrayList();
        this.option = "thread";
        this.detail = "replies";
    }

    /**
     * Replaces the rows without touching option or detail, then rebinds all rows. Like setTab, it
     * needs content to be a list, so it suits modes 0 and 1 only.
     */
    public void setItems(List list) {
        ArrayList items = (ArrayList) this.content;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Mode 0 constructor. onFav is null-checked, while onNav and onFollowAll are stored as given.
     * The row list starts empty until it is filled. detail must stay a Function0, because binding
     * the follow-all row casts it.
     */
    public ForumAdapter(Function1<Board, Object> onNav, Function2<Board, Boolean, Object> onFav, Function0<Object> onFollowAll) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(onFav, "onFav");
        this.onNav = onNav;
        this.option = onFav;
        this.detail = onFollowAll;
        this.content = new ArrayList();
    }
}
