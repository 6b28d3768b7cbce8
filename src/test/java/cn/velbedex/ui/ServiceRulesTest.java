/*
 * Robolectric tests that open the app's screens against the site run's server and check the rules
 * those screens enforce: sign-in gates, ticket limits, organiser-only and admin-only actions, and
 * messages from the site. Each test signs in a seeded account with run.login, sometimes edits a
 * seed table through run.table first, and then taps through screens. It asserts on toasts, on
 * shown texts, and on the requests the server recorded under each action name. myEvents is shared
 * by two tests to reach the 我的活动 screen from the main screen.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.ServiceDjTest.answer;
import static cn.velbedex.ui.SiteRun.openLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the service, event and errand screens rest on: sign-in gates, limits, branches by role, the site's refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServiceRulesTest {
    /**
     * JUnit 4 builds a new instance for every test method, so each test gets its own SiteRun;
     * stop() releases it after the test.
     */
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void signedOutUsersAreSentToLogin() throws Exception {
        Activity detail = openLink("https://x.example/plugin.php?id=aljtc_dj&act=view&lid=2");
        // Nobody is signed in here, so the 报价 tap does not open a quote form: it shows a toast and
        // starts LoginActivity instead.
        SiteRun.click(detail, "报价");
        assertEquals("请先登录", SiteRun.toast());
        assertEquals(LoginActivity.class, SiteRun.follow(detail).getClass());

        // Opened directly with its extras, the sign-up form finishes at once and hands over to
        // login, and no hdbm request reaches the server. The gate therefore runs before the form
        // loads anything.
        Activity bm = SiteRun.open(HdBmActivity.class, new Intent(RuntimeEnvironment.getApplication(), HdBmActivity.class)
            .putExtra("lid", 2).putExtra("tt_id", 2));
        assertTrue(bm.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(bm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(run.server.received("hdbm").isEmpty());
    }

    @Test
    public void aSignUpIsCappedAtTheTicketsLimit() throws Exception {
        run.login("demo", "demo123");
        Activity bm = SiteRun.open(HdBmActivity.class, new Intent(RuntimeEnvironment.getApplication(), HdBmActivity.class)
            .putExtra("lid", 2).putExtra("tt_id", 3));
        SiteRun.waitForTexts(bm, "已选 儿童票");
        // Three taps would take the count past the ticket's limit, yet the posted num is 2, so the
        // stepper stops at the limit.
        for (int i = 0; i < 3; i++) SiteRun.click(bm, "＋");
        SiteRun.click(bm, "提交报名");
        SiteRun.waitFor(() -> !run.server.received("hdenroll").isEmpty());
        assertEquals("2", run.last("hdenroll").get("num"));
    }

    @Test
    public void onlyTheOrganiserSeesAndReviewsAnEventsSignUps() throws Exception {
        run.table("hd_tickets").get(0).put("need_audit", 1); // the organiser reviews 亲子票's sign-ups
        run.login("alice", "alice123");
        Activity bm = ServiceHdTest.freeTicketForm();
        SiteRun.click(bm, "提交报名");
        SiteRun.waitFor(() -> "报名已提交，等待主办方审核".equals(SiteRun.toast()));
        // alice is not the organiser, so the management page refuses her instead of listing her
        // own pending sign-up.
        SiteRun.waitForTexts(openLink("https://x.example/plugin.php?id=aljthd&act=enroll_manage&lid=1"), "没有权限");

        run.login("demo", "demo123");
        Activity list = openLink("https://x.example/plugin.php?id=aljthd&act=enroll_manage&lid=1");
        SiteRun.waitForTexts(list, "alice", "待审核");
        run.login("alice", "alice123"); // another member signed in on the same screen
        // The list was loaded under demo, but the tap runs under alice's session, so the site
        // refuses it. The first order's status must still read 2 afterwards.
        SiteRun.click(list, "通过");
        SiteRun.waitFor(() -> "没有权限".equals(SiteRun.toast()));
        assertEquals(2L, ((Number) run.table("orders").get(0).get("status")).longValue());
    }

    @Test
    public void aPaidSignUpForAReviewedTicketWaitsForTheOrganiserOncePaid() throws Exception {
        run.table("hd_tickets").get(1).put("need_audit", 1); // alice reviews 周末徒步's 成人票 sign-ups
        run.login("demo", "demo123");
        Activity detail = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=2");
        SiteRun.click(detail, "成人票");
        Activity bm = SiteRun.follow(detail);
        SiteRun.waitForTexts(bm, "已选 成人票");
        SiteRun.click(bm, "提交报名");
        ServiceDjTest.answer(); // 去支付: the cashier opens over the sign-ups
        // The submit starts two screens in turn; the second one is the cashier that payWithBalance
        // drives.
        SiteRun.follow(bm);
        Activity pay = SiteRun.follow(bm);
        run.payWithBalance(pay);
        // The dialog shows the price taken and the balance left: a 20.00 ticket leaves 80.00.
        SiteRun.waitFor(() -> SiteRun.texts(ServiceDjTest.dialog().getWindow().getDecorView()).contains("已支付 ￥20.00\n剩余余额 ￥80.00"));

        run.login("alice", "alice123");
        Activity list = openLink("https://x.example/plugin.php?id=aljthd&act=enroll_manage&lid=2");
        android.view.View root = list.getWindow().getDecorView();
        // Even though the sign-up is paid, the reviewed ticket's row waits as 待审核 until alice
        // passes it.
        SiteRun.waitFor(() -> ServiceHdTest.shown(root, cn.velbedex.R.id.hdBState).equals(java.util.List.of("待审核")));
        SiteRun.click(list, "通过");
        SiteRun.waitFor(() -> ServiceHdTest.shown(root, cn.velbedex.R.id.hdBState).equals(java.util.List.of("已通过")));
    }

    @Test
    public void onlyTheAdminAuditsAWaitingEventAndARefusalNeedsAReason() throws Exception {
        run.table("events").get(0).put("auditStatus", 0); // demo sent 亲子读书会 back to the admin's audit
        run.login("demo", "demo123");
        Activity own = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=1");
        SiteRun.waitForTexts(own, "亲子读书会");
        SiteRun.click(own.findViewById(cn.velbedex.R.id.btn_more));
        SiteRun.waitFor(() -> CircleJobsTest.menuItem("举报") != null);
        assertEquals(null, CircleJobsTest.menuItem("审核活动")); // the organiser can't pass its own event

        run.login("admin", "admin123");
        Activity page = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=1");
        SiteRun.waitForTexts(page, "亲子读书会");
        // A blank reason comes first and must be refused with a toast; the second pass, with a
        // reason, goes through and puts that reason on the page.
        for (String reason : new String[] {"", "海报不清晰"}) {
            SiteRun.click(page.findViewById(cn.velbedex.R.id.btn_more));
            CircleJobsTest.pickMenu("审核活动");
            ServiceDjTest.tapIn(ServiceDjTest.dialog(), "驳回活动");
            answer(reason);
            SiteRun.waitFor(() -> (reason.isEmpty() ? "请填写驳回理由" : "已驳回").equals(SiteRun.toast()));
        }
        SiteRun.waitForTexts(page, "审核未通过：海报不清晰");

        run.login("demo", "demo123"); // its card in demo's 我的活动 reads refused, not pinned, and so does the form
        Activity mine = myEvents();
        SiteRun.click(mine, "活动");
        android.view.View root = mine.getWindow().getDecorView();
        SiteRun.waitFor(() -> ServiceHdTest.shown(root, cn.velbedex.R.id.hdArea).equals(java.util.List.of("审核未通过")));
        // A refused event must not offer 置顶 on its card.
        assertFalse(SiteRun.texts(mine).contains("置顶"));
        SiteRun.click(mine, "亲子读书会");
        Activity refused = SiteRun.follow(mine);
        SiteRun.click(refused, "编辑");
        SiteRun.waitForTexts(SiteRun.follow(refused), "审核未通过");
    }

    /** From the start: 广场, its 活动 tab, then its 我的活动 button. */
    static Activity myEvents() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "广场");
        SiteRun.click(main, "活动");
        SiteRun.click(main.findViewById(cn.velbedex.R.id.hdMineBtn));
        HdMineActivity mine = (HdMineActivity) SiteRun.follow(main);
        SiteRun.waitForTexts(mine, "我的主办商家"); // a tab tapped while its first page loads is dropped
        // Also waits until no page load is in flight, so the caller's next tap lands on a settled
        // list.
        SiteRun.waitFor(() -> !mine.getLoading());
        return mine;
    }

    @Test
    public void anEventBackInTheAuditTakesNoSignUp() throws Exception {
        run.login("alice", "alice123");
        Activity page = ServiceHdTest.eventPage("亲子读书会");
        SiteRun.waitForTexts(page, "免费报名");
        // alice favourites the event while it is still open, so she can reach it later through her
        // 收藏 tab.
        SiteRun.click(page.findViewById(cn.velbedex.R.id.hdBtnFav));
        SiteRun.waitForTexts(page, "已收藏");

        run.login("demo", "demo123"); // demo sends it back to the admin's audit
        Activity own = ServiceHdTest.eventPage("亲子读书会");
        SiteRun.click(own, "编辑");
        Activity form = SiteRun.follow(own);
        // The status picker switches the event from 已上架 back to 待审核 before it is republished.
        SiteRun.click(form, "已上架");
        ServiceDjTest.pick("待审核");
        SiteRun.click(form, "发布活动");
        SiteRun.follow(form);

        run.login("alice", "alice123");
        Activity mine = myEvents();
        SiteRun.click(mine, "收藏");
        SiteRun.click(mine, "亲子读书会");
        Activity waiting = SiteRun.follow(mine);
        SiteRun.waitForTexts(waiting, "亲子票", "待审核");
        // The event page shows the ticket, but its main button is disabled.
        assertFalse(waiting.findViewById(cn.velbedex.R.id.hdBtnMain).isEnabled());
        SiteRun.click(waiting, "亲子票");
        Activity bm = SiteRun.follow(waiting);
        SiteRun.waitForTexts(bm, "这场活动暂时不能报名");
        // Even when the form is reached, the submit is refused with the same notice and no
        // hdenroll request is sent.
        SiteRun.click(bm, "提交报名");
        assertEquals("这场活动暂时不能报名", SiteRun.toast());
        assertTrue(run.server.received("hdenroll").isEmpty());
    }

    @Test
    public void aProviderAlreadySettledEditsItsProfile() throws Exception {
        run.login("demo", "demo123");
        Activity form = openLink("https://x.example/plugin.php?id=aljtc_dj&act=addservicer");
        // demo is already a provider, so the join link opens the edit form with the saved profile
        // and a toast.
        SiteRun.waitForTexts(form, "编辑服务商资料", "示例家政");
        assertEquals("您已入驻服务商，请直接编辑资料", SiteRun.toast());
        // The checks fire in order (contact, then scope, then area), and each one stops the submit
        // before anything is sent.
        SiteRun.click(form, "提交");
        assertEquals("请填写联系人", SiteRun.toast());
        java.util.List<android.widget.EditText> fields = ServiceDjTest.inputs(form.getWindow().getDecorView());
        // The indexes follow the order of the form's EditTexts in the view tree.
        fields.get(1).setText("张阿姨");
        fields.get(3).setText("十年家政经验");
        SiteRun.click(form, "提交");
        assertEquals("请选择服务范围", SiteRun.toast());
        SiteRun.click(form, "保洁");
        SiteRun.click(form, "提交");
        assertEquals("请选择服务区域", SiteRun.toast());
        assertTrue(run.server.received("djsave").isEmpty());
    }

    @Test
    public void theSitesRefusalsShowAsTheAppsMessages() throws Exception {
        run.login("alice", "alice123");
        Activity rider = openLink("https://x.example/plugin.php?id=aljtjd&act=ordertakingpt");
        // The site refuses alice taking her own errand, and its refusal shows as the toast.
        SiteRun.click(rider, "抢单");
        answer();
        SiteRun.waitFor(() -> "不能接自己的订单".equals(SiteRun.toast()));

        run.login("admin", "admin123");
        Activity form = openLink("https://x.example/plugin.php?id=aljthd&act=post");
        // admin has no merchant, so the post form points to merchant creation and no hdsave is
        // sent.
        SiteRun.waitForTexts(form, "去创建商家");
        assertTrue(run.server.received("hdsave").isEmpty());
    }
}
