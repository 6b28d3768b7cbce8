/*
 * Click handler for GdActivity's controls, one instance per action code. Code 0 and codes 5 and up
 * navigate or refresh: finish, start the rank, cash log, order or team screen, reload data, or
 * return to the main screen's mine tab. Codes 1 to 4 read the activity's center and do nothing
 * while it is null. With a center they show the business card, an invite code dialog, the invite
 * page or a help dialog. When the text a step needs is blank, a toast appears instead.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.DialogActionListener;
import app.model.GdCenter;
import cn.velbedex.R;
import cn.velbedex.ui.GdActivity;
import cn.velbedex.ui.GdCashlogActivity;
import cn.velbedex.ui.GdOrderActivity;
import cn.velbedex.ui.GdRankActivity;
import cn.velbedex.ui.GdTeamActivity;
import cn.velbedex.ui.MainActivity;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/** GdActivity 各控件的点击处理，按 [action] 区分。*/
public final class GdClickListener implements View.OnClickListener {
    public final int action;
    public final GdActivity activity;

    /**
     * Activity first, action second; any action outside 0 to 11 goes to the main-screen branch.
     */
    public GdClickListener(GdActivity gdActivity, int i) {
        this.action = i;
        this.activity = gdActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GdActivity gdActivity = this.activity;
                int i = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity, "this$0");
                gdActivity.finish();
                return;
            case 1:
                GdActivity gdActivityCard = this.activity;
                int i2 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivityCard, "this$0");
                GdCenter center = gdActivityCard.center;
                if (center != null) {
                    // poster is read without a null check, so it must be set whenever center is; a
                    // blank background only toasts and no card is built.
                    if (kotlin.text.StringsKt.isBlank(center.poster.background)) {
                        UrlRouter.showToast(gdActivityCard, "\u7ba1\u7406\u5458\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u540d\u7247\u80cc\u666f\u56fe");
                    } else {
                        // A cached cardBitmap is shown straight away. Only when none is cached
                        // does a CardGenerateTask start, running under the activity's
                        // lifecycle scope with the current center.
                        Bitmap bitmap = gdActivityCard.getCardBitmap();
                        if (bitmap != null) {
                            gdActivityCard.showCardDialog(bitmap);
                        } else {
                            // 名片背景图尚未加载，先异步加载
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gdActivityCard), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CardGenerateTask(gdActivityCard, null, center));
                        }
                    }
                }
                return;
            case 2:
                GdActivity this$0 = this.activity;
                int i3 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                GdCenter gdCenter = this$0.center;
                if (gdCenter != null) {
                    TextView textView = new TextView(this$0);
                    // setPadding takes raw pixels, here left 40, top 30, right 40 and bottom 10,
                    // not dp.
                    textView.setPadding(40, 30, 40, 10);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(gdCenter.inviteCode);
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the code does
                    // not pick up the accent colour; this keeps the newline and the tip
                    // uncoloured.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(this$0.getAccentColor()), 0, spannableStringBuilder.length(), 33);
                    spannableStringBuilder.append("\n");
                    // length marks where the tip begins, so the smaller size covers only the tip;
                    // for example code "AB12" plus the newline gives a start of 5.
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append(gdCenter.inviteTip);
                    // The tip is drawn at 0.55 times the view's text size, and the same exclusive
                    // flag keeps the span from growing.
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(0.55f), length, spannableStringBuilder.length(), 33);
                    textView.setText(spannableStringBuilder);
                    // The display size applies to the whole view, and the relative span scales the
                    // tip from it.
                    UrlRouter.setTextSizeRes(textView, R.dimen.text_display);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$0);
                    dialog.setTitle("\u6211\u7684\u9080\u8bf7\u7801");
                    dialog.setView(textView);
                    // The positive button passes the center to DialogActionListener with code 11,
                    // and the negative button only closes the dialog.
                    dialog.setPositiveButton("\u590d\u5236\u9080\u8bf7\u7801", new DialogActionListener(this$0, 11, gdCenter));
                    dialog.setNegativeButton("\u5173\u95ed", null);
                    dialog.show();
                    return;
                }
                return;
            case 3:
                GdActivity this$02 = this.activity;
                int i5 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                GdCenter gdCenter2 = this$02.center;
                if (gdCenter2 != null) {
                    String str = gdCenter2.inviteUrl;
                    // When StringsKt.isBlank accepts inviteUrl, only a toast appears and no page is opened.
                    if (kotlin.text.StringsKt.isBlank(str)) {
                        UrlRouter.showToast(this$02, "\u63a8\u5e7f\u94fe\u63a5\u4e3a\u7a7a");
                        return;
                    } else {
                        // A non-blank inviteUrl opens in a web page with a fixed title.
                        SqNavigation.openWeb(this$02, str, "\u63a8\u5e7f\u94fe\u63a5");
                        return;
                    }
                }
                return;
            case 4:
                GdActivity this$03 = this.activity;
                int i6 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                GdCenter gdCenter3 = this$03.center;
                if (gdCenter3 != null) {
                    String str2 = gdCenter3.help;
                    // A blank help text only toasts, and no dialog is built.
                    if (kotlin.text.StringsKt.isBlank(str2)) {
                        UrlRouter.showToast(this$03, "\u7ba1\u7406\u5458\u8fd8\u6ca1\u6709\u586b\u5199\u4f7f\u7528\u8bf4\u660e");
                        return;
                    }
                    TextView textView2 = new TextView(this$03);
                    textView2.setPadding(30, 20, 30, 20);
                    // help is parsed as HTML with flag 0, the legacy mode. The text is selectable,
                    // and wrapping it in a ScrollView lets long help scroll inside the dialog.
                    textView2.setText(androidx.core.text.HtmlCompat.fromHtml(str2, 0));
                    textView2.setTextIsSelectable(true);
                    ScrollView scrollView = new ScrollView(this$03);
                    scrollView.addView(textView2);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialog2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$03);
                    dialog2.setTitle("\u80a1\u4e1c\u4f7f\u7528\u5e2e\u52a9");
                    dialog2.setView(scrollView);
                    dialog2.setNegativeButton("\u5173\u95ed", null);
                    dialog2.show();
                    return;
                }
                return;
            case 5:
                GdActivity gdActivity2 = this.activity;
                int i7 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity2, "this$0");
                // Opens the rank screen; code 11 opens the same screen.
                gdActivity2.startActivity(new Intent(gdActivity2, GdRankActivity.class));
                return;
            case 6:
                GdActivity gdActivity3 = this.activity;
                int i8 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity3, "this$0");
                // Codes 6 and 7 behave the same, and both only call reloadData.
                gdActivity3.reloadData();
                return;
            case 7:
                GdActivity gdActivity4 = this.activity;
                int i9 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity4, "this$0");
                gdActivity4.reloadData();
                return;
            case 8:
                GdActivity gdActivity5 = this.activity;
                int i10 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity5, "this$0");
                // Starts the cash log screen with no extras.
                gdActivity5.startActivity(new Intent(gdActivity5, GdCashlogActivity.class));
                return;
            case 9:
                GdActivity gdActivity6 = this.activity;
                int i11 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity6, "this$0");
                // Starts the order screen with no extras.
                gdActivity6.startActivity(new Intent(gdActivity6, GdOrderActivity.class));
                return;
            case 10:
                GdActivity gdActivity7 = this.activity;
                int i12 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity7, "this$0");
                // Starts the team screen with no extras.
                gdActivity7.startActivity(new Intent(gdActivity7, GdTeamActivity.class));
                return;
            case 11:
                GdActivity gdActivity8 = this.activity;
                int i13 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity8, "this$0");
                gdActivity8.startActivity(new Intent(gdActivity8, GdRankActivity.class));
                return;
            default:
                GdActivity gdActivity9 = this.activity;
                int i14 = GdActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity9, "this$0");
                Set set = MainActivity.TAB_KEYS;
                // Returns to the main screen, passing 0 and the tab key "mine".
                Navigator.openMain(gdActivity9, 0, "mine");
                return;
        }
    }
}
