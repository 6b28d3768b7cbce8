/*
 * Click handler that opens SpaceActivity for the user of a resume item, passing uid as an Intent
 * extra. Both kind branches run identical steps, so the outcome does not depend on kind.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.ResumeItem;
import cn.velbedex.ui.LgResumeActivity;
import cn.velbedex.ui.SpaceActivity;

public final class ResumeSpaceClickListener implements View.OnClickListener {
    public final LgResumeActivity activity;
    public final ResumeItem item;
    /**
     * Selects a branch in onClick. The shown branches behave the same.
     */
    public final int kind;

    public ResumeSpaceClickListener(ResumeItem resumeItem, LgResumeActivity activity, int kind) {
        this.kind = kind;
        this.item = resumeItem;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ResumeItem resumeItem = this.item;
                // These null checks throw NullPointerException if the item or the activity was
                // null at the time of the click.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resumeItem, "$r");
                LgResumeActivity context = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                int uid = resumeItem.uid;
                // Only a positive uid opens a screen. A uid of 0 or below makes the click do
                // nothing.
                if (uid > 0) {
                    // The uid is stored as an int extra under the key uid for SpaceActivity to
                    // read.
                    context.startActivity(new Intent(context, (Class<?>) SpaceActivity.class).putExtra("uid", uid));
                    return;
                }
                return;
            }
            default: {
                ResumeItem resumeItem = this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resumeItem, "$r");
                LgResumeActivity context = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                int uid = resumeItem.uid;
                if (uid > 0) {
                    // Same path as kind 0: a positive uid opens SpaceActivity and any other uid
                    // does nothing.
                    context.startActivity(new Intent(context, (Class<?>) SpaceActivity.class).putExtra("uid", uid));
                    return;
                }
                return;
            }
        }
    }
}
