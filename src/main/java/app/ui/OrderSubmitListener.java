/*
 * Handles the submit button of the order dialog on the goods detail screen. It checks that an
 * address is chosen when one is required, resolves the payment key, closes the dialog and launches
 * OrderCreateTask in the activity's lifecycle scope. The address and the payment index are read
 * from IntRef boxes at click time, so choices made in the dialog after this listener was built are
 * used.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import cn.velbedex.ui.ScGoodsDetailActivity;

import java.util.List;

import org.json.JSONObject;

public final class OrderSubmitListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.IntRef address;
    public final ScGoodsDetailActivity activity;
    public final AlertDialog dialog;
    public final kotlin.jvm.internal.Ref.IntRef payIndex;
    public final List payments;
    public final EditText remark;
    public final boolean useAddress;
    public final JSONObject payload;

    public OrderSubmitListener(boolean useAddress, kotlin.jvm.internal.Ref.IntRef address, ScGoodsDetailActivity activity, List payments, kotlin.jvm.internal.Ref.IntRef payIndex, AlertDialog dialog, JSONObject payload, EditText remark) {
        this.useAddress = useAddress;
        this.address = address;
        this.activity = activity;
        this.payments = payments;
        this.payIndex = payIndex;
        this.dialog = dialog;
        this.payload = payload;
        this.remark = remark;
    }

    @Override
    public void onClick(View view) {
        ScGoodsDetailActivity scGoodsDetailActivity = this.activity;
        boolean z = this.useAddress;
        kotlin.jvm.internal.Ref.IntRef addressRef = this.address;
        // When an address is required, its id must be positive. An id of 0 or less shows a toast
        // asking the user to add a shipping address, and the dialog stays open.
        if (!z || addressRef.element > 0) {
            List list = this.payments;
            kotlin.jvm.internal.Ref.IntRef payIndexRef = this.payIndex;
            // getOrNull returns null for an index out of range, such as -1, and then the key falls
            // back to "1". A payment that lacks "key" yields whatever optString returns, not the
            // fallback.
            JSONObject payment = (JSONObject) kotlin.collections.CollectionsKt.getOrNull(list, payIndexRef.element);
            String key = null;
            if (payment != null) {
                key = payment.optString("key");
            }
            if (key == null) {
                key = "1";
            }
            this.dialog.dismiss();
            // Address id 0 is sent when the order does not need an address.
            int addressId = z ? addressRef.element : 0;
            String obj = this.remark.getText().toString();
            // only one order submission at a time
            if (!scGoodsDetailActivity.inited) {
                // The flag is set before launch and never cleared in this listener, so later taps
                // do nothing here.
                scGoodsDetailActivity.inited = true;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scGoodsDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrderCreateTask(this.payload, addressId, key, obj, scGoodsDetailActivity, null));
                return;
            }
            return;
        }
        UrlRouter.showToast(scGoodsDetailActivity, "请先添加收货地址");
    }
}
