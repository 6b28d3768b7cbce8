/*
 * Robolectric tests that drive the account and utility screens through SiteRun's helpers. Each
 * test opens a screen, types and taps, then reads the toast, the shown texts, the next started
 * screen or the requests the run's server recorded. Most tests first check that an input check
 * refuses bad input before any request goes out, then follow a valid path to the request or screen
 * it leads to. up makes a fresh SiteRun before each test and down stops it after, so every test
 * begins with a new run and its own logins and tables.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.open;
import static cn.velbedex.ui.SiteRun.texts;
import static cn.velbedex.ui.SiteRun.toast;
import static cn.velbedex.ui.SiteRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.api.AppPrefs;
import cn.velbedex.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The checks and branches the account and utility screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AccountRulesTest {
    /**
     * Replaced in up before each test; its server's received lists are what the tests assert on.
     */
    private SiteRun run;
    /**
     * Robolectric's application, used as the Context for hand-built intents and for the cache
     * directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        run = new SiteRun();
    }

    @After
    public void down() {
        // Runs after every test, even a failing one, pairing with the SiteRun made in up.
        run.stop();
    }

    /**
     * Casts the found view to EditText, so an id that is missing or not a text field fails the
     * test with an exception rather than typing nowhere.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none; used to reach a dialog's input without knowing its id.
     */
    private static EditText field(android.view.View v) {
        // A view that is itself an EditText ends the search before its type as a group is checked.
        if (v instanceof EditText) return (EditText) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((android.view.ViewGroup) v).getChildAt(i));
            // Stops at the first hit, so a later EditText in a deeper or later branch is never
            // returned.
            if (found != null) return found;
        }
        return null;
    }

    private static String nextScreen(Activity a) {
        // Robolectric hands out started intents one at a time, so each call consumes one; when
        // nothing was started the null intent makes this throw.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the texts; a timeout names what the screen showed. */
    private static void shows(Activity a, String... wanted) {
        try {
            SiteRun.waitForTexts(a, wanted);
        } catch (AssertionError e) {
            // Keeps the timeout as the cause and adds every text on screen, so a failure shows
            // what appeared instead.
            throw new AssertionError("shown: " + texts(a), e);
        }
    }

    @Test
    public void loginChecksTheFieldsThenShowsTheSitesRefusal() {
        Activity login = open(LoginActivity.class);
        type(login, R.id.input_user, "alice");
        click(login.findViewById(R.id.btn_login_go));
        // Checked right after the tap with no wait, so the empty-password refusal has to come
        // synchronously on the click.
        assertEquals("请输入用户名和密码", toast());
        // No login request reached the server, proving the refusal happened before sending.
        assertTrue(run.server.received("login").isEmpty());
        type(login, R.id.input_pass, "wrong");
        click(login.findViewById(R.id.btn_login_go));
        // The site's refusal arrives asynchronously, so this polls until its toast appears.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(AppPrefs.isLoggedIn());
        assertFalse(login.isFinishing());
        // After the refusal the screen stays open, no session is stored and the button reads its
        // plain label again.
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_login_go)).getText().toString());
    }

    @Test
    public void theLoginPagesRegisterAndPasswordLinksOpenTheSitesPagesOnceTheConfigHasLoaded() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, "我的");
        click(main, "登录");
        Activity login = SiteRun.follow(main);
        // loginScreenInit binds both links anew once the site's config has come.
        waitFor(() -> shadowOf((android.view.View) login.findViewById(R.id.btn_forget)).getOnClickListener() instanceof app.ui.LoginClickListener2);
        String site = run.server.endpoint().replaceAll("/api/.*", "");
        click(login, "注册账号");
        Activity register = SiteRun.follow(login);
        assertEquals(site + "/member.php?mod=register", register.getIntent().getStringExtra("url"));
        shows(register, "注册");
        // The login screen is still alive under the register page, so its second link can be
        // tapped directly.
        click(login, "忘记密码");
        Activity password = SiteRun.follow(login);
        assertTrue(password instanceof WebActivity);
        assertEquals(site + "/member.php?mod=logging&action=login", password.getIntent().getStringExtra("url"));
    }

    @Test
    public void settingsClearTheCacheAndWithdrawThePrivacyChoice() throws Exception {
        // 2048 zero bytes in the cache directory make the size read 2 KB, since 2048 / 1024 = 2.
        java.nio.file.Files.write(new java.io.File(app.getCacheDir(), "page.json").toPath(), new byte[2048]);
        Activity settings = open(SettingsActivity.class);
        shows(settings, "2 KB");
        click(settings, "清理缓存");
        assertEquals("缓存已清理", toast());
        shows(settings, "0 B");
        click(settings, "撤回隐私协议同意");
        // Confirms the withdrawal dialog; without this the choice would stay as it was.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Runs the queued main-looper work that the confirm button starts before the stored choice
        // is read.
        SiteRun.idle();
        assertEquals(0, AppPrefs.getPrivacyChoice());
    }

    @Test
    public void chatRefusesABlankMessageAndTheSquareTakesPeerZero() throws Exception {
        run.login("demo", "demo123");
        // Peer 0 with empty name and tip opens the shared chat square.
        Activity square = open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("peer", 0).putExtra("name", "").putExtra("tip", ""));
        shows(square, "聊天广场");
        click(square.findViewById(R.id.btn_send));
        assertEquals("先说点什么", toast());
        // The blank message is refused locally: no chatsend request exists yet.
        assertTrue(run.server.received("chatsend").isEmpty());
        type(square, R.id.input, "大家早");
        click(square.findViewById(R.id.btn_send));
        waitFor(() -> !run.server.received("chatsend").isEmpty());
        // The square's id goes out as the string "0".
        assertEquals("0", run.server.received("chatsend").get(0).get("peer"));
        // A second account opening peer 0 sees the first account's message, so the square is
        // shared by every peer-0 chat.
        run.login("alice", "alice123");
        Activity other = open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("peer", 0));
        shows(other, "大家早");
    }

    @Test
    public void aNewConversationFromTheChatListOpensOnlyForAUid() throws Exception {
        run.login("demo", "demo123");
        Activity chats = open(ChatListActivity.class);
        shows(chats, "alice");
        click(chats.findViewById(R.id.btn_action));
        androidx.appcompat.app.AlertDialog compose = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the compose dialog with its input left empty.
        click(compose.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        SiteRun.idle();
        // An empty uid starts no screen.
        assertTrue(shadowOf(chats).getNextStartedActivity() == null);
        click(chats.findViewById(R.id.btn_action));
        compose = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input has no id used here, so field finds it inside the dialog window.
        field(compose.getWindow().getDecorView()).setText("3");
        click(compose.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        SiteRun.idle();
        Intent chat = shadowOf(chats).getNextStartedActivity();
        // 0 is the default here, so a missing peer extra would fail against the expected 3.
        assertEquals(3, chat.getIntExtra("peer", 0));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aSecondSignInTapTheSameDaySendsNothing() throws Exception {
        run.login("demo", "demo123");
        Activity sign = open(SignActivity.class);
        click(sign, "立即签到 (+5)");
        shows(sign, "今日已签到");
        // Second tap after the day's sign-in has succeeded.
        click(sign.findViewById(R.id.btn_sign));
        SiteRun.idle();
        assertFalse(((SignActivity) sign).getSubmitting()); // no sign-in under way: a second send may not have reached the site yet
        // Exactly one signin request: the first tap's.
        assertEquals(1, run.server.received("signin").size());
    }

    @Test
    public void reportNeedsAReasonAndAWellFormedPhone() throws Exception {
        run.login("demo", "demo123");
        // Report for listing 0 with a page url; the reasons are loaded before the checks below.
        Activity report = open(ReportActivity.class, new Intent(app, ReportActivity.class).putExtra("lid", 0).putExtra("url", "https://www.app-host.example/"));
        shows(report, "广告", "违法");
        click(report.findViewById(R.id.btnSubmit));
        assertEquals("请选择举报原因", toast());
        click(report, "广告");
        // Letters in the number fail the phone format check once a reason is picked.
        type(report, R.id.inputTel, "12ab");
        click(report.findViewById(R.id.btnSubmit));
        assertEquals("手机号格式不正确", toast());
        assertTrue(run.server.received("report").isEmpty());
    }

    @Test
    public void adFormChecksDaysAndLinkAndNeedsALogin() throws Exception {
        // Opening the ad form logged out gives a toast and starts the login screen.
        Activity gate = open(AdFormActivity.class, new Intent(app, AdFormActivity.class).putExtra("slot", ""));
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextScreen(gate));
        run.login("demo", "demo123");
        Activity form = open(AdFormActivity.class, new Intent(app, AdFormActivity.class).putExtra("slot", ""));
        shows(form, "首页横幅");
        type(form, R.id.inputTitle, "面包店开业");
        type(form, R.id.inputImage, "https://www.app-host.example/img/ad.png");
        // A link without its scheme is refused before the days are checked.
        type(form, R.id.inputLink, "www.example.com");
        click(form.findViewById(R.id.btnSubmit));
        assertEquals("跳转地址请填写完整网址（https://…）", toast());
        // Clearing the link lets the check go on to the days, so an empty link is not refused; 31
        // is past the 30-day limit.
        type(form, R.id.inputLink, "");
        type(form, R.id.inputDays, "31");
        click(form.findViewById(R.id.btnSubmit));
        assertEquals("投放天数需在 1~30 天之间", toast());
        // None of the refusals sent an application.
        assertTrue(run.server.received("adapply").isEmpty());
    }

    @Test
    public void postTypesAskForALoginAndOpenASheetForSubColumns() throws Exception {
        Activity types = open(PostTypeActivity.class, new Intent(app, PostTypeActivity.class).putExtra("cat", 0));
        shows(types, "房屋租售", "登录后才能发布信息");
        // Logged out, tapping a type only leads to login.
        click(types, "二手闲置");
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextScreen(types));
        run.login("demo", "demo123");
        Activity logged = open(PostTypeActivity.class, new Intent(app, PostTypeActivity.class).putExtra("cat", 0));
        click(logged, "房屋租售");
        // Logged in, a type with sub-columns opens a dialog sheet listing them.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        List<String> sheet = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet.toString(), sheet.containsAll(List.of("出租", "出售")));
    }

    @Test
    public void followsComeBackWhenTheScreenIsRecreated() throws Exception {
        run.login("admin", "admin123");
        // Built through a controller so the same screen can be recreated below.
        org.robolectric.android.controller.ActivityController<FollowActivity> follows =
            org.robolectric.Robolectric.buildActivity(FollowActivity.class).setup();
        shows(follows.get(), "alice", "demo");
        // recreate destroys the activity and makes a new one; get() then returns the new instance,
        // whose list has to load again.
        follows.recreate();
        shows(follows.get(), "alice", "demo");
    }

    @Test
    public void myPageLoggedOutGoesToLogin() {
        Activity page = open(MyPageActivity.class, new Intent(app, MyPageActivity.class).putExtra("k", "threads").putExtra("u", "").putExtra("name", "我的帖子").putExtra("tab", ""));
        // Logged out, the page finishes itself and sends the user to login.
        waitFor(page::isFinishing);
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextScreen(page));
    }

    @Test
    public void rankForumTabFallsBackToItsOwnOrder() {
        Activity rank = open(RankActivity.class);
        shows(rank, "版块", "小区门口新开了一家面包店");
        click(rank, "版块");
        shows(rank, "本地生活");
        // Takes the latest ranklist request, the one the forum tab sent.
        Map<String, String> last = run.server.received("ranklist").get(run.server.received("ranklist").size() - 1);
        assertEquals("forum", last.get("type"));
        // For the forum tab the order sent is "threads", whatever order the previous tab used.
        assertEquals("threads", last.get("order"));
    }

    @Test
    public void searchWithoutAKeywordOrWithoutHitsSaysSo() {
        Activity search = open(SearchActivity.class);
        // An empty keyword is refused with a toast before any search.
        click(search.findViewById(R.id.btnDo));
        assertEquals("请输入搜索关键词", toast());
        type(search, R.id.inputKw, "没有这个词");
        click(search.findViewById(R.id.btnDo));
        shows(search, "没有找到相关内容，换个关键词试试");
    }

    @Test
    public void theNextPageOfSearchHitsFollowsTheFirstInTheList() throws Exception {
        // Adds 24 copies of the first thread with tids 101 to 124, numbered subjects and datelines
        // that fall as i rises, so the query "旧书" has enough hits to page.
        List<Map<String, Object>> threads = run.table("threads");
        for (int i = 1; i <= 24; i++) {
            Map<String, Object> t = new java.util.HashMap<>(threads.get(0));
            t.put("tid", 100 + i);
            t.put("subject", "旧书转让第" + i + "本");
            t.put("dateline", 1700000000 - i);
            threads.add(t);
        }
        MainActivity main = open(MainActivity.class);
        click(main, "搜索");
        Activity search = SiteRun.follow(main);
        type(search, R.id.inputKw, "旧书");
        click(search.findViewById(R.id.btnDo));
        click(search, "帖子");
        shows(search, "旧书转让第1本");
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.list);
        waitFor(() -> {
            // Each poll scrolls to the current last row, which brings the list's end into view
            // until the 24th hit and the end marker both show.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(search).containsAll(List.of("旧书转让第24本", "没有更多了"));
        });
        // The last search asked for page 2, so not all hits came in the first answer.
        assertEquals("2", run.last("search").get("page"));
    }
}
