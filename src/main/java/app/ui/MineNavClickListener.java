/*
 * Click handler for MineFragment buttons, where the index picks the action. 0 opens login, and 1
 * opens the user's space, or login when signed out. 2 asks MineFragment to confirm logout, and any
 * other index opens settings.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.model.NavItem;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.SettingsActivity;

public final class MineNavClickListener implements View.OnClickListener {
    public final int index;
    public final MineFragment owner;

    public MineNavClickListener(MineFragment mineFragment, int i) {
        this.index = i;
        this.owner = mineFragment;
    }

    @Override public final void onClick(View view) {
        MineFragment mineFragment = this.owner;
        switch (index) {
            case 0:
                mineFragment.startActivity(new Intent(mineFragment.requireContext(), LoginActivity.class));
                return;
            case 1:
                // Login state is read when the tap happens, so the same button changes target
                // after sign-in without rebuilding the listener.
                if (AppPrefs.isLoggedIn()) {
                    // The space entry is built here as a NavItem with id 60 and key "space" and
                    // routed like a menu item. The value 12 is passed through unchanged.
                    AppUi.handleMenuItemClick(mineFragment.requireActivity(), new NavItem(60, "space", "我的空间", null, null, true), null, 12);
                } else {
                    mineFragment.startActivity(new Intent(mineFragment.requireContext(), LoginActivity.class));
                }
                return;
            case 2:
                mineFragment.confirmLogout();
                return;
            default: {
                int i = SettingsActivity.DEFAULT_VALUE;
                Context contextM = mineFragment.requireActivity();
                contextM.startActivity(new Intent(contextM, SettingsActivity.class));
                return;
            }
        }
    }
}
