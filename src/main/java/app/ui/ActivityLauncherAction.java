/*
 * Holds a zero-argument action whose kind, fixed at construction, picks one navigation call to run
 * against the stored context. Each branch returns Unit, so the action fits Kotlin callers that
 * expect a Function0.
 */
package app.ui;

import android.content.Context;

import cn.velbedex.ui.DjFormActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ActivityLauncherAction extends Lambda implements Function0 {
    public final int kind;
    public final Context context;

    public ActivityLauncherAction(Context context, int i) {
        super(0);
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Context context = this.context;
        // Kinds 0 to 3 each map to one navigation helper. Any value outside 0..3, negatives
        // included, falls to the default and opens the admin screen with the section key overview.
        switch (i) {
            case 0:
                List list = DjFormActivity.PRICE_TYPE_OPTIONS;
                NavHelpersKt.openDjForm(context, "srv", 0);
                return unit;
            case 1:
                NavHelper.openQzCreate(context);
                return unit;
            case 2:
                SqNavigation.openSqMine(context);
                return unit;
            case 3:
                SqNavigation.openSqVip(context);
                return unit;
            default:
                Navigator.openSqAdmin(context, "overview");
                return unit;
        }
    }
}
