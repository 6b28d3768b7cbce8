/*
 * A two-argument callback that takes the ids chosen in a picker and the text to show for them, and
 * writes both into a BrandFormActivity. Mode 0 stores the ids with setSavedSelection and shows the
 * text on the tip view. Any other mode stores them with setPendingSelection and shows the text on
 * the region picker. Both arguments must be non-null, and each call returns Unit.
 */
package app.ui;

import cn.velbedex.ui.BrandFormActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandFormCallback extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object ids, Object text) {
        switch (mode) {
            case 0: {
                final int[] tipIds = (int[]) ids;
                final String tipText = (String) text;
                Intrinsics.checkNotNullParameter(tipIds, "ids");
                Intrinsics.checkNotNullParameter(tipText, "text");
                BrandFormActivity activity = this.activity;
                activity.setSavedSelection(tipIds);
                activity.bindPickerText(activity.getTipView(), tipText);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                final int[] attendIds = (int[]) ids;
                final String attendText = (String) text;
                Intrinsics.checkNotNullParameter(attendIds, "ids");
                Intrinsics.checkNotNullParameter(attendText, "text");
                BrandFormActivity activity = this.activity;
                activity.setPendingSelection(attendIds);
                activity.bindPickerText(activity.getRegionPicker(), attendText);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public BrandFormCallback(final BrandFormActivity activity, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
    }


    /**
     * 0 picks the tip handling, and every other value picks the region handling.
     */
    public final int mode;
    public final BrandFormActivity activity;
}
