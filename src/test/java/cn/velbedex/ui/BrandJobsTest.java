/*
 * Tests for the shareholder, business-circle, channel, brand and headline screens, each run logged
 * in after start. route opens a screen by handing an action and arguments to NavHelper.routeByType
 * from a bare host activity, and headline walks the taps from the main screen to the headline
 * article. see waits for texts and, on a timeout, reports the screen's texts and last toast.
 * dialog returns the latest AlertDialog, and edits lists the visible text fields in tree order, so
 * tests fill forms by index. Tests check shown texts and the requests the server received, and
 * some change the run's tables first to set up a case.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.open;
import static cn.velbedex.ui.SiteRun.texts;
import static cn.velbedex.ui.SiteRun.toast;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.ui.NavHelper;
import cn.velbedex.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shareholder, business-circle, channel and brand jobs, each started as the app starts
 * it (the router the mine menu and links use, or the intent its caller sends) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BrandJobsTest {
    /**
     * Fresh for each test; start logs it in, stop ends it.
     */
    private SiteRun run;

    @Before
    public void start() throws Exception {
        run = new SiteRun();
        // Every test starts logged in as this account unless it logs in again or clears the
        // session.
        run.login("demo", "demo123");
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The screen the app's router (NavHelper.routeByType, as the mine menu and links use it) opens. */
    static Activity route(String action, Map<String, String> args) throws Exception {
        // Routes with an empty key and label.
        return route(action, "", "", args);
    }

    static Activity route(String action, String key, String label, Map<String, String> args) throws Exception {
        // A bare Activity set up to resumed serves only as the context that starts the routed
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router has to report the action as handled; follow then returns the screen it
        // started.
        assertTrue(NavHelper.INSTANCE.routeByType(host, action, key, label, 0, "", args));
        return follow(host);
    }

    /** The headline article the 商圈 page's 社区头条 opens, from the start. */
    static Activity headline() throws Exception {
        // Starts from the main screen each time, so a later call gives a fresh article screen.
        MainActivity main = open(MainActivity.class);
        click(main, "生活");
        click(main, "商圈");
        click(main, "社区头条");
        return follow(main);
    }

    /** waitForTexts, naming what the screen shows when the texts don't come. */
    static void see(Activity activity, String... wanted) {
        try {
            waitForTexts(activity, wanted);
        } catch (AssertionError e) {
            // Adds the screen's class, every shown text and the last toast to the timeout, keeping
            // it as the cause.
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + texts(activity) + " toast " + toast(), e);
        }
    }

    static AlertDialog dialog() {
        // Casting fails if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareholderCenterShowsTheCommissionAndCashesPartOfItOut() throws Exception {
        Activity gd = route("gd", Map.of());
        // The commission shown is 25.00 and the cash log starts empty.
        see(gd, "demo", "25.00", "可提现佣金25.00元", "尚未开通股东");
        assertEquals("0", ((GdActivity) gd).binding.countCashlog.getText().toString());
        click(gd, "提现");
        AlertDialog d = dialog();
        EditText input = d.findViewById(R.id.input);
        // The cash-out input comes filled with the whole commission.
        assertEquals("25.00", input.getText().toString());
        input.setText("10");
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        // 25.00 minus the 10 cashed out leaves 15.00.
        see(gd, "可提现佣金15.00元");
        assertEquals("提现申请已提交", toast());
        // The amount goes out as typed: "10", not "10.00".
        assertEquals("10", run.server.received("cashout").get(0).get("money"));
        // The cash log count rises from 0 to 1 once the log reloads.
        waitFor(() -> "1".contentEquals(((GdActivity) gd).binding.countCashlog.getText()));
    }

    @Test
    public void shareholderRankNeedsTheAgreementTickedThenOrdersTheChosenRank() throws Exception {
        // The page loads its ranks in onCreate and again in onResume, and each answer rebinds it (the pick and the tick):
        // the site holds its answers while the page starts, and the page is picked and ticked once both loads have ended.
        Activity rank;
        kotlinx.coroutines.Job page;
        int running;
        // Holding the server's lock while the screen is routed keeps its answers back until both
        // loads have been started.
        synchronized (run.server) {
            rank = route("gd_rank", Map.of());
            // The lifecycle scope's Job; each load running in that scope is one of its children.
            page = kotlinx.coroutines.JobKt.getJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((GdRankActivity) rank).getCoroutineContext());
            running = kotlin.sequences.SequencesKt.count(page.getChildren());
        }
        // Waits until two children fewer are running, e.g. 3 children at start means waiting for
        // 1, so both loads have rebound the page.
        waitFor(() -> kotlin.sequences.SequencesKt.count(page.getChildren()) == running - 2);
        see(rank, "初级股东  账期：7天", "高级股东  账期：7天", "申请成为股东", "立即开通¥99.00");
        click(rank, "高级股东  账期：7天");
        click(rank, "立即开通¥299.00");
        // Without the tick the order is refused locally and no application is sent.
        assertEquals("请阅读股东协议并打勾", toast());
        assertTrue(run.server.received("sqrankapply").isEmpty());
        click(rank.findViewById(R.id.agree_box));
        click(rank, "立即开通¥299.00");
        Activity pay = follow(rank);
        assertEquals(PayActivity.class, pay.getClass());
        Map<String, String> sent = run.server.received("sqrankapply").get(0);
        // The senior rank goes out as id 2, with agree set to 1 from the tick.
        assertEquals("2", sent.get("id"));
        assertEquals("1", sent.get("agree"));
        // Ordered, not paid: not yet a shareholder.
        see(route("gd", Map.of()), "股东订单待支付");
        // Paid, with alice on demo's team: the paid rank's title, and alice's paid orders as distribution orders.
        run.markPaid("kind", "gd");
        // Sets the referee of the user with uid 2 to 1; String.valueOf matches whether the table
        // holds the uid as a number or a string.
        run.table("users").stream().filter(u -> "2".equals(String.valueOf(u.get("uid")))).forEach(u -> u.put("referee", 1));
        GdActivity gd = (GdActivity) route("gd", Map.of());
        // The header fills asynchronously, so this waits for the paid rank's title.
        waitFor(() -> gd.binding.headSub.getText().toString().startsWith("高级股东"));
        // Five orders now count as distribution orders.
        assertEquals("5", gd.binding.countOrder.getText().toString());
    }

    @Test
    public void businessCircleListsTheCategorysStoresAndOpensOne() throws Exception {
        Activity sq = route("shangquan", Map.of("cat", "1"));
        see(sq, "街角咖啡");
        androidx.recyclerview.widget.RecyclerView list = sq.findViewById(R.id.sqList);
        // Scrolling to the last row brings the later store into view so its text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        see(sq, "示例面包店");
        // The category from the route arguments goes out as cat_id.
        assertEquals("1", run.server.received("sqfeed").get(0).get("cat_id"));
        click(sq, "示例面包店");
        Activity detail = follow(sq);
        see(detail, "每日现烤", "13300000000");
    }

    @Test
    public void businessCircleWithoutACategoryShowsTheSitesCirclePage() throws Exception {
        Activity sq = route("shangquan", Map.of());
        waitFor(() -> !run.server.received("diypage").isEmpty());
        // With no category the screen asks for the site page with this key.
        assertEquals("alj104", run.server.received("diypage").get(0).get("key"));
        see(sq, "附近商圈", "中心商圈");
    }

    @Test
    public void channelListsItsPostsAndOpensOne() throws Exception {
        Activity chan = route("chan", Map.of("chan", "pet"));
        see(chan, "橘猫求领养", "金毛找新家", "共 2 条");
        // The channel name from the route arguments goes out as channel.
        assertEquals("pet", run.server.received("channellist").get(0).get("channel"));
        click(chan, "橘猫求领养");
        Activity detail = follow(chan);
        see(detail, "两个月大的橘猫，已驱虫，求好心人领养。", "alice");
        // The tapped post is fetched by its id.
        assertEquals("1", run.server.received("channelitem").get(0).get("id"));
    }

    @Test
    public void myBrandsListsTheUsersBrandsAndDeletesOne() throws Exception {
        Activity brands = DatingJobsTest.fromMine("我的品牌");
        // A brand with no industry or region shows a placeholder line, and the status tab counts
        // the two brands listed.
        see(brands, "示例便利店", "零售 · 东城区", "示例水果店", "行业/地区未填写", "已审核(2)");
        // A brand not among the listed ones stays out of the list.
        assertFalse(texts(brands).contains("街角花店"));
        // The first list request asks for status 1.
        assertEquals("1", run.server.received("brandlist").get(0).get("status"));
        click(brands, "删除");
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        SiteRun.idle();
        // After deleting, the tab's count drops from 2 to 1.
        see(brands, "已审核(1)");
        assertFalse(texts(brands).contains("示例便利店"));
        // The deleted brand is the one with bid 1.
        assertEquals("1", run.server.received("branddel").get(0).get("bid"));
    }

    @Test
    public void aBrandStatusTappedWhileAnotherLoadsListsItsOwnBrands() throws Exception {
        Activity brands = DatingJobsTest.fromMine("我的品牌");
        see(brands, "示例便利店", "示例水果店", "已审核(2)");
        // Both taps land while the server's answers are held.
        synchronized (run.server) { // the site answers once both statuses are tapped
            click(brands, "未审核"); // none of demo's
            click(brands, "已审核(2)");
        }
        // The list ends with the last-tapped status's brands, not the empty answer of the status
        // tapped first.
        see(brands, "示例便利店", "示例水果店");
    }

    @Test
    public void brandFormSavesTheEditedBrand() throws Exception {
        // Routing with a bid opens the form in edit mode for that brand.
        Activity form = route("brand_form", Map.of("bid", "1"));
        see(form, "编辑品牌", "保存修改");
        // Waits for the brand's data to load before taking the fields.
        waitFor(() -> !run.server.received("brandform").isEmpty());
        // The first visible text field is the brand name.
        EditText name = edits(form.getWindow().getDecorView()).get(0);
        see(form, "示例便利店", "零售", "东城区");
        // A name of only a space counts as empty and is refused locally.
        name.setText(" ");
        click(form, "保存修改");
        assertEquals("请填写品牌名称", toast());
        assertTrue(run.server.received("brandsave").isEmpty());
        name.setText("示例便利店二店");
        click(form, "保存修改");
        waitFor(() -> !run.server.received("brandsave").isEmpty());
        // The saved name is sent as edited.
        assertEquals("示例便利店二店", run.server.received("brandsave").get(0).get("name"));
    }

    @Test
    public void brandBackOfficeFormSavesANewItemThatTheListShowsOnReturn() throws Exception {
        // The back-office list of goods for brand 1, opened directly with its extras.
        Activity list = open(BrandAdminListActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
            BrandAdminListActivity.class).putExtra("bid", 1).putExtra("view", "goods").putExtra("status", "").putExtra("id", 0).putExtra("title", ""));
        see(list, "矿泉水 24 瓶", "纯牛奶 12 盒");
        click(list, "添加");
        Activity form = follow(list);
        see(form, "标题 *", "保存");
        click(form, "保存");
        // An empty title is refused before any save request.
        assertEquals("请填写标题", toast());
        assertTrue(run.server.received("brandadminsave").isEmpty());
        edits(form.getWindow().getDecorView()).get(0).setText("酸奶 6 杯");
        click(form, "保存");
        // A successful save closes the form.
        waitFor(form::isFinishing);
        assertEquals("goods", run.server.received("brandadminsave").get(0).get("kind"));
        // Resuming the list by hand makes it reload, so the new item shows beside the old ones.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        see(list, "酸奶 6 杯", "矿泉水 24 瓶");
    }

    @Test
    public void headlineAuthorApplicationIsPosted() throws Exception {
        Activity article = headline();
        see(article, "社区春季义诊活动回顾");
        click(article.findViewById(R.id.btnApply));
        Activity apply = follow(article);
        see(apply, "申请头条号");
        ((EditText) apply.findViewById(R.id.fullName)).setText("张三");
        ((EditText) apply.findViewById(R.id.tel)).setText("13100000009");
        ((EditText) apply.findViewById(R.id.name)).setText("社区观察");
        ((EditText) apply.findViewById(R.id.content)).setText("记录社区大小事");
        click(apply.findViewById(R.id.btnSubmit));
        waitFor(() -> !run.server.received("toutiaoapplypost").isEmpty());
        assertEquals("社区观察", run.server.received("toutiaoapplypost").get(0).get("name"));
    }

    @Test
    public void brandBackOfficeOpensTheGoodsListAndCountsTheNoticesItSaves() throws Exception {
        Activity brands = DatingJobsTest.fromMine("我的品牌");
        click(brands, "示例便利店");
        Activity admin = follow(brands);
        see(admin, "商品");
        click(admin, "商品");
        Activity list = follow(admin);
        see(list, "矿泉水 24 瓶", "纯牛奶 12 盒");
        // Opening goods from the back office asks for kind goods.
        assertEquals("goods", run.server.received("brandadmin").get(0).get("kind"));
        // The notices count starts at 0.
        see(admin, "0 条");
        click(admin, "公告");
        Activity notices = follow(admin);
        click(notices, "添加");
        Activity form = follow(notices);
        see(form, "标题 *", "保存");
        edits(form.getWindow().getDecorView()).get(0).setText("周日停业一天");
        click(form, "保存");
        waitFor(form::isFinishing);
        // The back office reloads its counts on resume, so the saved notice makes 1.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(admin);
        see(admin, "1 条");
    }

    @Test
    public void channelPublishFormPostsIntoTheChannel() throws Exception {
        Activity chan = route("chan", Map.of("chan", "pet"));
        click(chan, "发布");
        Activity form = follow(chan);
        see(form, "标题", "内容");
        // The first two visible fields are title and content, in that order.
        java.util.List<EditText> inputs = edits(form.getWindow().getDecorView());
        inputs.get(0).setText("小狗找主人");
        inputs.get(1).setText("一岁的柯基");
        click(((ChannelPublishActivity) form).binding.submitButton);
        waitFor(() -> !run.server.received("channelsave").isEmpty());
        Map<String, String> sent = run.server.received("channelsave").get(0);
        assertEquals("小狗找主人", sent.get("title"));
        // The post goes to the channel given as the route's chan, sent as fid.
        assertEquals("pet", sent.get("fid"));
    }

    @Test
    public void aPetPostPublishedWithAPhoneDialsItFromItsDetailPageAndKeepsItsValuesWhenEdited() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, "生活");
        click(main, "宠物");
        Activity chan = follow(main);
        see(chan, "橘猫求领养");
        click(chan, "发布");
        Activity form = follow(chan);
        see(form, "地区", "请选择所在地区", "电话");
        java.util.List<EditText> inputs = edits(form.getWindow().getDecorView()); // 标题, 内容, 电话
        inputs.get(0).setText("小狗找主人");
        inputs.get(1).setText("一岁的小狗");
        inputs.get(2).setText("13800000009");
        click(form, "请选择所在地区");
        // Picks the region level by level: province, city, then district.
        CircleJobsTest.pickPlace("示例省");
        CircleJobsTest.pickPlace("示例市");
        CircleJobsTest.pickPlace("东城区");
        see(form, "东城区");
        click(((ChannelPublishActivity) form).binding.submitButton);
        waitFor(form::isFinishing);
        // Reopens the channel from the main screen so its list loads again.
        click(main, "宠物");
        Activity list = follow(main);
        see(list, "小狗找主人");
        click(list, "小狗找主人");
        Activity detail = follow(list);
        see(detail, "拨打电话");
        waitFor(() -> texts(detail).stream().anyMatch(t -> t.startsWith("东城区 · "))); // the meta line: the picked region first
        click(detail, "拨打电话");
        // The dial button starts an intent with a tel: URI built from the stored phone.
        assertEquals("tel:13800000009", org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, "编辑"); // its owner's form holds its values, and a changed title keeps its region
        Activity edit = follow(detail);
        // The edit form comes back filled, with the region shown as already chosen.
        see(edit, "小狗找主人", "一岁的小狗", "13800000009", "已选地区");
        edits(edit.getWindow().getDecorView()).get(0).setText("小狗找到主人");
        click(edit, "保存修改");
        waitFor(edit::isFinishing);
        click(main, "宠物");
        Activity again = follow(main);
        click(again, "小狗找到主人");
        Activity edited = follow(again);
        // After the title edit, the detail's meta line still starts with the picked region.
        waitFor(() -> texts(edited).stream().anyMatch(t -> t.startsWith("东城区 · ")));
    }

    @Test
    public void headlineRewardOrdersTheChosenAmount() throws Exception {
        Activity article = headline();
        see(article, "社区春季义诊活动回顾", "打赏");
        click(article, "打赏");
        Activity reward = follow(article);
        click(reward, "5 元");
        Activity pay = follow(reward);
        assertEquals(PayActivity.class, pay.getClass());
        // The chosen amount goes out as the price "5".
        assertEquals("5", run.server.received("toutiaorewardpay").get(0).get("price"));
    }

    @Test
    public void aHeadlineArticleReopensWithItsCommentCountAuthorAndFavourite() throws Exception {
        // Logs in as a second account so the article's author is someone else.
        run.login("alice", "alice123");
        Activity article = headline();
        see(article, "社区春季义诊活动回顾");
        click(article.findViewById(R.id.btnSay));
        ShopJobsTest.find(ShopJobsTest.dialogView(), "请输入文字").setText("义诊很及时");
        ShopJobsTest.clickIn(ShopJobsTest.dialogView(), "确定");
        see(article, "义诊很及时");
        click(article, "收藏");
        see(article, "已收藏");
        Activity again = headline();
        // The reopened article shows the comment, the author with a follow button and the
        // favourite state.
        see(again, "义诊很及时", "demo", "+关注", "已收藏");
        // The comment count reads 1 after the one comment.
        assertEquals("1", ((android.widget.TextView) again.findViewById(R.id.btnToCmt)).getText().toString());
    }

    @Test
    public void aHeadlineArticlesFollowButtonFollowsItsAuthorThenUnfollows() throws Exception {
        run.login("alice", "alice123");
        Activity article = headline();
        see(article, "社区春季义诊活动回顾", "+关注");
        click(article, "+关注");
        see(article, "已关注");
        // Following shows a success toast; unfollowing below shows the undo toast.
        assertEquals("关注成功", toast());
        Activity again = headline();
        see(again, "社区春季义诊活动回顾", "已关注");
        click(again, "已关注");
        see(again, "+关注");
        assertEquals("已取消关注", toast());
    }

    @Test
    public void aHeadlineArticleCountsOnlyItsOwnPaidRewards() throws Exception {
        run.login("alice", "alice123");
        // Adds a paid reward order for article 2, which should not count toward this article.
        run.table("orders").add(new java.util.HashMap<>(Map.of("oid", 90, "uid", 1, "kind", "toutiaoreward", "aid", 2, "price", "1", "status", 1)));
        Activity article = headline();
        see(article, "社区春季义诊活动回顾", "打赏");
        click(article, "打赏");
        Activity unpaid = follow(article);
        click(unpaid, "1 元");
        // This reward order is left unpaid.
        follow(unpaid);
        click(article, "打赏");
        Activity reward = follow(article);
        click(reward, "1 元");
        // Pays the second order from the balance with the payment password.
        run.payWithBalance(follow(reward), "余额支付（余额 ￥5.00）", "654321");
        Activity again = headline();
        // Only the one paid reward for this article counts: neither the other article's nor the
        // unpaid one.
        see(again, "1人打赏");
        // One reward also means exactly one avatar.
        assertEquals(1, ((android.view.ViewGroup) again.findViewById(R.id.rewardAvatars)).getChildCount());
    }

    @Test
    public void aHeadlineArticlesCommentIsDeletedWithItsReplies() throws Exception {
        Activity article = headline();
        see(article, "社区春季义诊活动回顾");
        // Posts two comments, waiting for each to show before the next.
        for (String body : new String[] {"义诊很及时", "希望常办"}) {
            click(article.findViewById(R.id.btnSay));
            ShopJobsTest.find(ShopJobsTest.dialogView(), "请输入文字").setText(body);
            ShopJobsTest.clickIn(ShopJobsTest.dialogView(), "确定");
            see(article, body);
        }
        click(ShopJobsTest.commentRow(article, "义诊很及时").findViewById(R.id.cReply));
        ShopJobsTest.find(ShopJobsTest.dialogView(), "回复 demo").setText("同感");
        ShopJobsTest.clickIn(ShopJobsTest.dialogView(), "确定");
        // A reply is shown under its comment as the replier's name, a colon and the text.
        see(article, "demo：同感");
        // 删除评论's 删除 takes the comment's reply with it: none is left to stand as a comment of its own.
        click(ShopJobsTest.commentRow(article, "义诊很及时").findViewById(R.id.cDel));
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Only one row is left in the comment list, so the reply was not moved up to stand alone.
        waitFor(() -> ((android.view.ViewGroup) article.findViewById(R.id.cmtList)).getChildCount() == 1);
        assertTrue(texts(article.findViewById(R.id.cmtList)).contains("希望常办"));
        assertFalse(texts(article).toString().contains("同感"));
    }

    @Test
    public void mallHeadlineDetailFollowsItsShop() throws Exception {
        // The shd channel with an id opens a mall headline's detail directly.
        Activity detail = route("chan", Map.of("chan", "shd", "id", "1"));
        see(detail, "本周新品上架", "示例便利店", "+关注");
        click(detail, "+关注");
        waitFor(() -> !run.server.received("brandfollow").isEmpty());
        // Following from the detail follows the shop with bid 1.
        assertEquals("1", run.server.received("brandfollow").get(0).get("bid"));
        see(detail, "已关注");
    }

    @Test
    public void cashOutRefusesAnEmptyAmountItselfAndMoreThanTheCommissionThroughTheSite() throws Exception {
        Activity gd = route("gd", Map.of());
        see(gd, "可提现佣金25.00元");
        click(gd, "提现");
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.input)).setText(" ");
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("提现佣金必须大于0", toast());
        assertTrue(d.isShowing());
        assertTrue(run.server.received("cashout").isEmpty());
        ((EditText) d.findViewById(R.id.input)).setText("30");
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "可提现佣金不足".equals(toast()));
        // The commission stays at 25.00 after the refusal.
        see(gd, "可提现佣金25.00元");
    }

    @Test
    public void loggedOutShareholderCenterAsksToLogInAndLoadsNothing() throws Exception {
        // Clears the login made in start so the center opens logged out.
        app.api.AppPrefs.clearSession();
        Activity gd = route("gd", Map.of());
        // Confirms the ask-to-log-in dialog.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        SiteRun.idle();
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(gd).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gd.isFinishing());
        // The page finished and never asked for the center's data.
        assertTrue(run.server.received("gdcenter").isEmpty());
    }

    static java.util.List<EditText> edits(android.view.View v) {
        java.util.List<EditText> out = new java.util.ArrayList<>();
        // Only EditTexts that are themselves VISIBLE are collected, so hidden fields do not shift
        // the indexes tests use.
        if (v instanceof EditText && v.getVisibility() == android.view.View.VISIBLE) out.add((EditText) v);
        // Children are walked even under a hidden group, since visibility is checked only on each
        // EditText itself.
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(edits(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }
}
