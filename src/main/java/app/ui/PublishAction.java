package app.ui;

import android.content.Intent;

import c.k_2;
import g4.Unit;
import s4.a_2;
import t4.h;

import cn.velbedex.ui.LgPublishActivity;
import cn.velbedex.ui.WebActivity;

import java.util.List;

/**
 * Deferred action for LgPublishActivity buttons. index picks the action. Any index other than 1 or
 * 2 behaves like 0, the image picker.
 */
public final class PublishAction extends h implements a_2 {
    public final int index;
    public final LgPublishActivity activity;

    public PublishAction(LgPublishActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        LgPublishActivity lgPublishActivity = this.activity;
        switch (this.index) {
            case 0:
                // Nine pictures is the cap. At 9 or more a toast is shown and the picker is not
                // launched.
                if (lgPublishActivity.pictures.size() >= 9) {
                    UrlRouter.showToast(lgPublishActivity, "最多上传 9 张图片");
                } else {
                    k_2 pickRequest = a2.b_2.b();
                    lgPublishActivity.pickImageLauncher.launch(pickRequest);
                }
                break;
            case 1:
                List sexOptionList = LgPublishActivity.sexOptions;
                lgPublishActivity.getClass();
                // The region loader is started asynchronously, so this returns before its data
                // arrives. PublishCallback with 2 receives the result.
                c5.w_2.k(androidx.lifecycle.n0_2.c(lgPublishActivity), null, new RegionDataLoader(lgPublishActivity, null, new PublishCallback(lgPublishActivity, 2)), 3);
                break;
            case 2:
                // primaryUrl falls back to fallbackUrl. If both are accepted by b5.t_2.Y, nothing
                // opens.
                String url = lgPublishActivity.formOptions.primaryUrl;
                if (b5.t_2.Y(url)) {
                    url = lgPublishActivity.formOptions.fallbackUrl;
                }
                if (!b5.t_2.Y(url) && !b5.t_2.Y(url)) {
                    Intent intent = new Intent(lgPublishActivity, (Class<?>) WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "零工会员");
                    lgPublishActivity.startActivity(intent);
                    break;
                }
                break;
            default:
                if (lgPublishActivity.pictures.size() >= 9) {
                    UrlRouter.showToast(lgPublishActivity, "最多上传 9 张图片");
                } else {
                    k_2 defaultPickRequest = a2.b_2.b();
                    lgPublishActivity.pickImageLauncher.launch(defaultPickRequest);
                }
                break;
        }
        // Unit is returned on every path, including the paths that do nothing.
        return unit;
    }
}
