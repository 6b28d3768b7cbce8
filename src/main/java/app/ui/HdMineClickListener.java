/*
 * Click listener for HdMineActivity. Mode 0 closes the activity. Any other mode shows a two-entry
 * label menu anchored on the clicked view, and MineMenuAction with code 6 handles the choice.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.HdMineActivity;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HdMineClickListener implements View.OnClickListener {
    public final int mode;

    public final HdMineActivity activity;

    public HdMineClickListener(HdMineActivity hdMineActivity, int i2) {
        this.mode = i2;
        this.activity = hdMineActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HdMineActivity hdMineActivity = this.activity;
        switch (this.mode) {
            case 0:
                List list = HdMineActivity.DEFAULT_ITEMS;
                Intrinsics.checkNotNullParameter(hdMineActivity, "this$0");
                hdMineActivity.finish();
                break;
            default:
                List list2 = HdMineActivity.DEFAULT_ITEMS;
                Intrinsics.checkNotNullParameter(hdMineActivity, "this$0");
                // The menu needs an anchor, so a null view fails here with a NullPointerException
                // before any menu is built.
                Intrinsics.checkNotNull(view);
                AppUi.showLabelMenu(view, new ArrayList(ArraysKt.asList(new String[]{"刷新", "发布活动"})), CheckFunctions.TO_STRING, new MineMenuAction(hdMineActivity, 6));
                break;
        }
    }
}
