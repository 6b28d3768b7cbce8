/*
 * One-argument callback for a DjDetailActivity that receives a DjBj and opens a dialog chosen by
 * branch. Branch 0 shows the quote dialog, and any other value shows the withdraw dialog. Both
 * paths pass the activity's listingId and a DjDetailRefreshTask as the follow-up, but they give it
 * different codes: 2 for quote and 3 for withdraw.
 */
package app.ui;

import app.model.DjBj;
import cn.velbedex.ui.DjDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DjPickResultHandler extends Lambda implements Function1 {
    public final int branch;
    public final DjDetailActivity activity;

    public DjPickResultHandler(DjDetailActivity djDetailActivity, int i) {
        super(1);
        this.branch = i;
        this.activity = djDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                DjBj djBj = (DjBj) obj;
                Intrinsics.checkNotNullParameter(djBj, "picked");
                DjDetailActivity activity = this.activity;
                AppUi.showQuoteDialog(activity, activity.listingId, djBj, new DjDetailRefreshTask(activity, 2));
                return Unit.INSTANCE;
            default:
                DjBj djBj2 = (DjBj) obj;
                Intrinsics.checkNotNullParameter(djBj2, "back");
                DjDetailActivity bjactivity = this.activity;
                // Withdraw needs only the bid of the returned DjBj, while the quote dialog takes
                // the whole object.
                AppUi.showWithdrawDialog(bjactivity, bjactivity.listingId, djBj2.bid, new DjDetailRefreshTask(bjactivity, 3));
                return Unit.INSTANCE;
        }
    }
}
