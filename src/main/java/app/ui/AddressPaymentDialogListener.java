/*
 * The shared IntRef holds the state: the listener writes the choice into it, then asks the
 * activity to redraw the label from that same reference, so the activity sees the new value
 * without any return value. The constructor used decides the branch, because both take the same
 * three values and differ only in their order.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import cn.velbedex.ui.ScGoodsDetailActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONObject;

/**
 * [ScGoodsDetailActivity]的地址/支付方式选择对话框的回调：按 [kind] 分支，
 * 0 为选择地址（写入地址 id 并刷新 [ScGoodsDetailActivity.bindAddressText]），其余为选择支付方式
 * （写入下标并刷新 [ScGoodsDetailActivity.bindPaymentText]），选定后关闭对话框。
 */
public final class AddressPaymentDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * Shared with the caller; holds an address id for kind 0 or a list index for kind 1.
     */
    public final kotlin.jvm.internal.Ref.IntRef selection;

    public final List list;

    public final TextView textView;

    /**
     * Parameter order selection, list, text view builds the address variant.
     */
    public AddressPaymentDialogListener(kotlin.jvm.internal.Ref.IntRef selection_, List list_, TextView textView_) {
        kind = 0;
        selection = selection_;
        list = list_;
        textView = textView_;
    }

    /**
     * Parameter order selection, text view, list builds the payment variant.
     */
    public AddressPaymentDialogListener(kotlin.jvm.internal.Ref.IntRef selection_, TextView textView_, List list_) {
        kind = 1;
        selection = selection_;
        textView = textView_;
        list = list_;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default: {
                int i2 = ScGoodsDetailActivity.NONE;
                kotlin.jvm.internal.Ref.IntRef payIdx = this.selection;
                Intrinsics.checkNotNullParameter(payIdx, "$payIdx");
                TextView payTv = this.textView;
                Intrinsics.checkNotNullParameter(payTv, "$payTv");
                List payments = this.list;
                Intrinsics.checkNotNullParameter(payments, "$payments");
                // Stores the row position itself, so the payment list and the dialog items must be
                // in the same order.
                payIdx.element = which;
                ScGoodsDetailActivity.bindPaymentText(payIdx, payTv, payments);
                dialog.dismiss();
                return;
            }
            case 0: {
                int i = ScGoodsDetailActivity.NONE;
                kotlin.jvm.internal.Ref.IntRef addrId = this.selection;
                Intrinsics.checkNotNullParameter(addrId, "$addrId");
                List addresses = this.list;
                Intrinsics.checkNotNullParameter(addresses, "$addresses");
                TextView addrTv = this.textView;
                Intrinsics.checkNotNullParameter(addrTv, "$addrTv");
                // Stores the chosen address's "id" field, not its position, and optInt yields 0
                // when that field is missing; which must lie inside the list or get throws.
                addrId.element = ((JSONObject) addresses.get(which)).optInt("id");
                ScGoodsDetailActivity.bindAddressText(addrId, addrTv, addresses);
                dialog.dismiss();
                return;
            }
        }
    }
}
