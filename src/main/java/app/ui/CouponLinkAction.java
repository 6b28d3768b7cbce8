/*
 * No-argument callback for CouponDetailActivity that opens one of the coupon's two links through
 * UrlRouter.openRawUrl. Index 0 opens moreUrl, and any other index opens homeUrl; each passes its
 * own title string and returns Unit.
 */
package app.ui;

import app.model.CouponDetail;
import cn.velbedex.ui.CouponDetailActivity;

/** 打开优惠券相关跳转链接。 */
public final class CouponLinkAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final CouponDetailActivity activity;
    public final CouponDetail coupon;

    public CouponLinkAction(CouponDetailActivity activity, CouponDetail coupon, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String moreUrl = this.coupon.moreUrl;
                UrlRouter.openRawUrl(this.activity, moreUrl, "更多优惠");
                return kotlin.Unit.INSTANCE;
            // Every index other than 0, negative ones included, lands here.
            default:
                String homeUrl = this.coupon.homeUrl;
                UrlRouter.openRawUrl(this.activity, homeUrl, "返回首页");
                return kotlin.Unit.INSTANCE;
        }
    }
}
