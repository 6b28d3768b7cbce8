/*
 * Keeps the app's persisted settings in one SharedPreferences file named "zssq", with the
 * application context held in static fields that init sets once. The settings cover login state,
 * city and town choice, UI preferences and a recent-board list. Every getter and setter goes
 * through getSp, which throws Kotlin's uninitialized-property exception if init has not run;
 * isInitialized lets callers check first. String getters never return null, falling back to "".
 * saveLogin and clearSession each change a fixed set of keys in one apply, so per-user admin and
 * notification keys reset whenever the account changes. ndId and getNetworkType also need
 * appContext from init.
 */
package app.api;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.charset.Charset;

/** 轻量持久化 SharedPreferences 封装（登录态/偏好等持久数据）。*/
public abstract class AppPrefs {
    /**
     * Null until init runs; reading through getSp before then throws rather than returning null.
     */
    public static android.content.SharedPreferences sp;
    /** The same SharedPreferences as sp, under the name some callers read. */
    public static android.content.SharedPreferences prefs;
    public static android.content.Context appContext;
    /**
     * Starts at 0L and is the same object as emptyLong, so a value set through either name reaches
     * collectors of both.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow longState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0L);
    /** longState under the name the city-change watchers read. */
    public static final kotlinx.coroutines.flow.MutableStateFlow<Long> emptyLong = longState;

    /**
     * Must run before any other accessor; calling it again simply replaces the stored context and
     * preferences.
     */
    public static void init(android.content.Context ctx) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Stores the application context rather than the caller's, so the static field keeps the
        // long-lived context and not an Activity.
        android.content.Context app = ctx.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(app, "getApplicationContext(...)");
        appContext = app;
        // Mode 0 is Context.MODE_PRIVATE.
        android.content.SharedPreferences sp = app.getSharedPreferences("zssq", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sp, "getSharedPreferences(...)");
        AppPrefs.sp = sp;
        // sp and prefs point to the same instance, so writes through either name are seen through
        // both.
        prefs = sp;
    }

    /**
     * Throws an UninitializedPropertyAccessException named "sp" when init has not run; the
     * trailing return is never reached.
     */
    private static android.content.SharedPreferences getSp() {
        android.content.SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) return sharedPreferences;
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
        return null;
    }

    /** The window setup the screens share (core.SystemBars.apply), under the name LocalActivity calls. */
    public static void applyWindowStyle(android.app.Activity activity) {
        core.SystemBars.apply(activity);
    }

    public static boolean isInitialized() {
        return sp != null;
    }

    public static String getToken() {
        // The null check guarantees callers get a non-null string.
        String string = getSp().getString("token", "");
        return string == null ? "" : string;
    }

    public static int getUid() {
        return getSp().getInt("uid", 0);
    }

    public static String getUsername() {
        String string = getSp().getString("username", "");
        return string == null ? "" : string;
    }

    public static String getAvatar() {
        String string = getSp().getString("avatar", "");
        return string == null ? "" : string;
    }

    public static String getNavTab() {
        String string = getSp().getString("nav_tab", "");
        return string == null ? "" : string;
    }

    public static String getHomeTabsLayout() {
        String string = getSp().getString("home_tabs_layout", "");
        return string == null ? "" : string;
    }

    public static String getShopTabsLayout() {
        String string = getSp().getString("shop_tabs_layout", "");
        return string == null ? "" : string;
    }

    public static void setCityId(int i) {
        getSp().edit().putInt("city_id", i).apply();
    }

    public static int getCityId() {
        return getSp().getInt("city_id", 0);
    }

    public static void setCityName(String v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        getSp().edit().putString("city_name", v).apply();
    }

    public static String getCityName() {
        String string = getSp().getString("city_name", "");
        return string == null ? "" : string;
    }

    public static void setPrivacyChoice(int i) {
        getSp().edit().putInt("privacy_choice", i).apply();
    }

    public static int getPrivacyChoice() {
        return getSp().getInt("privacy_choice", 0);
    }

    public static void setUpdateCheckAt(long l) {
        getSp().edit().putLong("update_check_at", l).apply();
    }

    /**
     * Both parts must hold: after clearSession the token is "" and the uid is 0, so this returns
     * false.
     */
    public static boolean isLoggedIn() {
        if (getToken().length() > 0 && getUid() > 0) return true;
        return false;
    }

    /** Chat and notice alerts are on unless the user turned them off. */
    public static boolean isNotifyEnabled() {
        return getSp().getBoolean("notify_enabled", true);
    }

    public static boolean isBigFont() {
        return getSp().getBoolean("big_font", false);
    }

    public static int getDarkMode() {
        // Returns -1 when the key has never been written.
        return getSp().getInt("dark_mode", -1);
    }

    public static boolean isPinShuffle() {
        return getSp().getBoolean("pin_shuffle", false);
    }

    public static int getDebugFloat() {
        return getSp().getInt("debug_float", 0);
    }

    public static int getFzId() {
        return getSp().getInt("fz_id", 0);
    }

    public static int getTownId() {
        return getSp().getInt("town_id", 0);
    }

    public static String getTownName() {
        String string = getSp().getString("town_name", "");
        return string == null ? "" : string;
    }

    public static int getAnimChoice() {
        return getSp().getInt("anim_choice", -1);
    }

    /**
     * A stored id of exactly 32 characters is reused as is. Any other value, including the empty
     * default, makes a new id, which is saved and returned.
     */
    public static String ndId() {
        try {
            android.content.SharedPreferences sp = AppPrefs.getSp();
            String string = sp.getString("dev_id", "");
            if (string == null) string = "";
            if (string.length() == 32) return string;
            android.content.Context app = appContext;
            if (app == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            String string2 = android.provider.Settings.Secure.getString(app.getContentResolver(), "android_id");
            // The time and a random number are mixed in with ANDROID_ID, so each new id differs;
            // it stays stable only because it is saved under dev_id.
            String input = (string2 != null ? string2 : "") + "|" + System.currentTimeMillis() + "|" + Math.random();
            java.security.MessageDigest instance = java.security.MessageDigest.getInstance("MD5");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = input.getBytes(charset);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = instance.digest(bytes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // The separator, prefix and postfix are empty and the limit is -1 (no limit), so every
            // digest byte is formatted by FormatFunction.HEX_BYTE and the pieces are joined into
            // one string.
            String joinToString = kotlin.collections.ArraysKt.joinToString(digest, "", "", "", -1, "...", FormatFunction.HEX_BYTE);
            AppPrefs.getSp().edit().putString("dev_id", joinToString).apply();
            return joinToString;
        } catch (Throwable th) {
            // Any failure, such as prefs not being initialized, is thrown again unchanged by
            // rethrow.
            throw rethrow(th);
        }
    }

    /** The boards opened from the forum tabs, newest first, each once: "fid\tname" lines. */
    public static java.util.List<String> getBoardHistory() {
        // Returns a new mutable list each call. The empty check matters because splitting "" would
        // give one empty line instead of an empty list.
        String string = getSp().getString("board_history", "");
        java.util.List<String> list = new java.util.ArrayList<>();
        if (string != null && !string.isEmpty()) list.addAll(java.util.Arrays.asList(string.split("\n")));
        return list;
    }

    /** Puts the board first in the history, drops its older line and keeps the newest 10. */
    public static void addBoardHistory(int fid, String name) {
        java.util.List<String> list = getBoardHistory();
        // Matching on the fid plus a tab avoids false hits on longer ids: removing fid 1 leaves a
        // "12\tname" line untouched.
        list.removeIf(line -> line.startsWith(fid + "\t"));
        list.add(0, fid + "\t" + name);
        // With 10 saved lines, adding one makes 11, and subList(0, 10) drops the oldest.
        getSp().edit().putString("board_history", String.join("\n", list.subList(0, Math.min(list.size(), 10)))).apply();
    }

    public static void setGuideSeen(int i) {
        getSp().edit().putInt("guide_seen", i).apply();
    }

    public static void saveLogin(int uid, String token, String name, String pic) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pic, "pic");
        // The admin and notify keys are removed in the same edit, so state left by the previous
        // account does not carry over to the new login.
        getSp().edit()
                .putString("token", token).putInt("uid", uid).putString("username", name).putString("avatar", pic)
                .remove("adminid").remove("adminid_seen")
                .remove("notify_ready").remove("notify_chat").remove("notify_notice")
                .apply();
    }

    public static void clearSession() {
        // Unlike saveLogin, this also drops the web cookie and its timestamp.
        getSp().edit()
                .remove("token").remove("uid").remove("username").remove("avatar")
                .remove("adminid").remove("adminid_seen")
                .remove("web_cookie").remove("web_cookie_at")
                .remove("notify_ready").remove("notify_chat").remove("notify_notice")
                .apply();
    }

    public static String getWebCookie() {
        String string = getSp().getString("web_cookie", "");
        return string == null ? "" : string;
    }

    /**
     * Returns "wifi" for network type 1 (ConnectivityManager.TYPE_WIFI) and "mobile" for 0
     * (TYPE_MOBILE). It returns "other" for every other type, for no active network, and when the
     * service is not a ConnectivityManager. It throws if init has not set appContext.
     */
    public static String getNetworkType() {
        android.content.Context app = appContext;
        ConnectivityManager mgr;
        Integer type = null;
        if (app == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        Object systemService = app.getSystemService("connectivity");
        if (systemService instanceof ConnectivityManager) {
            mgr = (ConnectivityManager) systemService;
        } else {
            mgr = null;
        }
        if (mgr != null) {
            NetworkInfo info = mgr.getActiveNetworkInfo();
            if (info != null) {
                type = Integer.valueOf(info.getType());
            }
        }
        if (type == null || type != 1) {
            if (type == null || type != 0) return "other";
            return "mobile";
        }
        return "wifi";
    }

    /** 不声明地原样重新抛出（含受检异常） */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write "throw rethrow(th)" so the
        // compiler sees the branch end; the method always throws and never returns.
        throw (T) thrown;
    }
}
