/*
 * Robolectric tests for the dating list, profiles and form, the job board with its resumes and
 * recruitment forms, and the group directory, all driven through SiteRun. JUnit makes a new
 * test-class instance for every test, so each test gets its own SiteRun, stopped after it. Static
 * helpers find views the way a user does, by hint, button text, dialog entry or popup-menu window,
 * and the walkers fromMine, datingList, groups and editFromPage open screens from MainActivity or
 * a page's menu as their callers do. Tests tap and type, then poll until the shown texts, the
 * toast or the requests recorded by run.server match; some hold run.server's monitor while tapping
 * twice, so the site answers only after both taps.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.open;
import static cn.velbedex.ui.SiteRun.texts;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dating, jobs and group-directory screens, each opened as its callers open it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DatingJobsTest {
    /**
     * Built with the test instance, so every test starts from its own site state; tests that need
     * a member call login themselves.
     */
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        run.stop();
    }

    /**
     * An intent for the given screen in the test application, to be passed to open with the extras
     * that screen reads.
     */
    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The text field showing the hint, as a user finds an empty field. */
    static android.view.View byHint(android.view.View view, String hint) {
        // The search is depth-first in child order and returns the first TextView, EditText
        // included, whose hint equals the text, or null when none does.
        if (view instanceof android.widget.TextView && hint.equals(String.valueOf(((android.widget.TextView) view).getHint()))) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = byHint(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void type(Activity activity, String hint, String text) {
        // Forms build their fields after they load, so the field is awaited before it is cast to
        // EditText and filled.
        SiteRun.waitFor(() -> byHint(activity.getWindow().getDecorView(), hint) != null);
        ((android.widget.EditText) byHint(activity.getWindow().getDecorView(), hint)).setText(text);
    }

    static void tapHint(Activity activity, String hint) {
        // A picker row can show its hint on a text view that has no click listener, so the walk
        // climbs the parents to the first one that has.
        SiteRun.waitFor(() -> byHint(activity.getWindow().getDecorView(), hint) != null);
        android.view.View view = byHint(activity.getWindow().getDecorView(), hint);
        while (!view.hasOnClickListeners()) view = (android.view.View) view.getParent();
        SiteRun.click(view);
        // idle lets the tap's dialog open before the caller looks for it.
        SiteRun.idle();
    }

    static android.view.View dialogView() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // null both when no dialog was ever shown and when the latest one was dismissed, so
        // callers can poll for the next dialog.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    static void waitForDialog(String text) {
        waitFor(() -> dialogView() != null && texts(dialogView()).contains(text));
    }

    /** Picks the list entry showing the text in the dialog on top. */
    static void pick(String text) {
        // On a timeout the wait's error is replaced by one that lists the texts the dialog did
        // offer, or says that no dialog is showing.
        try {
            waitForDialog(text);
        } catch (AssertionError e) {
            throw new AssertionError("no dialog entry " + text + ": " + (dialogView() == null ? "no dialog" : texts(dialogView())));
        }
        SiteRun.click(SiteRun.find(dialogView(), text));
    }

    /** Taps the dialog button showing the text. */
    static void pickButton(String text) {
        // Like byHint, this walks the tree depth-first, but it matches only a Button with exactly
        // that text, so a list entry with the same words is passed over.
        waitFor(() -> dialogView() != null && button(dialogView(), text) != null);
        SiteRun.click(button(dialogView(), text));
        SiteRun.idle();
    }

    static android.view.View button(android.view.View view, String text) {
        if (view instanceof android.widget.Button && text.equals(((android.widget.Button) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = button(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }


    @Test
    public void datingListShowsTheMembersAndATapFollowsOneOnTheirProfile() throws Exception {
        run.login("demo", "demo123");
        Activity list = datingList();
        // Whole days since alice joined, by integer division of seconds by 86400: joined 3 days
        // and 5 seconds ago gives 3, shown as "3天前".
        long days = (System.currentTimeMillis() / 1000 - 1700000100) / 86400; // alice joined at the seed's 1700000100
        waitForTexts(list, "alice", "demo", "27岁 · 163cm · 离异 · 博士 · 示例市", "30岁 · 175cm · 未婚 · 大专 · 示例市", days + "天前 · 0 次浏览");
        click(list, "alice");
        Activity detail = follow(list);
        assertTrue(detail instanceof JyDetailActivity);
        waitForTexts(detail, "喜欢读书", "关注");
        click(detail, "关注");
        waitForTexts(detail, "已关注");
        // Following alice sends her uid 2 in jyfollow.
        assertEquals("2", run.last("jyfollow").get("uid"));
        // The contact button unlocks alice's phone and shows it in a toast.
        click(detail, "联系方式");
        waitFor(() -> "已解锁：13100000002".equals(SiteRun.toast()));
    }

    @Test
    public void aSavedProfileStaysSavedWhenItsMemberIsFollowed() throws Exception {
        run.login("demo", "demo123");
        Activity list = datingList();
        waitForTexts(list, "alice");
        click(list, "alice");
        Activity detail = follow(list);
        waitForTexts(detail, "喜欢读书", "收藏");
        // Saving and then following the same profile must not clear its saved state.
        click(detail, "收藏");
        waitForTexts(detail, "已收藏");
        click(detail, "关注");
        waitForTexts(detail, "已关注");
        assertTrue(texts(detail).contains("已收藏"));
    }

    /** Once the list shows the text and has loaded, taps the tab and waits for that tab's list (jylist's tab key) to load. */
    void switchTab(Activity list, String shown, String tab, String key) {
        // Waiting for both the text and a hidden progress bar keeps the tap from racing the list's
        // first load.
        waitFor(() -> texts(list).contains(shown) && !list.findViewById(cn.velbedex.R.id.jyProgress).isShown());
        click(list, tab);
        // The tab's key is read from the last jylist request, then the second wait covers the
        // answer that request brings.
        waitFor(() -> key.equals(run.last("jylist").get("tab")));
        waitFor(() -> !list.findViewById(cn.velbedex.R.id.jyProgress).isShown());
    }

    @Test
    public void datingListShowsTheTabsMembersAndTheKeywordsOnes() throws Exception {
        run.login("demo", "demo123");
        // route opens the dating list by its route name; the kw parameter reaches the site as
        // jylist's keyword.
        Activity girls = BrandJobsTest.route("jiaoyou", java.util.Map.of());
        switchTab(girls, "alice", "找女友", "girl");
        waitForTexts(girls, "alice");
        assertFalse(texts(girls).contains("demo"));
        Activity readers = BrandJobsTest.route("jiaoyou", java.util.Map.of("kw", "读书"));
        waitForTexts(readers, "alice");
        assertFalse(texts(readers).contains("demo"));
        assertEquals("读书", run.last("jylist").get("keyword"));
    }

    @Test
    public void aDatingTabTappedWhileAnotherLoadsListsItsOwnRows() throws Exception {
        run.login("demo", "demo123");
        Activity list = datingList();
        waitFor(() -> texts(list).contains("alice") && !list.findViewById(cn.velbedex.R.id.jyProgress).isShown());
        // When the monitor is released, the list must show the 找女友 rows, so a late answer to the
        // earlier 找男友 tap must not replace them.
        synchronized (run.server) { // the site answers once both tabs are tapped
            click(list, "找男友");
            click(list, "找女友");
        }
        waitFor(() -> !list.findViewById(cn.velbedex.R.id.jyProgress).isShown());
        assertTrue(texts(list).contains("alice"));
        assertFalse(texts(list).contains("demo"));
    }

    /** 筛选 (jyFilterBtn) → the row → the option, then waits for the list the site answers with that pick (jylist's key). */
    void filter(Activity list, String row, String option, String key, String value) {
        // The options come with the meta (jymeta), whose title shows once it is bound, beside the list's own load.
        waitFor(() -> !list.findViewById(cn.velbedex.R.id.jyProgress).isShown()
                && ((android.widget.TextView) list.findViewById(cn.velbedex.R.id.jyTitle)).length() > 0);
        // The filter dialog's list is long, so its row is scrolled into view; each row label
        // carries the current value, such as 婚姻：不限.
        click(list.findViewById(cn.velbedex.R.id.jyFilterBtn));
        scrollAndPick("筛选嘉宾", row);
        pick(option);
        // Both the picked value in the last jylist and a finished load are needed, or the old rows
        // could still be read.
        waitFor(() -> value.equals(run.last("jylist").get(key)) && !list.findViewById(cn.velbedex.R.id.jyProgress).isShown());
    }

    @Test
    public void theFilterListsOnlyTheMembersOfThePickedMaritalStatusOrEducation() throws Exception {
        run.login("demo", "demo123"); // the seed: demo 未婚 and 大专, alice 离异 and 博士
        Activity list = datingList();
        // 离异 goes out as marital "2"; resetting it to 不限 sends "0" before the education filter, so
        // that filter is checked on its own.
        filter(list, "婚姻：不限", "离异", "marital", "2");
        waitForTexts(list, "alice");
        assertFalse(texts(list).contains("demo"));
        filter(list, "婚姻：离异", "不限", "marital", "0");
        filter(list, "学历：不限", "大专", "education", "2");
        waitForTexts(list, "demo");
        assertFalse(texts(list).contains("alice"));
        filter(list, "学历：大专", "不限", "education", "0");
        waitForTexts(list, "alice", "demo");
    }

    @Test
    public void theRegionFilterListsTheMembersWhoSavedThePickedDistrictWithOrWithoutAnAccountCity() throws Exception {
        // demo (account city 示例市) and admin (none) saved 示例省 示例市 东城区 with the dating form (jysave's region ids); alice saved none.
        for (java.util.Map<String, Object> u : run.table("users")) if (!"alice".equals(u.get("username"))) u.putAll(java.util.Map.of("region", "1", "region1", "2", "region2", "3"));
        run.login("demo", "demo123");
        Activity list = datingList();
        // "3 位" is the count of all three members before any region is picked.
        waitForTexts(list, "alice", "3 位");
        waitFor(() -> !list.findViewById(cn.velbedex.R.id.jyProgress).isShown() && ((android.widget.TextView) list.findViewById(cn.velbedex.R.id.jyTitle)).length() > 0);
        click(list.findViewById(cn.velbedex.R.id.jyFilterBtn));
        // The region picker offers province, city and district in turn; the district's id "3" is
        // what jylist carries.
        scrollAndPick("筛选嘉宾", "地区：全部地区");
        pick("示例省");
        pick("示例市");
        pick("东城区");
        waitFor(() -> "3".equals(run.last("jylist").get("district")) && !list.findViewById(cn.velbedex.R.id.jyProgress).isShown());
        // admin's card shows the city he saved.
        waitForTexts(list, "2 位", "demo", "admin", "示例市");
        assertFalse(texts(list).contains("alice"));
    }

    @Test
    public void seenListShowsTheMembersWhoseProfilesWereOpened() throws Exception {
        run.login("demo", "demo123");
        for (int uid : new int[] {2, 3}) {
            // Opening the profiles of uid 2 and 3 records the views; waiting for 互动 lets each
            // profile load before the next one opens.
            waitForTexts(open(JyDetailActivity.class, intent(JyDetailActivity.class).putExtra("uid", uid).putExtra("name", "")), "互动");
        }
        // type "see" lists the members whose profiles were opened and reaches the site as
        // jymylist's type.
        JyListActivity list = open(JyListActivity.class, intent(JyListActivity.class).putExtra("type", "see"));
        waitForTexts(list, "alice", "admin");
        assertEquals("see", run.last("jymylist").get("type"));
    }

    @Test
    public void mineRefreshesTheProfile() throws Exception {
        run.login("demo", "demo123");
        JyMineActivity mine = open(JyMineActivity.class, intent(JyMineActivity.class));
        click(mine, "刷新我的资料");
        waitFor(() -> !run.server.received("jyrefresh").isEmpty());
        waitFor(() -> "已刷新".equals(SiteRun.toast()));
    }

    @Test
    public void vipPinningByAMealStaysBehindThePayment() throws Exception {
        run.login("demo", "demo123");
        JyVipActivity vip = open(JyVipActivity.class, intent(JyVipActivity.class));
        waitForTexts(vip, "开通会员", "月度会员", "年度会员", "¥200", "礼物价格");
        // The first meal, 月卡, goes out as meal "0"; the site answers that payment is needed, and
        // 去支付 opens the cashier for 30.00.
        click(vip, "按套餐置顶");
        pick("月卡 · 30.0 元");
        waitFor(() -> !run.server.received("jytop").isEmpty());
        assertEquals("0", run.last("jytop").get("meal"));
        waitForDialog("需要支付");
        pickButton("去支付");
        waitForTexts(follow(vip), "应付金额 ￥30.00");
    }

    @Test
    public void aPaidVipOrderMakesTheMemberOfItsRankWithItsQuotas() throws Exception {
        run.login("demo", "demo123");
        JyVipActivity vip = open(JyVipActivity.class, intent(JyVipActivity.class));
        waitForTexts(vip, "普通用户 · 开通会员可免费查电话、刷新与置顶");
        // Choosing the yearly rank and 开通 also ends at the cashier, here for 200.00.
        click(vip, "年度会员");
        pickButton("开通");
        waitForDialog("需要支付");
        pickButton("去支付");
        waitForTexts(follow(vip), "应付金额 ￥200.00");
        // Once that order is paid, the VIP page marks the rank as current with its quotas; the
        // expiry line is checked by prefix, since its date changes from run to run.
        run.markPaid("subject", "年度会员");
        JyVipActivity paid = open(JyVipActivity.class, intent(JyVipActivity.class));
        waitForTexts(paid, "年度会员（当前）", "120 次", "12 次");
        assertTrue(texts(paid).toString(), texts(paid).stream().anyMatch(t -> t.startsWith("年度会员 · 到期 ")));
    }

    @Test
    public void aSentGiftShowsInTheGiftListsAndCountsOfBothMembers() throws Exception {
        run.login("demo", "demo123");
        Activity detail = open(JyDetailActivity.class, intent(JyDetailActivity.class).putExtra("uid", 2).putExtra("name", ""));
        waitForTexts(detail, "喜欢读书");
        click(detail, "送礼物");
        pick("玫瑰 · 10 积分");
        // The gift's toast names it; demo's page then counts one member under 我送出的礼物.
        waitFor(() -> "已送出「玫瑰」".equals(SiteRun.toast()));
        JyMineActivity mine = open(JyMineActivity.class, intent(JyMineActivity.class));
        waitForTexts(mine, "我送出的礼物", "1 人");
        click(mine, "我送出的礼物");
        waitForTexts(follow(mine), "送出的礼物", "alice");
        run.login("alice", "alice123");
        JyMineActivity hers = open(JyMineActivity.class, intent(JyMineActivity.class));
        click(hers, "我收到的礼物");
        waitForTexts(follow(hers), "收到的礼物", "demo");
        Activity own = open(JyDetailActivity.class, intent(JyDetailActivity.class).putExtra("uid", 2).putExtra("name", ""));
        waitForTexts(own, "收到的礼物");
        // On alice's own profile, the text right after the 收到的礼物 label is its count, so this
        // relies on the order of shown texts.
        assertEquals("1", texts(own).get(texts(own).indexOf("收到的礼物") + 1));
    }

    @Test
    public void jobBoardListsJobsAndResumesAndATapAppliesToAJob() throws Exception {
        run.login("demo", "demo123");
        // The board is opened on the job tab with category 0 and no keyword.
        LgActivity board = open(LgActivity.class, intent(LgActivity.class).putExtra("cat", 0).putExtra("tab", "job").putExtra("kw", ""));
        waitForTexts(board, "超市理货员", "小区保洁员");
        // 找活路 switches to resumes and sends tab "resume"; 找招工 goes back to jobs before one job is
        // tapped.
        click(board, "找活路");
        waitForTexts(board, "李四", "保姆");
        assertEquals("resume", run.last("lglist").get("tab"));
        click(board, "找招工");
        click(board, "超市理货员");
        Activity detail = follow(board);
        assertTrue(detail instanceof LgDetailActivity);
        click(detail, "我要报名");
        waitFor(() -> !run.server.received("lgapply").isEmpty());
        // Applying sends the job's lid 1, and the page then reads 已报名.
        assertEquals("1", run.last("lgapply").get("lid"));
        waitForTexts(detail, "已报名");
    }

    @Test
    public void aJobBoardSegmentTappedWhileTheOtherLoadsListsItsOwnRows() throws Exception {
        Activity board = fromMine("零工");
        waitFor(() -> texts(board).contains("超市理货员") && !board.findViewById(cn.velbedex.R.id.lgProgress).isShown());
        // After release, the board must show the jobs of the last tap, 找招工, and none of the resume
        // rows.
        synchronized (run.server) { // the site answers once both segments are tapped
            click(board, "找活路");
            click(board, "找招工");
        }
        waitFor(() -> !board.findViewById(cn.velbedex.R.id.lgProgress).isShown());
        assertTrue(texts(board).contains("超市理货员"));
        assertFalse(texts(board).contains("李四"));
    }

    @Test
    public void theRegionFilterListsTheJobsOfThePickedCityWhicheverListItWasPickedFrom() throws Exception {
        run.login("demo", "demo123");
        ZpPublishActivity zp = (ZpPublishActivity) fromMine("发布招聘");
        waitForTexts(zp, "发布招聘", "3000-5000");
        // The recruitment form publishes a job in 示例市, giving the board a second listing for that
        // city.
        type(zp, "例如：新媒体运营 / 周末商场促销兼职", "门店收银员");
        tapHint(zp, "请选择招聘职位");
        pick("店员");
        click(zp, "3000-5000");
        tapHint(zp, "请选择省 / 市 / 区县");
        pick("示例省 ›");
        pick("示例市");
        type(zp, "姓名或称呼", "赵经理");
        type(zp, "手机号或 区号-座机号", "13600000000");
        type(zp, "工作内容、时间要求、集合地点等，不少于5个字", "收银，早晚班轮换");
        click(zp, "发布");
        waitFor(() -> !run.server.received("zpsubmit").isEmpty());
        // demo's job, moved to the hot 示例市 on the board's form.
        Activity board = fromMine("零工");
        // demo's own board job is edited to 示例市, so the filter must find listings from both the
        // recruitment form and the board's form.
        click(board, "小区保洁员");
        LgDetailActivity detail = (LgDetailActivity) follow(board);
        waitForTexts(detail, "每周五天。");
        LgPublishActivity form = editFromPage(detail);
        tapHint(form, "请选择省 / 市 / 区县");
        pick("示例市");
        click(form, "发布");
        waitFor(() -> !run.server.received("lgpublish").isEmpty());
        // follow takes the job page that the save opens, so the next tap is made on the board.
        follow(form);
        click(board.findViewById(cn.velbedex.R.id.lgFilterBtn)); // 筛选
        pick("地区：全部地区");
        // The › marks a level with children; picking the city alone sends it as subrid "2".
        pick("示例省 ›");
        pick("示例市");
        waitFor(() -> "2".equals(run.last("lglist").get("subrid")));
        waitForTexts(board, "门店收银员", "小区保洁员");
    }

    @Test
    public void myJobCenterListsMyJobsAndMyResume() throws Exception {
        run.login("alice", "alice123");
        // alice's 我的零工 lists only her own job; the resume tab label carries her count, 1.
        LgMineActivity mine = open(LgMineActivity.class, intent(LgMineActivity.class).putExtra("list", "jobs"));
        waitForTexts(mine, "超市理货员");
        assertFalse(texts(mine).contains("小区保洁员"));
        click(mine, "我的简历(1)");
        waitForTexts(mine, "李四");
        assertEquals("resumes", run.last("lgmine").get("list"));
    }

    @Test
    public void aJobCentreTabTappedWhileAnotherLoadsListsItsOwnRows() throws Exception {
        run.login("alice", "alice123");
        Activity board = fromMine("零工");
        click(board.findViewById(cn.velbedex.R.id.lgMineBtn)); // 我的零工
        Activity mine = follow(board);
        waitForTexts(mine, "超市理货员");
        // After release, the 收藏简历 tab must show its empty text, not the resume from 我的简历.
        synchronized (run.server) { // the site answers once both tabs are tapped
            click(mine, "我的简历(1)");
            click(mine, "收藏简历"); // none marked
        }
        waitForTexts(mine, "还没有收藏的简历");
        assertFalse(texts(mine).contains("李四"));
    }

    @Test
    public void resumeDetailSavesTheResume() throws Exception {
        run.login("demo", "demo123");
        LgResumeActivity resume = open(LgResumeActivity.class, intent(LgResumeActivity.class).putExtra("rid", 2).putExtra("name", ""));
        waitForTexts(resume, "做事细心，会做家常菜。"); // 收藏 is drawn before the resume it saves has come
        click(resume, "收藏");
        waitFor(() -> !run.server.received("favorite").isEmpty());
        // Saving sends favorite with type "resume" and the resume's id 2.
        assertEquals("resume", run.last("favorite").get("type"));
        assertEquals("2", run.last("favorite").get("id"));
    }

    @Test
    public void aResumeOnTheBoardShowsItsDetailsAndInvitesToAnInterview() throws Exception {
        run.login("demo", "demo123");
        LgActivity board = open(LgActivity.class, intent(LgActivity.class).putExtra("cat", 0).putExtra("tab", "resume").putExtra("kw", ""));
        click(board, "李四");
        Activity resume = follow(board);
        assertTrue(resume instanceof LgResumeActivity);
        waitForTexts(resume, "离职，随时到岗", "高中", "3 年以上", "示例省 示例市", "做事细心，会做家常菜。");
        click(resume, "邀请面试");
        // The invitation dialog is answered with its five fields in order; the time reaches the
        // site as interview_time, and the resume's id goes out as getrid.
        ServiceDjTest.answer("王经理", "13800000009", "周一上午十点", "示例路 1 号", "带上身份证");
        waitFor(() -> !run.server.received("lginvite").isEmpty());
        assertEquals("2", run.last("lginvite").get("getrid"));
        assertEquals("周一上午十点", run.last("lginvite").get("interview_time"));
    }

    @Test
    public void resumeSearchShowsTheMatchingResumes() throws Exception {
        run.login("demo", "demo123");
        app.ui.ResumeSearchActivity search = open(app.ui.ResumeSearchActivity.class, intent(app.ui.ResumeSearchActivity.class));
        // The search text is set directly on the screen's field before 搜索 is tapped.
        search.input.setText("保姆");
        click(search, "搜索");
        waitForTexts(search, "李四");
        assertFalse(texts(search).contains("张三"));
    }

    @Test
    public void groupDirectoryListsTheGroupsAndJoinsOne() throws Exception {
        run.login("demo", "demo123");
        Activity groups = groups();
        waitForTexts(groups, "示例小区业主群", "摄影交流群");
        // A group still waiting for its audit stays out of the directory.
        assertFalse(texts(groups).contains("跑步爱好者群")); // still waiting for its audit
        click(groups, "示例小区业主群");
        Activity detail = follow(groups);
        assertTrue(detail instanceof WxqDetailActivity);
        click(detail, "加群");
        waitFor(() -> !run.server.received("wxqjoin").isEmpty());
        // Joining sends wxqjoin with the group's id 1.
        assertEquals("1", run.last("wxqjoin").get("id"));
    }

    @Test
    public void aGroupTypeTappedWhileAnotherLoadsListsItsOwnGroups() throws Exception {
        Activity groups = groups();
        // The type chips too (wxqmeta's answer, which may land after the list's): without them the taps below hit the cards' type tags.
        waitFor(() -> texts(groups).contains("摄影交流群") && !groups.findViewById(cn.velbedex.R.id.wxqProgress).isShown()
            && groups.findViewById(cn.velbedex.R.id.wxqTypeBox).isShown());
        synchronized (run.server) { // the site answers once both types are tapped
            click(groups, "业主群");
            click(groups, "兴趣群");
        }
        // The old rows stay on screen until an answer lands: wait for 兴趣群's own list.
        waitFor(() -> texts(groups).contains("摄影交流群") && !texts(groups).contains("示例小区业主群"));
    }

    @Test
    public void paidGroupIsJoinedAtTheCashierThenShowsItsContact() throws Exception {
        run.login("demo", "demo123");
        // Paying the 10 at the cashier leaves demo's first users row at 90.00, and the group page
        // then shows its owner's contact.
        run.payWithBalance(payForPaidGroup());
        assertEquals("90.00", run.table("users").get(0).get("balance"));
        waitForTexts(paidGroup(), "群主微信", "photo-owner", "加群");
    }

    /** The group directory, opened from the 我的 page's 微信群 entry. */
    static Activity groups() throws Exception {
        // The directory is reached from the 我的 page, not opened directly.
        return fromMine("微信群");
    }

    /** The screen the 我的 page's entry opens. */
    static Activity fromMine(String entry) throws Exception {
        // Each call opens a new MainActivity, so every walk starts from the start page.
        MainActivity main = open(MainActivity.class);
        click(main, "我的");
        click(main, entry);
        return follow(main);
    }

    /** The paid group's detail, opened from the directory. */
    static Activity paidGroup() throws Exception {
        Activity groups = groups();
        click(groups, "摄影交流群");
        return follow(groups);
    }

    /** Taps the paid group's join button and goes to pay, giving the cashier that opens. */
    static Activity payForPaidGroup() throws Exception {
        Activity detail = paidGroup();
        click(detail, "支付10元入群");
        // The join tap asks first; 去支付 in that dialog starts the cashier that follow returns.
        pickButton("去支付");
        return follow(detail);
    }

    @Test
    public void adminPassesAPendingGroupWhichTheOwnerThenDeletes() throws Exception {
        run.login("admin", "admin123");
        // The admin's list loads with status "pending".
        WxqAdminActivity admin = open(WxqAdminActivity.class, intent(WxqAdminActivity.class));
        waitForTexts(admin, "跑步爱好者群", "周末跑步约伴。");
        assertEquals("pending", run.last("wxqadmin").get("status"));
        // Passing sends act "pass" with the group's id 2, and the row leaves the pending list.
        click(admin, "通过");
        waitFor(() -> !texts(admin).contains("跑步爱好者群"));
        assertEquals("2", run.last("wxqaudit").get("id"));
        assertEquals("pass", run.last("wxqaudit").get("act"));

        run.login("demo", "demo123");
        // The owner's tab "all" lists only demo's groups, with their review state and type.
        WxqManageActivity mine = open(WxqManageActivity.class, intent(WxqManageActivity.class).putExtra("tab", "all"));
        waitForTexts(mine, "跑步爱好者群", "已通过 · 业主群");
        assertFalse(texts(mine).contains("示例小区业主群"));
        click(mine, "删除");
        // Deleting needs the confirm dialog's 删除 before wxqdel is sent.
        pickButton("删除");
        waitFor(() -> !texts(mine).contains("跑步爱好者群"));
        assertEquals("2", run.last("wxqdel").get("id"));
    }

    /** The group form, reached from the directory's menu by 群管理 and 发布微信群, filled with the posting fee picked and submitted. */
    static WxqPostActivity postGroup() throws Exception {
        Activity groups = groups();
        click(groups.findViewById(cn.velbedex.R.id.wxqAddBtn));
        CircleJobsTest.pickMenu("群管理");
        Activity mine = follow(groups);
        click(mine, "发布微信群");
        WxqPostActivity form = (WxqPostActivity) follow(mine);
        // Taps again until the categories have come and the tap opens their list.
        waitFor(() -> {
            click(form, "点击选择分类");
            return dialogView() != null;
        });
        pick("兴趣群");
        click(form, "选择地区");
        pick("示例省");
        pick("示例市");
        pick("东城区");
        waitForTexts(form, "示例省 示例市 东城区");
        form.nameInput.setText("读书会");
        form.etIntro.setText("每月读一本书");
        form.etWeixin.setText("book-group");
        // The fee row is tapped to open its options, and then the same label is picked in that
        // dialog.
        click(form, "发布30天  20");
        pick("发布30天  20");
        click(form, "提交");
        return form;
    }

    @Test
    public void aPaidPostingIsPaidAtTheCashierThenPutUnderReview() throws Exception {
        run.login("demo", "demo123");
        WxqPostActivity form = postGroup();
        waitFor(() -> !run.server.received("wxqpost").isEmpty());
        // The group's name goes out as extra, the province id as "2" and the fee option as fee_id
        // "30".
        assertEquals("读书会", run.last("wxqpost").get("extra"));
        assertEquals("2", run.last("wxqpost").get("province"));
        assertEquals("3", run.last("wxqpost").get("fee")); // the district's code, not a join fee
        assertEquals("30", run.last("wxqpost").get("fee_id"));
        assertEquals(0, run.table("wxq").get(0).get("fee"));
        // follow gives the cashier that the submit opened; after the balance payment, 完成 closes
        // its result dialog and the balance reads 80.00.
        run.payWithBalance(follow(form));
        pickButton("完成");
        assertEquals("80.00", run.table("users").get(0).get("balance"));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(form); // back on the form from the cashier
        // On resume the form finishes and toasts that the paid group waits for review, which the
        // admin's pending list then shows.
        waitFor(form::isFinishing);
        assertEquals("支付成功，已提交管理员审核", SiteRun.toast());
        run.login("admin", "admin123");
        WxqAdminActivity admin = open(WxqAdminActivity.class, intent(WxqAdminActivity.class));
        waitForTexts(admin, "读书会", "跑步爱好者群");
    }

    @Test
    public void savingAResumeAddsItToTheResumeBoard() throws Exception {
        run.login("admin", "admin123");
        // The resume form starts empty, with rid, lid and job given as 0, 0 and "".
        LgResumeFormActivity form = open(LgResumeFormActivity.class, intent(LgResumeFormActivity.class).putExtra("rid", 0).putExtra("lid", 0).putExtra("job", ""));
        waitForTexts(form, "保存简历");
        type(form, "招聘方联系您时展示", "王五");
        click(form, "女");
        type(form, "填写数字金额", "4000");
        click(form, "按月");
        tapHint(form, "请选择省 / 市 / 区县");
        pick("示例市");
        type(form, "手机号或 区号-座机号", "13700000000");
        type(form, "你会什么、能做什么、什么时候有空", "会做饭，周末有空");
        click(form, "保存简历");
        waitFor(() -> !run.server.received("lgresumepost").isEmpty());
        // The save sends the typed name; follow then takes the resume page it opens.
        assertEquals("王五", run.last("lgresumepost").get("name"));
        follow(form); // the resume's page that the save opens, so that the follow below gets the board's tap
        LgActivity board = open(LgActivity.class, intent(LgActivity.class).putExtra("cat", 0).putExtra("tab", "resume").putExtra("kw", ""));
        // The board card shows the salary with its unit, such as 4000元/月 after 按月.
        waitForTexts(board, "王五", "4000元/月");
        assertFalse(texts(board).contains("2"));
        click(board, "王五");
        waitForTexts(follow(board), "期望薪资", "4000元/月");
    }

    @Test
    public void aJobPublishedFromTheBoardsButtonIsListedWithItsRegionAndType() throws Exception {
        run.login("demo", "demo123");
        Activity board = fromMine("零工");
        // 发帖 offers a choice; 发布招工 opens the board's publish form.
        click(board, "发帖");
        pick("发布招工");
        LgPublishActivity form = (LgPublishActivity) follow(board);
        // 家政 is awaited because the job types load after the form opens.
        waitForTexts(form, "家政");
        type(form, "一句话说清做什么，例如：周末商场促销兼职", "周末家政帮手");
        click(form, "家政");
        type(form, "填写数字金额", "150");
        click(form, "按件");
        tapHint(form, "请选择省 / 市 / 区县");
        pick("示例市");
        type(form, "姓名或称呼", "王先生");
        type(form, "手机号或 区号-座机号", "13800000000");
        type(form, "工作内容、时间要求、集合地点等", "打扫两居室");
        click(form, "发布");
        waitFor(() -> !run.server.received("lgpublish").isEmpty());
        assertEquals("周末家政帮手", run.last("lgpublish").get("title"));
        follow(form); // the job's page that the publish opens, so that the follow below gets the board's tap
        board = fromMine("零工");
        // The card line joins region, type and the posting time, shown as 刚刚 right after
        // publishing.
        waitForTexts(board, "周末家政帮手", "小区保洁员", "150元/件", "示例省 示例市 · 家政 · 刚刚");
        click(board, "周末家政帮手");
        waitForTexts(follow(board), "150元/件");
    }

    /** The entry showing the text in the popup menu on top (a window of its own). */
    static android.view.View menuEntry(String text) throws Exception {
        // A popup menu is its own window, outside the activity's decor view, so every root view
        // that WindowManagerGlobal knows is searched.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            android.view.View found = SiteRun.find(windows.getRootView(name), text);
            if (found != null) return found;
        }
        throw new AssertionError("no menu entry " + text);
    }

    @Test
    public void editingAJobFromItsPageSavesItUnderItsId() throws Exception {
        run.login("demo", "demo123");
        LgActivity board = open(LgActivity.class, intent(LgActivity.class).putExtra("cat", 0).putExtra("tab", "job").putExtra("kw", ""));
        click(board, "小区保洁员");
        LgDetailActivity detail = (LgDetailActivity) follow(board);
        waitForTexts(detail, "每周五天。");
        LgPublishActivity form = editFromPage(detail);
        // A two-character title is refused by the app itself, so no lgpublish goes out.
        type(form, "一句话说清做什么，例如：周末商场促销兼职", "保洁");
        click(form, "发布");
        assertEquals("标题太短，请写清招工内容", SiteRun.toast());
        assertTrue(run.server.received("lgpublish").isEmpty());
        type(form, "一句话说清做什么，例如：周末商场促销兼职", "小区保洁员（急招）");
        click(form, "包住");
        click(form, "发布");
        waitFor(() -> !run.server.received("lgpublish").isEmpty());
        assertEquals("3", run.last("lgpublish").get("settlement"));
        // The jobs table still holds 2 rows, so the edit saved over the job instead of adding one.
        assertEquals(2, run.table("jobs").size());
        LgDetailActivity saved = (LgDetailActivity) follow(form);
        waitForTexts(saved, "小区保洁员（急招）", "包住", "月结");
        // The page that the save opens is the same job, lid 2, now with 包住 and 月结.
        assertEquals(2, saved.lid);
    }

    /** Opens the board's edit form from a job's page (··· → 编辑信息), once it shows the job's own values. */
    static LgPublishActivity editFromPage(LgDetailActivity detail) throws Exception {
        // The page's ··· button opens the popup menu, which is searched through its own window.
        click(detail.binding.titleBar.moreBox);
        click(menuEntry("编辑信息"));
        LgPublishActivity form = (LgPublishActivity) follow(detail);
        // Waiting for the edit title and a value ending in 示例市 ensures the form holds the job's
        // values before the caller types into it.
        waitFor(() -> texts(form).contains("编辑招工") && texts(form).stream().anyMatch(t -> t.endsWith("示例市")));
        return form;
    }

    @Test
    public void editingMyResumeOverwritesIt() throws Exception {
        run.login("alice", "alice123");
        // A new resume beside her first one; editing the older one then writes that one.
        LgResumeFormActivity added = open(LgResumeFormActivity.class, intent(LgResumeFormActivity.class).putExtra("rid", 0).putExtra("lid", 0).putExtra("job", ""));
        type(added, "招聘方联系您时展示", "王五");
        click(added, "女");
        type(added, "填写数字金额", "4000");
        tapHint(added, "请选择省 / 市 / 区县");
        pick("示例市");
        type(added, "手机号或 区号-座机号", "13700000000");
        type(added, "你会什么、能做什么、什么时候有空", "会做饭，周末有空");
        click(added, "保存简历");
        // No pay unit was tapped, so the new resume reads 4000元/天.
        waitForTexts(follow(added), "王五", "4000元/天");
        LgMineActivity mine = open(LgMineActivity.class, intent(LgMineActivity.class).putExtra("list", "resumes"));
        click(mine, "李四");
        LgResumeActivity resume = (LgResumeActivity) follow(mine);
        waitForTexts(resume, "做事细心，会做家常菜。");
        click(resume.binding.more);
        pick("编辑简历");
        LgResumeFormActivity form = (LgResumeFormActivity) follow(resume);
        waitForTexts(form, "示例省 示例市", "离职，随时到岗");
        // A seven-digit phone is refused by the app with the contact-phone toast before anything
        // is sent.
        type(form, "手机号或 区号-座机号", "1370000");
        click(form, "保存简历");
        assertEquals("请填写正确的联系电话", SiteRun.toast());
        type(form, "手机号或 区号-座机号", "13700000001");
        type(form, "招聘方联系您时展示", "李四娘");
        click(form, "保存简历");
        waitFor(() -> run.server.received("lgresumepost").size() == 2);
        // The edit keeps the older resume's work status "2"; the first resumes row is still 王五, so
        // only the edited resume changed.
        assertEquals("2", run.last("lgresumepost").get("work_status"));
        assertEquals("王五", run.table("resumes").get(0).get("name"));
        waitForTexts(follow(form), "李四娘", "离职，随时到岗");
    }

    @Test
    public void datingFormSavesTheContactPartAndStopsAtAnEmptyRequiredField() throws Exception {
        run.login("demo", "demo123");
        JyFormActivity basic = open(JyFormActivity.class, intent(JyFormActivity.class).putExtra("part", "basic"));
        waitForTexts(basic, "编辑交友资料");
        // Saving the empty basic part stops at the first required field's toast, and no jysave
        // goes out.
        click(basic, "保存");
        assertTrue(SiteRun.toast(), SiteRun.toast().startsWith("请先填写「"));
        assertTrue(run.server.received("jysave").isEmpty());

        JyFormActivity contact = open(JyFormActivity.class, intent(JyFormActivity.class).putExtra("part", "contact"));
        waitForTexts(contact, "联系方式");
        // The contact part is saved on its own, sending part "contact" with the typed phone as
        // phonenum.
        android.widget.EditText phone = (android.widget.EditText) byHint(contact.getWindow().getDecorView(), "请填写 11 位手机号");
        phone.setText("13900000009");
        click(contact, "保存");
        waitFor(() -> !run.server.received("jysave").isEmpty());
        assertEquals("contact", run.last("jysave").get("part"));
        assertEquals("13900000009", run.last("jysave").get("phonenum"));
    }

    /** 我的 → 交友: the dating list, walked from the start. */
    static Activity datingList() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, "我的");
        click(main, "交友");
        return follow(main);
    }

    /** 我的 → 交友 → 我的 (jyMineBtn): the member's own dating page, walked from the start. */
    static Activity myDatingPage() throws Exception {
        Activity dating = datingList();
        // The page's own button is awaited, since it may be bound after the list screen opens.
        waitFor(() -> dating.findViewById(cn.velbedex.R.id.jyMineBtn) != null);
        click(dating.findViewById(cn.velbedex.R.id.jyMineBtn));
        Activity mine = follow(dating);
        waitForTexts(mine, "编辑我的资料");
        return mine;
    }

    /** Scrolls the dialog's long list to the entry showing the text, as a user scrolls it, and picks it. */
    static void scrollAndPick(String title, String text) {
        waitForDialog(title);
        // Rows off screen have no views to find, so setSelection scrolls the list to the entry
        // whose adapter item reads as the text; if several match, the last one is selected.
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) list.setSelection(i);
        SiteRun.idle();
        pick(text);
    }

    /** Fills the basic part of the member's dating form by taps, saves it, and reads the form and the card back from the start. */
    /** The member's dating form, from the start: his dating page's 编辑我的资料. */
    static Activity editForm() throws Exception {
        Activity mine = myDatingPage();
        click(mine, "编辑我的资料");
        return follow(mine);
    }

    void savesTheBasicPartAndReadsItBack(String user, String password, String nickname, int year, int month, int day, String purpose, String district) throws Exception {
        run.login(user, password);
        Activity mine = myDatingPage();
        // 我的交友 and the form's completeness line: the share of the saved fields, and the starred ones still empty.
        waitForTexts(mine, "补充资料", "昵称、出生日期、交往目的、月薪");
        // The completeness badge is read before saving and compared with the one after.
        String before = score(mine);
        click(mine, "编辑我的资料");
        Activity form = follow(mine);
        // The form shows the same score followed by the starred fields still empty.
        waitForTexts(form, "编辑交友资料", "出生日期 *", before + " 昵称、出生日期、交往目的");
        type(form, "给自己起个好记的名字", nickname);
        tapHint(form, "请选择出生日期");
        // The year list is long and scrolled; the day dialog is titled by year and month, such as
        // 2006 年 5 月.
        scrollAndPick("选择出生年份", String.valueOf(year));
        pick(month + " 月");
        scrollAndPick(year + " 年 " + month + " 月", day + " 日");
        tapHint(form, "请选择交往目的");
        pick(purpose);
        tapHint(form, "请选择月薪");
        pick("5000以下");
        tapHint(form, "请选择所在地区");
        pick("示例省");
        pick("示例市");
        pick(district);
        type(form, "一句话让 TA 记住你", nickname + "的签名");
        click(form, "保存");
        // The form's save, whichever comes last of it and the signature's own save.
        waitFor(() -> run.server.received("jysave").stream().anyMatch(sent -> nickname.equals(sent.get("nickname"))));
        assertTrue(run.server.received("jysave").stream().anyMatch(sent -> nickname.equals(sent.get("nickname")) && String.valueOf(year).equals(sent.get("birthyear"))));
        // The signature, saved on its own after the form, is what the dating list shows under the member.
        waitFor(() -> run.server.received("jysave").stream().anyMatch(sent -> "monolog".equals(sent.get("part")) && (nickname + "的签名").equals(sent.get("content"))));
        // The dating list shows the saved signature under the member.
        waitForTexts(datingList(), nickname + "的签名");

        mine = myDatingPage();
        waitForTexts(mine, nickname);
        // Only the year difference is computed, so the card is matched by the age number followed
        // by 岁.
        int age = java.time.Year.now().getValue() - year;
        assertTrue(texts(mine).toString(), texts(mine).stream().anyMatch(text -> text.startsWith(age + "岁")));
        String after = score(mine);
        // The score must have changed and the 补充资料 prompt must be gone.
        assertFalse(before + " " + texts(mine), after.equals(before) || texts(mine).contains("补充资料"));
        click(mine, "编辑我的资料");
        form = follow(mine);
        // The saved date reads back unpadded, such as 2006-5-12, along with the purpose and the
        // full region.
        waitForTexts(form, nickname, year + "-" + month + "-" + day, purpose, "示例省 示例市 " + district, after + " ");
    }

    /** The 完整度 badge that 我的交友 shows. */
    static String score(Activity mine) {
        // orElse returns "no 完整度" when the badge is missing, so a comparison with it fails and
        // shows the placeholder.
        return texts(mine).stream().filter(text -> text.matches("完整度 \\d+%")).findFirst().orElse("no 完整度");
    }

    /** Fills the 详细资料 part of the signed-in member's dating form by taps, saves it, and reads it back from the start. */
    void savesTheMorePartAndReadsItBack(String company, String school, String year, String education, String language) throws Exception {
        Activity form = editForm();
        // 详细资料 is a tab of the same form; tapping the language marks one choice, read back as 已选 1
        // 项.
        click(form, "详细资料");
        type(form, "请填写工作单位", company);
        type(form, "请填写毕业院校", school);
        type(form, "请填写毕业年份", year);
        tapHint(form, "请选择学历");
        scrollAndPick("选择学历", education);
        click(form, language);
        click(form, "保存");
        // The save is known once the last jysave carries part "more".
        waitFor(() -> "more".equals(run.last("jysave").get("part")));
        Activity again = editForm();
        click(again, "详细资料");
        waitForTexts(again, company, school, year, education, "已选 1 项");
    }

    @Test
    public void datingFormReadsBackTheSavedBasicPartOfTwoMembersAndRefusesAnEmptiedNickname() throws Exception {
        savesTheBasicPartAndReadsItBack("demo", "demo123", "跑步达人", 2006, 5, 12, "恋爱", "东城区");
        int saves = run.server.received("jysave").size();
        Activity form = editForm();
        waitForTexts(form, "跑步达人");
        // An emptied nickname is refused by the app, and the count of jysave requests stays the
        // same.
        type(form, "给自己起个好记的名字", "");
        click(form, "保存");
        assertEquals("请先填写「昵称」", SiteRun.toast());
        assertEquals(saves, run.server.received("jysave").size());
        savesTheMorePartAndReadsItBack("示例科技", "示例大学", "2018", "本科", "英语");

        // The second member saves different values, so a read-back that mixed up the two members
        // would fail.
        savesTheBasicPartAndReadsItBack("alice", "alice123", "爱读书", 1996, 3, 8, "结婚", "西城区");
        savesTheMorePartAndReadsItBack("街角咖啡", "示例师范学院", "2019", "硕士", "日语");
    }

    @Test
    public void theBirthDateDayListOffersOnlyTheDaysOfThePickedMonth() throws Exception {
        run.login("demo", "demo123");
        Activity form = editForm();
        tapHint(form, "请选择出生日期");
        scrollAndPick("选择出生年份", "2001");
        pick("2 月");
        waitForDialog("2001 年 2 月");
        android.widget.ListAdapter days = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().getAdapter();
        // 2001 is not a leap year, so February lists 28 days, the last at index 27.
        assertEquals(28, days.getCount());
        assertEquals("28 日", String.valueOf(days.getItem(27)));
    }

    @Test
    public void datingFormKeepsTheWishedForApartFromTheMembersOwnValuesAndReadsTheirRegionBack() throws Exception {
        savesTheBasicPartAndReadsItBack("demo", "demo123", "跑步达人", 2006, 5, 12, "恋爱", "东城区");
        Activity form = editForm();
        waitForTexts(form, "跑步达人");
        click(form, "择偶要求");
        tapHint(form, "请选择期望性别");
        pick("女");
        tapHint(form, "请选择年龄不小于");
        pick("20岁");
        tapHint(form, "请选择年龄不大于");
        scrollAndPick("选择年龄不大于", "30岁");
        click(form, "结婚");
        tapHint(form, "请选择期望地区");
        pick("示例省");
        pick("示例市");
        pick("西城区");
        tapHint(form, "请选择照片要求");
        pick("要求有照片");
        click(form, "保存");
        waitFor(() -> "cond".equals(run.last("jysave").get("part")));
        // The wished-for district goes out by its name as residedist.
        assertEquals("西城区", run.last("jysave").get("residedist"));

        // demo stays a man with his own photo: 找男友 lists him.
        Activity men = datingList();
        // 找男友 lists demo, shown by his signature, so the wished-for 女 did not change his own sex.
        switchTab(men, "跑步达人的签名", "找男友", "boy");
        waitForTexts(men, "跑步达人的签名");

        // His 我的交友 reads it back by the options' labels.
        String wished = "女 · 年龄 20岁-30岁 · 交往 结婚 · 示例省 示例市 西城区 · 要求有照片";
        Activity mine = myDatingPage();
        waitForTexts(mine, "我的择偶要求", wished);
        click(mine, "编辑我的资料");
        Activity again = follow(mine);
        // The basic tab reads back demo's own region, not the wished-for one, and 择偶要求 reads the
        // reverse.
        waitForTexts(again, "跑步达人", "男", "恋爱", "示例省 示例市 东城区");
        assertFalse(texts(again).toString(), texts(again).contains("示例省 示例市 西城区"));
        click(again, "择偶要求");
        waitForTexts(again, "女", "已选 1 项", "示例省 示例市 西城区", "要求有照片");
        assertFalse(texts(again).toString(), texts(again).contains("示例省 示例市 东城区"));
        // Saved again untouched, the wished-for region goes out as it was read back.
        click(again, "保存");
        waitFor(() -> run.server.received("jysave").stream().filter(sent -> "cond".equals(sent.get("part"))).count() == 2);
        // The three wished-for region fields joined by spaces equal the label that was read back.
        assertEquals("示例省 示例市 西城区", run.last("jysave").get("resideprovince") + " " + run.last("jysave").get("residecity") + " " + run.last("jysave").get("residedist"));
        // and 基本资料 sends the member's own sex and 交往目的.
        waitFor(() -> again.findViewById(cn.velbedex.R.id.jySubmit).isEnabled());
        // The basic save then sends demo's own sex and purpose codes, not the values picked under
        // 择偶要求.
        click(again, "基本资料");
        waitForTexts(again, "出生日期 *");
        click(again, "保存");
        waitFor(() -> "basic".equals(run.last("jysave").get("part")));
        assertEquals("1", run.last("jysave").get("sex"));
        assertEquals("1", run.last("jysave").get("markingtype"));
        // Another member reads it on his page.
        run.login("alice", "alice123");
        Activity list = datingList();
        click(list, "跑步达人");
        // alice reads the same wished-for line on demo's profile.
        waitForTexts(follow(list), "择偶要求", wished);
    }

    @Test
    public void recruitmentFormPublishesAJob() throws Exception {
        run.login("demo", "demo123");
        ZpPublishActivity form = (ZpPublishActivity) fromMine("发布招聘");
        waitForTexts(form, "发布招聘", "3000-5000");
        click(form, "发布");
        // With the job title empty, the app refuses with its own toast.
        assertEquals("职位名称必须填写", SiteRun.toast());
        type(form, "例如：新媒体运营 / 周末商场促销兼职", "门店收银员");
        tapHint(form, "请选择招聘职位");
        pick("店员");
        click(form, "3000-5000");
        click(form, "3 年以上");
        click(form, "包吃住");
        click(form, "倒班");
        click(form, "女");
        tapHint(form, "请选择省 / 市 / 区县");
        pick("示例市");
        type(form, "姓名或称呼", "赵经理");
        type(form, "手机号或 区号-座机号", "13600000000");
        type(form, "工作内容、时间要求、集合地点等，不少于5个字", "收银，早晚班轮换");
        click(form, "发布");
        waitFor(() -> !run.server.received("zpsubmit").isEmpty());
        // The save sends the recruitment fields, wanted "1" among them.
        assertEquals("1", run.last("zpsubmit").get("wanted"));
        // The job's page reads each picked option by its label.
        LgActivity board = open(LgActivity.class, intent(LgActivity.class).putExtra("cat", 0).putExtra("tab", "job").putExtra("kw", ""));
        click(board, "门店收银员");
        LgDetailActivity detail = (LgDetailActivity) follow(board);
        waitForTexts(detail, "3000-5000", "3 年以上", "包吃住", "倒班", "女", "示例市");
        // Edited from its page, the board's form opens on its own values and the page then reads it by that form.
        LgPublishActivity edit = editFromPage(detail);
        type(edit, "一句话说清做什么，例如：周末商场促销兼职", "门店收银员（急招）");
        click(edit, "零售");
        type(edit, "填写数字金额", "4200");
        click(edit, "按月");
        click(edit, "周末");
        click(edit, "发布");
        waitFor(() -> !run.server.received("lgpublish").isEmpty());
        assertEquals("3", run.last("lgpublish").get("nianxian"));
        Activity saved = follow(edit);
        waitForTexts(saved, "门店收银员（急招）", "4200元/月", "周末", "3 年以上", "示例省 示例市");
        // The options replaced in the edit are gone, and the region is not doubled as 示例市 示例市.
        assertFalse(texts(saved).contains("倒班") || texts(saved).contains("3000-5000") || texts(saved).contains("示例市 示例市"));
    }

    @Test
    public void recruitmentResumeFormSavesTheResume() throws Exception {
        run.login("admin", "admin123");
        ZpResumeActivity form = (ZpResumeActivity) fromMine("求职简历");
        waitForTexts(form, "女", "3000-5000");
        click(form, "离职，随时到岗");
        click(form, "应届生");
        type(form, "手机号", "13500000009");
        // The birth-year label is the current year minus 16, followed by 年.
        String born = (java.time.Year.now().getValue() - 16) + "年";
        tapHint(form, "请选择出生年份（可不选）");
        pick(born);
        fillResume(form, "钱七");
        waitFor(() -> !run.server.received("zpresumesubmit").isEmpty());
        // The resume's page reads each picked option by its label, and the birth year.
        LgActivity board = open(LgActivity.class, intent(LgActivity.class).putExtra("cat", 0).putExtra("tab", "resume").putExtra("kw", ""));
        waitForTexts(board, "钱七");
        // No bare "0" is shown on the board, as the resume has no pay amount, only 面议.
        assertFalse(texts(board).contains("0"));
        click(board, "钱七");
        LgResumeActivity resume = (LgResumeActivity) follow(board);
        waitForTexts(resume, "面议", "离职，随时到岗", "应届生", born, "示例市", "细心，想找收银工作");
        // Edited on the board's form, it opens on its own values, is saved in place and reads by that form.
        click(resume.binding.more);
        pick("编辑简历");
        LgResumeFormActivity edit = (LgResumeFormActivity) follow(resume);
        waitForTexts(edit, "示例市", "离职，随时到岗");
        // The skills field starts empty, since the recruitment form did not fill it.
        assertEquals("", ((android.widget.EditText) byHint(edit.getWindow().getDecorView(), "例如：收银、配送、家教")).getText().toString());
        type(edit, "填写数字金额", "3800");
        click(edit, "按月");
        click(edit, "1 年以下");
        click(edit, "保存简历");
        waitFor(() -> !run.server.received("lgresumepost").isEmpty());
        assertEquals("2", run.last("lgresumepost").get("work_status"));
        // The edit saves in place: the resumes table still has 3 rows.
        assertEquals(3, run.table("resumes").size());
        Activity saved = follow(edit);
        waitForTexts(saved, "钱七", "3800元/月", "1 年以下", "离职，随时到岗");
        assertFalse(texts(saved).contains("应届生"));
        // The recruitment form still finds that resume after the board's edit, and its save overwrites it.
        ZpResumeActivity again = (ZpResumeActivity) fromMine("求职简历");
        // The recruitment form waits until it shows the edited resume's own name and phone before
        // it is changed.
        waitFor(() -> again.getTelInput() != null && "钱七".equals(again.nameInput.getText().toString()) && "13500000009".equals(again.getTelInput().getText().toString()));
        type(again, "招聘方联系您时展示", "");
        click(again, "保存简历");
        // An empty name is refused by the app; the next save then sends a second zpresumesubmit
        // that overwrites the first resumes row.
        assertEquals("姓名不能为空", SiteRun.toast());
        fillResume(again, "钱七七");
        waitFor(() -> run.server.received("zpresumesubmit").size() == 2);
        assertEquals(3, run.table("resumes").size());
        assertEquals("钱七七", run.table("resumes").get(0).get("name"));
    }

    /** Fills the recruitment resume form's name, 女, 面议, 示例市, experience, education and introduction, and taps 保存简历. */
    static void fillResume(ZpResumeActivity form, String name) {
        type(form, "招聘方联系您时展示", name);
        click(form, "女");
        click(form, "面议");
        tapHint(form, "请选择省 / 市 / 区县");
        pick("示例市");
        type(form, "每段一行：时间 + 单位 + 岗位，不少于5个字", "2020-2024 超市 收银");
        type(form, "时间 + 学校 + 专业，不少于5个字", "2016-2019 职高 会计");
        type(form, "你会什么、做过什么、想找什么样的工作", "细心，想找收银工作");
        // The tap on 保存简历 is the last step, so callers wait for the request or read the toast.
        click(form, "保存简历");
    }
}
