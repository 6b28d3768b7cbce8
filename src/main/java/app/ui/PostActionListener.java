/*
 * Handles taps on QzPostActivity, with action choosing the branch. Sort buttons set sortOrder and
 * re-render. The overflow branch shows a menu anchored to the tapped view. One branch toggles the
 * list between the top and a saved position. The send branch checks login, text length and the
 * sending flag before launching CircleReplySubmitter. Other branches close the screen, open
 * settings or the post's circle, toggle favorite or like, or clear the reply target. Branches that
 * read binding throw UninitializedPropertyAccessException if it has not been set.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppPrefs;
import app.model.Circle;
import app.model.PostDetail;
import app.model.QzPost;
import app.model.UiHelper;
import app.ui.binding.MainPageHolder;

import kotlin.jvm.internal.Intrinsics;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.SettingsActivity;

import java.util.ArrayList;

public final class PostActionListener implements View.OnClickListener {
    public final int action;
    public final QzPostActivity activity;

    public PostActionListener(QzPostActivity qzPostActivity, int i) {
        this.action = i;
        this.activity = qzPostActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList arrayList;
        QzPost qzPost;
        switch (this.action) {
            case 0:
                QzPostActivity qzPostActivity = this.activity;
                int i = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity, "this$0");
                qzPostActivity.finish();
                return;
            case 1:
                QzPostActivity qzPostActivity2 = this.activity;
                int i2 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity2, "this$0");
                // sortOrder is assigned before renderPost so the redraw uses it; cases 2 and 3 do
                // the same with latest and hot.
                qzPostActivity2.sortOrder = "early";
                qzPostActivity2.renderPost();
                return;
            case 2:
                QzPostActivity qzPostActivity3 = this.activity;
                int i3 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity3, "this$0");
                qzPostActivity3.sortOrder = "latest";
                qzPostActivity3.renderPost();
                return;
            case 3:
                QzPostActivity qzPostActivity4 = this.activity;
                int i4 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity4, "this$0");
                qzPostActivity4.sortOrder = "hot";
                qzPostActivity4.renderPost();
                return;
            case 4:
                QzPostActivity qzPostActivity5 = this.activity;
                int i5 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity5, "this$0");
                qzPostActivity5.startActivity(new Intent(qzPostActivity5, (Class<?>) SettingsActivity.class));
                return;
            case 5:
                QzPostActivity qzPostActivity6 = this.activity;
                int i6 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity6, "this$0");
                // The menu is anchored to the tapped view, so view must not be null.
                Intrinsics.checkNotNull(view);
                String[] strArr = {"刷新", "进入圈子"};
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.listOf(strArr));
                PostDetail postDetail = qzPostActivity6.post;
                // The delete entry is added only when a post is loaded and its canDelete is true;
                // otherwise the menu holds just the two fixed entries.
                if (postDetail == null || (qzPost = postDetail.post) == null || !qzPost.canDelete) {
                    arrayList = arrayList2;
                } else {
                    arrayList2.add("删除该内容");
                    arrayList = arrayList2;
                }
                QzPostActions qzPostActions = new QzPostActions(qzPostActivity6, 10);
                AppUi.showLabelMenu(view, arrayList, CheckFunctions.CAST_STRING, qzPostActions);
                return;
            case 6:
                QzPostActivity qzPostActivity7 = this.activity;
                int i7 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity7, "this$0");
                MainPageHolder mainPageHolder = qzPostActivity7.binding;
                if (mainPageHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) mainPageHolder.list).getLayoutManager();
                LinearLayoutManager linearLayoutManager = null;
                // The cast is guarded because scrollToPositionWithOffset exists only on
                // LinearLayoutManager.
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                // With any other layout manager, or none, this tap does nothing.
                if (linearLayoutManager != null) {
                    // Alternates between the top of the list and the saved position
                    if (qzPostActivity7.pendingScroll) {
                        MainPageHolder mainPageHolder2 = qzPostActivity7.binding;
                        if (mainPageHolder2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((RecyclerView) mainPageHolder2.list).scrollToPosition(0);
                        qzPostActivity7.pendingScroll = false;
                        return;
                    }
                    // When pendingScroll is false, a threshold of 5, for example, puts item 5 at
                    // the very top (offset 0), and the next tap returns to position 0.
                    linearLayoutManager.scrollToPositionWithOffset(qzPostActivity7.threshold, 0);
                    qzPostActivity7.pendingScroll = true;
                    return;
                }
                return;
            case 7:
                QzPostActivity qzPostActivity8 = this.activity;
                int i8 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity8, "this$0");
                // A logged-out user gets a toast and the login screen, and nothing is sent.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(qzPostActivity8, "请先登录");
                    qzPostActivity8.startActivity(new Intent(qzPostActivity8, (Class<?>) LoginActivity.class));
                    return;
                }
                MainPageHolder mainPageHolder3 = qzPostActivity8.binding;
                if (mainPageHolder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // The text is read from the binding's tabs view as an EditText.
                String strTrimmedText = UiHelper.trimmedText((EditText) mainPageHolder3.tabs);
                // The length is checked on the result of UiHelper.trimmedText; anything under 2
                // characters, such as a length of 1, shows a toast and sends nothing.
                if (strTrimmedText.length() < 2) {
                    UrlRouter.showToast(qzPostActivity8, "评论内容至少 2 个字");
                    return;
                } else {
                    // A tap while sending is true returns at once. The flag is set and the screen
                    // redrawn before the job is launched.
                    if (qzPostActivity8.sending) {
                        return;
                    }
                    qzPostActivity8.sending = true;
                    qzPostActivity8.renderPost();
                    // CircleReplySubmitter runs on the activity's lifecycleScope with the checked
                    // text.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(qzPostActivity8), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new CircleReplySubmitter(qzPostActivity8, strTrimmedText).submit((kotlin.coroutines.Continuation) cont));
                    return;
                }
            case 8:
                QzPostActivity qzPostActivity9 = this.activity;
                int i9 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity9, "this$0");
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(qzPostActivity9, "请先登录");
                    qzPostActivity9.startActivity(new Intent(qzPostActivity9, (Class<?>) LoginActivity.class));
                    return;
                }
                return;
            case 9:
                QzPostActivity qzPostActivity10 = this.activity;
                int i10 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity10, "this$0");
                PostDetail postDetail2 = qzPostActivity10.post;
                if (postDetail2 == null) {
                    return;
                }
                Circle circle = postDetail2.circle;
                // No loaded post, no circle, or a circle id of 0 or less means no navigation.
                if (circle == null || circle.id <= 0) {
                    return;
                }
                int i11 = circle.id;
                String name = circle.name;
                Intrinsics.checkNotNullParameter(name, "name");
                // QzCircleActivity receives the circle id as qid and the circle name as name.
                qzPostActivity10.startActivity(new Intent(qzPostActivity10, (Class<?>) QzCircleActivity.class).putExtra("qid", i11).putExtra("name", name));
                return;
            case 10:
                QzPostActivity qzPostActivity11 = this.activity;
                int i12 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity11, "this$0");
                qzPostActivity11.toggleFavorite();
                return;
            case 11:
                QzPostActivity qzPostActivity12 = this.activity;
                int i13 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity12, "this$0");
                qzPostActivity12.toggleLike();
                return;
            default:
                QzPostActivity qzPostActivity13 = this.activity;
                int i14 = QzPostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qzPostActivity13, "this$0");
                // Passing null clears any reply target set earlier.
                qzPostActivity13.setReplyTarget(null);
                return;
        }
    }
}
