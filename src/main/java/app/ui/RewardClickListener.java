/*
 * Click listener for two controls on ToutiaoRewardActivity. Mode 0 finishes the activity. Any
 * other mode opens an input dialog built from the activity's rewardInfo title and hint, with a
 * ClickHandler carrying that page as its callback.
 */
package app.ui;

import android.view.View;

import app.model.ToutiaoRewardPage;
import cn.velbedex.ui.ToutiaoRewardActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RewardClickListener implements View.OnClickListener {
    public final int mode;
    public final ToutiaoRewardActivity activity;

    public RewardClickListener(ToutiaoRewardActivity toutiaoRewardActivity, int mode) {
        this.mode = mode;
        this.activity = toutiaoRewardActivity;
    }

    @Override
    public final void onClick(View view) {
        ToutiaoRewardActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int[] priceColors = ToutiaoRewardActivity.PRICE_COLORS;
                // Throws if the captured activity is null, before finish() is called.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int[] priceColors2 = ToutiaoRewardActivity.PRICE_COLORS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ToutiaoRewardPage rewardPage = activity.rewardInfo;
                // Until rewardInfo has been set the tap does nothing. ClickHandler tag 14 keeps a
                // reference to this page for the dialog's callback.
                if (rewardPage != null) {
                    ClickHandler clickHandler = new ClickHandler(activity, 14, rewardPage);
                    String otherHint = rewardPage.otherHint;
                    AppUi.showInputDialog(activity, rewardPage.otherTitle, otherHint, true, clickHandler);
                }
                return;
        }
    }
}
