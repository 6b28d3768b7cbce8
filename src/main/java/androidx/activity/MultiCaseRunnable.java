package androidx.activity;

import android.app.Activity;
import android.view.ViewGroup;

import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.ChatActivity;

/**
 * A group of small Runnables told apart by id: 14 ends a one-shot layout animation (ViewUtils),
 * 15 is BargainViewActivity's countdown tick,
 * 17 is ChatActivity's poll (reloads the latest page while the chat is in front, then again after
 * 5 s), 19 closes the web page (WebJsBridge.close).
 */
public final class MultiCaseRunnable implements Runnable {
    public final int id;
    public final Object target;

    public MultiCaseRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 14:
                ((ViewGroup) this.target).setLayoutAnimation(null);
                return;
            case 17: {
                ChatActivity activity = (ChatActivity) this.target;
                if (activity.isForeground()) {
                    activity.loadMessages(1);
                    activity.getHandler().postDelayed(this, 5000L);
                }
                return;
            }
            case 15: {
                // The bargain countdown: redraws the time left on the server's clock (startTime holds
                // its offset from this one), again each second until the end.
                BargainViewActivity activity = (BargainViewActivity) this.target;
                long now = BargainViewActivity.Companion.nowSeconds();
                activity.updateCountdown(Math.max(activity.getEndTime() - (now + activity.getStartTime()), 0L));
                if (activity.getEndTime() > now + activity.getStartTime()) {
                    activity.getHandler().postDelayed(this, 1000L);
                }
                return;
            }
            default:
                ((Activity) this.target).finish();
        }
    }
}
