/*
 * Opens each web, document, media and payment screen the way the app opens it, against the
 * SiteServer started by the run field's SiteRun, with the site config already fetched. Most tests
 * build a bare host Activity and call the app's navigation helper on it, and SiteRun.follow then
 * builds whatever activity that host started. Only some tests log in; the rest run as a guest.
 * order creates orders on the server through ApiClient, and clickIn taps a text inside a dialog.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.open;
import static cn.velbedex.ui.SiteRun.texts;
import static cn.velbedex.ui.SiteRun.toast;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiClient;
import app.ui.BindPhoneActivity;
import app.ui.Navigator;
import app.ui.NavHelpersKt;
import app.ui.UrlRouter;
import app.ui.WebJsBridge;

import cn.velbedex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.SiteServer;

/** The web, document, media and payment screens, each from where the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebPayJobsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets a new server and fresh
     * preferences; stop undoes the setup.
     */
    private final SiteRun run = new SiteRun();
    private final SiteServer server = run.server;

    @After
    public void stop() {
        run.stop();
    }

    private String site(String path) {
        // Site pages are served by the same server as the API, so the API path in the endpoint is
        // replaced by the page path; site("") is the server root.
        return server.endpoint().replace("/api/zssq/index.php", path);
    }

    /** The screen a caller's click listener runs in. */
    private static Activity host() {
        // A plain Activity with no layout, used only as a caller for startActivity whose started
        // intents can then be read.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void siteLinkOpensInAppBrowserWithSsoCookiesAndJsBridge() throws Exception {
        run.login("demo", "demo123");
        String url = site("/home.php?mod=space&do=notice");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(url));
        // MainActivity routes the link, and follow builds the WebActivity that MainActivity
        // starts.
        WebActivity web = (WebActivity) follow(open(MainActivity.class, link));
        WebView view = (WebView) web.binding.webView;
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The cookies come from a websso request and are written to CookieManager afterwards,
        // hence two waits.
        waitFor(() -> !server.received("websso").isEmpty());
        waitFor(() -> CookieManager.getInstance().getCookie("https://127.0.0.1") != null);
        String cookies = CookieManager.getInstance().getCookie("https://127.0.0.1");
        assertTrue(cookies, cookies.contains("sq_saltkey=") && cookies.contains("sq_auth=1"));
        // The object registered under zssq answers the page's script; user() returns the logged-in
        // user as JSON, and demo has uid 1.
        WebJsBridge bridge = (WebJsBridge) shadowOf(view).getJavascriptInterface("zssq");
        JSONObject user = new JSONObject(bridge.user());
        assertEquals(1, user.getInt("uid"));
        assertEquals("demo", user.getString("username"));
        bridge.toast("已收藏");
        waitFor(() -> "已收藏".equals(toast()));
        assertEquals(1, shadowOf(view).getReloadInvocations()); // the page reloads once it has the login cookies
        waitForTexts(web, "内容");
    }

    @Test
    public void aDownloadInTheInAppBrowserGoesToTheSystem() throws Exception {
        // No login in this test, so the page opens as a guest.
        WebActivity web = (WebActivity) SiteRun.openLink(site("/home.php?mod=space&do=notice"));
        String file = site("/dl/community.apk");
        // The download listener is called directly, as the WebView would call it for an
        // attachment.
        shadowOf((WebView) web.binding.webView).getDownloadListener()
            .onDownloadStart(file, "zssq-android", "attachment", "application/vnd.android.package-archive", 1024);
        assertEquals("已交给系统下载", toast());
        Intent handed = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        assertEquals(file, handed.getDataString());
        // With no component the intent is implicit, so the system chooses the app that handles it.
        assertNull(handed.getComponent());
    }

    @Test
    public void settingsOpenTheAgreementAndPrivacyDocuments() throws Exception {
        Activity settings = open(SettingsActivity.class);
        click(settings, "用户协议");
        // follow waits for the next activity the settings screen starts, so each document screen
        // is the one the latest tap opened.
        Activity agreement = follow(settings);
        waitForTexts(agreement, "用户协议", "这是示例社区的用户协议。");
        click(settings, "隐私政策");
        waitForTexts(follow(settings), "隐私政策", "这是示例社区的隐私政策。");
        // Documents are fetched by key in the order they were tapped: the agreement first, then
        // the privacy policy.
        assertEquals("agreement", server.received("doc").get(0).get("key"));
        assertEquals("privacy", server.received("doc").get(1).get("key"));
    }

    @Test
    public void aboutShowsTheSiteAboutDocument() {
        click(open(SettingsActivity.class), "关于掌上社区");
        // From settings, the about document shows in a dialog, not in a new screen.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("关于我们", "示例社区，身边的事，大家来说。")));
        // AboutActivity, which no screen starts, shows the same document (the start command opens it by name).
        Activity about = open(AboutActivity.class);
        waitForTexts(about, "关于", "关于我们", "示例社区，身边的事，大家来说。");
        // The dialog and AboutActivity each fetch the about document, one request each.
        assertEquals("about", server.received("doc").get(0).get("key"));
        assertEquals("about", server.received("doc").get(1).get("key"));
    }

    @Test
    public void scannedSiteLinkOpensInAppBrowser() throws Exception {
        ScanActivity scan = WebPayRulesTest.scan();
        String url = site("/forum.php?mod=viewthread&tid=1");
        // Spaces around the scanned text are dropped before the link is routed.
        app.ui.NavHelper.handleScanRaw(scan, " " + url + " ");
        WebActivity web = (WebActivity) follow(scan);
        assertEquals(url, shadowOf((WebView) web.binding.webView).getLastLoadedUrl());
        // The scanned link is also sent to the server as a diylink request, with the full url as
        // its key.
        assertEquals(url, server.received("diylink").get(0).get("key"));
    }

    @Test
    public void galleryShowsTheTappedPictureOfSeveral() throws Exception {
        Activity host = host();
        // Index 1 is the second of three pictures, so the counter reads 2/3.
        NavHelpersKt.openGallery(host, Arrays.asList("/img/t3a.png", "/img/t3b.png", "/img/t3c.png"), 1);
        GalleryActivity gallery = (GalleryActivity) follow(host);
        waitForTexts(gallery, "2/3");
        ViewPager2 pager = gallery.findViewById(R.id.gallery_pager);
        // Jumping to index 2 without animation moves the counter to 3/3.
        pager.setCurrentItem(2, false);
        waitForTexts(gallery, "3/3");
        click(gallery, "关闭");
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void imageViewerOpensAtTheTappedTile() throws Exception {
        Activity host = host();
        // Opened by intent, with the urls and the start index as extras; index 0 of two shows as
        // 1/2.
        host.startActivity(new Intent(host, ImageViewerActivity.class)
            .putStringArrayListExtra(ImageViewerActivity.EXTRA_URLS, new ArrayList<>(Arrays.asList("/img/a.png", "/img/b.png")))
            .putExtra(ImageViewerActivity.EXTRA_INDEX, 0));
        Activity viewer = follow(host);
        waitForTexts(viewer, "1/2");
    }

    @Test
    public void videoLinkPlaysInTheVideoScreen() throws Exception {
        Activity host = host();
        String url = site("/data/video/clip.mp4");
        // An mp4 link goes to VideoActivity together with its title, which the screen shows.
        UrlRouter.openLink(host, url, "社区活动视频");
        VideoActivity video = (VideoActivity) follow(host);
        waitForTexts(video, "社区活动视频");
        assertEquals(url, shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoPath());
    }

    @Test
    public void balancePaysAnOrderWithThePayPasswordAndDebitsIt() throws Exception {
        run.login("demo", "demo123");
        // Two orders are made up front; the second is opened after the first is paid, to see the
        // new balance.
        String payUrl = order("30.00");
        String second = order("20.00");
        Activity host = host();
        Navigator.openPayPage(host, payUrl, "文章打赏");
        Activity pay = follow(host);
        waitForTexts(pay, "文章打赏", "应付金额 ￥30.00");
        click(pay, "余额支付（余额 ￥100.00）");
        Dialog pin = ShadowDialog.getLatestDialog();
        // The digits are tapped one at a time on the PIN dialog; split("") gives each character on
        // its own.
        for (String digit : "123456".split("")) clickIn(pin, digit);
        waitFor(() -> !server.received("qbpay").isEmpty());
        Map<String, String> sent = server.received("qbpay").get(0);
        // The PIN is not sent as the six typed digits but as the 32-character hex value the
        // assertion expects.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", sent.get("password"));
        // aljorderid carries the orderid query parameter of the pay url.
        assertEquals(Uri.parse(payUrl).getQueryParameter("orderid"), sent.get("aljorderid"));
        // The result is a new dialog, not the PIN pad, and it reports 30.00 paid out of 100.00,
        // leaving 70.00.
        waitFor(() -> ShadowDialog.getLatestDialog() != pin && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
            .contains("已支付 ￥30.00\n剩余余额 ￥70.00"));
        clickIn(ShadowDialog.getLatestDialog(), "完成");
        // Tapping done closes the cashier.
        assertTrue(pay.isFinishing());
        Navigator.openPayPage(host, second, "文章打赏");
        // The second order's cashier shows the lower balance of 70.00, read again from the server.
        waitForTexts(follow(host), "应付金额 ￥20.00", "余额支付（余额 ￥70.00）");
    }

    @Test
    public void bargainCutWithoutABoundPhoneLeadsToTheSiteBindingPage() throws Exception {
        run.login("admin", "admin123"); // the one seed member without a phone
        // A bargain for goods 1 is started through the API before the page opens, so there is
        // something to cut.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiClient.post("kjstart", Map.of("gid", 1), c));
        Activity host = host();
        // The site's bargain url is routed to the screen the app uses for it, which follow then
        // builds.
        UrlRouter.openRawUrl(host, site("/plugin.php?id=aljkj&act=view&gid=1"), "");
        Activity bargain = follow(host);
        click(bargain, "帮自己砍一刀");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog gate = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(gate.getWindow().getDecorView()).contains("请先绑定手机号"));
        // Confirming opens BindPhoneActivity, which passes on to the site's phone-binding page in
        // the browser and finishes itself.
        click(gate.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Activity bind = follow(bargain);
        assertEquals(BindPhoneActivity.class, bind.getClass());
        WebActivity web = (WebActivity) follow(bind);
        waitForTexts(web, "绑定手机号");
        assertEquals(site("/plugin.php?id=aljyzm:advanced&act=mbindphone"), shadowOf((WebView) web.binding.webView).getLastLoadedUrl());
        assertTrue(bind.isFinishing());
        // Exactly one kjcut request was recorded for the single tap.
        assertEquals(1, server.received("kjcut").size());
    }

    // ---- helpers ----

    /** An order of the stand-in's (a reward), as the screens that sell something make one; its pay page url. */
    private String order(String money) throws InterruptedException {
        // Creates a reward order for article 1 through ApiClient.post, blocking until the
        // coroutine returns; optString gives an empty string if the reply has no payUrl.
        JSONObject data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.post("qzreward", Map.of("aid", 1, "money", money), c));
        return data.optString("payUrl");
    }

    private static void clickIn(Dialog dialog, String text) {
        // Searches only the dialog's own window, so the same text on the activity underneath is
        // never tapped.
        android.view.View view = SiteRun.find(dialog.getWindow().getDecorView(), text);
        click(view);
    }
}
