/*
 * Supplies the callbacks that the circle post screen gives to its views, with one class serving
 * all of them through the which code. Each branch casts its argument to what that callback
 * delivers (a Circle, QzPost, QzComment, String or Number), so wiring a code to the wrong callback
 * throws a ClassCastException. Server-side actions run as coroutines in the activity's lifecycle
 * scope. Actions that require an account show a login toast to guests and open LoginActivity
 * instead.
 */
package app.ui;

import android.content.Intent;

import app.api.AppPrefs;
import app.model.Circle;
import app.model.PostDetail;
import app.model.QzComment;
import app.model.QzPost;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzAuthorActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzPostActivity;
import app.scan.DialogClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class QzPostActions extends Lambda implements Function1 {
    public final int which;
    public final QzPostActivity activity;

    public QzPostActions(QzPostActivity qzPostActivity, int i) {
        super(1);
        this.which = i;
        this.activity = qzPostActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        QzPostActivity this$0 = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.which) {
            case 0: {
                Circle c = (Circle) obj;
                Intrinsics.checkNotNullParameter(c, "c");
                int zero = QzCircleActivity.ZERO;
                // Code 0 opens the tapped circle by its id and name.
                Navigator.openQzCircle(this$0, c.id, c.name);
                return unit;
            }
            case 1: {
                Circle it = (Circle) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                int unsetValue = QzPostActivity.unsetValue;
                // Joining needs login. A free circle, or one already joined, goes straight to the
                // membership update; only a paid circle not yet joined goes through payment.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(this$0, "请先登录");
                    this$0.startActivity(new Intent(this$0, LoginActivity.class));
                } else if (!it.isPaid() || it.joined) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> QzMembershipUpdateKt.QzMembershipUpdate(this$0, it, (kotlin.coroutines.Continuation) cont));
                } else {
                    // needsRefresh is set on the activity before the payment coroutine launches.
                    // The label joins the fixed prefix with the circle name, so a circle named Run
                    // gives 付费加入Run.
                    this$0.needsRefresh = true;
                    String name = "付费加入" + it.name;
                    Intrinsics.checkNotNullParameter(name, "name");
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RewardPayTaskKt.payReward(this$0, 0, it.id, 2, 0.0, name, (kotlin.coroutines.Continuation) cont));
                }
                return unit;
            }
            case 2: {
                QzPost post = (QzPost) obj;
                Intrinsics.checkNotNullParameter(post, "p");
                int unsetValue = QzPostActivity.unsetValue;
                // Paid reading also needs login, and it passes the post's aid and qid with the
                // literal 1 to payReward.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(this$0, "请先登录");
                    this$0.startActivity(new Intent(this$0, LoginActivity.class));
                } else {
                    this$0.needsRefresh = true;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RewardPayTaskKt.payReward(this$0, post.aid, post.qid, 1, 0.0, "付费阅读", (kotlin.coroutines.Continuation) cont));
                }
                return unit;
            }
            case 3: {
                QzComment comment = (QzComment) obj;
                Intrinsics.checkNotNullParameter(comment, "c");
                int unsetValue = QzPostActivity.unsetValue;
                // Code 3 makes the tapped comment the target of the next reply.
                this$0.setReplyTarget(comment);
                return unit;
            }
            case 4: {
                QzComment comment = (QzComment) obj;
                Intrinsics.checkNotNullParameter(comment, "it");
                int unsetValue = QzPostActivity.unsetValue;
                // Deletion runs in the lifecycle scope through a CommentDeleter that holds both
                // the comment and the activity.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new CommentDeleter(comment, this$0).delete((kotlin.coroutines.Continuation) cont));
                return unit;
            }
            case 5: {
                QzComment comment = (QzComment) obj;
                Intrinsics.checkNotNullParameter(comment, "c");
                int unsetValue = QzPostActivity.unsetValue;
                // The comment menu always offers reply and adds delete only when canDelete is set,
                // so the list has one or two entries.
                ArrayList items = new ArrayList<>();
                items.add("回复");
                if (comment.canDelete) {
                    items.add("删除");
                }
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$0);
                // The same list is passed to DialogActionListener with code 9, so the handler sees
                // exactly the entries that were shown.
                dialogBuilder.setItems((CharSequence[]) items.toArray(new String[0]), new DialogActionListener(items, this$0, comment, 9));
                dialogBuilder.show();
                return unit;
            }
            case 6: {
                String mode = (String) obj;
                Intrinsics.checkNotNullParameter(mode, "mode");
                // The sort mode is assigned before renderPost() so the render uses the new value.
                this$0.sortOrder = mode;
                this$0.renderPost();
                return unit;
            }
            case 7: {
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                // Code 7 hands the URL to UrlRouter with the activity as context.
                UrlRouter.openUrl(this$0, url);
                return unit;
            }
            case 8: {
                int id = ((Number) obj).intValue();
                // Author ids of 0 or less are ignored, and no author screen opens.
                if (id > 0) {
                    int defaultFlag = QzAuthorActivity.DEFAULT_FLAG;
                    NavHelper.openQzAuthor(this$0, id);
                }
                return unit;
            }
            case 9: {
                int userId = ((Number) obj).intValue();
                PostDetail postDetail = this$0.post;
                QzPost qzPost = postDetail != null ? postDetail.post : null;
                // Follow works only once the post has loaded and only for a positive id that is
                // not the post's author. For example, userId 7 on a post by uid 7 does nothing.
                if (qzPost != null && userId > 0 && userId != qzPost.author.uid) {
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(this$0, "请先登录");
                        this$0.startActivity(new Intent(this$0, LoginActivity.class));
                    } else {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new QzFollowTask(userId, qzPost, this$0).invoke((kotlin.coroutines.Continuation) cont));
                    }
                }
                return unit;
            }
            default: {
                String op = (String) obj;
                // The default branch receives a menu label. The refresh label reloads page 1, the
                // enter-circle label opens the post's circle when its id is positive, and any
                // other label is treated as delete.
                if (Intrinsics.areEqual(op, "刷新")) {
                    int unsetValue = QzPostActivity.unsetValue;
                    this$0.loadPage(1);
                } else if (Intrinsics.areEqual(op, "进入圈子")) {
                    PostDetail postDetail = this$0.post;
                    Circle circle = postDetail != null ? postDetail.circle : null;
                    if (circle != null && circle.id > 0) {
                        int zero = QzCircleActivity.ZERO;
                        Navigator.openQzCircle(this$0, circle.id, circle.name);
                    }
                } else {
                    int unsetValue = QzPostActivity.unsetValue;
                    // Delete asks for confirmation first: the negative button has no listener and
                    // only dismisses the dialog.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$0);
                    androidx.appcompat.app.AlertDialog.Builder params = dialogBuilder;
                    params.setTitle("删除内容");
                    params.setMessage("删除后该圈子下的这条内容将不再展示，确定删除？");
                    dialogBuilder.setNegativeButton("取消", null);
                    // Only the positive button acts, through a DialogClickHandler built with code
                    // 18 and the activity.
                    dialogBuilder.setPositiveButton("删除", new DialogClickHandler(18, this$0));
                    dialogBuilder.create().show();
                }
                return unit;
            }
        }
    }
}
