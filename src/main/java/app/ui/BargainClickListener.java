/*
 * Handles two buttons on the bargain page; the order of the constructor arguments picks the mode.
 * (activity, item) sets mode 0, which starts the bargain when the user is logged in and otherwise
 * sends them to login. (item, activity) sets mode 1, which opens the item's goods link unless the
 * goods are marked removed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.LoginActivity;

import app.api.AppPrefs;
import app.model.Goods;
import app.model.KjView;

public final class BargainClickListener implements View.OnClickListener {
    public final int mode;
    public final BargainViewActivity activity;
    public final KjView item;

    public BargainClickListener(KjView kjView, BargainViewActivity bargainViewActivity) {
        this.mode = 1;
        this.item = kjView;
        this.activity = bargainViewActivity;
    }

    public BargainClickListener(BargainViewActivity bargainViewActivity, KjView kjView) {
        this.mode = 0;
        this.activity = bargainViewActivity;
        this.item = kjView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BargainViewActivity bargainViewActivity = this.activity;
        KjView kjView = this.item;
        switch (this.mode) {
            case 0:
                int i = BargainViewActivity.defaultId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bargainViewActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kjView, "$d");
                // Without a login the bargain is not started; a toast shows and LoginActivity
                // opens instead.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(bargainViewActivity, "请先登录");
                    bargainViewActivity.startActivity(new Intent(bargainViewActivity, (Class<?>) LoginActivity.class));
                    break;
                } else {
                    // BargainStartTask runs in the activity's lifecycle scope, so it is cancelled
                    // along with the activity.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(bargainViewActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BargainStartTask(bargainViewActivity, null));
                    break;
                }
            default:
                int i2 = BargainViewActivity.defaultId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kjView, "$d");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bargainViewActivity, "this$0");
                Goods goods = kjView.goods;
                // A removed link shows a toast and leaves the page as it is. Otherwise NavHelper
                // opens the link, with the goods name passed along.
                if (goods.link.isRemoved()) {
                    UrlRouter.showToast(bargainViewActivity, "这件商品已下架");
                    break;
                } else {
                    NavHelper.openRouteLink(bargainViewActivity, goods.link, goods.name);
                    break;
                }
        }
    }
}
