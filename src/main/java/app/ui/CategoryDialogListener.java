/*
 * Handles picks in the goods screen's category dialogs by writing category ids into the activity's
 * index arrays, which refreshLabels reads back. A second-level pick (kind 1) can open a further
 * dialog wired to a new kind 2 listener over that item's children, so the picks run second level,
 * then third level.
 */
package app.ui;

import android.content.DialogInterface;

import cn.velbedex.ui.ScGoodsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * [ScGoodsActivity]分类选择对话框的回调：按 [kind] 分支写入
 * [ScGoodsActivity.storeCategoryIndexes] 或 [ScGoodsActivity.categoryIndexes] 的对应层级，
 * 必要时弹出三级分类选择，否则刷新标签。
 */
public final class CategoryDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final ScGoodsActivity activity;

    /**
     * The categories shown in the dialog, in the same order as its rows.
     */
    public final List subs;

    public CategoryDialogListener(ScGoodsActivity activity_, List subs_, int kind_) {
        kind = kind_;
        activity = activity_;
        subs = subs_;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default: {
                int i = ScGoodsActivity.NONE;
                ScGoodsActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List subs3 = this.subs;
                Intrinsics.checkNotNullParameter(subs3, "$subs3");
                // Row 0 is the "不限" entry that kind 1 adds, so it stores 0 and the other rows
                // shift by one: which 3 reads subs3.get(2).
                int cat3 = which != 0 ? ((CategoryItem) subs3.get(which - 1)).id : 0;
                this$0.categoryIndexes[2] = cat3;
                this$0.refreshLabels();
                return;
            }
            case 1: {
                int i2 = ScGoodsActivity.NONE;
                ScGoodsActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                List subs2 = this.subs;
                Intrinsics.checkNotNullParameter(subs2, "$subs");
                int cat1 = ((CategoryItem) subs2.get(which)).id;
                this$02.categoryIndexes[1] = cat1;
                List sub3 = ((CategoryItem) subs2.get(which)).sub;
                // With no children there is no third-level dialog, so the labels refresh at once;
                // otherwise they refresh after the third-level pick.
                if (sub3.isEmpty()) {
                    this$02.refreshLabels();
                    return;
                }
                // Names follow the sub list's order after the leading "不限", which keeps row which
                // matched to sub index which-1 in the kind 2 branch.
                ArrayList names = new ArrayList();
                names.add("不限");
                Iterator iterator = sub3.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    names.add(((CategoryItem) next).name);
                }
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$02);
                builder.setTitle("选择三级分类");
                builder.setItems((CharSequence[]) names.toArray(new String[0]), new CategoryDialogListener(this$02, sub3, 2));
                builder.show();
                return;
            }
            case 0: {
                int i3 = ScGoodsActivity.NONE;
                ScGoodsActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                List subs1 = this.subs;
                Intrinsics.checkNotNullParameter(subs1, "$subs");
                int cat2 = ((CategoryItem) subs1.get(which)).id;
                // This branch writes the store array, not categoryIndexes, and opens no further
                // dialog.
                this$03.storeCategoryIndexes[1] = cat2;
                this$03.refreshLabels();
                return;
            }
        }
    }
}
