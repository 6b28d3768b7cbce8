/*
 * Robolectric tests for the home-services (到家) screens, run against SiteRun's stub site and
 * reached by links or plaza tabs. The static helpers act on the most recently shown dialog through
 * ShadowDialog: they wait for it, collect its text fields in view-tree order, fill them, press
 * buttons, pick list rows and tap sheet rows. RoutesTest reuses dialog and tapDialog. Two of the
 * tests hold the server's monitor while tapping two tabs in turn, and then check that the rows
 * shown belong to the tab tapped last.
 */
package cn.velbedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Home services (到家): the list, a request's page and quote, the forms, the user's centre, the orders and rating. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServiceDjTest {
    /**
     * A new SiteRun for each test instance, stopped in stop().
     */
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        run.stop();
    }



    static Dialog dialog() {
        // Waits until a dialog has been shown and is still showing, so callers never act on a
        // dismissed one.
        SiteRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Collects EditTexts depth-first in child order; answer and the form test fill fields by these
     * indexes, so the layout's order decides which value goes where.
     */
    static List<EditText> inputs(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(inputs(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Fills the showing dialog's fields in order and presses its positive button. */
    static void answer(String... values) {
        Dialog d = dialog();
        List<EditText> fields = inputs(d.getWindow().getDecorView());
        // Only the first values.length fields are set; with no values, every field is left as it
        // is, which the tests use to trigger validation.
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        // Casts to AlertDialog to reach the positive button, so answer only works on AlertDialogs.
        SiteRun.click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        SiteRun.idle();
    }

    /** Picks the item of the showing list dialog. */
    static void pick(String label) {
        // The first wait checks the adapter's items, which can hold the label before the row view
        // is laid out.
        SiteRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
            && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null
            && labels((AlertDialog) ShadowDialog.getLatestDialog()).contains(label));
        // The second wait makes sure the row view exists before it is clicked.
        SiteRun.waitFor(() -> SiteRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null);
        SiteRun.click(SiteRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    /** Taps the row of the showing dialog (a sheet) that shows the text. */
    static void tapIn(Dialog d, String text) {
        // Sheets can fill their rows after showing, so the text is awaited first.
        SiteRun.waitFor(() -> SiteRun.find(d.getWindow().getDecorView(), text) != null);
        SiteRun.click(SiteRun.clickable(SiteRun.find(d.getWindow().getDecorView(), text)));
    }

    static List<String> labels(AlertDialog d) {
        List<String> out = new ArrayList<>();
        // Each adapter item is turned into text with String.valueOf, so a null item gives "null".
        for (int i = 0; i < d.getListView().getAdapter().getCount(); i++) out.add(String.valueOf(d.getListView().getAdapter().getItem(i)));
        return out;
    }

    @Test
    public void listShowsTheRequestsAndNarrowsToACategory() throws Exception {
        run.login("demo", "demo123");
        Activity list = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj");
        assertEquals(DjActivity.class, list.getClass());
        // The list opens on its first tab with one row; the 需求 tab then shows two.
        SiteRun.waitForTexts(list, "共 1 条");
        SiteRun.click(list, "需求");
        SiteRun.waitForTexts(list, "共 2 条", "厨房水管漏水");
        SiteRun.click(list, "保洁");
        SiteRun.waitForTexts(list, "共 1 条", "家里空调清洗");
        assertFalse(SiteRun.texts(list).contains("厨房水管漏水"));
        // Choosing 保洁 sends cat_id 1 and leaves only that category's request.
        assertEquals("1", run.last("djlist").get("cat_id"));
    }

    @Test
    public void plazaTabShowsTheServicesAndSwitchesToRequests() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "广场");
        SiteRun.click(main, "到家");
        SiteRun.waitForTexts(main, "共 1 条", "日常保洁 2 小时");
        assertFalse(SiteRun.texts(main).contains("厨房水管漏水"));
        SiteRun.click(main, "需求");
        // Waits until the list request for the xuqiu tab has gone out before checking rows.
        SiteRun.waitFor(() -> "xuqiu".equals(run.last("djlist").get("tab")));
        SiteRun.waitForTexts(main, "共 2 条", "厨房水管漏水", "家里空调清洗");
        assertFalse(SiteRun.texts(main).contains("日常保洁 2 小时"));
        // A request card shows its pictures at card size and its line in the site's colour.
        View card = SiteRun.find(main.getWindow().getDecorView(), "厨房水管漏水");
        while (card.findViewById(cn.velbedex.R.id.djPics) == null) card = (View) card.getParent();
        View pic = ((ViewGroup) card.findViewById(cn.velbedex.R.id.djPics)).getChildAt(0);
        // 72dp in pixels, rounded; at density 2.0 that is 144.
        assertEquals(Math.round(72 * main.getResources().getDisplayMetrics().density), pic.getLayoutParams().width);
        assertEquals(0xFF3F7FD0, ((android.widget.TextView) card.findViewById(cn.velbedex.R.id.djExtra)).getCurrentTextColor());
        SiteRun.click(main, "服务商");
        SiteRun.waitFor(() -> "servicer".equals(run.last("djlist").get("tab")));
        SiteRun.waitForTexts(main, "共 2 条", "示例家政", "快修师傅");
        assertFalse(SiteRun.texts(main).contains("厨房水管漏水"));
    }

    @Test
    public void aPlazaServiceTabTappedWhileAnotherLoadsListsItsOwnRows() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "广场");
        SiteRun.click(main, "到家");
        // The first tab's load is finished before the race, so the progress view only stands for
        // the two taps below.
        SiteRun.waitFor(() -> SiteRun.texts(main).contains("日常保洁 2 小时") && !main.findViewById(cn.velbedex.R.id.djProgress).isShown());
        synchronized (run.server) { // the site answers once both tabs are tapped
            SiteRun.click(main, "需求");
            SiteRun.click(main, "服务");
        }
        // Once loading ends, the rows must be those of 服务, the last tab tapped, and none from 需求.
        SiteRun.waitFor(() -> !main.findViewById(cn.velbedex.R.id.djProgress).isShown());
        assertTrue(SiteRun.texts(main).contains("日常保洁 2 小时"));
        assertFalse(SiteRun.texts(main).contains("厨房水管漏水"));
    }

    @Test
    public void aProviderQuotesOnARequestAndItsOwnerSeesTheQuote() throws Exception {
        run.login("demo", "demo123");
        Activity detail = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=view&lid=2");
        assertEquals(DjDetailActivity.class, detail.getClass());
        SiteRun.waitForTexts(detail, "厨房水管漏水", "水槽下面的管子漏水，急修。", "李先生", "13500000000", "100", "幸福小区 5 栋", "报价");
        // The detail binding's picture strip has children, so the request's pictures were added.
        assertTrue(((DjDetailActivity) detail).binding.djPics.getChildCount() > 0);
        SiteRun.click(detail, "收藏"); // the request's own favourite, share and chat controls
        SiteRun.waitFor(() -> "已收藏".equals(SiteRun.toast()));
        assertEquals("dj", run.last("favorite").get("type"));
        SiteRun.click(detail, "分享");
        // Sharing starts a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
        SiteRun.click(detail, "私信");
        assertEquals(ChatActivity.class, SiteRun.follow(detail).getClass());
        SiteRun.click(detail, "报价");
        // Submitting an empty quote gives a toast, keeps the dialog open and sends no bid.
        answer();
        assertEquals("请填写报价金额", SiteRun.toast());
        assertTrue(dialog().isShowing());
        assertTrue(run.server.received("bid").isEmpty());
        answer("150", "今天下午可上门");
        SiteRun.waitFor(() -> "报价成功".equals(SiteRun.toast()));
        Map<String, String> sent = run.last("bid");
        assertEquals("150", sent.get("value"));
        // site_id is the lid from the link, 2.
        assertEquals("2", sent.get("site_id"));
        assertEquals("今天下午可上门", sent.get("extra"));

        // Logs in as the request's owner to see the quote just sent.
        run.login("admin", "admin123");
        Activity own = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=view&lid=2");
        SiteRun.click(own, "查看报价");
        SiteRun.waitFor(() -> SiteRun.texts(dialog().getWindow().getDecorView()).contains("150"));
        tapDialog("150");
        // Picking the 150 quote and choosing it sends a bid request with act=confirm.
        tapDialog("选TA");
        SiteRun.waitFor(() -> "已选定报价".equals(SiteRun.toast()));
        assertEquals("confirm", run.last("bid").get("act"));
    }

    /** Taps the view showing the text in the dialog on top, once it shows there. */
    static void tapDialog(String text) {
        // Waits on the current top dialog, so it also works when a tap opens a second dialog over
        // the first.
        SiteRun.waitFor(() -> SiteRun.find(dialog().getWindow().getDecorView(), text) != null);
        SiteRun.click(SiteRun.clickable(SiteRun.find(dialog().getWindow().getDecorView(), text)));
    }

    @Test
    public void aCommentIsPostedAndListedUnderTheRequest() throws Exception {
        run.login("demo", "demo123");
        Activity detail = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=view&lid=1");
        SiteRun.click(detail, "评论问答");
        // The comment dialog's one field takes the text, and the list then shows it prefixed by
        // the poster's name.
        answer("周末几点方便？");
        SiteRun.waitForTexts(detail, "demo：周末几点方便？");
        assertEquals("周末几点方便？", run.last("djcomment").get("content"));
    }

    @Test
    public void aRequestIsPublishedAndOpens() throws Exception {
        run.login("demo", "demo123");
        Activity form = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=adddj");
        assertEquals(DjFormActivity.class, form.getClass());
        SiteRun.waitForTexts(form, "保洁", "提交");
        // Without the agreement ticked, submitting gives a toast and sends no djsave.
        SiteRun.click(form, "提交");
        assertEquals("请先阅读并同意服务协议", SiteRun.toast());
        assertTrue(run.server.received("djsave").isEmpty());

        SiteRun.click(SiteRun.find(form.getWindow().getDecorView(), "我已阅读并同意服务协议"));
        SiteRun.click(form, "维修");
        List<EditText> fields = inputs(form.getWindow().getDecorView());
        // Fields 0 to 4 take title, description, contact, phone and price in view order.
        String[] values = {"阳台门锁坏了", "门锁打不开，需要换锁芯。", "赵女士", "13900000000", "60"};
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        SiteRun.click(((DjFormActivity) form).areaText);
        // The area picker is three list dialogs in turn: province, city, district; the district's
        // id is sent as subsubrid 3.
        pick("示例省");
        pick("示例市");
        pick("东城区");
        fields.get(6).setText("幸福小区 3 栋");
        SiteRun.click(form, "提交");
        Activity opened = SiteRun.follow(form);
        assertEquals(DjDetailActivity.class, opened.getClass());
        SiteRun.waitForTexts(opened, "阳台门锁坏了", "门锁打不开，需要换锁芯。", "赵女士", "60", "幸福小区 3 栋");
        Map<String, String> sent = run.last("djsave");
        // Choosing 维修 sends cid 2.
        assertEquals("2", sent.get("cid"));
        assertEquals("3", sent.get("subsubrid"));
        assertEquals("13900000000", sent.get("tel"));
    }
    @Test
    public void theCentreListsOwnRequestsAndOpensAnOrder() throws Exception {
        run.login("alice", "alice123");
        Activity mine = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=mypost");
        assertEquals(DjMineActivity.class, mine.getClass());
        SiteRun.waitForTexts(mine, "alice", "家里空调清洗");
        assertFalse(SiteRun.texts(mine).contains("厨房水管漏水"));
        // The centre opens on its own posts, so the first list request has filter=post.
        assertEquals("post", run.last("djmylist").get("filter"));
        SiteRun.click(mine, "消费记录");
        SiteRun.click(mine, "日常保洁 2 小时");
        Activity order = SiteRun.follow(mine);
        assertEquals(DjOrderActivity.class, order.getClass());
        SiteRun.waitForTexts(order, "日常保洁 2 小时", "80.00");
        // The order page is fetched by its oid, dj1.
        assertEquals("dj1", run.last("djorder").get("oid"));
    }

    @Test
    public void aTabTappedWhileAnotherLoadsListsItsOwnRows() throws Exception {
        run.login("alice", "alice123");
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "广场");
        SiteRun.click(main, "到家");
        SiteRun.click(main.findViewById(cn.velbedex.R.id.djMineBtn)); // 我的到家
        Activity mine = SiteRun.follow(main);
        // The centre first shows its favourites, which are empty for alice.
        SiteRun.waitForTexts(mine, "还没有收藏，去到家广场看看"); // it opens on 我的收藏
        SiteRun.click(mine, "我的发布");
        SiteRun.waitForTexts(mine, "家里空调清洗");
        synchronized (run.server) { // the site answers once both tabs are tapped
            SiteRun.click(mine, "消费记录");
            SiteRun.click(mine, "我的发布");
        }
        // After the race, the 我的发布 rows stand and the consumption rows do not.
        SiteRun.waitForTexts(mine, "家里空调清洗");
        assertFalse(SiteRun.texts(mine).contains("日常保洁 2 小时"));
    }

    /** The centre's own sheet (its more button), then its orders. */
    static Activity orders(Activity mine) throws Exception {
        View more = mine.findViewById(cn.velbedex.R.id.btn_more);
        // The more button must be visible before it can be tapped.
        assertTrue(more.isShown());
        SiteRun.click(more);
        tapIn(dialog(), "我的服务订单");
        // Returns the orders activity that the centre started from the sheet.
        return SiteRun.follow(mine);
    }

    @Test
    public void aFinishedOrderIsRatedOnce() throws Exception {
        run.login("alice", "alice123");
        Activity mine = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=mypost");
        SiteRun.waitForTexts(mine, "家里空调清洗");
        Activity orders = orders(mine);
        assertEquals(DjOrdersActivity.class, orders.getClass());
        SiteRun.waitForTexts(orders, "日常保洁 2 小时", "深度清洁 3 小时", "评价");
        // A non-empty list does not show the 去逛逛 link.
        assertFalse(SiteRun.texts(orders).contains("去逛逛"));
        SiteRun.click(orders, "评价");
        Activity rate = SiteRun.follow(orders);
        assertEquals(DjRateActivity.class, rate.getClass());
        SiteRun.waitForTexts(rate, "总体评价", "服务态度");
        SiteRun.click(rate, "提交评价");
        // Submitting without an overall score gives a toast.
        assertEquals("请给总评分打分", SiteRun.toast());
        // Taps the first ★ found, which sets the overall score to 1; the other scores sent start
        // at 5.
        SiteRun.click(rate, "★");
        inputs(rate.getWindow().getDecorView()).get(0).setText("阿姨很细心");
        SiteRun.click(rate, "提交评价");
        SiteRun.waitFor(() -> "评价成功".equals(SiteRun.toast()));
        Map<String, String> sent = run.last("djratesave");
        assertEquals("1", sent.get("oid"));
        assertTrue(sent.get("scores").startsWith("1,5,5"));

        // Opens the orders again from the same centre, so the list is fetched fresh after rating.
        Activity again = orders(mine);
        SiteRun.waitForTexts(again, "日常保洁 2 小时");
        // A rated order no longer offers 评价.
        assertFalse(SiteRun.texts(again).contains("评价"));
        SiteRun.click(again, "待支付");
        SiteRun.waitForTexts(again, "暂无订单", "去逛逛");
        SiteRun.waitFor(() -> SiteRun.find(again.getWindow().getDecorView(), "待支付").isSelected());
        View chosen = SiteRun.find(again.getWindow().getDecorView(), "待支付"), other = SiteRun.find(again.getWindow().getDecorView(), "全部");
        // The selected filter tab shows a different drawable class from the unselected one, so the
        // choice is visible.
        assertTrue(!other.isSelected() && chosen.getBackground().getCurrent().getClass() != other.getBackground().getCurrent().getClass());
        SiteRun.click(again, "全部");
        SiteRun.waitForTexts(again, "日常保洁 2 小时");
        assertFalse(SiteRun.texts(again).contains("去逛逛"));
    }

    @Test
    public void aProvidersServiceOpensAndTheCentreKeepsTheFootprints() throws Exception {
        run.login("alice", "alice123");
        Activity srv = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=c_view&lid=1");
        SiteRun.waitForTexts(srv, "示例家政", "在售服务（1）");
        SiteRun.click(srv, "日常保洁 2 小时");
        Activity goods = SiteRun.follow(srv);
        assertEquals(DjDetailActivity.class, goods.getClass());
        SiteRun.waitForTexts(goods, "两小时上门保洁。", "80.00");

        Activity mine = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=mypost");
        SiteRun.waitForTexts(mine, "家里空调清洗");
        SiteRun.click(mine, "我的足迹");
        SiteRun.waitFor(() -> "foot".equals(run.last("djmylist").get("filter")));
        SiteRun.waitForTexts(mine, "日常保洁 2 小时", "示例家政");
        assertFalse(SiteRun.texts(mine).contains("厨房水管漏水"));
    }

    @Test
    public void aProviderPageShowsItsPhoneOnAsk() throws Exception {
        run.login("demo", "demo123");
        Activity srv = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=c_view&lid=2");
        assertEquals(DjSrvActivity.class, srv.getClass());
        SiteRun.waitForTexts(srv, "快修师傅", "半小时上门");
        // The page first shows the phone masked.
        assertTrue(SiteRun.texts(srv).contains("134****0000"));
        SiteRun.click(srv, "查看电话");
        // Confirms the ask with the positive button, which sends djtel for lid 2; the full number
        // then shows in a dialog.
        answer();
        SiteRun.waitFor(() -> !run.server.received("djtel").isEmpty());
        assertEquals("2", run.last("djtel").get("lid"));
        SiteRun.waitFor(() -> SiteRun.texts(dialog().getWindow().getDecorView()).toString().contains("13400000000"));
    }

    @Test
    public void aProviderWithdrawsHisQuoteFromTheCentre() throws Exception {
        run.login("demo", "demo123");
        Activity mine = SiteRun.openLink("https://x.example/plugin.php?id=aljtc_dj&act=mypost");
        SiteRun.click(mine, "我的报价");
        SiteRun.click(mine, "撤单");
        tapDialog("撤回");
        SiteRun.waitFor(() -> "已撤回报价".equals(SiteRun.toast()));
        Map<String, String> sent = run.last("bid");
        // Withdrawing sends a bid request with act=cancel for site 1, and the list then shows it
        // has no quotes.
        assertEquals("cancel", sent.get("act"));
        assertEquals("1", sent.get("site_id"));
        SiteRun.waitForTexts(mine, "还没有提交过报价");
    }
}
