/*
 * Robolectric tests that drive the app's promotion screens (flash sale, pre-sale, group buy,
 * wholesale, bargains, coupons and the points mall) against a SiteRun instance that is logged in
 * as demo before each test. A test opens a screen through a navigation helper or a site link and
 * waits for its text with see. It then checks the requests the site recorded through
 * server.received or last, or the site's rows through table, and follows the activity that a tap
 * starts. listOpensGoods and bargainCutToItsFloor hold the steps that several tests share, and
 * pick and items step through list dialogs.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.ShopJobsTest.clickIn;
import static cn.velbedex.ui.ShopJobsTest.dialogView;
import static cn.velbedex.ui.ShopJobsTest.launch;
import static cn.velbedex.ui.ShopJobsTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClient;
import app.model.AppUtils;
import app.ui.AppUi;
import app.ui.NavHelper;
import app.ui.NavHelpersKt;
import app.ui.SqNavigation;
import app.ui.UrlRouter;

import cn.velbedex.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Promotions, bargains, coupons and the points mall from their start. */
@RunWith(RobolectricTestRunner.class)
public class ShopPromoTest {
    /**
     * A new site for every test: start creates it and stop ends it, and each test reads its
     * recorded requests and tables.
     */
    private SiteRun site;

    /**
     * Logging in as demo makes demo the owner of every bargain a test starts, which is why texts
     * such as "帮助 demo 砍价" expect that name.
     */
    @Before
    public void start() throws Exception {
        site = new SiteRun();
        site.login("demo", "demo123");
    }

    @After
    public void stop() {
        // Pairs with start, so each test ends the SiteRun it was given.
        site.stop();
    }

    /** The list shows the goods of its promotion, not the other goods (null: it holds both), and opens the one tapped. */
    private Activity listOpensGoods(Activity list, String title, String action, String goods, String other) throws Exception {
        // The title and the goods are waited for first, so the request assertions below run only
        // after the list has loaded.
        see(list, title, goods);
        assertFalse(site.server.received(action).isEmpty());
        // Passing null skips this check, for lists such as the bargain list that show both goods.
        if (other != null) assertFalse(SiteRun.texts(list).contains(other));
        SiteRun.click(list, goods);
        // Returns the activity that the tap started, so callers can check its class and text.
        return SiteRun.follow(list);
    }

    @Test
    public void flashSaleListsItsGoodsAndOpensOne() throws Exception {
        // The flash-sale list is opened with empty and zero arguments and must send qglist, show
        // the rice and leave out the eggs.
        Activity detail = listOpensGoods(launch(c -> NavHelper.openQg(c, "", 0, "")), "限时抢购", "qglist", "有机大米 5kg", "土鸡蛋 30 枚");
        see(detail, "有机大米 5kg");
    }

    @Test
    public void preSaleSearchListsTheGoodsOfTheKeyword() throws Exception {
        // The link carries kw=鸡蛋 and goes through the same link handling as a tapped URL; the
        // route for id=aljsdj must end in SdjActivity.
        Activity list = SiteRun.openLink(ShopJobsTest.base(site) + "/plugin.php?id=aljsdj&kw=鸡蛋");
        assertEquals(SdjActivity.class, list.getClass());
        see(list, "商品预售", "土鸡蛋 30 枚");
        // The link's kw value has to reach the sdjlist request under the name "keyword".
        assertEquals("鸡蛋", site.last("sdjlist").get("keyword"));
        assertFalse(SiteRun.texts(list).contains("有机大米 5kg"));
    }

    @Test
    public void groupBuyListsItsGoodsAndOpensOne() throws Exception {
        // Group buy sends the same qglist action as the flash sale and wholesale lists.
        Activity detail = listOpensGoods(launch(c -> NavHelpersKt.openCollage(c, 0, "", "")), "拼团", "qglist", "土鸡蛋 30 枚", "有机大米 5kg");
        // The first qglist request carries order=pt, and this is what sets the group-buy list
        // apart from the others.
        assertEquals("pt", site.server.received("qglist").get(0).get("order"));
        see(detail, "土鸡蛋 30 枚");
    }

    @Test
    public void groupBuyRulesShowTheSitesText() throws Exception {
        // The act=rule link must show the rule text that the site returns for ptrule.
        Activity rule = launch(c -> UrlRouter.openRawUrl(c, ShopJobsTest.base(site) + "/plugin.php?id=aljspt&act=rule", ""));
        see(rule, "开团后 24 小时内凑满人数即成团，未成团自动退款。");
        assertFalse(site.server.received("ptrule").isEmpty());
    }

    @Test
    public void wholesaleListsItsGoodsAndOpensOne() throws Exception {
        // Wholesale also uses qglist, and here the rice is shown while the eggs are left out.
        Activity detail = listOpensGoods(launch(c -> SqNavigation.openWholesale(c, 0, "")), "商品批发", "qglist", "有机大米 5kg", "土鸡蛋 30 枚");
        see(detail, "有机大米 5kg");
    }

    @Test
    public void bargainListOpensTheBargainOfTheGoods() throws Exception {
        // The bargain list sends kjlist, and tapping a goods opens its bargain page rather than a
        // plain goods detail.
        Activity view = listOpensGoods(launch(c -> AppUtils.startBargainActivity(c, 0, "")), "砍价", "kjlist", "土鸡蛋 30 枚", null);
        assertEquals(BargainViewActivity.class, view.getClass());
        see(view, "土鸡蛋 30 枚");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the running bargain's page, its progress bar's icon decoded as a device does
    public void startedBargainsShowInMyBargains() throws Exception {
        Activity view = null;
        // Starts a bargain on goods 1 and then on goods 2, so view is left on the page for goods 2
        // (the eggs).
        for (int gid : new int[] {1, 2}) {
            view = launch(c -> UrlRouter.openRawUrl(c, ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=view&gid=" + gid, ""));
            SiteRun.click(view, "低价购");
            // Waiting until the kjstart count equals gid makes sure each start is recorded before
            // the next page opens.
            SiteRun.waitFor(() -> site.server.received("kjstart").size() == gid);
        }
        // What is left is the market price less the cuts less the floor price (45 - 0 - 36), and a cut takes a tenth of it.
        see(view, "还差 9 元至底价，赶紧邀请好友来砍价吧！");
        // A cut of a tenth of 9 is 0.9, which leaves the 8.1 checked next.
        SiteRun.click(view, "帮自己砍一刀");
        see(view, "还差 8.1 元至底价，赶紧邀请好友来砍价吧！");
        View page = view.getWindow().getDecorView();
        // Draws the whole page into an ARGB_8888 bitmap the size of the decor view, so the test
        // only passes if the page draws under native graphics.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        Activity mine = DatingJobsTest.fromMine("我的砍价");
        // Both started bargains are listed: the eggs with the 8.1 left after the cut above, and
        // the rice with nothing cut yet.
        see(mine, "有机大米 5kg", "土鸡蛋 30 枚", "差 ￥10", "原价 ￥69.00", "差 ￥8.1", "原价 ￥45.00");
    }

    @Test
    public void aFriendOpeningTheSharedLinkCutsTheOwnersBargain() throws Exception {
        String link = ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=view&gid=2";
        // The cast gives access to kindId, the id of demo's bargain that the friend's link needs.
        BargainViewActivity own = (BargainViewActivity) launch(c -> UrlRouter.openRawUrl(c, link, ""));
        SiteRun.click(own, "低价购");
        see(own, "还差 9 元至底价，赶紧邀请好友来砍价吧！");
        // Switches the session to alice on the same site, so the next page is seen by a friend and
        // not by the owner.
        site.login("alice", "alice123");
        // Adding kid makes the link open demo's bargain for alice, instead of a bargain of her
        // own.
        Activity friend = launch(c -> UrlRouter.openRawUrl(c, link + "&kid=" + own.kindId, ""));
        see(friend, "已经有 0 位亲友帮助 demo 砍价了，", "赞助商：示例面包店");
        SiteRun.click(friend, "帮好友砍一刀");
        // Alice's cut is a tenth of 9, so the helper list shows her with 0.9 and 8.1 is left.
        see(friend, "已经有 1 位亲友帮助 demo 砍价了，", "还差 8.1 元至底价，赶紧邀请好友来砍价吧！", "alice", "0.9");
        // A friend's cut adds no new bargain row; only demo's bargain exists.
        assertEquals(1, site.table("bargains").size());
        // After the cut a dialog offers the goods detail, and tapping it must open
        // ScGoodsDetailActivity with an add-to-cart button.
        clickIn(dialogView(), "去商品详情");
        Activity detail = SiteRun.follow(friend);
        assertEquals(ScGoodsDetailActivity.class, detail.getClass());
        see(detail, "土鸡蛋 30 枚", "加入购物车");
    }

    @Test
    public void anExpiredBargainGivesWayToANewOne() throws Exception {
        String link = ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=view&gid=2";
        Activity first = launch(c -> UrlRouter.openRawUrl(c, link, ""));
        SiteRun.click(first, "低价购");
        see(first, "还差 9 元至底价，赶紧邀请好友来砍价吧！");
        // Four days on: the bargain ran out after its three days.
        site.table("bargains").get(0).put("dateline", System.currentTimeMillis() / 1000 - 4 * 86400);
        Activity expired = launch(c -> UrlRouter.openRawUrl(c, link, ""));
        see(expired, "砍价已过期或不存在");
        // Starting again on the expired page must start a fresh bargain, which again has 9 left.
        SiteRun.click(expired, "低价购");
        see(expired, "还差 9 元至底价，赶紧邀请好友来砍价吧！");
        assertEquals("砍价已发起", SiteRun.toast());
        // The expired row is kept, and the new start adds a second row.
        assertEquals(2, site.table("bargains").size());
    }

    /** The merchant's bargain goods (market price 20, floor 10, cuts of 5 to 8), which demo starts and cuts, then alice cuts to its floor. */
    private BargainViewActivity bargainCutToItsFloor() throws Exception {
        // Opens store 1's add-goods form with commodity_type=7; the price typed below becomes the
        // floor price of the bargain.
        Activity form = ShopJobsTest.follow(ShopJobsTest.base(site) + "/plugin.php?id=aljbd&act=addgoods&store_id=1&commodity_type=7");
        see(form, "商品名称 *");
        ShopJobsTest.type(form, "请输入商品名称", "铁锅");
        ShopJobsTest.type(form, "请输入价格", "10");
        ShopJobsTest.type(form, "砍价最小值", "5");
        ShopJobsTest.type(form, "砍价最大值", "8");
        SiteRun.click(form, "更多设置(选填)");
        // The market price is only in the "more settings" dialog, so it is set there to 20 and the
        // dialog is closed with 完成 before the form is submitted.
        ShopJobsTest.find(dialogView(), "请输入市场价格").setText("20");
        clickIn(dialogView(), "完成");
        ShopJobsTest.submit(form);
        // The list is opened only after scaddsave is recorded, so the new goods 铁锅 is in it.
        SiteRun.waitFor(() -> !site.server.received("scaddsave").isEmpty());
        BargainViewActivity own = (BargainViewActivity) listOpensGoods(launch(c -> AppUtils.startBargainActivity(c, 0, "")), "砍价", "kjlist", "铁锅", null);
        SiteRun.click(own, "低价购");
        // A cut is a tenth of what is left, within the merchant's bounds: 5 of 10, then the last 5.
        see(own, "还差 10 元至底价，赶紧邀请好友来砍价吧！", "每位亲友可帮砍一刀，每刀砍掉剩余差价的十分之一（每刀 5～8 元）；砍到底价 ￥10 即可按底价购买，发起后 3 天内有效。");
        // A tenth of 10 is 1, which is below the merchant's minimum of 5, so the cut is 5 and 5 is
        // left.
        SiteRun.click(own, "帮自己砍一刀");
        see(own, "还差 5 元至底价，赶紧邀请好友来砍价吧！");
        site.login("alice", "alice123");
        Activity friend = launch(c -> UrlRouter.openRawUrl(c, ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=view&gid=" + own.goodsId + "&kid=" + own.kindId, ""));
        // A tenth of 5 is 0.5, raised to the minimum of 5, which takes the bargain exactly to its
        // floor.
        SiteRun.click(friend, "帮好友砍一刀");
        see(friend, "砍价成功，赶紧也来参与吧！", "已砍到底价", "demo已成功砍到底价");
        // Logs back in as demo so callers continue as the owner of the finished bargain.
        site.login("demo", "demo123");
        return own;
    }

    @Test
    public void friendsCutABargainToItsFloorAndItsOwnerGoesToBuyIt() throws Exception {
        BargainViewActivity own = bargainCutToItsFloor();
        // Opening the goods without kid as demo shows demo's own bargain, already finished.
        BargainViewActivity again = (BargainViewActivity) launch(c -> UrlRouter.openRawUrl(c, ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=view&gid=" + own.goodsId, ""));
        see(again, "砍价成功，赶紧也来参与吧！", "demo已成功砍到底价");
        SiteRun.click(again, "去领取");
        Activity buy = SiteRun.follow(again);
        assertEquals(WebActivity.class, buy.getClass());
        assertEquals("确认订单", buy.getIntent().getStringExtra("title"));
        // The confirm-order URL carries both the goods id and the bargain's kindId.
        assertEquals(ShopJobsTest.base(site) + "/plugin.php?id=aljbdx&act=buy&goods_id=" + own.goodsId + "&kid=" + own.kindId, buy.getIntent().getStringExtra("url"));
        // Two cuts were recorded: demo's own cut and alice's cut.
        assertEquals(2, site.server.received("kjcut").size());
        // cut totals 10, the market price of 20 less the floor of 10.
        assertEquals(10.0, ((Number) site.table("bargains").get(0).get("cut")).doubleValue(), 0);
    }

    @Test
    public void myBargainsTabsListTheBargainsOfTheirStatus() throws Exception {
        bargainCutToItsFloor();
        Activity egg = launch(c -> UrlRouter.openRawUrl(c, ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=view&gid=2", ""));
        SiteRun.click(egg, "低价购");
        see(egg, "还差 9 元至底价，赶紧邀请好友来砍价吧！");
        Activity mine = DatingJobsTest.fromMine("我的砍价");
        // The first tab lists the bargains of every status, so the finished 铁锅 and the running
        // eggs are both shown.
        see(mine, "铁锅", "已砍成", "土鸡蛋 30 枚", "砍价中");
        View tabs = mine.findViewById(R.id.tabBar);
        clickIn(tabs, "已砍成");
        // The eggs disappearing shows that the finished tab's rows have replaced the earlier rows.
        SiteRun.waitFor(() -> !SiteRun.texts(mine).contains("土鸡蛋 30 枚"));
        see(mine, "铁锅", "差 ￥0");
        // The selected tab's text is opaque red, 0xFFFF2D2D.
        assertEquals(0xFFFF2D2D, ((android.widget.TextView) SiteRun.find(tabs, "已砍成")).getCurrentTextColor());
        clickIn(tabs, "待砍成");
        see(mine, "土鸡蛋 30 枚");
        assertFalse(SiteRun.texts(mine).contains("铁锅"));
        // The last kjmine request, which is the one for 待砍成, carries status "99".
        assertEquals("99", site.last("kjmine").get("status"));
    }

    @Test
    public void myBargainsMarkTheEndOfTheListUnderTheLastRow() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "生活");
        SiteRun.click(main, "砍价");
        // Reaches the bargain list through the main screen's 生活 tab and then 砍价, instead of a
        // navigation helper.
        Activity goods = listOpensGoods(SiteRun.follow(main), "砍价", "kjlist", "有机大米 5kg", null);
        SiteRun.click(goods, "低价购");
        see(goods, "帮自己砍一刀");
        Activity mine = DatingJobsTest.fromMine("我的砍价");
        // A single bargain still ends the list with the "没有更多了" marker.
        see(mine, "有机大米 5kg", "没有更多了");
    }

    @Test
    public void aBargainTabTappedWhileAnotherLoadsListsItsOwnRows() throws Exception {
        for (int gid = 1; gid <= 2; gid++) { // two running bargains
            Activity goods = SiteRun.openLink(ShopJobsTest.base(site) + "/plugin.php?id=aljkj&act=view&gid=" + gid);
            SiteRun.click(goods, "低价购");
            see(goods, "帮自己砍一刀");
        }
        Activity mine = DatingJobsTest.fromMine("我的砍价");
        see(mine, "有机大米 5kg", "土鸡蛋 30 枚");
        View tabs = mine.findViewById(R.id.tabBar);
        synchronized (site.server) { // the site answers once both tabs are tapped
            clickIn(tabs, "已砍成"); // none cut to its floor
            clickIn(tabs, "待砍成");
        }
        // Both running bargains are still listed, so the empty answer for 已砍成 did not replace the
        // rows of the tab tapped later.
        see(mine, "有机大米 5kg", "土鸡蛋 30 枚");
        // The tab tapped last, 待砍成, is the one shown as selected.
        assertEquals(0xFFFF2D2D, ((android.widget.TextView) SiteRun.find(tabs, "待砍成")).getCurrentTextColor());
    }

    @Test
    public void couponListOpensACoupon() throws Exception {
        Activity list = launch(c -> AppUi.openCoupons(c, "", "", 0, 0));
        see(list, "满 50 减 5", "满 100 减 15");
        assertFalse(site.server.received("couponlist").isEmpty());
        SiteRun.click(list, "满 100 减 15");
        Activity detail = SiteRun.follow(list);
        assertEquals(CouponDetailActivity.class, detail.getClass());
        // The detail of the 满 100 减 15 coupon shows that one is left.
        see(detail, "剩余 1 张");
    }

    @Test
    public void couponDetailClaimsAndMyCouponsListThem() throws Exception {
        // Claims coupons 1 and 2 in turn, and each claim must be recorded before the next one
        // starts.
        for (int cid : new int[] {1, 2}) {
            Activity detail = launch(c -> NavHelpersKt.openCouponDetail(c, cid));
            see(detail, cid == 1 ? "满 50 减 5" : "满 100 减 15");
            SiteRun.click(detail, "立即领取");
            SiteRun.waitFor(() -> site.server.received("couponuse").size() == cid);
        }
        Activity list = launch(c -> AppUi.openCoupons(c, "", "", 0, 0));
        SiteRun.click(list, "我的券");
        Activity mine = SiteRun.follow(list);
        // The my-coupons page counts both claims under 未使用 and also shows the 已使用 and 已过期 tabs.
        see(mine, "满 50 减 5", "满 100 减 15", "未使用 2", "已使用", "已过期");
        SiteRun.click(mine, "已使用");
        // The 已使用 tab must send status "2" and drop the unused 满 50 减 5 coupon from the page.
        SiteRun.waitFor(() -> "2".equals(site.last("mycoupons").get("status")) && !SiteRun.texts(mine).contains("满 50 减 5"));
    }

    @Test
    public void aCouponTabTappedWhileAnotherLoadsListsItsOwnCoupons() throws Exception {
        // Opens the coupon list from the main screen's 生活 section.
        Activity list = ShopJobsTest.fromLife(SiteRun.open(MainActivity.class), "领券");
        SiteRun.click(list, "满 50 减 5");
        Activity detail = SiteRun.follow(list);
        SiteRun.click(detail, "立即领取");
        SiteRun.waitFor(() -> !site.server.received("couponuse").isEmpty());
        SiteRun.click(list, "我的券");
        Activity mine = SiteRun.follow(list);
        see(mine, "满 50 减 5", "未使用 1");
        synchronized (site.server) { // the site answers once both tabs are tapped
            SiteRun.click(mine, "已使用"); // none used
            SiteRun.click(mine, "未使用 1");
        }
        // Checking text only after loading ends makes sure the answer that was shown is final.
        SiteRun.waitFor(() -> !((MyCouponActivity) mine).isLoading()); // the list loaded has been shown
        see(mine, "满 50 减 5");
    }

    @Test
    public void pointsMallListsGoodsAndOpensOne() throws Exception {
        // The points mall is opened with 0 and an empty string, and it must send jflist.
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
        // Saves an address as the default straight through the API, blocking until it is done, so
        // the redeem page can show it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.saveAddress("东城区", "示例路 1 号", "张三", "13100000001", "", true, c));
        Activity detail = launch(c -> NavHelpersKt.openJfDetail(c, 2));
        SiteRun.click(detail, "立即兑换");
        Activity buy = SiteRun.follow(detail);
        see(buy, "张三  13100000001");
        // Tapping + raises the quantity from 1 to 2, which is the num the jfexchange request must
        // carry.
        SiteRun.click(buy, "+");
        SiteRun.click(buy, "立即支付");
        SiteRun.waitFor(() -> !site.server.received("jfexchange").isEmpty());
        assertEquals("2", site.server.received("jfexchange").get(0).get("num"));
        // Waits for the activity that payment starts; it must be MyPageActivity with k="rw".
        SiteRun.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(MyPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rw", next.getStringExtra("k"));
    }

    @Test
    public void theRedeemPageAddsAnAddressWithItsRegion() throws Exception {
        Activity detail = launch(c -> NavHelpersKt.openJfDetail(c, 2));
        SiteRun.click(detail, "立即兑换");
        Activity buy = SiteRun.follow(detail);
        SiteRun.click(buy, "请选择收货地址");
        clickIn(dialogView(), "新增收货地址");
        View form = dialogView();
        clickIn(form, "请选择地区");
        // The region is chosen one level at a time, each in its own list dialog.
        for (String region : new String[] {"示例省", "示例市", "东城区"}) pick(region);
        // The chosen levels are joined with single spaces, and that same string is sent as area in
        // addresssave.
        SiteRun.waitFor(() -> SiteRun.texts(form).contains("示例省 示例市 东城区"));
        ShopJobsTest.find(form, "建议您如实填写详细收货地址，例如街道名称，门牌号码，楼层和房间号等信息").setText("示例路 1 号");
        ShopJobsTest.find(form, "长度不超过25个字符").setText("张三");
        ShopJobsTest.find(form, "手机号码必须填写").setText("13100000001");
        clickIn(form, "提交");
        SiteRun.waitFor(() -> !site.server.received("addresssave").isEmpty());
        assertEquals("示例省 示例市 东城区", site.last("addresssave").get("area"));
        // After the save, the address list dialog must show the new address before it is tapped.
        SiteRun.waitFor(() -> SiteRun.find(dialogView(), "张三") != null);
        clickIn(dialogView(), "张三");
        see(buy, "张三  13100000001");
    }

    /** Taps the item of the showing list dialog. */
    static void pick(String label) {
        // Waits first for the dialog's adapter to hold the label, then for a view showing it,
        // because the item can exist before its row is drawn.
        SiteRun.waitFor(() -> items().contains(label));
        SiteRun.waitFor(() -> SiteRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null);
        SiteRun.click(SiteRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    static List<String> items() {
        List<String> out = new ArrayList<>();
        // Gives an empty list unless the latest dialog is a showing AlertDialog with a list view,
        // so waitFor simply keeps polling.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.isShowing() && d.getListView() != null) {
            // Each adapter item is turned into a string with String.valueOf, so non-string items
            // are compared by their text.
            for (int i = 0; i < d.getListView().getAdapter().getCount(); i++) out.add(String.valueOf(d.getListView().getAdapter().getItem(i)));
        }
        return out;
    }

    @Test
    public void pointsOrderDetailShowsTheRedeemedGoods() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.saveAddress("东城区", "示例路 1 号", "张三", "13100000001", "", true, c));
        // Submits a points order directly and blocks until done; the id in the reply opens that
        // order's detail page.
        org.json.JSONObject done = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.submitOrder(2, 1, 1, "周末送", c));
        Activity order = launch(c -> NavHelpersKt.openJfOrder(c, done.optInt("id")));
        see(order, "环保购物袋");
    }
}
