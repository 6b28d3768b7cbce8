/*
 * Collects integer counts from a Kotlin flow into one badge TextView. Each emission becomes text
 * capped at "99+", and whether the count is above zero is passed, with the view, to
 * UrlRouter.setVisible.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.UrlRouter;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class BadgeCountBinder implements FlowCollector {
    public final TextView countView;
    /** The row root of the 12-view form; null for the badge-only form. */
    public final LinearLayout root;

    /**
     * Badge-only form: root stays null, so only countView is usable here.
     */
    public BadgeCountBinder(TextView textView) {
        this.root = null;
        this.countView = textView;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String valueOf;
        // Emissions must be Numbers, or the cast throws ClassCastException, and intValue drops any
        // fraction. For example, 5 gives "5" with true, 100 gives "99+" with true, and 0 gives "0"
        // with false.
        int intValue = ((Number) obj).intValue();
        if (intValue > 99) {
            valueOf = "99+";
        } else {
            valueOf = String.valueOf(intValue);
        }
        TextView textView = this.countView;
        textView.setText(valueOf);
        UrlRouter.setVisible(textView, intValue > 0);
        return Unit.INSTANCE;
    }
    public BadgeCountBinder(LinearLayout root, LinearLayout icon, TextView title, TextView price, TextView meta, ImageView avatar, TextView tag, TextView point ,TextView nick_name,TextView msg, TextView back , TextView countView) {
        this.countView = countView;
        this.root = root;
    }
}
