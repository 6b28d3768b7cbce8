/*
 * Handles the buttons of SqMineActivity by id: 0 closes the screen, 1 opens SqAddActivity, and any
 * other id reloads the data. Each case first throws if the activity reference is null.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.SqAddActivity;
import cn.velbedex.ui.SqMineActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MineClickListener2 implements View.OnClickListener {
    public final int id;
    public final SqMineActivity activity;

    public MineClickListener2(SqMineActivity sqMineActivity, int id) {
        this.id = id;
        this.activity = sqMineActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SqMineActivity sqMineActivity = this.activity;
        switch (this.id) {
            case 0: {
                int defaultType = SqMineActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sqMineActivity, "this$0");
                sqMineActivity.finish();
                return;
            }
            case 1: {
                int defaultType = SqMineActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sqMineActivity, "this$0");
                // The add screen is opened with the extra fz set to 0.
                sqMineActivity.startActivity(new Intent(sqMineActivity, SqAddActivity.class).putExtra("fz", 0));
                return;
            }
            // Every id other than 0 and 1 reloads, so an unknown id never fails and only triggers
            // loadData.
            default: {
                int defaultType = SqMineActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sqMineActivity, "this$0");
                sqMineActivity.loadData();
                return;
            }
        }
    }
}
