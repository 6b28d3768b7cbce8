/*
 * A zero-argument function object whose index picks one action on an ActivityListFragment. The
 * actions are opening the Hd form or the login screen, showing the filter dialog, asking for a
 * publisher UID, resetting all filters, or clearing the keyword. Cases that need a Context get it
 * from getSafeContext and do nothing when it is null. The reset and keyword cases change fragment
 * fields before calling reloadList, so the reload uses the new values.
 */
package app.ui;

import android.content.Context;
import android.widget.EditText;

import app.api.AppPrefs;
import app.model.UiHelper;
import cn.velbedex.ui.LoginActivity;

public final class ActivityListActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * 0 opens the form, 1 to 3 show the filter dialog, 4 asks for a publisher, 5 resets the
     * filters, and any other value clears the keyword.
     */
    public final int index;
    public final ActivityListFragment fragment;

    public ActivityListActionLambda(ActivityListFragment activityListFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = activityListFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ActivityListFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                Context safeContext = fragment.getSafeContext();
                if (safeContext != null) {
                    // Logged-in users go straight to the form. Others are sent to LoginActivity
                    // through startActivityChecked, with a please-log-in message.
                    if (AppPrefs.isLoggedIn()) {
                        AppUi.openHdForm(safeContext, 0, 0);
                    } else {
                        UiHelper.startActivityChecked(safeContext, "请先登录", safeContext, LoginActivity.class);
                    }
                }
                return unit;
            case 1:
                fragment.showFilterDialog();
                return unit;
            case 2:
                fragment.showFilterDialog();
                return unit;
            case 3:
                fragment.showFilterDialog();
                return unit;
            case 4:
                Context safeContext2 = fragment.getSafeContext();
                if (safeContext2 != null) {
                    EditText editText = new EditText(safeContext2);
                    editText.setHint("输入用户 UID 查看 TA 的活动，留空取消");
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(safeContext2);
                    dialogBuilder.setTitle("按发布人筛选");
                    dialogBuilder.setView(editText);
                    // The positive button passes the EditText to SettingInputListener in mode 1;
                    // the negative button only closes the dialog.
                    dialogBuilder.setPositiveButton("确定", new SettingInputListener(fragment, editText, 1));
                    UiHelper.showDialogWithButton(dialogBuilder, "取消", null);
                }
                return unit;
            case 5:
                // Sets the sort to "rec" and every category, branch, publisher and brand id to 0.
                // The categories are redrawn before the list reloads.
                fragment.sortKey = "rec";
                fragment.categoryId = 0;
                fragment.subCategoryId = 0;
                fragment.branchId = 0;
                fragment.publisherId = 0;
                fragment.brandId = 0;
                fragment.renderCategories();
                fragment.reloadList();
                return unit;
            default:
                // The keyword is cleared to an empty string rather than null before reloading.
                fragment.keyword = "";
                fragment.reloadList();
                return unit;
        }
    }
}
