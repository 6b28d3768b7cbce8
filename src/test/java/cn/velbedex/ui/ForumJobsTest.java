/*
 * Robolectric tests for the forum screens, run on a tall w400dp-h1600dp configuration: the plaza's
 * boards and groups, a board's threads, a thread and its replies, posting, admin moderation and
 * edits, an article from search, and paging of followed members. The static helpers reach the
 * boards page, a board or the bakery thread by tapping visible texts and following each started
 * activity. Tests act as a user would, then check what the screens show and the parameters of the
 * last request of each kind the test server got. Two tests seed server tables or time actions
 * against a page's reload.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.texts;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The forum jobs from the start: boards on the plaza, a board's threads, a thread, posting, moderating, an article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ForumJobsTest {
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        run.stop();
    }

    /** MainActivity on the plaza tab, its "版块" page shown. */
    static MainActivity openBoards() {
        // Taps 广场 and then 版块, and waits for two known boards, so callers get a list that has
        // already loaded.
        MainActivity main = SiteRun.open(MainActivity.class);
        click(main, "广场");
        click(main, "版块");
        waitForTexts(main, "本地生活", "二手交易");
        return main;
    }

    /**
     * Returns the activity started by tapping the named board.
     */
    static Activity openBoard(String name) throws Exception {
        MainActivity main = openBoards();
        click(main, name);
        return follow(main);
    }

    /** The bakery thread, tapped in its board's list (本地生活). */
    static ThreadActivity openBreadThread() throws Exception {
        // The bakery thread is listed in the 本地生活 board.
        Activity threads = openBoard("本地生活");
        click(threads, "小区门口新开了一家面包店");
        return (ThreadActivity) follow(threads);
    }

    @Test
    public void forumTabListsTheBoardsAndFollowsOne() throws Exception {
        run.login("demo", "demo123");
        MainActivity main = openBoards();
        // Climbs from the board's text up to the view whose parent is the RecyclerView, that is,
        // the whole row, so the star found is this board's and not another's.
        View row = SiteRun.find(main.getWindow().getDecorView(), "二手交易");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // Loads are counted before the tap, so the wait confirms the list reloaded after the
        // favorite.
        int loads = run.server.received("community").size();
        click(row.findViewById(cn.velbedex.R.id.board_fav));
        waitFor(() -> run.server.received("community").size() > loads);
        Map<String, String> fav = run.last("favorite");
        assertEquals("forum", fav.get("type"));
        // Board 二手交易 has id 3, the same fid a new thread posted there sends. on 1 means the follow
        // is being turned on.
        assertEquals("3", fav.get("id"));
        assertEquals("1", fav.get("on"));
        waitForTexts(main, "二手交易", "闲置转让，以物易物");
    }

    @Test
    public void groupTabListsTheGroupsAndOpensALatestThread() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        click(main, "广场");
        click(main, "群组");
        waitForTexts(main, "生活", "本地生活、二手交易", "圈内最新动态", "九成新自行车转让");
        click(main, "九成新自行车转让");
        Activity thread = follow(main);
        waitForTexts(thread, "还在吗？");
        assertTrue(!run.server.received("forums").isEmpty());
    }

    @Test
    public void boardListsItsThreads() throws Exception {
        Activity threads = openBoard("本地生活");
        assertTrue(threads instanceof ThreadsActivity);
        waitForTexts(threads, "小区门口新开了一家面包店", "周六上午停水通知", "家长里短，身边新鲜事");
        // A thread from another board must not appear in this board's list.
        assertTrue(texts(threads).indexOf("九成新自行车转让") < 0);
        assertEquals("2", run.last("threads").get("fid"));
    }

    @Test
    public void historyListsTheOpenedBoardsLastFirstAndOpensOne() throws Exception {
        MainActivity main = openBoards();
        click(main, "本地生活");
        follow(main);
        click(main, "二手交易");
        follow(main);
        // The menu button opens the history panel that the waits below read.
        click(main.findViewById(cn.velbedex.R.id.btn_menu));
        View history = main.findViewById(cn.velbedex.R.id.main_history);
        waitFor(() -> texts(history).containsAll(List.of("浏览历史", "关闭", "二手交易", "本地生活")));
        List<String> rows = texts(history);
        // The most recently opened board comes first.
        assertTrue(rows.indexOf("二手交易") < rows.indexOf("本地生活"));
        click(SiteRun.find(history, "本地生活"));
        Activity threads = follow(main);
        waitForTexts(threads, "小区门口新开了一家面包店");
        assertEquals("2", run.last("threads").get("fid"));
    }

    @Test
    public void threadShowsItsRepliesAndTakesANewOne() throws Exception {
        run.login("demo", "demo123");
        ThreadActivity thread = openBreadThread();
        waitForTexts(thread, "去过，牛角包很好吃。", "周末一起去。");
        click(thread.findViewById(cn.velbedex.R.id.replyPill));
        EditText input = thread.findViewById(cn.velbedex.R.id.replyInput);
        input.setText("我也想去尝尝看");
        click(thread.findViewById(cn.velbedex.R.id.btnSend));
        // The input clears once the reply is sent, and that is the signal waited for.
        waitFor(() -> input.length() == 0);
        waitForTexts(thread, "我也想去尝尝看");
        assertEquals("1", run.last("reply").get("tid"));
        assertEquals("我也想去尝尝看", run.last("reply").get("message"));
    }

    @Test
    public void aReplySentWhileThePageReloadsTheLastOneShowsToo() throws Exception {
        run.login("demo", "demo123");
        ThreadActivity thread = openBreadThread();
        waitForTexts(thread, "去过，牛角包很好吃。");
        EditText input = thread.findViewById(cn.velbedex.R.id.replyInput);
        reply(thread, "第一条回复内容");
        waitFor(() -> input.length() == 0);
        waitForTexts(thread, "第一条回复内容");
        int loads = run.server.received("thread").size();
        reply(thread, "第二条回复内容");
        // The third goes once the second is answered and the page's reload has reached the site, before it comes back.
        long end = System.currentTimeMillis() + 20_000;
        // Pumps the main looper one task at a time until the second reply's box clears, giving up
        // at the shared 20 second deadline.
        while (input.length() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(2);
        }
        while (run.server.received("thread").size() == loads && System.currentTimeMillis() < end) Thread.sleep(2);
        // Sent once the thread load count has grown, that is, once the page's reload reached the
        // server but had not yet returned.
        reply(thread, "第三条回复内容");
        waitFor(() -> input.length() == 0); // sent: the box no longer shows the third's text, the list has to
        // The replies follow the earlier ones (oldest first), at the foot of the list.
        androidx.recyclerview.widget.RecyclerView list = thread.findViewById(cn.velbedex.R.id.list);
        // Scrolls to the last item on every poll, so the foot of the list is laid out and its
        // texts can be read.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(thread).containsAll(java.util.List.of("第一条回复内容", "第二条回复内容", "第三条回复内容"));
        });
    }

    /**
     * Waits until the page's thread field is set before tapping the pill, then types and sends. It
     * does not wait for the send to finish.
     */
    static void reply(ThreadActivity thread, String text) {
        waitFor(() -> thread.thread != null);
        click(thread.findViewById(cn.velbedex.R.id.replyPill));
        ((EditText) thread.findViewById(cn.velbedex.R.id.replyInput)).setText(text);
        click(thread.findViewById(cn.velbedex.R.id.btnSend));
    }

    @Test
    public void composeFromABoardPostsANewThread() throws Exception {
        run.login("demo", "demo123");
        ThreadsActivity threads = (ThreadsActivity) openBoard("二手交易");
        click(threads.ui.fabPublish);
        ComposeActivity compose = (ComposeActivity) follow(threads);
        waitForTexts(compose, "二手交易");
        ((EditText) compose.b.getTitleText()).setText("出一台旧冰箱");
        ((EditText) compose.b.getPriceText()).setText("能用，50 元自提");
        click(compose, "发布");
        Activity posted = follow(compose);
        assertTrue(posted instanceof ThreadActivity);
        waitForTexts(posted, "二手交易", "能用，50 元自提");
        Map<String, String> sent = run.last("newthread");
        // fid 3 is 二手交易, the board the compose screen was opened from.
        assertEquals("3", sent.get("fid"));
        assertEquals("出一台旧冰箱", sent.get("subject"));
    }

    @Test
    public void adminModeratesAThreadThroughItsForm() throws Exception {
        run.login("admin", "admin123");
        ModFormActivity form = manage(openBreadThread(), "高亮");
        waitForTexts(form, "请填写操作理由");
        // Takes the first visible EditText, depth first, as the reason box.
        EditText reason = findEdit(form.getWindow().getDecorView());
        reason.setText("重要通知");
        click(form.binding.submitButton);
        waitFor(() -> !run.server.received("moderate").isEmpty());
        Map<String, String> sent = run.last("moderate");
        assertEquals("1", sent.get("tid"));
        assertEquals("重要通知", sent.get("reason"));
        waitFor(form::isFinishing);
        // The thread as the app's thread call reads it back carries the highlight.
        org.json.JSONObject served = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, c) -> app.api.ApiClient.get("thread", Map.of("tid", 1), c));
        // Reads the thread straight through ApiClient.get, called from Java with runBlocking and a
        // lambda that passes the continuation, and expects the highlight set by the moderation.
        assertEquals(1, served.optInt("highlight"));
    }

    @Test
    public void adminEditsTheThreadsFirstPostFromItsManageSheet() throws Exception {
        run.login("admin", "admin123");
        ModFormActivity form = manage(openBreadThread(), "编辑主题");
        waitForTexts(form, "味道不错，周末有优惠。", "编辑主题", "修改内容后提交，帖子即显示新的内容"); // the form opens with no pid: the thread's first post
        assertFalse(texts(form).contains("请填写操作理由")); // an edit's own tip, not a moderation's reason
        // A lone space counts as an empty post: the site refuses it with 缺少参数 message and the form
        // stays open.
        findEdit(form.getWindow().getDecorView()).setText(" ");
        click(form.binding.submitButton);
        waitFor(() -> "缺少参数 message".equals(SiteRun.toast())); // an emptied post is refused, the form stays
        findEdit(form.getWindow().getDecorView()).setText("味道不错，周末买一送一。");
        click(form.binding.submitButton);
        waitFor(form::isFinishing);
        ThreadActivity thread = openBreadThread();
        waitForTexts(thread, "味道不错，周末买一送一。", "周末一起去。");
        // A floor's own edit button: the form of that floor.
        View floor = SiteRun.find(thread.getWindow().getDecorView(), "周末一起去。");
        while (floor.findViewById(cn.velbedex.R.id.act_edit) == null) floor = (View) floor.getParent();
        // The loop above climbed from the floor's text to the first ancestor that holds act_edit,
        // so the button tapped belongs to this floor.
        click(floor.findViewById(cn.velbedex.R.id.act_edit));
        ModFormActivity floorForm = (ModFormActivity) follow(thread);
        waitForTexts(floorForm, "编辑楼层", "周末一起去。");
        findEdit(floorForm.getWindow().getDecorView()).setText("周末一起去买。");
        click(floorForm.binding.submitButton);
        waitFor(floorForm::isFinishing);
        waitForTexts(openBreadThread(), "味道不错，周末买一送一。", "周末一起去买。");
    }

    /** The thread's manage sheet (an admin's), its cell of that label tapped: the form it opens. */
    private static ModFormActivity manage(ThreadActivity thread, String cell) throws Exception {
        // The manage button must exist and be visible before it can be tapped.
        waitFor(() -> thread.findViewById(cn.velbedex.R.id.head_manage) != null
            && thread.findViewById(cn.velbedex.R.id.head_manage).getVisibility() == View.VISIBLE);
        click(thread.findViewById(cn.velbedex.R.id.head_manage));
        // Finds the cell's text in the latest dialog's window and taps the view SiteRun.clickable
        // returns for it.
        click(SiteRun.clickable(SiteRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cell)));
        return (ModFormActivity) follow(thread);
    }

    @Test
    public void searchOpensAnArticle() throws Exception {
        // Opens the site's search link for 义诊 straight into SearchActivity.
        SearchActivity search = (SearchActivity) ForumLocalJobsTest.openLink("id=aljtc&act=search&keyword=义诊"); // the site's search link
        click(search, "社区春季义诊活动回顾");
        Activity article = follow(search);
        assertTrue(article instanceof ArticleActivity);
        waitForTexts(article, "社区春季义诊活动回顾", "上周六的义诊活动服务居民 200 余人，感谢志愿者。");
        assertEquals("1", run.last("portalitem").get("id"));
    }

    /**
     * Searches depth first and returns the first EditText that is itself VISIBLE, or null when
     * there is none. A hidden parent's children are still searched.
     */
    static EditText findEdit(View view) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aScrollToTheEndOfTheFollowedMembersListsTheNextPage() throws Exception {
        run.login("demo", "demo123");
        // demo follows twenty-five members, more than the site's page of 20.
        for (int uid = 100; uid < 125; uid++) {
            // uids 100 to 124 make 25 follow rows for user 1. Each is copied into a HashMap
            // because Map.of gives an immutable map.
            run.table("follows").add(new java.util.HashMap<>(Map.of("uid", 1, "kind", "user", "ref", String.valueOf(uid), "dateline", 1700000000)));
        }
        MainActivity main = openBoards();
        click(main, "查看全部 ›");
        FollowActivity follows = (FollowActivity) follow(main);
        // The first page holds the site's 20.
        waitFor(() -> follows.currentPage() != null && follows.currentPage().allItems.size() == 20);
        androidx.recyclerview.widget.RecyclerView list = follows.currentPage().getView().findViewById(cn.velbedex.R.id.f_list);
        waitFor(() -> {
            // Scrolls on every poll until the second page has added the remaining 5; the last
            // follows request must then carry page 2.
            list.scrollBy(0, 10_000);
            return follows.currentPage().allItems.size() == 25;
        });
        assertEquals("2", run.last("follows").get("page"));
    }
}
