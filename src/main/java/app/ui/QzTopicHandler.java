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

/**
 * One-argument callback for QzTopicActivity. The kind picks the branch, and each branch casts the
 * argument to its own type, so every creation site must pass the kind that matches the value it
 * supplies.
 */
public final class QzTopicHandler extends t4.h implements s4.l_2 {
    public final int kind;
    public final QzTopicActivity activity;

    public QzTopicHandler(QzTopicActivity qzTopicActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = qzTopicActivity;
    }

    @Override
    public final Object i(Object obj) {
        g4.j_2 unit = g4.j_2.a;
        QzTopicActivity qzTopicActivity = this.activity;
        // Kinds 5 and 7 return a Boolean as the result. Every other kind returns the same shared
        // value after its side effect.
        switch (this.kind) {
            case 0:
                QzPost qzPost = (QzPost) obj;
                t4.g_2.e(qzPost, "it");
                QzTopicActivity.openTopicTarget(qzTopicActivity, qzPost);
                return unit;
            case 1:
                Circle circle = (Circle) obj;
                t4.g_2.e(circle, "it");
                int i = QzCircleActivity.ZERO;
                Navigator.openQzCircle(qzTopicActivity, circle.id, circle.name);
                return unit;
            case 2:
                QzTopic qzTopic = (QzTopic) obj;
                t4.g_2.e(qzTopic, "it");
                List list = QzTopicActivity.OPTIONS;
                NavHelper.openQzTopicByHid(qzTopicActivity, qzTopic.hid, qzTopic.title);
                return unit;
            case 3:
                QzPost qzPost2 = (QzPost) obj;
                t4.g_2.e(qzPost2, "it");
                List list2 = QzTopicActivity.OPTIONS;
                qzTopicActivity.getClass();
                // Loading the topic feed needs a logged-in user. Otherwise the user gets a toast
                // and is sent to the login screen.
                if (AppPrefs.isLoggedIn()) {
                    c5.w_2.k(androidx.lifecycle.n0_2.c(qzTopicActivity), null, new TopicFeedLoader(qzPost2, qzTopicActivity, null), 3);
                } else {
                    UrlRouter.showToast(qzTopicActivity, "请先登录");
                    qzTopicActivity.startActivity(new Intent(qzTopicActivity, LoginActivity.class));
                }
                return unit;
            case 4:
                QzPost qzPost3 = (QzPost) obj;
                t4.g_2.e(qzPost3, "it");
                QzTopicActivity.openTopicTarget(qzTopicActivity, qzPost3);
                return unit;
            case 5:
                String str = (String) obj;
                t4.g_2.e(str, "key");
                // True only for the key of the current sort order, e.g. "sort:hot" when sortOrder
                // is "hot", so the menu can mark the active option.
                return b5.t_2.c0(str, "sort:", false) && str.equals("sort:" + qzTopicActivity.sortOrder);
            case 6:
                String str2 = (String) obj;
                t4.g_2.e(str2, "it");
                List list3 = QzTopicActivity.OPTIONS;
                qzTopicActivity.getClass();
                if (b5.t_2.c0(str2, "sort:", false)) {
                    // substring(5) drops the five characters of "sort:", so "sort:new" stores
                    // "new" before the forced reload.
                    String substring = str2.substring(5);
                    t4.g_2.d(substring, "substring(...)");
                    qzTopicActivity.sortOrder = substring;
                    qzTopicActivity.reload(true);
                }
                return unit;
            case 7:
                String str3 = (String) obj;
                t4.g_2.e(str3, "it");
                // Same matching for range keys: "range:" + range is compared with the given key.
                return t4.g_2.a("range:" + qzTopicActivity.range, str3);
            default:
                String str4 = (String) obj;
                t4.g_2.e(str4, "it");
                if (str4.equals("刷新")) {
                    List list4 = QzTopicActivity.OPTIONS;
                    qzTopicActivity.reload(true);
                    return unit;
                }
                // Any label other than "刷新" goes to handleMenuAction.
                List list5 = QzTopicActivity.OPTIONS;
                qzTopicActivity.handleMenuAction();
                return unit;
        }
    }
}
