/*
 * Wraps a category choice as a no-argument Kotlin function: invoking it passes the captured
 * category's name and target to the captured activity's selectCategory, then returns Unit.
 */
package app.ui;

import app.model.ScSub;
import app.model.ScTarget;
import cn.velbedex.ui.ScCatsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CatsSelectionLambda extends Lambda implements Function0 {
    public final int which;
    public final ScSub category;
    public final ScCatsActivity activity;

    public CatsSelectionLambda(ScCatsActivity scCatsActivity, ScSub scSub, int i) {
        super(0);
        this.which = i;
        this.activity = scCatsActivity;
        this.category = scSub;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.which;
        ScSub scSub = this.category;
        ScCatsActivity scCatsActivity = this.activity;
        // Both branches make the same call, so the which code has no effect on the outcome; any
        // value other than 0 takes the default branch.
        switch (i) {
            case 0: {
                ScTarget target = scSub.target;
                int defaultInt = ScCatsActivity.DEFAULT_INT;
                scCatsActivity.selectCategory(scSub.name, target);
                return unit;
            }
            default: {
                ScTarget target = scSub.target;
                int defaultInt = ScCatsActivity.DEFAULT_INT;
                scCatsActivity.selectCategory(scSub.name, target);
                return unit;
            }
        }
    }
}
