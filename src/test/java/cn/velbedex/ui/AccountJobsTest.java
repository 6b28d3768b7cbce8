/*
 * Drives the account and utility screens end to end under Robolectric, each test opening a screen
 * the way a user reaches it, then tapping and typing through it. Assertions check both what the
 * screens show and the parameters the site received, read per action from the server that SiteRun
 * runs. A fresh SiteRun is made before each test and stopped after it, and accounts are switched
 * with run.login. Waits poll a condition through SiteRun helpers rather than sleeping, because
 * loads, dialogs and follow-up activities arrive asynchronously.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.open;
import static cn.velbedex.ui.SiteRun.texts;
import static cn.velbedex.ui.SiteRun.toast;
import static cn.velbedex.ui.SiteRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.ui.ModuleUi;
import app.ui.NavHelper;
import app.ui.Navigator;
import app.ui.UrlRouter;
import cn.velbedex.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account and utility screens, each reached the way the app reaches it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AccountJobsTest {
    /**
     * Replaced before every test, so the site's data and its record of requests start over.
     */
    private SiteRun run;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        run = new SiteRun();
    }

    @After
    public void down() {
        run.stop();
    }

    /** A screen to start others from, as a tap on a link or a nav item does. */
    private static Activity host() {
        // Used only as the Activity that navigation helpers start from; follow(host) then gives
        // the screen it opened.
        return open(SettingsActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void dialogButton(int which) {
        // A dialog may appear only after a load or a click handler has run, so this waits until
        // the latest one is showing; the cast needs an AppCompat AlertDialog, and idle then runs
        // what the button queued.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
        SiteRun.idle();
    }

    private List<Map<String, String>> got(String action) {
        return run.server.received(action);
    }

    /** Waits for the texts; a timeout names what the screen showed. */
    private static void shows(Activity a, String... wanted) {
        // Rethrows with the screen's visible texts in the message and the original error as cause,
        // so a timeout shows what was on screen.
        try {
            SiteRun.waitForTexts(a, wanted);
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + texts(a), e);
        }
    }

    @Test
    public void loginFromSettingsKeepsTheSessionAndCloses() throws Exception {
        Activity settings = open(SettingsActivity.class);
        click(settings, "登录账号");
        Activity login = follow(settings);
        type(login, R.id.input_user, "alice");
        type(login, R.id.input_pass, "alice123");
        click(login.findViewById(R.id.btn_login_go));
        // The login screen finishing marks that the login reply has come back and been handled.
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("alice", AppPrefs.getUsername());
        // The saved username and the account the request carried are checked apart: one is the
        // session, the other what went to the site.
        assertEquals("alice", got("login").get(0).get("account"));
    }

    @Test
    public void logoutFromSettingsEndsTheSessionOnTheSite() throws Exception {
        run.login("demo", "demo123");
        Activity settings = open(SettingsActivity.class);
        click(settings, "退出登录");
        // The logout entry opens a confirm dialog, and its positive button runs the logout.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        shows(settings, "登录账号");
        assertEquals("已退出登录", toast());
        assertFalse(AppPrefs.isLoggedIn());
        // Exactly one logout request must reach the site, so clearing the local session alone does
        // not pass.
        assertEquals(1, got("logout").size());
    }

    @Test
    public void updateFromSettingsDownloadsThePackageAndHandsItToTheInstaller() {
        Activity settings = open(SettingsActivity.class);
        click(settings, "检查新版本");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A dialog has its own window, so its texts are read from that window's decor view rather
        // than the activity's.
        android.view.View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(prompt).toString(), texts(prompt).contains("立即升级到 v1.0.3"));
        click(SiteRun.find(prompt, "立即升级到 v1.0.3"));
        // The package downloads asynchronously; the install intent is the next activity start
        // recorded once it is done.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent must carry the package MIME type and a content URI from the app's
        // FileProvider authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.velbedex.fileprovider", install.getData().getAuthority());
        assertEquals("2", got("update").get(0).get("version_code"));
    }

    @Test
    public void searchFromAKeywordShowsThreadsAndArticles() {
        // The keyword comes in through the q extra, as another screen would launch the search.
        Activity search = open(SearchActivity.class, new Intent(app, SearchActivity.class).putExtra("q", "周"));
        shows(search, "周六上午停水通知", "小区门口新开了一家面包店", "社区春季义诊活动回顾");
        // anyMatch accepts the keyword on any recorded search request, not only the first.
        assertTrue(got("search").stream().anyMatch(p -> "周".equals(p.get("keyword"))));
    }

    @Test
    public void noticesFromSettingsListMarkReadAndFilter() throws Exception {
        run.login("alice", "alice123");
        // Opened before any reply exists, so the list must come out empty.
        NoticeActivity none = (NoticeActivity) noticesFromSettings();
        waitFor(() -> !none.getLoading()); // the empty line shows before the site has answered too
        shows(none, "暂无消息");
        replyOnTheBreadThread("我也想去尝尝看");
        run.login("admin", "admin123");
        replyOnTheBreadThread("周末店里有活动");
        run.login("demo", "demo123");
        replyOnTheBreadThread("欢迎大家一起来"); // the thread is demo's own: no notice for himself
        Activity notices = noticesFromSettings();
        // The two rows expected from other members' replies, named once for the tab checks below.
        String alice = "alice 回复了你的帖子「小区门口新开了一家面包店」", admin = "admin 回复了你的帖子「小区门口新开了一家面包店」";
        shows(notices, alice, admin, "欢迎加入示例社区", "alice 回复了你的帖子", "系统", "回复"); // each row's tag is its type's label
        assertFalse(texts(notices).contains("demo 回复了你的帖子「小区门口新开了一家面包店」"));
        click(notices, "欢迎加入示例社区");
        // Tapping a notice marks it read asynchronously; the request names its kind and id.
        waitFor(() -> !got("noticeread").isEmpty());
        assertEquals("push", got("noticeread").get(0).get("kind"));
        assertEquals("1", got("noticeread").get(0).get("ids"));
        // This tab keeps the reply rows and hides the welcome notice; the next tab does the
        // reverse.
        click(notices, "论坛");
        assertTrue(texts(notices).containsAll(List.of(alice, admin, "alice 回复了你的帖子")));
        assertFalse(texts(notices).contains("欢迎加入示例社区"));
        click(notices, "通知");
        assertTrue(texts(notices).contains("欢迎加入示例社区"));
        assertFalse(texts(notices).contains(alice));
        click(notices, "全部已读");
        // Marking all read is the second noticeread request and carries all=1 in place of ids.
        waitFor(() -> got("noticeread").size() == 2);
        assertEquals("1", got("noticeread").get(1).get("all"));
    }

    private static Activity noticesFromSettings() throws Exception {
        Activity settings = open(SettingsActivity.class);
        click(settings, "消息通知");
        return follow(settings);
    }

    /** A reply sent from the reply box of demo's bread thread. */
    private static void replyOnTheBreadThread(String text) throws Exception {
        // Opens the thread through the forum tests' helper, as whichever account is logged in at
        // the time.
        ThreadActivity thread = ForumJobsTest.openBreadThread();
        // Waiting for an existing reply makes sure the thread has loaded before its reply box is
        // used.
        shows(thread, "去过，牛角包很好吃。");
        click(thread.findViewById(R.id.replyPill));
        EditText input = thread.findViewById(R.id.replyInput);
        input.setText(text);
        click(thread.findViewById(R.id.btnSend));
        // An emptied input is taken as the sign that the send has finished.
        waitFor(() -> input.length() == 0);
    }

    @Test
    public void pointsExchangesListOnTheRwPageAndOpenTheirOrders() throws Exception {
        run.login("demo", "demo123"); // 120 points
        // Calls the suspend saveAddress from Java through runBlocking, passing on the continuation
        // the lambda receives, so an address exists before the buy page shows it.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.saveAddress("东城区", "示例路 1 号", "张三", "13100000001", "", true, c));
        // The first bag exchange; it takes 50 of the 120 points, leaving the 70 that the cup's
        // refusal below rests on.
        shows(exchange(2), "积分兑换", "环保购物袋", "已支付");
        Activity cup = SiteRun.openLink("https://www.app-host.example/plugin.php?id=aljtrw&act=view&gid=1");
        click(cup, "立即兑换");
        Activity buy = follow(cup);
        click(buy, "立即支付");
        assertEquals("暂时无法兑换", toast()); // the cup takes 100 of the 70 points left
        Activity page = exchange(2);
        // Waits until the list shows two bag rows, one per successful exchange.
        waitFor(() -> texts(page).stream().filter("环保购物袋"::equals).count() == 2);
        // Two exchange requests in all: the refused cup adds none to this action's record.
        assertEquals(2, got("jfexchange").size());
        click(page, "环保购物袋");
        shows(follow(page), "兑换详情", "环保购物袋", "已支付");
    }

    /** The points mall's goods from the site's link, exchanged once: the page the app lands on. */
    private static Activity exchange(int gid) throws Exception {
        Activity detail = SiteRun.openLink("https://www.app-host.example/plugin.php?id=aljtrw&act=view&gid=" + gid);
        click(detail, "立即兑换");
        Activity buy = follow(detail);
        // The buy page shows the address saved by the test, so this waits for its contact line
        // before paying.
        shows(buy, "张三  13100000001");
        click(buy, "立即支付");
        // The page opened after paying, which is the exchange list the caller checks.
        return follow(buy);
    }

    @Test
    public void chatListOpensAConversationAndASentMessageIsKept() throws Exception {
        run.login("demo", "demo123");
        Activity notices = open(NoticeActivity.class);
        click(notices.findViewById(R.id.btn_action));
        Activity chats = follow(notices);
        shows(chats, "alice", "admin", "你好，自行车还在吗？");
        click(chats, "alice");
        Activity chat = follow(chats);
        shows(chat, "你好，自行车还在吗？");
        type(chat, R.id.input, "还在，周末来看");
        click(chat.findViewById(R.id.btn_send));
        waitFor(() -> !got("chatsend").isEmpty());
        // The message goes to the conversation's member as uid 2, with the typed text.
        assertEquals("2", got("chatsend").get(0).get("peer"));
        assertEquals("还在，周末来看", got("chatsend").get(0).get("text"));
        shows(chat, "还在，周末来看");
    }

    @Test
    public void modulesGridListsTheModulesAndOpensOne() throws Exception {
        Activity modules = open(ModulesActivity.class);
        shows(modules, "论坛", "签到", "搜索", "领券");
        click(modules, "搜索");
        // Only the start is checked: the recorded intent names SearchActivity, which Robolectric
        // does not create on its own.
        assertEquals(SearchActivity.class.getName(), shadowOf(modules).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sitesFilterByNameAndPickingOneKeepsIt() {
        Activity sites = open(SitesActivity.class);
        shows(sites, "全部", "热门分站", "示例市");
        type(sites, R.id.etSearch, "示例");
        // Idling lets the filtering that the typing triggered run before the list is read.
        SiteRun.idle();
        assertFalse(texts(sites).contains("全部"));
        assertFalse(texts(sites).contains("热门分站"));
        click(sites, "示例市");
        assertTrue(sites.isFinishing());
        assertEquals("已切换到 示例市", toast());
        // Picking a site stores its id, 2, as the current one.
        assertEquals(2, AppPrefs.getFzId());
    }

    /** A thread posted now, beside the seed's older ones. */
    private void todaysThread() throws ReflectiveOperationException {
        // Copied into a HashMap because Map.of gives an immutable map; the dateline is now in
        // epoch seconds, which puts the thread in today's lists.
        run.table("threads").add(new java.util.HashMap<>(Map.of("tid", 9, "fid", 2, "uid", 2, "subject", "今天的新帖",
            "dateline", System.currentTimeMillis() / 1000)));
    }

    @Test
    public void signInFromTheSignScreenAddsCredits() throws Exception {
        todaysThread();
        run.login("demo", "demo123");
        Activity main = open(MainActivity.class);
        click(main, "签到");
        Activity sign = follow(main);
        shows(sign, "今天的新帖"); // 今日热榜 lists today's threads
        click(sign, "立即签到 (+5)");
        shows(sign, "今日已签到");
        assertEquals(1, got("signin").size());
        // The account's 120 points plus the 5 the button offers give 125.
        assertTrue(texts(sign).contains("125"));
    }

    @Test
    public void rankListsThreadsThenMembers() throws Exception {
        Activity rank = DatingJobsTest.fromMine("排行榜");
        shows(rank, "小区门口新开了一家面包店", "九成新自行车转让");
        click(rank.findViewById(R.id.tab_member));
        shows(rank, "demo", "alice");
        assertEquals("member", got("ranklist").get(got("ranklist").size() - 1).get("type"));
    }

    @Test
    public void rankTodayListsOnlyTodaysThreadsUnderTheTappedChip() throws Exception {
        todaysThread();
        Activity rank = DatingJobsTest.fromMine("排行榜");
        shows(rank, "今天的新帖", "小区门口新开了一家面包店");
        click(rank, "查看数");
        waitFor(() -> !((RankActivity) rank).getLoading()); // 查看数's list has come, so its request cannot reach the site after 今日's
        assertTrue(SiteRun.find(rank.getWindow().getDecorView(), "查看数").isSelected());
        assertFalse(SiteRun.find(rank.getWindow().getDecorView(), "回复数").isSelected());
        click(rank, "今日");
        waitFor(() -> !texts(rank).contains("小区门口新开了一家面包店"));
        shows(rank, "今天的新帖");
        assertEquals("today", run.last("ranklist").get("since"));
    }

    @Test
    public void aRankTabTappedWhileTheOtherTabsAnswerIsHeldListsItsOwnRows() throws Exception {
        RankActivity rank = (RankActivity) DatingJobsTest.fromMine("排行榜");
        shows(rank, "小区门口新开了一家面包店");
        // Both taps happen under the server's lock, so neither reply can arrive in between; the
        // rows checked below must be the thread tab's, the tab tapped last.
        synchronized (run.server) { // the site answers once both tabs are tapped
            click(rank.findViewById(R.id.tab_member));
            click(rank.findViewById(R.id.tab_thread));
        }
        waitFor(() -> !rank.getLoading()); // the list loaded has been shown
        shows(rank, "小区门口新开了一家面包店", "九成新自行车转让");
    }

    @Test
    public void spaceShowsTheMembersThreads() {
        Activity space = open(SpaceActivity.class, new Intent(app, SpaceActivity.class).putExtra("uid", 2));
        shows(space, "alice", "周六上午停水通知", "九成新自行车转让");
        click(space, "回复");
        shows(space, "去过，牛角包很好吃。");
        assertFalse(texts(space).contains("九成新自行车转让"));
        assertEquals("2", got("space").get(0).get("uid"));
    }

    @Test
    public void myPageFromANavItemListsTheRows() throws Exception {
        run.login("alice", "alice123");
        Activity host = host();
        // Routes a mypage nav item as a tap would; its k param goes to the site as key.
        NavHelper.INSTANCE.routeByType(host, "mypage", "", "我的帖子", 0, "", Map.of("k", "threads"));
        Activity page = follow(host);
        shows(page, "周六上午停水通知", "九成新自行车转让", "我的帖子"); // the bar keeps the name it was opened with
        assertEquals("threads", got("mypage").get(0).get("key"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, as the gear sheet's row lays them out
    public void reportFormSendsTheReasonAndContent() throws Exception {
        run.login("demo", "demo123");
        ThreadActivity thread = ForumJobsTest.openBreadThread();
        SiteRun.waitForTexts(thread, "去过，牛角包很好吃。");
        click(thread.findViewById(R.id.btnGear));
        // The gear sheet is a dialog, so the report tool is looked up in the dialog's window.
        click(SiteRun.clickable(SiteRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "信息举报"))); // the gear sheet's last tool
        Activity report = follow(thread);
        click(report, "违法");
        type(report, R.id.inputContent, "冒充物业");
        click(report.findViewById(R.id.btnSubmit));
        waitFor(report::isFinishing);
        Map<String, String> sent = got("report").get(0);
        assertEquals("违法", sent.get("type"));
        assertEquals("冒充物业", sent.get("content"));
        // The report names the thread by its URL, and the bread thread has tid 1.
        assertTrue(sent.get("url").endsWith("tid=1"));
    }

    @Test
    public void adFormFromASiteLinkSubmitsAndListsTheApplication() throws Exception {
        run.login("demo", "demo123");
        Activity host = host();
        // An ad form link with slot=feed opens the form, and that slot is sent with the submit.
        UrlRouter.openRawUrl(host, "https://www.app-host.example/plugin.php?id=aljad&a=adform&slot=feed", "");
        Activity form = follow(host);
        shows(form, "首页横幅", "列表信息流");
        type(form, R.id.inputImage, "https://www.app-host.example/img/ad.png");
        type(form, R.id.inputTitle, "面包店开业");
        click(form.findViewById(R.id.btnSubmit));
        waitFor(() -> !got("adapply").isEmpty());
        assertEquals("feed", got("adapply").get(0).get("slot"));
        // The new application then lists as title and slot name over its status, days and price.
        shows(form, "面包店开业 · 列表信息流\n待审核 · 7天 · 35元 · ");
        click(form.findViewById(R.id.btn_back));
        assertTrue(form.isFinishing());
    }

    @Test
    public void postTypeListsTheColumnsAndOpensTheLocalForm() throws Exception {
        run.login("demo", "demo123");
        Activity host = host();
        Navigator.openPostType(host, 0);
        Activity types = follow(host);
        shows(types, "房屋租售", "二手闲置");
        click(types, "二手闲置");
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(LocalPublishActivity.class.getName(), next.getComponent().getClassName());
        // The picked column's cat id, 2 for this one, goes to the local publish form as an int
        // extra.
        assertEquals(2, next.getIntExtra("cat", 0));
    }

    @Test
    public void diyPageShowsItsBlocks() throws Exception {
        Activity host = host();
        ModuleUi.INSTANCE.openDiy(host, "guide", "办事指南");
        Activity diy = follow(host);
        shows(diy, "办事指南", "社区办事流程", "社保查询", "水电缴费");
        // Opened this way, the request names the page by key; from the mine menu the same page is
        // asked for by type.
        assertEquals("guide", got("diypage").get(0).get("key"));
    }

    @Test
    public void aMineMenuEntryOpensTheDesignedPageOfItsType() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, "我的");
        // The menu entry must open DiyActivity, which is checked by type below.
        click(main, "办事指南");
        Activity diy = follow(main);
        assertTrue(diy instanceof DiyActivity);
        shows(diy, "社区办事流程", "社保查询", "水电缴费");
        assertEquals("guide", run.last("diypage").get("type"));
    }

    @Test
    public void followsListTheFollowedMembersAndFilterByATag() throws Exception {
        run.login("admin", "admin123");
        Activity follows = open(FollowActivity.class);
        shows(follows, "alice", "demo");
        // Typing a tag and tapping add filters the shown members to those matching it.
        type(follows, R.id.follow_input, "ali");
        click(follows.findViewById(R.id.follow_add));
        SiteRun.idle();
        assertTrue(texts(follows).contains("alice"));
        assertFalse(texts(follows).contains("demo"));
        assertEquals("follow", got("follows").get(0).get("tab"));
    }

    @Test
    public void aLoggedOutNoticeTapGoesToLogin() throws Exception {
        Activity notices = open(NoticeActivity.class);
        // Logged out, the notices screen asks to log in at once; confirming starts LoginActivity.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        assertTrue(got("notices").isEmpty());
    }
}
