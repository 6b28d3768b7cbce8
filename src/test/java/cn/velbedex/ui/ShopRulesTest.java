/*
 * Drives the shop screens under Robolectric against a SiteServer run by SiteRun. It checks that
 * forms refuse incomplete input before any request goes out, that the server's refusals show as
 * toasts, and that order actions follow the payment status. Each test gets a fresh SiteRun, logged
 * in as demo in start and stopped in stop. Helpers taken from ShopJobsTest open screens, type and
 * submit. Each check on server.received shows whether a request left the app.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.ShopJobsTest.base;
import static cn.velbedex.ui.ShopJobsTest.clickIn;
import static cn.velbedex.ui.ShopJobsTest.dialogView;
import static cn.velbedex.ui.ShopJobsTest.launch;
import static cn.velbedex.ui.ShopJobsTest.see;
import static cn.velbedex.ui.ShopJobsTest.submit;
import static cn.velbedex.ui.ShopJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.api.AppPrefs;
import app.ui.NavHelper;
import app.ui.NavHelpersKt;
import app.ui.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the shop's jobs rest on: what the app refuses itself and what the site refuses. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {
    /**
     * Recreated before every test, so each test starts with its own server, preferences and
     * logged-in session; stop clears api.base and stops the server.
     */
    private SiteRun site;

    @Before
    public void start() throws Exception {
        site = new SiteRun();
        site.login("demo", "demo123");
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void formsStopAtWhatIsMissingBeforeSending() throws Exception {
        Activity goods = ShopJobsTest.follow(base(site) + "/plugin.php?id=aljbd&act=addgoods&store_id=1");
        see(goods, "商品名称 *");
        // A price with no name makes the name check fire first; the second submit shows that a
        // price that is not a number is refused even once a name is filled in.
        type(goods, "请输入价格", "8");
        submit(goods);
        assertEquals("商品名称必须填写！", SiteRun.toast());
        type(goods, "请输入商品名称", "手工馒头");
        type(goods, "请输入价格", "8元");
        submit(goods);
        assertEquals("请填写数字", SiteRun.toast());
        // Neither refusal reached the server: no scaddsave request was recorded.
        assertTrue(site.server.received("scaddsave").isEmpty());

        Activity service = ShopJobsTest.storeEntry("上门维修");
        see(service, "联系人");
        SiteRun.click(service, "提交申请");
        assertEquals("请填写必填项", SiteRun.toast());
        assertTrue(site.server.received("sqapply").isEmpty());

        // The purchase dialog is submitted with no delivery address on file, so the app refuses on
        // its own and no scbuy request is sent.
        Activity detail = launch(c -> NavHelper.openScGoods(c, 1));
        SiteRun.click(detail, "立即购买");
        clickIn(dialogView(), "提交订单");
        assertEquals("请先添加收货地址", SiteRun.toast());
        assertTrue(site.server.received("scbuy").isEmpty());
    }

    @Test
    public void whatTheSiteRefusesShowsAsItsMessage() throws Exception {
        Activity detail = launch(c -> NavHelpersKt.openCouponDetail(c, 2));
        SiteRun.click(detail, "立即领取");
        SiteRun.waitFor(() -> "领取成功".equals(SiteRun.toast()));
        // Logging in again replaces the session; the second user's claim is sent, making two
        // couponuse requests in all, and the server's refusal text is shown as it came.
        site.login("alice", "alice123");
        Activity other = launch(c -> NavHelpersKt.openCouponDetail(c, 2));
        SiteRun.click(other, "立即领取");
        SiteRun.waitFor(() -> "已经领完了".equals(SiteRun.toast()));
        assertEquals(2, site.server.received("couponuse").size());
    }

    @Test
    public void anOrderIsCancelledOnlyUnpaidAndReceivedOnlyPaid() throws Exception {
        String oid = ShopJobsTest.buy(2);
        Activity orders = launch(c -> Navigator.openScOrders(c, "", ""));
        Activity detail = ShopJobsTest.openRow(orders, "订单总价：￥36.00");
        see(detail, "待支付", "取消订单");
        assertFalse(SiteRun.texts(detail).contains("确认收货"));
        // The order is marked paid only on the server, while the detail screen still shows it
        // unpaid; the cancel is sent, the server refuses because the status changed, and the
        // screen stays open.
        site.markPaid("orderid", oid);
        SiteRun.click(detail, "取消订单");
        clickIn(dialogView(), "确定");
        SiteRun.waitFor(() -> "订单状态已变更，不能执行此操作".equals(SiteRun.toast()));
        assertFalse(detail.isFinishing());

        // Reopening the row loads the order again, now paid, and it offers receipt instead of
        // cancel.
        Activity paid = ShopJobsTest.openRow(orders, "订单总价：￥36.00");
        see(paid, "已支付");
        SiteRun.click(paid, "确认收货");
        clickIn(dialogView(), "确定");
        see(paid, "已完成");
        assertEquals("receipt", site.last("scorderact").get("act"));
    }

    @Test
    public void aGuestIsSentToLoginBeforeTheCart() throws Exception {
        // With no stored session, tapping add-to-cart starts the login screen and sends no
        // scaddcart request.
        AppPrefs.clearSession();
        Activity detail = launch(c -> NavHelper.openScGoods(c, 1));
        SiteRun.click(detail, "加入购物车");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(site.server.received("scaddcart").isEmpty());
    }
}
