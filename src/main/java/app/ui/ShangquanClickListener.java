/*
 * A click listener for a ShangquanDetailActivity, where kind, fixed at construction, picks what a
 * click does. Kind 0 finishes the activity, 6 scrolls back to the top and 7 launches
 * FavoriteToggleTask2 for the loaded detail. Kinds 1 to 5, 8 and every other value call openEntry
 * with a key and a title.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import app.api.AppPrefs;
import app.model.ShangquanDetail;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ShangquanDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShangquanClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Any kind outside 0 to 8, negative numbers included, lands on the default branch and
        // opens the join entry.
        switch (kind) {
            case 0: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }

            case 1: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openEntry("order", "我的订单");
                return;
            }

            case 2: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openEntry("pay", "买单");
                return;
            }

            case 3: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openEntry("claim", "认领门店");
                return;
            }

            case 4: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openEntry("publish", "发布信息");
                return;
            }

            case 5: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openEntry("earn", "赚钱任务");
                return;
            }

            case 6: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // smoothScrollTo(0, 0) animates the scroll view back to its top-left corner
                // instead of jumping there.
                activity.b.scrollView.smoothScrollTo(0, 0);
                return;
            }

            case 7: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // detail is read once here and that same object is passed to the task, so a later
                // change to activity.detail does not affect this click.
                ShangquanDetail detail = activity.detail;
                // While detail is null the click does nothing, not even the login check.
                if (detail != null) {
                    if (!AppPrefs.isLoggedIn()) {
                        // A logged-out user is sent to LoginActivity and no task starts for this
                        // click.
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        // The task runs in the activity's lifecycleScope, which cancels it when
                        // the activity is destroyed. The empty context keeps the scope's own
                        // dispatcher, and DEFAULT schedules the task to start at once.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavoriteToggleTask2(activity, detail, null));
                    }
                }
                return;
            }

            case 8: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openEntry("vip", "门店会员");
                return;
            }

            default: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openEntry("join", "商家入驻");
                return;
            }
        }
    }

    public ShangquanClickListener(ShangquanDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    public final int kind;
    public final ShangquanDetailActivity activity;
}
