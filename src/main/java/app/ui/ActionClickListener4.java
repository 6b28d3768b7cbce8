/*
 * Routes clicks from many screens through one listener class: the int type picks a case, target is
 * cast to the activity or adapter that case belongs to, and payload is cast to the row's model
 * object or string. Each case starts another activity with extras, writes preferences, updates
 * view state on the target, or hands the payload to a callback the target holds. Types 0 to 19
 * have their own cases, and every other value runs the default, which expects a ReviewListAdapter.
 * A type paired with the wrong target or payload class fails with ClassCastException only when the
 * view is clicked.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.api.AppPrefs;
import app.model.Board;
import app.model.FeedItem;
import app.model.Goods2;
import app.model.Rank;
import app.model.RankItem;
import app.model.ShdCard;
import app.model.ShdGoods;
import app.model.SiteNode;
import app.model.SpacePage;
import app.model.SpaceReply;
import app.model.SquareUser;
import app.model.ThreadDetail;
import app.model.ThreadNav;
import app.model.WxqMineItem;
import app.ui.binding.ShdBinding;
import app.ui.binding.SqVipBinding;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import cn.velbedex.R;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ShdActivity;
import cn.velbedex.ui.ShdDetailActivity;
import cn.velbedex.ui.SignActivity;
import cn.velbedex.ui.SitesActivity;
import cn.velbedex.ui.SpaceActivity;
import cn.velbedex.ui.SqDetailActivity;
import cn.velbedex.ui.SqVipActivity;
import cn.velbedex.ui.StoreServiceActivity;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.ThreadsActivity;
import cn.velbedex.ui.ToutiaoRewardActivity;
import cn.velbedex.ui.WholesaleActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * All three fields are final and set once, so the listener keeps both target and payload for as
 * long as the view holds it.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is target, type, payload, which differs from the field order. Nothing is
     * checked here, so a mismatched pair only shows up in onClick.
     */
    public ActionClickListener4(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        // type selects which screen's click handler runs
        switch (this.type) {
            case 0:
                int shdPage = ShdActivity.START_PAGE;
                // Each checkNotNullParameter call throws if its argument is null, so a listener
                // built with a null target or payload fails at click time.
                Intrinsics.checkNotNullParameter((ShdActivity) target, "this$0");
                String word = (String) payload;
                Intrinsics.checkNotNullParameter(word, "$w");
                ShdActivity shdActivity = (ShdActivity) target;
                ShdBinding shdBinding = shdActivity.binding;
                // A null binding means the activity's views were never bound, and the Kotlin
                // helper then throws UninitializedPropertyAccessException naming the property.
                if (shdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((EditText) shdBinding.searchInput).setText(word);
                // Only a different word reloads, starting again at page 1, so tapping the keyword
                // already shown does not fetch again.
                if (!Intrinsics.areEqual(word, shdActivity.keyword)) {
                    shdActivity.keyword = word;
                    shdActivity.loadPage(1);
                    return;
                }
                return;
            case 1:
                int goodsDetailValue = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((ShdDetailActivity) target, "this$0");
                ShdGoods shdGoods = (ShdGoods) payload;
                Intrinsics.checkNotNullParameter(shdGoods, "$g");
                // The goods link is routed with the goods name passed alongside it.
                NavHelper.openRouteLink((ShdDetailActivity) target, shdGoods.link, shdGoods.goodsName);
                return;
            case 2:
                int cardDetailValue = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((ShdDetailActivity) target, "this$0");
                ShdCard shdCard = (ShdCard) payload;
                Intrinsics.checkNotNullParameter(shdCard, "$r");
                // Opens the detail screen for the card's node and passes the card title along.
                SqNavigation.openShdDetail((ShdDetailActivity) target, shdCard.nodeId, shdCard.title);
                return;
            case 3:
                int signValue = SignActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((SignActivity) target, "this$0");
                RankItem rankItem = (RankItem) payload;
                Intrinsics.checkNotNullParameter(rankItem, "$hot");
                int itemId = rankItem.itemId;
                // Ids of 0 or below are ignored without feedback. An id of 42 opens ThreadActivity
                // with tid 42, while an id of 0 does nothing.
                if (itemId > 0) {
                    SignActivity signActivity = (SignActivity) target;
                    signActivity.startActivity(new Intent(signActivity, ThreadActivity.class).putExtra("tid", itemId));
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter((PageAdapter) target, "this$0");
                FeedItem feedItem = (FeedItem) payload;
                Intrinsics.checkNotNullParameter(feedItem, "$item");
                ((PageAdapter) target).clickHandler.invoke(feedItem);
                return;
            case 5:
                Intrinsics.checkNotNullParameter((SitesActivity) target, "this$0");
                SiteNode siteNode = (SiteNode) payload;
                Intrinsics.checkNotNullParameter(siteNode, "$s");
                SitesActivity sitesActivity = (SitesActivity) target;
                int sitesValue = SitesActivity.DEFAULT_VALUE;
                int siteId = siteNode.id;
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                // Each preference write checks AppPrefs.prefs again, so if prefs was never
                // initialised the click throws before any value is stored.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                // The id and the name are written in two separate apply() edits, with the id edit
                // made first.
                sharedPreferences.edit().putInt("fz_id", siteId).apply();
                String siteName = siteNode.name;
                Intrinsics.checkNotNullParameter(siteName, "v");
                SharedPreferences namePreferences = AppPrefs.prefs;
                if (namePreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                namePreferences.edit().putString("fz_name", siteName).apply();
                // The toast text differs only by a space. Id 0 joins the name directly to the
                // prefix, and any other id puts a space between them.
                UrlRouter.showToast(sitesActivity, (siteId == 0 ? "已切换到" : "已切换到 ").concat(siteName));
                // Finishing returns to the previous screen once the choice is saved.
                sitesActivity.finish();
                return;
            case 6:
                int spaceValue = SpaceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((SpaceActivity) target, "this$0");
                SpacePage spacePage = (SpacePage) payload;
                Intrinsics.checkNotNullParameter(spacePage, "$d");
                // A logged-out user is sent to the login screen instead, and no chat is opened.
                if (!AppPrefs.isLoggedIn()) {
                    SpaceActivity spaceActivity = (SpaceActivity) target;
                    spaceActivity.startActivity(new Intent(spaceActivity, LoginActivity.class));
                    return;
                }
                String chatName = spacePage.spacename;
                // Falls back to username whenever StringsKt.isBlank accepts spacename.
                if (StringsKt.isBlank(chatName)) {
                    chatName = spacePage.username;
                }
                Intrinsics.checkNotNullParameter(chatName, "name");
                SpaceActivity profileActivity = (SpaceActivity) target;
                // The chat screen gets the profile uid as peer, the chosen display name, and an
                // empty tip.
                profileActivity.startActivity(new Intent(profileActivity, ChatActivity.class).putExtra("peer", spacePage.uid).putExtra("name", chatName).putExtra("tip", ""));
                return;
            case 7:
                int replyValue = SpaceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((SpaceActivity) target, "this$0");
                SpaceReply spaceReply = (SpaceReply) payload;
                Intrinsics.checkNotNullParameter(spaceReply, "$r");
                SpaceActivity replySpaceActivity = (SpaceActivity) target;
                // Opens the thread the reply belongs to, using the reply's tid.
                replySpaceActivity.startActivity(new Intent(replySpaceActivity, ThreadActivity.class).putExtra("tid", spaceReply.tid));
                return;
            case 8:
                Intrinsics.checkNotNullParameter((FeedAdapter) target, "this$0");
                OptionItem optionItem = (OptionItem) payload;
                Intrinsics.checkNotNullParameter(optionItem, "$l");
                ((SqHooks) ((FeedAdapter) target).source).onRow.invoke(optionItem.key);
                return;
            case 9:
                int sqDetailValue = SqDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((SqDetailActivity) target, "this$0");
                SquareUser squareUser = (SquareUser) payload;
                Intrinsics.checkNotNullParameter(squareUser, "$u");
                SqDetailActivity sqDetailActivity = (SqDetailActivity) target;
                // Opens the tapped user's space screen by uid.
                sqDetailActivity.startActivity(new Intent(sqDetailActivity, SpaceActivity.class).putExtra("uid", squareUser.uid));
                return;
            case 10:
                int sqVipType = SqVipActivity.DEFAULT_TYPE;
                SqVipActivity sqVipActivity = (SqVipActivity) target;
                Intrinsics.checkNotNullParameter(sqVipActivity, "this$0");
                Rank rank = (Rank) payload;
                Intrinsics.checkNotNullParameter(rank, "$r");
                // selectedId is stored before the rows are walked because every radio button is
                // set by comparing against it.
                sqVipActivity.selectedId = rank.rank;
                SqVipBinding vipBinding = sqVipActivity.binding;
                if (vipBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) vipBinding.flowLayout;
                int childCount = linearLayout.getChildCount();
                // Every child of flowLayout is visited. Children that are not ViewGroups, or that
                // have no rank_radio, are skipped and keep their current state.
                for (int index = 0; index < childCount; index++) {
                    SqVipBinding rowBinding = sqVipActivity.binding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    View childAt = ((LinearLayout) rowBinding.flowLayout).getChildAt(index);
                    ViewGroup viewGroup = null;
                    if (childAt instanceof ViewGroup) {
                        viewGroup = (ViewGroup) childAt;
                    }
                    if (viewGroup != null) {
                        RadioButton radioButton = (RadioButton) viewGroup.findViewById(R.id.rank_radio);
                        if (radioButton != null) {
                            TextView textView = (TextView) viewGroup.findViewById(R.id.rank_title);
                            // A row without rank_title yields the text "null", which is then
                            // matched like any title. Suffixes are stripped in a fixed order, so a
                            // title loses both only when "（会员卡专享）" comes before "（当前）".
                            CharSequence text = textView != null ? textView.getText() : null;
                            // The row title has both marker suffixes removed before
                            // it is compared with Rank.title. A row that matches no rank counts as
                            // rank 0.
                            String title = StringsKt.removeSuffix(StringsKt.removeSuffix(String.valueOf(text), "（当前）"), "（会员卡专享）");
                            // This is a linear search over vipState.ranks, and the first rank with
                            // an equal title wins, so duplicate titles resolve to the earlier
                            // rank.
                            Iterator it = sqVipActivity.vipState.ranks.iterator();
                            Object match;
                            while (true) {
                                if (!it.hasNext()) {
                                    match = null;
                                    break;
                                } else {
                                    match = it.next();
                                    if (Intrinsics.areEqual(((Rank) match).title, title)) {
                                        break;
                                    }
                                }
                            }
                            Rank matchedRank = (Rank) match;
                            // Example: with selectedId 3, a row whose stripped title matches a
                            // rank with rank 3 is checked and all others are unchecked. An
                            // unmatched row is checked only when selectedId is 0.
                            boolean checked = (matchedRank != null ? matchedRank.rank : 0) == sqVipActivity.selectedId;
                            radioButton.setChecked(checked);
                        }
                    }
                }
                SqVipBinding buttonBinding = sqVipActivity.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // Any selectedId above 0 shows the open-now label, and 0 or below shows the prompt
                // to choose a plan first.
                buttonBinding.titleText.setText(sqVipActivity.selectedId > 0 ? "立即开通" : "请先选择套餐");
                return;
            case 11:
                int storeValue = StoreServiceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((StoreServiceActivity) target, "this$0");
                String uploadField = (String) payload;
                // checkNotNull throws on a null payload before any activity state changes.
                Intrinsics.checkNotNull(uploadField);
                StoreServiceActivity storeServiceActivity = (StoreServiceActivity) target;
                // The field name is kept on the activity before the picker opens, so the image
                // that comes back can be tied to this field.
                storeServiceActivity.pendingUploadField = uploadField;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                Intent createChooser = Intent.createChooser(intent, "选择图片");
                Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
                // onActivityResult receives request code 7301 for this pick, which separates this
                // result from other requests.
                storeServiceActivity.startActivityForResult(createChooser, 7301);
                return;
            case 12:
                int threadValue = ThreadActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((ThreadActivity) target, "this$0");
                ThreadDetail threadDetail = (ThreadDetail) payload;
                Intrinsics.checkNotNullParameter(threadDetail, "$d");
                // The new mode is the opposite of the detail's own flag. If authorOnlyMode is
                // false it becomes true, and if the activity already holds true, the click changes
                // nothing.
                boolean authorOnly = !threadDetail.authorOnlyMode;
                ThreadActivity threadActivity = (ThreadActivity) target;
                // Nothing reloads when the mode would not change. loadedAll is cleared before the
                // reload so the thread is fetched again.
                if (threadActivity.authorOnly != authorOnly) {
                    threadActivity.authorOnly = authorOnly;
                    threadActivity.setLoadedAll(false);
                    threadActivity.reloadFirstPage();
                    return;
                }
                return;
            case 13:
                Intrinsics.checkNotNullParameter((ForumListAdapter) target, "this$0");
                String cover = (String) payload;
                Intrinsics.checkNotNullParameter(cover, "$cover");
                ((ThreadActivity) ((ForumListAdapter) target).primaryListener).showCover(cover);
                return;
            case 14:
                Intrinsics.checkNotNullParameter((ForumListAdapter) target, "this$0");
                ThreadNav threadNav = (ThreadNav) payload;
                Intrinsics.checkNotNullParameter(threadNav, "$nav");
                ((ThreadActivity) ((ForumListAdapter) target).primaryListener).openThread(threadNav.tid);
                return;
            case 15:
                boolean threadsFlag = ThreadsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter((ThreadsActivity) target, "this$0");
                Board board = (Board) payload;
                Intrinsics.checkNotNullParameter(board, "$c");
                ThreadsActivity threadsActivity = (ThreadsActivity) target;
                // A new ThreadsActivity is started for the board instead of reusing this one. It
                // opens on the threads tab with the board id and name.
                Intent boardIntent = new Intent(threadsActivity, ThreadsActivity.class);
                boardIntent.putExtra("tab", "threads");
                boardIntent.putExtra("fid", board.boardId);
                boardIntent.putExtra("name", board.name);
                threadsActivity.startActivity(boardIntent);
                return;
            case 16:
                boolean tabsFlag = ThreadsActivity.DEFAULT_FLAG;
                ThreadsActivity tabsActivity = (ThreadsActivity) target;
                Intrinsics.checkNotNullParameter(tabsActivity, "this$0");
                String key = (String) payload;
                Intrinsics.checkNotNullParameter(key, "$key");
                Iterator tabIterator = tabsActivity.orderTabs.iterator();
                // Only a tab whose key equals the payload is selected and bold, and every other
                // tab is deselected and set to normal. A key that matches no tab leaves all of
                // them deselected, but switchTab below still runs.
                while (tabIterator.hasNext()) {
                    Pair pair = (Pair) tabIterator.next();
                    String tabKey = (String) pair.getFirst();
                    TextView tabView = (TextView) pair.getSecond();
                    boolean selected = Intrinsics.areEqual(tabKey, key);
                    tabView.setSelected(selected);
                    // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, and a null typeface falls
                    // back to the default family in that style.
                    tabView.setTypeface(null, selected ? 1 : 0);
                }
                // The tab switch is always requested, even when the tapped tab was already
                // selected.
                tabsActivity.switchTab("threads", key);
                return;
            case 17:
                Intrinsics.checkNotNullParameter((MultiTypeAdapter) target, "this$0");
                TopicItem topicItem = (TopicItem) payload;
                Intrinsics.checkNotNullParameter(topicItem, "$t");
                ((MultiTypeAdapter) target).listener.invoke(topicItem);
                return;
            case 18:
                int[] priceColors = ToutiaoRewardActivity.PRICE_COLORS;
                Intrinsics.checkNotNullParameter((ToutiaoRewardActivity) target, "this$0");
                String rewardValue = (String) payload;
                Intrinsics.checkNotNullParameter(rewardValue, "$v");
                ((ToutiaoRewardActivity) target).submitReward(rewardValue);
                return;
            case 19:
                int wholesaleTab = WholesaleActivity.defaultTab;
                WholesaleActivity wholesaleActivity = (WholesaleActivity) target;
                Intrinsics.checkNotNullParameter(wholesaleActivity, "this$0");
                Goods2 goods = (Goods2) payload;
                Intrinsics.checkNotNullParameter(goods, "$g");
                // Opening the goods is left entirely to the activity.
                wholesaleActivity.openGoods(goods);
                return;
            default:
                // Any type not listed above, including negative values, ends here, so the target
                // must be a ReviewListAdapter.
                Intrinsics.checkNotNullParameter((ReviewListAdapter) target, "this$0");
                WxqMineItem wxqMineItem = (WxqMineItem) payload;
                Intrinsics.checkNotNullParameter(wxqMineItem, "$item");
                ((ReviewListAdapter) target).onStatusChange.invoke(wxqMineItem);
                return;
        }
    }
}
