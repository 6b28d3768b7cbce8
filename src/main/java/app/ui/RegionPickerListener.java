/*
 * Handles a row tap in a list dialog for a BusinessCircleFragment, treating it as either a
 * category choice or a region choice; the constructor overload fixes which. A region with children
 * opens a second dialog listing them. Otherwise, and for categories, the fragment's filter fields
 * are updated and it reloads.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.model.ShangquanCat;
import app.model.ShangquanRegionNode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RegionPickerListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final List items;
    public final BusinessCircleFragment this$0;

    /**
     * Region overload, kind 1. The list comes first here, while the category overload takes the
     * fragment first.
     */
    public RegionPickerListener(List regions, BusinessCircleFragment businessCircleFragment) {
        this.kind = 1;
        this.items = regions;
        this.this$0 = businessCircleFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.items;
        BusinessCircleFragment this$0 = this.this$0;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(list, "$cats");
                // The dialog's index i selects the entry, so the list must be in the same order as
                // the dialog's rows.
                this$0.categoryId = ((ShangquanCat) list.get(i)).id;
                // Changing the category clears any sub-category, and the categories are redrawn
                // before the reload.
                this$0.subCategoryId = 0;
                this$0.updateCategories();
                this$0.reload();
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "$regions");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ShangquanRegionNode region = (ShangquanRegionNode) list.get(i);
                // regionId is set before the child check, so it already holds the new value while
                // the child dialog is open.
                this$0.regionId = region.id;
                List children = region.children;
                if (!children.isEmpty()) {
                    ArrayList names = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
                    for (Object child : children) {
                        names.add(((ShangquanRegionNode) child).name);
                    }
                    String[] items = (String[]) names.toArray(new String[0]);
                    AlertDialog dialog = new AlertDialog.Builder(this$0.requireContext()).setTitle("选择" + region.name + "下级").setItems(items, new ActionDialogListener(this$0, 4, region)).setNeutralButton("不限", new FragmentDialogListener(this$0, 1)).setNegativeButton("取消", new FragmentDialogListener(this$0, 2)).create();
                    dialog.show();
                    return;
                }
                // A region without children sets areaId to 0 and reloads straight away.
                this$0.areaId = 0;
                this$0.updateCategories();
                this$0.reload();
                return;
        }
    }

    public RegionPickerListener(BusinessCircleFragment businessCircleFragment, List cats) {
        this.kind = 0;
        this.this$0 = businessCircleFragment;
        this.items = cats;
    }
}
