/*
 * Takes the string picked in a selection dialog on HdFormActivity and writes it back into that
 * form. The variant picks the field: 0 sets siteId, 1 sets auditStatus, and any other value sets
 * merchantId and merchantName and then calls refresh(null). Each path parses the picked string to
 * an int, looks up a display label in options, and updates the matching TextView on the form.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.JsonModelParser;
import cn.velbedex.R;
import cn.velbedex.ui.HdFormActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HdFormSelectListener extends Lambda implements Function1 {
    /**
     * Fixed at construction; one class serves all three pickers, so the variant alone decides
     * which form field a pick lands in.
     */
    public final int variant;
    public final HdFormActivity form;
    /**
     * Untyped list that JsonModelParser searches to turn the picked value back into a display
     * label.
     */
    public final List options;

    /**
     * Parameter order (form, options, variant) differs from the field order, so check call sites
     * against this signature.
     */
    public HdFormSelectListener(HdFormActivity hdFormActivity, List dialogOptions, int variant) {
        super(1);
        this.variant = variant;
        this.form = hdFormActivity;
        this.options = dialogOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                String v = (String) obj;
                // A non-numeric pick becomes 0 rather than failing: "12" stores 12, while "abc" or
                // "" stores 0.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(v);
                HdFormActivity hdFormActivity = this.form;
                hdFormActivity.siteId = parsed != null ? parsed.intValue() : 0;
                TextView textView = hdFormActivity.siteText;
                // The view may be null; the id is stored before this check, so the form state
                // still changes when there is no text to update.
                if (textView != null) {
                    String labelOfId = JsonModelParser.labelOfId(hdFormActivity.siteId, this.options);
                    Context context = textView.getContext();
                    // A blank label, for example when siteId matches no entry in options, shows a
                    // fixed hint in the faint ink colour so the field reads as unselected. A found
                    // label is shown in the normal ink colour.
                    textView.setText(kotlin.text.StringsKt.isBlank(labelOfId) ? "请选择分站（默认全站）" : labelOfId);
                    textView.setTextColor(ContextCompat.getColor(context, kotlin.text.StringsKt.isBlank(labelOfId) ? R.color.ink_faint : R.color.ink));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String v = (String) obj;
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(v);
                HdFormActivity hdFormActivity = this.form;
                hdFormActivity.auditStatus = parsed != null ? parsed.intValue() : 0;
                TextView textView = hdFormActivity.statusText;
                if (textView != null) {
                    // Same lookup and styling as the site branch, but keyed on the parsed audit
                    // status.
                    String labelOfId = JsonModelParser.labelOfId(hdFormActivity.auditStatus, this.options);
                    Context context = textView.getContext();
                    textView.setText(kotlin.text.StringsKt.isBlank(labelOfId) ? "选择活动的审核状态" : labelOfId);
                    textView.setTextColor(ContextCompat.getColor(context, kotlin.text.StringsKt.isBlank(labelOfId) ? R.color.ink_faint : R.color.ink));
                }
                return Unit.INSTANCE;
            }
            default: {
                String v = (String) obj;
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(v);
                int intValue = parsed != null ? parsed.intValue() : 0;
                HdFormActivity hdFormActivity = this.form;
                hdFormActivity.merchantId = intValue;
                // The merchant label is looked up with the raw picked string, not the parsed id,
                // so a pick that fails to parse still gets a label lookup while merchantId becomes
                // 0.
                String labelOfValue = JsonModelParser.labelOfValue(v, this.options);
                // merchantName is assigned even when the label is blank, which replaces any
                // earlier name.
                hdFormActivity.merchantName = labelOfValue;
                TextView textView = hdFormActivity.merchantText;
                if (textView != null) {
                    Context context = textView.getContext();
                    textView.setText(kotlin.text.StringsKt.isBlank(labelOfValue) ? "请选择主办商家" : labelOfValue);
                    textView.setTextColor(ContextCompat.getColor(context, kotlin.text.StringsKt.isBlank(labelOfValue) ? R.color.ink_faint : R.color.ink));
                }
                // Only this branch calls refresh, and it runs after the id, name and text have all
                // been set, so anything refresh reads already holds the new merchant.
                hdFormActivity.refresh(null);
                return Unit.INSTANCE;
            }
        }
    }
}
