/*
 * Forwards edits from a text field to one of three handlers, chosen by kind, once the text has
 * settled. Kind 0 stores the trimmed text in the JyFormActivity's field map under the field's
 * title. Kind 1 filters circles in a QzPublishActivity, and any other kind filters topics there.
 * The activity and data objects are cast according to kind, so each kind must be built with the
 * matching activity and data types or afterTextChanged throws ClassCastException.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.JyFormActivity;
import cn.velbedex.ui.QzPublishActivity;

import java.util.Map;

public final class FormTextWatcher implements TextWatcher {

    public final int kind;

    public final BaseActivity activity;

    public final Object data;

    public FormTextWatcher(BaseActivity activity, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void beforeTextChanged(CharSequence value, int start, int count, int after) {
        // Nothing happens before or during a change; only afterTextChanged acts.
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence value, int start, int before, int count) {
        int kind = this.kind;
    }

    @Override
    public final void afterTextChanged(Editable value) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Map fieldValues = ((JyFormActivity) this.activity).fieldValues;
                FormFieldConfig cfg = (FormFieldConfig) this.data;
                // Null text becomes an empty string, and "  abc " is stored as "abc"; two fields
                // that share a title overwrite the same map entry.
                String text = value == null ? null : value.toString();
                String target = text == null ? null : kotlin.text.StringsKt.trim(
                        text
                ).toString();
                if (target == null) {
                    target = "";
                }
                fieldValues.put(cfg.title, target);
                break;
            }
            case 1: {
                String text = value == null ? null : value.toString();
                QzPublishActivity.filterCircles(
                        (QzPublishActivity) this.activity,
                        (MixedListAdapter) this.data,
                        text == null ? "" : text
                );
                break;
            }
            default: {
                String text = value == null ? null : value.toString();
                QzPublishActivity.filterTopics(
                        (QzPublishActivity) this.activity,
                        (MixedListAdapter) this.data,
                        text == null ? "" : text
                );
            }
        }
    }
}
