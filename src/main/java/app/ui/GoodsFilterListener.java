/*
 * Handles a tapped item index from dialogs on the goods screen. The mode picks one of five
 * reactions: choose a top-level goods category, choose a top-level store category, close the
 * screen, choose a freight template, or switch store. Category choices write the selected id into
 * slot 0 of the matching index array and reset the deeper slots. They then either refresh labels
 * at once or open a second-level picker through CategoryDialogListener. which must be a valid
 * index into the list the dialog was built from, since each branch reads that list with get.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import app.model.ValueLabel;
import cn.velbedex.R;
import cn.velbedex.ui.ScGoodsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class GoodsFilterListener implements DialogInterface.OnClickListener {
    public final ScGoodsActivity activity;
    public final int mode;

    public GoodsFilterListener(ScGoodsActivity scGoodsActivity, int mode) {
        this.mode = mode;
        this.activity = scGoodsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i6 = 0;
        ScGoodsActivity scGoodsActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i7 = ScGoodsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scGoodsActivity, "this$0");
                // Slot 0 takes the top-level id, and slots 1 and 2 are reset to 0 so that no
                // sub-choice from an earlier top-level pick remains.
                int[] iArr = scGoodsActivity.categoryIndexes;
                iArr[0] = ((CategoryItem) scGoodsActivity.categoryList.get(which)).id;
                iArr[1] = 0;
                iArr[2] = 0;
                List list2 = ((CategoryItem) scGoodsActivity.categoryList.get(which)).sub;
                // With no subcategories the choice is final and labels refresh now. Otherwise a
                // second dialog lists the sub names in list order, so item position i maps to the
                // i-th entry of sub.
                if (list2.isEmpty()) {
                    scGoodsActivity.refreshLabels();
                    return;
                } else {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(scGoodsActivity);
                    builder.setTitle("选择二级分类");
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((CategoryItem) it.next()).name);
                    }
                    // The goods branch passes 1 to CategoryDialogListener, and the store branch
                    // below passes 0.
                    builder.setItems((CharSequence[]) arrayList.toArray(new String[0]), new CategoryDialogListener(scGoodsActivity, list2, 1));
                    builder.show();
                    return;
                }
            case 1:
                int i8 = ScGoodsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scGoodsActivity, "this$0");
                int[] iArr2 = scGoodsActivity.storeCategoryIndexes;
                iArr2[0] = ((CategoryItem) scGoodsActivity.storeCategoryList.get(which)).id;
                // The store array resets only slot 1, while the goods array also resets slot 2.
                iArr2[1] = 0;
                List list3 = ((CategoryItem) scGoodsActivity.storeCategoryList.get(which)).sub;
                if (list3.isEmpty()) {
                    scGoodsActivity.refreshLabels();
                    return;
                } else {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(scGoodsActivity);
                    builder2.setTitle("选择二级分类");
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                    Iterator it2 = list3.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((CategoryItem) it2.next()).name);
                    }
                    builder2.setItems((CharSequence[]) arrayList2.toArray(new String[0]), new CategoryDialogListener(scGoodsActivity, list3, 0));
                    builder2.show();
                    return;
                }
            case 2:
                int i9 = ScGoodsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scGoodsActivity, "this$0");
                scGoodsActivity.finish();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(scGoodsActivity, "this$0");
                // The template value is text. A value that is not an integer, such as "abc",
                // leaves i6 at its initial 0, so the stored template id becomes 0.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(((ValueLabel) scGoodsActivity.valueLabels.get(which)).value);
                if (parsed != null) {
                    i6 = parsed.intValue();
                }
                scGoodsActivity.freightTemplateId = i6;
                // The label view may be null, so the text and the colour change only when it
                // exists.
                TextView textView = scGoodsActivity.freightTemplateView;
                if (textView != null) {
                    textView.setText(((ValueLabel) scGoodsActivity.valueLabels.get(which)).label);
                }
                TextView textView2 = scGoodsActivity.freightTemplateView;
                if (textView2 != null) {
                    textView2.setTextColor(scGoodsActivity.getColor(R.color.ink));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(scGoodsActivity, "this$0");
                JSONObject jSONObject = (JSONObject) scGoodsActivity.storeList.get(which);
                if (jSONObject != null) {
                    // A null entry, or one without "id", gives 0.
                    i6 = jSONObject.optInt("id", 0);
                }
                // Data reloads only when the store id changes, so picking the current store again
                // does nothing.
                if (i6 != scGoodsActivity.storeId) {
                    scGoodsActivity.storeId = i6;
                    scGoodsActivity.loadData();
                    return;
                }
                return;
        }
    }
}
