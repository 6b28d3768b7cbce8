/*
 * Handles taps from two different dialogs, and the constructor used decides kind. Kind 0 gathers a
 * BrandAdminListActivity action form: it merges the picked select values with the trimmed text of
 * each edit field, validates required inputs, then dismisses the dialog and sends the result to
 * requestAction. Kind 1 opens a single-choice list for a StoreServiceActivity field, preselecting
 * the option that matches the value already chosen for that key.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.model.BaAction;
import app.model.BaItem;
import app.model.FormInput;
import cn.velbedex.ui.BrandAdminListActivity;
import cn.velbedex.ui.StoreServiceActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DialogClickListener implements android.view.View.OnClickListener {
    /**
     * Kind 0 is set only by the BrandAdminListActivity constructor and kind 1 only by the
     * StoreServiceActivity one. onClick treats any kind other than 0 as the store case.
     */
    public final int kind;
    /**
     * The Object fields change meaning with the constructor. For kind 1, values, target, action,
     * owner, dialog and item hold labels, activity, title, keys, key and TextView. For kind 0 they
     * hold picked, edits, action, activity, dialog and item.
     */
    public final Object values;
    public final Object action;
    public final Object target;
    public final Object owner;
    public final Object dialog;
    public final Object item;

    public DialogClickListener(ArrayList labels, StoreServiceActivity activity, String title, ArrayList keys, String key, TextView textView) {
        this.kind = 1;
        this.values = labels;
        this.target = activity;
        this.action = title;
        this.owner = keys;
        this.dialog = key;
        this.item = textView;
    }

    public DialogClickListener(BrandAdminListActivity activity, androidx.appcompat.app.AlertDialog alertDialog, LinkedHashMap picked, LinkedHashMap edits, BaAction baAction, BaItem baItem) {
        this.kind = 0;
        this.owner = activity;
        this.dialog = alertDialog;
        this.values = picked;
        this.target = edits;
        this.action = baAction;
        this.item = baItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int kind = this.kind;
        Object itemValue = this.item;
        Object ownerValue = this.owner;
        Object valuesValue = this.values;
        Object targetValue = this.target;
        Object actionValue = this.action;
        Object dialogValue = this.dialog;
        switch (kind) {
            case 0:
                int brandDefaultIndex = BrandAdminListActivity.DEFAULT_INDEX;
                LinkedHashMap picked = (LinkedHashMap) valuesValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picked, "$picked");
                BaAction baAction = (BaAction) actionValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baAction, "$action");
                LinkedHashMap edits = (LinkedHashMap) targetValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edits, "$edits");
                BrandAdminListActivity brandAdminListActivity = (BrandAdminListActivity) ownerValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandAdminListActivity, "this$0");
                androidx.appcompat.app.AppCompatDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialogValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
                BaItem baItem = (BaItem) itemValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baItem, "$item");
                // Select values are copied in first and text inputs are put afterwards, so a text
                // input with the same name as a picked entry overwrites it.
                LinkedHashMap result = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) picked.entrySet()) {
                    result.put(entry.getKey(), entry.getValue());
                }
                List<FormInput> inputs = baAction.inputs;
                for (FormInput formInput : inputs) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(formInput.inputType, "select")) {
                        String name = formInput.name;
                        EditText editText = (EditText) edits.get(name);
                        Editable text;
                        String value;
                        // A missing EditText, or one with null text, yields an empty string. That
                        // empty string then fails the required check below.
                        if (editText != null && (text = editText.getText()) != null) {
                            value = kotlin.text.StringsKt.trim(text.toString()).toString();
                        } else {
                            value = null;
                        }
                        if (value == null) {
                            value = "";
                        }
                        // The first blank required text field stops the whole submit with a toast
                        // naming its label. The dialog stays open because dismiss is never
                        // reached.
                        if (formInput.required && kotlin.text.StringsKt.isBlank(value)) {
                            UrlRouter.showToast(brandAdminListActivity, "请填写" + formInput.label);
                            return;
                        }
                        result.put(name, value);
                    }
                }
                // This second pass covers every required input, including selects. Required text
                // inputs already passed above, so only a select with no non-blank entry in result
                // can fail here.
                for (FormInput requiredInput : inputs) {
                    if (requiredInput.required) {
                        CharSequence chosen = (CharSequence) result.get(requiredInput.name);
                        if (chosen == null || kotlin.text.StringsKt.isBlank(chosen)) {
                            UrlRouter.showToast(brandAdminListActivity, "请选择" + requiredInput.label);
                            return;
                        }
                    }
                }
                // Dismissal happens only after both passes succeed. The merged map then goes to
                // requestAction in insertion order.
                alertDialog.dismiss();
                brandAdminListActivity.requestAction(baItem, baAction, result);
                return;
            default:
                int storeDefaultIndex = StoreServiceActivity.DEFAULT_INDEX;
                ArrayList labels = (ArrayList) valuesValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labels, "$labels");
                StoreServiceActivity storeServiceActivity = (StoreServiceActivity) targetValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeServiceActivity, "this$0");
                ArrayList keys = (ArrayList) ownerValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keys, "$keys");
                TextView textView = (TextView) itemValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$tv");
                // With no labels, no dialog is shown.
                if (!labels.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(storeServiceActivity).setTitle((String) actionValue);
                    CharSequence[] choices = (CharSequence[]) labels.toArray(new String[0]);
                    HashMap selected = storeServiceActivity.selectedValues;
                    String key = (String) dialogValue;
                    // The current value for key is located in keys. A missing or unknown value
                    // gives -1, which falls back to the first option. For example, keys [a, b]
                    // with b selected preselects index 1.
                    int indexOf = keys.indexOf(selected.get(key));
                    if (indexOf < 0) {
                        indexOf = 0;
                    }
                    // The index found in keys is used on the labels array, so the two lists line
                    // up position by position.
                    builder.setSingleChoiceItems(choices, indexOf, new PickerClickListener2(storeServiceActivity, key, keys, textView, labels)).setNegativeButton("取消", null).show();
                    return;
                }
                return;
        }
    }
}
