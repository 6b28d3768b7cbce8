package cn.velbedex.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.api.FontScales;
import app.api.LoginResult;
import app.api.SyncScheduler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.SiteServer;

/**
 * For the tests: the API stand-in started on a free port with the app pointed at it, the privacy
 * choice made, the guide seen and the site's config fetched as after the first start; a seed user logged in through the app's own login call and session;
 * screens opened with the intents their callers send, and the main looper run in real time until a
 * screen shows what a test waits for.
 */
public final class SiteRun {
    public final SiteServer server = SiteServer.start(0);

    public SiteRun() {
        System.setProperty("api.base", server.endpoint());
        AppPrefs.init(RuntimeEnvironment.getApplication());
        AppPrefs.setPrivacyChoice(1);
        AppPrefs.setGuideSeen(2);
        // A new process: no sync left running and no screen left open by an earlier test's app.
        SyncScheduler.INSTANCE.setJob(null);
        SyncScheduler.INSTANCE.setLastRunMillis(0);
        app.api.Notifications.chatForeground = false;
        app.api.Notifications.activeChatId = 0;
        synchronized (FontScales.cache) { FontScales.cache.clear(); }
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ApiClient.fetchAppConfig(continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        System.clearProperty("api.base");
        server.stop();
    }

    /** Logs in with ApiClient.login and keeps the session as LoginJob does. */
    public LoginResult login(String account, String password) throws InterruptedException {
        LoginResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> ApiClient.login(account, password, continuation));
        AppPrefs.saveLogin(result.uid, result.token, result.username, result.avatar);
        return result;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** MainActivity opened on a site link (as LaunchActivity hands one on), then the screen it routes to. */
    public static Activity openLink(String link) throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(android.net.Uri.parse(link));
        return follow(open(MainActivity.class, intent));
    }

    /** A table of the stand-in's store, for data that a test sets as the site's other parties would. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) throws ReflectiveOperationException {
        Field store = SiteServer.class.getDeclaredField("store");
        store.setAccessible(true);
        return ((Map<String, List<Map<String, Object>>>) store.get(server)).get(name);
    }

    /** What the billing service would report: a test alone marks the orders whose field holds the value paid. */
    public void markPaid(String field, String value) throws ReflectiveOperationException {
        for (Map<String, Object> o : table("orders")) {
            if (value.equals(String.valueOf(o.get(field)))) o.put("status", 1);
        }
    }

    /** The params of the latest request the stand-in received for the action. */
    public Map<String, String> last(String action) {
        List<Map<String, String>> got = server.received(action);
        assertFalse("nothing received for " + action, got.isEmpty());
        return got.get(got.size() - 1);
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Builds the activity that the given one started last, as the host would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next.getComponent());
        return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Runs the main looper in real time until the condition holds, at most 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits until the screen shows each of the texts (whole TextView texts). */
    public static void waitForTexts(Activity activity, String... wanted) {
        long end = System.currentTimeMillis() + 20_000;
        while (!texts(activity).containsAll(java.util.Arrays.asList(wanted))) {
            assertTrue("waiting for " + java.util.Arrays.toString(wanted) + ", the screen shows " + texts(activity),
                System.currentTimeMillis() < end);
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Taps the view showing the text, or its nearest clickable parent, as a user would: once it is shown. */
    public static void click(Activity activity, String text) {
        waitForTexts(activity, text);
        View[] view = new View[1];
        waitFor(() -> shown(view[0] = clickable(find(activity.getWindow().getDecorView(), text))));
        view[0].performClick();
        idle();
    }

    /** Taps the view as a user would: once it is shown on the screen, laid out with a size. A list's row, which has no listener of its own, is tapped through its list, and a bare label through the parent that takes its taps. */
    public static void click(View view) {
        waitFor(() -> shown(view));
        View row = view;
        while (!row.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        if (!row.hasOnClickListeners() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int at = list.getPositionForView(row);
            list.performItemClick(row, at, list.getItemIdAtPosition(at));
        } else {
            (view.isClickable() || !row.hasOnClickListeners() ? view : row).performClick();
        }
        idle();
    }

    static boolean shown(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    static View clickable(View view) {
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pays on the cashier's page with demo's balance and pay PIN, as a user taps them, until the cashier has the payment. */
    public void payWithBalance(Activity pay) {
        payWithBalance(pay, "余额支付（余额 ￥100.00）", "123456");
    }

    /** Pays on the cashier's page by the balance row showing the text and the pay PIN, until the cashier has the payment. */
    public void payWithBalance(Activity pay, String balanceRow, String pinDigits) {
        int sent = server.received("qbpay").size();
        click(pay, balanceRow);
        android.app.Dialog pin = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (String digit : pinDigits.split("")) click(find(pin.getWindow().getDecorView(), digit));
        waitFor(() -> server.received("qbpay").size() > sent);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
