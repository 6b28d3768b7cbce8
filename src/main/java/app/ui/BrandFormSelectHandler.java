package app.ui;

import app.model.BrandTreeNode;
import cn.velbedex.ui.BrandFormActivity;
import g4.Unit;
import s4.Function1;
import s4.Function2;
import t4.Intrinsics;
import t4.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards a node picked in one brand-tree level to BrandFormActivity.onOptionSelected.
 */
public final class BrandFormSelectHandler extends Lambda implements Function1 {
    public final int kind;
    public final int[] ids;
    public final List list;
    public final g.f_2 dialog;
    public final Function2 onSelected;
    public final t4.m_2 selection;

    /**
     * ids, list, dialog and selection are shared with the other levels' handlers, so every level
     * sees the same picking state.
     */
    public BrandFormSelectHandler(int[] iArr, ArrayList arrayList, g.f_2 alertDialog, Function2 function2, t4.m_2 ref, int i) {
        super(1);
        this.kind = i;
        this.ids = iArr;
        this.list = arrayList;
        this.dialog = alertDialog;
        this.onSelected = function2;
        this.selection = ref;
    }

    @Override
    public final Object invoke(Object p) {
        // kind becomes the level index: 0, 1, or 2 for any other value.
        switch (this.kind) {
            case 0:
                BrandTreeNode brandTreeNode = (BrandTreeNode) p;
                Intrinsics.e(brandTreeNode, "it");
                BrandFormActivity.onOptionSelected(this.ids, (ArrayList) this.list, this.dialog, this.onSelected, this.selection, 0, brandTreeNode);
                return Unit.a;
            case 1:
                BrandTreeNode brandTreeNode2 = (BrandTreeNode) p;
                Intrinsics.e(brandTreeNode2, "it");
                BrandFormActivity.onOptionSelected(this.ids, (ArrayList) this.list, this.dialog, this.onSelected, this.selection, 1, brandTreeNode2);
                return Unit.a;
            default:
                BrandTreeNode brandTreeNode3 = (BrandTreeNode) p;
                Intrinsics.e(brandTreeNode3, "it");
                BrandFormActivity.onOptionSelected(this.ids, (ArrayList) this.list, this.dialog, this.onSelected, this.selection, 2, brandTreeNode3);
                return Unit.a;
        }
    }
}
