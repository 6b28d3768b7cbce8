/*
 * Click listener for a BmxMineActivity whose tabIndex picks the action. 0 closes the activity, 1
 * shows a two-entry popup menu anchored on the clicked view, and any other value reloads the data.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.BmxMineActivity;

import java.util.List;

/** BmxMineActivity 的点击事件 */
public final class MineMenuClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final BmxMineActivity activity;

    public MineMenuClickListener(BmxMineActivity bmxMineActivity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = bmxMineActivity;
    }

    @Override
    public final void onClick(View view) {
        BmxMineActivity bmxMineActivity = this.activity;
        switch (tabIndex) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bmxMineActivity, "this$0");
                bmxMineActivity.finish();
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bmxMineActivity, "this$0");
                // A null view fails this check with a NullPointerException before the menu is
                // built.
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                List items = kotlin.collections.CollectionsKt.listOf(new String[]{"刷新", "电话本首页"});
                BmxClickHandler bmxClickHandler = new BmxClickHandler(bmxMineActivity, 4);
                // Menu choices go to a BmxClickHandler of kind 4, and CheckFunctions.TO_STRING is
                // passed alongside the two strings.
                AppUi.showPopupMenu(view, items, CheckFunctions.TO_STRING, bmxClickHandler);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bmxMineActivity, "this$0");
                bmxMineActivity.loadData();
                break;
        }
    }
}
