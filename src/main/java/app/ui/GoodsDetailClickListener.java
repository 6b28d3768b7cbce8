/*
 * Routes clicks on the goods detail screen to the held ScGoodsDetailActivity. Index 0 closes it, 1
 * toggles the favorite, 2 adds to cart, and any other index starts the buy form. The last three do
 * nothing until the activity has its detail loaded and ensureLoggedIn returns false. They share
 * the activity's inited flag, which is set to true just before a job is launched in the activity's
 * lifecycle scope, so further taps launch nothing while it stays true.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.ScGoodsDetailActivity;

public final class GoodsDetailClickListener implements View.OnClickListener {
    public final int index;
    public final ScGoodsDetailActivity activity;

    public GoodsDetailClickListener(ScGoodsDetailActivity scGoodsDetailActivity, int i) {
        this.index = i;
        this.activity = scGoodsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ScGoodsDetailActivity owner = this.activity;
        switch (this.index) {
            case 0: {
                int i = ScGoodsDetailActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.finish();
                return;
            }
            case 1: {
                int i = ScGoodsDetailActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                ScGoodsDetail goodsDetail2 = owner.detail;
                if (goodsDetail2 == null) {
                    return;
                }
                // The favorite toggle skips the spec check. Both the login check and the inited
                // flag must pass before the job starts.
                if (!owner.ensureLoggedIn() && !owner.inited) {
                    owner.inited = true;
                    // Setting inited before the launch keeps a quick second tap from starting a
                    // second toggle.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleGoodsFavorite(owner, null, goodsDetail2));
                    return;
                }
                return;
            }
            case 2: {
                int i = ScGoodsDetailActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                ScGoodsDetail goodsDetail3 = owner.detail;
                if (goodsDetail3 != null && !owner.ensureLoggedIn()) {
                    ScGoodsDetail goodsDetail = owner.detail;
                    // Goods with an empty specs list go straight on. Goods that have specs need a
                    // non-blank selection from getSelectedSpecIds; otherwise a toast asks for one
                    // and no job starts.
                    if (goodsDetail == null || !goodsDetail.specs.isEmpty() && kotlin.text.StringsKt.isBlank(owner.getSelectedSpecIds())) {
                        UrlRouter.showToast(owner, "请先选择规格");
                    } else if (!owner.inited) {
                        owner.inited = true;
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddToCartJob(owner, null, goodsDetail3));
                    }
                }
                return;
            }
            default: {
                int i = ScGoodsDetailActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                ScGoodsDetail goodsDetail4 = owner.detail;
                if (goodsDetail4 != null && !owner.ensureLoggedIn()) {
                    ScGoodsDetail goodsDetail = owner.detail;
                    if (goodsDetail == null || !goodsDetail.specs.isEmpty() && kotlin.text.StringsKt.isBlank(owner.getSelectedSpecIds())) {
                        UrlRouter.showToast(owner, "请先选择规格");
                    } else if (!owner.inited) {
                        owner.inited = true;
                        // The buy branch applies the same spec rule as add to cart and differs
                        // only in launching GoodsBuyFormTask.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GoodsBuyFormTask(owner, null, goodsDetail4));
                    }
                }
                return;
            }
        }
    }
}
