/*
 * Robolectric tests that walk the shop's screens (goods lists, goods detail, cart, orders,
 * headlines with comments, the merchant's goods form and the store service form), mostly starting
 * from the main screen or from an app navigation call. Each test gets a new SiteRun signed in as
 * demo. Some tests seed orders or an address by calling ApiClient's suspend functions through
 * runBlocking instead of the screens. Assertions check what screens show and the parameters that
 * site.server recorded for each request name. The static helpers open screens from navigation
 * calls or links, wait for dialogs and texts, and find inputs by hint or in view order.
 */
package cn.velbedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.model.ScQuery;
import app.ui.NavHelper;
import app.ui.SqNavigation;
import app.ui.Navigator;
import app.ui.UrlRouter;

import cn.velbedex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop's jobs from their start: goods lists, detail, cart, orders, the merchant's form. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Assigned in start() before each test and stopped in stop() after it.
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

    /** Opens the screen that a navigation call of the app starts from the application context. */
    @SuppressWarnings("unchecked")
    static Activity launch(Consumer<Context> nav) throws Exception {
        // Robolectric's shadow of the application records every activity started from it. The next
        // started intent is read back, its class is loaded by name, and that class is opened with
        // the same intent so its extras reach the screen. If nav starts nothing, next is null and
        // this throws.
        Application app = RuntimeEnvironment.getApplication();
        nav.accept(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        return SiteRun.open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** The same from an activity, for the links that a screen opens. */
    @SuppressWarnings("unchecked")
    static Activity follow(String url) throws Exception {
        // A bare activity set up as the host, because the router starts its screen from an
        // activity.
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openRawUrl(host, url, "");
        return SiteRun.follow(host);
    }

    static void see(Activity a, String... texts) {
        // On timeout, the failure is rethrown with everything the screen shows and the last toast,
        // so a wrong screen can be told apart from a slow one.
        try {
            SiteRun.waitForTexts(a, texts);
        } catch (AssertionError e) {
            throw new AssertionError("screen shows " + SiteRun.texts(a) + " toast=" + SiteRun.toast(), e);
        }
    }

    static View dialogView() {
        try {
            // Waits for the most recent dialog to be showing; an older dialog still open is
            // ignored.
            SiteRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } catch (AssertionError e) {
            throw new AssertionError("no dialog; toast=" + SiteRun.toast(), e);
        }
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void clickIn(View root, String text) {
        View v = SiteRun.find(root, text);
        // Fails with the texts under root when the text is missing. Otherwise the view that
        // SiteRun.clickable gives for the match is clicked.
        if (v == null) throw new AssertionError("no " + text + " in " + SiteRun.texts(root));
        SiteRun.click(SiteRun.clickable(v));
    }

    /** The screen that an entry of the 生活 tab opens, tapped from the start. */
    static Activity fromLife(MainActivity main, String entry) throws ClassNotFoundException {
        // Switches to the 生活 tab first, so the entry's text is on screen before it is tapped.
        SiteRun.click(main, "生活");
        SiteRun.click(main, entry);
        return SiteRun.follow(main);
    }

    @Test
    public void aHeadlineSearchTappedWhileTheFeedLoadsListsItsOwnRows() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "生活");
        SiteRun.waitForTexts(main, "店铺头条");
        Activity shd;
        // Tapping and following inside the block makes the screen's first request wait until the
        // block ends.
        synchronized (site.server) { // the page meta is answered once the screen is open
            SiteRun.click(main, "店铺头条");
            shd = SiteRun.follow(main);
        }
        // No idling here, so the screen asks for the feed only under the next hold.
        for (long end = System.currentTimeMillis() + 20_000; site.server.received("shdmeta").isEmpty() && System.currentTimeMillis() < end; ) Thread.sleep(20);
        synchronized (site.server) { // the feed is answered once 水果 is searched
            // Typing and searching inside the second block means the first, unfiltered feed answer
            // and the search's answer both arrive afterwards.
            SiteRun.waitFor(() -> shd.findViewById(R.id.tabScroll).getVisibility() != View.VISIBLE); // the meta is shown
            ((EditText) shd.findViewById(R.id.kw)).setText("水果");
            SiteRun.click(shd.findViewById(R.id.btnSearch));
        }
        // The rows must be the search's own: the first feed's newest headline must not be shown
        // over them.
        SiteRun.waitFor(() -> SiteRun.texts(shd).contains("当季水果到店") && !SiteRun.texts(shd).contains("本周新品上架"));
        assertEquals("水果", site.last("shdfeed").get("keyword"));
    }

    @Test
    public void aDragToTheEndOfTheHeadlinesListsTheNextPageAfterTheFirstAndThenAsksNoMore() throws Exception {
        ShdActivity shd = (ShdActivity) fromLife(SiteRun.open(MainActivity.class), "店铺头条");
        see(shd, "本周新品上架");
        // The seed holds more headlines than the feed's page of 20; the oldest comes on the second page.
        RecyclerView list = shd.findViewById(R.id.list);
        // Each poll drags the list 10,000 px down, triggering the next page, until the oldest
        // headline shows.
        SiteRun.waitFor(() -> {
            list.scrollBy(0, 10_000);
            return SiteRun.texts(shd).contains("便利店开业公告");
        });
        assertEquals("2", site.last("shdfeed").get("page"));
        List<String> titles = new ArrayList<>();
        for (Object card : shd.feedAdapter().items) titles.add(((app.model.ShdCard) card).title);
        // Both pages together list every seeded headline exactly once: the count matches the
        // table, and the set of titles has no duplicates.
        assertEquals(site.table("shd_posts").size(), titles.size());
        assertEquals(titles.size(), new java.util.HashSet<>(titles).size());
        // The drag that showed the second page's end asked for no third: the feed said there is no more.
        assertEquals(2, shd.getPage());
    }

    @Test
    public void theShopTabOpensThePointsMallAndTheCart() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        Activity mall = fromLife(main, "积分商城");
        // 积分商城 opens the points mall screen, and the main screen's cart button opens the cart
        // screen.
        assertEquals(JfActivity.class, mall.getClass());
        see(mall, "定制水杯", "环保购物袋");
        SiteRun.click(main.findViewById(R.id.btnCart));
        assertEquals(ScCartActivity.class, SiteRun.follow(main).getClass());
    }

    @Test
    public void theShopTabsHeadlinesShowTheirPictures() throws Exception {
        Activity shd = fromLife(SiteRun.open(MainActivity.class), "店铺头条");
        see(shd, "店铺头条", "本周新品上架", "当季水果到店");
        // One picture shows as the thumbnail beside the title, three as the row of pictures below it.
        View one = (View) SiteRun.find(shd.getWindow().getDecorView(), "本周新品上架").getParent().getParent();
        View three = (View) SiteRun.find(shd.getWindow().getDecorView(), "当季水果到店").getParent().getParent();
        assertTrue(one.findViewById(R.id.thumb).isShown() && !one.findViewById(R.id.picRow).isShown());
        assertTrue(three.findViewById(R.id.pic3).isShown() && !three.findViewById(R.id.thumb).isShown());
        // Its page shows the text, then the three pictures.
        SiteRun.click(shd, "当季水果到店");
        android.widget.TextView body = SiteRun.follow(shd).findViewById(R.id.body);
        SiteRun.waitFor(() -> body.getText().toString().startsWith("草莓和橙子新到。"));
        // Counts the image spans in the whole body; the three pictures follow the text inside it.
        assertEquals(3, ((android.text.Spanned) body.getText()).getSpans(0, body.length(), android.text.style.ImageSpan.class).length);
    }

    @Test
    public void aGoodsPagesShopOpensThatGoodsStorePage() throws Exception {
        Activity cats = fromLife(SiteRun.open(MainActivity.class), "商品");
        SiteRun.click(cats, "全部粮油");
        Activity feed = SiteRun.follow(cats);
        // 有机大米 is 示例面包店's (store 1): its shop box's 进店; 小磨香油 is 街角咖啡's (store 2): the bottom bar's.
        SiteRun.click(feed, "有机大米 5kg");
        Activity rice = SiteRun.follow(feed);
        see(rice, "示例面包店");
        // The rice page's shop box and the oil page's bottom bar are both tapped. The last sqshop
        // request must carry the oil's store id, 2.
        SiteRun.click(rice.findViewById(R.id.scShopEnter));
        Activity bakery = SiteRun.follow(rice);
        assertEquals(ShangquanDetailActivity.class, bakery.getClass());
        see(bakery, "示例面包店", "每日现烤");
        SiteRun.click(feed, "小磨香油 500ml");
        Activity oil = SiteRun.follow(feed);
        see(oil, "街角咖啡");
        SiteRun.click(oil.findViewById(R.id.scBtnShop));
        see(SiteRun.follow(oil), "街角咖啡", "手冲咖啡");
        assertEquals("2", site.last("sqshop").get("id"));
    }

    @Test
    public void aHeadlinesCommentIsListedOnItsPage() throws Exception {
        Activity shd = fromLife(SiteRun.open(MainActivity.class), "店铺头条");
        SiteRun.click(shd, "当季水果到店");
        Activity detail = SiteRun.follow(shd);
        see(detail, "暂无评论");
        // A blank comment is refused on the page; a typed one is sent for this headline and listed under it.
        SiteRun.click(detail, "写评论…");
        // An empty comment gets a toast and no shdcomment request.
        clickIn(dialogView(), "确定");
        assertEquals("请输入评论内容", SiteRun.toast());
        assertTrue(site.server.received("shdcomment").isEmpty());
        SiteRun.click(detail, "写评论…");
        find(dialogView(), "说点什么…").setText("草莓很甜");
        clickIn(dialogView(), "确定");
        see(detail, "草莓很甜");
        // The comment is posted with nid 2, the id of the fruit headline.
        assertEquals("2", site.last("shdcomment").get("nid"));
        assertFalse(SiteRun.texts(detail).contains("暂无评论"));
        // The other headline still shows no comments, so comments are kept per headline.
        SiteRun.click(shd, "本周新品上架");
        see(SiteRun.follow(shd), "本周新品上架", "暂无评论");
    }

    /** 当季水果到店's page, reached from the start by 生活 → 店铺头条. */
    static Activity fruitHeadline() throws ClassNotFoundException {
        Activity shd = fromLife(SiteRun.open(MainActivity.class), "店铺头条");
        SiteRun.click(shd, "当季水果到店");
        return SiteRun.follow(shd);
    }

    /** The comment row of a headline's page that shows the body, once it is listed. */
    static ViewGroup commentRow(Activity detail, String body) {
        // The single-slot array lets the lambda hand the row back. If several rows show the body,
        // the last one wins; if none does, waitFor fails.
        ViewGroup list = detail.findViewById(R.id.cmtList);
        ViewGroup[] row = new ViewGroup[1];
        SiteRun.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (SiteRun.texts(list.getChildAt(i)).contains(body)) row[0] = (ViewGroup) list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void aReplyToAHeadlinesCommentIsListedUnderIt() throws Exception {
        site.login("alice", "alice123");
        Activity hers = fruitHeadline();
        // alice posts two comments so that each can receive its own reply.
        for (String body : new String[] {"草莓很甜", "樱桃也到了"}) {
            SiteRun.click(hers, "写评论…");
            find(dialogView(), "说点什么…").setText(body);
            clickIn(dialogView(), "确定");
            see(hers, body);
        }
        site.login("demo", "demo123");
        Activity detail = fruitHeadline();
        // 回复 on alice's comment answers it: a blank reply is refused on the page and sends nothing.
        SiteRun.click(commentRow(detail, "草莓很甜").findViewById(R.id.cReply));
        clickIn(dialogView(), "确定");
        assertEquals("请输入评论内容", SiteRun.toast());
        // Still two requests: only alice's two comments were sent.
        assertEquals(2, site.server.received("shdcomment").size());
        String[][] replies = {{"草莓很甜", "确实很甜"}, {"樱桃也到了", "下午去买"}};
        for (String[] reply : replies) {
            SiteRun.click(commentRow(detail, reply[0]).findViewById(R.id.cReply));
            // The reply dialog's hint names the comment's author, alice.
            find(dialogView(), "回复 alice").setText(reply[1]);
            clickIn(dialogView(), "确定");
            // Waits for a text ending in the full-width colon and the reply, which is how a reply
            // line ends.
            SiteRun.waitFor(() -> SiteRun.texts(detail).stream().anyMatch(s -> s.endsWith("：" + reply[1])));
        }
        // Each reply is listed under the comment it answers, naming alice, and not as a comment of its own.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.cmtList)).getChildCount());
        for (String[] reply : replies) {
            List<String> under = SiteRun.texts(commentRow(detail, reply[0]).findViewById(R.id.cChildren));
            assertEquals(1, under.size());
            assertTrue(under.get(0), under.get(0).matches("demo · 回复 alice · .*：" + reply[1]));
        }
        // alice answers demo's reply by tapping it: the answer lists after it, oldest first.
        site.login("alice", "alice123");
        Activity again = fruitHeadline();
        // Tapping the reply row itself opens a reply to its author, demo.
        SiteRun.click(((ViewGroup) commentRow(again, "草莓很甜").findViewById(R.id.cChildren)).getChildAt(0));
        find(dialogView(), "回复 demo").setText("那就多买点");
        clickIn(dialogView(), "确定");
        SiteRun.waitFor(() -> SiteRun.texts(commentRow(again, "草莓很甜").findViewById(R.id.cChildren)).size() == 2);
        List<String> under = SiteRun.texts(commentRow(again, "草莓很甜").findViewById(R.id.cChildren));
        assertTrue(under.toString(), under.get(0).endsWith("：确实很甜") && under.get(1).matches("alice · 回复 demo · .*：那就多买点"));
        // Deleting her comment takes its replies with it; none stands as a comment of its own.
        SiteRun.click(commentRow(again, "草莓很甜").findViewById(R.id.cDel));
        SiteRun.waitFor(() -> ((ViewGroup) again.findViewById(R.id.cmtList)).getChildCount() == 1);
        assertFalse(SiteRun.texts(again.findViewById(R.id.cmtList)).stream().anyMatch(t -> t.contains("很甜") || t.contains("多买点")));
        see(again, "樱桃也到了");
    }

    @Test
    public void feedListsTheGoodsAndOpensOne() throws Exception {
        // launch runs the app's feed navigation; the query's values are passed as they stand.
        Activity feed = launch(c -> NavHelper.openScFeed(c, new ScQuery(null, null, null, 0, 0, 0, false, null, 0, "同城商城", 511)));
        see(feed, "有机大米 5kg", "土鸡蛋 30 枚");
        assertFalse(site.server.received("scfeed").isEmpty());
        SiteRun.click(feed, "土鸡蛋 30 枚");
        Activity detail = SiteRun.follow(feed);
        assertEquals(ScGoodsDetailActivity.class, detail.getClass());
        see(detail, "土鸡蛋 30 枚");
    }

    @Test
    public void goodsDetailAddsToTheCartAndTheCartListsBoth() throws Exception {
        // Each pass adds one more scaddcart request, so the count equals gid only because the ids
        // run 1, 2, 3 in order.
        for (int gid : new int[] {1, 2, 3}) {
            Activity detail = launch(c -> NavHelper.openScGoods(c, gid));
            see(detail, "加入购物车");
            SiteRun.click(detail, "加入购物车");
            SiteRun.waitFor(() -> site.server.received("scaddcart").size() == gid);
        }
        assertEquals("2", site.server.received("scaddcart").get(1).get("gid"));
        Activity cart = launch(NavHelper::openScCart);
        // 3 goods at 120.00 in all: 95.00 for one shop's two and 25.00 for the other's one.
        see(cart, "共 3 件  合计 ¥120.00", "示例面包店  ¥95.00  去结算", "街角咖啡  ¥25.00  去结算");
        // The tapped ＋ raises the 25.00 line to two pieces: the shop reads 50.00, and the total
        // becomes 4 pieces and 145.00.
        SiteRun.click(cart, "＋");
        SiteRun.waitFor(() -> !site.server.received("sccartop").isEmpty());
        see(cart, "共 4 件  合计 ¥145.00", "街角咖啡  ¥50.00  去结算");
        assertEquals("num", site.server.received("sccartop").get(0).get("op"));
        // The shop's checkout opens a web page for the cart with cart=1.
        SiteRun.click(cart, "示例面包店  ¥95.00  去结算");
        Activity checkout = SiteRun.follow(cart);
        assertEquals(WebActivity.class, checkout.getClass());
        assertTrue(checkout.getIntent().getStringExtra("url").endsWith("/plugin.php?id=aljbdx&act=buy&cart=1"));
    }

    @Test
    public void aCartItemDeletedLeavesTheNextDeleteWorking() throws Exception {
        Activity cats = fromLife(SiteRun.open(MainActivity.class), "商品");
        SiteRun.click(cats, "全部粮油");
        Activity feed = SiteRun.follow(cats);
        Activity detail = null;
        for (String goods : new String[] {"有机大米 5kg", "小磨香油 500ml"}) {
            SiteRun.click(feed, goods);
            detail = SiteRun.follow(feed);
            // The count is taken before each click, so the wait looks for exactly one new request.
            int added = site.server.received("scaddcart").size();
            SiteRun.click(detail, "加入购物车");
            SiteRun.waitFor(() -> site.server.received("scaddcart").size() == added + 1);
        }
        // The dialog used is the one the last add left open; its 去购物车 opens the cart from that
        // detail screen.
        clickIn(dialogView(), "去购物车");
        Activity cart = SiteRun.follow(detail);
        see(cart, "共 2 件  合计 ¥84.00");
        SiteRun.click(cart, " 删除");
        // 84.00 falls to 59.00, so the deleted line was 25.00. The second delete must still send
        // its request and leave the cart empty.
        see(cart, "共 1 件  合计 ¥59.00");
        SiteRun.click(cart, " 删除");
        SiteRun.waitFor(() -> site.server.received("sccartop").size() == 2);
        see(cart, "共 0 件  合计 ¥0.00");
    }

    @Test
    public void buyingWithAnAddressAndAMemoHandsTheOrderToPaymentAndItsDetailShowsThem() throws Exception {
        // The address is saved through the API first, so the buy dialog can use it; the address_id
        // check later ties the order to it.
        org.json.JSONObject address = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.saveAddress("东城区", "示例路 1 号", "张三", "13100000001", "", true, c));
        for (int gid : new int[] {1, 2}) {
            Activity detail = launch(c -> NavHelper.openScGoods(c, gid));
            SiteRun.click(detail, "立即购买");
            View dialog = dialogView();
            find(dialog, "订单备注（选填）").setText("下午六点后送");
            clickIn(dialog, "提交订单");
            // Submitting starts the pay screen rather than opening a dialog, so the test waits for
            // the started intent.
            SiteRun.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
            Intent pay = shadowOf(detail).getNextStartedActivity();
            assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
            assertTrue(pay.getStringExtra("url"), pay.getStringExtra("url").contains("/pay?orderid=sc"));
        }
        // The last scbuy is gid 2's order; its address, payment and remark are checked.
        Map<String, String> sent = site.last("scbuy");
        assertEquals("2", sent.get("gid"));
        assertEquals(address.optString("id"), sent.get("address_id"));
        assertEquals("1", sent.get("payment"));
        assertEquals("下午六点后送", sent.get("remark"));
        Activity orders = launch(c -> Navigator.openScOrders(c, "", ""));
        RecyclerView list = orders.findViewById(R.id.list);
        see(orders, "土鸡蛋 30 枚", "待支付");
        // Both buys are listed as orders.
        assertEquals(2, list.getAdapter().getItemCount());
        Activity order = openRow(orders, "订单总价：￥36.00");
        see(order, "下午六点后送", "张三 13100000001", "东城区 示例路 1 号", "微信支付", "运费：￥0.00", "商品金额", "￥36.00", "应付款:");
        SiteRun.click(order, "去支付");
        Activity pay = SiteRun.follow(order);
        site.payWithBalance(pay);
        // After paying with the balance, the same order reads as paid through the balance, with
        // its paid amount and a 确认收货 action.
        see(openRow(launch(c -> Navigator.openScOrders(c, "", "")), "订单总价：￥36.00"), "已支付", "余额支付", "实付款:", "确认收货");
        // Both goods are of demo's brand 1: its back office counts both orders and takes in the paid one.
        Activity brands = BrandJobsTest.route("brand", Map.of());
        SiteRun.click(brands, "示例便利店");
        BrandAdminActivity admin = (BrandAdminActivity) SiteRun.follow(brands);
        see(admin, "36.00");
        // The back office counts both orders, but shows only the paid 36.00.
        assertEquals("2", admin.getB().baStatOrdersValue.getText().toString());
    }

    /** The order of the tapped row (by a text of its own, not of a goods line) of the orders list. */
    static Activity openRow(Activity orders, String text) throws Exception {
        SiteRun.click(orders, text);
        Activity detail = SiteRun.follow(orders);
        // Fails here if the tapped row opened anything other than an order's detail.
        assertEquals(ScOrderDetailActivity.class, detail.getClass());
        return detail;
    }

    @Test
    public void orderSearchListsTheOrdersOfTheKeyword() throws Exception {
        buy(1);
        buy(2);
        Activity orders = launch(c -> Navigator.openScOrders(c, "", ""));
        see(orders, "土鸡蛋 30 枚");
        EditText kw = orders.findViewById(R.id.kw);
        kw.setText("大米");
        SiteRun.click(orders, "搜索");
        see(orders, "有机大米 5kg");
        SiteRun.waitFor(() -> ((RecyclerView) orders.findViewById(R.id.list)).getAdapter().getItemCount() == 1);
        // The list shrinks to the one matching order, and the keyword is sent with the scorders
        // request.
        assertEquals("大米", site.last("scorders").get("keyword"));
        assertFalse(SiteRun.texts(orders).contains("土鸡蛋 30 枚"));
    }

    static String buy(int gid) throws InterruptedException {
        // Places an order of one piece through the API without any screen. It returns the orderid
        // field, or an empty string if the answer has none.
        org.json.JSONObject order = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.submitPurchase(gid, 1, 0, "", "", "", c));
        return order.optString("orderid");
    }

    @Test
    public void orderDetailShowsTheUnpaidOrderAndCancelsIt() throws Exception {
        String oid = buy(2);
        Activity detail = openRow(launch(c -> Navigator.openScOrders(c, "", "")), "订单总价：￥36.00");
        see(detail, "待支付", "订单号 " + oid, "土鸡蛋 30 枚");
        SiteRun.click(detail, "取消订单");
        clickIn(dialogView(), "确定");
        // The cancel is sent as scorderact with act=cancel, and the open detail then reads 已取消.
        SiteRun.waitFor(() -> !site.server.received("scorderact").isEmpty());
        assertEquals("cancel", site.server.received("scorderact").get(0).get("act"));
        see(detail, "已取消");
    }

    @Test
    public void orderTabsListTheOrdersOfTheirStatus() throws Exception {
        buy(1);
        buy(2);
        Activity orders = launch(c -> Navigator.openScOrders(c, "", ""));
        // One order is cancelled first, so that each tab has a different list.
        Activity detail = openRow(orders, "订单总价：￥36.00");
        SiteRun.click(detail, "取消订单");
        clickIn(dialogView(), "确定");
        see(detail, "已取消");
        View tabs = orders.findViewById(R.id.tabBar);
        see(orders, "全部", "待支付", "已支付", "已完成", "已取消");
        clickIn(tabs, "已取消");
        see(orders, "土鸡蛋 30 枚");
        SiteRun.waitFor(() -> ((RecyclerView) orders.findViewById(R.id.list)).getAdapter().getItemCount() == 1);
        // The 已取消 tab asks for status -1 and lists only the cancelled eggs order.
        assertEquals("-1", site.last("scorders").get("status"));
        clickIn(tabs, "待支付");
        see(orders, "有机大米 5kg");
        assertFalse(SiteRun.texts(orders).contains("土鸡蛋 30 枚"));
        clickIn(tabs, "已完成");
        SiteRun.waitFor(() -> ((RecyclerView) orders.findViewById(R.id.list)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void anOrderTabTappedWhileAnotherLoadsListsItsOwnRows() throws Exception {
        buy(1);
        buy(2);
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "生活");
        SiteRun.click(main.findViewById(R.id.btnOrders));
        Activity orders = SiteRun.follow(main);
        see(orders, "有机大米 5kg", "土鸡蛋 30 枚");
        View tabs = orders.findViewById(R.id.tabBar);
        // Both tab taps happen before either answer arrives. The list must end with the later
        // tab's rows (none), and that tab must be the selected one.
        synchronized (site.server) { // the site answers once both tabs are tapped
            clickIn(tabs, "待支付");
            clickIn(tabs, "已完成"); // none completed
        }
        SiteRun.waitFor(() -> ((RecyclerView) orders.findViewById(R.id.list)).getAdapter().getItemCount() == 0);
        assertTrue(SiteRun.find(tabs, "已完成").isSelected());
    }

    @Test
    public void theOrdersShopListsItsGoods() throws Exception {
        String oid = buy(1);
        Activity detail = launch(c -> Navigator.openScOrderDetail(c, oid));
        see(detail, "有机大米 5kg");
        SiteRun.click(detail, "进店逛逛");
        Activity shop = SiteRun.follow(detail);
        assertEquals(ScShopActivity.class, shop.getClass());
        see(shop, "有机大米 5kg", "土鸡蛋 30 枚");
        // The shop screen asks for the feed with bid 1, the store of the ordered goods.
        assertEquals("1", site.server.received("scfeed").get(0).get("bid"));
    }

    static String base(SiteRun site) {
        // Everything from the first /api/ to the end is dropped, which leaves the site's root for
        // building plugin links.
        return site.server.endpoint().replaceAll("/api/.*", "");
    }

    static void type(Activity a, String hint, String text) {
        EditText input = find(a.getWindow().getDecorView(), hint);
        // Fails with the screen's texts when no input has that hint.
        if (input == null) throw new AssertionError("no input " + hint + " in " + SiteRun.texts(a));
        input.setText(text);
    }

    static EditText find(View v, String hint) {
        // Depth-first, so the first EditText whose hint matches wins. A null hint turns into the
        // string "null". Returns null when nothing matches.
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText found = find(((android.view.ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void categoriesOpenTheGoodsOfOne() throws Exception {
        Activity cats = launch(NavHelper::openScCats);
        see(cats, "▶ 粮油", "蛋禽");
        SiteRun.click(cats, "蛋禽");
        SiteRun.click(cats, "全部蛋禽");
        Activity feed = SiteRun.follow(cats);
        see(feed, "土鸡蛋 30 枚");
        assertFalse(SiteRun.texts(feed).contains("有机大米 5kg"));
        // Opening 全部蛋禽 asks the feed for tid 2 and lists only that category's goods.
        assertEquals("2", site.server.received("scfeed").get(0).get("tid"));
    }

    @Test
    public void searchFromTheCategoriesFindsTheGoods() throws Exception {
        Activity cats = launch(NavHelper::openScCats);
        SiteRun.click(cats, "搜索商品");
        Activity search = SiteRun.follow(cats);
        see(search, "大米");
        ((EditText) search.findViewById(R.id.search_input)).setText("鸡蛋");
        SiteRun.click(search, "搜索");
        Activity feed = SiteRun.follow(search);
        see(feed, "土鸡蛋 30 枚");
        assertFalse(SiteRun.texts(feed).contains("有机大米 5kg"));
        // The search is sent to the feed as kw, and the results leave out the rice.
        assertEquals("鸡蛋", site.server.received("scfeed").get(0).get("kw"));
    }

    @Test
    public void merchantAddsGoodsThatTheShopThenLists() throws Exception {
        // The merchant's addgoods link is routed to the app's own goods form, not to a web page.
        Activity form = follow(base(site) + "/plugin.php?id=aljbd&act=addgoods&store_id=1&commodity_type=9");
        assertEquals(ScGoodsActivity.class, form.getClass());
        see(form, "商品名称 *");
        type(form, "请输入商品名称", "手工馒头");
        type(form, "请输入价格", "8");
        submit(form);
        SiteRun.waitFor(() -> !site.server.received("scaddsave").isEmpty());
        Map<String, String> sent = site.server.received("scaddsave").get(0);
        assertEquals("手工馒头", sent.get("name"));
        // The price goes out as price1.
        assertEquals("8", sent.get("price1"));
        Activity shop = launch(c -> NavHelper.openScFeed(c, new ScQuery(null, null, null, 0, 0, 0, false, null, 1, "商家商品", 255)));
        see(shop, "手工馒头", "有机大米 5kg");
        // The new goods then show both in the merchant's feed and in the wholesale list.
        see(launch(c -> SqNavigation.openWholesale(c, 0, "")), "手工馒头", "有机大米 5kg");
    }

    /** The store service form that an entry of the store page (a block or one of its items) opens. */
    static Activity storeEntry(String entry) throws Exception {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // Routing an sqb_item of store 1 opens that store's page, where the entry is tapped.
        NavHelper.INSTANCE.routeByType(host, "sqb_item", "1", "示例面包店", 0, "", Map.of());
        Activity store = SiteRun.follow(host);
        SiteRun.click(store, entry);
        Activity form = SiteRun.follow(store);
        assertEquals(StoreServiceActivity.class, form.getClass());
        return form;
    }

    @Test
    public void storeServiceSendsTheFilledForm() throws Exception {
        Activity vip = storeEntry("门店会员");
        // Each entry opens the same form screen, told apart by its type extra.
        assertEquals("vip", vip.getIntent().getStringExtra("type"));
        see(vip, "门店会员", "联系人");
        Activity form = storeEntry("上门维修");
        see(form, "上门维修", "联系人", "手机号", "需求说明");
        List<EditText> inputs = new ArrayList<>();
        // Inputs are collected in view order: the first is the contact, the second the mobile.
        collect(form.getWindow().getDecorView(), inputs);
        inputs.get(0).setText("张三");
        inputs.get(1).setText("13100000001");
        SiteRun.click(form, "提交申请");
        SiteRun.waitFor(() -> !site.server.received("sqapply").isEmpty());
        Map<String, String> sent = site.server.received("sqapply").get(0);
        assertEquals("张三", sent.get("name"));
        assertEquals("13100000001", sent.get("mobile"));
        // The repair entry sends type repair for store id 1, and the site keeps the application as
        // a row for store 1.
        assertEquals("repair", sent.get("type"));
        assertEquals("1", sent.get("id"));
        SiteRun.waitFor(() -> "已提交，等待审核".equals(SiteRun.toast()));
        Map<String, Object> row = site.table("store_applies").get(0);
        assertEquals("张三", row.get("name"));
        assertEquals("1", row.get("store"));
    }

    /** The form's own submit button (the bar above shows the same words). */
    static void submit(Activity form) {
        SiteRun.click(form.findViewById(R.id.submitButton));
    }

    static void collect(View v, List<EditText> out) {
        // Pre-order and depth-first, so the list keeps the order of the view tree, which callers
        // index into.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
