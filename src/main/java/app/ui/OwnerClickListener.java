/*
 * Handles taps on the circle owner screen, where the action code picks the result. The actions
 * are: close, reload the owner, show a label menu of state.owned anchored on the switch view,
 * start a withdrawal of circle income, or open the cash records, income, members, create-circle or
 * circle pages. Branches read qid and the circle in the activity's state at click time. The
 * withdrawal branch chains checks: circle id above 0, then auto-settlement off, then canCash. Only
 * after all three does it show an amount dialog whose submit button goes to DialogActionListener
 * with the input box.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.api.DialogActionListener;
import app.model.Circle;
import app.model.QzOwner;
import app.model.UiHelper;
import app.ui.binding.ListPageBinding;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzCreateActivity;
import cn.velbedex.ui.QzOrdersActivity;
import cn.velbedex.ui.QzOwnerActivity;
import cn.velbedex.ui.QzPeopleActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class OwnerClickListener implements View.OnClickListener {
    public final int action;
    public final QzOwnerActivity activity;

    public OwnerClickListener(QzOwnerActivity qzOwnerActivity, int action) {
        this.action = action;
        this.activity = qzOwnerActivity;
    }

    @Override
    public final void onClick(View view) {
        String message;
        String title;
        QzOwnerActivity qzOwnerActivity = this.activity;
        switch (this.action) {
            case 0:
                int i5 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                qzOwnerActivity.finish();
                return;
            case 1:
                int i6 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                qzOwnerActivity.loadOwner();
                return;
            case 2:
                int i7 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                ListPageBinding listPageBinding = qzOwnerActivity.binding;
                // binding must be set before this listener fires; if it is unset, the code throws
                // UninitializedPropertyAccessException.
                if (listPageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                TextView textView = listPageBinding.textView11;
                Intrinsics.checkNotNullExpressionValue(textView, "oSwitch");
                // Menu items are formatted by ItemFormatter.FORMATTER_25, and the selection goes
                // to DispatchFunction with code 23 and the activity.
                AppUi.showLabelMenu(textView, qzOwnerActivity.state.owned, ItemFormatter.FORMATTER_25, new app.util.collect.DispatchFunction(23, qzOwnerActivity));
                return;
            case 3:
                int i8 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                QzOwner qzOwner = qzOwnerActivity.state;
                Circle circle = qzOwner.circle;
                // A circle with id 0 or less ignores the tap.
                if (circle.id > 0) {
                    // With auto-settlement on, a toast says income settles to the wallet
                    // automatically and no manual withdrawal is needed.
                    if (qzOwner.conf.autoWallet) {
                        UrlRouter.showToast(qzOwnerActivity, "当前为收益自动结算到钱包，无需手动提现");
                        return;
                    }
                    boolean canCash = circle.canCash;
                    double minCash = circle.minCash;
                    if (!canCash) {
                        // When withdrawal is not allowed, the toast states the minimum. A whole
                        // minimum such as 50.0 prints as 50, and a fractional one such as 12.5
                        // prints as 12.50 through %.2f. With no positive minimum, the toast says
                        // there is no withdrawable income.
                        if (minCash > 0.0d) {
                            long whole = (long) minCash;
                            message = "可提现收入必须大于 " + ((minCash > whole ? 1 : (minCash == whole ? 0 : -1)) == 0 ? String.valueOf(whole) : String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(minCash)}, 1))) + " 元";
                        } else {
                            message = "暂无可提现收入";
                        }
                        UrlRouter.showToast(qzOwnerActivity, message);
                        return;
                    }
                    EditText editText = new EditText(qzOwnerActivity);
                    double income = circle.income;
                    editText.setHint("提现金额（最多 " + NavHelper.formatAmount(income) + " 元）");
                    // The input is pre-filled with the minimum when one is set, otherwise with the
                    // full income. For example, income 80 with minimum 10 pre-fills 10.
                    editText.setText(minCash > 0.0d ? NavHelper.formatAmount(minCash) : NavHelper.formatAmount(income));
                    // decimal number input
                    editText.setInputType(8194);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(qzOwnerActivity);
                    builder.setTitle("圈子收入提现");
                    builder.setMessage("可提现收入 " + NavHelper.formatAmount(income) + " 元，单次提现不能低于 " + NavHelper.formatAmount(minCash) + " 元");
                    builder.setView(editText);
                    // Submit passes the EditText to DialogActionListener with code 29.
                    // showDialogWithButton receives the cancel label and a null listener.
                    builder.setPositiveButton("提交", new DialogActionListener(qzOwnerActivity, 29, editText));
                    UiHelper.showDialogWithButton(builder, "取消提现", null);
                    return;
                }
                return;
            case 4:
                int i9 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                int i10 = qzOwnerActivity.qid;
                // Cash records and income both open QzOrdersActivity and differ only in their name
                // and tab extras.
                qzOwnerActivity.startActivity(new Intent(qzOwnerActivity, (Class<?>) QzOrdersActivity.class).putExtra("qid", i10).putExtra("name", "提现记录").putExtra("tab", "cash"));
                return;
            case 5:
                int i11 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                int i12 = qzOwnerActivity.qid;
                qzOwnerActivity.startActivity(new Intent(qzOwnerActivity, (Class<?>) QzOrdersActivity.class).putExtra("qid", i12).putExtra("name", "圈子收入").putExtra("tab", ""));
                return;
            case 6:
                int i13 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                int i14 = qzOwnerActivity.qid;
                String str = qzOwnerActivity.state.circle.name;
                // A blank circle name gives just "圈友". Otherwise the name follows a middle dot, so
                // a circle named "Run" gives "圈友 · Run".
                if (kotlin.text.StringsKt.isBlank(str)) {
                    title = "圈友";
                } else {
                    title = "圈友 · ".concat(str);
                }
                Intrinsics.checkNotNullParameter(title, "name");
                qzOwnerActivity.startActivity(new Intent(qzOwnerActivity, (Class<?>) QzPeopleActivity.class).putExtra("qid", i14).putExtra("kind", "members").putExtra("name", title));
                return;
            case 7:
                int i15 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                // Opening the create-circle page needs no extras.
                qzOwnerActivity.startActivity(new Intent(qzOwnerActivity, (Class<?>) QzCreateActivity.class));
                return;
            default:
                int i16 = QzOwnerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(qzOwnerActivity, "this$0");
                // Any other code, for example 8, opens the circle page with qid and the unchanged
                // circle name.
                int i17 = qzOwnerActivity.qid;
                String str2 = qzOwnerActivity.state.circle.name;
                Intrinsics.checkNotNullParameter(str2, "name");
                qzOwnerActivity.startActivity(new Intent(qzOwnerActivity, (Class<?>) QzCircleActivity.class).putExtra("qid", i17).putExtra("name", str2));
                return;
        }
    }
}
