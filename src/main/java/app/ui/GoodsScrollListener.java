/*
 * Keeps the picture counter of a goods detail screen in step with horizontal scrolling. The
 * scrollX offset is turned into a 1-based page number, shown as "page / total".
 */
package app.ui;

import android.view.View;

import app.ui.binding.GoodsDetailBinding;
import cn.velbedex.ui.ScGoodsDetailActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GoodsScrollListener implements View.OnScrollChangeListener {
    public final ScGoodsDetail section;
    public final ScGoodsDetailActivity activity;

    public GoodsScrollListener(ScGoodsDetailActivity scGoodsDetailActivity, ScGoodsDetail goodsDetail) {
        this.section = goodsDetail;
        this.activity = scGoodsDetailActivity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        ScGoodsDetail goodsDetail = this.section;
        ScGoodsDetailActivity scGoodsDetailActivity = this.activity;
        int i5 = ScGoodsDetailActivity.NONE;
        Intrinsics.checkNotNullParameter(goodsDetail, "$x");
        Intrinsics.checkNotNullParameter(scGoodsDetailActivity, "this$0");
        List list = goodsDetail.pics;
        // With zero or one picture, the counter is left unchanged.
        if (list.size() > 1) {
            // Each 300 dp of scrollX counts as one page, and the step is held at 1 px or more so
            // the division never divides by zero. For example, a 900 px step and scrollX 1900 give
            // 1900/900+1 = 3. That value is capped at the picture count, so with 2 pictures the
            // counter shows "2 / 2".
            int a = scGoodsDetailActivity.dp(300);
            if (a < 1) {
                a = 1;
            }
            a = (i / a) + 1;
            GoodsDetailBinding goodsDetailBinding = scGoodsDetailActivity.b;
            if (goodsDetailBinding != null) {
                goodsDetailBinding.picIndicator.setText("" + (a > list.size() ? list.size() : a) + " / " + list.size());
                return;
            }
            // b is the activity's lateinit binding, and reaching this line before it is set
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }
}
