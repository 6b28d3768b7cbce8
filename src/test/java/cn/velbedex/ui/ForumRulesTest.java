/*
 * Checks the rules the forum screens enforce against the site server a SiteRun starts. These cover
 * the length checks before a thread is sent, the login redirects, the admin-only manage button,
 * the author-only filter, replies to a closed thread, the board's sort orders, the time label on
 * home feed rows and the floor numbers of replies. Where a rule must stop a request, the test also
 * checks that the server received no call of that name. Each test builds its own SiteRun and stops
 * it afterwards.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.ForumJobsTest.openBoard;
import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.toast;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The rules the forum jobs rest on: the login gates, the checks before posting, who manages a thread, a closed thread. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ForumRulesTest {
    /**
     * Each test gets its own run, because JUnit creates a new instance per test; stop below ends
     * it after every test.
     */
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void composeChecksTitleAndBodyBeforeSending() throws Exception {
        run.login("demo", "demo123");
        ThreadsActivity threads = (ThreadsActivity) openBoard("二手交易");
        click(threads.ui.fabPublish);
        ComposeActivity compose = (ComposeActivity) follow(threads);
        waitForTexts(compose, "二手交易");
        // A one-character title fails the two-character minimum before anything is sent.
        compose.b.getTitleText().setText("冰");
        click(compose.b.btnSubmit);
        assertEquals("标题至少 2 个字", toast());
        compose.b.getTitleText().setText("出冰箱");
        // The title is now long enough, but the body is still empty and no picture is added, so
        // the body rule is the one reported.
        compose.b.getPriceText().setText("便宜");
        click(compose.b.btnSubmit);
        assertEquals("正文至少 4 个字或添加图片", toast());
        // Lets any pending background work finish, so an empty newthread list means nothing was
        // sent, not that a send is still on its way.
        SiteRun.idle();
        assertTrue(run.server.received("newthread").isEmpty());
    }

    @Test
    public void loggedOutUserIsSentToLoginToPostOrSeeHisPhoneBook() throws Exception {
        // No one is logged in, so the publish button starts LoginActivity instead of the compose
        // screen.
        ThreadsActivity threads = (ThreadsActivity) openBoard("本地生活");
        click(threads.ui.fabPublish);
        assertTrue(follow(threads) instanceof LoginActivity);
        Activity mine = ForumLocalJobsTest.openLink("id=aljbmx&act=mypost");
        // The my-entries screen finishes at once, shows a login toast, starts login, and makes no
        // bmxmine request.
        assertTrue(mine.isFinishing());
        assertEquals("请先登录", toast());
        assertTrue(follow(mine) instanceof LoginActivity);
        assertTrue(run.server.received("bmxmine").isEmpty());
    }

    @Test
    public void onlyAnAdminGetsTheManageMenu() throws Exception {
        run.login("demo", "demo123");
        ThreadActivity thread = ForumJobsTest.openBreadThread();
        waitForTexts(thread, "去过，牛角包很好吃。");
        // demo is not an admin, so the manage button stays GONE.
        assertEquals(View.GONE, thread.findViewById(cn.velbedex.R.id.head_manage).getVisibility());
    }

    @Test
    public void onlyTheAuthorChipAsksForTheAuthorsFloorsAndShowsThemAlone() throws Exception {
        ThreadActivity thread = ForumJobsTest.openBreadThread();
        waitForTexts(thread, "去过，牛角包很好吃。", "周末一起去。");
        // The number of thread calls is saved before the tap, so the wait can tell when the
        // filtered reload has been requested.
        int loads = run.server.received("thread").size();
        // The chip in the list's reply head (the sticky head's copy shows only once the list is scrolled).
        click(thread.findViewById(cn.velbedex.R.id.nav_ao));
        waitFor(() -> run.server.received("thread").size() > loads);
        assertEquals("1", run.last("thread").get("author_only"));
        // The author-only view reloads from page 1 with author_only set to 1.
        assertEquals("1", run.last("thread").get("page"));
        waitFor(() -> !SiteRun.texts(thread).contains("去过，牛角包很好吃。"));
        // The reply by another user disappears, while the author's floor, 3楼, stays.
        waitForTexts(thread, "周末一起去。", "3楼");
    }

    @Test
    public void replyNeedsTextAndAClosedThreadTakesNone() throws Exception {
        run.login("admin", "admin123");
        Activity threads = openBoard("二手交易");
        click(threads, "九成新自行车转让");
        ThreadActivity thread = (ThreadActivity) follow(threads);
        waitForTexts(thread, "还在吗？");
        click(thread.findViewById(cn.velbedex.R.id.replyPill));
        // Sending with the input still empty is refused on the device with 请输入内容.
        click(thread.findViewById(cn.velbedex.R.id.btnSend));
        assertEquals("请输入内容", toast());
        // The manage button becomes visible only after the thread has loaded and admin is known to
        // be an admin.
        waitFor(() -> thread.findViewById(cn.velbedex.R.id.head_manage).getVisibility() == View.VISIBLE);
        click(thread.findViewById(cn.velbedex.R.id.head_manage));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View cell = SiteRun.find(sheet.getWindow().getDecorView(), "关闭回复");
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        click(cell);
        waitFor(() -> !run.server.received("threadmod").isEmpty());
        assertEquals("close", run.server.received("threadmod").get(0).get("act"));
        // The reply pill is tried again only after the thread object reports closed, so the
        // refusal comes from the closed flag.
        waitFor(() -> thread.thread != null && thread.thread.closed);
        click(thread.findViewById(cn.velbedex.R.id.replyPill));
        assertEquals("帖子已关闭", toast());
        assertTrue(run.server.received("reply").isEmpty());
    }

    @Test
    public void boardOrderRowSortsByTheLastReplyAndByRepliesAndViews() throws Exception {
        run.login("demo", "demo123");
        // Readers of the bakery thread: its 75 views and 2 replies weigh more than the notice's 80 views and none.
        run.table("threads").stream().filter(t -> "1".equals(String.valueOf(t.get("tid")))).findFirst().get().put("views", 75);
        Activity threads = openBoard("本地生活");
        String bread = "味道不错，周末有优惠。", notice = "物业通知周六 9 点到 12 点停水，请提前储水。";
        CircleRulesTest.waitForOrder(threads, notice, bread);
        // The board's first load asks for order lastpost, which puts the notice first.
        assertEquals("lastpost", run.last("threads").get("order"));
        click(threads, "热帖");
        CircleRulesTest.waitForOrder(threads, bread, notice);
        // Tapping 热帖 a second time must reload and still list each thread once; the frequency
        // check catches rows being appended instead of replaced.
        int loads = run.server.received("threads").size();
        click(threads, "热帖");
        waitFor(() -> run.server.received("threads").size() > loads);
        CircleRulesTest.waitForOrder(threads, bread, notice);
        assertEquals(1, java.util.Collections.frequency(SiteRun.texts(threads), bread));
        assertEquals("heats", run.last("threads").get("order"));
        click(threads, "最新发布");
        CircleRulesTest.waitForOrder(threads, notice, bread);
        // A reply to the bakery thread puts it first under 最新回复.
        click(threads, "小区门口新开了一家面包店");
        ThreadActivity thread = (ThreadActivity) follow(threads);
        ForumJobsTest.reply(thread, "还有优惠吗？");
        waitFor(() -> !run.server.received("reply").isEmpty());
        // Going back finishes the thread screen, so the board below is the one tapped next.
        click(thread.findViewById(cn.velbedex.R.id.btnBack));
        assertTrue(thread.isFinishing());
        click(threads, "最新回复");
        CircleRulesTest.waitForOrder(threads, bread, notice);
    }

    @Test
    public void homeFeedRowsShowWhenTheyWerePosted() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        // Matches labels such as 3天前,18浏览, a day count followed by the view count.
        waitFor(() -> SiteRun.texts(main).stream().anyMatch(t -> t.matches("\\d+天前,18浏览")));
    }

    @Test
    public void aNewReplyTakesTheNextFloorBelowTheEarlierOnes() throws Exception {
        run.login("demo", "demo123");
        ThreadActivity thread = ForumJobsTest.openBreadThread();
        waitForTexts(thread, "周末一起去。", "3楼");
        click(thread.findViewById(cn.velbedex.R.id.replyPill));
        ((EditText) thread.findViewById(cn.velbedex.R.id.replyInput)).setText("我也想去尝尝看");
        click(thread.findViewById(cn.velbedex.R.id.btnSend));
        // The new reply must be drawn as 4楼, after the earlier 3楼 and its text.
        waitForTexts(thread, "我也想去尝尝看", "4楼");
        java.util.List<String> shown = SiteRun.texts(thread);
        assertTrue(shown.toString(), shown.indexOf("3楼") < shown.indexOf("4楼") && shown.indexOf("周末一起去。") < shown.indexOf("我也想去尝尝看"));
    }
}
