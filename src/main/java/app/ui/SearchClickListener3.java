/*
 * Click listener for the activity list fragment, dispatching on kind: 0 reloads the list, 1 opens
 * a keyword search dialog, 2 opens the filter dialog, and any other kind opens the user's own page
 * or asks for login first.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.api.AppPrefs;
import app.model.UiHelper;
import app.scan.DialogClickHandler;
import cn.velbedex.ui.HdMineActivity;
import cn.velbedex.ui.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchClickListener3 implements View.OnClickListener {
    public final int kind;
    public final ActivityListFragment fragment;

    public SearchClickListener3(ActivityListFragment activityListFragment, int i) {
        this.kind = i;
        this.fragment = activityListFragment;
    }

    @Override
    public final void onClick(View view) {
        final ActivityListFragment af = this.fragment;
        switch (this.kind) {
            case 0:
                List list = ActivityListFragment.STATUS_KEYS;
                Intrinsics.checkNotNullParameter(af, "this$0");
                af.reloadList();
                return;
            case 1:
                List list2 = ActivityListFragment.STATUS_KEYS;
                Intrinsics.checkNotNullParameter(af, "this$0");
                // When safeContext returns null, the tap does nothing and no dialog is built.
                final Context ctx = af.safeContext();
                if (ctx != null) {
                    final EditText edit = new EditText(ctx);
                    edit.setHint("搜索活动标题");
                    // The field starts with the current keyword, so the last search can be edited.
                    edit.setText(af.keyword);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(ctx);
                    androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                    alertParams.setTitle("搜索活动");
                    alertParams.setView(edit);
                    // The search button hands the fragment and this field to SettingInputListener;
                    // the other button, handled by DialogClickHandler, reads as cancel while the
                    // keyword is blank and as clear once one is set.
                    dialogBuilder.setPositiveButton("搜索", new SettingInputListener(af, edit, 0));
                    dialogBuilder.setNegativeButton(kotlin.text.StringsKt.isBlank(af.keyword) ? "取消" : "清除", new DialogClickHandler(6, af));
                    dialogBuilder.create().show();
                }
                return;
            case 2:
                List list3 = ActivityListFragment.STATUS_KEYS;
                Intrinsics.checkNotNullParameter(af, "this$0");
                af.showFilterDialog();
                return;
            default:
                List list4 = ActivityListFragment.STATUS_KEYS;
                Intrinsics.checkNotNullParameter(af, "this$0");
                Context safeContext4 = af.safeContext();
                if (safeContext4 != null) {
                    // Users who are not logged in are sent to LoginActivity with a prompt message
                    // instead of the target page.
                    if (!AppPrefs.isLoggedIn()) {
                        UiHelper.startActivityChecked(safeContext4, "请先登录", safeContext4, LoginActivity.class);
                        return;
                    } else {
                        List list5 = HdMineActivity.ENTRIES;
                        AppUi.openPage(0, 14, safeContext4, null);
                        return;
                    }
                }
                return;
        }
    }
}
