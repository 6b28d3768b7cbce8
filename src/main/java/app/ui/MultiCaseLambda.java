/*
 * Implements one Kotlin two-argument callback whose behaviour is fixed at construction by
 * caseIndex and which acts on the screen held in target. The cases form groups: category pickers
 * that store two ids and reload, feed-item actions dispatched on an action string, and row binding
 * for the four tabs of a follow list. Further groups are order and rider actions that mostly
 * confirm through a dialog before running a task, and image taps that open a gallery at an index.
 * Every branch casts target, p1 and p2 to the types it expects and returns Unit.INSTANCE,
 * launching any background work in the owner's lifecycle scope.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import actions.ClickAction;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import app.api.AppPrefs;
import app.api.DialogClickListener;
import app.api.ImageLoader;
import app.model.Board;
import app.model.Circle;
import app.model.FeedItem;
import app.model.PtAct;
import app.model.PtMeta;
import app.model.PtCard;
import app.model.PtPoolRow;
import app.model.PtOption;
import app.model.QzPerson;
import app.model.QzPost;
import app.model.UiHelper;
import app.ui.binding.BoardItemBinding;
import app.ui.binding.CircleItemBinding;
import app.ui.binding.PersonItemHolder;
import app.ui.binding.ItemThreadGridBinding;
import cn.velbedex.R;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.PtRiderActivity;
import cn.velbedex.ui.QzAuthorActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.QzSearchActivity;
import cn.velbedex.ui.QzTopicActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Two-argument callbacks for category pickers, feed actions, follow lists, orders and galleries, selected by caseIndex.
public final class MultiCaseLambda extends Lambda implements Function2 {
    /**
     * Values 0 to 12 have their own cases. Every other value, negatives included, falls to the
     * QzTopicActivity gallery branch.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match what caseIndex expects, or invoke throws ClassCastException.
     */
    public final Object target;

    public MultiCaseLambda(int caseIndex, Object target) {
        // Declares an arity of two to Lambda, matching Function2.
        super(2);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                // p1 and p2 must be Numbers. Both ids are stored before the bar is redrawn and the
                // list refreshed, so both calls see the new pair.
                int categoryId = ((Number) p1).intValue();
                int subCategoryId = ((Number) p2).intValue();
                DaojiaFragment page = (DaojiaFragment) this.target;
                page.categoryId = categoryId;
                page.subCategoryId = subCategoryId;
                page.updateCategoryBar();
                page.refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                FeedItem feedItem = (FeedItem) p1;
                String kind = (String) p2;
                Intrinsics.checkNotNullParameter(feedItem, "item");
                Intrinsics.checkNotNullParameter(kind, "kind");
                FeedFragment fragment = (FeedFragment) this.target;
                // -980226692 = "praise", 114715 = "tel", 950398559 = "comment"
                int hashCode = kind.hashCode();
                // Each hash test is followed by equals, so a different string that shares one of
                // these hashes falls through to opening the item, as does any unrecognised kind.
                if (hashCode != -980226692) {
                    if (hashCode != 114715) {
                        if (hashCode == 950398559 && kind.equals("comment")) {
                            // requireContext throws IllegalStateException when the fragment is not
                            // attached; the same holds for every requireContext call in these
                            // branches.
                            AppUi.showCommentDialog(fragment, fragment.requireContext(), feedItem, new ClickAction(fragment, 10, feedItem));
                            return Unit.INSTANCE;
                        }
                    } else if (kind.equals("tel")) {
                        Context context = fragment.requireContext();
                        // A cancelable progress message is shown first. The dialog is then handed
                        // to ProfileDataLoader, which runs in the fragment's lifecycle scope and
                        // is cancelled along with it.
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
                        builder.setMessage("正在获取联系方式…");
                        builder.setCancelable(true);
                        androidx.appcompat.app.AlertDialog dialog = builder.create();
                        dialog.show();
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileDataLoader(feedItem, dialog, fragment, context, null));
                        return Unit.INSTANCE;
                    }
                } else if (kind.equals("praise")) {
                    // A logged-out user is sent to the login screen and no like is sent.
                    if (!AppPrefs.isLoggedIn()) {
                        fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
                        return Unit.INSTANCE;
                    }
                    // The like request runs as a coroutine on the fragment's lifecycle scope, so
                    // destroying the fragment cancels it.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> UpdateItemTaskKt.updateItem(fragment, feedItem, completion));
                    return Unit.INSTANCE;
                }
                // Reached for any kind other than the three handled strings.
                UrlRouter.openFeedItem(fragment.requireContext(), feedItem);
                return Unit.INSTANCE;
            }
            case 2: {
                // Both arguments must be non-null: p1 is the row's data and p2 its view binding.
                // Their types depend on fragment.tabType, which is read afresh on each call.
                Intrinsics.checkNotNullParameter(p1, "o");
                Intrinsics.checkNotNullParameter(p2, "vb");
                FollowListFragment fragment = (FollowListFragment) this.target;
                // Only tab types 0 to 3 are bound; any other value leaves the row untouched and
                // still returns Unit.
                int tabType = fragment.tabType;
                if (tabType == 0) {
                    PersonItemHolder binding = (PersonItemHolder) p2;
                    QzPerson person = (QzPerson) p1;
                    ImageView uAvatar = binding.uAvatar;
                    Intrinsics.checkNotNullExpressionValue(uAvatar, "uAvatar");
                    ImageLoader.display(uAvatar, person.avatar);
                    binding.uName.setText(person.name);
                    binding.uTime.setText(person.ago);
                    // Person rows hide the follow control, and a row tap goes to
                    // MultiClickListener3 with the person.
                    binding.follow.setVisibility(8);
                    binding.root.setOnClickListener(new MultiClickListener3(fragment, 12, person));
                } else if (tabType == 1) {
                    ItemThreadGridBinding binding = (ItemThreadGridBinding) p2;
                    FeedItem feedItem = (FeedItem) p1;
                    binding.title.setText(feedItem.title);
                    binding.author.setText(feedItem.author.displayName());
                    TextView time = binding.time;
                    String postTime = feedItem.timeAgo;
                    time.setText(postTime);
                    String replyTime = feedItem.lastAgo;
                    // Falls back to the post time when lastAgo is blank, so the reply slot shows
                    // timeAgo rather than an empty string.
                    binding.replyTime.setText(!StringsKt.isBlank(replyTime) ? replyTime : postTime);
                    binding.views.setText("浏览 " + feedItem.views);
                    TextView board = binding.board;
                    String boardName = feedItem.board;
                    board.setText(boardName);
                    // 0 and 8 are View.VISIBLE and View.GONE, so a blank board name hides the
                    // label instead of leaving an empty gap.
                    board.setVisibility(StringsKt.isBlank(boardName) ? 8 : 0);
                    String image = feedItem.cover;
                    // Prefers the cover, then the first entry of pics, then an empty string. For
                    // example, a blank cover with pics ["a.jpg", "b.jpg"] shows a.jpg, and an
                    // empty pics list makes firstOrNull return null, which ends up hiding the
                    // image.
                    if (StringsKt.isBlank(image)) {
                        image = (String) kotlin.collections.CollectionsKt.firstOrNull(feedItem.pics);
                        if (image == null) {
                            image = "";
                        }
                    }
                    ImageView singleImage = binding.singleImage;
                    if (!StringsKt.isBlank(image)) {
                        singleImage.setVisibility(0);
                        ImageLoader.showImageDefault(singleImage, image, 0, 28);
                    } else {
                        singleImage.setVisibility(8);
                    }
                    // The click listener receives the item's id rather than the item itself.
                    binding.root.setOnClickListener(new PositionClickListener2(fragment, feedItem.id, 3));
                } else if (tabType == 2) {
                    BoardItemBinding binding = (BoardItemBinding) p2;
                    Board board = (Board) p1;
                    String icon = board.icon;
                    boolean hasIcon = !StringsKt.isBlank(icon);
                    String name = board.name;
                    TextView badgeText = binding.badgeText;
                    ImageView iconView = binding.icon;
                    // A board without an icon shows the first character of its name as a text
                    // badge instead, e.g. "Rust" gives "R".
                    if (hasIcon) {
                        iconView.setVisibility(0);
                        badgeText.setVisibility(8);
                        ImageLoader.showImageDefault(iconView, icon, 0, 28);
                    } else {
                        iconView.setVisibility(8);
                        badgeText.setVisibility(0);
                        badgeText.setText(StringsKt.take(name, 1));
                    }
                    binding.boardName.setText(name);
                    String description = board.description;
                    // A blank description is replaced by a line built from the thread and post
                    // counts.
                    String descText = StringsKt.isBlank(description)
                            ? androidx.emoji2.text.w_2.l(new StringBuilder().append(board.threads).append(" 帖 · "), board.posts, " 回")
                            : description;
                    binding.description.setText(descText);
                    // The two listeners share the fragment and board but differ in their last
                    // argument: 0 for the row and 1 for the follow icon.
                    binding.root.setOnClickListener(new ActionClickListener10(fragment, board, 0));
                    // The icon's tint and its content description both follow board.followed, so
                    // the state is exposed to accessibility services as well as by colour.
                    int color = ContextCompat.getColor(fragment.requireContext(), board.followed ? R.color.g_orange : R.color.g_hint);
                    ImageView followIcon = binding.followIcon;
                    followIcon.setColorFilter(color);
                    followIcon.setContentDescription(board.followed ? "已关注" : "关注");
                    followIcon.requestLayout();
                    followIcon.setOnClickListener(new ActionClickListener10(fragment, board, 1));
                } else if (tabType == 3) {
                    CircleItemBinding binding = (CircleItemBinding) p2;
                    Circle circle = (Circle) p1;
                    ImageView cLogo = binding.cLogo;
                    Intrinsics.checkNotNullExpressionValue(cLogo, "cLogo");
                    // The logo view is rounded before the image load starts.
                    ImageLoader.roundCorners(cLogo);
                    ImageLoader.showImageDefault(cLogo, circle.logo, 0, 28);
                    binding.cName.setText(circle.name);
                    binding.cTime.setText(circle.summaryText());
                    TextView cInfo = binding.cInfo;
                    String intro = circle.intro;
                    cInfo.setText(intro);
                    // A blank intro hides the info line.
                    cInfo.setVisibility(StringsKt.isBlank(intro) ? 8 : 0);
                    // The button text reflects circle.joined, and a row tap goes to
                    // MultiClickListener3 with the circle.
                    binding.follow.setText(circle.joined ? "已加入" : "加入");
                    binding.root.setOnClickListener(new MultiClickListener3(fragment, 11, circle));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Same pattern as case 0, but for ActivityListFragment: store both ids, redraw the
                // categories, then reload.
                int categoryId = ((Number) p1).intValue();
                int subCategoryId = ((Number) p2).intValue();
                ActivityListFragment page = (ActivityListFragment) this.target;
                page.categoryId = categoryId;
                page.subCategoryId = subCategoryId;
                page.renderCategories();
                page.reloadList();
                return Unit.INSTANCE;
            }
            case 4: {
                FeedItem feedItem = (FeedItem) p1;
                String kind = (String) p2;
                Intrinsics.checkNotNullParameter(feedItem, "item");
                Intrinsics.checkNotNullParameter(kind, "kind");
                LocalCenterActivity activity = (LocalCenterActivity) this.target;
                // Same dispatch as in case 1, with the activity as the owner.
                int hashCode = kind.hashCode();
                if (hashCode != -980226692) {
                    if (hashCode != 114715) {
                        if (hashCode == 950398559 && kind.equals("comment")) {
                            // The activity serves as both owner and Context, so requireContext is
                            // not needed; its ClickAction index differs from the fragment cases.
                            AppUi.showCommentDialog(activity, activity, feedItem, new ClickAction(activity, 23, feedItem));
                            return Unit.INSTANCE;
                        }
                    } else if (kind.equals("tel")) {
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                        builder.setMessage("正在获取联系方式…");
                        builder.setCancelable(true);
                        androidx.appcompat.app.AlertDialog dialog = builder.create();
                        dialog.show();
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new ProfileDataLoader(feedItem, dialog, activity, activity, null));
                        return Unit.INSTANCE;
                    }
                } else if (kind.equals("praise")) {
                    // Liking requires a login, as in the feed fragments.
                    if (!AppPrefs.isLoggedIn()) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return Unit.INSTANCE;
                    }
                    // Likes here run LocalItemUpdateJob in the activity's lifecycle scope instead
                    // of the fragment helper used in case 1.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new LocalItemUpdateJob(feedItem, activity).run(completion));
                    return Unit.INSTANCE;
                }
                UrlRouter.openFeedItem(activity, feedItem);
                return Unit.INSTANCE;
            }
            case 5: {
                FeedItem feedItem = (FeedItem) p1;
                String kind = (String) p2;
                Intrinsics.checkNotNullParameter(feedItem, "item");
                Intrinsics.checkNotNullParameter(kind, "kind");
                LocalFragment fragment = (LocalFragment) this.target;
                // Repeats case 1's dispatch for LocalFragment, differing only in the ClickAction
                // index and in using localPraise for likes.
                int hashCode = kind.hashCode();
                if (hashCode != -980226692) {
                    if (hashCode != 114715) {
                        if (hashCode == 950398559 && kind.equals("comment")) {
                            AppUi.showCommentDialog(fragment, fragment.requireContext(), feedItem, new ClickAction(fragment, 24, feedItem));
                            return Unit.INSTANCE;
                        }
                    } else if (kind.equals("tel")) {
                        Context context = fragment.requireContext();
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
                        builder.setMessage("正在获取联系方式…");
                        builder.setCancelable(true);
                        androidx.appcompat.app.AlertDialog dialog = builder.create();
                        dialog.show();
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileDataLoader(feedItem, dialog, fragment, context, null));
                        return Unit.INSTANCE;
                    }
                } else if (kind.equals("praise")) {
                    if (!AppPrefs.isLoggedIn()) {
                        fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
                        return Unit.INSTANCE;
                    }
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> LocalPraiseTaskKt.localPraise(fragment, feedItem, completion));
                    return Unit.INSTANCE;
                }
                UrlRouter.openFeedItem(fragment.requireContext(), feedItem);
                return Unit.INSTANCE;
            }
            case 6: {
                PtCard order = (PtCard) p1;
                PtAct act = (PtAct) p2;
                Intrinsics.checkNotNullParameter(order, "c");
                Intrinsics.checkNotNullParameter(act, "a");
                PtMineActivity activity = (PtMineActivity) this.target;
                // meta comes from the activity's listData on each call and must be non-null. Its
                // actionUrl and the shared onDone callback go to every order action below.
                PtMeta meta = activity.listData;
                androidx.lifecycle.MultiCaseFunction onDone = new androidx.lifecycle.MultiCaseFunction(13, activity);
                Intrinsics.checkNotNullParameter(meta, "meta");
                // A string switch throws NullPointerException on a null act code. Unmatched codes
                // break out to the generic OrderActionTask.
                switch (act.act) {
                    case "refund":
                        AppUi.runOrderAction(activity, new OrderRefundTask(order, null, 1), meta.actionUrl(), onDone);
                        return Unit.INSTANCE;
                    case "del": {
                        // Only deletion asks first: the ConfirmAction holding order, meta and
                        // onDone runs from the positive button alone. The negative button, with
                        // its null listener, just closes the dialog.
                        String msg = androidx.emoji2.text.w_2.m(new StringBuilder("删除后订单不再显示，确定删除「"),
                                order.getTitle(), "」？");
                        ConfirmAction confirm = new ConfirmAction(2, activity, meta, onDone, order);
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                        builder.setTitle("删除订单");
                        builder.setMessage(msg);
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("删除", new DialogClickListener(confirm, 14));
                        builder.create().show();
                        return Unit.INSTANCE;
                    }
                    case "pay":
                        // pay and urge share PayOrUrgeTask and differ only in its last argument: 0
                        // for pay, 1 for urge.
                        AppUi.runOrderAction(activity, new PayOrUrgeTask(order, activity, null, 0), meta.actionUrl(), onDone);
                        return Unit.INSTANCE;
                    case "urge":
                        AppUi.runOrderAction(activity, new PayOrUrgeTask(order, activity, null, 1), meta.actionUrl(), onDone);
                        return Unit.INSTANCE;
                    default:
                        break;
                }
                // Any other code is passed along with its PtAct to OrderActionTask, using the same
                // url and onDone.
                AppUi.runOrderAction(activity, new OrderActionTask(order, act, null, 2), meta.actionUrl(), onDone);
                return Unit.INSTANCE;
            }
            case 7: {
                PtPoolRow row = (PtPoolRow) p1;
                PtAct act = (PtAct) p2;
                Intrinsics.checkNotNullParameter(row, "r");
                Intrinsics.checkNotNullParameter(act, "a");
                PtRiderActivity activity = (PtRiderActivity) this.target;
                // The dialog message prefers the action's tips and falls back to its label when
                // tips is blank. If both are blank, the message is blank too.
                String msg = act.tips;
                String label = act.label;
                if (StringsKt.isBlank(msg)) {
                    msg = label;
                }
                String code = act.act;
                switch (code) {
                    case "zhuandan": {
                        List riders = activity.riderState.candidates;
                        // With no candidate riders, a toast is shown and no dialog opens.
                        if (riders.isEmpty()) {
                            UrlRouter.showToast(activity, "当前没有其他在岗骑手可以接单");
                            return Unit.INSTANCE;
                        }
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                        builder.setTitle("转给哪位骑手");
                        // Names are built in the same order as riders, so the index the item
                        // dialog reports points at the matching rider in the list that
                        // DialogActionListener receives.
                        ArrayList names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(riders, 10));
                        Iterator iterator = riders.iterator();
                        while (iterator.hasNext()) {
                            names.add(((PtOption) iterator.next()).label);
                        }
                        builder.setItems((CharSequence[]) names.toArray(new String[0]), new DialogActionListener(riders, activity, row, 8));
                        // Shows the picker with a cancel button that has no listener.
                        UiHelper.showDialogWithButton(builder, "取消", null);
                        return Unit.INSTANCE;
                    }
                    case "grab": {
                        // grab, quhuo and shouhuo each confirm through a dialog that shows msg.
                        // Only the positive button runs PtRiderActionLambda, with mode 0, 1 or 2
                        // respectively.
                        PtRiderActionLambda confirm = new PtRiderActionLambda(activity, row, 0);
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                        builder.setTitle("确认接单");
                        builder.setMessage(msg);
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("接单", new DialogClickListener(confirm, 14));
                        builder.create().show();
                        return Unit.INSTANCE;
                    }
                    case "quhuo": {
                        PtRiderActionLambda confirm = new PtRiderActionLambda(activity, row, 1);
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                        builder.setTitle("确认取货");
                        builder.setMessage(msg);
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("已取货", new DialogClickListener(confirm, 14));
                        builder.create().show();
                        return Unit.INSTANCE;
                    }
                    case "shouhuo": {
                        PtRiderActionLambda confirm = new PtRiderActionLambda(activity, row, 2);
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                        builder.setTitle("确认送达");
                        builder.setMessage(msg);
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("已送达", new DialogClickListener(confirm, 14));
                        builder.create().show();
                        return Unit.INSTANCE;
                    }
                    default:
                        break;
                }
                // Codes without a case run at once with no confirmation, passing the raw code, 0
                // and the label.
                activity.doAction(row, code, 0, label);
                return Unit.INSTANCE;
            }
            case 8: {
                // Cases 8 to 12 and the default all open the post's images at the tapped index,
                // differing only in which screen supplies the Context. p2 must be a Number.
                QzPost post = (QzPost) p1;
                int index = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(post, "p");
                NavHelpersKt.openGallery((QzAuthorActivity) this.target, post.images, index);
                return Unit.INSTANCE;
            }
            case 9: {
                QzPost post = (QzPost) p1;
                int index = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(post, "p");
                NavHelpersKt.openGallery((QzCircleActivity) this.target, post.images, index);
                return Unit.INSTANCE;
            }
            case 10: {
                QzPost post = (QzPost) p1;
                int index = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(post, "p");
                // A fragment is not a Context, so this case gets one from requireContext, which
                // needs the fragment to be attached.
                NavHelpersKt.openGallery(((QzFragment) this.target).requireContext(), post.images, index);
                return Unit.INSTANCE;
            }
            case 11: {
                QzPost post = (QzPost) p1;
                int index = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(post, "p");
                NavHelpersKt.openGallery((QzPostActivity) this.target, post.images, index);
                return Unit.INSTANCE;
            }
            case 12: {
                QzPost post = (QzPost) p1;
                int index = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(post, "p");
                NavHelpersKt.openGallery((QzSearchActivity) this.target, post.images, index);
                return Unit.INSTANCE;
            }
            default: {
                // Also reached by any caseIndex not listed above, so an unexpected value tries to
                // cast target to QzTopicActivity.
                QzPost post = (QzPost) p1;
                int index = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(post, "p");
                NavHelpersKt.openGallery((QzTopicActivity) this.target, post.images, index);
                return Unit.INSTANCE;
            }
        }
    }
}
