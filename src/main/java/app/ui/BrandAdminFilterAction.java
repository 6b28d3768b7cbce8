/*
 * Function1 callback that applies a status-filter key chosen in the brand admin list and reloads
 * the list when the key changes. The mode integer picks how the tabs are redrawn: mode 0 posts a
 * DeferredTask onto a scroll view from the activity's binding, any other mode calls bindTabs
 * directly. A key equal to the current statusFilter does nothing in either mode, so re-selecting
 * the active tab skips the reload.
 */
package app.ui;

import android.widget.HorizontalScrollView;

import app.ui.binding.ActivityBrandAdminListBinding;
import cn.velbedex.ui.BrandAdminListActivity;

import java.util.List;

public final class BrandAdminFilterAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final BrandAdminListActivity activity;
    public final List list;

    public BrandAdminFilterAction(BrandAdminListActivity brandAdminListActivity, List list, int i) {
        super(1);
        this.mode = i;
        this.activity = brandAdminListActivity;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
                BrandAdminListActivity brandAdminListActivity = this.activity;
                // statusFilter is updated before the redraw and loadList(true), so both run
                // against the new key.
                if (!str.equals(brandAdminListActivity.statusFilter)) {
                    brandAdminListActivity.statusFilter = str;
                    ActivityBrandAdminListBinding cityPickerDialog = brandAdminListActivity.binding;
                    if (cityPickerDialog != null) {
                        // Posting defers the tab redraw to a later turn of the scroll view's
                        // message loop, while loadList(true) runs right away.
                        androidx.activity.DeferredTask runnable = new androidx.activity.DeferredTask(brandAdminListActivity, 8, this.list);
                        ((HorizontalScrollView) cityPickerDialog.backButton).post(runnable);
                        brandAdminListActivity.loadList(true);
                    } else {
                        // A null binding throws UninitializedPropertyAccessException; statusFilter
                        // has already been assigned at this point.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "key");
                BrandAdminListActivity brandAdminListActivity2 = this.activity;
                if (!str2.equals(brandAdminListActivity2.statusFilter)) {
                    brandAdminListActivity2.statusFilter = str2;
                    BrandAdminListActivity.bindTabs(brandAdminListActivity2, this.list);
                    brandAdminListActivity2.loadList(true);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
