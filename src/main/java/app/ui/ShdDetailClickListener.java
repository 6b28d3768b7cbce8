/*
 * Maps an action code to one of the detail screen's buttons. The actions are: load the next
 * comment page, repeat the left button, close, scroll to the goods or comment box, open the main
 * home tab, share, or start a login-gated task. Any other code opens an empty reply dialog. Each
 * action reads the activity's binding, page and detail at click time.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.api.AppPrefs;
import app.model.ShdDetail;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ShdDetailActivity;

/** ShdDetail 页的点击监听；`action` 区分点击行为。 */
public final class ShdDetailClickListener implements View.OnClickListener {
    public final int action;
    public final ShdDetailActivity activity;

    public ShdDetailClickListener(ShdDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        ShdDetailActivity a = activity;
        switch (action) {
            case 0: {
                // The page is read fresh on each click and incremented, so after page 1 this
                // requests page 2.
                a.loadComments(a.getCommentPage() + 1);
                break;
            }
            case 1: {
                // Fires the left view's own listener, so this action does exactly what that button
                // does.
                a.binding.left.performClick();
                break;
            }
            case 2: {
                a.finish();
                break;
            }
            case 3: {
                final View target = a.binding.goodsBox;
                final NestedScrollView sv = (NestedScrollView) a.binding.scroll;
                // Smoothly scrolls to goodsBox's getTop() offset.
                sv.smoothScrollTo(0, target.getTop());
                break;
            }
            case 4: {
                // Navigator.openMain is given index 0 and the tab key home.
                Navigator.openMain(a, 0, "home");
                break;
            }
            case 5: {
                ShdDetail d = a.detail;
                // Sharing and action 6 both do nothing while detail is still null.
                if (d == null) {
                    break;
                }
                // Title, brand name with views text, and web URL go on three lines. The trim
                // removes outer whitespace, so an empty URL leaves no trailing newline.
                String text = d.title + "\n" + d.brand.name + " " + d.viewsText + "\n" + d.webUrl;
                try {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, d.title);
                    send.putExtra(Intent.EXTRA_TEXT, kotlin.text.StringsKt.trim(text).toString());
                    a.startActivity(Intent.createChooser(send, "分享"));
                } catch (Exception e) {
                    UrlRouter.showToast(a, "没有可用的分享方式");
                }
                break;
            }
            case 6: {
                ShdDetail d = a.detail;
                if (d == null) {
                    break;
                }
                // When not logged in, it shows a toast and opens LoginActivity, and the task is
                // not started.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(a, "请先登录");
                    a.startActivity(new Intent(a, LoginActivity.class));
                } else {
                    // The task runs in the activity's lifecycleScope, so it is cancelled when the
                    // activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShdDetailLoadTask(d, a, null));
                    break;
                }
                break;
            }
            case 7: {
                final View target = a.binding.cmtBox;
                final NestedScrollView sv = (NestedScrollView) a.binding.scroll;
                sv.smoothScrollTo(0, target.getTop());
                break;
            }
            default: {
                // Opens the reply dialog with an empty name and id 0.
                a.showReplyDialog("", 0);
            }
        }
    }
}
