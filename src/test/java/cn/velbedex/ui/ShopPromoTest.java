package cn.velbedex.ui;

import static cn.velbedex.ui.ShopJobsTest.launch;
import static cn.velbedex.ui.ShopJobsTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.api.ApiClient;
import app.model.AppUtils;
import app.ui.AppUi;
import app.ui.NavHelper;
import app.ui.NavHelpersKt;
import app.ui.SqNavigation;
import app.ui.UrlRouter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Promotions, bargains, coupons and the points mall from their start. */
@RunWith(RobolectricTestRunner.class)
public class ShopPromoTest {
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

    private Activity listOpensGoods(Activity list, String title, String action) throws Exception {
        see(list, title, "有机大米 5kg", "土鸡蛋 30 枚");
        assertFalse(site.server.received(action).isEmpty());
        SiteRun.click(list, "土鸡蛋 30 枚");
        return SiteRun.follow(list);
    }

    @Test
    public void flashSaleListsGoodsAndOpensOne() throws Exception {
        Activity detail = listOpensGoods(launch(c -> NavHelper.openQg(c, "", 0, "")), "限时抢购", "qglist");
        see(detail, "土鸡蛋 30 枚");
    }

    @Test
    public void preSaleListsGoods() throws Exception {
        Activity list = launch(c -> NavHelper.openSdj(c, 0, ""));
        see(list, "商品预售", "有机大米 5kg", "土鸡蛋 30 枚");
        assertFalse(site.server.received("sdjlist").isEmpty());
    }

    @Test
    public void groupBuyListsGoodsAndOpensOne() throws Exception {
        Activity detail = listOpensGoods(launch(c -> NavHelpersKt.openCollage(c, 0, "", "")), "拼团", "qglist");
        assertEquals("pt", site.server.received("qglist").get(0).get("order"));
        see(detail, "土鸡蛋 30 枚");
    }

    @Test
    public void groupBuyRulesShowTheSitesText() throws Exception {
        Activity rule = launch(c -> UrlRouter.openRawUrl(c, ShopJobsTest.base(site) + "/plugin.php?id=aljspt&act=rule", ""));
        see(rule, "开团后 24 小时内凑满人数即成团，未成团自动退款。");
        assertFalse(site.server.received("ptrule").isEmpty());
    }

    @Test
    public void wholesaleListsGoodsAndOpensOne() throws Exception {
        Activity detail = listOpensGoods(launch(c -> SqNavigation.openWholesale(c, 0, "")), "商品批发", "qglist");
        see(detail, "土鸡蛋 30 枚");
    }

    @Test
    public void bargainListOpensTheBargainOfTheGoods() throws Exception {
        Activity view = listOpensGoods(launch(c -> AppUtils.startBargainActivity(c, 0, "")), "砍价", "kjlist");
        assertEquals(BargainViewActivity.class, view.getClass());
        see(view, "土鸡蛋 30 枚");
    }

    @Test
    public void startedBargainsShowInMyBargains() throws Exception {
        for (int gid : new int[] {1, 2}) {
            Activity view = launch(c -> UrlRouter.openRawUrl(c, ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=view&gid=" + gid, ""));
            SiteRun.click(view, "低价购");
            SiteRun.waitFor(() -> site.server.received("kjstart").size() == gid);
        }
        Activity mine = launch(c -> UrlRouter.openRawUrl(c, ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=my_bargain", ""));
        see(mine, "有机大米 5kg", "土鸡蛋 30 枚");
    }

    @Test
    public void couponListOpensACoupon() throws Exception {
        Activity list = launch(c -> AppUi.openCoupons(c, "", "", 0, 0));
        see(list, "满 50 减 5", "满 100 减 15");
        assertFalse(site.server.received("couponlist").isEmpty());
        SiteRun.click(list, "满 100 减 15");
        Activity detail = SiteRun.follow(list);
        assertEquals(CouponDetailActivity.class, detail.getClass());
        see(detail, "剩余 1 张");
    }

    @Test
    public void couponDetailClaimsAndMyCouponsListThem() throws Exception {
        for (int cid : new int[] {1, 2}) {
            Activity detail = launch(c -> NavHelpersKt.openCouponDetail(c, cid));
            see(detail, cid == 1 ? "满 50 减 5" : "满 100 减 15");
            SiteRun.click(detail, "立即领取");
            SiteRun.waitFor(() -> site.server.received("couponuse").size() == cid);
        }
        Activity list = launch(c -> AppUi.openCoupons(c, "", "", 0, 0));
        SiteRun.click(list, "我的券");
        Activity mine = SiteRun.follow(list);
        see(mine, "满 50 减 5", "满 100 减 15");
    }

    @Test
    public void pointsMallListsGoodsAndOpensOne() throws Exception {
        Activity list = launch(c -> NavHelpersKt.openJf(c, 0, ""));
        see(list, "定制水杯", "环保购物袋");
        assertFalse(site.server.received("jflist").isEmpty());
        SiteRun.click(list, "环保购物袋");
        Activity detail = SiteRun.follow(list);
        assertEquals(JfDetailActivity.class, detail.getClass());
        see(detail, "环保购物袋", "立即兑换");
    }

    @Test
    public void redeemingWithPointsKeepsTheOrderAndItsDetailShowsIt() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.saveAddress("东城区", "示例路 1 号", "张三", "13100000001", "", true, c));
        Activity detail = launch(c -> NavHelpersKt.openJfDetail(c, 2));
        SiteRun.click(detail, "立即兑换");
        Activity buy = SiteRun.follow(detail);
        see(buy, "张三  13100000001");
        SiteRun.click(buy, "+");
        SiteRun.click(buy, "立即支付");
        SiteRun.waitFor(() -> !site.server.received("jfexchange").isEmpty());
        assertEquals("2", site.server.received("jfexchange").get(0).get("num"));
        SiteRun.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(MyPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rw", next.getStringExtra("k"));
    }

    @Test
    public void pointsOrderDetailShowsTheRedeemedGoods() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.saveAddress("东城区", "示例路 1 号", "张三", "13100000001", "", true, c));
        org.json.JSONObject done = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.submitOrder(2, 1, 1, "周末送", c));
        Activity order = launch(c -> NavHelpersKt.openJfOrder(c, done.optInt("id")));
        see(order, "环保购物袋");
    }
}
