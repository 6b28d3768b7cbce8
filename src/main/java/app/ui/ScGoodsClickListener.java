/*
 * Click listener for an ScGoodsActivity date field. Both modes pass the captured EditText to
 * showDatePicker. They differ only in the parameter name given to the null check, so the result is
 * the same for any mode.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import cn.velbedex.ui.ScGoodsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScGoodsClickListener implements View.OnClickListener {
    public final int mode;
    public final ScGoodsActivity activity;
    /**
     * The field that showDatePicker receives; it is fixed when the listener is built.
     */
    public final EditText input;

    public ScGoodsClickListener(
            ScGoodsActivity goodsActivity, EditText editText, int i) {
        this.mode = i;
        this.activity = goodsActivity;
        this.input = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText = this.input;
        ScGoodsActivity goodsActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = ScGoodsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(goodsActivity, "this$0");
                // Throws at click time if the activity or the EditText was null.
                Intrinsics.checkNotNullParameter(editText, "$et");
                goodsActivity.showDatePicker(editText);
                return;
            default:
                int i2 = ScGoodsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(goodsActivity, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$etDt");
                goodsActivity.showDatePicker(editText);
                return;
        }
    }
}
