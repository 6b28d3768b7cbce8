/*
 * Click listener for DaojiaFragment whose index picks the action: refresh, the search dialog, the
 * filter dialog, or NavHelpersKt.openDjMine with the key "fav". That last action needs a logged-in
 * user; otherwise it starts LoginActivity with a prompt.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.api.AppPrefs;
import app.model.UiHelper;
import cn.velbedex.ui.DjMineActivity;
import cn.velbedex.ui.LoginActivity;

import java.util.List;

public final class FragmentClickHandler implements View.OnClickListener {
    public final int index;
    public final DaojiaFragment fragment;

    public FragmentClickHandler(DaojiaFragment daojiaFragment, int n) {
        this.index = n;
        this.fragment = daojiaFragment;
    }

    @Override
    public final void onClick(View view) {
        DaojiaFragment fragment = this.fragment;
        List TAB_KEYS = DaojiaFragment.tabKeys;
        switch (this.index) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refresh();
                return;
            // Indexes 1 and 2 make the same showSearchDialog call.
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showSearchDialog();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showSearchDialog();
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showFilterDialog();
                return;
            // Any index outside 0 to 3, negative ones included, takes this branch.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When the fragment has no host, no context is fetched and the click does nothing.
                Context hostContext = fragment.getContext();
                if (hostContext != null) {
                    // A logged-out user gets LoginActivity with the "请先登录" message, and openDjMine
                    // is not called.
                    if (!AppPrefs.isLoggedIn()) {
                        UiHelper.startActivityChecked(hostContext, "请先登录", hostContext, LoginActivity.class);
                        return;
                    } else {
                        int defaultValue = DjMineActivity.ZERO_VALUE;
                        NavHelpersKt.openDjMine(hostContext, "fav");
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
