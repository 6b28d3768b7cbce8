package app.ui;

import android.content.DialogInterface;

/**
 * The "all" button of BusinessCircleFragment's category and region pickers: kind 3 clears the
 * category (and its sub-category), kind 0 the region (and its area); the list then reloads.
 */
public final class ClearFilterListener implements DialogInterface.OnClickListener {
    public final BusinessCircleFragment fragment;
    public final int kind;

    public ClearFilterListener(BusinessCircleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BusinessCircleFragment fragment = this.fragment;
        if (this.kind == 3) {
            fragment.categoryId = 0;
            fragment.subCategoryId = 0;
        } else {
            fragment.regionId = 0;
            fragment.areaId = 0;
        }
        fragment.updateCategories();
        fragment.reload();
    }
}
