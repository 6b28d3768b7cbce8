/*
 * One-argument callback for a topic screen, with kind choosing one of nine actions on the
 * activity. Kinds 0 to 4 and 6 open or load something and return Unit. Kinds 5 and 7 return a
 * Boolean telling whether a menu key matches the current sort or range. The default kind handles
 * top menu labels.
 */
package app.ui;

import android.content.Intent;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzTopicActivity;

import app.api.AppPrefs;
import app.model.Circle;
import app.model.QzPost;
import app.model.QzTopic;

import java.util.List;

public final class QzTopicHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final QzTopicActivity activity;

    /**
     * The arity of 1 passed to Lambda matches the single argument of invoke.
     */
    public QzTopicHandler(QzTopicActivity qzTopicActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = qzTopicActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        QzTopicActivity qzTopicActivity = this.activity;
        switch (this.kind) {
            case 0:
                QzPost qzPost = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost, "it");
                // Kinds 0 and 4 behave the same: both pass the tapped post to openTopicTarget.
                QzTopicActivity.openTopicTarget(qzTopicActivity, qzPost);
                return unit;
            case 1:
                Circle circle = (Circle) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle, "it");
                int i = QzCircleActivity.ZERO;
                Navigator.openQzCircle(qzTopicActivity, circle.id, circle.name);
                return unit;
            case 2:
                QzTopic qzTopic = (QzTopic) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzTopic, "it");
                List list = QzTopicActivity.OPTIONS;
                NavHelper.openQzTopicByHid(qzTopicActivity, qzTopic.id, qzTopic.name);
                return unit;
            case 3:
                QzPost qzPost2 = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost2, "it");
                List list2 = QzTopicActivity.OPTIONS;
                qzTopicActivity.getClass();
                // Logged-out users get a toast (please log in first) and the login screen instead
                // of the loader.
                if (AppPrefs.isLoggedIn()) {
                    // TopicFeedLoader runs as a coroutine in the activity's lifecycle scope and is
                    // cancelled along with the activity.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(qzTopicActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new TopicFeedLoader(qzPost2, qzTopicActivity).invoke((kotlin.coroutines.Continuation) cont));
                } else {
                    UrlRouter.showToast(qzTopicActivity, "请先登录");
                    qzTopicActivity.startActivity(new Intent(qzTopicActivity, LoginActivity.class));
                }
                return unit;
            case 4:
                QzPost qzPost3 = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost3, "it");
                QzTopicActivity.openTopicTarget(qzTopicActivity, qzPost3);
                return unit;
            case 5:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
                // Returns a Boolean, not Unit. It is true only for "sort:" plus the current
                // sortOrder: with sortOrder "hot", "sort:hot" matches but "sort:new" and "hot"
                // don't.
                return kotlin.text.StringsKt.startsWith(str, "sort:", false) && str.equals("sort:" + qzTopicActivity.sortOrder);
            case 6:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                List list3 = QzTopicActivity.OPTIONS;
                qzTopicActivity.getClass();
                // Keys without the "sort:" prefix are ignored.
                if (kotlin.text.StringsKt.startsWith(str2, "sort:", false)) {
                    // Drops the five-character prefix, so "sort:new" becomes "new". That is stored
                    // before loadTopics(true) reloads with it.
                    String substring = str2.substring(5);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    qzTopicActivity.sortOrder = substring;
                    qzTopicActivity.loadTopics(true);
                }
                return unit;
            case 7:
                String str3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "it");
                // Also a Boolean: with range "week", only "range:week" matches.
                return kotlin.jvm.internal.Intrinsics.areEqual("range:" + qzTopicActivity.range, str3);
            default:
                String str4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
                // 刷新 (refresh) reloads through loadTopics(true), the same call a sort change
                // makes.
                if (str4.equals("刷新")) {
                    List list4 = QzTopicActivity.OPTIONS;
                    qzTopicActivity.loadTopics(true);
                    return unit;
                }
                // Any label other than "刷新" (that is "参与话题") opens the publish screen.
                List list5 = QzTopicActivity.OPTIONS;
                qzTopicActivity.openPublish();
                return unit;
        }
    }
}
