package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.LoginActivity;

import app.api.AppPrefs;
import app.model.Goods;
import app.model.KjView;

/**
 * The two constructors differ only in argument order. (KjView, activity) gives mode 1, which opens
 * the goods. (activity, KjView) gives mode 0, which starts the bargain.
 */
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
                t4.g_2.e(bargainViewActivity, "this$0");
                t4.g_2.e(kjView, "$d");
                // Starting a bargain requires a login. Without one, the user is sent to
                // LoginActivity and no task runs.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(bargainViewActivity, "请先登录");
                    bargainViewActivity.startActivity(new Intent(bargainViewActivity, (Class<?>) LoginActivity.class));
                    break;
                } else {
                    c5.w_2.k(androidx.lifecycle.n0_2.c(bargainViewActivity), null, new BargainStartTask(bargainViewActivity, null), 3);
                    break;
                }
            default:
                int i2 = BargainViewActivity.defaultId;
                t4.g_2.e(kjView, "$d");
                t4.g_2.e(bargainViewActivity, "this$0");
                Goods goods = kjView.goods;
                // Removed goods show a toast instead of navigating to their link.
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
