/*
 * One click listener class serves three controls on the brand form, and the mode given at
 * construction picks which. Modes 0 and 1 open the activity's choice dialog over the form's type
 * tree or region tree. They pass in the activity's own selection array and a BrandFormCallback
 * tagged with the same mode, so the callback can tell which tree answered. Any other mode renders
 * the form's agreement HTML in a Material alert dialog.
 */
package app.ui;

import android.text.Html;
import android.view.View;

import app.model.BrandForm;
import cn.velbedex.ui.BrandFormActivity;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BrandFormClickListener2 implements View.OnClickListener {
    /**
     * 0 opens the industry-category picker, 1 opens the region picker, and any other value opens
     * the agreement dialog. For 0 and 1 the value is also reused as the BrandFormCallback tag.
     */
    public final int mode;
    public final BrandFormActivity activity;
    public final BrandForm form;

    public BrandFormClickListener2(BrandFormActivity brandFormActivity, BrandForm brandForm, int mode) {
        this.mode = mode;
        this.activity = brandFormActivity;
        this.form = brandForm;
    }

    @Override
    public final void onClick(View view) {
        BrandForm form = this.form;
        BrandFormActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int sort = BrandFormActivity.DEFAULT_SORT;
                // Throws NullPointerException if the captured activity or form is null, before any
                // dialog is built.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(form, "$f");
                // The category picker is seeded with the activity's savedSelection array, while
                // the region picker is seeded with pendingSelection.
                int[] savedSelection = activity.savedSelection;
                BrandFormCallback brandFormCallback = new BrandFormCallback(activity, 0);
                activity.showChoiceDialog("选择行业分类", (ArrayList) form.typeTree, savedSelection, brandFormCallback);
                return;
            case 1:
                int sort2 = BrandFormActivity.DEFAULT_SORT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(form, "$f");
                int[] pendingSelection = activity.pendingSelection;
                BrandFormCallback brandFormCallback2 = new BrandFormCallback(activity, 1);
                activity.showChoiceDialog("选择所在地区", (ArrayList) form.regionTree, pendingSelection, brandFormCallback2);
                return;
            default:
                int sort3 = BrandFormActivity.DEFAULT_SORT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(form, "$f");
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                dialogBuilder.setTitle("入驻协议");
                // Html.fromHtml with flag 0 (legacy mode) renders the agreement markup. The
                // positive button has no listener, so tapping it only dismisses the dialog.
                dialogBuilder.setMessage(Html.fromHtml(form.agreement.content, 0));
                dialogBuilder.setPositiveButton("我知道了", null);
                dialogBuilder.show();
                return;
        }
    }
}
