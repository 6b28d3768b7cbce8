/*
 * Serves three click targets on the JfBuyActivity screen, picked by the mode given at
 * construction. Mode 0 validates the order and launches an ExchangeOrderTask coroutine with the
 * trimmed remark. Mode 1 opens the goods detail screen. Any other mode fills the dialog returned
 * by showDialog with an address picker. All three read state on the shared activity; mode 0 also
 * sets its addressLoaded flag, and the picker reads selectedAddressId and addressList.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.JfAddress;
import app.model.JfBuy;
import app.model.UiHelper;
import cn.velbedex.R;
import cn.velbedex.ui.JfBuyActivity;
import cn.velbedex.ui.JfDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class JfBuyClickListener implements View.OnClickListener {
    public final int mode;
    public final JfBuy buy;
    public final JfBuyActivity activity;

    public JfBuyClickListener(JfBuyActivity jfBuyActivity, JfBuy jfBuy, int i) {
        this.mode = i;
        this.activity = jfBuyActivity;
        this.buy = jfBuy;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = JfBuyActivity.DEFAULT_ID;
                final JfBuyActivity jfBuyActivity = this.activity;
                final JfBuy jfBuy = this.buy;
                // Returns at once once an order has been started from this screen; the flag is set
                // just before the launch below.
                if (jfBuyActivity.addressLoaded) {
                    return;
                }
                // Checks run in order: a blocked purchase shows its tip, or a fixed fallback text
                // when the tip is blank, before the address is checked.
                if (!jfBuy.canBuy) {
                    String str = jfBuy.tip;
                    UrlRouter.showToast(jfBuyActivity, kotlin.text.StringsKt.isBlank(str) ? "暂时无法兑换" : str);
                    return;
                } else if (jfBuyActivity.selectedAddressId <= 0) {
                    UrlRouter.showToast(jfBuyActivity, "收货地址必须选择");
                    return;
                } else {
                    // Set before the coroutine starts, so later taps return at the top instead of
                    // launching another task until something clears it.
                    jfBuyActivity.addressLoaded = true;
                    EditText editText = jfBuyActivity.remarkInput;
                    Editable text;
                    String input;
                    // A missing EditText or text yields null, which becomes an empty string;
                    // otherwise outer whitespace is removed, so "  hi " becomes "hi".
                    String obj = (editText == null || (text = editText.getText()) == null || (input = text.toString()) == null) ? null : kotlin.text.StringsKt.trim(input).toString();
                    if (obj == null) {
                        obj = "";
                    }
                    // The task runs in the activity's lifecycle scope, so it is cancelled when the
                    // activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(jfBuyActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExchangeOrderTask(jfBuy, jfBuyActivity, obj, null));
                    return;
                }
            case 1:
                int i2 = JfBuyActivity.DEFAULT_ID;
                JfBuyActivity jfBuyActivity2 = this.activity;
                JfBuy jfBuy2 = this.buy;
                int i3 = jfBuy2.goods.id;
                // Goods without a positive id open nothing.
                if (i3 <= 0) {
                    return;
                }
                // The detail screen receives the goods id under the extra key gid.
                Intent intent = new Intent(jfBuyActivity2, JfDetailActivity.class);
                intent.putExtra("gid", i3);
                jfBuyActivity2.startActivity(intent);
                return;
            default:
                int i4 = JfBuyActivity.DEFAULT_ID;
                final JfBuyActivity jfBuyActivity3 = this.activity;
                final JfBuy jfBuy3 = this.buy;
                // showDialog returns the dialog paired with the LinearLayout to fill; views go
                // into that layout in display order: title, scrolling address list, button row.
                kotlin.Pair showDialog = jfBuyActivity3.showDialog();
                final Dialog dialog = (Dialog) showDialog.getFirst();
                LinearLayout linearLayout = (LinearLayout) showDialog.getSecond();
                TextView createTextView = jfBuyActivity3.createTextView(16, jfBuyActivity3.getColor(R.color.ink), true);
                createTextView.setText("选择收货地址");
                createTextView.setGravity(17);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, used the same way throughout this
                // method.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.topMargin = jfBuyActivity3.dpToPx(14);
                linearLayout.addView(createTextView, layoutParams);
                ScrollView scrollView = new ScrollView(jfBuyActivity3);
                LinearLayout linearLayout2 = new LinearLayout(jfBuyActivity3);
                linearLayout2.setOrientation(1);
                ArrayList arrayList = jfBuyActivity3.addressList;
                // With no addresses only this placeholder is added, and the loop below adds no
                // rows.
                if (arrayList.isEmpty()) {
                    TextView createTextView2 = jfBuyActivity3.createTextView(14, jfBuyActivity3.getColor(R.color.ink_faint), false);
                    createTextView2.setText("您还没有收货地址");
                    createTextView2.setGravity(17);
                    createTextView2.setPadding(0, jfBuyActivity3.dpToPx(30), 0, jfBuyActivity3.dpToPx(30));
                    UiHelper.addTextViewWithSize(-1, -2, linearLayout2, createTextView2);
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    final JfAddress jfAddress = (JfAddress) it.next();
                    LinearLayout linearLayout3 = new LinearLayout(jfBuyActivity3);
                    linearLayout3.setOrientation(0);
                    linearLayout3.setGravity(16);
                    linearLayout3.setPadding(jfBuyActivity3.dpToPx(14), jfBuyActivity3.dpToPx(10), jfBuyActivity3.dpToPx(14), jfBuyActivity3.dpToPx(10));
                    TextView createTextView3 = jfBuyActivity3.createTextView(16, jfBuyActivity3.hotColor, true);
                    // Only the row whose id equals selectedAddressId shows a check mark; other
                    // rows get empty text but keep the same 26dp column.
                    createTextView3.setText(jfAddress.id == jfBuyActivity3.selectedAddressId ? "✓" : "");
                    createTextView3.setGravity(17);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(jfBuyActivity3.dpToPx(26), -2);
                    linearLayout3.addView(createTextView3, layoutParams2);
                    LinearLayout linearLayout4 = new LinearLayout(jfBuyActivity3);
                    linearLayout4.setOrientation(1);
                    LinearLayout linearLayout5 = new LinearLayout(jfBuyActivity3);
                    linearLayout5.setOrientation(0);
                    TextView createTextView4 = jfBuyActivity3.createTextView(14, jfBuyActivity3.getColor(R.color.ink), false);
                    createTextView4.setText(jfAddress.fullname);
                    // Zero width with weight 1 lets the name take the remaining width, pushing the
                    // mobile number to the right edge.
                    linearLayout5.addView(createTextView4, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    TextView createTextView5 = jfBuyActivity3.createTextView(14, jfBuyActivity3.getColor(R.color.ink_sub), false);
                    createTextView5.setText(jfAddress.mobile);
                    linearLayout5.addView(createTextView5, new LinearLayout.LayoutParams(-2, -2));
                    linearLayout4.addView(linearLayout5, new LinearLayout.LayoutParams(-1, -2));
                    TextView createTextView6 = jfBuyActivity3.createTextView(13, jfBuyActivity3.getColor(R.color.ink_faint), false);
                    createTextView6.setText(jfAddress.text);
                    createTextView6.setLineSpacing(jfBuyActivity3.dpToPx(3), 1.0f);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams3.topMargin = jfBuyActivity3.dpToPx(3);
                    linearLayout4.addView(createTextView6, layoutParams3);
                    linearLayout3.addView(linearLayout4, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    // Tapping a row hands the address, dialog and JfBuy to DialogClickHandler with
                    // mode 3.
                    linearLayout3.setOnClickListener(new DialogClickHandler(jfBuyActivity3, jfAddress, dialog, jfBuy3, 3));
                    linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(-1, -2));
                    // A 1dp divider follows each row, including the last one.
                    View view2 = new View(jfBuyActivity3);
                    view2.setBackgroundColor(jfBuyActivity3.getColor(R.color.line));
                    linearLayout2.addView(view2, new LinearLayout.LayoutParams(-1, jfBuyActivity3.dpToPx(1)));
                }
                JfBuyActivity jfBuyActivity4 = jfBuyActivity3;
                scrollView.addView(linearLayout2, new FrameLayout.LayoutParams(-1, -2));
                // The list area is fixed at 300dp tall whatever the number of addresses; longer
                // lists scroll inside it.
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, jfBuyActivity4.dpToPx(300));
                layoutParams4.topMargin = jfBuyActivity4.dpToPx(6);
                linearLayout.addView(scrollView, layoutParams4);
                LinearLayout linearLayout6 = new LinearLayout(jfBuyActivity4);
                linearLayout6.setOrientation(0);
                TextView createTextView7 = jfBuyActivity4.createTextView(15, jfBuyActivity4.getColor(R.color.ink_sub), false);
                createTextView7.setText("关闭");
                createTextView7.setGravity(17);
                // The left button only dismisses the dialog.
                createTextView7.setOnClickListener(new DismissDialogListener(dialog, 7));
                // Equal weights split the button row evenly between the two buttons.
                linearLayout6.addView(createTextView7, new LinearLayout.LayoutParams(0, jfBuyActivity4.dpToPx(48), 1.0f));
                final JfBuyActivity jfBuyActivity5 = jfBuyActivity4;
                TextView createTextView8 = jfBuyActivity5.createTextView(15, jfBuyActivity5.hotColor, true);
                createTextView8.setText("新增收货地址");
                createTextView8.setGravity(17);
                // The add-address button passes the dialog, activity and JfBuy to ClickRouter with
                // mode 20.
                createTextView8.setOnClickListener(new ClickRouter(dialog, jfBuyActivity5, jfBuy3, 20));
                linearLayout6.addView(createTextView8, new LinearLayout.LayoutParams(0, jfBuyActivity5.dpToPx(48), 1.0f));
                linearLayout.addView(linearLayout6, new LinearLayout.LayoutParams(-1, -2));
                return;
        }
    }
}
