/*
 * Handles four kinds of click on SignActivity: close, sign in, toggle the calendar and open a
 * ranking dialog. Sign-in is guarded by the submitting flag and signedToday, and it disables the
 * button before it launches SignInTask in the lifecycle scope. The dialog branch builds the whole
 * view tree in code and stores the hint, list and scroll views and the dialog itself on the
 * activity. It then calls renderRanking and, while rankLoaded is false, launches SignLoadTask.
 * Because the dialog is stored on the activity, a tap while it is showing does not stack a second
 * one.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.DismissHandler;
import app.api.ThemeColors;

import cn.velbedex.R;
import cn.velbedex.ui.SignActivity;

import com.google.android.material.button.MaterialButton;

public final class SignClickListener implements View.OnClickListener {
    /**
     * Kind 0 closes, 1 signs in and 2 toggles the calendar; any other value opens the dialog.
     */
    public final int $kind;
    public final SignActivity activity;

    public SignClickListener(SignActivity activity, int kind) {
        this.$kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignActivity activity = this.activity;
        switch ($kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Both flags must be false. A sign-in still running or one already done today
                // makes the tap a no-op.
                if (!activity.getSubmitting() && !activity.signedToday) {
                    // Setting submitting and disabling the button before the launch keeps a fast
                    // second tap from starting another SignInTask.
                    activity.setSubmitting(true);
                    ((MaterialButton) activity.binding.getSignButton()).setEnabled(false);
                    // SignInTask runs in the activity's lifecycle scope, so it is cancelled when
                    // that scope ends.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SignInTask(activity).invoke((kotlin.coroutines.Continuation) cont));
                }
                return;
            case 2:
                // Flips calendarExpanded. The stored signed days are then drawn again so the
                // view matches the new state.
                activity.setCalendarExpanded(!activity.getCalendarExpanded());
                activity.renderCalendar(activity.getSignedDays());
                return;
            default:
                {
                    // Builds and shows the sign-in ranking dialog unless it is already visible
                    Dialog current = activity.loginDialog;
                    // A null dialog (never opened) and a dismissed one both lead to a fresh build,
                    // and the new dialog replaces the old object.
                    if (current == null || !current.isShowing()) {
                        Dialog dialog = new Dialog(activity);
                        // Feature 1 is Window.FEATURE_NO_TITLE, so only the custom view shows.
                        dialog.requestWindowFeature(1);
                        LinearLayout root = new LinearLayout(activity);
                        // Orientation 1 is vertical, so the header, hint, scrolling list and
                        // confirm button stack from top to bottom.
                        root.setOrientation(1);
                        GradientDrawable background = new GradientDrawable();
                        background.setColor(activity.getColor(R.color.card));
                        background.setCornerRadius(activity.dp(12));
                        root.setBackground(background);
                        float radius = activity.dp(18);
                        LinearLayout header = new LinearLayout(activity);
                        // Orientation 0 is horizontal and gravity 16 is CENTER_VERTICAL, so the
                        // title block and the close button share one row centred on its height.
                        header.setOrientation(0);
                        header.setGravity(16);
                        header.setPadding(activity.dp(18), activity.dp(16), activity.dp(14), activity.dp(16));
                        GradientDrawable headerBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{ThemeColors.primary(activity), activity.getColor(R.color.accent)});
                        // Radii come in x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so only the top corners are rounded and the header meets
                        // the content below with a square edge.
                        headerBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
                        header.setBackground(headerBackground);
                        LinearLayout titles = new LinearLayout(activity);
                        titles.setOrientation(1);
                        TextView title = new TextView(activity);
                        title.setText("\u7b7e\u5230\u6392\u884c\u699c");
                        // -1 is opaque white (0xFFFFFFFF).
                        title.setTextColor(-1);
                        UrlRouter.setTextSizeRes(title, R.dimen.text_xl);
                        Typeface bold = Typeface.DEFAULT_BOLD;
                        title.setTypeface(bold);
                        // In these layout params -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
                        titles.addView(title, new LinearLayout.LayoutParams(-1, -2));
                        TextView subtitle = new TextView(activity);
                        subtitle.setText("\u6bcf\u5929\u7b7e\u5230\uff0c\u79bb\u699c\u9996\u66f4\u8fd1\u4e00\u6b65");
                        // Alpha E6 keeps the subtitle slightly translucent against the gradient.
                        subtitle.setTextColor(Color.parseColor("#E6FFFFFF"));
                        UrlRouter.setTextSizeRes(subtitle, R.dimen.text_xs);
                        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, -2);
                        subtitleParams.topMargin = activity.dp(3);
                        titles.addView(subtitle, subtitleParams);
                        // Width 0 with weight 1 lets the titles take all the space the fixed-size
                        // close button leaves.
                        header.addView(titles, new LinearLayout.LayoutParams(0, -2, 1.0F));
                        TextView close = new TextView(activity);
                        close.setText("\u2715");
                        close.setTextColor(-1);
                        UrlRouter.setTextSizeRes(close, R.dimen.text_md);
                        // Gravity 17 is CENTER, which puts the glyph in the middle of the round
                        // button.
                        close.setGravity(17);
                        GradientDrawable closeBackground = new GradientDrawable();
                        // Shape 1 is OVAL, and with the equal 28 by 28 size set below, the close
                        // button becomes a circle.
                        closeBackground.setShape(1);
                        closeBackground.setColor(Color.parseColor("#33FFFFFF"));
                        close.setBackground(closeBackground);
                        close.setOnClickListener(new DismissClickListener(dialog, 12));
                        header.addView(close, new LinearLayout.LayoutParams(activity.dp(28), activity.dp(28)));
                        root.addView(header, new LinearLayout.LayoutParams(-1, -2));
                        TextView hint = new TextView(activity);
                        UrlRouter.setTextSizeRes(hint, R.dimen.text_xs);
                        hint.setTextColor(activity.getColor(R.color.ink_faint));
                        hint.setPadding(activity.dp(18), activity.dp(10), activity.dp(18), activity.dp(8));
                        // The activity keeps the hint, list and scroll views so it can fill them
                        // after the dialog is built, as renderRanking does below.
                        activity.rankHeader = hint;
                        root.addView(hint, new LinearLayout.LayoutParams(-1, -2));
                        ScrollView scroll = new ScrollView(activity);
                        // Mode 2 is OVER_SCROLL_NEVER, which turns off the overscroll effect.
                        scroll.setOverScrollMode(2);
                        scroll.setVerticalScrollBarEnabled(false);
                        LinearLayout list = new LinearLayout(activity);
                        list.setOrientation(1);
                        list.setPadding(activity.dp(18), 0, activity.dp(18), activity.dp(4));
                        scroll.addView(list, new ViewGroup.LayoutParams(-1, -2));
                        activity.rankList = list;
                        activity.rankScroll = scroll;
                        // The scroll area has a fixed height, so a long list scrolls inside the
                        // dialog instead of making it taller.
                        root.addView(scroll, new LinearLayout.LayoutParams(-1, activity.dp(260)));
                        TextView confirm = new TextView(activity);
                        confirm.setText("\u6211\u77e5\u9053\u4e86");
                        confirm.setTextColor(-1);
                        UrlRouter.setTextSizeRes(confirm, R.dimen.text_lg);
                        confirm.setTypeface(bold);
                        confirm.setGravity(17);
                        GradientDrawable confirmBackground = new GradientDrawable();
                        confirmBackground.setColor(ThemeColors.primary(activity));
                        confirmBackground.setCornerRadius(activity.dp(24));
                        confirm.setBackground(confirmBackground);
                        confirm.setOnClickListener(new DismissClickListener(dialog, 11));
                        ViewGroup.MarginLayoutParams confirmParams = new LinearLayout.LayoutParams(-1, activity.dp(44));
                        confirmParams.setMargins(activity.dp(18), activity.dp(8), activity.dp(18), activity.dp(18));
                        root.addView(confirm, confirmParams);
                        dialog.setContentView(root);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background lets the rounded corners of the root
                            // background show instead of the default window frame.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        // A tap outside closes the dialog. The DismissHandler built with kind 3
                        // and the activity gets every dismissal, whichever control caused it.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnDismissListener(new DismissHandler(3, activity));
                        // The dialog is stored before show so that the isShowing check above sees
                        // it on the next tap.
                        activity.loginDialog = dialog;
                        dialog.show();
                        Window shownWindow = dialog.getWindow();
                        if (shownWindow != null) {
                            // The size is set after show. The width is the smaller of the screen
                            // width minus dp(40) and dp(360), so a narrow screen keeps a side
                            // margin and a wide one stops at the cap; the height wraps its
                            // content.
                            shownWindow.setLayout(Math.min(activity.getResources().getDisplayMetrics().widthPixels - activity.dp(40),
                                    activity.dp(360)), -2);
                        }
                        // renderRanking runs first so any ranking already held shows at once. The
                        // load below starts only while rankLoaded is false.
                        activity.renderRanking();
                        if (!activity.rankLoaded) {
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SignLoadTask(activity).run((kotlin.coroutines.Continuation) cont));
                        }
                    }
                    return;
                }
        }
    }
}
