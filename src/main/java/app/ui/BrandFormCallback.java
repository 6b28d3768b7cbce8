package app.ui;

import cn.velbedex.ui.BrandFormActivity;
import s4.p_2;
import t4.g_2;
import t4.h;

/**
 * Takes a picker result as selected ids plus display text. mode 0 stores the tip selection and any
 * other mode stores the attend selection. Each ids array and its text go to the matching view, so
 * the two stay paired.
 */
public final class BrandFormCallback extends h implements p_2 {
    @Override
    public final Object b(Object ids, Object text) {
        switch (mode) {
            case 0: {
                final int[] tipIds = (int[]) ids;
                final String tipText = (String) text;
                g_2.e(tipIds, "ids");
                g_2.e(tipText, "text");
                BrandFormActivity activity = this.activity;
                activity.tipIds = tipIds;
                activity.bindPickerText(activity.tipView, tipText);
                return g4.j_2.a;
            }

            default: {
                final int[] attendIds = (int[]) ids;
                final String attendText = (String) text;
                g_2.e(attendIds, "ids");
                g_2.e(attendText, "text");
                BrandFormActivity activity = this.activity;
                activity.attendIds = attendIds;
                activity.bindPickerText(activity.attendPickerView, attendText);
                return g4.j_2.a;
            }
        }
    }

    public BrandFormCallback(final BrandFormActivity activity, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
    }


    public final int mode;
    public final BrandFormActivity activity;
}
