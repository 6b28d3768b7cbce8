/*
 * Routes clicks from a ClassifiedListFragment's controls to one of the fragment's actions. The
 * action is chosen by the mode fixed at construction: refresh, the search dialog, the filter
 * dialog, or the member area. Both fields are final, so each instance always runs the same branch.
 * One class therefore serves several controls, with one instance per control.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.api.AppPrefs;
import app.model.UiHelper;
import cn.velbedex.ui.BmxMineActivity;
import cn.velbedex.ui.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActivityActionListener implements View.OnClickListener {
    public final int mode;
    public final ClassifiedListFragment owner;

    public ActivityActionListener(ClassifiedListFragment classifiedListFragment, int i) {
        this.mode = i;
        this.owner = classifiedListFragment;
    }

    @Override
    public final void onClick(View view) {
        ClassifiedListFragment classifiedListFragment;
        // Modes 2 and 3 both open the filter dialog. Any mode outside 0 to 3 takes the default
        // branch, which opens the member area.
        switch (this.mode) {
            case 0:
                classifiedListFragment = this.owner;
                Intrinsics.checkNotNullParameter(classifiedListFragment, "this$0");
                classifiedListFragment.refresh();
                return;
            case 1:
                classifiedListFragment = this.owner;
                Intrinsics.checkNotNullParameter(classifiedListFragment, "this$0");
                classifiedListFragment.showSearchDialog();
                return;
            case 2:
                classifiedListFragment = this.owner;
                Intrinsics.checkNotNullParameter(classifiedListFragment, "this$0");
                classifiedListFragment.showFilterDialog();
                return;
            case 3:
                classifiedListFragment = this.owner;
                Intrinsics.checkNotNullParameter(classifiedListFragment, "this$0");
                classifiedListFragment.showFilterDialog();
                return;
            default:
                classifiedListFragment = this.owner;
                Intrinsics.checkNotNullParameter(classifiedListFragment, "this$0");
                // A logged-out user is sent to LoginActivity through startActivityChecked, along
                // with a message string, instead of reaching the member area.
                if (!AppPrefs.isLoggedIn()) {
                    Context context = classifiedListFragment.requireContext();
                    UiHelper.startActivityChecked(context, "\u8bf7\u5148\u767b\u5f55", context, LoginActivity.class);
                    return;
                } else {
                    List list = BmxMineActivity.tabs;
                    // A logged-in user goes straight to the member area, opened with the "mine"
                    // key.
                    NavHelpersKt.openBmxMine(classifiedListFragment.requireContext(), "mine");
                    return;
                }
        }
    }
}
