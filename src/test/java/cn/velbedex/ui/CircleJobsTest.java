/*
 * Drives the circle screens under Robolectric with a fresh SiteRun per test, logged in as demo.
 * Each test reaches a screen in one of two ways: a navigator or URL-router call hosted by launch,
 * or taps from the main screen's 广场 → 圈子 tab (circlePage, publishPage, search). It then checks the
 * shown texts and the requests the server recorded. launch and type are also used by
 * CircleCommunityTest. Several tests tap two tabs or sorts while holding the server's lock, so
 * both requests are outstanding together and the screen must end on the answer for the last tap. A
 * few tests add rows to the session's tables before opening a screen so the screen lists them.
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

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.NavHelper;
import app.ui.Navigator;
import app.ui.UrlRouter;
import cn.velbedex.R;

import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The circle jobs (J44-J55, J164), each opened the way the app opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CircleJobsTest {
    /**
     * The per-test session; start creates it and logs in as demo, stop ends it.
     */
    private SiteRun run;

    @Before
    public void start() throws Exception {
        run = new SiteRun();
        run.login("demo", "demo123");
    }

    @After
    public void stop() {
        // JUnit runs this after each test whether it passed or not.
        run.stop();
    }

    /** The screen that a caller (a navigator call or a tapped link) starts from a screen of the app. */
    static Activity launch(Consumer<Activity> caller) throws Exception {
        // A plain Activity built and set up by Robolectric acts as the calling screen, so a
        // navigator or router call that needs a context has one; follow then returns the activity
        // that call started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        caller.accept(host);
        return follow(host);
    }

    /**
     * Sets the text directly rather than through key events; id must name an EditText on a, or the
     * cast throws.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks the owner centre for a withdrawal of the amount, through its dialog. */
    static void withdraw(Activity owner, String amount) {
        click(owner, "立即提现");
        // The newest dialog after 立即提现 is taken as the amount dialog, and its first EditText,
        // found depth-first, takes the amount.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(amount);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        SiteRun.idle();
    }

    /** Taps the item of the popup menu on top showing the title. */
    static void pickMenu(String title) {
        // Waits until the newest popup holds the item, then calls the click listener the shadow
        // recorded, which is how a tap on the item reaches the screen.
        waitFor(() -> menuItem(title) != null);
        org.robolectric.Shadows.shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(menuItem(title));
        SiteRun.idle();
    }

    /**
     * Titles are CharSequences, so contentEquals compares them with the String. Returns null when
     * no popup is shown or no item matches, which pickMenu's wait relies on.
     */
    static android.view.MenuItem menuItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; popup != null && i < popup.getMenu().size(); i++) {
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle())) return popup.getMenu().getItem(i);
        }
        return null;
    }

    /** 跑步圈's page from the start: 广场 → 圈子 → 跑步圈. */
    static Activity circlePage() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        click(main, "广场");
        // Waits for the final tab set before tapping 圈子.
        waitForTexts(main, "群组", "到家"); // the site's tabs replace the plaza's own first
        click(main, "圈子");
        click(main, "跑步圈");
        return follow(main);
    }

    /** The circle post form from the start (广场 → 圈子 → 发帖), once the button is the circle's 发圈. */
    static Activity publishPage() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        click(main, "广场");
        waitForTexts(main, "群组", "到家"); // the site's tabs replace the plaza's own first
        click(main, "圈子");
        // Both the host and its secondary button are checked for null first, since either may be
        // absent before the tab has settled.
        waitFor(() -> main.findWidgetHost() != null && main.findWidgetHost().getSecondary() != null
                && "发圈".equals(main.findWidgetHost().getSecondary().label));
        click(main, "发帖");
        return follow(main);
    }

    /** The circle search from the start (广场 → 圈子 → ⋯ → 搜索圈子), with the word typed in its box and 搜索 tapped. */
    static Activity search(String word) throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        click(main, "广场");
        waitForTexts(main, "群组", "到家");
        click(main, "圈子");
        // 搜索圈子 is reached through the ⋯ popup menu.
        click(main.findViewById(R.id.qzMore));
        pickMenu("搜索圈子");
        Activity search = follow(main);
        // The search box is found by its hint text through DatingJobsTest's type.
        DatingJobsTest.type(search, "搜索圈子内容", word);
        click(search, "搜索");
        return search;
    }

    /**
     * Depth-first, in child order: returns the view itself if it matches, otherwise the first
     * matching descendant, or null when none does.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }


    @Test
    public void circleLinkListsTheCirclesAndJoinsOne() throws Exception {
        // The raw link is routed to QzActivity, which lists the circles with their category names.
        Activity qz = launch(a -> UrlRouter.openRawUrl(a, "https://www.app-host.example/plugin.php?id=aljtc_qz&a=myquan", ""));
        assertTrue(qz instanceof QzActivity);
        waitForTexts(qz, "跑步圈", "美食圈", "运动", "美食");
        click(qz, "加入");
        waitFor(() -> !run.server.received("qzjoin").isEmpty());
        assertEquals("2", run.last("qzjoin").get("id"));
        // After the join, the card's counts read 2 members and 1 post.
        waitForTexts(qz, "2 成员 · 1 内容");
        click(qz, "+ 创建圈子");
        assertTrue(follow(qz) instanceof QzCreateActivity);
        click(qz, "关注");
        // Switching to 关注 hides the rail of circles.
        assertFalse(qz.findViewById(R.id.qzRailScroll).isShown());
        click(qz.findViewById(R.id.qzMenu));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(qz.findViewById(R.id.qzBell));
        assertTrue(follow(qz) instanceof NoticeActivity);
    }

    @Test
    public void circleHomeOfOneCircleShowsItsFeed() throws Exception {
        // 1 and 0 are passed as they stand; the feed must hold only circle 1's posts, so alice's
        // 面馆 post stays out.
        Activity qz = launch(a -> Navigator.openQz(1, 0, a, "all"));
        waitForTexts(qz, "今天跑了 5 公里。", "周六一起去江边跑步？");
        assertFalse(texts(qz).contains("推荐一家老面馆。"));
        assertEquals("1", run.last("threadlist").get("circle_id"));
    }

    @Test
    public void authorPageListsTheAuthorsPostsAndFollows() throws Exception {
        Activity author = launch(a -> NavHelper.INSTANCE.openQzAuthor(a, 2));
        waitForTexts(author, "alice", "推荐一家老面馆。", "周六一起去江边跑步？");
        // The author page asks for uid 2's records.
        assertEquals("2", run.last("records").get("uid"));
        // Another member's page offers 私信 once the author's card is in, and no 暂无帖子 over the posts.
        waitForTexts(author, "私信");
        assertFalse(texts(author).contains("暂无帖子"));
        click(author, "+关注");
        waitFor(() -> !run.server.received("qzfollow").isEmpty());
        assertEquals("2", run.last("qzfollow").get("uid"));
        waitFor(() -> "关注成功".equals(SiteRun.toast()));
        click(author.findViewById(R.id.aFansBox));
        Activity fans = follow(author);
        assertTrue(fans instanceof QzPeopleActivity);
        waitForTexts(fans, "demo", "admin");
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void aScrollToTheEndOfTheFansListsTheNextPage() throws Exception {
        // Twenty-five more people follow alice, so her fans fill more than the site's page of 20.
        for (int uid = 100; uid < 125; uid++) {
            // Adds 25 follows of user 2 by uids 100 through 124; each row is a HashMap copy so it
            // stays mutable like the others in the table.
            run.table("follows").add(new java.util.HashMap<>(Map.of("uid", uid, "kind", "user", "ref", "2", "dateline", 1700000000)));
        }
        // all counts every follower of user 2, the seeded ones plus the 25 added, so the expected
        // total does not rest on how many the seed holds.
        long all = run.table("follows").stream().filter(f -> "user".equals(f.get("kind")) && "2".equals(f.get("ref"))).count();
        Activity circle = circlePage();
        click(circle, "alice");
        Activity post = follow(circle);
        click(post, "alice");
        Activity author = follow(post);
        waitForTexts(author, "alice");
        click(author.findViewById(R.id.aFansBox));
        QzPeopleActivity fans = (QzPeopleActivity) follow(author);
        // The first page loads 20 of them.
        waitFor(() -> fans.getItems().size() == 20);
        RecyclerView list = fans.findViewById(R.id.pList);
        // Each retry scrolls the list 10000 pixels further to trigger the next page, until every
        // follower is loaded; the smaller screen height set on this test keeps the list
        // scrollable.
        waitFor(() -> {
            list.scrollBy(0, 10_000);
            return fans.getItems().size() == all;
        });
        // The newest follows request asked for page 2.
        assertEquals("2", run.last("follows").get("page"));
    }

    @Test
    public void anAuthorSortTappedWhileAnotherLoadsListsItsOwnOrder() throws Exception {
        Activity circle = circlePage();
        click(circle, "alice");
        Activity post = follow(circle);
        click(post, "alice");
        Activity author = follow(post);
        waitForTexts(author, "推荐一家老面馆。", "周六一起去江边跑步？");
        synchronized (run.server) { // the site answers once both sorts are tapped
            click(author, "最多浏览"); // 周六一起去江边跑步？ first
            click(author, "最新");
        }
        // The wait on isLoading ensures the delayed answers have been applied before the order is
        // checked.
        waitFor(() -> !((QzAuthorActivity) author).isLoading()); // the list loaded has been shown
        waitFor(() -> texts(author).indexOf("推荐一家老面馆。") >= 0
                && texts(author).indexOf("推荐一家老面馆。") < texts(author).indexOf("周六一起去江边跑步？"));
    }

    @Test
    public void aPostWithAVideoAndNoMorePicturesShowsItsVideoButtonWhichOpensTheVideo() throws Exception {
        // The video address is built from the server's own endpoint by swapping the API path, so
        // it points at the same server; it is set on the first seeded post.
        String video = run.server.endpoint().replace("/api/zssq/index.php", "/video/run.mp4");
        run.table("qzposts").get(0).put("video", video);
        Activity circle = circlePage();
        click(circle, "今天跑了 5 公里。");
        Activity post = follow(circle);
        click(post, "观看视频");
        Activity web = follow(post);
        // The web page receives the video address unchanged as its url extra.
        assertEquals(video, web.getIntent().getStringExtra("url"));
    }

    @Test
    public void circlePageShowsItsPostsAndMembers() throws Exception {
        Activity circle = launch(a -> Navigator.openQzCircle(a, 1, "跑步圈"));
        // The header shows the circle's intro and its counts of 3 members and 2 posts.
        waitForTexts(circle, "一起晨跑", "今天跑了 5 公里。", "周六一起去江边跑步？", "成员:3　帖子:2");
        assertFalse(texts(circle).contains("推荐一家老面馆。"));
        assertEquals("1", run.last("qzposts").get("circle_id"));
    }

    @Test
    public void aCircleSegmentTappedWhileAnotherLoadsListsItsOwnPosts() throws Exception {
        Activity circle = circlePage();
        waitForTexts(circle, "今天跑了 5 公里。", "周六一起去江边跑步？");
        synchronized (run.server) { // the site answers once both segments are tapped
            click(circle, "我的发布"); // demo's alone
            click(circle, "全部");
        }
        // The loading flag is read directly to know both answers have been applied.
        waitFor(() -> !((QzCircleActivity) circle).loading); // the list loaded has been shown
        waitForTexts(circle, "今天跑了 5 公里。", "周六一起去江边跑步？");
    }

    @Test
    public void createCircleSendsTheFormAndOpensTheNewCircle() throws Exception {
        Activity create = launch(a -> NavHelper.INSTANCE.openQzCreate(a));
        click(create, "美食");
        type(create, R.id.qzName, "读书圈");
        type(create, R.id.qzIntro, "每月一本书");
        click(create, "提交创建申请");
        Activity opened = follow(create);
        assertTrue(opened instanceof QzCircleActivity);
        assertEquals("圈子已提交，等待管理员审核", SiteRun.toast());
        Map<String, String> sent = run.last("qzcreate");
        assertEquals("读书圈", sent.get("name"));
        // Picking 美食 sends category id 2 with the form.
        assertEquals("2", sent.get("cid"));
        // The opened circle shows the intro just submitted.
        waitForTexts(opened, "每月一本书");
    }

    @Test
    public void peopleOfACircleAreListedAndSearchedByName() throws Exception {
        Activity people = launch(a -> NavHelper.INSTANCE.openQzPeople(a, 1, "圈友"));
        waitForTexts(people, "alice", "admin");
        click(people.findViewById(R.id.btn_more));
        Activity search = follow(people);
        assertTrue(search instanceof QzMemberSearchActivity);
        EditText input = search.findViewById(R.id.qzSearchInput);
        input.setText("ali");
        // The IME search action is what starts the member search; the name sent is the typed ali,
        // and only alice matches it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForTexts(search, "alice");
        assertFalse(texts(search).contains("admin"));
        assertEquals("ali", run.last("qzmembers").get("name"));
        click(search, "alice");
        assertTrue(follow(search) instanceof QzAuthorActivity);
    }

    @Test
    public void postPageRepliesAndShowsTheReply() throws Exception {
        Activity post = launch(a -> NavHelper.INSTANCE.openQzPost(a, 2));
        waitForTexts(post, "周六一起去江边跑步？");
        type(post, R.id.replyInput, "我也去，六点见"); // the circle's owner replies in his own circle
        click(post.findViewById(R.id.btnSend));
        waitFor(() -> !run.server.received("qzreply").isEmpty());
        assertEquals("我也去，六点见", run.last("qzreply").get("message"));
        // The reply is sent for post 2.
        assertEquals("2", run.last("qzreply").get("aid"));
        // Waits for the box to be cleared, so the reply text found next is the listed reply rather
        // than the one still typed.
        waitFor(() -> ((EditText) post.findViewById(R.id.replyInput)).length() == 0); // answered: the text below is the listed reply, not the box's
        waitForTexts(post, "我也去，六点见");
    }

    @Test
    public void postPageLikeIsKeptAndCounted() throws Exception {
        Activity post = launch(a -> NavHelper.INSTANCE.openQzPost(a, 2));
        waitForTexts(post, "周六一起去江边跑步？");
        TextView likes = post.findViewById(R.id.qzLikeBadge);
        // The seeded post starts with one like.
        assertEquals("1", likes.getText().toString());
        click(post.findViewById(R.id.qzSlotLike));
        waitFor(() -> !run.server.received("qzlike").isEmpty());
        assertEquals("2", run.last("qzlike").get("aid"));
        waitFor(() -> likes.getText().toString().equals("2"));
    }

    @Test
    public void rewardIsPaidWithThePinAndCountsInTheOwnerCentre() throws Exception {
        Activity own = launch(a -> NavHelper.INSTANCE.openQzOwner(a, 1, "跑步圈"));
        // The owner centre shows 65 in all, of which 15 is commission not yet shared out.
        waitForTexts(own, "65", "包含未分成佣金 15 元");
        Activity pay = reward("¥10");
        waitForTexts(pay, "打赏 周六一起去江边跑步？");
        run.payWithBalance(pay);
        assertEquals("2", run.last("qzreward").get("aid"));
        own = launch(a -> NavHelper.INSTANCE.openQzOwner(a, 1, "跑步圈"));
        // The ¥10 reward raises both figures by 10: 65 becomes 75 and 15 becomes 25.
        waitForTexts(own, "75", "包含未分成佣金 25 元");
        waitForTexts(launch(a -> NavHelper.INSTANCE.openQzPost(a, 2)), "1人打赏");
    }

    /** Rewards the post of alice in the circle with the amount, through its dialog, and gives the pay page that opens. */
    static Activity reward(String amount) throws Exception {
        Activity post = launch(a -> NavHelper.INSTANCE.openQzPost(a, 2));
        click(post, "打赏");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the amounts as texts; the one matching amount is tapped before the
        // positive button confirms it and the post starts the pay page.
        click(SiteRun.find(dialog.getWindow().getDecorView(), amount));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return follow(post);
    }

    @Test
    public void publishToACircleKeepsThePostInItsList() throws Exception {
        Activity publish = launch(a -> Navigator.openQzPublish(a, 1, false, "跑步圈", 0, ""));
        // The emoji grid starts hidden and opens only when 表情 is tapped.
        assertFalse(publish.findViewById(R.id.emojiGrid).isShown());
        click(publish, "表情");
        assertTrue(publish.findViewById(R.id.emojiGrid).isShown());
        type(publish, R.id.inputBody, "明早六点江边集合");
        click(publish.findViewById(R.id.btnSubmit));
        waitFor(() -> !run.server.received("qzpublish").isEmpty());
        assertEquals("1", run.last("qzpublish").get("circle_id"));
        Activity circle = launch(a -> Navigator.openQzCircle(a, 1, "跑步圈"));
        waitForTexts(circle, "明早六点江边集合", "今天跑了 5 公里。");
    }

    @Test
    public void aCirclePostsPicturePickerOffersPicturesOnly() throws Exception {
        Activity publish = publishPage();
        click(publish, "＋");
        assertEquals("image/*", org.robolectric.Shadows.shadowOf(publish).getNextStartedActivityForResult().intent.getType());
    }

    /** Taps the city picker's row or cell that shows the text (not the current place above them), once the picker shows it. */
    static void pickPlace(String text) {
        // A one-element array lets the lambda keep the view it found, and the wait retries until a
        // showing dialog holds a tappable view with the text.
        View[] cell = new View[1];
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (cell[0] = tappable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        click(cell[0]);
    }

    static View tappable(View view, String text) {
        // Matches a TextView whose text equals text and whose clickable view, as SiteRun.clickable
        // gives it, has a click listener; that clickable view is returned. Children are searched
        // depth-first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && SiteRun.clickable(view).hasOnClickListeners()) return SiteRun.clickable(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aPlacePickedByCityOrDistrictShowsOnTheFormAndGoesWithThePost() throws Exception {
        Activity circle = circlePage();
        click(circle.findViewById(R.id.qz_post_btn));
        Activity publish = follow(circle);
        click(publish, "位置");
        pickPlace("示例市"); // the hot city, then the whole of it
        // The first route picks the hot city and then the whole city, so the form shows 示例市.
        pickPlace("全部区县 · 示例市");
        waitForTexts(publish, "示例市");
        click(publish, "位置");
        pickPlace("示例省");
        pickPlace("示例市");
        pickPlace("东城区");
        // The second route goes province, city, district, and 东城区 replaces the city on the form.
        waitForTexts(publish, "东城区");
        assertFalse(texts(publish).contains("示例市"));
        type(publish, R.id.inputBody, "江边夜跑");
        click(publish.findViewById(R.id.btnSubmit));
        waitFor(() -> !run.server.received("qzpublish").isEmpty());
        // The post sends the chosen place as keyword.
        assertEquals("东城区", run.last("qzpublish").get("keyword"));
        waitForTexts(follow(publish), "发布于 刚刚  东城区"); // the sent post's page shows the place
    }

    @Test
    public void searchLinkFindsEveryPostWithTheWord() throws Exception {
        Activity search = launch(a -> UrlRouter.openRawUrl(a, "https://www.app-host.example/plugin.php?id=aljtc_qz&act=search&kw=跑", ""));
        waitForTexts(search, "今天跑了 5 公里。", "周六一起去江边跑步？");
        assertFalse(texts(search).contains("推荐一家老面馆。"));
        // The link's kw becomes the keyword of the records request.
        assertEquals("跑", run.last("records").get("keyword"));
        waitForTexts(search, "跑步");
        type(search, R.id.sInput, "面馆");
        click(search, "搜索");
        waitForTexts(search, "推荐一家老面馆。");
        assertEquals("面馆", run.last("records").get("keyword"));
        click(search.findViewById(R.id.sBack));
        // The back button finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void aSearchTabTappedWhileAnotherLoadsListsItsOwnResults() throws Exception {
        Activity search = search("跑");
        waitForTexts(search, "今天跑了 5 公里。", "周六一起去江边跑步？");
        synchronized (run.server) { // the site answers once both tabs are tapped
            click(search, "话题");
            click(search, "内容");
        }
        // The loading flag is read to know both answers have been applied.
        waitFor(() -> !((QzSearchActivity) search).getLoading()); // the list loaded has been shown
        waitForTexts(search, "今天跑了 5 公里。", "周六一起去江边跑步？");
    }

    @Test
    public void topicPageListsThePostsUnderTheTopic() throws Exception {
        Activity topic = launch(a -> NavHelper.INSTANCE.openQzTopicByHid(a, 1, "周末去哪儿"));
        waitForTexts(topic, "分享周末好去处", "周六一起去江边跑步？");
        assertFalse(texts(topic).contains("今天跑了 5 公里。"));
        assertEquals("1", run.last("tagfeed").get("tag"));
    }

    @Test
    public void aTopicSortTappedWhileAnotherLoadsListsItsOwnOrder() throws Exception {
        // Adds post 9 in circle 1 under topic 1, newer than the 周六 post but with no views, so 最新
        // and 阅读最多 order the two differently.
        run.table("qzposts").add(new java.util.HashMap<>(Map.of("aid", 9, "qid", 1, "uid", 1, "hid", 1, "content", "江边夜跑记",
                "pics", java.util.List.of(), "views", 0, "dateline", 1700000900))); // newer than 周六一起去江边跑步？, read less
        Activity search = search("周末");
        click(search, "话题");
        click(search, "#周末去哪儿");
        Activity topic = follow(search);
        waitForTexts(topic, "江边夜跑记", "周六一起去江边跑步？");
        synchronized (run.server) { // the site answers once both sorts are tapped
            click(topic, "阅读最多"); // 周六一起去江边跑步？ first
            click(topic, "最新");
        }
        waitFor(() -> !((QzTopicActivity) topic).getLoading()); // the list loaded has been shown
        // Under 最新 the new post must come before the 周六 post, so the 阅读最多 answer was not left on
        // screen.
        waitFor(() -> texts(topic).indexOf("江边夜跑记") >= 0
                && texts(topic).indexOf("江边夜跑记") < texts(topic).indexOf("周六一起去江边跑步？"));
    }

    @Test
    public void ownerCentreShowsIncomeAndOrdersListsTheCircle() throws Exception {
        Activity circle = launch(a -> Navigator.openQzCircle(a, 1, "跑步圈"));
        waitForTexts(circle, "一起晨跑");
        click(circle.findViewById(R.id.btn_more));
        // 圈子操作 opens a second popup menu, from which 圈主中心 is then picked.
        pickMenu("圈子操作");
        pickMenu("圈主中心");
        Activity owner = follow(circle);
        assertTrue(owner instanceof QzOwnerActivity);
        waitForTexts(owner, "可提现收入 50 元");
        withdraw(owner, "20");
        // Withdrawing 20 of the 50 available leaves 30.
        waitForTexts(owner, "可提现收入 30 元");
        assertEquals("提现申请已提交", SiteRun.toast());
        // The withdrawal is sent for circle 1.
        assertEquals("1", run.last("withdraw").get("qid"));
        Activity orders = launch(a -> UrlRouter.openRawUrl(a, "https://www.app-host.example/plugin.php?id=aljtc_qz&act=order&qid=1", ""));
        // 总收入 is all the circle earned (the owner centre's 累计 65), the withdrawal included.
        waitForTexts(orders, "圈子收入", "打赏 今天跑了 5 公里。", "打赏 周末约跑");
        waitFor(() -> "¥65".equals(((TextView) orders.findViewById(R.id.oIncome)).getText().toString()));
        assertEquals("1", run.last("qzorders").get("id"));
        click(circle.findViewById(R.id.btn_more));
        pickMenu("圈子操作");
        pickMenu("提现记录");
        Activity cash = follow(circle);
        // The 提现记录 screen lists the 20 just asked for as submitted, and no income orders.
        waitForTexts(cash, "提现记录", "¥20", "已提交");
        assertFalse(texts(cash).contains("打赏 周末约跑"));
        // The records are asked for with tab=cash.
        assertEquals("cash", run.last("qzorders").get("tab"));
    }

    @Test
    public void anIncomeSearchListsOnlyTheOrdersWhoseTitleHoldsTheWord() throws Exception {
        Activity circle = circlePage();
        waitForTexts(circle, "一起晨跑");
        click(circle.findViewById(R.id.btn_more));
        pickMenu("圈子操作");
        pickMenu("收入订单");
        Activity orders = follow(circle);
        waitForTexts(orders, "打赏 今天跑了 5 公里。", "打赏 周末约跑");
        click(orders.findViewById(R.id.btn_action));
        // The filter dialog's first EditText takes the word to search order titles for.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText("约跑");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> !texts(orders).contains("打赏 今天跑了 5 公里。"));
        waitForTexts(orders, "打赏 周末约跑");
        // The word is sent as the name parameter of the orders request.
        assertEquals("约跑", run.last("qzorders").get("name"));
    }

    @Test
    public void anIncomeTabTappedWhileAnotherLoadsListsItsOwnOrders() throws Exception {
        Activity circle = circlePage();
        waitForTexts(circle, "一起晨跑");
        click(circle.findViewById(R.id.btn_more));
        pickMenu("圈子操作");
        pickMenu("收入订单");
        Activity orders = follow(circle);
        waitForTexts(orders, "打赏 今天跑了 5 公里。", "打赏 周末约跑");
        synchronized (run.server) { // the site answers once both tabs are tapped
            click(orders, "提现记录"); // none withdrawn
            click(orders, "收入订单");
        }
        // The loading flag is read to know both answers have been applied before the income orders
        // are checked.
        waitFor(() -> !((QzOrdersActivity) orders).getLoading()); // the list loaded has been shown
        waitForTexts(orders, "打赏 今天跑了 5 公里。", "打赏 周末约跑");
    }
}
