/*
 * Robolectric tests that reach screens the way a user would, against the stub site that SiteRun
 * serves: tapping tab labels, menu entries, a drawer, the floating publish button and routed
 * links. Each test logs in if it needs to, taps text labels, and then checks three things: the
 * class of the activity that was started, the texts that screen shows, and the last request the
 * stub server received.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.texts;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import app.api.ApiClient;
import cn.velbedex.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.SiteServer;

/** Screens reached the way the app offers them: nav items, menu keys, drawers, floating buttons, links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RoutesTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own SiteRun and its own
     * server state.
     */
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        // Stops this test's site so the next test starts from a fresh one.
        run.stop();
    }

    private static MainActivity tab(String label) {
        // Opens a new MainActivity on each call, so tests that call tab twice hold two separate
        // activities.
        MainActivity main = SiteRun.open(MainActivity.class);
        click(main, label);
        // Lets the tapped tab's fragment settle before callers search its views.
        SiteRun.idle();
        return main;
    }

    /** The plaza tab once it shows the site's tabs (PlazaFragment keeps the page's index when they replace its own). */
    private static MainActivity plaza() {
        MainActivity main = tab("广场");
        // Waits for the site's tab labels, because the plaza first shows its own tabs.
        waitForTexts(main, "群组", "到家");
        return main;
    }

    private static View dialog() {
        // The decor view of the top dialog, for text searches inside it.
        return ServiceDjTest.dialog().getWindow().getDecorView();
    }

    /** The test's site: one whose config names no mine menu, so the tab shows its own entries. */
    @SuppressWarnings("unchecked")
    private void withoutMineMenu() throws Exception {
        // SiteServer's config field is private, so reflection reads the served config map; the
        // casts require a "mine" entry that is itself a map.
        Field config = SiteServer.class.getDeclaredField("config");
        config.setAccessible(true);
        ((Map<String, Object>) ((Map<String, Object>) config.get(run.server)).get("mine")).put("menu", new ArrayList<>());
        // fetchAppConfig is a suspend function called from Java by passing the continuation;
        // runBlocking waits for it, so the app holds the menu-less config before any tab is built.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ApiClient.fetchAppConfig(continuation));
    }

    @Test
    public void mineMenuEntryOfTheSiteOpensTheScreenOfItsKey() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = tab("我的");
        click(main, "设置");
        // follow returns the activity that main started, here the screen named by the site's menu
        // key.
        assertEquals(SettingsActivity.class, follow(main).getClass());
    }

    @Test
    public void mineMenuEntriesOpenTheScreensOfTheirKeysAndTheAdEntryItsLink() throws Exception {
        run.login("demo", "demo123");
        // Before any screen starts (a screen's own config fetch would answer the site's menu).
        withoutMineMenu();
        MainActivity main = tab("我的");
        click(main, "排行榜");
        Activity rank = follow(main);
        click(rank, "小区门口新开了一家面包店"); // a rank row opens its thread
        assertEquals(ThreadActivity.class, follow(rank).getClass());
        click(main, "空间主页"); // the user's own space
        Activity space = follow(main);
        assertEquals(SpaceActivity.class, space.getClass());
        // The space opened from the mine tab carries the logged-in demo user's uid, 1 on the test
        // site.
        assertEquals(1, space.getIntent().getIntExtra("uid", 0));
        click(main, "站内消息");
        waitForTexts(follow(main), "欢迎加入示例社区");
        click(main, "我的私信");
        waitForTexts(follow(main), "你好，自行车还在吗？");
        click(main, "关于掌上社区");
        waitForTexts(follow(main), "关于我们", "示例社区，身边的事，大家来说。");
        click(main, "广告合作");
        waitForTexts(follow(main), "首页横幅", "列表信息流");
        click(main, "检查新版本");
        // The check Settings runs (its offer is a dialog, or the installer when an earlier download is kept).
        waitFor(() -> !run.server.received("update").isEmpty());
    }

    @Test
    public void plazaOffersCirclesAndCommunitiesWhosePublishEntryTheFloatingButtonRuns() throws Exception {
        run.login("demo", "demo123");
        // plaza() has already waited for the site's tabs, so 圈子 and 社区 are the site's pages.
        MainActivity main = plaza();
        click(main, "圈子");
        // The floating button's entry changes with the page on show, so the test waits for the
        // circle page's entry before tapping.
        waitFor(() -> publishEntry(main).equals("发圈"));
        click(main, "发帖");
        assertEquals(QzPublishActivity.class, follow(main).getClass());
        click(main, "社区");
        waitFor(() -> publishEntry(main).equals("创建社群"));
        click(main, "发帖");
        assertEquals(SqAddActivity.class, follow(main).getClass());
    }

    /** The publish entry of the plaza page on show, once its page is in place ("" before). */
    private static String publishEntry(MainActivity main) {
        // findWidgetHost is null until the page is in place, and so is its secondary entry; both
        // cases give "".
        app.ui.PagePublish entry = main.findWidgetHost() == null ? null : main.findWidgetHost().getSecondary();
        return entry == null ? "" : entry.label;
    }

    @Test
    public void communityMenuOpensTheDrawerOfManagementAndVip() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = plaza();
        click(main, "社区");
        // The community page builds its menu button only after it loads, so the click waits for
        // the view to exist.
        waitFor(() -> main.findViewById(R.id.sqMenu) != null);
        SiteRun.click(main.findViewById(R.id.sqMenu));
        // The drawer is a dialog; waiting for its VIP entry shows its rows are filled before one
        // is tapped.
        waitFor(() -> texts(dialog()).contains("开通社区VIP"));
        ServiceDjTest.tapDialog("我的社区管理");
        Activity mine = follow(main);
        assertEquals(SqMineActivity.class, mine.getClass());
        waitForTexts(mine, "还没有加入社区，去广场看看");
    }

    @Test
    public void shopHeadlinesChannelListsTheHeadlinesUnderTheLinksName() throws Exception {
        Activity shd = BrandJobsTest.route("chan", "shd", "店铺头条", Map.of());
        assertEquals(ShdActivity.class, shd.getClass());
        waitForTexts(shd, "店铺头条", "本周新品上架", "当季水果到店");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPageTabNamingAnotherPageShowsThatPagesBlocks() throws Exception {
        // The test's site: the shop tab's page holds a tabs block whose one tab names the guide page.
        for (Map<String, Object> page : run.table("diypages")) {
            // The extra block is added to the served table before the tab opens, so the tab's
            // first fetch already sees it.
            if ("alj104".equals(page.get("pageKey"))) {
                ((List<Object>) page.get("blocks")).add(Map.of("module", "tabs", "data", Map.of("tabs", List.of(Map.of("pkey", "guide", "title", "指南")))));
            }
        }
        MainActivity main = tab("生活");
        waitForTexts(main, "指南", "社区办事流程", "社保查询");
        android.widget.TextView label = (android.widget.TextView) SiteRun.find(main.getWindow().getDecorView(), "指南");
        // The label's width must hold its padding plus the measured text, meaning the tab title is
        // not cut short.
        org.junit.Assert.assertTrue(label.getWidth() >= label.getTotalPaddingLeft() + label.getTotalPaddingRight() + label.getPaint().measureText("指南"));
        // The last diypage request named the guide page, so the tab's blocks were fetched from
        // that page.
        assertEquals("guide", run.last("diypage").get("key"));
    }

    @Test
    public void aReceivedInterviewInvitationIsAcceptedFromItsSheet() throws Exception {
        run.login("alice", "alice123");
        Activity mine = BrandJobsTest.route("lg_mine", Map.of("list", "interview"));
        waitForTexts(mine, "面试邀请(1)", "收到面试邀请：小区保洁员");
        click(mine, "收到面试邀请：小区保洁员");
        ServiceDjTest.tapDialog("同意面试");
        waitFor(() -> !run.server.received("lginvite").isEmpty());
        // The accept action sends do=status with the invitation's id 1 and status 2.
        assertEquals("status", run.last("lginvite").get("do"));
        assertEquals("1", run.last("lginvite").get("id"));
        assertEquals("2", run.last("lginvite").get("status"));
        waitFor(() -> "已同意面试".equals(SiteRun.toast()));
    }

    @Test
    public void aGiftPickedOnAMembersPageIsSentForCredits() throws Exception {
        run.login("demo", "demo123");
        Activity detail = BrandJobsTest.route("jy_item", Map.of("uid", "2"));
        waitForTexts(detail, "喜欢读书");
        click(detail, "送礼物");
        waitFor(() -> texts(dialog()).contains("送礼物"));
        // The gift list fills after the dialog shows, so the rows are awaited before the first one
        // is tapped.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        waitFor(() -> !run.server.received("jygift").isEmpty());
        assertEquals("2", run.last("jygift").get("uid"));
        // The first gift row is gift id 1, which the toast below names 玫瑰.
        assertEquals("1", run.last("jygift").get("giftid"));
        waitFor(() -> "已送出「玫瑰」".equals(SiteRun.toast()));
    }

    @Test
    public void mineMenuOffersDatingAndOddJobs() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = tab("我的");
        // The mine menu offers both entries; each one starts its own activity from main.
        click(main, "交友");
        Activity dating = follow(main);
        assertEquals(JyActivity.class, dating.getClass());
        waitForTexts(dating, "alice", "找女友");
        click(main, "零工");
        Activity jobs = follow(main);
        assertEquals(LgActivity.class, jobs.getClass());
        waitForTexts(jobs, "超市理货员", "小区保洁员");
    }
}
