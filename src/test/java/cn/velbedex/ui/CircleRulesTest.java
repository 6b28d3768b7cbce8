/*
 * Robolectric tests that walk the circle and community screens through SiteRun, which signs users
 * in, keeps editable tables behind the site's answers and records each request the app sends under
 * its name. Each test opens screens the way their callers do, taps or types, and then polls with
 * waitFor, waitForTexts or waitForOrder until the shown texts, the latest toast or the recorded
 * requests match. A new SiteRun is made and signed in as demo before every test and stopped after
 * it. The private helpers rebind, applyForAdmin and applicationReads drive the multi-dialog
 * community flows that several tests share, and row pins a shown line whose time suffix is not
 * known in advance.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.CircleJobsTest.launch;
import static cn.velbedex.ui.CircleJobsTest.publishPage;
import static cn.velbedex.ui.CircleJobsTest.type;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.idle;
import static cn.velbedex.ui.SiteRun.toast;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.api.AppPrefs;
import app.ui.NavHelper;
import app.ui.Navigator;
import app.ui.SqNavigation;
import cn.velbedex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the circle and community jobs rest on: the app's own checks, the site's refusals, login and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CircleRulesTest {
    private SiteRun run;

    @Before
    public void start() throws Exception {
        run = new SiteRun();
        // Every test starts as demo; tests that need alice, admin or nobody sign in again or clear
        // the session themselves.
        run.login("demo", "demo123");
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void formMistakesAreCaughtBeforeSending() throws Exception {
        Activity post = launch(a -> NavHelper.INSTANCE.openQzPost(a, 2));
        waitForTexts(post, "周六一起去江边跑步？");
        // The reply "好 " is refused on the app's side with the minimum-length toast; the final
        // checks prove that no qzreply request went out.
        type(post, R.id.replyInput, "好 ");
        SiteRun.click(post.findViewById(R.id.btnSend));
        assertEquals("评论内容至少 2 个字", toast());

        // The community form checks its fields in a fixed order: the name first, then the branch
        // station, and each stops the submit with its own toast.
        Activity add = launch(a -> Navigator.openSqAdd(a, -1));
        waitForTexts(add, "请选择");
        SiteRun.click(add.findViewById(R.id.btnSubmit));
        assertEquals("请填写社区名称", toast());
        type(add, R.id.inName, "江南小区");
        SiteRun.click(add.findViewById(R.id.btnSubmit));
        assertEquals("请选择所属分站", toast());
        // idle lets queued work run, so a request sent late would still be recorded before the two
        // emptiness checks read the log.
        idle();
        assertTrue(run.server.received("qzreply").isEmpty());
        assertTrue(run.server.received("sqadd").isEmpty());
    }

    @Test
    public void whatTheSiteRefusesOrDeniesIsShown() throws Exception {
        Activity own = launch(a -> NavHelper.INSTANCE.openQzOwner(a, 1, "跑步圈"));
        waitForTexts(own, "可提现收入 50 元");
        // A withdrawal of 500 against 50 withdrawable is refused by the site, and the income line
        // must still read 50 afterwards.
        CircleJobsTest.withdraw(own, "500");
        waitFor(() -> "可提现金额不足".equals(toast()));
        waitForTexts(own, "可提现收入 50 元");

        // demo has no admin right here, so opening the admin page ends in the 没有权限 toast rather
        // than a list.
        launch(a -> Navigator.openSqAdmin(a, ""));
        waitFor(() -> "没有权限".equals(toast()));

        // alice is signed in but does not own this circle, so the owner page shows the refusal
        // text instead of its income.
        run.login("alice", "alice123");
        Activity owner = launch(a -> NavHelper.INSTANCE.openQzOwner(a, 1, "跑步圈"));
        waitForTexts(owner, "您不是该圈子的圈主");
    }

    @Test
    public void rewardIsRefusedOnTooLittleBalance() throws Exception {
        run.login("alice", "alice123");
        Activity pay = CircleJobsTest.reward("¥10");
        // The ¥10 option goes out as the decimal string "10.0" in the qzreward request.
        assertEquals("10.0", run.last("qzreward").get("price"));
        // alice's balance of 5.00 is below the 10 asked, so the balance payment stops at the app's
        // toast and never sends qbpay.
        SiteRun.click(pay, "余额支付（余额 ￥5.00）");
        assertEquals("余额不足或尚未设置支付密码", toast());
        assertTrue(run.server.received("qbpay").isEmpty());
    }

    @Test
    public void circlesOwnListsKeepOtherRowsOut() throws Exception {
        Activity circle = launch(a -> Navigator.openQzCircle(a, 1, "跑步圈"));
        waitForTexts(circle, "今天跑了 5 公里。", "周六一起去江边跑步？", "#周末去哪儿");
        // 我的发布 keeps only the signed-in member's own post; the topic chip then keeps only the post
        // in that topic, and the last request carries filter "1".
        SiteRun.click(circle, "我的发布");
        waitFor(() -> !SiteRun.texts(circle).contains("周六一起去江边跑步？"));
        waitForTexts(circle, "今天跑了 5 公里。");
        SiteRun.click(circle, "#周末去哪儿");
        waitFor(() -> !SiteRun.texts(circle).contains("今天跑了 5 公里。"));
        waitForTexts(circle, "周六一起去江边跑步？");
        assertEquals("1", run.last("qzposts").get("filter"));

        Activity post = launch(a -> NavHelper.INSTANCE.openQzPost(a, 2));
        waitForTexts(post, "周六一起去江边跑步？");
        // The favourite must have reached the site before the collection page is opened, or that
        // page would be read without it.
        SiteRun.click(post.findViewById(R.id.qzSlotFav));
        waitFor(() -> !run.server.received("favorite").isEmpty());
        Activity plaza = launch(a -> app.ui.UrlRouter.openRawUrl(a, "https://www.app-host.example/plugin.php?id=aljtc_qz&a=mycollection", ""));
        waitForTexts(plaza, "我的收藏", "周六一起去江边跑步？");
        assertFalse(SiteRun.texts(plaza).contains("今天跑了 5 公里。"));
        // The collection page loads through threadlist with the cursor "fav".
        assertEquals("fav", run.last("threadlist").get("cursor"));
    }

    @Test
    public void sortTabsOrderThePostsByTheirOwnCounts() throws Exception {
        // A third post with no likes and no replies gives the sort tabs three rows with different
        // counts to order.
        Activity publish = launch(a -> Navigator.openQzPublish(a, 1, false, "跑步圈", 1, "周末去哪儿"));
        type(publish, R.id.inputBody, "明早六点江边集合");
        SiteRun.click(publish.findViewById(R.id.btnSubmit));
        waitFor(() -> !run.server.received("qzpublish").isEmpty());
        // 热帖 comes first: the liked post and the one with a reply (newer first) above the new one with neither.
        Activity circle = launch(a -> Navigator.openQzCircle(a, 1, "跑步圈"));
        waitForOrder(circle, "周六一起去江边跑步？", "今天跑了 5 公里。", "明早六点江边集合");
        // 最新发布 puts the post just published first; 最多浏览 sends sort "view" and reorders by views.
        SiteRun.click(circle, "最新发布");
        waitForOrder(circle, "明早六点江边集合", "周六一起去江边跑步？", "今天跑了 5 公里。");
        SiteRun.click(circle, "最多浏览");
        waitForOrder(circle, "周六一起去江边跑步？", "明早六点江边集合", "今天跑了 5 公里。");
        assertEquals("view", run.last("qzposts").get("sort"));

        // The topic page lists newest first by default; 阅读最多 sends order "view" in tagfeed.
        Activity topic = launch(a -> NavHelper.INSTANCE.openQzTopicByHid(a, 1, "周末去哪儿"));
        waitForOrder(topic, "明早六点江边集合", "周六一起去江边跑步？");
        SiteRun.click(topic, "阅读最多");
        waitForOrder(topic, "周六一起去江边跑步？", "明早六点江边集合");
        assertEquals("view", run.last("tagfeed").get("order"));
    }

    @Test
    public void memberPageTabsOrderHerPostsByViewsAndByLikesAndReplies() throws Exception {
        // Each follow returns the screen that the last tap started, so the chain walks main page →
        // circle → post → author page as a user would.
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "广场");
        SiteRun.click(main, "圈子");
        SiteRun.click(main, "跑步圈");
        Activity circle = follow(main);
        SiteRun.click(circle, "alice");
        Activity post = follow(circle);
        waitForTexts(post, "周六一起去江边跑步？", "#周末去哪儿"); // the topic it was posted in
        SiteRun.click(post, "alice");
        Activity author = follow(post);
        String liked = "周六一起去江边跑步？", noodles = "推荐一家老面馆。";
        // On the default tab the newer post by this member comes before the liked one.
        waitForOrder(author, noodles, liked);
        SiteRun.click(author, "最多浏览");
        waitForOrder(author, liked, noodles);
        assertEquals("view", run.last("records").get("order"));
        SiteRun.click(author, "最新");
        waitForOrder(author, noodles, liked);
        // Readers make the newer post the most viewed; 最热 (tapped twice) still puts the liked one first, each post once.
        run.table("qzposts").stream().filter(p -> "3".equals(String.valueOf(p.get("aid")))).findFirst().get().put("views", 30);
        SiteRun.click(author, "最热");
        waitForOrder(author, liked, noodles);
        // The number of records requests is read before the second tap on an already shown 最热, so
        // the wait can tell that the tab reloads.
        int loads = run.server.received("records").size();
        SiteRun.click(author, "最热");
        waitFor(() -> run.server.received("records").size() > loads);
        waitFor(() -> !((QzAuthorActivity) author).isLoading()); // the reloaded list shown, not the one before it
        waitForOrder(author, liked, noodles);
        // The reloaded rows replace the old ones instead of being appended: the newer post appears
        // exactly once.
        assertEquals(1, java.util.Collections.frequency(SiteRun.texts(author), noodles));
        assertEquals("hot", run.last("records").get("order"));
    }

    /** Waits until the screen shows each of the texts, in this order. */
    static void waitForOrder(Activity a, String... rows) {
        waitFor(() -> {
            java.util.List<String> shown = SiteRun.texts(a);
            // Each neighbouring pair must have the earlier text present and at an index no greater
            // than the later one's; a missing later text gives -1, which fails the check. Example:
            // with [A, B, C] shown, rows (A, C) pass since 0 ≤ 2, while (C, A) fail since 2 > 0.
            // indexOf takes the first occurrence of a repeated text.
            for (int i = 1; i < rows.length; i++) if (shown.indexOf(rows[i - 1]) < 0 || shown.indexOf(rows[i - 1]) > shown.indexOf(rows[i])) return false;
            return true;
        });
    }

    @Test
    public void loggedOutCircleCreateGoesToLogin() throws Exception {
        // With no session, openQzCreate starts the create screen from a bare host activity, whose
        // next started intent is then used to build it.
        AppPrefs.clearSession();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavHelper.INSTANCE.openQzCreate(host);
        // A screen that finishes in onCreate goes no further on a device, so it is only created here.
        Activity create = Robolectric.buildActivity(QzCreateActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        // The create screen itself starts LoginActivity, shows the login toast and is finishing.
        assertEquals(LoginActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", toast());
        assertTrue(create.isFinishing());
    }

    @Test
    public void vipStaysBehindThePaymentUntilTheOrderIsPaid() throws Exception {
        // Opening the VIP submit screen goes straight on to PayActivity; until the order is marked
        // paid, the VIP page still reads 还不是社区VIP.
        Activity submit = SiteRun.open(SqVipSubmitActivity.class,
            new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SqVipSubmitActivity.class).putExtra("qhUserId", 2));
        assertTrue(follow(submit) instanceof PayActivity);
        Activity vip = launch(SqNavigation::openSqVip);
        waitForTexts(vip, "还不是社区VIP");

        // markPaid is given a field and its value to pick the order; afterwards the VIP page shows
        // the yearly plan.
        run.markPaid("kind", "sqvip");
        vip = launch(SqNavigation::openSqVip);
        waitForTexts(vip, "年度VIP · 365 天");
    }

    @Test
    public void publishOffersTheMembersOwnCircleWithItsCounts() throws Exception {
        Activity publish = publishPage();
        waitForTexts(publish, "请选择圈子");
        SiteRun.click(publish.findViewById(R.id.rowCircle));
        // The circle picker's rows are read from the latest dialog's window; the count line needs
        // a member count of at least 1 without a leading zero and exactly 2 posts.
        java.util.List<String> rows = SiteRun.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(rows.toString(), rows.contains("跑步圈") && rows.stream().anyMatch(t -> t.matches("[1-9]\\d* 成员 · 2 内容")));
    }

    @Test
    public void rebindsAskedFromACommunitysPageWaitForTheAdminWhoRefusesOrPasses() throws Exception {
        // The site's admin sets the monthly plan to one binding; it keeps its two rebinds.
        run.table("sq_ranks").get(0).put("bind", java.util.Map.of("left", 1));
        // demo joins 中心商圈 and buys the monthly VIP with his balance; the two follows go from the
        // VIP page through the order screen to the cashier.
        Activity own = CircleCommunityTest.community("中心商圈");
        SiteRun.click(own, "加入社区");
        waitForTexts(own, "进入社区");
        SiteRun.click(own, "社区VIP套餐");
        Activity vip = follow(own);
        SiteRun.click(vip, "月度VIP");
        SiteRun.click(vip.findViewById(R.id.sqSubmit));
        run.payWithBalance(follow(follow(vip)));
        ServiceDjTest.tapDialog("完成");

        Activity page = CircleCommunityTest.community("滨江花园");
        // A picker left by back sends no rebind request.
        rebind(page, null);
        assertTrue(run.server.received("sqhandover").isEmpty());
        rebind(page, "离家更近");
        waitFor(() -> "换绑申请已提交，等待审核".equals(toast()));
        // The request carries the target community 2, type 1 and the typed reason as its remark.
        assertEquals(java.util.List.of("2", "1", "离家更近"), java.util.List.of(run.last("sqhandover").get("sq"), run.last("sqhandover").get("type_id"), run.last("sqhandover").get("remark")));
        rebind(page, "上班更近");
        waitFor(() -> run.server.received("sqhandover").size() == 2);
        SiteRun.click(page, "我的社区");
        Activity mine = follow(page);
        // 我的社区 lists the newer request (上班更近) above the older one; row supplies each full line,
        // time included.
        waitForOrder(mine, "换绑申请", "中心商圈 → 滨江花园", row(mine, "理由：上班更近"), "待审核", row(mine, "理由：离家更近"));

        run.login("admin", "admin123");
        Activity centre = CircleCommunityTest.adminCentre();
        // The tab label carries the pending count; pick(1) answers the audit dialog with the
        // choice that the 已驳回 toast confirms.
        SiteRun.click(centre, "换绑审核 2");
        SiteRun.click(centre, row(centre, "中心商圈 → 滨江花园 · 理由：离家更近"));
        CircleCommunityTest.pick(1);
        waitFor(() -> !run.server.received("sqaudit").isEmpty());
        // The page has taken the answer (its toast) before the tab changes, so the answer can't land on the next tab.
        waitFor(() -> "已驳回".equals(toast()));
        SiteRun.click(centre, "概况");
        // After the refusal nothing moves: 中心商圈 keeps its member and its income of 30.
        waitForOrder(centre, "中心商圈", "成员 1 · 收益 30", "滨江花园", "成员 0 · 收益 0");
        SiteRun.click(centre, "换绑审核 1");
        SiteRun.click(centre, row(centre, "中心商圈 → 滨江花园 · 理由：上班更近"));
        CircleCommunityTest.pick(0);
        waitFor(() -> run.server.received("sqaudit").size() == 2);
        waitFor(() -> "已通过".equals(toast()));
        SiteRun.click(centre, "概况");
        // After the pass the member counts to 滨江花园, while its income stays 0 and 中心商圈's reads 0.
        waitForOrder(centre, "中心商圈", "成员 0 · 收益 0", "滨江花园", "成员 1 · 收益 0");

        // The member's 我的社区 still reads each request's own reason beside the admin's answer (a pass sends none).
        run.login("demo", "demo123");
        page = CircleCommunityTest.community("滨江花园");
        SiteRun.click(page, "我的社区");
        mine = follow(page);
        waitForOrder(mine, "换绑申请", row(mine, "理由：上班更近"), "已通过", row(mine, "理由：离家更近"), "已驳回");
    }

    /** The text of the shown row that begins with the start (its time follows). */
    private static String row(Activity a, String start) {
        // Rows arrive asynchronously, so the helper waits first; matching by prefix spares the
        // caller from knowing the time that follows.
        waitFor(() -> SiteRun.texts(a).stream().anyMatch(t -> t.startsWith(start)));
        return SiteRun.texts(a).stream().filter(t -> t.startsWith(start)).findFirst().get();
    }

    /** Taps the page's 换绑社区 and, in the picker it opens, the member's community with the reason, or (no reason) goes back without a pick; the pick returns to the page. */
    private static void rebind(Activity page, String reason) throws Exception {
        SiteRun.click(page, "换绑社区");
        Activity picker = follow(page);
        // The picker must be finishing, and its result code and intent are handed to the page
        // through receiveResult, so the page reacts as it would on a device.
        if (reason == null) picker.onBackPressed();
        else SiteRun.click(picker, "中心商圈");
        assertTrue(picker.isFinishing());
        shadowOf(page).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // idle lets the page handle the result and open its reason dialog before the first input
        // of that dialog is filled.
        idle();
        if (reason == null) return;
        ServiceDjTest.inputs(ServiceDjTest.dialog().getWindow().getDecorView()).get(0).setText(reason);
        ServiceDjTest.tapDialog("确定");
    }

    @Test
    public void anAdminApplicationWaitsForTheSiteAdminWhoRefusesOneAndMakesTheOtherTheAdmin() throws Exception {
        AppPrefs.clearSession();
        // Signed out, the apply button shows the login toast and starts LoginActivity.
        Activity out = CircleCommunityTest.community("中心商圈");
        SiteRun.click(out, "申请社区管理员");
        assertEquals("请先登录", toast());
        assertTrue(follow(out) instanceof LoginActivity);
        for (String[] user : new String[][] {{"alice", "13100000002"}, {"demo", "13100000001"}}) {
            // The count is read before each member signs in, so the wait sees that member's own
            // request; each password is the name followed by "123".
            int sent = run.server.received("sqapplyadmin").size();
            run.login(user[0], user[0] + "123");
            applyForAdmin(CircleCommunityTest.community("中心商圈"), user[0], user[1]);
            waitFor(() -> run.server.received("sqapplyadmin").size() > sent);
        }
        // Only the latest toast can be read, so it is checked once after both applications.
        waitFor(() -> "申请已提交".equals(toast()));

        run.login("admin", "admin123");
        Activity centre = CircleCommunityTest.adminCentre();
        // The tab shows both pending applications; each row is found by its phone and reason
        // before alice's is refused.
        SiteRun.click(centre, "管理员申请 2");
        row(centre, "理由：住在这里 · 电话：13100000002");
        row(centre, "理由：住在这里 · 电话：13100000001");
        SiteRun.click(centre, "alice 申请成为管理员");
        CircleCommunityTest.pick(1);
        waitFor(() -> "已驳回".equals(toast()));
        // The refused member's community page still shows the creator and the apply button, and no
        // 社区管理员 line.
        Activity refused = CircleCommunityTest.community("中心商圈");
        waitForTexts(refused, "社区创建人", "申请社区管理员");
        assertFalse(SiteRun.texts(refused).contains("社区管理员"));
        SiteRun.click(centre, "demo 申请成为管理员");
        CircleCommunityTest.pick(0);
        waitFor(() -> "已通过".equals(toast()));

        run.login("alice", "alice123");
        Activity other = CircleCommunityTest.community("中心商圈");
        // alice now sees demo as the admin and neither the apply button nor the admin centre
        // entry.
        waitForTexts(other, "社区管理员", "demo");
        assertFalse(SiteRun.texts(other).contains("申请社区管理员") || SiteRun.texts(other).contains("社区管理中心"));
        applicationReads("alice", "13100000002", "已驳回");
        run.login("demo", "demo123");
        applicationReads("demo", "13100000001", "已通过");
        Activity own = CircleCommunityTest.community("中心商圈");
        SiteRun.click(own, "社区管理中心");
        // demo's admin centre lists the one community he runs, with 0 members, under the role 管理员.
        waitForTexts(follow(own), "我的社区 1 个 · 成员 0 人", "中心商圈", "管理员");
    }

    @Test
    public void aCommunitysOwnAdminSeesAndAuditsOnlyTheRebindsIntoHisCommunity() throws Exception {
        Activity page = CircleCommunityTest.community("中心商圈");
        SiteRun.click(page, "我的社区");
        Activity mine = follow(page);
        follow(CircleCommunityTest.addCommunity(mine, "东一小区", "东边的小区")); // 我的社区, which the form opens once the site has it
        waitFor(() -> !run.server.received("sqadd").isEmpty());
        run.login("admin", "admin123");
        Activity centre = CircleCommunityTest.adminCentre();
        // The site admin passes the new community, which makes demo its creator.
        SiteRun.click(centre, "新增社区 1");
        SiteRun.click(centre, "新增社区：东一小区");
        CircleCommunityTest.pick(0);
        waitFor(() -> "已通过".equals(toast()));

        // alice, on the site, asks to rebind from 中心商圈 into each of the two communities, and to run 中心商圈.
        Object east = run.table("squares").stream().filter(q -> "东一小区".equals(q.get("name"))).findFirst().get().get("sq");
        // Each added row gets id 90 plus the table's size, keeping ids apart; HashMap copies the
        // immutable Map.of so the row can still be changed later.
        for (Object sq : new Object[] {east, 2}) {
            run.table("sq_qh").add(new java.util.HashMap<>(java.util.Map.of("id", 90 + run.table("sq_qh").size(), "uid", 2, "sq", sq, "from", 1, "reason", "离家更近", "status", 0, "dateline", 1700000000)));
        }
        // An admin application from uid 2 for community 1 sits beside the two rebinds.
        run.table("sq_applies").add(new java.util.HashMap<>(java.util.Map.of("id", 90, "uid", 2, "sq", 1, "title", "13100000002", "body", "住在这里", "status", 0, "dateline", 1700000000)));
        run.login("demo", "demo123");
        // As creator of 东一小区, demo's centre counts 0 new communities and 0 admin applications,
        // since those wait for the site admin.
        Activity own = CircleCommunityTest.community("东一小区");
        SiteRun.click(own, "社区管理中心");
        Activity runs = follow(own);
        waitForTexts(runs, "我的社区 1 个 · 成员 0 人", "东一小区", "创建人", "新增社区 0", "管理员申请 0");
        SiteRun.click(runs, "换绑审核 1");
        // Only the rebind into his own community is listed; the one into 滨江花园 is absent.
        SiteRun.click(runs, row(runs, "中心商圈 → 东一小区"));
        assertFalse(SiteRun.texts(runs).stream().anyMatch(t -> t.startsWith("中心商圈 → 滨江花园")));
        CircleCommunityTest.pick(0);
        waitFor(() -> run.server.received("sqaudit").size() == 2); // the toast is the first audit's 已通过 already
        waitFor(() -> "已通过".equals(toast()));

        run.login("admin", "admin123");
        // The rebind into 滨江花园 and alice's application are still pending for the site admin.
        waitForTexts(CircleCommunityTest.adminCentre(), "换绑审核 1", "管理员申请 1");
    }

    /** 我的社区's 管理员申请 row of the member's application to 中心商圈: the community and his name, his phone and reason, its review state. */
    private static void applicationReads(String name, String tel, String state) throws Exception {
        Activity mine = CircleCommunityTest.mine();
        waitForTexts(mine, "管理员申请", "中心商圈 · " + name, state);
        // The row opens with the phone and reason, and its time follows.
        row(mine, tel + " · 住在这里 · ");
    }

    /** Taps the page's 申请社区管理员 and answers its three dialogs: the name, the phone and why. */
    private static void applyForAdmin(Activity page, String name, String tel) {
        SiteRun.click(page, "申请社区管理员");
        // Each step names the dialog's title, the value typed into its first input and the button
        // that closes it; waiting for the title ensures the input filled belongs to the dialog now
        // on top.
        for (String[] step : new String[][] {{"姓名", name, "确定"}, {"联系电话", tel, "确定"}, {"申请说明", "住在这里", "提交申请"}}) {
            waitFor(() -> SiteRun.find(ServiceDjTest.dialog().getWindow().getDecorView(), step[0]) != null);
            ServiceDjTest.inputs(ServiceDjTest.dialog().getWindow().getDecorView()).get(0).setText(step[1]);
            ServiceDjTest.tapDialog(step[2]);
        }
    }
}
