/*
 * Plays the app's first start as a user meets it: the launcher's privacy dialog, the guide, and
 * MainActivity's tabs, against a SiteServer on a free port that each test starts and stops. Unlike
 * SiteRun it stores no privacy choice or guide flag, so tests that skip the dialog store both
 * before startLaunch. startLaunch, clickPrivacyButton and openMain share the launch field.
 * openMain builds the activity from the intent the launcher started, so it must come after a start
 * that has already routed on.
 */
package cn.velbedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.AppPrefs;

import cn.velbedex.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.SiteServer;

/** The start as a user meets it: launcher, privacy dialog, MainActivity on the stand-in's config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started fresh for each test; api.base points the app's client at it before AppPrefs is
     * initialised.
     */
    private SiteServer server;
    /**
     * The LaunchActivity that startLaunch builds; every test sets it before the helpers that read
     * it run.
     */
    private Activity launch;

    @Before
    public void startServer() {
        server = SiteServer.start(0);
        System.setProperty("api.base", server.endpoint());
        AppPrefs.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base");
        server.stop();
    }

    @Test
    public void acceptingStoresTheChoiceAndPassesTheGuideToMainWithTheSiteTabsAndHome() {
        clickPrivacyButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, AppPrefs.getPrivacyChoice());
        // Accepting shows the guide instead of leaving at once: its texts appear and no activity
        // has been started yet.
        waitFor(() -> texts(launch.getWindow().getDecorView()).containsAll(Arrays.asList("身边事", "看看邻居们在聊什么")));
        assertNull(shadowOf(launch).peekNextStartedActivity());
        SiteRun.click(launch.findViewById(R.id.btn_guide_skip));
        // Skipping stores 2 under guide_seen, the same value the other tests and SiteRun pass to
        // setGuideSeen to get past the guide.
        assertEquals(2, AppPrefs.sp.getInt("guide_seen", 0));
        MainActivity main = openMain();
        Menu menu = main.nav.getMenu();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) labels.add(menu.getItem(i).getTitle().toString());
        assertEquals(Arrays.asList("首页", "广场", "发布", "生活", "我的"), labels);
        // Five labels and five distinct icon states, so no two tabs share an icon.
        assertEquals(5, icons(menu).size());
        View root = main.getWindow().getDecorView();
        // Home's content from the server config and the tab labels are all shown.
        waitFor(() -> texts(root).containsAll(Arrays.asList("社区活动周", "最新", "广场", "我的")));
    }

    @Test
    public void decliningInExitModeClosesTheApp() {
        clickPrivacyButton(DialogInterface.BUTTON_NEGATIVE);
        // Declining stores 2, finishes the launcher and starts no other screen.
        assertEquals(2, AppPrefs.getPrivacyChoice());
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void aStoredChoiceSkipsTheDialog() {
        AppPrefs.setPrivacyChoice(1);
        AppPrefs.setGuideSeen(2);
        startLaunch();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        // With both flags stored, the launcher routes straight to MainActivity and never shows a
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
            shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingATabShowsIt() {
        AppPrefs.setPrivacyChoice(1);
        AppPrefs.setGuideSeen(2);
        startLaunch();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        MainActivity main = openMain();
        SiteRun.click(main, "广场");
        // A plain idle lets the fragment transaction run before the checks on the tab, its menu
        // item (index 1, the second label) and which fragment is visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("plaza", main.getCurrentTab());
        assertTrue(main.nav.getMenu().getItem(1).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("plaza").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }

    private void startLaunch() {
        // The package manager's launch intent, the one the home screen would send.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    private void clickPrivacyButton(int which) {
        startLaunch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // SiteRun.click waits until the button is shown with a size, then taps it.
        SiteRun.click(((AlertDialog) dialog).getButton(which));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity openMain() {
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the intent the launcher actually sent, so any data or extras
        // it carried reach the screen.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The tabs' icons, one per distinct drawable resource. */
    private static Set<Drawable.ConstantState> icons(Menu menu) {
        // Drawables loaded from the same resource normally share a ConstantState, so repeated
        // icons collapse and the set ends up smaller than the menu.
        Set<Drawable.ConstantState> out = new HashSet<>();
        for (int i = 0; i < menu.size(); i++) out.add(menu.getItem(i).getIcon().getConstantState());
        return out;
    }

    /** The texts shown on the screen: of views visible in their tree and laid out with a size. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        // Unlike SiteRun.texts, this leaves out a TextView with zero width or height, so text that
        // is not yet laid out does not count as shown.
        if (view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Runs the main looper in real time until the condition holds, at most 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        // Half of SiteRun's 20 s limit; each pass moves the looper on by 50 ms and sleeps 20 ms of
        // real time so background threads can answer.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
