/*
 * Action for one entry id in a LocalCenterActivity, with kind picking what runs. Kind 0 opens the
 * publish screen for that id, 1 starts LocalActivity with the id as the "id" extra, 2 and 3 ask
 * the activity to perform "refresh" or "solve" on it, and any other kind asks for confirmation
 * before deleting. Every branch returns Unit.
 */
package app.ui;

import android.content.Intent;

import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.LocalPublishActivity;

public final class LocalCenterAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final LocalCenterActivity activity;
    public final int id;

    /**
     * The argument order is activity, id, kind, so the last int chooses the branch and the middle
     * int is the entry id.
     */
    public LocalCenterAction2(LocalCenterActivity localCenterActivity, int i, int i2) {
        super(0);
        this.kind = i2;

        this.activity = localCenterActivity;
        this.id = i;
    }

    @Override
    public final Object invoke() {
        Object obj = kotlin.Unit.INSTANCE;
        int i = this.id;
        LocalCenterActivity localCenterActivity = this.activity;
        switch (this.kind) {
            case 0:
                kotlin.text.Regex phonePattern = LocalPublishActivity.PHONE_PATTERN;
                Navigator.openLocalPublish(localCenterActivity, 0, 0, 0, i);
                return obj;
            case 1:
                int i2 = LocalCenterActivity.REQUEST_CODE;
                localCenterActivity.getClass();
                localCenterActivity.startActivity(new Intent(localCenterActivity, LocalActivity.class).putExtra("id", i));
                return obj;
            case 2:
                int i3 = LocalCenterActivity.REQUEST_CODE;
                localCenterActivity.performAction(i, 0, "refresh");
                return obj;
            case 3:
                int i4 = LocalCenterActivity.REQUEST_CODE;
                localCenterActivity.performAction(i, 0, "solve");
                return obj;
            default:
                int i5 = LocalCenterActivity.REQUEST_CODE;
                localCenterActivity.getClass();
                // Nothing is deleted here. The cancel button has no listener, and only the confirm
                // button hands the id to ActivityConfirmListener with code 2.
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(localCenterActivity);
                dialogBuilder.setTitle("删除信息");
                dialogBuilder.setMessage("删除后不可恢复，同步生成的帖子也会一并隐藏。");
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.setPositiveButton("删除", new ActivityConfirmListener(localCenterActivity, i, 2));
                dialogBuilder.show();
                return obj;
        }
    }
}
