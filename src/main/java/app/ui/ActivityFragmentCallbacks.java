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
    public final void K(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        // The debug mark is skipped for t_2 fragments, when f.u() is true, or when f.F is null.
        if (!(f instanceof androidx.fragment.app.DialogFragment) && !f.u() && f.F != null) {
            BaseActivity baseActivity = this.activity;
            ViewUtils.showLayoutDebugMark(baseActivity, baseActivity.getFragmentTitle(f), f);
        }
    }

    @Override
    public final void L(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        // Any fragment implementing PriceSource refreshes the activity widget each time this runs
        // with its view.
        if (f instanceof PriceSource) {
            this.activity.refreshWidget();
        }
        // t_2 fragments get no entry animation; all others are animated in.
        if (!(f instanceof androidx.fragment.app.DialogFragment)) {
            ViewUtils.animateViewIn(view);
        }
    }
}
