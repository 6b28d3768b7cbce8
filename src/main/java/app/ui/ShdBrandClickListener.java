/*
 * Click handler for a brand shown on a ShdDetailActivity, with two behaviours chosen by which
 * constructor built it. The (activity, brand) constructor sets mode 1, which requires a login and
 * then starts a coroutine job for the brand's bid. The (brand, activity) constructor sets mode 0,
 * which opens the brand's link with its name. Both modes do nothing when bid is 0 or less.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.model.ShdBrand;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ShdDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShdBrandClickListener implements View.OnClickListener {
    public final int mode;
    public final ShdDetailActivity activity;
    public final ShdBrand brand;

    public ShdBrandClickListener(ShdDetailActivity shdDetailActivity, ShdBrand shdBrand) {
        this.mode = 1;
        this.activity = shdDetailActivity;
        this.brand = shdBrand;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ShdBrand shdBrand = this.brand;
                ShdDetailActivity shdDetailActivity = this.activity;
                int i = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shdBrand, "$brand");
                Intrinsics.checkNotNullParameter(shdDetailActivity, "this$0");
                if (shdBrand.bid > 0) {
                    NavHelper.openRouteLink(shdDetailActivity, shdBrand.link, shdBrand.name);
                    return;
                }
                return;
            default:
                shdBrand = this.brand;
                shdDetailActivity = this.activity;
                int i2 = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shdDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(shdBrand, "$brand");
                int i3 = shdBrand.bid;
                if (i3 > 0) {
                    // A logged-out user sees a toast and is sent to LoginActivity; no job is
                    // started.
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(shdDetailActivity, "请先登录");
                        shdDetailActivity.startActivity(new Intent(shdDetailActivity, LoginActivity.class));
                        return;
                    } else {
                        // The job runs in the activity's lifecycle scope with the bid read above,
                        // so it is cancelled when the activity is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(shdDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> LoadShdDetailJobKt.loadShdDetailJob(i3, this.activity, (kotlin.coroutines.Continuation) cont));
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Argument order alone decides between mode 0 here and mode 1 above, so swapping the arguments
     * changes the behaviour.
     */
    public ShdBrandClickListener(ShdBrand shdBrand, ShdDetailActivity shdDetailActivity) {
        this.mode = 0;
        this.brand = shdBrand;
        this.activity = shdDetailActivity;
    }
}
