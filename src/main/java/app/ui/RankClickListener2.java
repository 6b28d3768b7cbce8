/*
 * Click listener for GdRankActivity: index 0 finishes the activity, and any other index checks and
 * submits the chosen rank. The submit path stops with a toast when no rank is selected, or when
 * the agreement must be accepted and its checkbox is unchecked. Otherwise it launches
 * RankSubmitCoroutine in the lifecycle scope.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import app.model.GdAgree;
import app.model.GdRankCard;
import app.model.GdRanks;
import app.ui.binding.ShapeModelHolder;
import cn.velbedex.ui.GdRankActivity;

/** 股东等级页点击。 */
public final class RankClickListener2 implements View.OnClickListener {
    public final int index;
    public final GdRankActivity activity;

    public RankClickListener2(GdRankActivity gdRankActivity, int n) {
        this.index = n;
        this.activity = gdRankActivity;
    }

    @Override
    public final void onClick(View view) {
        GdRankActivity activity = this.activity;
        switch (this.index) {
            case 0:
                int defaultMode = GdRankActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int defaultMode2 = GdRankActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                GdRankCard rankCard = activity.selectedItem;
                // Checked first, so an empty selection always gets the "股东等级不能为空" toast, even
                // before rankData is set.
                if (rankCard == null) {
                    UrlRouter.showToast(activity, "股东等级不能为空");
                    return;
                }
                GdRanks gdRanks = activity.rankData;
                // While rankData is still null, nothing is submitted and no message is shown.
                if (gdRanks != null) {
                    GdAgree agree = gdRanks.agree;
                    // The checkbox matters only when agree.need is true, and the toast text
                    // includes agree.title.
                    if (agree.need) {
                        ShapeModelHolder viewBinding = activity.binding;
                        // An unset binding throws UninitializedPropertyAccessException instead of
                        // reading the checkbox.
                        if (viewBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        if (!((CheckBox) viewBinding.topRightType).isChecked()) {
                            UrlRouter.showToast(activity, "请阅读" + agree.title + "并打勾");
                            return;
                        }
                    }
                    // The coroutine captures the selected rankCard and the activity, and runs in
                    // the activity's lifecycle scope.
                    kotlinx.coroutines.BuildersKt.launch(
                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, cont) -> new RankSubmitCoroutine(rankCard, activity).run((kotlin.coroutines.Continuation) cont));
                }
                return;
        }
    }
}
