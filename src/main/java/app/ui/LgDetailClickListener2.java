/*
 * Click listener for two kinds of tap tied to one Job on the Lg detail screen. Action 0 opens
 * SpaceActivity for the job's poster. Any other value opens the Lg detail view for that job
 * through NavHelper, using the job's id and title.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.Job;

import cn.velbedex.ui.LgDetailActivity;
import cn.velbedex.ui.SpaceActivity;

public final class LgDetailClickListener2 implements View.OnClickListener {
    /**
     * 0 opens the poster's space; any other value opens a job detail.
     */
    public final int action;
    public final LgDetailActivity activity;
    public final Job item;

    public LgDetailClickListener2(LgDetailActivity lgDetailActivity, Job job, int i) {
        this.action = i;
        this.activity = lgDetailActivity;
        this.item = job;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Job job = this.item;
        LgDetailActivity lgDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = LgDetailActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lgDetailActivity, "this$0");
                // Both the activity and the job must be non-null, or the click fails before
                // navigating.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(job, "$j");
                // The poster's user id travels as the Intent extra named "uid".
                lgDetailActivity.startActivity(new Intent(lgDetailActivity, SpaceActivity.class).putExtra("uid", job.userId));
                return;
            default:
                int i2 = LgDetailActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lgDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(job, "$r");
                // Passes the title along with the id, so the target can label itself before
                // loading anything.
                NavHelper.openLgDetail(lgDetailActivity, job.id, job.title);
                return;
        }
    }
}
