/*
 * Click listener that runs one stored no-argument action when its view is clicked, with kind
 * deciding only how a null action is treated. Every kind ends by invoking the same action once and
 * returning. Kinds 3 and 20 skip a null action quietly, and kinds 0, 17 and 25 invoke it
 * unchecked. Every other kind first checks the action with Intrinsics, which throws a
 * NullPointerException naming the parameter. Both fields are set once in the constructor and never
 * change, so one instance always behaves the same way.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.CouponDetailActivity;
import cn.velbedex.ui.FollowActivity;
import cn.velbedex.ui.HdFormActivity;
import cn.velbedex.ui.JfDetailActivity;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.PtRiderActivity;
import cn.velbedex.ui.ScCartActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * The callback run on each click; it may be null, which only kinds 3 and 20 tolerate.
     */
    public final Function0 action;
    /**
     * Selects the branch in onClick; values outside 0 to 28 fall to the default branch, which
     * checks the action like most kinds.
     */
    public final int kind;

    /**
     * Stores the pair as given with no validation, so a null action only fails later, on click,
     * and only for the kinds that check or invoke it unguarded.
     */
    public ActionClickListener3(Function0 function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    /**
     * Ignores the clicked view and runs the action synchronously inside the click callback, so a
     * slow action holds up the click handling until it returns.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 function0 = this.action;
        switch (this.kind) {
            case 0: {
                // No null check here: a null action throws a NullPointerException from the invoke
                // call itself.
                function0.invoke();
                return;
            }
            case 1: {
                // Throws a NullPointerException carrying the given label before invoking; the
                // label only shapes the error message, and the checked kinds differ from each
                // other only in that text.
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 3:
                // A null action turns the click into a no-op instead of an error.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            case 4: {
                int flag = CouponDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(function0, "$onTap");
                function0.invoke();
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(function0, "$onTap");
                function0.invoke();
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(function0, "$onBack");
                function0.invoke();
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 10: {
                int flag = FollowActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 11: {
                int flag = HdFormActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(function0, "$onToggle");
                function0.invoke();
                return;
            }
            case 13: {
                int flag = JfDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$click");
                function0.invoke();
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(function0, "$onAdd");
                function0.invoke();
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 17: {
                function0.invoke();
                return;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(function0, "$onToggle");
                function0.invoke();
                return;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(function0, "$onOpen");
                function0.invoke();
                return;
            }
            case 20:
                // Same null-tolerant handling as kind 3.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            case 21: {
                int flag = PayActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 22: {
                int flag = PayActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 23: {
                int flag = PayActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 24: {
                int flag = PtRiderActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(function0, "$click");
                function0.invoke();
                return;
            }
            case 25: {
                function0.invoke();
                return;
            }
            case 26: {
                Set set = QzFragment.validTabs;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 27: {
                Set set = QzFragment.validTabs;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            case 28: {
                int flag = ScCartActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
            // Reached for 29 and any other unlisted kind, including negative values.
            default: {
                int flag = ScCartActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            }
        }
    }
}
