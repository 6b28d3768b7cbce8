/*
 * Single-argument callback for the circle screen, where the action code decides how the argument
 * is read and what happens on the activity. Codes 0 to 5 take a post, circle or topic and open,
 * join or act on it. Code 6 answers whether a filter key is selected. Code 7 applies a filter key
 * and rebuilds the tabs and the list. Any other code takes a menu title. The filter state lives on
 * the activity as searching and filterMode, and codes 6 and 7 use the same keys: "all", "mine" and
 * "topic:" followed by an id.
 */
package app.ui;

import android.content.Intent;
import android.widget.EditText;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzCircleActivity;
import app.api.AppPrefs;
import app.api.DialogActionListener;
import app.model.Circle;
import app.model.UiHelper;
import app.model.QzPost;
import app.model.QzTopic;

public final class QzCircleHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixes both the argument type expected and the return value: code 6 returns a Boolean and
     * every other code returns Unit.
     */
    public final int action;
    public final QzCircleActivity activity;

    public QzCircleHandler(QzCircleActivity qzCircleActivity, int i) {
        super(1);
        this.action = i;
        this.activity = qzCircleActivity;
    }

    @Override
    public Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        QzCircleActivity qzCircleActivity = this.activity;
        switch (this.action) {
            case 0:
                // The cast throws if the argument is not the type this action expects.
                QzPost qzPost = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost, "it");
                NavHelper.openQzPost(qzCircleActivity, qzPost.aid);
                return unit;
            case 1:
                Circle circle = (Circle) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle, "it");
                int i = qzCircleActivity.circleId;
                int i2 = circle.id;
                // Picking the circle already shown does nothing, so no second screen opens for it.
                if (i2 != i) {
                    Navigator.openQzCircle(qzCircleActivity, i2, "");
                }
                return unit;
            case 2:
                QzTopic qzTopic = (QzTopic) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzTopic, "it");
                NavHelper.openQzTopicByHid(qzCircleActivity, qzTopic.id, qzTopic.name);
                return unit;
            case 3:
                Circle circle2 = (Circle) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle2, "it");
                qzCircleActivity.joinCircle(circle2);
                return unit;
            case 4:
                QzPost qzPost2 = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost2, "it");
                qzCircleActivity.getClass();
                // Logged-out users get a toast and the login screen. Otherwise the loader runs in
                // the activity's lifecycle scope and is cancelled with it.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(qzCircleActivity, "请先登录");
                    qzCircleActivity.startActivity(new Intent(qzCircleActivity, LoginActivity.class));
                } else {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(qzCircleActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new CirclePostLoader(qzPost2, qzCircleActivity).load((kotlin.coroutines.Continuation) cont));
                }
                return unit;
            case 5:
                QzPost qzPost3 = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost3, "it");
                NavHelper.openQzPost(qzCircleActivity, qzPost3.aid);
                return unit;
            case 6:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
                // Example: with searching false and filterMode 0, "all" is true. With filterMode
                // 5, "topic:5" is true and "all" is false. "mine" depends only on searching.
                return Boolean.valueOf(str.equals("all") ? !qzCircleActivity.searching && qzCircleActivity.filterMode == 0 : str.equals("mine") ? qzCircleActivity.searching : qzCircleActivity.filterMode > 0 && str.equals("topic:" + qzCircleActivity.filterMode));
            case 7:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "key");
                qzCircleActivity.getClass();
                // Each known key resets the other mode, so only one of all, mine or a topic is
                // active afterwards. An unknown key leaves the state alone but still rebuilds and
                // reloads.
                if (str2.equals("all")) {
                    qzCircleActivity.searching = false;
                    qzCircleActivity.filterMode = 0;
                } else if (str2.equals("mine")) {
                    qzCircleActivity.searching = true;
                    qzCircleActivity.filterMode = 0;
                } else if (kotlin.text.StringsKt.startsWith(str2, "topic:", false)) {
                    qzCircleActivity.searching = false;
                    // Choosing the current topic again clears the topic filter
                    int topicId = 0;
                    // Example: with filterMode 5, "topic:7" gives 7, "topic:5" gives 0, and a
                    // non-numeric suffix also gives 0.
                    if (!str2.equals("topic:" + qzCircleActivity.filterMode)) {
                        String substring = str2.substring(6);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        Integer parsed = kotlin.text.StringsKt.toIntOrNull(substring);
                        topicId = parsed == null ? 0 : parsed.intValue();
                    }
                    qzCircleActivity.filterMode = topicId;
                }
                // The topic segment and tabs are rebuilt from the new state before the posts
                // reload from the start.
                qzCircleActivity.buildTopicSegment();
                qzCircleActivity.buildTabs();
                qzCircleActivity.loadPosts(true);
                return unit;
            default:
                String str3 = (String) obj;
                if (str3 != null) {
                    switch (str3) {
                        case "刷新":
                            // Refresh reloads the circle itself as well as its post list.
                            qzCircleActivity.reload();
                            qzCircleActivity.loadPosts(true);
                            return unit;
                        case "提现记录":
                            Navigator.openQzOrders(qzCircleActivity, qzCircleActivity.circleId, "提现记录", "cash");
                            return unit;
                        case "搜索圈内内容": {
                            qzCircleActivity.getClass();
                            // The search field starts with the current query. The positive
                            // button's DialogActionListener, code 27, gets the field so it can
                            // read the text.
                            EditText editText = new EditText(qzCircleActivity);
                            editText.setHint("搜索圈内内容");
                            editText.setText(qzCircleActivity.searchQuery);
                            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(qzCircleActivity);
                            androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                            alertParams.setTitle("搜索");
                            alertParams.setView(editText);
                            dialogBuilder.setPositiveButton("搜索", new DialogActionListener(qzCircleActivity, 27, editText));
                            UiHelper.showWithNegative(dialogBuilder, "取消", null);
                            return unit;
                        }
                        case "收入订单":
                            Navigator.openQzOrders(qzCircleActivity, qzCircleActivity.circleId, "圈子收入", "");
                            return unit;
                        case "圈主中心":
                            NavHelper.openQzOwner(qzCircleActivity, qzCircleActivity.circleId, "圈子后台");
                            return unit;
                        case "圈友名单": {
                            int circleId = qzCircleActivity.circleId;
                            Circle circle3 = qzCircleActivity.circle;
                            // Falls back to the plain label when the circle or its name is not
                            // loaded.
                            String title = (circle3 == null || circle3.name == null) ? "圈友" : "圈友 · ".concat(circle3.name);
                            NavHelper.openQzMembers(qzCircleActivity, circleId, title);
                            return unit;
                        }
                        default:
                            break;
                    }
                }
                // A null title, or one not listed above, clears the search query and reloads posts
                // from the start.
                qzCircleActivity.searchQuery = "";
                qzCircleActivity.loadPosts(true);
                return unit;
        }
    }
}
