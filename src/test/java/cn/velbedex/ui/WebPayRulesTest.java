/*
 * Checks the limits of the web, scan, video and payment screens. These are when the browser gets
 * login cookies, which pages the bridge tells who is logged in, which links leave the browser, the
 * cashier's refusals, and that an order stays unpaid until the server's status changes. As in
 * WebPayJobsTest, each instance owns a SiteRun. The helpers open the browser directly, build the
 * cashier through its controller so it can be paused and resumed, and run the scanner with the
 * camera permission refused, feeding it album pictures drawn with ZXing.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.VideoView;

import app.api.ApiClient;
import app.ui.NavHelper;
import app.ui.Navigator;
import app.ui.UrlRouter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cn.velbedex.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stubs.SiteServer;

/** The rules the web, scan, video and payment screens rest on: login cookies, refusals, unpaid billing. */
@RunWith(RobolectricTestRunner.class)
public class WebPayRulesTest {
    /**
     * Created for each test method; its constructor has already fetched the config but logs no one
     * in.
     */
    private final SiteRun run = new SiteRun();
    private final SiteServer server = run.server;

    @After
    public void stop() {
        run.stop();
    }

    private String site(String path) {
        // Replaces the API path with a page path on the same server.
        return server.endpoint().replace("/api/zssq/index.php", path);
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static WebActivity web(String url) {
        // Opens the browser straight from an intent with url and title extras, skipping link
        // routing.
        return open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url).putExtra("title", "网页"));
    }

    @Test
    public void ssoCookiesNeedALoginAndAreFetchedOnceWhileValid() throws Exception {
        // As a guest, a site page asks for no login cookies and none are stored.
        settled(site("/forum.php"));
        assertTrue(server.received("websso").isEmpty());
        assertNull(CookieManager.getInstance().getCookie("https://127.0.0.1"));

        run.login("demo", "demo123");
        WebActivity first = web(site("/forum.php"));
        // The first page after login fetches the cookies and reloads once.
        waitFor(() -> shadowOf((WebView) first.binding.webView).getReloadInvocations() == 1);
        WebActivity second = settled(site("/home.php"));
        // Still only one websso request: the second page reuses the cookies and does not reload.
        assertEquals(1, server.received("websso").size());
        assertEquals(0, shadowOf((WebView) second.binding.webView).getReloadInvocations());
        // A page off the site gets no login cookies and never asks for them.
        settled("https://elsewhere.example/page");
        assertEquals(1, server.received("websso").size());
    }

    /** The browser on the url once it has fetched the site's web settings, and a little longer for what would follow. */
    private WebActivity settled(String url) throws InterruptedException {
        // Config requests are counted first, so the wait is for this browser's own fetch and not
        // an earlier one.
        int before = server.received("config").size();
        WebActivity web = web(url);
        waitFor(() -> server.received("config").size() > before);
        // Ten more rounds of 50 ms looper time and 30 ms of sleep give a cookie request or a
        // reload that would follow the time to show.
        for (int i = 0; i < 10; i++) {
            SiteRun.idle();
            Thread.sleep(30);
        }
        return web;
    }

    @Test
    public void linksOtherThanWebPagesLeaveTheBrowser() {
        WebActivity web = web(site("/forum.php"));
        // A page on the site stays in the browser (false); a tel: link is handed to the system as
        // ACTION_VIEW (true).
        assertFalse(WebActivity.shouldOverrideUrl(web, site("/forum.php?mod=guide")));
        assertTrue(WebActivity.shouldOverrideUrl(web, "tel:10086"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // A bridge call to open a non-web link is handed on the same way, never loaded.
        web.binding.webView.post(() -> new app.ui.WebJsBridge(web).open("weixin://dl/scan"));
        SiteRun.idle();
        assertEquals("weixin://dl/scan", shadowOf(web).getNextStartedActivity().getDataString());
        // The browser still shows the first page.
        assertEquals(site("/forum.php"), shadowOf((WebView) web.binding.webView).getLastLoadedUrl());
        // close finishes the browser once the looper runs.
        new app.ui.WebJsBridge(web).close();
        SiteRun.idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void longPressedImageIsSavedOrItsLinkCopied() {
        WebActivity web = web(site("/forum.php"));
        WebView view = (WebView) web.binding.webView;
        String image = site("/img/t1a.png");
        // Makes the next long press report an image at that url.
        shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // The picture goes to the first row the app adds to the media store (a stream of the test's: under this
        // JVM Robolectric's own media files can't be closed).
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(web.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved);
        assertTrue(shadowOf(view).getOnLongClickListener().onLongClick(view)); // WebView under Robolectric has no long-click of its own
        // Row 0 of the long-press menu saves the picture; row 1 copies its link.
        pickItem(0);
        waitFor(() -> "图片已保存到相册".equals(toast()));
        // Bytes 1 to 3 of a PNG file read "PNG", so the saved stream holds a PNG image.
        assertEquals("PNG", new String(saved.toByteArray(), 1, 3));
        // The insert asked for the picture under this relative path.
        assertEquals("Pictures/掌上社区", shadowOf(web.getContentResolver()).getInsertStatements().get(0).getContentValues().get("relative_path"));
        shadowOf(view).getOnLongClickListener().onLongClick(view);
        pickItem(1);
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(image, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void balancePaymentNeedsEnoughBalanceAndTheRightPassword() throws Exception {
        // A blank pay url is refused before any screen opens.
        Navigator.openPayPage(host(), " ", "支付");
        assertEquals("支付地址为空", toast());

        run.login("alice", "alice123");
        // alice has 5.00, which is less than 30.00, so the tap is refused with a toast and no PIN
        // dialog appears.
        Activity pay = payPage(order("30.00")).get();
        click(pay, "余额支付（余额 ￥5.00）");
        assertEquals("余额不足或尚未设置支付密码", toast());
        assertNull(ShadowDialog.getLatestDialog());

        run.login("demo", "demo123");
        String url = order("30.00");
        pay = payPage(url).get();
        click(pay, "余额支付（余额 ￥100.00）");
        Dialog pin = ShadowDialog.getLatestDialog();
        clickIn(pin, "乱序"); // the keys change places; the pad offers them in order again
        assertTrue(texts(pin.getWindow().getDecorView()).contains("顺序"));
        // 1234, then one delete leaves 123, 5 and 6 make 12356, two deletes leave 123, and 567
        // ends at 123567.
        for (String key : "1234⌫56⌫⌫567".split("")) clickIn(pin, key);
        waitFor(() -> "支付失败：支付密码错误".equals(toast()));
        assertEquals("0d396b062a9f4f92a2c8009d143b3700", /* md5 of 123567 */ server.received("qbpay").get(0).get("password"));
        // A wrong PIN closes the cashier, and the server still reports the order unpaid and demo's
        // balance at 100.00.
        assertTrue(pay.isFinishing());
        assertFalse(payInfo(url).getBoolean("paid"));
        assertEquals("100.00", payInfo(url).getString("balance"));
    }

    @Test
    public void walletPaymentStaysUnpaidUntilTheBillingServiceReportsIt() throws Exception {
        run.login("demo", "demo123");
        String url = order("30.00");
        // The orderid query parameter ties this order to the server's records and to markPaid.
        String orderid = Uri.parse(url).getQueryParameter("orderid");
        ActivityController<PayActivity> controller = payPage(url);
        Activity pay = controller.get();
        // WeChat Pay: its page opens in a web dialog with the site as Referer, and hands the payment to the WeChat app.
        click(pay, "微信支付");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The payment page is loaded with this order's id and the wxpay method.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("orderid=" + orderid + "&method=wxpay"));
        assertEquals(site(""), shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
        // The page's weixin: link is taken over by the client (true), started as a system intent,
        // and the dialog closes.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(pay).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        Map<String, String> sent = server.received("qbpaygo").get(0);
        assertEquals("wxpay", sent.get("method"));
        assertEquals(orderid, sent.get("aljorderid"));
        // Pausing and resuming, as when coming back from another app, makes the cashier ask
        // qbpayinfo again, which is the second such request.
        controller.pause().resume();
        waitFor(() -> server.received("qbpayinfo").size() == 2);
        waitForTexts(pay, "支付宝支付"); // back from WeChat: still unpaid

        // The order is now paid on the server, though the cashier has not asked yet.
        run.markPaid("orderid", orderid);
        click(pay, "支付宝支付");
        // The second method opens outside the app, so the test waits for a started intent rather
        // than a dialog.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertTrue(shadowOf(pay).getNextStartedActivity().getDataString().contains("method=alipay"));
        controller.pause().resume();
        // On resume the cashier finds the order paid.
        waitForTexts(pay, "订单已支付");
        click(pay, "完成");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void scanResultsThatAreNotSiteLinks() throws Exception {
        ScanActivity scan = scan();
        // Blank scan text is refused with a toast.
        NavHelper.handleScanRaw(scan, "   ");
        assertEquals("二维码里没有内容", toast());

        // Text that is not a link is shown in a dialog that offers to search for it.
        NavHelper.handleScanRaw(scan, "WIFI:S:home;P:12345678;;");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(texts(result.getWindow().getDecorView()).contains("WIFI:S:home;P:12345678;;"));
        clickIn(result, "搜索");
        Intent search = shadowOf(scan).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen gets the whole scanned text as its kw extra.
        assertEquals("WIFI:S:home;P:12345678;;", search.getStringExtra("kw"));
    }

    @Test
    public void albumPictureIsDecodedOrSaysItHoldsNoCode() throws Exception {
        Uri blank = Uri.parse("content://media/external/images/1");
        Uri code = Uri.parse("content://media/external/images/2");
        // A blank white picture and a QR code of a site page, registered under two media uris that
        // the album pick returns.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(blank, new ByteArrayInputStream(png(null)));
        String url = site("/forum.php?mod=viewthread&tid=2");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(code, new ByteArrayInputStream(png(url)));
        ScanActivity scan = scan();
        pickFromAlbum(scan, blank);
        // When no code is found the scanner says so and stays open.
        waitForTexts(scan, "图片里没有识别到二维码");
        pickFromAlbum(scan, code);
        // A decoded site link is routed like a scanned one, to the browser.
        WebActivity web = (WebActivity) follow(scan);
        assertEquals(url, shadowOf((WebView) web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void unplayableVideoFallsBackToTheBrowser() throws Exception {
        Activity host = host();
        String url = site("/data/video/clip.m3u8");
        UrlRouter.openLink(host, url, "");
        VideoActivity video = (VideoActivity) follow(host);
        waitForTexts(video, "视频");
        VideoView view = video.findViewById(R.id.video_view);
        // The playback error is fired by hand; the screen gives up on the video, hands the url to
        // the system and finishes.
        shadowOf(view).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("该视频无法播放，已改用浏览器打开", toast());
        assertEquals(url, shadowOf(video).getNextStartedActivity().getDataString());
        assertTrue(video.isFinishing());
    }

    // ---- helpers ----

    private String order(String money) throws InterruptedException {
        JSONObject data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> ApiClient.post("qzreward", Map.of("aid", 1, "money", money), c));
        // An empty string when the reply has no payUrl.
        return data.optString("payUrl");
    }

    private JSONObject payInfo(String url) throws InterruptedException {
        // Asks the server for the order's payment state by its pay url; the tests read paid and
        // balance from the reply.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiClient.get("qbpayinfo", Map.of("url", url), c));
    }

    /** The cashier as Navigator.openPayPage opens it, kept by its controller so it can be paused and resumed. */
    private ActivityController<PayActivity> payPage(String url) throws Exception {
        Activity host = host();
        Navigator.openPayPage(host, url, "支付");
        // openPayPage only starts an intent, so the cashier is built here from that intent and its
        // controller is kept.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        // Waits until the cashier shows its option to pay in the browser.
        waitForTexts(controller.get(), "在浏览器中完成支付");
        return controller;
    }

    /** The scanner as NavHelper.openScan opens it, with the camera permission refused (Robolectric has no camera). */
    static ScanActivity scan() {
        ScanActivity scan = open(ScanActivity.class);
        // On start the scanner asks for the camera permission; that request is read here and
        // answered with a refusal.
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.intent.getAction());
        // Robolectric also records the request in the plain started-activity queue, so it is
        // drained there too and later reads see only what follows.
        shadowOf(scan).getNextStartedActivity();
        scan.onRequestPermissionsResult(ask.requestCode, new String[] {android.Manifest.permission.CAMERA},
            new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        waitForTexts(scan, "未获得相机权限，可从相册选图识别");
        return scan;
    }

    private static void pickFromAlbum(ScanActivity scan, Uri picture) {
        click(scan, "相册");
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        // The picker intent is drained from the plain queue as well, and checked to be a
        // GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scan).getNextStartedActivity().getAction());
        // Answers the picker with the picture's uri, as the system would.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        SiteRun.idle();
    }

    /** A PNG of a QR code holding the text, or a blank one. */
    private static byte[] png(String text) throws Exception {
        // 240 by 240 pixels; with no text the matrix is null and every pixel is white.
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            // Black (0) where the QR matrix bit is set, white elsewhere.
            for (int y = 0; y < 240; y++) image.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void pickItem(int row) {
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Waits until the menu's list has laid out enough rows to include the one asked for.
        SiteRun.waitFor(() -> menu.getListView().getChildCount() > row);
        // click(View) finds that the row has no listener of its own and taps it through the list's
        // item click.
        click(menu.getListView().getChildAt(row));
    }

    private static void clickIn(Dialog dialog, String text) {
        click(SiteRun.find(dialog.getWindow().getDecorView(), text));
    }

    @Test
    public void theBridgeTellsWhoIsLoggedInOnlyToTheSitesOwnPages() throws Exception {
        run.login("demo", "demo123");
        // Opened through MainActivity as a site link, as in WebPayJobsTest.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(site("/forum.php")));
        WebActivity web = (WebActivity) follow(open(MainActivity.class, link));
        WebView view = (WebView) web.binding.webView;
        app.ui.WebJsBridge bridge = (app.ui.WebJsBridge) shadowOf(view).getJavascriptInterface("zssq");
        assertEquals("demo", new JSONObject(bridge.user()).getString("username"));
        // The site's page sends the browser on to a page off the site, whose script asks the same.
        view.post(() -> bridge.open("https://elsewhere.example/page"));
        SiteRun.idle();
        assertEquals("https://elsewhere.example/page", shadowOf(view).getLastLoadedUrl());
        // The page finish is reported by hand, since the shadow WebView loads nothing; after it,
        // user() no longer returns the login.
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://elsewhere.example/page");
        JSONObject user = new JSONObject(bridge.user());
        assertFalse(user.getBoolean("logged"));
        // None of the fields that would name or authenticate the user is present.
        assertFalse(user.has("token") || user.has("uid") || user.has("username"));
    }
}
