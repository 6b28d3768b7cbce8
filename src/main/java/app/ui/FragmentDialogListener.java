package app.ui;

import android.content.DialogInterface;

/**
 * The "不限" (kind 1) and "取消" (kind 2) buttons of BusinessCircleFragment's sub-region picker. The
 * region picked one level up is already stored, so both keep it with no area and reload the list,
 * as a region without sub-regions does.
 */
public final class FragmentDialogListener implements DialogInterface.OnClickListener {
    public final BusinessCircleFragment fragment;
    public final int kind;

    public FragmentDialogListener(BusinessCircleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BusinessCircleFragment fragment = this.fragment;
        fragment.areaId = 0;
        fragment.updateCategories();
        fragment.reload();
    }
}
