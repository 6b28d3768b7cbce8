package app.ui;

import android.view.View;

import app.api.AppRouter;
import app.util.ViewUtils;
import cn.velbedex.ui.BaseActivity;

public final class ActivityFragmentCallbacks extends AppRouter {
    public final BaseActivity activity;

    public ActivityFragmentCallbacks(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final void K(androidx.fragment.app.u0_2 fm, androidx.fragment.app.c0_2 f) {
        t4.g_2.e(fm, "fm");
        t4.g_2.e(f, "f");
        // The debug mark is skipped for t_2 fragments, when f.u() is true, or when f.F is null.
        if (!(f instanceof androidx.fragment.app.t_2) && !f.u() && f.F != null) {
            BaseActivity baseActivity = this.activity;
            ViewUtils.showLayoutDebugMark(baseActivity, baseActivity.getFragmentTitle(f), f);
        }
    }

    @Override
    public final void L(androidx.fragment.app.u0_2 fm, androidx.fragment.app.c0_2 f, View view) {
        t4.g_2.e(fm, "fm");
        t4.g_2.e(f, "f");
        t4.g_2.e(view, "v");
        // Any fragment implementing PriceSource refreshes the activity widget each time this runs
        // with its view.
        if (f instanceof PriceSource) {
            this.activity.refreshWidget();
        }
        // t_2 fragments get no entry animation; all others are animated in.
        if (!(f instanceof androidx.fragment.app.t_2)) {
            ViewUtils.animateViewIn(view);
        }
    }
}
