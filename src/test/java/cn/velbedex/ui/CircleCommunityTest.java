/*
 * Drives the community screens under Robolectric through a fresh SiteRun per test, logged in as
 * demo. Each test reaches a screen in one of two ways: a navigator call hosted by launch, or taps
 * from the main screen's 广场 → 社区 tab. It then follows each started activity and checks both the
 * shown texts and the requests the server recorded. Helpers such as communityTab, community, mine,
 * withMonthlyVip and addCommunity chain these taps so tests share the same routes. Several tests
 * switch to admin with login partway through and reopen screens to see the other side of the same
 * data.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.CircleJobsTest.launch;
import static cn.velbedex.ui.CircleJobsTest.type;
import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.ui.Navigator;
import app.ui.SqNavigation;
import cn.velbedex.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The community jobs (J57-J64, J165), each opened the way the app opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CircleCommunityTest {
    /**
     * The per-test session, created in start and stopped in stop; tests read its recorded requests
     * through last and received and its rows through table.
     */
    private SiteRun run;

    @Before
    public void start() throws Exception {
        run = new SiteRun();
        // Every test begins as demo; tests that need the admin call login again partway through.
        run.login("demo", "demo123");
    }

    @After
    public void stop() {
        // JUnit runs this after each test whether it passed or not, so no session outlives its
        // test.
        run.stop();
    }


    /** Picks an item of the list dialog on top, as a tap on it would. */
    static void pick(int position) {
        // The dialog may appear only after the tapping code has run on the looper, so this waits
        // for the newest dialog to be a showing AlertDialog before asking it for its list.
        SiteRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Rows are laid out after the dialog shows; without this wait getChildAt could return
        // null. position is zero-based, so pick(0) takes the first row.
        SiteRun.waitFor(() -> list.getChildCount() > position);
        SiteRun.click(list.getChildAt(position));
    }

    @Test
    public void communityListJoinsThroughTheDetailAndMineShowsIt() throws Exception {
        // launch hosts the navigator call in a blank activity and returns the screen it starts;
        // "all", "" and -1 are passed as they stand.
        Activity sq = launch(a -> Navigator.openSq(a, "all", "", -1));
        waitForTexts(sq, "中心商圈", "滨江花园");
        // Tapping 加入 on a card opens the community's detail page; the bind itself is sent from the
        // detail's 加入社区 button.
        click(sq, "加入");
        Activity detail = follow(sq);
        assertTrue(detail instanceof SqDetailActivity);
        waitForTexts(detail, "江边的小区", "加入社区");
        click(detail, "加入社区");
        // The bind request is sent asynchronously, so the test waits until the server has recorded
        // one before reading its parameters.
        waitFor(() -> !run.server.received("sqbind").isEmpty());
        assertEquals("2", run.last("sqbind").get("sq"));
        // A successful bind turns the detail's button into 进入社区.
        waitForTexts(detail, "进入社区");
        click(detail, "分站社区列表");
        Activity branch = follow(detail);
        assertTrue(branch instanceof SqActivity);
        waitForTexts(branch, "中心商圈", "滨江花园");
        // The branch list asks the server for the list with circle_id 2, the id sent in the bind
        // above.
        assertEquals("2", run.last("sqlist").get("circle_id"));
        Activity mine = launch(SqNavigation::openSqMine);
        // The count in parentheses reflects the single bind made earlier in this test.
        waitForTexts(mine, "我加入的社区（1）", "滨江花园");
        // sq is still alive behind the later screens, so its 我的 tab can be tapped; the newest
        // sqlist request must then carry tab=mine.
        click(sq, "我的");
        waitFor(() -> "mine".equals(run.last("sqlist").get("tab")));
        click(sq.findViewById(R.id.sqMore));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addCommunityIsKeptAndReviewedByTheAdmin() throws Exception {
        Activity add = launch(a -> Navigator.openSqAdd(a, -1));
        type(add, R.id.inName, "江南小区");
        type(add, R.id.inIntro, "城南的新小区");
        // Waits for the branch row's placeholder so the row exists before it is tapped.
        waitForTexts(add, "请选择");
        click(add.findViewById(R.id.rowFz));
        pick(0);
        // The picked first branch is shown on the form in place of the placeholder.
        waitForTexts(add, "示例市分站");
        click(add.findViewById(R.id.btnSubmit));
        // Submitting does not stay on the form; it starts 我的社区.
        Activity mine = follow(add);
        assertTrue(mine instanceof SqMineActivity);
        assertEquals("江南小区", run.last("sqadd").get("sq"));
        assertEquals("2", run.last("sqadd").get("type_id"));
        waitForTexts(mine, "我提交的社区");

        // From here on requests go out as the admin, whose overview lists the pending addition.
        run.login("admin", "admin123");
        Activity admin = launch(a -> Navigator.openSqAdmin(a, "overview"));
        // 新增社区 1 counts the one pending addition; tapping it lists the additions, and tapping one
        // opens a choice list whose first item is recorded as op 1 with kind add.
        click(admin, "新增社区 1");
        click(admin, "新增社区：江南小区");
        pick(0);
        waitFor(() -> !run.server.received("sqaudit").isEmpty());
        assertEquals("1", run.last("sqaudit").get("op"));
        assertEquals("add", run.last("sqaudit").get("kind"));
        Activity list = launch(a -> Navigator.openSq(a, "all", "", -1));
        // Once approved, the new community appears in the public list.
        waitForTexts(list, "江南小区");
    }

    @Test
    public void vipPlansAreListedAndABuyGoesToThePayPage() throws Exception {
        Activity vip = launch(SqNavigation::openSqVip);
        // ¥200 is expected on the plan list; adminOverviewCountsTodaysMembersAndWhatTheyPaid later
        // counts 收益 200 after buying 年度VIP.
        waitForTexts(vip, "月度VIP", "年度VIP", "¥200");
        click(vip, "年度VIP");
        click(vip.findViewById(R.id.sqSubmit));
        Activity submit = follow(vip);
        assertTrue(submit instanceof SqVipSubmitActivity);
        // Submitting chains two screens: SqVipSubmitActivity first, which in turn starts
        // PayActivity.
        Activity pay = follow(submit);
        assertTrue(pay instanceof PayActivity);
        assertEquals("2", run.last("sqvipbuy").get("rank"));
        // The pay page receives its order through the url extra, whose order id contains sqvip.
        assertTrue(pay.getIntent().getStringExtra("url").contains("orderid=sqvip"));
    }

    @Test
    public void adminOverviewCountsTodaysMembersAndWhatTheyPaid() throws Exception {
        Activity sq = launch(a -> Navigator.openSq(a, "all", "", -1));
        click(sq, "加入");
        Activity detail = follow(sq);
        click(detail, "加入社区");
        waitForTexts(detail, "进入社区");
        Activity vip = launch(SqNavigation::openSqVip);
        click(vip, "年度VIP");
        click(vip.findViewById(R.id.sqSubmit));
        // The two follows reach the pay page; markPaid then marks the sqvip order as paid
        // directly, so the overview counts its amount without a pay flow.
        follow(follow(vip));
        run.markPaid("kind", "sqvip");

        run.login("admin", "admin123");
        Activity admin = launch(a -> Navigator.openSqAdmin(a, "overview"));
        // One member and 收益 200 come from the single join and the one yearly plan paid above.
        waitForTexts(admin, "我的社区 2 个 · 成员 1 人", "成员 1 · 收益 200");
        java.util.List<String> shown = SiteRun.texts(admin);
        // The overview's texts are read in order, and the eight starting at 今日新增成员 must match
        // exactly. For example, if the label sits at index i, subList(i, i + 8) must read label,
        // 1, 累计收益, its detail link, 200, 可提现, the minimum note, 200, so any extra text between
        // them fails the check.
        assertEquals(java.util.List.of("今日新增成员", "1", "累计收益", "累计收益明细", "200", "可提现", "满 10 元起提", "200"),
            shown.subList(shown.indexOf("今日新增成员"), shown.indexOf("今日新增成员") + 8));
    }

    /** From the start, 广场 → 社区 → 开通社区VIP → 月度VIP, paid with demo's balance: the main screen, on 社区. */
    MainActivity withMonthlyVip() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        click(main, "广场");
        // Waits for the site's tabs 群组 and 到家 so that 社区 is tapped in the final tab set.
        waitForTexts(main, "群组", "到家");
        click(main, "社区");
        communityMenu(main, "开通社区VIP");
        Activity vip = follow(main);
        click(vip, "月度VIP");
        click(vip.findViewById(R.id.sqSubmit));
        // The two follows from vip reach the pay page, which payWithBalance completes; 完成 then
        // closes the dialog shown after paying.
        run.payWithBalance(follow(follow(vip)));
        ServiceDjTest.tapDialog("完成");
        // main is still on 社区, so callers can open its drawer again.
        return main;
    }

    @Test
    public void aPaidMonthlyVipGivesItsPlansBindingQuota() throws Exception {
        MainActivity main = withMonthlyVip();
        communityMenu(main, "我的社区管理");
        // A paid monthly plan shows its 30 days and the VIP quotas of 5 binds and 2 rebinds, the
        // same figures the site's rule text lists for VIP.
        waitForTexts(follow(main), "月度VIP · 30 天", "可绑定 5 个 · 可换绑 2 个");
    }

    @Test
    public void aCommunityWithMembersShowsThemAndLeadsItsAdminToTheCentre() throws Exception {
        Activity detail = community("滨江花园");
        click(detail, "加入社区");
        waitForTexts(detail, "进入社区", "社区成员（1）", "分站社区列表", "社区VIP套餐", "我的社区");
        // sqFaces holds one view per shown member, so the single join gives exactly one child.
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.sqFaces)).getChildCount());

        run.login("admin", "admin123");
        Activity page = community("滨江花园");
        waitForTexts(page, "社区成员（1）");
        // As admin the same page offers 社区管理中心, which opens SqAdminActivity; 收益 0 because no plan
        // is paid in this test.
        click(page, "社区管理中心");
        Activity centre = follow(page);
        assertTrue(centre instanceof SqAdminActivity);
        waitForTexts(centre, "成员 1 · 收益 0");
    }

    @Test
    public void bindingPastTheQuotaOffersThePlansUnderTheSitesRule() throws Exception {
        click(community("滨江花园"), "加入社区");
        // Waits until the first bind is stored before the second attempt, so the quota check sees
        // it.
        waitFor(() -> !run.server.received("sqbind").isEmpty());
        Activity second = community("中心商圈");
        click(second, "加入社区");
        // Without a plan demo has no binds left after the first, so the join is refused by a
        // dialog whose two lines are joined by a newline in one text.
        assertTrue(SiteRun.texts(ServiceDjTest.dialog().getWindow().getDecorView()).contains("绑定数量已用完\n还可加入 0 个"));
        ServiceDjTest.tapDialog("去开通套餐");
        Activity vip = follow(second);
        // 去开通套餐 opens the plan page, which states the site's per-level quotas for binding and
        // rebinding.
        waitForTexts(vip, "可绑定：未认证 1 个 / 已认证 3 个 / VIP 5 个；换绑：未认证 0 个 / 已认证 1 个 / VIP 2 个");
        // The refused join added no row: sq_binds still holds only the first bind.
        assertEquals(1, run.table("sq_binds").size());
    }

    @Test
    public void mineOpensEachJoinedCommunityByItsCardAndEachRowItsScreen() throws Exception {
        MainActivity main = withMonthlyVip();
        for (String name : new String[] {"滨江花园", "中心商圈"}) {
            // main stays on the 社区 tab, so each card is tapped from the same activity and its
            // detail followed.
            click(main, name);
            click(follow(main), "加入社区");
        }
        // Both binds go through because the monthly plan raised the quota.
        waitFor(() -> run.server.received("sqbind").size() == 2);
        communityMenu(main, "我的社区管理");
        Activity mine = follow(main);
        waitForTexts(mine, "我加入的社区（2）", "去认证");
        // mine stays the current screen; each tap starts a new activity that follow returns, so
        // mine can be tapped again afterwards.
        click(mine, "滨江花园");
        Activity first = follow(mine);
        assertTrue(first instanceof SqDetailActivity);
        waitForTexts(first, "江边的小区");
        click(mine, "中心商圈");
        waitForTexts(follow(mine), "城中心的店铺");
        click(mine, "添加社区");
        assertTrue(follow(mine) instanceof SqAddActivity);
        click(mine, "社区");
        assertTrue(follow(mine) instanceof SqActivity);
    }

    @Test
    public void mineTappedWhileAnotherPageLoadsListsTheJoinedCommunity() throws Exception {
        click(community("滨江花园"), "加入社区");
        waitFor(() -> !run.server.received("sqbind").isEmpty());
        MainActivity main = communityTab();
        waitForTexts(main, "中心商圈", "滨江花园");
        // While run.server's lock is held the site answers only once both tabs are tapped, so the
        // 全部 answer may arrive after 我的 was chosen and must not be the one shown.
        synchronized (run.server) {
            click(main.findViewById(R.id.sqTabAll));
            click(main.findViewById(R.id.sqTabMine));
        }
        // 全部's rows stay shown until 我的's answer replaces them.
        waitFor(() -> !SiteRun.texts(main).contains("中心商圈"));
        // 滨江花园 must stay listed, as the only community demo joined.
        waitForTexts(main, "滨江花园");
    }

    /** Opens a community's page from the start: 广场 → 社区 → its card. */
    static Activity community(String name) throws Exception {
        MainActivity main = communityTab();
        click(main, name);
        return follow(main);
    }

    /** The 社区 tab from the start: 广场 → 社区. */
    private static MainActivity communityTab() {
        MainActivity main = SiteRun.open(MainActivity.class);
        click(main, "广场");
        waitForTexts(main, "群组", "到家");
        click(main, "社区");
        return main;
    }

    /** The 社区管理中心 that 滨江花园's page offers the one who runs it. */
    static Activity adminCentre() throws Exception {
        // Only offers 社区管理中心 to a user who runs the community; the tests call this after logging
        // in as admin.
        Activity page = community("滨江花园");
        click(page, "社区管理中心");
        return follow(page);
    }

    /** Fills 添加社区's form from 我的社区 (the name, the intro, the first branch) and submits it; the form is returned. */
    static Activity addCommunity(Activity mine, String name, String intro) throws Exception {
        click(mine, "添加社区");
        Activity form = follow(mine);
        type(form, R.id.inName, name);
        type(form, R.id.inIntro, intro);
        waitForTexts(form, "请选择");
        click(form.findViewById(R.id.rowFz));
        pick(0);
        waitForTexts(form, "示例市分站");
        click(form.findViewById(R.id.btnSubmit));
        // The form is returned so the caller can follow it to the 我的社区 it starts.
        return form;
    }

    /** Opens the community tab's drawer and taps its entry. */
    private static void communityMenu(MainActivity main, String entry) {
        // The drawer button may not exist until the tab has loaded, so this waits before clicking
        // it.
        waitFor(() -> main.findViewById(R.id.sqMenu) != null);
        click(main.findViewById(R.id.sqMenu));
        ServiceDjTest.tapDialog(entry);
    }

    @Test
    public void submittedCommunitiesReadTheirReviewAndAPassedOneOpensItsCommunity() throws Exception {
        Activity mine = mine();
        for (String[] add : new String[][] {{"江南小区", "城南的新小区"}, {"城北小区", "城北的新小区"}}) {
            // Each round submits from the current 我的社区 and follows the form to the new one, so
            // mine always refers to the latest screen.
            mine = follow(addCommunity(mine, add[0], add[1]));
        }
        waitForTexts(mine, "我提交的社区", "江南小区", "城北小区");
        // Before review both cards read 待审核.
        assertTrue(SiteRun.texts(card(mine, "江南小区")).contains("待审核") && SiteRun.texts(card(mine, "城北小区")).contains("待审核"));
        // Each card's info line begins with 会员 0 and the chosen branch.
        for (String name : new String[] {"江南小区", "城北小区"}) assertTrue(SiteRun.texts(card(mine, name)).stream().anyMatch(t -> t.startsWith("会员 0 · 示例市分站")));

        run.login("admin", "admin123");
        Activity centre = adminCentre();
        click(centre, "新增社区 2");
        click(centre, "新增社区：城北小区");
        // pick(0) passes 城北小区 and pick(1) rejects 江南小区; the toast confirms each decision before
        // the next.
        pick(0);
        waitFor(() -> "已通过".equals(SiteRun.toast()));
        click(centre, "新增社区：江南小区");
        pick(1);
        waitFor(() -> "已驳回".equals(SiteRun.toast()));

        run.login("demo", "demo123");
        mine = mine();
        // Back as demo, the rejected card shows the reason 管理员驳回 after 已驳回.
        waitForTexts(mine, "已通过", "已驳回：管理员驳回");
        assertTrue(SiteRun.texts(card(mine, "城北小区")).contains("已通过"));
        assertTrue(SiteRun.texts(card(mine, "江南小区")).contains("已驳回：管理员驳回"));
        // The passed card's action button opens that community's detail page.
        click(card(mine, "城北小区").findViewById(R.id.sqAction));
        Activity passed = follow(mine);
        assertTrue(passed instanceof SqDetailActivity);
        waitForTexts(passed, "城北的新小区");
    }

    /** Opens 我的社区 from the start: 广场 → 社区 → its drawer's 我的社区管理. */
    static Activity mine() throws Exception {
        MainActivity main = communityTab();
        communityMenu(main, "我的社区管理");
        return follow(main);
    }

    /** The shown community card of that name. */
    private static android.view.View card(Activity a, String name) {
        android.view.View card = SiteRun.find(a.getWindow().getDecorView(), name);
        while (card.findViewById(R.id.sqAction) == null) card = (android.view.View) card.getParent();
        return card;
    }
}
