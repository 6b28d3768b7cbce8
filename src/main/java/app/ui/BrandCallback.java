/*
 * A one-argument function bound to a BrandActivity, whose mode picks one of two behaviours. Mode 0
 * takes a string and returns whatever UiHelper.equalsIntString gives when comparing it with the
 * activity's current status. Any other mode reads the string as a tab key: "attend" calls
 * openBrandForm, and a numeric key that differs from the current status switches to that status
 * and refreshes the screen.
 */
package app.ui;

import app.model.UiHelper;
import cn.velbedex.ui.BrandActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandCallback extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                final String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                return UiHelper.equalsIntString(text, activity.status);
            }
            default: {
                final String key = (String) value;
                Intrinsics.checkNotNullParameter(key, "key");
                if (key.equals("attend")) {
                    int initialValue = BrandActivity.defaultStatus;
                    activity.openBrandForm();
                } else {
                    final Integer parsed = kotlin.text.StringsKt.toIntOrNull(key);
                    // Keys for which StringsKt.toIntOrNull gives null are ignored. Re-selecting the current
                    // status rebuilds nothing and does not reload.
                    if (parsed != null) {
                        int intValue = parsed;
                        // For example, with status 2 the key "3" sets status to 3 before the tabs
                        // are rebuilt and the brands reloaded, while the key "2" changes nothing.
                        if (intValue != activity.status) {
                            activity.status = intValue;
                            activity.buildStatusTabs();
                            activity.loadBrands();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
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
