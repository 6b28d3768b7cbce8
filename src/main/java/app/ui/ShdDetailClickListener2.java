/*
 * Handles taps on a comment row of the detail screen, holding the activity, one comment and an
 * action code. Code 0 launches ShdLoadTask for that comment in the activity's lifecycle scope.
 * Codes 1 and any code outside 0 to 3 pass the comment's username and cid to showReplyDialog.
 * Codes 2 and 3 open the author's SpaceActivity page.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import app.model.ShdComment;
import cn.velbedex.ui.ShdDetailActivity;
import cn.velbedex.ui.SpaceActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShdDetailClickListener2 implements View.OnClickListener {
    public final int action;
    public final ShdDetailActivity activity;
    public final ShdComment item;

    public ShdDetailClickListener2(ShdDetailActivity shdDetailActivity, ShdComment shdComment, int action) {
        this.action = action;
        this.activity = shdDetailActivity;
        this.item = shdComment;
    }

    @Override
    public final void onClick(View view) {
        ShdComment shdComment = this.item;
        ShdDetailActivity shdDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                int i5 = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shdDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(shdComment, "$c");
                // Because the task runs in the lifecycle scope, it is cancelled when the screen is
                // destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(shdDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShdLoadTask(shdDetailActivity, shdComment, null));
                return;
            case 1:
                int i6 = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shdDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(shdComment, "$c");
                int cid = shdComment.cid;
                shdDetailActivity.showReplyDialog(shdComment.username, cid);
                return;
            case 2:
                int i7 = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shdDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(shdComment, "$c");
                int i8 = shdComment.uid;
                // Only a positive uid opens SpaceActivity; 0 or a negative uid does nothing.
                if (i8 > 0) {
                    shdDetailActivity.startActivity(new Intent(shdDetailActivity, (Class<?>) SpaceActivity.class).putExtra("uid", i8));
                    return;
                }
                return;
            case 3:
                int i9 = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shdDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(shdComment, "$c");
                int i10 = shdComment.uid;
                if (i10 > 0) {
                    shdDetailActivity.startActivity(new Intent(shdDetailActivity, (Class<?>) SpaceActivity.class).putExtra("uid", i10));
                    return;
                }
                return;
            default:
                int i11 = ShdDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shdDetailActivity, "this$0");
                // This behaves the same as code 1; only the label in the null check differs.
                Intrinsics.checkNotNullParameter(shdComment, "$k");
                int cid2 = shdComment.cid;
                shdDetailActivity.showReplyDialog(shdComment.username, cid2);
                return;
        }
    }
}
