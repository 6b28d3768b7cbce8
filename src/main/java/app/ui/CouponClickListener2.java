/*
 * Handles the two tap targets on the coupon detail screen, chosen by kind: kind 0 opens the
 * coupon's web page in WebActivity, and any other kind opens the coupon's use target, sends a
 * guest to login, or starts a claim. The claim path shares the activity's claiming flag with
 * ExchangeCouponTask, so repeat taps while a claim runs do nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.util.StringUtils;
import cn.velbedex.ui.CouponDetailActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.WebActivity;
import app.api.AppPrefs;
import app.model.CouponDetail;
import app.model.CouponItem;
import app.model.CouponShop;

public final class CouponClickListener2 implements View.OnClickListener
{
    public final int kind;
	public final CouponDetailActivity activity;	// ✓ 优惠券详情
	public final CouponDetail coupon;				// ✓ 优惠券详情

	public CouponClickListener2(CouponDetailActivity activity2, CouponDetail server2, int i) 
	{
        this.kind = i;
		this.activity = activity2;
		this.coupon = server2;
	}

	@Override
	public final void onClick(View view) 
	{
		CouponDetail coupon = this.coupon;
		final CouponDetailActivity activity = this.activity;
		final CouponDetailActivity self = activity;
		switch (this.kind) 
		{
            case 0:
                {
                	// 打开优惠券的网页链接（为空则不处理）
                	String url = coupon.webUrl;
                	String title = coupon.name;
                	// A blank or null url makes the tap a no-op, with no toast.
                	if (!StringUtils.isBlank(url)) {
                		Intent intent = new Intent(self, WebActivity.class);
                		intent.putExtra("url", url);
                		intent.putExtra("title", title);
                		self.startActivity(intent);
                	}
                }
				return;
			default:
                {
                	String name;
                	CouponItem item = coupon.item;
                	// Any nonzero state skips claiming and opens the use target directly; only
                	// state 0 goes on to the login check and the claim.
                	if (item.state != 0) 
                	{
                		CouponShop shop = coupon.shop;
                		// The label falls back to the item's bdname when there is no shop or the
                		// shop has no name.
                		if (shop == null || (name = shop.name) == null) {
                			name = item.bdname;
                		}
                		NavHelpersKt.openCouponTarget(coupon.useBid, self, coupon.useKind, coupon.useUrl, name);
                	} 
                	else if (!AppPrefs.isLoggedIn()) 
                	{
                		// ✓ 访客可看優惠券详情，领取才需要登录
                		UrlRouter.showToast(self, "请先登录");
                		self.startActivity(new Intent(self, LoginActivity.class));
                	} 
                	else {
                		// The flag is checked first and set before launching, so a second tap
                		// during a running claim returns early instead of starting a second task.
                		if (self.claiming) {
                			return;
                		}
                		self.claiming = true;
                		kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(self), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExchangeCouponTask(self, coupon, null));
                	}
                }
				return;
		}
	}
}
