/*
 * Groups static UI helpers: screen launchers that build an Intent with extras and start it, two
 * bottom-sheet builders that turn TitledItem lists into tappable rows, a label builder for
 * QualificationAudit requests, small clamp and range utilities, and an error handler that maps
 * ApiException codes to a login screen, a quota dialog or toasts. The sheet builders inflate a
 * layout, look up each required child by id and throw a NullPointerException naming the first one
 * that is absent. Several launchers return early on a non-positive id or a blank string instead of
 * opening a screen. The class is abstract and also declares offset, margin and drag hooks for
 * subclasses, which none of the static helpers use.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.api.ApiException;
import app.api.DialogClickListener;
import app.ui.binding.CircleRowBinding;
import cn.velbedex.R;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ShdDetailActivity;
import cn.velbedex.ui.SqDetailActivity;
import cn.velbedex.ui.SqMineActivity;
import cn.velbedex.ui.SqVipActivity;
import cn.velbedex.ui.ThreadsActivity;
import cn.velbedex.ui.VideoActivity;
import cn.velbedex.ui.WebActivity;
import cn.velbedex.ui.WholesaleActivity;
import cn.velbedex.ui.WxqManageActivity;
import app.model.QualificationAudit;
import app.model.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public abstract class SqNavigation {
    /**
     * Opens SqDetailActivity with the community id under "sq" and the name under "name"; unlike
     * openShdDetail it neither rejects a non-positive id nor adds a flag for non-Activity
     * contexts.
     */
    public static void openSqDetail(Context ctx, int sqId, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        Intent intent = UiHelper.intentWithIntExtra(ctx, SqDetailActivity.class, "sq", sqId);
        intent.putExtra("name", name);
        ctx.startActivity(intent);
    }

    /** Navigator.openSquareTab under the name the community admin screen (SqAdminLambda) calls. */
    public static void openSquareTab(Context context, int mask, String tab, String kw) {
        Navigator.openSquareTab(context, mask, tab, kw);
    }

    public static void openWholesale(Context context, int type, String kw) {
        // type and kw are stored as given, with no check on kw.
        Intent intent = UiHelper.newIntentChecked(context, "ctx", context, WholesaleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("kw", kw);
        // A context that is not an Activity gets an extra flag on the intent before startActivity;
        // Activity callers launch the intent unchanged.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public static void openTaSameCity(Context ctx, int uid, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A uid of 0 or below opens nothing and gives the caller no signal.
        if (uid <= 0) {
            return;
        }
        Intent intent = UiHelper.intentWithStringExtra(ctx, ThreadsActivity.class, "tab", "mylocals");
        intent.putExtra("uid", uid);
        // A blank or whitespace-only name falls back to the fixed title string.
        intent.putExtra("name", kotlin.text.StringsKt.isBlank(name) ? "TA的同城信息" : name);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ctx.startActivity(intent);
    }

    /**
     * Shows a bottom sheet with an optional description, one row per TitledItem and a cancel
     * button; each row's click goes to a DialogDismissListener built with the dialog and that
     * item.
     */
    public static void showItemSheet(Context ctx, String desc, java.util.List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(desc, "desc");
        // An empty list returns before anything is inflated, so no dialog appears.
        if (list.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_sheet_19, null, false);
        // lastId always holds the id about to be looked up, so a null lookup ends at the throw
        // below naming that view; e.g. a layout without sheet19_desc fails with sheet19_desc's
        // resource name.
        int lastId = R.id.sheet19_cancel;
        View cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sheet19_cancel);
        if (cancel != null) {
            lastId = R.id.sheet19_desc;
            TextView descView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sheet19_desc);
            if (descView != null) {
                lastId = R.id.sheet19_rows;
                ViewGroup rows = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sheet19_rows);
                if (rows != null) {
                    LinearLayout container = (LinearLayout) view;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(ctx);
                    dialog.setContentView(container);
                    descView.setText(desc);
                    // The description line is hidden when desc is blank, leaving only the rows and
                    // the cancel button.
                    UrlRouter.setVisible(descView, !kotlin.text.StringsKt.isBlank(desc));
                    int ink = androidx.core.content.ContextCompat.getColor(ctx, R.color.g_ink);
                    int red = androidx.core.content.ContextCompat.getColor(ctx, R.color.local_red);
                    // density converts the dp padding below into pixels.
                    float density = ctx.getResources().getDisplayMetrics().density;
                    int index = 0;
                    for (Object element : list) {
                        int next = index + 1;
                        // Guards the running index against int overflow; throwIndexOverflow
                        // throws, so the following throw null is not reached.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Every element must be a TitledItem; any other type stops the loop with a
                        // ClassCastException.
                        TitledItem item = (TitledItem) element;
                        View row = LayoutInflater.from(ctx).inflate(R.layout.item_sheet_row_19, rows, false);
                        // Starts at sheet_row_line and is moved to sheet_row_name or sheet_row_sub
                        // in the branches below, so the row-level exception names whichever child
                        // was missing.
                        int rowLastId = R.id.sheet_row_line;
                        View line = androidx.viewbinding.ViewBindings.findChildViewById(row, R.id.sheet_row_line);
                        if (line != null) {
                            TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(row, R.id.sheet_row_name);
                            if (nameView != null) {
                                TextView subView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(row, R.id.sheet_row_sub);
                                if (subView != null) {
                                    View rowLayout = (LinearLayout) row;
                                    nameView.setText(item.title);
                                    // Checked items get the local_red title colour and all others
                                    // g_ink.
                                    nameView.setTextColor(item.checked ? red : ink);
                                    String sub = item.subtitle;
                                    subView.setText(sub);
                                    UrlRouter.setVisible(subView, !kotlin.text.StringsKt.isBlank(sub));
                                    // Rows with a subtitle get new name layout params and 12dp top
                                    // and 2dp bottom padding, truncated to pixels; e.g. density
                                    // 2.75 gives 33px and 5px.
                                    if (!kotlin.text.StringsKt.isBlank(sub)) {
                                        ViewGroup.LayoutParams layoutParams = nameView.getLayoutParams();
                                        layoutParams.height = -2;
                                        nameView.setLayoutParams(layoutParams);
                                        nameView.setPadding(0, (int) (12 * density), 0, (int) (2 * density));
                                    }
                                    // The row at the list's last index gets a different divider
                                    // visibility from every row above it; with three items only
                                    // index 2 differs.
                                    line.setVisibility(index == kotlin.collections.CollectionsKt.getLastIndex(list) ? 8 : 0);
                                    // Variant 1 of DialogDismissListener is used here, whereas
                                    // showActionSheet uses variant 0.
                                    rowLayout.setOnClickListener(new DialogDismissListener(dialog, item, 1));
                                    rows.addView(rowLayout);
                                    // index advances only after a row is fully built and added; a
                                    // row missing a child throws instead.
                                    index = next;
                                    continue;
                                }
                                rowLastId = R.id.sheet_row_sub;
                            } else {
                                rowLastId = R.id.sheet_row_name;
                            }
                        }
                        String resourceName = row.getResources().getResourceName(rowLastId);
                        // The thrown message carries the resource name of the missing row child,
                        // e.g. a row layout without sheet_row_sub reports that id's name.
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // The cancel button is wired only after every row is built, with variant 6 of
                    // DismissClickListener.
                    cancel.setOnClickListener(new DismissClickListener(dialog, 6));
                    // The layout animation starts once all rows are in the container, so it covers
                    // all of them.
                    app.util.ViewUtils.playLayoutAnimation(rows);
                    dialog.show();
                    return;
                }
            }
        }
        // Reached only when one of the three sheet views is absent; lastId then names the first
        // one missing.
        String resourceName = view.getResources().getResourceName(lastId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a titled bottom sheet like showItemSheet but with no cancel button, dividers or
     * subtitle padding; title and hint must be non-null and are null-checked first.
     */
    public static void showActionSheet(Context ctx, String title, String hint, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hint, "hint");
        if (list.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_action_sheet, null, false);
        // lastId is advanced before each lookup, so the exception at the end names the first sheet
        // view that is absent.
        int lastId = R.id.sheet_hint;
        TextView hintView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sheet_hint);
        if (hintView != null) {
            lastId = R.id.sheet_rows;
            ViewGroup rows = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sheet_rows);
            if (rows != null) {
                lastId = R.id.sheet_title;
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sheet_title);
                if (titleView != null) {
                    LinearLayout container = (LinearLayout) view;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(ctx);
                    dialog.setContentView(container);
                    titleView.setText(title);
                    hintView.setText(hint);
                    // The hint line is hidden when hint is blank.
                    UrlRouter.setVisible(hintView, !kotlin.text.StringsKt.isBlank(hint));
                    int ink = androidx.core.content.ContextCompat.getColor(ctx, R.color.g_ink);
                    int red = androidx.core.content.ContextCompat.getColor(ctx, R.color.local_red);
                    // The list is cast without a check; an element that is not a TitledItem throws
                    // ClassCastException partway, after earlier rows were added.
                    for (TitledItem item : (List<TitledItem>) list) {
                        View row = LayoutInflater.from(ctx).inflate(R.layout.item_action_row, rows, false);
                        // rowLastId is advanced before each child lookup, the same way lastId is
                        // for the sheet.
                        int rowLastId = R.id.action_hit;
                        View hit = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(row, R.id.action_hit);
                        if (hit != null) {
                            rowLastId = R.id.action_name;
                            TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(row, R.id.action_name);
                            if (nameView != null) {
                                rowLastId = R.id.action_sub;
                                TextView subView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(row, R.id.action_sub);
                                if (subView != null) {
                                    LinearLayout rowLayout = (LinearLayout) row;
                                    nameView.setText(item.title);
                                    nameView.setTextColor(item.checked ? red : ink);
                                    String sub = item.subtitle;
                                    subView.setText(sub);
                                    UrlRouter.setVisible(subView, !kotlin.text.StringsKt.isBlank(sub));
                                    // Only the hit area is clickable, not the whole row, and it
                                    // uses variant 0 of DialogDismissListener with the dialog and
                                    // item.
                                    hit.setOnClickListener(new DialogDismissListener(dialog, item, 0));
                                    rows.addView(rowLayout);
                                    continue;
                                }
                            }
                        }
                        String resourceName = row.getResources().getResourceName(rowLastId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    app.util.ViewUtils.playLayoutAnimation(rows);
                    dialog.show();
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(lastId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the half-open range from start up to end as an IntRange whose last is end - 1, e.g.
     * (2, 5) gives 2..4; start >= end gives a range whose first exceeds its last, which iterates
     * nothing.
     */
    public static kotlin.ranges.IntRange intRangeUntil(int start, int end) {
        // end - 1 would wrap to Integer.MAX_VALUE when end is Integer.MIN_VALUE, so that case
        // returns the shared empty range instead.
        if (end <= Integer.MIN_VALUE) {
            kotlin.ranges.IntRange empty = kotlin.ranges.IntRange.Companion.getEMPTY();
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
        return new kotlin.ranges.IntRange(start, end - 1);
    }

    /**
     * Turns a QualificationAudit into an OptionItem whose key is kind:id:status, whose title names
     * the applicant and request, whose detail joins the non-blank extra fields, and whose trailing
     * label is either the action text or the audit's own status text.
     */
    public static OptionItem buildRequestItem(QualificationAudit audit, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audit, "a");
        String name = audit.username;
        // The display name falls back from username to name to a fixed prefix plus uid; e.g. both
        // blank and uid 42 give the prefix followed by 42.
        if (kotlin.text.StringsKt.isBlank(name)) {
            name = audit.name;
        }
        if (kotlin.text.StringsKt.isBlank(name)) {
            name = "用户" + audit.uid;
        }
        String kind = audit.kind;
        // kind is matched by hashCode first and then confirmed with equals, so a branch fires only
        // on an exact match, and kind must be non-null. qh, add and apply each get their own
        // label, and every other kind falls back to the label built from name, a fixed text and
        // sqName.
        int hashCode = kind.hashCode();
        String sqName = audit.sqName;
        String suffix;
        String label;
        if (hashCode != 3607) {
            if (hashCode == 96417) {
                if (!kind.equals("add")) {
                    label = androidx.emoji2.text.w_2.u(name, " 申请加入", sqName);
                } else {
                    label = UiHelper.concatStringBuilder("新增社区：", sqName);
                }
            } else if (hashCode != 93029230 || !kind.equals("apply")) {
                label = androidx.emoji2.text.w_2.u(name, " 申请加入", sqName);
            } else {
                suffix = " 申请成为管理员";
                label = androidx.emoji2.text.w_2.j(name, suffix);
            }
        } else if (!kind.equals("qh")) {
            label = androidx.emoji2.text.w_2.u(name, " 申请加入", sqName);
        } else {
            suffix = " 申请换绑";
            label = androidx.emoji2.text.w_2.j(name, suffix);
        }
        ArrayList parts = new ArrayList<>();
        // The from → to part appears only for kind qh with a non-blank fromName.
        if (kind.equals("qh")) {
            String fromName = audit.fromName;
            if (!kotlin.text.StringsKt.isBlank(fromName)) {
                parts.add(fromName + " → " + sqName);
            }
        }
        // Detail parts keep a fixed order (intro, reason, tel, time), and blank values are
        // skipped, so an audit with none of them yields an empty detail string.
        String intro = audit.intro;
        if (!kotlin.text.StringsKt.isBlank(intro)) {
            parts.add(intro);
        }
        String reason = audit.reason;
        if (!kotlin.text.StringsKt.isBlank(reason)) {
            parts.add("理由：".concat(reason));
        }
        String tel = audit.tel;
        if (!kotlin.text.StringsKt.isBlank(tel)) {
            parts.add("电话：".concat(tel));
        }
        String time = audit.time;
        if (!kotlin.text.StringsKt.isBlank(time)) {
            parts.add(time);
        }
        int status = audit.status;
        // The action text is shown only when z is true and status is not 1; z true with status 0
        // gives the action text, while z false, or status 1, gives audit.statusText.
        String statusLabel = z && status != 1 ? "通过 · 驳回" : audit.statusText;
        // The key joins kind, id and status with colons, e.g. apply, 12, 0 give apply:12:0;
        // joinToString uses " · " with limit -1, so every part is kept.
        return new OptionItem(0, new StringBuilder().append(kind).append(":").append(audit.id).append(":").append(status).toString(), label,
                kotlin.collections.CollectionsKt.joinToString(parts, " · ", "", "", -1, "...", null), statusLabel);
    }

    /**
     * Floors negatives at zero, e.g. -3 gives 0 and 7 gives 7.
     */
    public static long nonNegative(long value) {
        return value < 0L ? 0L : value;
    }

    /**
     * Limits value to [min, max], e.g. (5.5, 0, 3) gives 3; a NaN value fails both comparisons and
     * comes back as NaN.
     */
    public static float clampFloat(float value, float min, float max) {
        // min greater than max throws IllegalArgumentException, while min equal to max returns
        // that value for any non-NaN input.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Limits value to [min, max], e.g. (-4, 0, 10) gives 0 and (4, 0, 10) gives 4; min greater
     * than max throws.
     */
    public static int clampInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Turns a failure into user feedback on ctx; callback is only handed to the quota dialog's
     * positive button listener and is not called directly here.
     */
    public static void handleError(Context ctx, Exception e, kotlin.jvm.functions.Function0 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A CancellationException gets no feedback at all, so cancelled work stays silent.
        if (e instanceof CancellationException) {
            return;
        }
        if (e instanceof ApiException) {
            ApiException m = (ApiException) e;
            int code = m.code;
            // Code 401 starts LoginActivity through startActivityChecked with its message, and no
            // toast is shown.
            if (code == 401) {
                UiHelper.startActivityChecked(ctx, "请先登录", ctx, LoginActivity.class);
                return;
            }
            // m.data is read directly here, so an ApiException reaching this point must carry a
            // non-null data object.
            JSONObject data = m.data;
            JSONObject quota = data.optJSONObject("quota");
            String username = null;
            String message = m.message;
            // A 403 without a quota object does not open the dialog and falls through to the plain
            // toast below.
            if (code == 403 && quota != null) {
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(ctx);
                androidx.appcompat.app.AlertDialog.Builder params = builder;
                params.setTitle("社区额度");
                // left defaults to 0 when absent; a negative value shows the fixed unlimited text,
                // otherwise the count text, e.g. left 3 gives the message followed by a line with
                // 3.
                int optInt = quota.optInt("left", 0);
                params.setMessage(androidx.emoji2.text.w_2.u(message, "\n",
                        optInt < 0 ? "不限"
                        : androidx.emoji2.text.w_2.g(optInt, "还可加入 ", " 个")));
                // The positive button wraps callback in variant 15 of DialogClickListener; the
                // negative button has no listener and only closes the dialog.
                builder.setPositiveButton("去开通套餐", new DialogClickListener(callback, 15));
                builder.setNegativeButton("知道了", null);
                builder.create().show();
                return;
            }
            // If admin is present but not an object, username stays null, adminName stays empty
            // and the toast shows only the message.
            if (code == 409 && data.has("admin")) {
                JSONObject adminObj = data.optJSONObject("admin");
                String adminName = "";
                if (adminObj != null) {
                    username = adminObj.optString("username", "");
                }
                if (username != null) {
                    adminName = username;
                }
                UrlRouter.showToast(ctx, !kotlin.text.StringsKt.isBlank(adminName) ? message + "（当前管理员：" + adminName + "）" : message);
                return;
            }
            // Any other ApiException shows its message, or a fixed fallback text when the message
            // is blank.
            UrlRouter.showToast(ctx, kotlin.text.StringsKt.isBlank(message) ? "操作未完成" : message);
            return;
        }
        // Every exception that is neither a cancellation nor an ApiException gets the generic
        // net_fail string.
        String failMessage = ctx.getString(R.string.net_fail);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(failMessage, "getString(...)");
        UrlRouter.showToast(ctx, failMessage);
    }

    public static boolean isStreamUrl(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.text.Regex urlPattern = VideoActivity.URL_PATTERN;
        urlPattern.getClass();
        return urlPattern.toPattern().matcher(url).find() || kotlin.text.StringsKt.startsWith(url, "rtsp://", true) || kotlin.text.StringsKt.startsWith(url, "rtmp://", true);
    }

    /**
     * Inflates one row into layout through CircleRowBinding, fills it, appends it to layout and
     * returns its root; key, sub and value are null-checked.
     */
    public static LinearLayout addInfoRow(LinearLayout layout, String key, String joinedText, String sub, String value, int iconRes, kotlin.jvm.functions.Function1 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "sub");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        CircleRowBinding binding = CircleRowBinding.inflateSubRow(LayoutInflater.from(layout.getContext()), layout);
        binding.joined.setText(joinedText);
        TextView subView = binding.desc;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subView, "rowSub");
        // The sub and value lines are each hidden when blank, so a row can show only its joined
        // text.
        boolean subEmpty = kotlin.text.StringsKt.isBlank(sub);
        boolean flag = true;
        UrlRouter.setVisible(subView, !subEmpty);
        subView.setText(sub);
        TextView valueView = binding.name;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueView, "rowValue");
        UrlRouter.setVisible(valueView, !kotlin.text.StringsKt.isBlank(value));
        valueView.setText(value);
        ImageView iconView = binding.icon;
        // A positive iconRes shows that image; 0 or a negative value hides the icon view.
        if (iconRes > 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconView, "rowIcon");
            UrlRouter.setVisible(iconView, true);
            iconView.setImageResource(iconRes);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconView, "rowIcon");
            UrlRouter.setVisible(iconView, false);
        }
        // flag is always true, so clickable is simply whether a callback was given.
        boolean clickable = callback == null ? false : flag;
        LinearLayout root = binding.root;
        root.setClickable(clickable);
        if (callback != null) {
            // Without a callback no listener is set, so the row is neither clickable nor reactive;
            // with one, KeyClickListener variant 1 receives callback and key.
            root.setOnClickListener(new KeyClickListener(callback, key, 1));
        }
        // The row is appended after any existing children, and the returned root is the same view
        // that was added.
        layout.addView(root);
        return root;
    }

    public static void openSqMine(Context ctx) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        ctx.startActivity(new Intent(ctx, SqMineActivity.class));
    }

    public static void openShdDetail(Context ctx, int newsId, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        // A newsId of 0 or below opens nothing, like openTaSameCity.
        if (newsId <= 0) {
            return;
        }
        Intent intent = UiHelper.intentWithIntExtra(ctx, ShdDetailActivity.class, "nid", newsId);
        intent.putExtra("name", name);
        // Non-Activity contexts get the same extra intent flag as in openWholesale.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ctx.startActivity(intent);
    }

    public static void openWxqManage(Context ctx, String tab) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        // tab is required non-null and is passed through as the "tab" extra with no further check.
        ctx.startActivity(new Intent(ctx, WxqManageActivity.class).putExtra("tab", tab));
    }

    public static void openWeb(Context ctx, String url, String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "u");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        // A blank url returns without launching anything; title is null-checked but may be blank.
        if (kotlin.text.StringsKt.isBlank(url)) {
            return;
        }
        Intent intent = UiHelper.intentWithStringExtra(ctx, WebActivity.class, "url", url);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    public static void openSqVip(Context ctx) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        ctx.startActivity(new Intent(ctx, SqVipActivity.class));
    }

    /**
     * These abstract members have no behaviour here; each concrete subclass supplies it, and none
     * of the static helpers above call them.
     */
    public abstract void setLocked(boolean locked);

    public abstract void setTouchEnabled(boolean enabled);

    public abstract boolean canDrag(View view, float dx);

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams params, int start);

    public abstract void setMargins(ViewGroup.MarginLayoutParams params, int start, int end);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams params);

    public abstract float getFraction(int value);

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams params);

    public abstract int getOffset();

    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    public abstract int getMinOffset();

    public abstract int getMaxOffset();

    public abstract int getSize();

    public abstract int getViewOffset(View view);

    public abstract int getParentHeight(CoordinatorLayout parent);

    public abstract int getScrollRange();

    public abstract boolean isFlinging(float velocity);

    public abstract boolean isDraggable(View view);

    public abstract boolean isFlingMotion(float velocityX, float velocityY);
}
