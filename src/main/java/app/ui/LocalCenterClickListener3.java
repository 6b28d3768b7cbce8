/*
 * Click handler shared by several LocalCenterActivity views, with the constructor's mode choosing
 * the action: 0 opens NoticeActivity, 1 finishes the activity, 2 shows a label menu anchored on
 * the clicked view, and any other value calls refresh.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.LocalCenter;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.NoticeActivity;

import java.util.ArrayList;

public final class LocalCenterClickListener3 implements View.OnClickListener {
    public final int mode;

    public final LocalCenterActivity activity;

    public LocalCenterClickListener3(LocalCenterActivity localCenterActivity, int i) {
        this.mode = i;
        this.activity = localCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = LocalCenterActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.startActivity(new Intent(this.activity, NoticeActivity.class));
                return;
            case 1:
                int i2 = LocalCenterActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            case 2:
                int i3 = LocalCenterActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Mode 2 anchors the menu on the clicked view, so a null view throws here before
                // any menu is built.
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                LocalCenter localCenter = this.activity.localCenter;
                // Three labels are always offered; 常用设置 is appended only when localCenter is
                // loaded and its setLink is not blank, so a null localCenter gives three entries.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.listOf(new String[]{"刷新", "发布信息", "网页端管理"}));
                if (localCenter != null && !localCenter.setLink.isBlank()) {
                    arrayList.add("常用设置");
                }
                // localCenter is read once at click time, and that same possibly-null value feeds
                // both the label check above and the LocalCenterAction handed to showLabelMenu
                // along with CheckFunctions.TO_STRING.
                LocalCenterAction localCenterAction = new LocalCenterAction(this.activity, localCenter, 1);
                AppUi.showLabelMenu(view, arrayList, CheckFunctions.TO_STRING, localCenterAction);
                return;
            default:
                int i4 = LocalCenterActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.refresh();
                return;
        }
    }
}
