/*
 * Function1 callback for QzAuthorActivity that switches on a mode integer among ten actions,
 * casting its argument to the type each mode expects: an Integer user id, a QzPost, a Circle, a
 * QzTopic or a String. Most modes navigate through NavHelper, Navigator, UrlRouter or SqNavigation
 * and return Unit. Mode 7 instead returns a Boolean telling whether a key equals the activity's
 * sortOrder, and mode 8 stores a new sortOrder and reloads. An argument of the wrong type for the
 * mode throws ClassCastException.
 */
package app.ui;

import android.content.Intent;

import app.api.AppPrefs;
import app.model.Circle;
import app.model.QzAuthor;
import app.model.QzPost;
import app.model.QzTopic;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzAuthorActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.QzTopicActivity;
import cn.velbedex.ui.WebActivity;

import java.util.List;

public final class QzAuthorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public final QzAuthorActivity activity;

    public QzAuthorAction(QzAuthorActivity qzAuthorActivity, int i2) {
        super(1);
        this.mode = i2;
        this.activity = qzAuthorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final QzAuthorActivity qzAuthorActivity = this.activity;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // Tapping the author whose page is already shown does nothing; with userId 42, an
                // id of 42 is ignored and 43 opens a new author page.
                if (intValue != qzAuthorActivity.userId) {
                    int i3 = QzAuthorActivity.DEFAULT_FLAG;
                    NavHelper.openQzAuthor(qzAuthorActivity, intValue);
                }
                return unit;
            case 1:
                QzPost qzPost = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost, "it");
                int i4 = QzPostActivity.unsetValue;
                // Modes 1 and 5 both open the post by its aid.
                NavHelper.openQzPost(qzAuthorActivity, qzPost.aid);
                return unit;
            case 2:
                Circle circle = (Circle) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle, "it");
                int i5 = QzCircleActivity.ZERO;
                Navigator.openQzCircleNoName(qzAuthorActivity, circle.id);
                return unit;
            case 3:
                QzTopic qzTopic = (QzTopic) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzTopic, "it");
                List list = QzTopicActivity.SORT_OPTIONS;
                NavHelper.openQzTopicByHid(qzAuthorActivity, qzTopic.id, qzTopic.name);
                return unit;
            case 4:
                QzPost qzPost2 = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost2, "it");
                int i6 = QzAuthorActivity.DEFAULT_FLAG;
                qzAuthorActivity.getClass();
                // Guests get a toast and LoginActivity; logged-in users run loadAuthorJob for the
                // post in the lifecycle scope, which cancels it when the activity is destroyed.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(qzAuthorActivity, "请先登录");
                    qzAuthorActivity.startActivity(new Intent(qzAuthorActivity, (Class<?>) LoginActivity.class));
                } else {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(qzAuthorActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> LoadAuthorJobKt.loadAuthorJob(qzAuthorActivity, qzPost2, (kotlin.coroutines.Continuation) cont));
                }
                return unit;
            case 5:
                QzPost qzPost3 = (QzPost) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPost3, "it");
                int i7 = QzPostActivity.unsetValue;
                NavHelper.openQzPost(qzAuthorActivity, qzPost3.aid);
                return unit;
            case 6:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                UrlRouter.openUrl(qzAuthorActivity, str);
                return unit;
            case 7:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "key");
                // Returns a Boolean rather than Unit: true only when the key equals the current
                // sortOrder.
                return Boolean.valueOf(str2.equals(qzAuthorActivity.sortOrder));
            case 8:
                String str3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "it");
                // sortOrder is assigned before the tabs are rebuilt and posts reloaded, so any
                // read of it by those calls sees the new value.
                qzAuthorActivity.sortOrder = str3;
                qzAuthorActivity.setupSortTabs();
                qzAuthorActivity.loadPosts(true);
                return unit;
            default:
                String str4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
                // Only the exact item text "刷新" refreshes user info and posts; any other string
                // opens the author's url in a web page titled with the author name.
                if (str4.equals("刷新")) {
                    int i8 = QzAuthorActivity.DEFAULT_FLAG;
                    qzAuthorActivity.launchUserInfo();
                    qzAuthorActivity.loadPosts(true);
                } else {
                    int i9 = WebActivity.DEFAULT_FLAG;
                    QzAuthor author = qzAuthorActivity.userInfo;
                    SqNavigation.openWeb(qzAuthorActivity, author.url, author.name);
                }
                return unit;
        }
    }
}
