/*
 * Some kinds store a chosen value in the fragment and refresh the matching label. Kinds 1 and 6
 * instead return whether a given string equals the current choice. Writes that can affect the form
 * call buildForm and/or showNoticeIfNeeded after updating the fragment's state.
 */
package app.ui;

import android.widget.TextView;

import app.model.JsonModelParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that writes form choices back into ErrandOrderFragment; kind picks which
 * field it handles.
 */
public final class ZrFieldSetter extends Lambda implements Function1 {
    public final int kind;
    public final ErrandOrderFragment owner;

    public ZrFieldSetter(ErrandOrderFragment shequOrderFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = shequOrderFragment;
    }

    @Override
    public final Object invoke(Object p) {
        Integer c;
        int i;
        String str;
        switch (this.kind) {
            case 0:
                // Stores the agreement flag. The argument is unboxed directly, so it must be a
                // non-null Boolean.
                this.owner.agreedToTerms = ((Boolean) p).booleanValue();
                return Unit.INSTANCE;
            case 1:
                str = (String) p;
                Intrinsics.checkNotNullParameter(str, "it");
                // Kinds 1 and 6 return a Boolean instead of Unit, comparing the offered value with
                // serviceType or modType.
                return Boolean.valueOf(Intrinsics.areEqual(str, this.owner.serviceType));
            case 2:
                str = (String) p;
                Intrinsics.checkNotNullParameter(str, "v");
                ErrandOrderFragment shequOrderFragment = this.owner;
                // Stores the new service type, then rebuilds the form and re-checks the notice, in
                // that order.
                shequOrderFragment.serviceType = str;
                ErrandOrderFragment.buildForm(shequOrderFragment);
                shequOrderFragment.showNoticeIfNeeded();
                return Unit.INSTANCE;
            case 3:
                str = ((app.model.PtOption) p).value;
                Intrinsics.checkNotNullParameter(str, "v");
                c = kotlin.text.StringsKt.toIntOrNull(str);
                // A value that is not an integer becomes 0. A value of 0 or less clears the label
                // rather than looking one up; for example, "30" shows the label for id 30 in
                // fwTimes.
                i = c != null ? c : 0;
                ErrandOrderFragment shequOrderFragment3 = this.owner;
                shequOrderFragment3.serviceDuration = i;
                // A null label view is skipped, but the duration is still stored and the notice is
                // still re-checked.
                TextView textView = shequOrderFragment3.serviceDurationView;
                if (textView != null) {
                    textView.setText(i > 0 ? JsonModelParser.valueOptionLabelOfId(i, shequOrderFragment3.state.fwTimes) : "");
                }
                shequOrderFragment3.showNoticeIfNeeded();
                return Unit.INSTANCE;
            case 4:
                str = ((app.model.PtOption) p).value;
                Intrinsics.checkNotNullParameter(str, "v");
                ErrandOrderFragment shequOrderFragment4 = this.owner;
                // The help type shows its raw value as the label and triggers no notice check.
                shequOrderFragment4.helpType = str;
                TextView textView2 = shequOrderFragment4.helpTypeView;
                if (textView2 != null) {
                    textView2.setText(str);
                }
                return Unit.INSTANCE;
            // The goods size falls back to id 1, not 0, so its label is always looked up from
            // the mode's size options (state.types).
            case 5:
                str = ((app.model.PtOption) p).value;
                Intrinsics.checkNotNullParameter(str, "v");
                c = kotlin.text.StringsKt.toIntOrNull(str);
                // For example, "abc" stores id 1 and shows the label for id 1.
                i = c != null ? c : 1;
                ErrandOrderFragment shequOrderFragment5 = this.owner;
                shequOrderFragment5.selectedTypeId = i;
                TextView textView3 = shequOrderFragment5.goodsSizeView;
                if (textView3 != null) {
                    textView3.setText(JsonModelParser.valueOptionLabelOfId(i, shequOrderFragment5.state.types));
                }
                shequOrderFragment5.showNoticeIfNeeded();
                return Unit.INSTANCE;
            case 6:
                str = (String) p;
                Intrinsics.checkNotNullParameter(str, "it");
                return Boolean.valueOf(Intrinsics.areEqual(str, this.owner.modType));
            default:
                str = (String) p;
                Intrinsics.checkNotNullParameter(str, "v");
                ErrandOrderFragment shequOrderFragment6 = this.owner;
                // Choosing the current mode again does nothing. A new mode rebuilds the mode
                // segment, then the tips, then the form, before the notice check.
                if (!str.equals(shequOrderFragment6.modType)) {
                    shequOrderFragment6.modType = str;
                    ErrandOrderFragment.buildModSegment(shequOrderFragment6);
                    ErrandOrderFragment.updateTipsAndFollow(shequOrderFragment6);
                    ErrandOrderFragment.buildForm(shequOrderFragment6);
                    shequOrderFragment6.showNoticeIfNeeded();
                }
                return Unit.INSTANCE;
        }
    }
}
