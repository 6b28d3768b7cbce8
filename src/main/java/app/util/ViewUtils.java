/*
 * Static helpers shared across screens. They cover theme attribute resolution, text metric and
 * padding adjustments, animation gating and setup, a floating debug label, crash log files, and
 * builders that turn JSON objects into app models. Most animation helpers first ask
 * areAnimationsEnabled, which combines a stored user choice, the app config and the system
 * animator scale. The debug helpers form a chain: showLayoutDebugMark works out a class and layout
 * name and hands the text to showDebugMark. The JSON builders read optional keys with defaults
 * through JsonModelParser, and the tree-shaped models (nodes, boards) recurse into their child
 * arrays.
 */
package app.util;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.velbedex.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.api.DragTouchListener;
import app.api.FileComparator;
import app.api.FormatFunction;
import app.api.StaggeredFadeInListener;
import app.api.TextFileFilter;
import app.api.TouchScaleListener;
import app.model.AppInfo;
import app.model.Author;
import app.model.BmxItem;
import app.model.BmxNode;
import app.model.BmxTel;
import app.model.Board;
import app.model.JsonModelParser;

/**
 * 视图、主题属性、崩溃日志与 JSON 模型解析等静态工具。
 */
public abstract class ViewUtils {
    /**
     * Read into the crash log header by saveCrashLog; volatile, so a write made on one thread is
     * seen by a crash handler running on another.
     */
    public static volatile String currentPage = "";
    /**
     * Directory for crash logs; while it is null, saveCrashLog writes nothing.
     */
    public static File crashDir;

    /**
     * The threshold is inclusive: a font scale of exactly 1.3 counts as large, while 1.15 does
     * not.
     */
    public static boolean isLargeFontScale(@NonNull Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    /** 校验缓动函数形式。 */
    public static boolean isFunctionCall(@NonNull String easing, @NonNull String functionName) {
        // Checks only the outer shape, e.g. "path(M0,0 L1,1)" matches "path"; the text between the
        // parentheses is not validated here.
        return easing.startsWith(functionName.concat("(")) && easing.endsWith(")");
    }

    public static void showDebugMark(@NonNull Activity act, @NonNull String text) {
        // All checks must pass: preferences loaded, a positive "adminid" and a positive debug
        // float setting; otherwise nothing is shown or updated.
        if (!AppPrefs.isInitialized()) return;
        if ((AppPrefs.sp.getInt("adminid", 0) <= 0 || AppPrefs.getDebugFloat() <= 0)) return;
        ViewGroup decor = act.findViewById(android.R.id.content);
        if (decor == null) return;

        // The tag makes the label a singleton per content view, so a later call finds it and only
        // swaps the text instead of adding a second label.
        View existing = decor.findViewWithTag("zssq_debug_mark");
        if (existing instanceof TextView) {
            TextView tv = (TextView) existing;
            // Skipping setText when the text is equal avoids a needless relayout when the same
            // text is shown again.
            if (!(Objects.equals(tv.getText(), text))) {
                tv.setText(text);
            }
            return;
        }

        float density = act.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(act);
        tv.setTag("zssq_debug_mark");
        tv.setText(text);
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tv.setTextColor(androidx.core.content.ContextCompat.getColor(act, R.color.hot));
        tv.setTextSize(11f);
        tv.setBackgroundColor(Color.parseColor("#E6FFFFFF"));
        // Sizes are in dp converted with the display density, e.g. at density 3 the side padding
        // is 18px and the bottom padding 12px.
        int pl = (int) (6 * density), pv = (int) (3 * density);
        tv.setPadding(pl, pv, pl, (int) (4 * density));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL);
        lp.leftMargin = (int) (4 * density);
        decor.addView(tv, lp);

        Context ctx = tv.getContext();
        // The label's last stored offset is restored from a private preferences file, so a moved
        // label reappears where it was left; with nothing stored the offset is 0.
        SharedPreferences dp = ctx.getSharedPreferences("zssq_debug", Context.MODE_PRIVATE);
        tv.setTranslationX(dp.getFloat("mark_x", 0f));
        tv.setTranslationY(dp.getFloat("mark_y", 0f));

        int touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop();
        // These arrays and Ref holders are mutable state shared between the touch listener and the
        // deferred long-press task, which is why they are allocated once here and passed to both.
        float[] start = new float[2];
        float[] tvStart = new float[2];
        kotlin.jvm.internal.Ref.BooleanRef dragging = new kotlin.jvm.internal.Ref.BooleanRef();
        kotlin.jvm.internal.Ref.BooleanRef longFired = new kotlin.jvm.internal.Ref.BooleanRef();
        androidx.activity.DeferredTask longPressRunnable = new androidx.activity.DeferredTask(longFired, 5, dragging);
        tv.setOnTouchListener(new DragTouchListener(start, tvStart, dragging, longFired, longPressRunnable, touchSlop, decor, dp));
    }

    public static @Nullable Typeface applyFontWeightAdjustment(@NonNull Configuration cfg, @Nullable Typeface base) {
        // Integer.MAX_VALUE is the platform's value for an undefined adjustment, and it is also
        // used here for releases before S, so both cases fall through to returning null.
        int adjust = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? cfg.fontWeightAdjustment : Integer.MAX_VALUE;
        if (adjust != Integer.MAX_VALUE && adjust != 0) {
            if (base == null) return null;
            int w = base.getWeight();
            // The adjusted weight is clamped to 1..1000, e.g. a weight 400 face with +300 becomes
            // 700, and a 900 face with +300 is capped at 1000.
            return Typeface.create(base, kotlin.ranges.RangesKt.coerceIn(w + adjust, 1, 1000), base.isItalic());
        }
        // Null means no adjusted typeface is needed, including when the adjustment is 0.
        return null;
    }

    public static boolean areAnimationsEnabled(@NonNull Context ctx) {
        // A stored choice of 0 or more overrides the app config: 1 turns animations on and any
        // other non-negative value turns them off. A value of -1, also used when preferences
        // aren't loaded, defers to ApiClient's config.
        int pref = AppPrefs.isInitialized() ? AppPrefs.getAnimChoice() : -1;
        boolean enabled = false;
        if (pref >= 0 ? pref == 1 : ApiClient.getAppConfig().animOn) {
            float scale = 1f;
            try {
                scale = Settings.Global.getFloat(
                        ctx.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
            } catch (Exception e) {
                // 读取失败时按默认时长比例处理
            }
            // Even when the app allows animations, a system animator duration scale of 0.05 or
            // less, such as animations switched off in system settings, disables them.
            if (scale > 0.05f) {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * On API 31 and later this returns the part of the pull that onPullDistance reports as
     * consumed; earlier releases have no such value, so the full delta p1 is returned.
     */
    public static float pullEdgeEffect(@NonNull EdgeEffect obj, float p1, float p2) {
        float remainingDelta;
        if (Build.VERSION.SDK_INT >= 31) {
            remainingDelta = obj.onPullDistance(p1, p2);
        } else {
            obj.onPull(p1, p2);
            remainingDelta = p1;
        }
        return remainingDelta;
    }

    public static void showLayoutDebugMark(@NonNull Activity act, @NonNull String action, @Nullable Object comp) {
        if (comp == null) comp = act;
        // Inner and anonymous class names are cut at the first '$', e.g. "HomeFragment$1" becomes
        // "HomeFragment".
        String clsName = kotlin.text.StringsKt.substringBefore(comp.getClass().getSimpleName(), '$', comp.getClass().getSimpleName());

        String layoutFile = "";
        Class<?> cls = comp.getClass();
        // Walks the class and then its superclasses; the first declared field whose type name ends
        // in "Binding" and maps to an existing layout resource wins, e.g. a FragmentHomeBinding
        // field gives fragment_home.xml.
        loop:
        while (cls != null && !cls.equals(Object.class)) {
            for (Field f : cls.getDeclaredFields()) {
                String typeName = f.getType().getSimpleName();
                if (typeName.endsWith("Binding")) {
                    String p1 = toSnakeCase(kotlin.text.StringsKt.removeSuffix(typeName, "Binding"));
                    // getIdentifier returns 0 when no such layout exists, so a Binding field with
                    // no matching layout is skipped and the search goes on.
                    int lid = act.getResources().getIdentifier(p1, "layout", act.getPackageName());
                    if (lid != 0) {
                        layoutFile = p1 + ".xml";
                        break loop;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        // Fallback when no binding field matched: strip a "Fragment" and then an "Activity" suffix
        // and try the prefixed names in order, e.g. HomeFragment tries fragment_home,
        // activity_home, view_home and then home.
        if (layoutFile.isEmpty()) {
            String b = kotlin.text.StringsKt.removeSuffix(clsName, "Fragment");
            b = kotlin.text.StringsKt.removeSuffix(b, "Activity");
            b = toSnakeCase(b);

            for (String p1 : (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{"fragment_" + b, "activity_" + b, "view_" + b, b})) {
                int lid = act.getResources().getIdentifier(p1, "layout", act.getPackageName());
                if (lid != 0) {
                    layoutFile = p1 + ".xml";
                    break;
                }
            }
        }

        // The label has two lines: the action, then the class name with a ".kt" suffix, plus " · "
        // and the layout file when one was found.
        String text = action + "\n" + clsName + ".kt" + (layoutFile.isEmpty() ? "" : " · " + layoutFile);
        showDebugMark(act, text);
    }

    public static boolean isPressableView(@NonNull View v) {
        // A ripple foreground or background marks a view as pressable, but only while the view is
        // clickable.
        if (v.getForeground() instanceof RippleDrawable || v.getBackground() instanceof RippleDrawable) {
            return v.isClickable();
        }
        String name;
        try {
            // Views without an id, or whose id has no resource entry so that getResourceEntryName
            // throws, are treated as not pressable.
            name = v.getId() != View.NO_ID ? v.getContext().getResources().getResourceEntryName(v.getId()) : null;
        } catch (Exception e) {
            name = null;
        }
        if (name == null) return false;
        // The name tests are case-sensitive because ignoreCase is false, so "btn_ok" and
        // "send_button" match but "BtnOk" does not.
        return kotlin.text.StringsKt.startsWith(name, "btn_", false)
                || kotlin.text.StringsKt.contains(name, "submit", false)
                || kotlin.text.StringsKt.contains(name, "send", false);
    }

    public static @Nullable TypedValue resolveThemeAttr(@NonNull Context ctx, int attr) {
        TypedValue tv = new TypedValue();
        // References are resolved because the third argument is true, so an attribute pointing at
        // another attribute yields the final value; the result is null when the theme lacks the
        // attribute.
        return ctx.getTheme().resolveAttribute(attr, tv, true) ? tv : null;
    }

    /** 解析主题布尔属性；未定义时返回 {@code fallback}。 */
    public static boolean resolveBooleanAttr(@NonNull Context ctx, int attr, boolean fallback) {
        TypedValue tv = resolveThemeAttr(ctx, attr);
        // A value of any other type, not only a missing attribute, also yields the fallback.
        return tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN ? tv.data != 0 : fallback;
    }

    /** 解析主题整数属性；未定义时返回 {@code fallback}。 */
    public static int resolveIntAttr(@NonNull Context ctx, int attr, int fallback) {
        TypedValue tv = resolveThemeAttr(ctx, attr);
        // Only decimal integers are accepted; a value stored as hex (TYPE_INT_HEX) or any other
        // type falls back.
        return tv != null && tv.type == TypedValue.TYPE_INT_DEC ? tv.data : fallback;
    }

    /**
     * 把主题运动缓动属性解析为 {@link TimeInterpolator}。字符串形式支持 cubic-bezier / path，
     * 其余按插值器资源加载；未定义时返回 {@code fallback}。
     */
    public static @NonNull TimeInterpolator resolveMotionEasing(
            @NonNull Context ctx, int attr, @NonNull Interpolator fallback) {
        TypedValue easingValue = new TypedValue();
        if (!ctx.getTheme().resolveAttribute(attr, easingValue, true)) {
            return fallback;
        }

        // Both accepted forms arrive as strings after reference resolution, so any other type is a
        // theme error and fails at once.
        if (easingValue.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }

        String easing = String.valueOf(easingValue.string);
        // A string that is neither a "cubic-bezier(...)" nor a "path(...)" call is taken to be an
        // interpolator resource and loaded by the resolved resource id.
        if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
            // 非内联的 string 资源
            return AnimationUtils.loadInterpolator(ctx, easingValue.resourceId);
        }

        if (isFunctionCall(easing, "cubic-bezier")) {
            // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4, 0, 0.2, 1)" yields the
            // parts "0.4", " 0", " 0.2" and " 1"; Float.parseFloat accepts the surrounding spaces.
            String[] parts = easing.substring(13, easing.length() - 1).split(",");
            if (parts.length != 4) {
                throw new IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                + parts.length);
            }
            float x1, y1, x2, y2;
            // Each of the four values, including the y values, must lie in 0..1 or
            // parseControlPoint throws.
            x1 = parseControlPoint(parts, 0);
            y1 = parseControlPoint(parts, 1);
            x2 = parseControlPoint(parts, 2);
            y2 = parseControlPoint(parts, 3);
            return androidx.core.view.animation.PathInterpolatorCompat.create(x1, y1, x2, y2);
        } else if (isFunctionCall(easing, "path")) {
            // 5 is the length of "path(", which leaves only the path data between the parentheses.
            String path = easing.substring(5, easing.length() - 1);
            Path parsedPath = new Path();
            androidx.core.graphics.PathParser.PathDataNode[] nodes = androidx.core.graphics.PathParser.createNodesFromPathData(path);
            try {
                // Parse errors are rethrown with the path text attached, so a bad theme value can
                // be found from the message.
                androidx.core.graphics.PathParser.PathDataNode.nodesToPath(nodes, parsedPath);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error in parsing " + path, e);
            }
            return androidx.core.view.animation.PathInterpolatorCompat.create(parsedPath);
        } else {
            throw new IllegalArgumentException("Invalid motion easing type: " + easing);
        }
    }

    /** 解析主题属性并强制要求存在；缺失时抛出提示使用方在主题中补齐该属性。 */
    public static @NonNull TypedValue requireThemeAttr(
            @NonNull Context ctx, int attr, @NonNull String searchedAttrName) {
        // Unlike resolveThemeAttr, this never returns null: a missing attribute throws, and the
        // message names both the caller's component and the attribute's resource name.
        TypedValue value = resolveThemeAttr(ctx, attr);
        if (value == null) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. You can"
                            + " either set the attribute in your theme or update your theme to inherit from"
                            + " Theme.MaterialComponents (or a descendant).",
                    searchedAttrName, ctx.getResources().getResourceName(attr)));
        }
        return value;
    }

    public static int roundToInt(float f1) {
        // NaN throws instead of Math.round's 0. Rounding is half up, e.g. 2.5f gives 3 and -2.5f
        // gives -2, and infinities saturate to the int limits.
        if (Float.isNaN(f1)) throw new IllegalArgumentException("Cannot round NaN value.");
        return Math.round(f1);
    }

    /** 把异常堆栈连同设备信息写入崩溃目录，只保留最新的 8 份。 */
    public static void saveCrashLog(String tag, Throwable e) throws FileNotFoundException {
        File dir = ViewUtils.crashDir;
        // With no crash directory set, logging is off and the method returns silently.
        if (dir == null) {
            return;
        }
        String stackTraceString = Log.getStackTraceString(e);
        // The trace is capped at 12000 characters, so one deep stack cannot produce a huge file;
        // an all-blank trace writes nothing.
        String trace = kotlin.text.StringsKt.take(stackTraceString, 12000);
        if (kotlin.text.StringsKt.isBlank(trace)) {
            return;
        }
        // The header is one tab-separated line with fixed build fields, the current page, the tag,
        // the device maker and model, and the Android release with its API level; the trace
        // follows on the next lines.
        String header = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOf(new String[]{"0.0.002", String.valueOf(2), ViewUtils.currentPage, tag,
                Build.MANUFACTURER + " " + Build.MODEL,
                "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"}), "\t", "", "", -1, "...",
                FormatFunction.TRIM_TABS);
        // Files are named by the current time in milliseconds, so their names follow the order of
        // writing.
        String fileName = System.currentTimeMillis() + ".txt";
        File file = new File(dir, fileName);
        String content = header + "\n" + trace;
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[] bytes = content.getBytes(charset);
        kotlin.io.FilesKt.writeBytes(file, bytes);
        // Only files accepted by TextFileFilter(1) count toward the limit; a null listing skips
        // the cleanup entirely.
        File[] files = dir.listFiles(new TextFileFilter(1));
        List list;
        if (files != null) {
            list = kotlin.collections.ArraysKt.toList(files);
        } else {
            list = null;
        }
        // Keeps at most 8 files: with 11 present, the first 3 in FileComparator(1) order are
        // deleted. Failed deletions are ignored.
        if (list != null && list.size() > 8) {
            Iterator iterator = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.sortedWith(list, new FileComparator(1)), list.size() - 8).iterator();
            while (iterator.hasNext()) {
                ((File) iterator.next()).delete();
            }
        }
    }

    public static void setLightStatusBar(@NonNull Window window, boolean isLight) {
        // From API 30 the insets controller sets the appearance; older releases toggle only the
        // light status bar bit and leave the other system UI flags as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
        } else {
            View decor = window.getDecorView();
            int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            int visibility = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(isLight ? visibility | flag : visibility & ~flag);
        }
    }

    public static void setFontTopPadding(@NonNull TextView tv, int textPadding) {
        // A negative padding throws IllegalArgumentException before anything changes.
        androidx.core.util.Preconditions.checkArgumentNonnegative(textPadding);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tv.setFirstBaselineToTopHeight(textPadding);
        } else {
            // Below API 28 the distance is worked out by hand, using top or ascent depending on
            // includeFontPadding. That metric is negative (above the baseline), so the top padding
            // becomes textPadding + fontTop, e.g. 20 + (-15) = 5.
            Paint.FontMetricsInt fm = tv.getPaint().getFontMetricsInt();
            int fontTop = tv.getIncludeFontPadding() ? fm.top : fm.ascent;
            // When the requested distance is not larger than the font's own top extent, the
            // padding is left as it is, since it would otherwise need to be zero or negative.
            if (textPadding > Math.abs(fontTop)) {
                tv.setPadding(tv.getPaddingLeft(), textPadding + fontTop, tv.getPaddingRight(), tv.getPaddingBottom());
            }
        }
    }

    public static void setFontBottomPadding(@NonNull TextView tv, int textPadding) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(textPadding);
        Paint.FontMetricsInt fm = tv.getPaint().getFontMetricsInt();
        // The metric is bottom or descent depending on includeFontPadding. It is positive (below
        // the baseline), so the bottom padding is textPadding - fontBottom, e.g. 12 - 4 = 8;
        // requests not larger than that extent change nothing.
        int fontBottom = tv.getIncludeFontPadding() ? fm.bottom : fm.descent;
        if (textPadding > Math.abs(fontBottom)) {
            tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(),
                    textPadding - fontBottom);
        }
    }

    public static void setFontLineSpacing(@NonNull TextView textView, int lineHeight) {
        int lineHeight2;
        Paint paint;
        int fm;
        androidx.core.util.Preconditions.checkArgumentNonnegative(lineHeight);
        paint = textView.getPaint();
        // getFontMetricsInt(null) returns the font's recommended line spacing. The difference from
        // the requested height becomes extra spacing, e.g. a request of 24 against 19 adds 5px
        // with a multiplier of 1.
        fm = paint.getFontMetricsInt(null);
        lineHeight2 = fm;
        // Equal heights skip the call, so any line spacing already set is kept.
        if (lineHeight != lineHeight2) {
            textView.setLineSpacing(lineHeight - lineHeight2, 1.0f);
        }
    }

    /** 动画开启时，向根视图投递两段入场动画任务（立即执行与 320ms 后执行）。 */
    public static void animateViewIn(@NonNull View root) {
        // When animations are disabled, nothing is posted and the root is left as it is.
        if (!areAnimationsEnabled(root.getContext())) return;
        root.post(new CoroutineHelper(root, 1));
        root.postDelayed(new CoroutineHelper(root, 2), 320L);
    }

    public static final ArrayList parseNodeList(JSONArray array) {
        // Objects come through JsonModelParser.toObjectList; nodes for which parseBmxNode returns
        // null are dropped, so the list can be shorter than the array.
        Iterable objects = JsonModelParser.toObjectList(array);
        ArrayList list = new ArrayList<>();
        for (JSONObject object : (Iterable<JSONObject>) objects) {
            BmxNode node = parseBmxNode(object);
            if (node != null) {
                list.add(node);
            }
        }
        return list;
    }

    /** 驼峰名转为下划线小写名，如 FooBar → foo_bar。 */
    public static String toSnakeCase(String s) {
        StringBuilder builder = new StringBuilder();
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char charAt = s.charAt(i);
            // An underscore goes only before a capital that follows a non-capital, so runs of
            // capitals stay together: "HTTPClient" gives "httpclient". A leading capital gets no
            // underscore.
            if (Character.isUpperCase(charAt) && i > 0 && !Character.isUpperCase(s.charAt(i - 1))) {
                builder.append('_');
            }
            builder.append(Character.toLowerCase(charAt));
        }
        return builder.toString();
    }

    /** 遍历视图及其全部后代，通知挂在其上的池化容器监听器。 */
    public static final void releasePoolingContainer(View view) {
        // Delegates entirely to the AndroidX PoolingContainer helper.
        androidx.customview.poolingcontainer.PoolingContainer.callPoolingContainerOnRelease(view);
    }

    public static ActionMode.Callback unwrapSelectionActionModeCallback(ActionMode.Callback callback) {
        // Returns the inner callback when the argument came from wrapSelectionActionModeCallback;
        // any other callback comes back unchanged.
        return androidx.core.widget.TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    /** 为视图树中的 RecyclerView 加入场动画，为可点击视图加按压缩放效果（各只加一次）。 */
    public static void setupTouchAnimations(View root) {
        ArrayList recyclerViews = new ArrayList<>();
        ArrayList pressables = new ArrayList<>();
        // The whole tree is walked breadth first to collect views, and listeners are attached
        // afterwards in two separate passes.
        kotlin.collections.ArrayDeque queue = new kotlin.collections.ArrayDeque();
        queue.addLast(root);
        while (!queue.isEmpty()) {
            View view = (View) queue.removeFirst();
            if (view instanceof RecyclerView) {
                recyclerViews.add(view);
                // A RecyclerView's children are not visited, and the RecyclerView itself is not
                // tested as pressable; only the fade-in listener below is added to it.
                continue;
            }
            if (isPressableView(view)) {
                pressables.add(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    queue.addLast(group.getChildAt(i));
                }
            }
        }
        for (RecyclerView rv : (ArrayList<RecyclerView>) recyclerViews) {
            // The anim_done tag means repeated calls on the same tree add the listener at most
            // once per RecyclerView.
            if (rv.getTag(R.id.anim_done) != null) {
                continue;
            }
            rv.setTag(R.id.anim_done, Integer.valueOf(1));
            Context context = rv.getContext();
            // The fade-in offset is 8dp in pixels, e.g. 24px at density 3.
            float offset = 8.0F * context.getResources().getDisplayMetrics().density;
            rv.addOnChildAttachStateChangeListener(new StaggeredFadeInListener(offset));
        }
        for (View v : (ArrayList<View>) pressables) {
            // The anim_press tag prevents a second TouchScaleListener. Setting it replaces any
            // touch listener the view already had.
            if (isPressableView(v) && v.getTag(R.id.anim_press) == null) {
                v.setTag(R.id.anim_press, Integer.valueOf(1));
                v.setOnTouchListener(new TouchScaleListener());
            }
        }
    }

    public static ActionMode.Callback wrapSelectionActionModeCallback(ActionMode.Callback callback, TextView view) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Wrapping happens only on API 26 and 27; on other releases, and for a null callback, the
        // argument is returned unchanged.
        if (sdkInt >= 26 && sdkInt <= 27 && callback != null) {
            return androidx.core.widget.TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback);
        }
        return callback;
    }

    /**
     * Takes the resource and the exception already thrown by the code that used it, or null if
     * that code finished normally; a null resource does nothing.
     */
    public static void closeSafely(@Nullable Closeable $this$use, @Nullable Throwable e) throws IOException {
        if ($this$use != null) {
            // With no primary exception, a close failure propagates. Otherwise it is caught and
            // handed to ExceptionsKt.addSuppressed along with e, so e is not replaced by it.
            if (e == null) {
                $this$use.close();
            } else {
                try {
                    $this$use.close();
                } catch (Throwable close) {
                    kotlin.ExceptionsKt.addSuppressed(e, close);
                }
            }
        }
    }

    public static int binomial(int n, int k) {
        // 利用 C(n,k) = C(n,n-k) 让 k 不超过 n-k，缩小迭代规模。
        if (n - k > k) k = n - k;
        // k is first made the larger of k and n-k, so the loop multiplies the n-k factors n, n-1,
        // …, k+1 and divides by 1, 2, … as it goes. Each division is exact because i consecutive
        // integers are divisible by i!, e.g. C(4,2): 4/1=4, then 4*3/2=6. Results hold only while
        // the products fit in an int; a k outside 0..n returns 1.
        int Cnk = 1;
        int i = 1;
        int a = n;
        while (a > k) {
            Cnk *= a--;
            if (i <= n - k) Cnk /= i++;
        }
        while (i <= n - k) {
            Cnk /= i++;
        }
        return Cnk;
    }

    public static void copyTo(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies until read returns -1, and a read of 0 bytes simply loops again. Neither stream
        // is closed or flushed here, so the caller keeps ownership of both.
        for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
    }

    public static int dpToPx(Activity activity, int dp) {
        // The result is truncated toward zero, e.g. 3dp at density 2.75 is 8.25 and gives 8px.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    /** 在各直接子视图的子树中查找指定 id 的视图，不含自身。 */
    public static void showToast(Context context, String msg) { app.ui.UrlRouter.showToast(context, msg); }

    public static void setVisible(View view, boolean visible) { app.ui.UrlRouter.setVisible(view, visible); }

    /**
     * The view itself is never matched, only its children's subtrees in child order, and the first
     * hit is returned. A view that is not a ViewGroup, or no hit, gives null. The cast to T is
     * unchecked, so a wrong T fails at the caller.
     */
    public static <T extends View> T findChildViewById(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static AppInfo parseAppInfo(JSONObject object) {
        // A blank or missing name is replaced with a fixed default name.
        String rawName = JsonModelParser.getString(object, "name", "");
        String name = kotlin.text.StringsKt.isBlank(rawName) ? "\u638c\u4e0a\u793e\u533a" : rawName;
        String packageName = JsonModelParser.getString(object, "package", "");
        String versionName = JsonModelParser.getString(object, "version_name", "1.0.0");
        // Numeric fields are read with optInt or optLong only when object is non-null, and
        // otherwise take the given defaults, e.g. version_code 1 and min_sdk 24.
        int versionCode = object != null ? object.optInt("version_code", 1) : 1;
        int minVersionCode = object != null ? object.optInt("min_version_code", 1) : 1;
        String apkUrl = JsonModelParser.getString(object, "apk_url", "");
        String pageUrl = JsonModelParser.getString(object, "page_url", "");
        String downloadPage = JsonModelParser.getString(object, "download_page", "");
        boolean forceUpdate = JsonModelParser.getFlexibleBoolean(object, "force_update", false);
        String updateLog = JsonModelParser.getString(object, "update_log", "");
        long apkSize = object != null ? object.optLong("apk_size", 0L) : 0L;
        String apkMd5 = JsonModelParser.getString(object, "apk_md5", "");
        String apkSha256 = JsonModelParser.getString(object, "apk_sha256", "");
        int minSdk = object != null ? object.optInt("min_sdk", 24) : 24;
        String released = JsonModelParser.getString(object, "released", "");
        return new AppInfo(name, packageName, versionName, versionCode, minVersionCode, apkUrl, pageUrl, downloadPage,
                forceUpdate, updateLog, apkSize, apkMd5, apkSha256, minSdk, released);
    }

    public static Author parseAuthor(JSONObject object) {
        Author author;
        // Each numeric field is read only when object is non-null and is otherwise 0; each string
        // field passes "" as its default to JsonModelParser.getString.
        author = new Author(object != null ? object.optInt("uid", 0) : 0, JsonModelParser.getString(object, "username", ""),
                JsonModelParser.getString(object, "avatar", ""), object != null ? object.optInt("level", 0) : 0,
                JsonModelParser.getString(object, "groupname", ""), JsonModelParser.getFlexibleBoolean(object, "staff", false),
                object != null ? object.optInt("gender", 0) : 0, object != null ? object.optInt("stars", 0) : 0,
                JsonModelParser.getString(object, "badge", ""), JsonModelParser.getString(object, "color", ""),
                JsonModelParser.getString(object, "reside", ""), JsonModelParser.getString(object, "signature", ""),
                object != null ? object.optInt("fans", 0) : 0, object != null ? object.optInt("follows", 0) : 0,
                object != null ? object.optInt("threads", 0) : 0, JsonModelParser.getString(object, "space_url", ""));
        return author;
    }

    public static BmxItem parseBmxItem(JSONObject object) {
        BmxItem item;
        // An item needs a positive id; a null object or an id of 0 or less, including a missing or
        // non-numeric id, gives null instead.
        if (object != null && object.optInt("id", 0) > 0) {
            int id = object.optInt("id", 0);
            String title = JsonModelParser.getString(object, "title", "");
            String summary = JsonModelParser.getString(object, "summary", "");
            String intro = JsonModelParser.getString(object, "intro", "");
            String cat = JsonModelParser.getString(object, "cat", "");
            int catId = object.optInt("cat_id", 0);
            String sub = JsonModelParser.getString(object, "sub", "");
            int subId = object.optInt("sub_id", 0);
            String tel = JsonModelParser.getString(object, "tel", "");
            String telText = JsonModelParser.getString(object, "tel_text", "");
            ArrayList telObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(object, "tels"));
            // The list is pre-sized to the number of tel objects.
            ArrayList tels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(telObjects, 10));
            for (JSONObject telObject : (ArrayList<JSONObject>) telObjects) {
                String label = JsonModelParser.getString(telObject, "label", "");
                // A blank label is replaced with a fixed default label, and a blank display text
                // falls back to the number in "tel", which may itself be empty.
                if (kotlin.text.StringsKt.isBlank(label)) {
                    label = "\u7535\u8bdd";
                }
                String number = JsonModelParser.getString(telObject, "tel", "");
                String text = JsonModelParser.getString(telObject, "text", "");
                if (kotlin.text.StringsKt.isBlank(text)) {
                    text = JsonModelParser.getString(telObject, "tel", "");
                }
                String color = JsonModelParser.getString(telObject, "color", "");
                String note = JsonModelParser.getString(telObject, "note", "");
                tels.add(new BmxTel(label, number, text, color, note));
            }
            String weixin = JsonModelParser.getString(object, "weixin", "");
            String qq = JsonModelParser.getString(object, "qq", "");
            String logo = JsonModelParser.getString(object, "logo", "");
            ArrayList pics = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(object, "pics"));
            String addr = JsonModelParser.getString(object, "addr", "");
            String address = JsonModelParser.getString(object, "address", "");
            String area = JsonModelParser.getString(object, "area", "");
            // Missing coordinates come back as 0.0, the same value as a real zero coordinate.
            double lat = object.optDouble("lat", 0.0);
            double lng = object.optDouble("lng", 0.0);
            int views = object.optInt("views", 0);
            int shares = object.optInt("shares", 0);
            boolean rec = JsonModelParser.getFlexibleBoolean(object, "rec", false);
            boolean top = JsonModelParser.getFlexibleBoolean(object, "top", false);
            String expText = JsonModelParser.getString(object, "exp_text", "");
            int status = object.optInt("status", 0);
            String statusText = JsonModelParser.getString(object, "status_text", "");
            int uid = object.optInt("uid", 0);
            String username = JsonModelParser.getString(object, "username", "");
            int time = object.optInt("time", 0);
            String timeAgo = JsonModelParser.getString(object, "time_ago", "");
            String date = JsonModelParser.getString(object, "date", "");
            String distance = JsonModelParser.getString(object, "distance", "");
            boolean fav = JsonModelParser.getFlexibleBoolean(object, "fav", false);
            String url = JsonModelParser.getString(object, "url", "");
            item = new BmxItem(id, title, summary, intro, cat, catId, sub, subId, tel, telText, tels, weixin, qq, logo,
                    JsonModelParser.getString(object, "source", ""),
                    pics, addr, address, area, lat, lng, views, shares, rec, top, expText, status, statusText, uid,
                    username, time, timeAgo, date, distance, fav, url);
        } else {
            item = null;
        }
        return item;
    }

    public static BmxNode parseBmxNode(JSONObject object) {
        BmxNode node;
        // A null object yields null, which parseNodeList and the recursion below both drop.
        if (object == null) {
            node = null;
        } else {
            int value = object.optInt("v", 0);
            String rawLabel = JsonModelParser.getString(object, "label", "");
            // A blank "label" falls back to "name", e.g. {"v":3,"name":"Food"} gets the label
            // "Food".
            String label = kotlin.text.StringsKt.isBlank(rawLabel) ? JsonModelParser.getString(object, "name", "") : rawLabel;
            int count = object.optInt("count", 0);
            String pic = JsonModelParser.getString(object, "pic", "");
            ArrayList subObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(object, "subs"));
            ArrayList subs = new ArrayList<>();
            for (JSONObject subObject : (ArrayList<JSONObject>) subObjects) {
                // Children are parsed recursively, so the recursion goes as deep as "subs" is
                // nested.
                BmxNode sub = parseBmxNode(subObject);
                if (sub != null) {
                    subs.add(sub);
                }
            }
            node = new BmxNode(value, label, count, pic, subs);
        }
        return node;
    }

    public static Board parseBoard(JSONObject object) {
        // Each numeric read is null-guarded, so unlike parseBmxItem this always returns a Board,
        // with zeros when object is null.
        int fid = object != null ? object.optInt("fid", 0) : 0;
        int fup = object != null ? object.optInt("fup", 0) : 0;
        String name = JsonModelParser.getString(object, "name", "");
        String kind = JsonModelParser.getString(object, "kind", "");
        int threads = object != null ? object.optInt("threads", 0) : 0;
        int posts = object != null ? object.optInt("posts", 0) : 0;
        int todayPosts = object != null ? object.optInt("todayposts", 0) : 0;
        int yesterdayPosts = object != null ? object.optInt("yesterdayposts", 0) : 0;
        int rank = object != null ? object.optInt("rank", 0) : 0;
        int favTimes = object != null ? object.optInt("favtimes", 0) : 0;
        long lastPost = 0L;
        if (object != null) {
            lastPost = object.optLong("lastpost", 0L);
        }
        String description = JsonModelParser.getString(object, "description", "");
        String icon = JsonModelParser.getString(object, "icon", "");
        int memberNum = object != null ? object.optInt("membernum", 0) : 0;
        String founder = JsonModelParser.getString(object, "founder", "");
        String url = JsonModelParser.getString(object, "url", "");
        boolean followed = JsonModelParser.getFlexibleBoolean(object, "followed", false);
        ArrayList childObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(object, "children"));
        ArrayList children = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(childObjects, 10));
        for (JSONObject childObject : (ArrayList<JSONObject>) childObjects) {
            // Every child object becomes a Board through the same method, so the recursion goes as
            // deep as "children" is nested.
            children.add(parseBoard(childObject));
        }
        return new Board(fid, fup, name, kind, threads, posts, todayPosts, yesterdayPosts, rank, favTimes, lastPost,
                description, icon, memberNum, founder, url, followed, children);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        // A resource reference is loaded through ContextCompat first, which handles color state
        // list resources. When there is no reference, or loading gives null, the TypedArray's own
        // value is used.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = androidx.core.content.ContextCompat.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public static ColorStateList getTintColorStateList(Context context, androidx.appcompat.widget.TintTypedArray tintArray, int index) {
        // Same order as getColorStateList, but the reference is checked on the wrapped plain
        // TypedArray while the fallback goes through the tint-aware array.
        TypedArray wrapped = tintArray.getWrappedTypeArray();
        if (wrapped.hasValue(index)) {
            int resourceId = wrapped.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = androidx.core.content.ContextCompat.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return tintArray.getColorStateList(index);
    }

    public static ColorStateList getDrawableColorStateList(Drawable drawable) {
        // A plain color becomes a single-state list, a ColorStateListDrawable on API 29+ gives its
        // own list, and any other drawable gives null.
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public static float getEdgeEffectDistance(EdgeEffect effect) {
        // Before API 31 edge effects expose no pull distance, so 0 is reported.
        if (Build.VERSION.SDK_INT >= 31) {
            return effect.getDistance();
        }
        return 0.0F;
    }

    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        // References are loaded through AppCompatResources, which can inflate vector drawables on
        // older releases; otherwise the TypedArray's own drawable is returned.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    /** 基本类型的类转为对应的包装类，其余原样返回。 */
    public static final Class javaObjectType(kotlin.reflect.KClass kClass) {
        // The KClass must implement ClassBasedDeclarationContainer, or the cast throws
        // ClassCastException; a class that isn't primitive is returned as it is.
        Class c = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (!c.isPrimitive()) {
            return c;
        }
        // Each of the nine primitive names, void included, maps to its wrapper, e.g. int to
        // Integer; the default branch keeps the class unchanged.
        switch (c.getName()) {
            case "double":
                c = Double.class;
                break;
            case "int":
                c = Integer.class;
                break;
            case "byte":
                c = Byte.class;
                break;
            case "char":
                c = Character.class;
                break;
            case "long":
                c = Long.class;
                break;
            case "void":
                c = Void.class;
                break;
            case "boolean":
                c = Boolean.class;
                break;
            case "float":
                c = Float.class;
                break;
            case "short":
                c = Short.class;
                break;
            default:
                break;
        }
        return c;
    }

    /** 解析缓动贝塞尔控制点，越界时抛出。 */
    public static float parseControlPoint(@NonNull String[] controlPoints, int index) {
        float point = Float.parseFloat(controlPoints[index]);
        // The range is inclusive, so 0 and 1 both pass; text that is not a number throws
        // NumberFormatException from parseFloat before this check.
        if (point < 0 || point > 1) {
            throw new IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: " + point);
        }
        return point;
    }

    /** 按宽度序列、最大宽度与窄元素限制计算该宽度组合的序号值。 */
    public static int countPartitions(int[] values, int k, boolean restrict) {
        // n starts as the total width of all elements and shrinks by each element's width as the
        // walk moves to the right.
        int n = 0;
        for (int v : values) {
            n += v;
        }
        int length = values.length;
        int i = 0;
        // result counts the width patterns, with the same element count and total, that come
        // before this one. For example, {2,1} with k=3 and restrict false gives n=3; at i=0, j=1
        // the remainder 2 fits one later element in C(1,0)=1 way, and 2 ≤ k, so the result is 1,
        // the one earlier pattern being {1,2}.
        int result = 0;
        int mask = 0;
        while (true) {
            // The last element is never examined, because its width is fixed by the ones before
            // it.
            int last = length - 1;
            if (i >= last) {
                return result;
            }
            // Bit i stays set while element i is at width 1, so a non-zero mask means a narrow
            // element has already occurred. The bit is cleared after the first inner pass, and it
            // stays set when the element's width is 1 and the inner loop never runs.
            int bit = 1 << i;
            mask |= bit;
            int j = 1;
            while (j < values[i]) {
                int remaining = n - j;
                int rest = length - i;
                int restMinusTwo = rest - 2;
                // C(remaining-1, rest-2) counts the ways to split the width left after giving
                // element i width j among the rest-1 later elements, each at least 1; e.g. 4 units
                // over 2 elements gives C(3,1)=3: 1+3, 2+2 and 3+1.
                int subs = binomial(remaining - 1, restMinusTwo);
                // With restrict set and no narrow element so far, the splits in which every later
                // element is at least 2 are subtracted. They number C(remaining-rest, rest-2) and
                // exist only when remaining is at least twice the number of later elements.
                if (restrict && mask == 0) {
                    int restMinusOne = rest - 1;
                    if (remaining - restMinusOne >= restMinusOne) {
                        subs -= binomial(remaining - rest, restMinusTwo);
                    }
                }
                // Splits in which a later element would exceed k are removed. With two or more
                // later elements, skip counts the splits for each too-wide width s of one element
                // and is multiplied by the number of later elements (last - i). With one later
                // element, its width is just remaining, so at most one split goes.
                if (rest - 1 > 1) {
                    int skip = 0;
                    for (int s = remaining - restMinusTwo; s > k; s--) {
                        skip += binomial(remaining - s - 1, rest - 3);
                    }
                    subs -= (last - i) * skip;
                } else if (remaining > k) {
                    subs--;
                }
                result += subs;
                j++;
                mask &= ~bit;
            }
            // j now equals the element's width, or 1 if that width is below 1, so n drops to the
            // width still held by the later elements.
            n -= j;
            i++;
        }
    }

    public static @NonNull androidx.core.text.PrecomputedTextCompat.Params createText1Layout(@NonNull TextView tv) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 28 the library reads the params straight from the TextView; below it they are
        // rebuilt from the paint, break strategy, hyphenation setting and text direction.
        if (sdkInt >= Build.VERSION_CODES.P) {
            return androidx.core.widget.TextViewCompat.getTextMetricsParams(tv);
        }

        // The paint is copied, so later changes to the TextView's paint do not alter these params.
        TextPaint copy = new TextPaint(tv.getPaint());
        int breakStrategy = tv.getBreakStrategy();
        int hyphenationFrequency = tv.getHyphenationFrequency();
        TextDirectionHeuristic textDirection;
        // Password fields are always laid out left to right.
        if (tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirection = TextDirectionHeuristics.LTR;
        } else if (sdkInt >= Build.VERSION_CODES.P
                && (tv.getInputType() & EditorInfo.TYPE_MASK_CLASS) == EditorInfo.TYPE_CLASS_PHONE) {
            byte directionality = Character.getDirectionality(
                    android.icu.text.DecimalFormatSymbols.getInstance(tv.getTextLocale()).getDigitStrings()[0].codePointAt(0));
            textDirection = directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                    ? TextDirectionHeuristics.LTR : TextDirectionHeuristics.RTL;
        } else {
            boolean start = tv.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Explicit text direction settings map one to one to heuristics. Any other value,
            // including inherit, uses first-strong detection with a fallback taken from the layout
            // direction, e.g. an RTL layout gives FIRSTSTRONG_RTL.
            switch (tv.getTextDirection()) {
                case View.TEXT_DIRECTION_ANY_RTL:
                    textDirection = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case View.TEXT_DIRECTION_LTR:
                    textDirection = TextDirectionHeuristics.LTR;
                    break;
                case View.TEXT_DIRECTION_RTL:
                    textDirection = TextDirectionHeuristics.RTL;
                    break;
                case View.TEXT_DIRECTION_LOCALE:
                    textDirection = TextDirectionHeuristics.LOCALE;
                    break;
                case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
                    textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
                case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
                    textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    textDirection = start ?  TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
            }
        }
        return new androidx.core.text.PrecomputedTextCompat.Params.Builder(copy).setTextDirection(textDirection).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }

    public static void playLayoutAnimation(@NonNull ViewGroup root) {
        Context ctx = root.getContext();
        if (!areAnimationsEnabled(ctx)) return;
        // Runs once per view group, and groups with fewer than two children are skipped. The tag
        // is set before scheduling, so a repeated call while the animation runs is ignored.
        if (root.getTag(R.id.anim_done) != null || root.getChildCount() < 2) return;
        root.setTag(R.id.anim_done, 1);
        root.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_up));
        root.scheduleLayoutAnimation();
        root.postDelayed(new androidx.activity.MultiCaseRunnable(14, root), 656L);
    }

    /**
     * The body is empty, so calling this has no effect unless a subclass overrides it.
     */
    public void setAnimationEnabled(boolean enabled) {}

    /**
     * The abstract members have no body here, and none of the static helpers above call them,
     * since static methods have no instance; only subclasses supply them.
     */
    public abstract boolean isActive();

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void putNext(Object waiter, Object next);

    public abstract void putThread(Object waiter, Thread thread);

    public abstract void setActive(boolean active);

    public abstract void invalidate();

    public abstract boolean casListeners(androidx.concurrent.futures.AbstractResolvableFuture future, Object listener);

    public abstract boolean casValue(androidx.concurrent.futures.AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(androidx.concurrent.futures.AbstractResolvableFuture future, Object expect, Object update);
}
