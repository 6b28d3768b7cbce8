/*
 * Robolectric tests that drive the dating, jobs and group screens against the site held by a
 * SiteRun. Each test logs in when it needs a user, opens activities, and taps views by their
 * visible text. It then checks toasts, the next started activity, the texts on screen and the
 * requests the server recorded by name. Some tests edit server tables in place, for credits or a
 * group's expiry, so the next reload sees the change. The private helpers chain DatingJobsTest and
 * SiteRun steps into flows that repeat: pinning a profile, saving contact details, opening a
 * member's page and posting a part-time job.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.DatingJobsTest.intent;
import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.open;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ui.UrlRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the dating, jobs and group-directory screens rest on: links, sign-in, owners and refusals. */
@RunWith(RobolectricTestRunner.class)
public class DatingRulesTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own run with its
     * own server, logins and tables.
     */
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        // Runs after every test, passed or failed, so no run outlives its test.
        run.stop();
    }

    /**
     * Hands the link to the app's router from the given screen, then reads the activity that
     * screen started. It returns an empty Intent when nothing was started, so a link the router
     * did not map shows up as a failed component check.
     */
    private static Intent routed(Activity from, String link) {
        UrlRouter.openRawUrl(from, link, "");
        SiteRun.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? new Intent() : next;
    }

    @Test
    public void siteLinksOpenTheirScreensWithTheLinkedItem() throws Exception {
        Activity from = open(app.ui.ResumeSearchActivity.class, intent(app.ui.ResumeSearchActivity.class));
        // Cuts everything from "/api/" onward off the API endpoint, leaving the site root that the
        // plugin.php links below are built on.
        String site = run.server.endpoint().replaceAll("/api/.*", "");
        Intent job = routed(from, site + "/plugin.php?id=aljtc_lg&a=view&lid=2");
        assertEquals(LgDetailActivity.class.getName(), job.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing lid reads as 0 and fails against 2.
        assertEquals(2, job.getIntExtra("lid", 0));
        // The keyword is sent percent-encoded and must reach the screen as the plain text checked
        // as kw; the resumelist action must select the resume tab.
        Intent resumes = routed(from, site + "/plugin.php?id=aljtc_lg&a=resumelist&keyword=%E4%BF%9D%E5%A7%86");
        assertEquals(LgActivity.class.getName(), resumes.getComponent().getClassName());
        assertEquals("resume", resumes.getStringExtra("tab"));
        assertEquals("保姆", resumes.getStringExtra("kw"));
        Intent member = routed(from, site + "/plugin.php?id=aljjy:home&uid=2");
        assertEquals(JyDetailActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(2, member.getIntExtra("uid", 0));
        // The vip link carries no item, so only the screen it opens is checked.
        assertEquals(JyVipActivity.class.getName(), routed(from, site + "/plugin.php?id=aljjy:vip").getComponent().getClassName());
        // The wanted value arrives as an int extra, not a string.
        Intent partTime = routed(from, site + "/plugin.php?id=aljtc_zp&act=addjob&wanted=2");
        assertEquals(ZpPublishActivity.class.getName(), partTime.getComponent().getClassName());
        assertEquals(2, partTime.getIntExtra("wanted", 0));
    }

    @Test
    public void screensThatNeedAUserOrAnIdCloseWithTheirMessage() {
        // Nobody is logged in yet, so the screen must toast, finish and start LoginActivity before
        // it fetches anything. The empty lgmine log proves it never loaded.
        LgMineActivity mine = open(LgMineActivity.class, intent(LgMineActivity.class).putExtra("list", "jobs"));
        assertEquals("请先登录", SiteRun.toast());
        assertTrue(mine.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(run.server.received("lgmine").isEmpty());

        // There is no uid extra and the name is empty, so there is nothing to load: the screen
        // closes without a jyitem request.
        JyDetailActivity nobody = open(JyDetailActivity.class, intent(JyDetailActivity.class).putExtra("name", ""));
        assertEquals("这位嘉宾不存在", SiteRun.toast());
        assertTrue(nobody.isFinishing());
        assertTrue(run.server.received("jyitem").isEmpty());
    }

    @Test
    public void anOwnerCannotApplyToTheirJobAndOnlyAdminsReviewGroups() throws Exception {
        run.login("alice", "alice123");
        // Job 1 is alice's own, so the apply button reads 我自己发布 and only toasts; no lgapply
        // request may leave.
        LgDetailActivity own = open(LgDetailActivity.class, intent(LgDetailActivity.class).putExtra("lid", 1).putExtra("title", ""));
        click(own, "我自己发布");
        assertEquals("这是你发布的信息", SiteRun.toast());
        assertTrue(run.server.received("lgapply").isEmpty());

        WxqAdminActivity admin = open(WxqAdminActivity.class, intent(WxqAdminActivity.class));
        // The refusal arrives only after the screen has checked with the site, so the test waits
        // for it to finish before reading the toast.
        waitFor(admin::isFinishing);
        assertEquals("没有权限", SiteRun.toast());
    }

    @Test
    public void aPaidGroupJoinIsRefusedOnTooLittleBalance() throws Exception {
        run.login("alice", "alice123");
        // The 5.00 balance is below the 10 yuan join price, so payment must stop before any qbpay
        // request, and the group page still offers to pay.
        Activity pay = DatingJobsTest.payForPaidGroup();
        click(pay, "余额支付（余额 ￥5.00）");
        assertEquals("余额不足或尚未设置支付密码", SiteRun.toast());
        assertTrue(run.server.received("qbpay").isEmpty());
        waitForTexts(DatingJobsTest.paidGroup(), "支付10元入群");
    }

    @Test
    public void aPaidPostingIsRefusedOnTooLittleBalance() throws Exception {
        run.login("alice", "alice123");
        WxqPostActivity form = DatingJobsTest.postGroup();
        // follow(form) is the payment screen the form started. The 5.00 balance is short of the 20
        // yuan posting fee, so the form keeps its pay button.
        click(SiteRun.follow(form), "余额支付（余额 ￥5.00）");
        assertEquals("余额不足或尚未设置支付密码", SiteRun.toast());
        assertTrue(run.server.received("qbpay").isEmpty());
        waitForTexts(form, "去支付 20 元");
    }

    @Test
    public void theExpiredTabListsOnlyTheGroupsWhoseTimeHasRunOut() throws Exception {
        run.login("demo", "demo123");
        Activity groups = DatingJobsTest.groups();
        click(groups.findViewById(cn.velbedex.R.id.wxqAddBtn));
        CircleJobsTest.pickMenu("群管理");
        Activity mine = SiteRun.follow(groups);
        waitForTexts(mine, "跑步爱好者群");
        click(mine, "已过期");
        // Both conditions are needed. The request must be the expired-tab one, and the
        // still-running group must have left the list; waiting on either alone could pass on the
        // earlier load.
        waitFor(() -> "expired".equals(run.last("wxqmine").get("tab")) && !SiteRun.texts(mine).contains("跑步爱好者群"));
        // Its end time passes.
        run.table("wxq").stream().filter(w -> "2".equals(String.valueOf(w.get("id")))).findFirst().get().put("expire", System.currentTimeMillis() / 1000 - 1);
        // Tapping the tab again refetches, now from a table where group 2's expire is one second
        // in the past, in epoch seconds.
        click(mine, "已过期");
        waitForTexts(mine, "跑步爱好者群");
        // Its page shows it as run out.
        click(mine, "跑步爱好者群");
        waitForTexts(SiteRun.follow(mine), "跑步爱好者群", "已过期");
    }

    @Test
    public void footprintsListTheJobsTheirViewerOpened() throws Exception {
        run.login("demo", "demo123");
        // cat 0, the job tab and an empty keyword give the full job board.
        LgActivity board = open(LgActivity.class, intent(LgActivity.class).putExtra("cat", 0).putExtra("tab", "job").putExtra("kw", ""));
        // Opening each job's detail page records a footprint for the logged-in viewer.
        for (String job : new String[] {"超市理货员", "小区保洁员"}) {
            click(board, job);
            waitForTexts(SiteRun.follow(board), job);
        }
        LgMineActivity mine = open(LgMineActivity.class, intent(LgMineActivity.class).putExtra("list", "jobs"));
        // The count of 2 matches the two detail pages just opened.
        click(mine, "浏览足迹(2)");
        waitForTexts(mine, "超市理货员", "小区保洁员");

        // Footprints are per viewer. alice opened nothing, so her jobs list still shows jobs but
        // her footprints list is empty.
        run.login("alice", "alice123");
        LgMineActivity hers = open(LgMineActivity.class, intent(LgMineActivity.class).putExtra("list", "jobs"));
        waitForTexts(hers, "超市理货员");
        click(hers, "浏览足迹");
        waitForTexts(hers, "还没有浏览记录");
    }

    @Test
    public void aSegmentTappedWhileAnotherLoadsListsItsOwnRowsAndIsHighlighted() throws Exception {
        run.login("demo", "demo123");
        Activity dating = DatingJobsTest.datingList();
        click(dating, "alice");
        waitForTexts(SiteRun.follow(dating), "互动");
        click(dating.findViewById(cn.velbedex.R.id.jyMineBtn));
        Activity mine = SiteRun.follow(dating);
        click(mine, "我看过的人");
        Activity list = SiteRun.follow(mine);
        waitForTexts(list, "alice");
        android.view.View chips = list.findViewById(cn.velbedex.R.id.jySeg);
        // Both taps run while this thread holds the server's monitor, so the second tap lands
        // while the first segment's load is still pending. The checks below require the segment
        // tapped last to win, both in its rows and in its highlight.
        synchronized (run.server) {
            click(SiteRun.find(chips, "我看过"));
            click(SiteRun.find(chips, "收到的礼物"));
        }
        waitForTexts(list, "还没有收到礼物");
        assertFalse(SiteRun.texts(list).contains("alice"));
        assertTrue(SiteRun.find(chips, "收到的礼物").isSelected() && !SiteRun.find(chips, "我的收藏").isSelected());
    }

    /** Pins the profile for 3 days from the vip page and waits for the reloaded page to show the credits. */
    private void pinThreeDays(JyVipActivity vip, int times, String credits) {
        click(vip, "按天置顶");
        DatingJobsTest.pick("3 天 · 6 积分");
        waitFor(() -> run.server.received("jytop").size() == times);
        waitForTexts(vip, "我的积分", credits);
    }

    /** The value shown right of the label on the screen. */
    private static String next(Activity screen, String label) {
        // The value is whatever text follows the first occurrence of the label in the screen's
        // text order.
        java.util.List<String> texts = SiteRun.texts(screen);
        return texts.get(texts.indexOf(label) + 1);
    }

    @Test
    public void tooFewCreditsOfferTheEarnPage() throws Exception {
        run.login("alice", "alice123");
        // Zeroes the second user row's credits before the screen loads, so a refresh cannot be
        // paid for and the dialog offers 去赚积分, which leads to the 积分兑换 page.
        run.table("users").get(1).put("credits", 0);
        JyVipActivity vip = open(JyVipActivity.class, intent(JyVipActivity.class));
        click(vip, "刷新资料");
        DatingJobsTest.pickButton("去赚积分");
        waitForTexts(SiteRun.follow(vip), "积分兑换");
    }

    @Test
    public void aMembersFreeUsesGoBeforeTheCredits() throws Exception {
        run.login("demo", "demo123");
        JyVipActivity vip = open(JyVipActivity.class, intent(JyVipActivity.class));
        waitForTexts(vip, "我的积分", "120", "刷新一次 5 积分");
        // The pin costs 6 of the starting 120 credits: 120 − 6 = 114.
        pinThreeDays(vip, 1, "114");
        click(vip, "刷新资料");
        // The refresh costs 5 credits: 114 − 5 = 109.
        waitForTexts(vip, "我的积分", "109");
        click(vip, "月度会员");
        DatingJobsTest.pickButton("开通");
        DatingJobsTest.waitForDialog("需要支付");
        // Marks the order whose subject is 月度会员 as paid on the server, so a fresh vip screen shows
        // the membership as current.
        run.markPaid("subject", "月度会员");
        JyVipActivity member = open(JyVipActivity.class, intent(JyVipActivity.class));
        waitForTexts(member, "月度会员（当前）", "1 次");
        assertEquals("10 次", next(member, "查电话剩余"));
        assertEquals("5 次", next(member, "刷新剩余"));
        click(member, "刷新资料");
        // This is the second jyrefresh request. The balance read later is still 109, because the
        // membership's refresh uses are spent before credits.
        waitFor(() -> run.server.received("jyrefresh").size() == 2);
        Activity alice = open(JyDetailActivity.class, intent(JyDetailActivity.class).putExtra("uid", 2).putExtra("name", ""));
        waitForTexts(alice, "喜欢读书"); // her page's first load, which could else land after the unlock's reload
        click(alice, "联系方式");
        waitForTexts(alice, "13100000002");
        JyVipActivity after = open(JyVipActivity.class, intent(JyVipActivity.class));
        waitForTexts(after, "月度会员（当前）", "我的积分", "109");
        // One contact unlock and one refresh took the counts from 10 to 9 and from 5 to 4, while
        // credits stayed at 109.
        assertEquals("9 次", next(after, "查电话剩余"));
        assertEquals("4 次", next(after, "刷新剩余"));
        // The second pin (jytop count 2) leaves credits at 109. The third costs the full 6, so 109
        // − 6 = 103.
        pinThreeDays(after, 2, "109");
        pinThreeDays(after, 3, "103");
    }

    /** Logs the member in and saves his dating form's 联系方式 by taps: the fields typed (hint, text pairs) and the privilege picked. */
    private void saveContact(String user, String privilege, String... typed) throws Exception {
        run.login(user, user + "123");
        Activity form = DatingJobsTest.editForm();
        click(form, "联系方式");
        for (int i = 0; i < typed.length; i += 2) DatingJobsTest.type(form, typed[i], typed[i + 1]);
        DatingJobsTest.tapHint(form, "请选择联系方式");
        DatingJobsTest.pick(privilege);
        // Counts jysave requests before the tap, so the wait below matches this save and not an
        // earlier one.
        int saved = run.server.received("jysave").size();
        click(form, "保存");
        waitFor(() -> run.server.received("jysave").size() > saved);
    }

    /** A member's page, tapped in the dating list. */
    private static Activity memberPage(String name) throws Exception {
        // Each call opens a fresh dating list as the currently logged-in user.
        Activity list = DatingJobsTest.datingList();
        click(list, name);
        return SiteRun.follow(list);
    }

    @Test
    public void aMembersSavedContactShowsWhenPublicElseOnceUnlocked() throws Exception {
        saveContact("alice", "公开可见", "请填写 11 位手机号", "13900000022", "请填写微信号", "alice-wx", "请填写QQ 号", "20002");
        saveContact("demo", "对方需解锁后查看", "请填写微信号", "demo-wx");
        // Viewed as demo, the last user logged in. alice's contact is public, so it shows in full
        // with no jyunlock request.
        waitForTexts(memberPage("alice"), "13900000022", "alice-wx", "20002");
        assertTrue(run.server.received("jyunlock").isEmpty());
        run.login("alice", "alice123");
        Activity demo = memberPage("demo");
        waitForTexts(demo, "爱跑步");
        assertFalse(SiteRun.texts(demo).contains("demo-wx"));
        // demo's contact needs unlocking, so the tap unlocks it. The toast names the phone number,
        // and the page then shows the hidden 微信 too.
        click(demo, "联系方式");
        waitFor(() -> "已解锁：13100000001".equals(SiteRun.toast()));
        waitForTexts(demo, "13100000001", "demo-wx");
    }

    /** Opens the part-time form from 我的's 发布兼职, fills it with 家教, 150 按天 and 日结, taps 发布 and returns it. */
    private ZpPublishActivity postPartTime(String title) throws Exception {
        // Returns right after tapping 发布 without waiting for the server; callers wait on zpsubmit
        // themselves.
        ZpPublishActivity form = (ZpPublishActivity) DatingJobsTest.fromMine("发布兼职");
        DatingJobsTest.type(form, "例如：新媒体运营 / 周末商场促销兼职", title);
        DatingJobsTest.tapHint(form, "请选择兼职类型");
        DatingJobsTest.pick("家教");
        DatingJobsTest.type(form, "填写数字金额", "150");
        click(form, "按天");
        click(form, "日结");
        DatingJobsTest.tapHint(form, "请选择省 / 市 / 区县");
        DatingJobsTest.pick("示例市");
        DatingJobsTest.type(form, "姓名或称呼", "周老师");
        DatingJobsTest.type(form, "手机号或 区号-座机号", "13600000001");
        DatingJobsTest.type(form, "工作内容、时间要求、集合地点等，不少于5个字", "周末辅导初中数学");
        click(form, "发布");
        return form;
    }

    @Test
    public void aPartTimeJobReadsItsTypePayAndSettlementAsLabels() throws Exception {
        run.login("demo", "demo123");
        ZpPublishActivity form = postPartTime("周末家教");
        waitFor(() -> !run.server.received("zpsubmit").isEmpty());
        // The form must still read as a part-time posting, not a recruitment one.
        assertTrue(SiteRun.texts(form).contains("发布兼职") && !SiteRun.texts(form).contains("发布招聘"));
        Object id = run.table("jobs").get(0).get("id");
        // The pay must read 150元/天, built from the amount 150 and the 按天 unit, with the type and
        // 日结 shown as labels.
        Activity job = SiteRun.openLink(run.server.endpoint().replaceAll("/api/.*", "") + "/plugin.php?id=aljtc_lg&a=view&lid=" + id);
        waitForTexts(job, "周末家教", "150元/天", "家教", "日结");
    }

    @Test
    public void theRecruitmentPackageRefusesAPostOnceItsPostsAreUsed() throws Exception {
        run.login("demo", "demo123");
        // The basic package allows 2 posts, so these two use it up. n is a copy of the loop
        // counter so the lambda can capture it.
        for (int posted = 1; posted <= 2; posted++) {
            int n = posted;
            postPartTime("周末家教" + n);
            waitFor(() -> run.server.received("zpsubmit").size() == n);
        }
        // The job count before the third post must match the count after the refusal, showing no
        // row was added.
        int jobs = run.table("jobs").size();
        ZpPublishActivity form = postPartTime("周末家教3");
        waitFor(() -> "招聘套餐的发布条数已用完，请先购买".equals(SiteRun.toast()));
        assertEquals(jobs, run.table("jobs").size());
        // 共 2 条 minus 已用 2 条 leaves 0, which is why the post is refused.
        assertTrue(SiteRun.texts(form).contains("基础招聘套餐 · 还可发布 0 条（共 2 条，已用 2 条）"));
    }
}
