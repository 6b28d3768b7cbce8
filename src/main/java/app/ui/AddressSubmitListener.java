/*
 * Validates the shipping-address form when its save control is tapped and, if the required values
 * are present, launches an AddressAddTask coroutine in the activity's lifecycle scope. The region
 * comes from a shared Ref holder that other code fills in, so its element is read at click time
 * rather than when the listener is built. The four EditText values are trimmed through UiHelper
 * before checking. Checks run in a fixed order and stop at the first blank value with a toast.
 * postInput is passed to the task but is not required.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import app.model.JfBuy;
import app.model.UiHelper;
import cn.velbedex.ui.JfBuyActivity;

public final class AddressSubmitListener implements View.OnClickListener {
    /**
     * Shared mutable holder: its element is cast to String on each click, so a region chosen after
     * construction is still seen.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef region;
    public final EditText detailInput;
    public final EditText nameInput;
    public final EditText mobileInput;
    public final EditText postInput;
    public final JfBuyActivity activity;
    public final TextView saveButton;
    public final Switch toggle;
    public final Dialog dialog;
    public final JfBuy data;

    public AddressSubmitListener(kotlin.jvm.internal.Ref.ObjectRef property, EditText editText, EditText editText2, EditText editText3, EditText editText4, JfBuyActivity jfBuyActivity, TextView textView, Switch switchView, Dialog dialog, JfBuy jfBuy) {
        this.region = property;
        this.detailInput = editText;
        this.nameInput = editText2;
        this.mobileInput = editText3;
        this.postInput = editText4;
        this.activity = jfBuyActivity;
        this.saveButton = textView;
        this.toggle = switchView;
        this.dialog = dialog;
        this.data = jfBuy;
    }

    @Override
    public final void onClick(View view) {
        int i = JfBuyActivity.DEFAULT_ID;
        kotlin.jvm.internal.Ref.ObjectRef property = this.region;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "$region");
        EditText editText = this.detailInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$detail");
        EditText editText2 = this.nameInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText2, "$name");
        EditText editText3 = this.mobileInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText3, "$mobile");
        EditText editText4 = this.postInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText4, "$post");
        JfBuyActivity jfBuyActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfBuyActivity, "this$0");
        TextView textView = this.saveButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$save");
        Switch switchView = this.toggle;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchView, "$sw");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
        JfBuy jfBuy = this.data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfBuy, "$d");
        String str = (String) property.element;
        String trimmedText = UiHelper.trimmedText(editText);
        String trimmedText2 = UiHelper.trimmedText(editText2);
        String trimmedText3 = UiHelper.trimmedText(editText3);
        String trimmedText4 = UiHelper.trimmedText(editText4);
        // Order of checks is region, detailInput, nameInput, mobileInput; with region set and
        // detail blank, only the detail toast shows and nothing is launched.
        if (kotlin.text.StringsKt.isBlank(str)) {
            UrlRouter.showToast(jfBuyActivity, "地区必须选择");
            return;
        }
        if (kotlin.text.StringsKt.isBlank(trimmedText)) {
            UrlRouter.showToast(jfBuyActivity, "详情地址必须填写");
            return;
        }
        if (kotlin.text.StringsKt.isBlank(trimmedText2)) {
            UrlRouter.showToast(jfBuyActivity, "收货人姓名必须填写");
            return;
        }
        if (kotlin.text.StringsKt.isBlank(trimmedText3)) {
            UrlRouter.showToast(jfBuyActivity, "手机号必须填写");
            return;
        }
        // Disabling save before the launch keeps a second tap from starting another task while
        // this one runs; the control is handed to AddressAddTask.
        textView.setEnabled(false);
        // lifecycleScope ties the task to the activity, so it is cancelled when the activity is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(jfBuyActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddressAddTask(str, trimmedText, trimmedText2, trimmedText3, trimmedText4, switchView, textView, jfBuyActivity, dialog, jfBuy, null));
    }
}
