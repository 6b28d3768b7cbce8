/*
 * Click handler for a stat entry in LocalCenterActivity. The mode integer chooses between two
 * branches that behave the same way: a blank DiyLink falls back to a toast, otherwise the
 * activity's openLink handles it. The LocalStat is captured at construction, so its link, label
 * and value are read on each click.
 */
package app.ui;

import android.view.View;

import app.model.DiyLink;
import app.model.LocalStat;
import cn.velbedex.ui.LocalCenterActivity;

public final class LocalCenterClickListener implements View.OnClickListener {
    public final int mode;
    public final LocalStat entry;
    public final LocalCenterActivity activity;

    public LocalCenterClickListener(LocalStat localStat, LocalCenterActivity localCenterActivity, int i) {
        this.mode = i;
        this.entry = localStat;
        this.activity = localCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        LocalCenterActivity localCenterActivity = this.activity;
        LocalStat localStat = this.entry;
        switch (this.mode) {
            case 0:
                int i = LocalCenterActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localStat, "$c");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localCenterActivity, "this$0");
                DiyLink diyLink = localStat.link;
                // When isBlank() is true, the label and value are shown as a toast, joined by
                // one space (label A, value 5 gives "A 5"). Otherwise openLink is called with the
                // label and link.
                if (diyLink.isBlank()) {
                    UrlRouter.showToast(localCenterActivity, new StringBuilder().append(localStat.label).append(" ").append(localStat.value).toString());
                    return;
                } else {
                    localCenterActivity.openLink(localStat.label, diyLink);
                    return;
                }
            // Any mode other than 0 repeats the branch above step for step, so a change to one
            // should be mirrored in the other.
            default:
                int i2 = LocalCenterActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localStat, "$s");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localCenterActivity, "this$0");
                DiyLink diyLink2 = localStat.link;
                // Same blank-link check as mode 0; label A with value 5 again toasts "A 5".
                if (diyLink2.isBlank()) {
                    UrlRouter.showToast(localCenterActivity, new StringBuilder().append(localStat.label).append(" ").append(localStat.value).toString());
                    return;
                } else {
                    localCenterActivity.openLink(localStat.label, diyLink2);
                    return;
                }
        }
    }
}
