/*
 * A single Function1 class serves as many unrelated one-argument callbacks: the kind fixed at
 * construction picks a branch of invoke, and that branch casts receiver and the argument to the
 * types it needs. Most branches act on a screen or object and return Unit, while some are
 * predicates or formatters that return a Boolean or a String. Callers have to pair each kind with
 * a matching receiver and argument type, because a mismatch surfaces only as a ClassCastException
 * when the callback first runs.
 */
package app.util.collect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.PlaceholderImageDrawable;
import app.model.DiyLink;
import app.model.FeedItem;
import app.model.GridItem;
import app.model.Gift;
import app.model.HdAct;
import app.model.MyPageRow;
import app.model.NavItem;
import app.model.PageButton;
import app.model.PubTypeNode;
import app.model.QzComment;
import app.model.QzOwned;
import app.model.RankItem;
import app.model.UiHelper;
import app.ui.AppUi;
import app.ui.DiyFragment;
import app.ui.MineFragment;
import app.ui.PickedLocation;
import app.ui.PlazaFragment;
import app.ui.SelectionState;
import app.ui.SendGiftTask;
import app.ui.ShdCommentTask;
import app.ui.SqNavigation;
import app.ui.UrlRouter;

import cn.velbedex.ui.ActListActivity;
import cn.velbedex.ui.ArticleActivity;
import cn.velbedex.ui.BargainActivity;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.DiyActivity;
import cn.velbedex.ui.DjMineActivity;
import cn.velbedex.ui.HdBmActivity;
import cn.velbedex.ui.HdDetailActivity;
import cn.velbedex.ui.JyDetailActivity;
import cn.velbedex.ui.LocalPublishActivity;
import cn.velbedex.ui.MyPageActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.QgActivity;
import cn.velbedex.ui.QzOwnerActivity;
import cn.velbedex.ui.RankActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;
import cn.velbedex.ui.SdjActivity;
import cn.velbedex.ui.SearchActivity;
import cn.velbedex.ui.ShdDetailActivity;
import cn.velbedex.ui.SpaceActivity;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.ThreadsActivity;


import kotlin.Pair;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableJob;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

/* One-argument callback whose behaviour is selected by kind; receiver is the captured object. */
public final class DispatchFunction extends Lambda implements Function1 {
    /**
     * Its runtime type has to match what the chosen branch casts it to.
     */
    public final Object receiver;
    /**
     * Values 0 to 28 select a named case, and every other value falls into the default branch,
     * which treats receiver as a ShdDetailActivity.
     */
    public final int kind;

    public DispatchFunction(int kind, Object receiver) {
        // The 1 passed up is the arity Lambda reports for this function.
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Element rendering for a collection's text form; comparing by identity prints a
                // marker instead of recursing when the collection contains itself.
                return arg == ((AbstractList) this.receiver) ? "(this Collection)" : String.valueOf(arg);
            case 1:
                Throwable it = (Throwable) arg;
                ((CompletableJob) this.receiver).complete();
                return unit;
            case 2:
                int color = ((Number) arg).intValue();
                // The colour int becomes an oval drawable set as the ImageView background.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(color);
                ((ImageView) this.receiver).setBackground(gradientDrawable);
                return unit;
            case 3:
                Bitmap bitmap = (Bitmap) arg;
                PlaceholderImageDrawable placeholderImageDrawable = (PlaceholderImageDrawable) this.receiver;
                // A null bitmap marks the drawable as failed and keeps any earlier bitmap; in both
                // cases the size is recomputed through resize.
                if (bitmap == null) {
                    placeholderImageDrawable.failed = true;
                } else {
                    placeholderImageDrawable.bitmap = bitmap;
                }
                placeholderImageDrawable.resize(placeholderImageDrawable.computeWidth());
                return unit;
            case 4:
                String url = (String) arg;
                Intrinsics.checkNotNullParameter(url, "it");
                // The activity is the context the URL is opened from.
                UrlRouter.openUrl((ArticleActivity) this.receiver, url);
                return unit;
            case 5:
                long endTime = ((Number) arg).longValue();
                ((BargainActivity) this.receiver).getClass();
                // The activity is only touched by getClass, which throws on a null receiver; the
                // result is a fixed prefix plus the remaining-time text.
                return "距结束: ".concat(ActListActivity.formatRemaining(endTime));
            case 6:
                String key = (String) arg;
                Intrinsics.checkNotNullParameter(key, "it");
                ((BaseActivity) this.receiver).onPreferenceChanged(key);
                return unit;
            case 7:
                String slug = (String) arg;
                Intrinsics.checkNotNullParameter(slug, "it");
                DiyActivity.openPage((DiyActivity) this.receiver, slug);
                return unit;
            case 8:
                String catId = (String) arg;
                Intrinsics.checkNotNullParameter(catId, "it");
                DiyFragment.selectCategory((DiyFragment) this.receiver, catId);
                return unit;
            case 9:
                ArrayList chain = (ArrayList) arg;
                Intrinsics.checkNotNullParameter(chain, "chain");
                // Only the last pair in the chain is used, unpacked into the receiver's two
                // arguments; an empty chain does nothing.
                Pair last = (Pair) CollectionsKt.lastOrNull(chain);
                if (last != null) {
                    Object first = last.getFirst();
                    Object second = last.getSecond();
                    ((Function2) this.receiver).invoke(first, second);
                }
                return unit;
            case 10:
                String value = (String) arg;
                Intrinsics.checkNotNullParameter(value, "it");
                // Acts as a predicate, returning whether the set holds the string.
                return ((Set) this.receiver).contains(value);
            case 11:
                // The command string is passed to switchTab on the activity.
                String cmd = (String) arg;
                Intrinsics.checkNotNullParameter(cmd, "it");
                int defaultValue = DjMineActivity.ZERO_VALUE;
                ((DjMineActivity) this.receiver).switchTab(cmd);
                return unit;
            case 12:
                String tid = (String) arg;
                Intrinsics.checkNotNullParameter(tid, "it");
                // Predicate that matches the id against the activity's ticketTypeId through
                // equalsIntString.
                return UiHelper.equalsIntString(tid, ((HdBmActivity) this.receiver).ticketTypeId);
            case 13:
                HdAct act = (HdAct) arg;
                Intrinsics.checkNotNullParameter(act, "a");
                // Only the action's v value is passed to handleAction.
                HdDetailActivity.handleAction((HdDetailActivity) this.receiver, act.v);
                return unit;
            case 14:
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                SelectionState selectionState = (SelectionState) this.receiver;
                selectionState.getClass();
                // Stores the text as the selection title.
                selectionState.title = text;
                return unit;
            case 15:
                Gift g = (Gift) arg;
                Intrinsics.checkNotNullParameter(g, "g");
                int jyDefault = JyDetailActivity.defaultValue;
                JyDetailActivity activity = (JyDetailActivity) this.receiver;
                activity.getClass();
                // The send runs as a coroutine in the activity's lifecycle scope, so invoke
                // returns before it finishes and the work is cancelled when that lifecycle is
                // destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendGiftTask(activity, g, null));
                return unit;
            case 16:
                String entry = (String) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Predicate that tests membership in the receiver list.
                return ((List) this.receiver).contains(entry);
            case 17:
                PickedLocation p = (PickedLocation) arg;
                Intrinsics.checkNotNullParameter(p, "p");
                int cityId = p.cityId;
                LocalPublishActivity localPublishActivity = (LocalPublishActivity) this.receiver;
                // The city id and name go into pendingCount and provinceName. The town id and name
                // go into pendingLimit and cityName. updateRegionText runs only after all four are
                // set.
                localPublishActivity.pendingCount = cityId;
                localPublishActivity.provinceName = p.cityName;
                localPublishActivity.pendingLimit = p.townId;
                localPublishActivity.cityName = p.townName;
                localPublishActivity.updateRegionText();
                return unit;
            case 18:
                FeedItem feedItem = (FeedItem) arg;
                Intrinsics.checkNotNullParameter(feedItem, "it");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the item is clicked.
                UrlRouter.openFeedItem(((MineFragment) this.receiver).requireContext(), feedItem);
                return unit;
            case 19:
                PageButton btn = (PageButton) arg;
                Intrinsics.checkNotNullParameter(btn, "btn");
                List list = EmptyList.INSTANCE;
                // handleItemClick takes a row as well as the button, so each click builds a
                // MyPageRow with id 0, empty strings, empty lists and DiyLink.DEFAULT.
                MyPageRow row = new MyPageRow(0, "row", "", "", "", "", list, "", "", "", "", "", "", "", "", "", list, list, DiyLink.DEFAULT);
                MyPageActivity.handleItemClick((MyPageActivity) this.receiver, btn, row);
                return unit;
            case 20:
                NavItem navItem = (NavItem) arg;
                Intrinsics.checkNotNullParameter(navItem, "it");
                // requireActivity throws IllegalStateException if the fragment is detached.
                AppUi.handleMenuItemClick(((PlazaFragment) this.receiver).requireActivity(), navItem, null, 12);
                return unit;
            case 21:
                GridItem cell = (GridItem) arg;
                Intrinsics.checkNotNullParameter(cell, "cell");
                PostTypeActivity postTypeActivity = (PostTypeActivity) this.receiver;
                Object found = null;
                // Linear search for the first node in the current selection whose id equals the
                // cell id; when none matches, the click is ignored.
                Iterator iterator = postTypeActivity.getSelection().items.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((PubTypeNode) next).id == cell.id) {
                        found = next;
                        break;
                    }
                }
                PubTypeNode node = (PubTypeNode) found;
                if (node != null) {
                    PostTypeActivity.handleItemClick(postTypeActivity, node);
                }
                return unit;
            case 22:
                long qgEndTime = ((Number) arg).longValue();
                ((QgActivity) this.receiver).getClass();
                return "距结束: ".concat(ActListActivity.formatRemaining(qgEndTime));
            case 23:
                QzOwned owned = (QzOwned) arg;
                Intrinsics.checkNotNullParameter(owned, "it");
                QzOwnerActivity ownerActivity = (QzOwnerActivity) this.receiver;
                int currentQid = ownerActivity.qid;
                int newQid = owned.qid;
                // The owner is reloaded only when the qid changes, so picking the current one
                // again does nothing.
                if (newQid != currentQid) {
                    ownerActivity.qid = newQid;
                    ownerActivity.loadOwner();
                }
                return unit;
            case 24:
                QzComment comment = (QzComment) arg;
                Intrinsics.checkNotNullParameter(comment, "it");
                // Predicate that matches comments by cid alone.
                return Boolean.valueOf(comment.cid == ((QzComment) this.receiver).cid);
            case 25:
                RankItem item = (RankItem) arg;
                Intrinsics.checkNotNullParameter(item, "item");
                RankActivity rankActivity = (RankActivity) this.receiver;
                // The current tab picks the screen, and each id branch needs a positive itemId;
                // for example, tab "member" with itemId 0 falls through to the URL branch, which
                // opens nothing when the URL is blank.
                if (Intrinsics.areEqual(rankActivity.tab, "member") && item.itemId > 0) {
                    rankActivity.startActivity(new Intent(rankActivity, (Class<?>) SpaceActivity.class).putExtra("uid", item.itemId));
                } else if (Intrinsics.areEqual(rankActivity.tab, "thread") && item.itemId > 0) {
                    rankActivity.startActivity(new Intent(rankActivity, (Class<?>) ThreadActivity.class).putExtra("tid", item.itemId));
                } else if (Intrinsics.areEqual(rankActivity.tab, "forum") && item.itemId > 0) {
                    Intent intent = new Intent(rankActivity, (Class<?>) ThreadsActivity.class);
                    intent.putExtra("fid", item.itemId);
                    intent.putExtra("name", item.name);
                    rankActivity.startActivity(intent);
                } else {
                    String rankUrl = item.url;
                    if (!StringUtils.isBlank(rankUrl)) {
                        UrlRouter.openRawUrl(rankActivity, rankUrl, item.title);
                    }
                }
                return unit;
            case 26:
                int delta = ((Number) arg).intValue();
                ScGoodsDetailActivity scGoodsDetailActivity = (ScGoodsDetailActivity) this.receiver;
                // The upper bound is raised to 1 when displayStock is below 1, so it never drops
                // under the lower bound. For example, quantity 1 with delta -1 gives clampInt(0,
                // 1, max), and with displayStock 0 the call is clampInt(x, 1, 1).
                scGoodsDetailActivity.quantity = SqNavigation.clampInt(scGoodsDetailActivity.quantity + delta, 1, scGoodsDetailActivity.displayStock < 1 ? 1 : scGoodsDetailActivity.displayStock);
                // Runs after the clamped quantity is stored, so the selection display reads the
                // new value.
                scGoodsDetailActivity.updateSelection();
                return unit;
            case 27:
                long sdjEndTime = ((Number) arg).longValue();
                ((SdjActivity) this.receiver).getClass();
                return "距结束: ".concat(ActListActivity.formatRemaining(sdjEndTime));
            case 28:
                FeedItem searchItem = (FeedItem) arg;
                Intrinsics.checkNotNullParameter(searchItem, "item");
                // Board results open the thread list with their id and title, and every other kind
                // goes through openFeedItem.
                boolean isBoard = Intrinsics.areEqual(searchItem.kind, "board");
                Context searchContext = (SearchActivity) this.receiver;
                if (isBoard) {
                    Intent boardIntent = new Intent(searchContext, (Class<?>) ThreadsActivity.class);
                    boardIntent.putExtra("fid", searchItem.id);
                    boardIntent.putExtra("name", searchItem.title);
                    searchContext.startActivity(boardIntent);
                } else {
                    UrlRouter.openFeedItem(searchContext, searchItem);
                }
                return unit;
            default:
                String commentText = (String) arg;
                Intrinsics.checkNotNullParameter(commentText, "text");
                int shdDefault = ShdDetailActivity.defaultValue;
                ShdDetailActivity shdDetailActivity = (ShdDetailActivity) this.receiver;
                shdDetailActivity.getClass();
                // Blank text only shows a toast; otherwise ShdCommentTask is launched in the
                // lifecycle scope and invoke returns at once.
                if (StringUtils.isBlank(commentText)) {
                    UrlRouter.showToast(shdDetailActivity, "请输入评论内容");
                } else {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(shdDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShdCommentTask(shdDetailActivity, commentText, null));
                }
                return unit;
        }
    }

}
