package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import cn.velbedex.R;
import cn.velbedex.ui.LaunchActivity;
import cn.velbedex.ui.MainActivity;
import stubs.SiteServer;

/**
 * The start of the app, as its host: starts the API stand-in (stubs/), launches LaunchActivity
 * under Robolectric with the launcher intent, agrees to the privacy dialog, passes the guide,
 * follows the start to MainActivity and writes what the screen shows to target/start/
 * (screen.txt, screen.png). Optional: -Dstart.link=&lt;url&gt; rides on the launcher intent as its data
 * (LaunchActivity hands it to MainActivity, which routes it; the screen it opens is followed);
 * -Dstart.tab=&lt;tab key&gt; and -Dstart.cat=&lt;id&gt; reach the running MainActivity as a
 * notification's intent would. -Dstart.screen=&lt;activity&gt; (a class name, cn.velbedex.ui. by default)
 * opens that screen over MainActivity as its callers do, with -Dstart.extras=k=v,k=v (whole numbers go as
 * int extras, the rest as strings). -Dstart.out=&lt;dir&gt; changes the output folder.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static final long WAIT_MS = 20_000;

    @Test
    public void start() throws Exception {
        SiteServer server = SiteServer.start(0);
        System.setProperty("api.base", server.endpoint());
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("cn.velbedex", LaunchActivity.class.getName());
            String tab = System.getProperty("start.tab", "");
            String cat = System.getProperty("start.cat", "");
            String link = System.getProperty("start.link", "");
            if (!link.isEmpty()) launch.setData(Uri.parse(link));

            ActivityController<LaunchActivity> launchController =
                    Robolectric.buildActivity(LaunchActivity.class, launch).setup();
            LaunchActivity launchActivity = launchController.get();
            log("LaunchActivity started");

            // Splash, config fetch, then the privacy dialog or the guide or MainActivity.
            Intent next = null;
            long end = System.currentTimeMillis() + WAIT_MS;
            while (System.currentTimeMillis() < end) {
                idle();
                Intent started = shadowOf(launchActivity).getNextStartedActivity();
                if (started != null && started.getComponent() != null
                        && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    next = started;
                    break;
                }
                if (tapPrivacyAgree()) continue;
                if (passGuide(launchActivity)) continue;
                if (launchActivity.isFinishing() && started == null) break;
                Thread.sleep(50);
            }
            if (next == null) {
                writeScreen(launchActivity, out);
                throw new AssertionError("LaunchActivity did not start MainActivity; its screen is in " + out);
            }
            log("LaunchActivity -> " + next);

            ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity main = mainController.get();
            log("MainActivity started, tab " + main.getCurrentTab());
            settle(main);

            // A screen to open, delivered to the running MainActivity as a notification would.
            if (!tab.isEmpty() || !cat.isEmpty()) {
                Intent notification = new Intent(main, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (!tab.isEmpty()) notification.putExtra("tab", tab);
                if (!cat.isEmpty()) notification.putExtra("cat", Integer.parseInt(cat));
                mainController.newIntent(notification);
                log("MainActivity got " + notification + ", tab " + main.getCurrentTab());
                settle(main);
            }

            // A link that MainActivity routed opens its own screen: follow it, as the device would.
            Activity top = main;
            Intent opened = shadowOf(main).getNextStartedActivity();
            String screen = System.getProperty("start.screen", "");
            if (!screen.isEmpty()) {
                opened = new Intent().setClassName("cn.velbedex", screen.contains(".") ? screen : "cn.velbedex.ui." + screen);
                for (String pair : System.getProperty("start.extras", "").split(",")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length < 2) continue;
                    if (kv[1].matches("-?\\d{1,9}")) opened.putExtra(kv[0], Integer.parseInt(kv[1]));
                    else opened.putExtra(kv[0], kv[1]);
                }
            }
            if (opened != null && opened.getComponent() != null) {
                log("MainActivity opened " + opened);
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName());
                top = Robolectric.buildActivity(type, opened).setup().get();
                settle(top);
            }
            writeScreen(top, out);
            log("Wrote " + new File(out, "screen.txt") + " and " + new File(out, "screen.png"));
        } finally {
            server.stop();
        }
    }

    /** Idles the main looper, giving background calls real time, until the visible texts settle. */
    static void settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        String last = "";
        int stable = 0;
        while (System.currentTimeMillis() < end && stable < 10) {
            idle();
            Thread.sleep(100);
            String now = String.join("\n", texts(activity.getWindow().getDecorView()));
            stable = now.equals(last) && !now.isEmpty() ? stable + 1 : 0;
            last = now;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the privacy dialog's positive button, as the user would. */
    static boolean tapPrivacyAgree() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return false;
        Button agree = null;
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            agree = ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        } else if (dialog instanceof AlertDialog) {
            agree = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        }
        if (agree == null) return false;
        log("Privacy dialog: tapping \"" + agree.getText() + "\"");
        agree.performClick();
        idle();
        return true;
    }

    /** Passes the guide pages with their skip button, or their next button page by page. */
    static boolean passGuide(Activity activity) {
        View skip = activity.findViewById(R.id.btn_guide_skip);
        if (skip != null && skip.isShown() && skip.hasOnClickListeners()) {
            log("Guide: tapping skip");
            skip.performClick();
            idle();
            return true;
        }
        View nextPage = activity.findViewById(R.id.btn_guide_next);
        if (nextPage != null && nextPage.isShown() && nextPage.hasOnClickListeners()) {
            log("Guide: tapping next");
            nextPage.performClick();
            idle();
            return true;
        }
        return false;
    }

    /** Every visible TextView's text, in view order. */
    static List<String> texts(View root) {
        List<String> result = new ArrayList<>();
        collect(root, result);
        return result;
    }

    static void collect(View view, List<String> result) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) result.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), result);
        }
    }

    static void writeScreen(Activity activity, File out) throws Exception {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        List<String> lines = new ArrayList<>();
        for (View root : roots) lines.addAll(texts(root));
        Files.write(new File(out, "screen.txt").toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));

        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        log("Screen texts:\n" + String.join("\n", lines));
    }

    static void log(String line) {
        System.out.println("[start] " + line);
    }
}
