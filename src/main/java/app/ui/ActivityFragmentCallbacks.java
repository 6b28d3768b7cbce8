/*
 * Reacts to fragment lifecycle events on behalf of one BaseActivity. When a fragment's view is
 * created, PriceSource fragments make the activity refresh its widget, and views of non-dialog
 * fragments are animated in. When a fragment resumes, a layout debug mark is shown that is titled
 * through the activity.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import app.util.ViewUtils;
import cn.velbedex.ui.BaseActivity;

public final class ActivityFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Both callbacks route their work through this activity, which is fixed at construction.
     */
    public final BaseActivity activity;

    public ActivityFragmentCallbacks(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public final void onFragmentResumed(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
        // These Kotlin null checks throw NullPointerException at once if the framework passes a
        // null manager or fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        // The debug mark is skipped for dialog fragments, hidden fragments, or when f has no view.
        if (!(f instanceof androidx.fragment.app.DialogFragment) && !f.isHidden() && f.getView() != null) {
            BaseActivity baseActivity = this.activity;
            // The mark's title comes from the activity's getFragmentTitle for this fragment, and
            // the fragment itself is passed along.
            ViewUtils.showLayoutDebugMark(baseActivity, baseActivity.getFragmentTitle(f), f);
        }
    }

    @Override
    public final void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, View view, android.os.Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        // The widget refresh happens before the animation step, and it happens for dialog
        // fragments too.
        if (f instanceof PriceSource) {
            this.activity.refreshWidget();
        }
        // Dialog fragments get no entry animation; all others are animated in.
        if (!(f instanceof androidx.fragment.app.DialogFragment)) {
            ViewUtils.animateViewIn(view);
        }
    }
}
