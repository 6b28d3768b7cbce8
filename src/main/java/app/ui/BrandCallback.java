package app.ui;

import app.model.UiHelper;
import cn.velbedex.ui.BrandActivity;
import s4.l_2;
import t4.g_2;
import t4.h;

/**
 * mode 0 tests whether a tab string matches activity.status. Any other mode handles a tapped tab
 * key.
 */
public final class BrandCallback extends h implements l_2 {
    @Override
    public final Object i(Object value) {
        switch (mode) {
            case 0: {
                final String text = (String) value;
                g_2.e(text, "it");
                return UiHelper.equalsIntString(text, activity.status);
            }
            default: {
                final String key = (String) value;
                g_2.e(key, "key");
                // "attend" is not a status. It opens the brand form instead.
                if (key.equals("attend")) {
                    int initialValue = BrandActivity.defaultStatus;
                    activity.openBrandForm();
                } else {
                    final Integer parsed = b5.s_2.X(key);
                    // Keys for which b5.s_2.X gives null are ignored. Re-selecting the current
                    // status rebuilds nothing and does not reload.
                    if (parsed != null) {
                        int intValue = parsed;
                        if (intValue != activity.status) {
                            activity.status = intValue;
                            activity.buildStatusTabs();
                            activity.loadBrands();
                        }
                    }
                }
                return g4.j_2.a;
            }
        }
    }

    public BrandCallback(final BrandActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }


    public final int mode;
    public final BrandActivity activity;
}
