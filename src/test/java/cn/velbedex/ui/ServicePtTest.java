package cn.velbedex.ui;

import static cn.velbedex.ui.ServiceDjTest.answer;
import static cn.velbedex.ui.ServiceDjTest.inputs;
import static cn.velbedex.ui.SiteRun.openLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import app.api.ApiClient;
import app.api.ApiException;
import app.ui.Navigator;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Errands (跑腿): the order form, the user's orders, an order's page, the rider's centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServicePtTest {
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        run.stop();
    }

    static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) return (CheckBox) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The errand home, tapped from the start: the home's quick entry 跑腿. */
    static Activity errands() throws ClassNotFoundException {
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "跑腿");
        return SiteRun.follow(main);
    }

    /** 我的跑腿, from the start through the errand home. */
    static Activity myErrands() throws ClassNotFoundException {
        Activity home = errands();
        SiteRun.click(home, "我的跑腿");
        return SiteRun.follow(home);
    }

    /** The rider centre, from the start through the errand home's 骑手接单. */
    static Activity riderCentre() throws ClassNotFoundException {
        Activity home = errands();
        SiteRun.click(home, "骑手接单");
        return SiteRun.follow(home);
    }

    /** Ticks the form's agreement, fills its fields in order and taps 立即下单; the order page it opens is returned. */
    static Activity place(Activity form, String[] values) throws ClassNotFoundException {
        SiteRun.click(checkBox(form.getWindow().getDecorView()));
        List<EditText> fields = inputs(form.getWindow().getDecorView());
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        SiteRun.click(form, "立即下单");
        return SiteRun.follow(form);
    }

    /** Taps the pool's first 抢单 and confirms it, until the site has taken it. */
    static void grab(Activity pool) {
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount(); // a second grab's toast, not the first's
        SiteRun.click(pool, "抢单");
        answer();
        SiteRun.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && "抢单成功".equals(SiteRun.toast()));
    }

    @Test
    public void anErrandIsOrderedAndItsPageOpens() throws Exception {
        run.login("demo", "demo123");
        Activity home = errands();
        assertEquals(PaotuiActivity.class, home.getClass());
        SiteRun.waitForTexts(home, "帮我送", "取件地址", "立即下单");
        SiteRun.click(home, "帮我买");
        SiteRun.waitForTexts(home, "取货地址", "帮我买需求");
        SiteRun.waitForTexts(home, "配送费 ¥11.00 · 全程 3.0 公里");
        SiteRun.click(home, "立即下单");
        assertEquals("请阅读跑腿服务协议并打勾", SiteRun.toast());
        assertTrue(run.server.received("rtsave").isEmpty());

        String[] values = {"买两杯豆浆", "北门早餐铺", "1 号", "王师傅", "13700000001", "幸福小区 3 栋", "502", "demo", "13900000000", "3"};
        Activity order = place(home, values);
        assertEquals(PtOrderActivity.class, order.getClass());
        // A tip of 3 on the fare of 11: its page shows the tip, and the cashier asks both.
        SiteRun.waitForTexts(order, "待支付", "3.00", "14.00");
        assertTrue(SiteRun.texts(order).toString().contains("买两杯豆浆"));
        Map<String, String> sent = run.last("rtsave");
        assertEquals("北门早餐铺", sent.get("gm_addr"));
        assertEquals("13900000000", sent.get("sh_tel"));
        assertEquals("bm", sent.get("mod_type"));
        assertEquals("now 60", sent.get("service_time"));

        // A wrong PIN closes the cashier the order page opened; the page's 去支付 brings the cashier back.
        Activity pay = SiteRun.follow(order);
        assertEquals(PayActivity.class, pay.getClass());
        SiteRun.waitForTexts(pay, "应付金额 ￥14.00");
        SiteRun.click(pay, "余额支付（余额 ￥100.00）");
        android.app.Dialog pin = ServiceDjTest.dialog();
        for (String digit : "111111".split("")) SiteRun.click(SiteRun.find(pin.getWindow().getDecorView(), digit));
        SiteRun.waitFor(pay::isFinishing);
        SiteRun.click(order, "去支付");
        Activity again = SiteRun.follow(order);
        assertEquals(PayActivity.class, again.getClass());

        // Paid, the errand is in a rider's pool, counting down the hour its form asked for.
        run.payWithBalance(again);
        SiteRun.waitFor(() -> SiteRun.texts(ServiceDjTest.dialog().getWindow().getDecorView()).contains("已支付 ￥14.00\n剩余余额 ￥86.00"));
        run.login("alice", "alice123");
        Activity pool = riderCentre();
        SiteRun.waitFor(() -> SiteRun.texts(pool).contains("买两杯豆浆"));
        assertTrue(SiteRun.texts(pool).toString(), SiteRun.texts(pool).stream().anyMatch(t -> t.matches("0天00:5\\d:\\d\\d|0天01:00:00")));
        assertTrue(SiteRun.texts(pool).containsAll(List.of("帮我买", "取：北门早餐铺 王师傅 13700000001", "送：幸福小区 3 栋 demo 13900000000", "¥14.00（含打赏3.00）")));

        // alice takes it (the pool's newest); demo's second errand, 帮我送 paid by WeChat, goes to admin.
        grab(pool);
        run.login("demo", "demo123");
        Activity form = errands();
        SiteRun.waitForTexts(form, "帮我送需求", "配送费 ¥11.00 · 全程 3.0 公里");
        values[0] = "送一份文件";
        Activity second = place(form, values);
        SiteRun.click(SiteRun.follow(second), "微信支付");
        SiteRun.waitFor(() -> !run.server.received("qbpaygo").isEmpty());
        SiteRun.waitFor(() -> ((ViewGroup) ServiceDjTest.dialog().findViewById(android.R.id.content)).getChildAt(0) instanceof android.webkit.WebView); // the pay page its answer opens
        run.markPaid("oid", String.valueOf(second.getIntent().getIntExtra("id", 0)));
        run.login("admin", "admin123");
        Activity admin = riderCentre();
        SiteRun.waitForTexts(admin, "送一份文件");
        grab(admin);

        // 我的跑腿's rows and an order's page read each rider's name, the mode's label and the site's fare.
        run.login("demo", "demo123");
        Activity mine = myErrands();
        SiteRun.waitForTexts(mine, "送一份文件", "帮我送", "admin", "买两杯豆浆", "帮我买", "alice");
        assertEquals(2, java.util.Collections.frequency(SiteRun.texts(mine), "¥14.00（含打赏3.00）"));
        SiteRun.click(mine, "送一份文件");
        Activity page = SiteRun.follow(mine);
        SiteRun.waitForTexts(page, "配送员", "admin", "11.00");
    }

    @Test
    public void theFormsPicksShowOnTheErrandsPage() throws Exception {
        run.login("demo", "demo123");
        Activity form = errands();
        SiteRun.click(form, "万能帮办");
        SiteRun.click(form, "30 分钟");
        ServiceDjTest.pick("1 小时");
        SiteRun.click(form, "陪诊");
        ServiceDjTest.pick("代办证件");
        SiteRun.waitForTexts(form, "配送费 ¥11.00 · 全程 3.0 公里");
        Activity order = place(form, new String[] {"陪我去办证", "市民中心", "2 楼", "王师傅", "13700000001"});
        SiteRun.waitForTexts(order, "服务时长", "1 小时", "帮办类型", "代办证件");
        assertEquals(PayActivity.class, SiteRun.follow(order).getClass()); // the cashier it opens on top

        Activity buy = errands();
        SiteRun.click(buy, "帮我买");
        SiteRun.click(buy, "小件");
        ServiceDjTest.pick("大件");
        SiteRun.click(buy, "尽快 1小时内");
        ServiceDjTest.pick("· 尽快");
        ServiceDjTest.pick("2小时内");
        SiteRun.waitForTexts(buy, "配送费 ¥11.00 · 全程 3.0 公里");
        Activity bought = place(buy, new String[] {"买一箱水", "北门超市", "1 号", "王师傅", "13700000001", "幸福小区 3 栋", "502", "demo", "13900000000"});
        SiteRun.waitForTexts(bought, "物品", "大件", "尽快 2小时内");
        // The picked time shows under the mode's time title (帮我买's 送达时间).
        assertTrue(SiteRun.texts(bought).toString(), java.util.Collections.indexOfSubList(SiteRun.texts(bought), List.of("送达时间", "尽快 2小时内")) >= 0);
    }

    @Test
    public void eachStatusTabOfMyErrandsListsItsOwn() throws Exception {
        run.login("alice", "alice123");
        Activity mine = myErrands();
        SiteRun.waitForTexts(mine, "全部", "帮买早餐", "取快递");
        // alice's paid errand waits for a rider; the other one a rider has taken.
        SiteRun.click(mine, "待接单");
        SiteRun.waitFor(() -> SiteRun.texts(mine).contains("帮买早餐") && !SiteRun.texts(mine).contains("取快递"));
        SiteRun.click(mine, "待取货");
        SiteRun.waitFor(() -> SiteRun.texts(mine).contains("取快递") && !SiteRun.texts(mine).contains("帮买早餐"));
        SiteRun.click(mine, "待支付");
        SiteRun.waitForTexts(mine, "还没有跑腿订单，点右上角下一单");
    }

    @Test
    public void myErrandsListTheOrdersPlaced() throws Exception {
        run.login("alice", "alice123");
        Activity mine = openLink("https://x.example/plugin.php?id=aljtc_re&act=mypost");
        assertEquals(PtMineActivity.class, mine.getClass());
        SiteRun.waitFor(() -> SiteRun.texts(mine).toString().contains("帮买早餐") && SiteRun.texts(mine).toString().contains("取快递"));
        assertEquals("0", run.last("ptmine").get("role"));
    }

    @Test
    public void aSearchTappedWhileAnotherLoadsListsItsOwnOrders() throws Exception {
        run.login("alice", "alice123");
        Activity mine = myErrands();
        SiteRun.waitForTexts(mine, "帮买早餐", "取快递");
        android.widget.EditText search = mine.findViewById(cn.velbedex.R.id.ptMSearch);
        synchronized (run.server) { // the site answers once both searches are tapped
            search.setText("早餐");
            SiteRun.click(mine, "搜索");
            search.setText("快递");
            SiteRun.click(mine, "搜索");
        }
        SiteRun.waitFor(() -> SiteRun.texts(mine).contains("取快递") && !SiteRun.texts(mine).contains("帮买早餐"));
    }

    @Test
    public void anOpenOrderIsCancelledFromItsPage() throws Exception {
        run.login("alice", "alice123");
        Activity order = openLink("https://x.example/plugin.php?id=aljtc_re&act=orderview&lid=3");
        assertEquals(PtOrderActivity.class, order.getClass());
        SiteRun.waitForTexts(order, "待接单", "取消订单");
        SiteRun.click(order, "取消订单");
        SiteRun.waitFor(() -> !run.server.received("rtact").isEmpty());
        assertEquals("cancel", run.last("rtact").get("act"));
        SiteRun.waitForTexts(order, "已取消");
    }

    @Test
    public void onlyACertifiedRiderPassesTheGateToThePool() throws Exception {
        // alice is a certified rider; demo has no rider row: the gate, with its way to certification, and no pool.
        for (String member : List.of("alice", "demo")) {
            run.login(member, member + "123");
            Activity rider = riderCentre();
            assertEquals(PtRiderActivity.class, rider.getClass());
            if (member.equals("alice")) {
                SiteRun.waitForTexts(rider, "帮买早餐", "抢单");
                assertFalse(SiteRun.texts(rider).contains("还未认证骑手"));
                continue;
            }
            SiteRun.waitForTexts(rider, "还未认证骑手", "认证成为骑手后即可接单", "骑手不可接单");
            assertFalse(SiteRun.texts(rider).contains("帮买早餐"));
            SiteRun.click(rider, "开工");
            assertEquals("认证成为骑手后即可接单", SiteRun.toast());
            assertTrue(run.server.received("rtwork").isEmpty());
            SiteRun.click(rider, "前往处理");
            Activity web = SiteRun.follow(rider);
            assertEquals(WebActivity.class, web.getClass());
            assertTrue(web.getIntent().getStringExtra("url").endsWith("/pt/rider/add"));
        }
    }

    @Test
    public void aRiderGrabsAnOpenOrderAndOpensOwnOrders() throws Exception {
        run.login("admin", "admin123");
        Activity rider = riderCentre();
        assertEquals(PtRiderActivity.class, rider.getClass());
        SiteRun.waitFor(() -> SiteRun.texts(rider).toString().contains("帮买早餐"));
        assertFalse(SiteRun.texts(rider).toString().contains("取快递"));
        // alice's open errand: its row opens its page to this rider, who may take it.
        SiteRun.click(rider, "帮买早餐");
        Activity open = SiteRun.follow(rider);
        SiteRun.waitForTexts(open, "待接单", "帮买早餐");
        assertFalse(SiteRun.texts(open).contains("取消订单"));
        assertTrue(((android.widget.TextView) SiteRun.find(rider.getWindow().getDecorView(), "抢单")).getCurrentTextColor() >>> 24 != 0);
        grab(rider);
        assertEquals("3", run.last("rtgrab").get("id"));

        // 全部 lists the rider's own errands whatever their state: one picked up, one still to pick up.
        SiteRun.waitForTexts(rider, "暂时没有可以接的单，下拉刷新");
        SiteRun.click(rider, "全部");
        SiteRun.waitForTexts(rider, "帮买早餐", "取快递");
        SiteRun.click(rider, "确认取货");
        answer();
        // Each status shows on its chip and, once, on a row.
        SiteRun.waitFor(() -> java.util.Collections.frequency(SiteRun.texts(rider), "配送中") == 2);
        assertEquals(2, java.util.Collections.frequency(SiteRun.texts(rider), "待取货"));
        assertTrue(SiteRun.texts(rider).containsAll(List.of("帮买早餐", "取快递")));
        assertEquals("4", run.last("ptpool").get("tab"));

        SiteRun.click(rider.findViewById(cn.velbedex.R.id.btn_action));
        Activity mine = SiteRun.follow(rider);
        assertEquals(PtMineActivity.class, mine.getClass());
        assertEquals(0, mine.getIntent().getIntExtra("status", -1));

        // Another rider's 全部 holds only his own: alice has taken none.
        run.login("alice", "alice123");
        Activity other = riderCentre();
        SiteRun.waitForTexts(other, "暂时没有可以接的单，下拉刷新");
        SiteRun.click(other, "全部");
        SiteRun.waitForTexts(other, "还没有接单记录");
        assertFalse(SiteRun.texts(other).contains("取快递"));
    }

    @Test
    public void aTabTappedWhileAnotherLoadsListsItsOwnOrders() throws Exception {
        run.login("admin", "admin123");
        Activity rider = riderCentre();
        SiteRun.waitForTexts(rider, "帮买早餐");
        synchronized (run.server) { // the site answers once both tabs are tapped
            SiteRun.click(rider, "配送中");
            SiteRun.click(rider, "全部");
        }
        SiteRun.waitForTexts(rider, "取快递");
        assertFalse(SiteRun.texts(rider).contains("当前没有在配送的订单"));
    }

    @Test
    public void anErrandLeftToTheWalletStaysUnpaidWhateverTheAppSends() throws Exception {
        run.login("demo", "demo123");
        // The order form's request (OrderActionCoroutine) with a status of its own, then the page it opens with the cashier on top.
        JSONObject placed = send("rtsave", Map.of("content", "买两杯豆浆", "gm_addr", "北门早餐铺", "status", "1"));
        String id = placed.optString("id");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openPtOrder(host, placed.getInt("id"), placed.getString("pay_url"));
        Activity order = SiteRun.follow(host);
        Activity pay = SiteRun.follow(order);
        SiteRun.click(pay, "微信支付");
        SiteRun.waitFor(() -> !run.server.received("qbpaygo").isEmpty());

        run.login("alice", "alice123");
        Activity rider = openLink("https://x.example/plugin.php?id=aljtjd&act=ordertakingpt");
        SiteRun.waitFor(() -> SiteRun.texts(rider).toString().contains("帮买早餐"));
        assertFalse(SiteRun.texts(rider).toString().contains("买两杯豆浆"));
        assertEquals("订单尚未支付", refused("rtgrab", Map.of("id", id)));
        assertEquals("没有权限", refused("rtact", Map.of("id", id, "act", "quhuo")));
        assertEquals("没有权限", refused("rtflow", Map.of("id", id, "act", "shouhuo", "to_uid", "2")));
        run.login("demo", "demo123");
        assertEquals("订单当前不能这样操作", refused("rtflow", Map.of("id", id, "act", "urge", "status", "1")));
        assertEquals(placed.getString("pay_url"), send("rtact", Map.of("id", id, "act", "pay")).getString("pay_url"));
        Activity again = openLink("https://x.example/plugin.php?id=aljtc_re&act=orderview&lid=" + id);
        SiteRun.waitForTexts(again, "待支付", "订单尚未支付，支付后骑手才能接单");

        run.markPaid("orderid", placed.getString("orderid"));
        run.login("alice", "alice123");
        Activity pool = openLink("https://x.example/plugin.php?id=aljtjd&act=ordertakingpt");
        SiteRun.waitFor(() -> SiteRun.texts(pool).toString().contains("买两杯豆浆"));
    }

    private static JSONObject send(String action, Map<String, Object> params) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiClient.post(action, params, c));
    }

    /** The message of the site's refusal of the request. */
    private static String refused(String action, Map<String, Object> params) throws Exception {
        try {
            send(action, params);
        } catch (Exception e) {
            if (e instanceof ApiException) return ((ApiException) e).message;
            throw e;
        }
        throw new AssertionError(action + " went through");
    }
}
