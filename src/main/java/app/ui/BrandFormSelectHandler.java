/*
 * Turns a tapped brand-tree option into a call to BrandFormActivity.onOptionSelected. The call
 * carries the captured id array, option list, open dialog, selection callback and shared selection
 * reference. The kind value is passed on unchanged as an integer argument, and any kind other than
 * 0 or 1 is sent as 2. One class thus serves three selection cases of the same form.
 */
package app.ui;

import app.model.BrandTreeNode;
import cn.velbedex.ui.BrandFormActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class BrandFormSelectHandler extends Lambda implements Function1 {
    public final int kind;
    public final int[] ids;
    public final List list;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Function2 onSelected;
    /**
     * Ref.ObjectRef is a mutable box, so a selection written into it can be seen by any other
     * handler built with the same ref.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef selection;

    public BrandFormSelectHandler(int[] iArr, ArrayList arrayList, androidx.appcompat.app.AlertDialog alertDialog, Function2 function2, kotlin.jvm.internal.Ref.ObjectRef ref, int i) {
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
        // Each branch null-checks the tapped node before forwarding it, then returns Unit because
        // a Kotlin Function1 must return a value.
        switch (this.kind) {
            case 0:
                BrandTreeNode brandTreeNode = (BrandTreeNode) p;
                Intrinsics.checkNotNullParameter(brandTreeNode, "it");
                BrandFormActivity.onOptionSelected(this.ids, (ArrayList) this.list, this.dialog, this.onSelected, this.selection, 0, brandTreeNode);
                return Unit.INSTANCE;
            case 1:
                BrandTreeNode brandTreeNode2 = (BrandTreeNode) p;
                Intrinsics.checkNotNullParameter(brandTreeNode2, "it");
                BrandFormActivity.onOptionSelected(this.ids, (ArrayList) this.list, this.dialog, this.onSelected, this.selection, 1, brandTreeNode2);
                return Unit.INSTANCE;
            default:
                BrandTreeNode brandTreeNode3 = (BrandTreeNode) p;
                Intrinsics.checkNotNullParameter(brandTreeNode3, "it");
                BrandFormActivity.onOptionSelected(this.ids, (ArrayList) this.list, this.dialog, this.onSelected, this.selection, 2, brandTreeNode3);
                return Unit.INSTANCE;
        }
    }
}
