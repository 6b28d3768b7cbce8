/*
 * Routes clicks from several views of a BrandActivity to one of its methods, chosen by the action
 * code given at construction. This lets one class serve several buttons.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.BrandActivity;

public final class BrandClickListener implements View.OnClickListener {
    /**
     * Action code: 0 finishes the activity, 1 opens the brand form, 2 reloads brands and 3 runs a
     * search. Any other value also opens the brand form.
     */
    public final int action;

    public final BrandActivity activity;

    public BrandClickListener(BrandActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BrandActivity brandActivity = this.activity;
        // The activity is null-checked only when a click arrives, so a listener built with null
        // fails on its first click rather than at construction.
        switch (this.action) {
            case 0: {
                int status = BrandActivity.defaultStatus;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandActivity, "this$0");
                brandActivity.finish();
                return;
            }
            case 1: {
                int status = BrandActivity.defaultStatus;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandActivity, "this$0");
                brandActivity.openBrandForm();
                return;
            }
            case 2: {
                int status = BrandActivity.defaultStatus;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandActivity, "this$0");
                brandActivity.loadBrands();
                return;
            }
            case 3: {
                int status = BrandActivity.defaultStatus;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandActivity, "this$0");
                brandActivity.search();
                return;
            }
            default: {
                int status = BrandActivity.defaultStatus;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandActivity, "this$0");
                brandActivity.openBrandForm();
                return;
            }
        }
    }
}
