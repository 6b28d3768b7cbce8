/*
 * Click listener for GuestListFragment that chooses among six actions by mode: refresh, open the
 * join form, search, filter, open the user's own page and open the VIP page. Search builds a
 * dialog around an EditText filled with the current keyword, and its positive button passes that
 * EditText to DialogActionListener with code 14. The own-page action needs a login; without one it
 * shows a message and starts the login screen instead.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.velbedex.ui.JyMineActivity;
import cn.velbedex.ui.JyVipActivity;
import cn.velbedex.ui.LoginActivity;

import app.api.AppPrefs;
import app.api.DialogActionListener;
import app.model.UiHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

public final class HkClickListener implements View.OnClickListener {
    public final int mode;

    public final GuestListFragment fragment;

    public HkClickListener(GuestListFragment guestListFragment, int i2) {
        this.mode = i2;
        this.fragment = guestListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuestListFragment guestListFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(guestListFragment, "this$0");
                guestListFragment.refresh();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(guestListFragment, "this$0");
                guestListFragment.openJoinForm();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(guestListFragment, "this$0");
                // A new EditText is created on every click, so the dialog always starts from the
                // current keyword and never from text left in an earlier dialog.
                EditText editText = new EditText(guestListFragment.requireContext());
                editText.setHint("搜索昵称、个性签名或城市");
                editText.setText(guestListFragment.keyword);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(guestListFragment.requireContext());
                dialogBuilder.setTitle("搜索嘉宾");
                dialogBuilder.setView(editText);
                dialogBuilder.setPositiveButton("搜索", new DialogActionListener(guestListFragment, 14, editText));
                // The negative button's label depends on whether a keyword is set (a blank keyword
                // gets the first label, a set one the second), but both labels use the same
                // SettingsDialogClickListener with mode 0.
                dialogBuilder.setNegativeButton(StringUtils.isBlank(guestListFragment.keyword) ? "取消" : "清除", new SettingsDialogClickListener(guestListFragment, 0));
                dialogBuilder.create().show();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(guestListFragment, "this$0");
                guestListFragment.showFilterDialog();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(guestListFragment, "this$0");
                // When the user is not logged in, toastAndStart gets the same context twice along
                // with LoginActivity, and the own-page screen is not opened.
                if (!AppPrefs.isLoggedIn()) {
                    Context context = guestListFragment.requireContext();
                    UiHelper.toastAndStart(context, "请先登录", context, LoginActivity.class);
                    break;
                } else {
                    int i = JyMineActivity.DEFAULT_COUNT;
                    NavHelpersKt.openJyMine(guestListFragment.requireContext());
                    break;
                }
            // Mode 5 and every other unlisted value open the VIP screen with no login check.
            default:
                Intrinsics.checkNotNullParameter(guestListFragment, "this$0");
                int i2 = JyVipActivity.DEFAULT_VALUE;
                NavHelper.openJyVip(guestListFragment.requireContext());
                break;
        }
    }
}
