/*
 * Exercises MainActivity's bottom tabs and the home pager against a SiteRun's server, together
 * with the work every start shares. This covers tab layout and the tab editor, feed sorting and
 * praise, the 生活 and 我的 tabs, unread badges, notifications posted from a new start or from
 * NotifyJobService, the crash reporter, and the settings that restart or rescale screens. Several
 * tests reset static state first (Notifications.appContext, SyncScheduler's last run, the default
 * uncaught-exception handler) so that one Robolectric process behaves like a fresh app process.
 * Helpers at the foot of the file send another user's actions straight through ApiClient and read
 * back the posted notifications.
 */
package cn.velbedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.api.CrashReporter;
import app.api.LoginResult;
import app.api.Notifications;
import app.api.SyncScheduler;
import app.util.ViewUtils;

import cn.velbedex.R;
import cn.velbedex.core.NotifyJobService;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's tabs and what every screen and the start share, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MainTabsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own SiteRun.
     */
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        run.stop();
    }

    private MainActivity openMain() {
        return SiteRun.open(MainActivity.class);
    }

    /** Settings as a user opens it: the 我的 tab, then its 设置 row. */
    private Activity openSettings() throws Exception {
        MainActivity main = openMain();
        SiteRun.click(main, "我的");
        SiteRun.click(main, "设置");
        return SiteRun.follow(main);
    }

    @Test
    public void homeListsTheCityPostsAndPlazaTheBoards() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = openMain();
        SiteRun.waitForTexts(main, "近地铁，拎包入住，1500/月。", "超市招店员，包午餐。");
        // The feed must be requested for city 1, the city these posts belong to.
        SiteRun.waitFor(() -> run.server.received("localfeed").stream().anyMatch(p -> "1".equals(p.get("city_id"))));
        // The page the pager lays out is the selected tab's, the site's default 推荐, and its label alone is drawn selected.
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The pager view's first child is taken as the RecyclerView that holds its pages, so page
        // positions can be compared with tab positions.
        RecyclerView pages = (RecyclerView) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0);
        int shown = pages.getChildAdapterPosition(shownPage(main));
        assertEquals("推荐", tabs.getTabAt(shown).getText().toString());
        assertEquals(shown, tabs.getSelectedTabPosition());
        List<String> drawnSelected = new java.util.ArrayList<>();
        // Collects the label of every tab whose view is drawn selected; exactly one, 推荐, must be.
        for (int i = 0; i < tabs.getTabCount(); i++) if (tabs.getTabAt(i).view.isSelected()) drawnSelected.add(tabs.getTabAt(i).getText().toString());
        assertEquals(List.of("推荐"), drawnSelected);
        // The floating 发帖 button stands above the tab bar, not on the 我的 tab.
        SiteRun.waitFor(() -> SiteRun.shown(main.getFloatingWidget().layer.getChildAt(0))
            && main.getFloatingWidget().layer.getChildAt(0).getBottom() <= main.nav.getTop());
        SiteRun.click(main, "广场");
        SiteRun.waitForTexts(main, "推荐", "版块", "群组");
        // The plaza's header under white text is the site's brand as it is, not lightened.
        assertEquals(0xFF3F7FD0, ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.plaza_header).getBackground()).getColor());
    }

    /** The home pager's page laid out on the screen. */
    private static android.view.View shownPage(MainActivity main) {
        RecyclerView pages = (RecyclerView) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0);
        android.view.View[] shown = {null};
        SiteRun.waitFor(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i).getLeft() == 0 && pages.getChildAt(i).getWidth() > 0) shown[0] = pages.getChildAt(i);
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTabEditorTurnsAHomeTabOffAndTheSiteKeepsItForTheNextStart() throws Exception {
        // The site's admin lets members arrange their tabs (features.custom_tabs).
        java.lang.reflect.Field config = stubs.SiteServer.class.getDeclaredField("config");
        config.setAccessible(true);
        ((Map<String, Map<String, Object>>) config.get(run.server)).get("features").put("custom_tabs", 1);
        run.login("demo", "demo123");
        MainActivity main = openMain();
        SiteRun.waitForTexts(main, "推荐", "热门", "最新");
        SiteRun.click(main.findViewById(R.id.tab_edit));
        android.view.View editor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SiteRun.click(SiteRun.find(editor, "编辑"));
        // In edit mode, tapping 热门 turns that tab off, and 关闭 applies the change.
        SiteRun.click(SiteRun.find(editor, "热门"));
        SiteRun.click(SiteRun.find(editor, "关闭"));
        TabLayout tabs = main.findViewById(R.id.tabs);
        SiteRun.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals(List.of("推荐", "最新"), List.of(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        // A new start reads the layout back from the site.
        SiteRun.waitFor(() -> !run.server.received("savetabs").isEmpty());
        MainActivity again = openMain();
        SiteRun.waitForTexts(again, "最新");
        assertEquals(List.of("推荐", "最新"), SiteRun.texts(again.findViewById(R.id.tabs)));
    }

    @Test
    public void theHotTabListsTheMostViewedPostsFirstAndTheNewTabTheNewest() throws Exception {
        MainActivity main = openMain();
        SiteRun.waitForTexts(main, "热门", "最新");
        TabLayout tabs = main.findViewById(R.id.tabs);
        String viewed40 = "近地铁，拎包入住，1500/月。", viewed18 = "超市招店员，包午餐。";
        RecyclerView pages = (RecyclerView) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0);
        for (String label : List.of("热门", "最新")) {
            // 热门 is expected at tab 1 and 最新 at tab 2.
            int at = label.equals("热门") ? 1 : 2;
            assertEquals(label, tabs.getTabAt(at).getText().toString());
            SiteRun.click(tabs.getTabAt(at).view);
            // Waits until the pager shows that tab's page and both posts are on it, so the order
            // is read from the right list.
            SiteRun.waitFor(() -> pages.getChildAdapterPosition(shownPage(main)) == at && SiteRun.texts(shownPage(main)).containsAll(List.of(viewed40, viewed18)));
            List<String> shown = SiteRun.texts(shownPage(main));
            // 热门 puts the 40-view post above the newer 18-view one, 最新 the newer first.
            assertEquals(label + " " + shown, label.equals("热门"), shown.indexOf(viewed40) < shown.indexOf(viewed18));
        }
    }

    @Test
    public void aHomeFeedRowTakesAPraise() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = openMain();
        SiteRun.waitForTexts(main, "近地铁，拎包入住，1500/月。");
        SiteRun.click(main, "点赞");
        SiteRun.waitForTexts(main, "1 人点赞");
        assertFalse(run.last("localpraise").get("id").isEmpty());
    }

    @Test
    public void shopTabShowsItsNavAndTheBusinessPage() throws Exception {
        MainActivity main = openMain();
        SiteRun.click(main, "生活");
        SiteRun.waitForTexts(main, "商品", "积分商城", "商圈", "附近商圈", "中心商圈");
        // The first diypage request, made for the 生活 tab, uses key alj104.
        assertEquals("alj104", run.server.received("diypage").get(0).get("key"));
    }

    @Test
    public void theBusinessPagesGridBlockShowsItsTitleOverItsTiles() throws Exception {
        MainActivity main = openMain();
        SiteRun.click(main, "生活");
        SiteRun.waitForTexts(main, "逛商圈", "中心商圈", "美食");
    }

    @Test
    public void mineTabShowsTheProfileAndLogsOut() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = openMain();
        SiteRun.click(main, "我的");
        SiteRun.waitForTexts(main, "demo", "我的帖子", "设置", "小区门口新开了一家面包店");
        // Points and their label are one text with a line break, so the whole string is matched.
        assertTrue(SiteRun.texts(main).contains("120\n积分"));
        SiteRun.click(main.findViewById(R.id.btn_logout));
        // Lets the confirmation dialog appear before it is read as the latest dialog.
        SiteRun.idle();
        SiteRun.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        SiteRun.waitFor(() -> !run.server.received("logout").isEmpty());
        assertFalse(AppPrefs.isLoggedIn());
        // After logout, the tab shows 未登录 and 0 points in place of the profile.
        SiteRun.waitForTexts(main, "未登录", "0\n积分");
    }

    @Test
    public void publishTabAsksALoggedOutUserToLogIn() throws Exception {
        MainActivity main = openMain();
        SiteRun.click(main, "发布");
        // A logged-out tap on 发布 only starts login; the current tab stays home.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("home", main.getCurrentTab());
        run.login("demo", "demo123");
        SiteRun.click(main, "发布");
        SiteRun.waitForTexts(main, "发帖", "在论坛发帖");
        // The topics to post about: the newest threads of every board.
        SiteRun.waitFor(() -> SiteRun.texts(main).toString().contains("九成新自行车转让"));
        // Topics are loaded through threads with fid 0, meaning no single board.
        assertEquals("0", run.last("threads").get("fid"));
    }

    @Test
    public void unreadNoticesBadgeTheMineTab() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = openMain();
        SiteRun.waitFor(() -> {
            // Badge index 4 is the 我的 tab, the tab this test checks.
            BadgeDrawable badge = main.nav.getBadge(4);
            return badge != null && badge.getNumber() > 0;
        });
        assertFalse(run.server.received("notify").isEmpty());
    }

    @Test
    public void eachUnreadChatMessageCountsInTheBadge() throws Exception {
        run.login("alice", "alice123");
        // Runs the suspend call on the test thread, sending a chat message to uid 1 as alice, who
        // is logged in at this point.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, c) -> app.api.ApiClient.sendChatMessage(1, "明天上午来看车可以吗？", c));
        run.login("demo", "demo123");
        MainActivity main = openMain();
        // Two notices and both of alice's messages.
        SiteRun.waitFor(() -> main.nav.getBadge(4) != null && main.nav.getBadge(4).getNumber() == 4);
    }

    @Test
    public void aNewNoticeIsASystemNotificationAtTheNextStart() throws Exception {
        // The permission is granted first, because posting notifications needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        run.login("demo", "demo123");
        Notifications.appContext = null; // a new process: nothing has set up the notifications yet
        // LaunchActivity forwards to MainActivity; a badge above zero shows the existing notices
        // have been read, so only the later poke counts as new.
        MainActivity main = (MainActivity) SiteRun.follow(SiteRun.open(LaunchActivity.class));
        SiteRun.waitFor(() -> main.nav.getBadge(4) != null && main.nav.getBadge(4).getNumber() > 0);
        alicePokesDemo();
        // Resetting the last run time to 0 lets the second start sync again instead of skipping a
        // run that appears recent.
        SyncScheduler.INSTANCE.setLastRunMillis(0); // the next start is a new process
        SiteRun.follow(SiteRun.open(LaunchActivity.class));
        SiteRun.waitFor(() -> notified("alice 戳了你一下"));
    }

    @Test
    public void theNotifyJobAloneNotifiesANewNotice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        run.login("demo", "demo123");
        Notifications.appContext = null; // the job's own process: the app's start has not run
        // The first job run comes before the poke, so only the second run has a new notice to
        // post.
        runNotifyJob();
        alicePokesDemo();
        runNotifyJob();
        assertTrue(notified("alice 戳了你一下"));
    }

    /** Alice, on her own device (her session, not the app's), pokes demo: a new notice for demo. */
    private static void alicePokesDemo() throws Exception {
        // The token from alice's own login is passed as the poke's token parameter; the target is
        // uid 1.
        LoginResult alice = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiClient.login("alice", "alice123", c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiClient.post("poke", Map.of("uid", 1, "text", "在吗", "token", alice.token), c));
    }

    /** NotifyJobService run once as JobScheduler runs it. */
    private static void runNotifyJob() {
        // Creates the service through Robolectric and starts a job with the service's own JOB_ID.
        // It then waits until the job reports finished, because the work completes asynchronously.
        NotifyJobService service = Robolectric.setupService(NotifyJobService.class);
        service.onStartJob(new JobParameters(null, null, NotifyJobService.JOB_ID, null, null, null, 0, false, false, false, null, null, null));
        SiteRun.waitFor(() -> shadowOf(service).getIsJobFinished());
    }

    private static boolean notified(String title) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing title into "null", so notifications without a title
            // are skipped rather than causing an exception.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return true;
        }
        return false;
    }

    @Test
    public void theStartInstallsTheCrashReporterWhoseLogsTheNextStartSends() throws Exception {
        // Clearing the default handler first means the one checked below must have been installed
        // by LaunchActivity.
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            Activity launch = SiteRun.open(LaunchActivity.class);
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(handler instanceof CrashReporter);
            // Calls the handler directly rather than crashing a thread; it must write one log file
            // into crashDir.
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertEquals(1, ViewUtils.crashDir.listFiles().length);
            // The same start must also have scheduled NotifyJobService as its first pending job.
            List<JobInfo> jobs = ((JobScheduler) launch.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
            assertEquals(NotifyJobService.class.getName(), jobs.get(0).getService().getClassName());

            // The next start must send the saved log as crashlog with the trace, then delete the
            // file.
            SiteRun.open(LaunchActivity.class);
            SiteRun.waitFor(() -> !run.server.received("crashlog").isEmpty());
            Map<String, String> sent = run.server.received("crashlog").get(0);
            assertTrue(sent.get("trace").contains("IllegalStateException: boom"));
            SiteRun.waitFor(() -> ViewUtils.crashDir.listFiles().length == 0);
        } finally {
            // Resets the handler so the reporter installed here does not stay in place for later
            // tests in the same process.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void aLargeFontChosenInSettingsScalesTheScreens() throws Exception {
        Activity settings = openSettings();
        SiteRun.click(settings, "字体大小");
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        SiteRun.waitFor(() -> choices.getChildCount() > 2);
        // Picks the third choice, index 2, which is stored as font_level 2.
        SiteRun.click(choices.getChildAt(2));
        assertEquals("字体已调整为大", SiteRun.toast());
        assertEquals(2, AppPrefs.sp.getInt("font_level", 1));
        // A MainActivity opened afterwards runs with a font scale of 1.15.
        assertEquals(1.15f, openMain().getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void settingsReplaysTheSplashAndGuide() throws Exception {
        Activity settings = openSettings();
        SiteRun.click(settings, "重新查看启动页与引导页");
        // Replaying the splash and guide finishes settings and starts LaunchActivity, which shows
        // the guide texts.
        assertTrue(settings.isFinishing());
        Activity launch = SiteRun.follow(settings);
        assertEquals(LaunchActivity.class, launch.getClass());
        SiteRun.waitForTexts(launch, "身边事", "看看邻居们在聊什么");
    }

    @Test
    public void theFloatingPostButtonOfAPageWithNoPublishOfItsOwnOpensThePublishTab() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = openMain();
        SiteRun.waitForTexts(main, "推荐", "热门", "最新");
        SiteRun.click(main, "发帖");
        // The home page has no publish action of its own, so its 发帖 button opens a new
        // MainActivity on the publish tab.
        MainActivity publish = (MainActivity) SiteRun.follow(main);
        SiteRun.waitForTexts(publish, "在论坛发帖", "发布分类信息");
        assertEquals("publish", publish.getCurrentTab());
    }
}
