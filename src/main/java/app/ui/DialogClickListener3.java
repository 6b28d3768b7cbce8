/*
 * Handles dialog buttons for ClassifiedListFragment, with index choosing between clearing the
 * keyword, resetting every filter, and opening the filter dialog. The first two re-render the
 * affected parts of the fragment and then share the final refresh call. The third only opens the
 * dialog and leaves the list as it is.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int index;
    public final ClassifiedListFragment owner;

    public DialogClickListener3(ClassifiedListFragment classifiedListFragment, int i) {
        this.index = i;
        this.owner = classifiedListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ClassifiedListFragment fragment;
        switch (this.index) {
            case 0:
                fragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With a blank keyword condition, nothing is cleared and no refresh happens.
                if (kotlin.text.StringsKt.isBlank(fragment.keyword)) {
                    return;
                }
                fragment.keyword = "";
                fragment.renderCondition();
                break;
            case 1:
                fragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A full reset sets category and sub-category to 0, an empty region, no keyword
                // and sort key "new". It then redraws sort options, categories and the condition
                // bar before the refresh.
                fragment.setCatId(0);
                fragment.setSubId(0);
                fragment.setRegion(new app.model.BmxRegion());
                fragment.keyword = "";
                fragment.sortKey = "new";
                fragment.renderSortOptions();
                fragment.renderCategories();
                fragment.renderCondition();
                break;
            default:
                fragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showFilterDialog();
                return;
        }
        fragment.refresh();
    }
}
