/*
 * Dispatches three CouponActivity taps by kind. Kind 0 finishes the screen. Kind 1 starts
 * MyCouponActivity with an int extra "status" of 1. Any other kind passes the activity's linkUrl
 * and the toolbar's title to SqNavigation.openWeb.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.ToolbarBinding;
import cn.velbedex.ui.CouponActivity;
import cn.velbedex.ui.MyCouponActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CouponClickListener implements View.OnClickListener {
    public final int kind;
    public final CouponActivity activity;

    public CouponClickListener(CouponActivity couponActivity, int i) {
        this.kind = i;
        this.activity = couponActivity;
    }

    @Override
    public final void onClick(View v) {
        final CouponActivity couponActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = CouponActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(couponActivity, "this$0");
                couponActivity.finish();
                return;
            }
            case 1: {
                int i = CouponActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(couponActivity, "this$0");
                Intent intent = new Intent(couponActivity, MyCouponActivity.class);
                intent.putExtra("status", 1);
                couponActivity.startActivity(intent);
                return;
            }
            default: {
                int i = WebActivity.DEFAULT_CODE;
                String url = couponActivity.linkUrl;
                // The title is read from the toolbar's title view at click time, so the passed
                // title is whatever the toolbar shows at that moment.
                CharSequence text = ((TextView) ((ToolbarBinding) couponActivity.couponBinding.toolbar).titleView).getText();
                SqNavigation.openWeb(couponActivity, url, text.toString());
            }
        }
    }
}
