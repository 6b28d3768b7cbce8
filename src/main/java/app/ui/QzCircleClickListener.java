/*
 * Handles taps on the QzCircleActivity screen, with kind selecting the action. The actions are:
 * closing, publishing with a login check, refreshing, joining the loaded circle, opening one of
 * the first two pinned posts, and toggling the second pinned row.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.ui.binding.ScrollContentHolder;
import app.model.Circle;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzPostActivity;

/**
 * {@code QzCircleActivity} 的点击监听：
 * kind 0 finish(); kind 1 发布（未登录→toast+LoginActivity，否则 openQzPublish）;
 * kind 2 refresh+loadPosts(true); kind 3 加入圈子; kind 4/5 打开置顶帖; 其余展开/收起第二行。
 */
public final class QzCircleClickListener implements View.OnClickListener {
    public final int kind;
    public final QzCircleActivity activity;

    public QzCircleClickListener(QzCircleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                final QzCircleActivity host = activity;
                host.finish();
                return;
            }
            case 1: {
                final QzCircleActivity host = activity;
                // Users who are not logged in get a toast and the login screen, and the publish
                // page is not opened.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(host, "请先登录");
                    host.startActivity(new Intent(host, LoginActivity.class));
                } else {
                    // Passes the circle id and the filter's canCreate flag, with empty strings and
                    // 0 for the remaining arguments.
                    Navigator.openQzPublish(host, host.circleId,
                            host.filter.canCreate, "", 0, "");
                }
                return;
            }
            case 2: {
                final QzCircleActivity host = activity;
                host.reload();
                host.loadPosts(true);
                return;
            }
            case 3: {
                final QzCircleActivity host = activity;
                Circle c = host.circle;
                // Until a circle has been loaded the tap is ignored.
                if (c == null) return;
                host.joinCircle(c);
                return;
            }
            case 4: {
                final QzCircleActivity host = activity;
                // getOrNull yields null when topIds is empty, so the tap does nothing instead of
                // throwing.
                Integer t = (Integer) kotlin.collections.CollectionsKt.getOrNull(host.topIds, 0);
                if (t != null) {
                    int aidVal = t;
                    // The pinned post id is handed to QzPostActivity under the extra key "aid".
                    host.startActivity(new Intent(host, QzPostActivity.class)
                            .putExtra("aid", aidVal));
                }
                return;
            }
            case 5: {
                final QzCircleActivity host = activity;
                // Index 1 needs at least two pinned ids; with only one, this tap does nothing.
                Integer t = (Integer) kotlin.collections.CollectionsKt.getOrNull(host.topIds, 1);
                if (t != null) {
                    int aidVal = t;
                    host.startActivity(new Intent(host, QzPostActivity.class)
                            .putExtra("aid", aidVal));
                }
                return;
            }
            default: {
                final QzCircleActivity host = activity;
                ScrollContentHolder binding = host.binding;
                // show is true when row 2 is hidden or gone, so each tap flips it: a hidden row
                // becomes visible, and a visible one becomes hidden.
                boolean show = binding.getQzTopRow2().getVisibility() != View.VISIBLE;
                ScrollContentHolder binding2 = host.binding;
                UrlRouter.setVisible(binding2.getQzTopRow2(), show);
                ScrollContentHolder binding3 = host.binding;
                // The scroll view's rotation follows the new state: 90 degrees when row 2 is
                // shown, 0 when hidden.
                binding3.scroll.setRotation(show ? 90f : 0f);
                return;
            }
        }
    }
}
