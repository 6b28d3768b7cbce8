/*
 * Opens one of two single-choice pickers on an ActivityListFragment when invoked. Kind 0 picks the
 * sort order, and any other kind picks from the filter state's fz list with branchId as the
 * current value. Both hand the options, the current value and two fragment callbacks to
 * ActivityUiHelper.showSingleChoice.
 */
package app.ui;

import android.content.Context;

import app.model.HdOpt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SortListSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Context context;

    public final ActivityListFragment fragment;

    public SortListSupplier(Context context, ActivityListFragment fragment, int kind) {
        super(
                0
        );
        this.kind = kind;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Context ctx = this.context;
        ActivityListFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Sorts from the filter state are preferred, and the built-in SORT_OPTIONS are
                // used only when that list is empty.
                List options = fragment.getFilterState().sorts.isEmpty() ? ActivityListFragment.SORT_OPTIONS : fragment.getFilterState().sorts;
                ArrayList filtered = new ArrayList();
                Iterator iter = options.iterator();
                while (iter.hasNext()) {
                    Object element = iter.next();
                    // The entry whose value is "near" is dropped, but if it was the only entry the
                    // unfiltered list is shown instead, so this step never leaves the picker
                    // empty.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((HdOpt) element).value, "near")) {
                        filtered.add(element);
                    }
                }

                List shown = filtered.isEmpty() ? options : filtered;
                String current = fragment.sortKey;
                ActivityUiHelper.showSingleChoice(
                        ctx,
                        "\u6392\u5e8f",
                        shown,
                        current,
                        new DetailStateLambda(fragment, 5),
                        new ActivityListActionLambda(fragment, 1)
                );
                return unit;
            }
        }
        List branches = fragment.getFilterState().fz;
        // branchId is turned into a string to match the option value type, so 7 becomes "7".
        String current = String.valueOf(fragment.branchId);
        ActivityUiHelper.showSingleChoice(
                ctx,
                "\u5206\u7ad9",
                branches,
                current,
                new DetailStateLambda(fragment, 6),
                new ActivityListActionLambda(fragment, 2)
        );
        return unit;
    }
}
