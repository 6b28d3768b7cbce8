/*
 * Dialog item listener shared by two pickers, where the constructor fixes the mode and the meaning
 * of the untyped fields. Mode 0 runs a cascading area picker: each tap appends the tapped AreaNode
 * to a chain list shared across levels. While that node is not a leaf, the chain is under three
 * entries and a lifecycle owner exists, a coroutine loads the next level. Otherwise the chain is
 * collapsed into a DjRegion and passed to onPick. Mode 1 stores the tapped key in
 * StoreServiceActivity.selectedValues, shows the matching label and dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import app.model.AreaNode;
import cn.velbedex.ui.StoreServiceActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Holds the AreaNode list for this level in mode 0, and the StoreServiceActivity in mode 1.
     */
    public final Object source;
    /**
     * In mode 0 it is the picked-node chain, which each tap mutates. In mode 1 it is the option
     * keys, parallel to the labels.
     */
    public final ArrayList selection;
    /**
     * Holds a possibly null LifecycleOwner in mode 0, and the field key String in mode 1.
     */
    public final Object target;
    /**
     * Holds the FieldUpdateLambda result callback in mode 0, and the TextView that shows the
     * choice in mode 1.
     */
    public final Object output;
    /**
     * Holds the Context used for loading in mode 0, and the label list in mode 1.
     */
    public final Object extra;

    public PickerClickListener2(List list, ArrayList arrayList, LifecycleOwner lifecycleOwner, FieldUpdateLambda fieldUpdateLambda, Context context) {
        this.mode = 0;
        this.source = list;
        this.selection = arrayList;
        this.target = lifecycleOwner;
        this.output = fieldUpdateLambda;
        this.extra = context;
    }

    public PickerClickListener2(StoreServiceActivity storeServiceActivity, String key, ArrayList arrayList, TextView textView, ArrayList arrayList2) {
        this.mode = 1;
        this.source = storeServiceActivity;
        this.target = key;
        this.selection = arrayList;
        this.output = textView;
        this.extra = arrayList2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object target = this.target;
        Object extra = this.extra;
        Object output = this.output;
        Object source = this.source;
        switch (this.mode) {
            case 0:
                List items = (List) source;
                Intrinsics.checkNotNullParameter(items, "$items");
                ArrayList chain = this.selection;
                Intrinsics.checkNotNullParameter(chain, "$chain");
                Function1 onPick = (Function1) output;
                Intrinsics.checkNotNullParameter(onPick, "$onPick");
                Context ctx = (Context) extra;
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                // which is the tapped row's index into this level's items. The tapped node joins
                // the chain before the depth check, so the size checked already includes it.
                AreaNode node = (AreaNode) items.get(which);
                chain.add(node);
                // 非叶子节点且未满三级时继续加载下一级
                if (!node.leaf && chain.size() < 3) {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
                    // With no lifecycle owner the next level cannot be loaded, so control falls
                    // through and the chain collected so far is reported.
                    if (lifecycleOwner != null) {
                        LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                        FieldUpdateLambda fieldUpdate = (FieldUpdateLambda) onPick;
                        // listLoadJob gets the tapped node, the callback, the same chain and the
                        // context. Returning here means onPick is not called for this tap.
                        kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ListLoadJobKt.listLoadJob(node, fieldUpdate, chain, ctx, (kotlin.coroutines.Continuation) cont));
                        return;
                    }
                }
                // getOrNull fills missing levels with 0 and "". For example, a chain of (10, "A")
                // and (20, "B") yields DjRegion(10, 20, 0, "A", "B", "").
                AreaNode first = (AreaNode) kotlin.collections.CollectionsKt.getOrNull(chain, 0);
                AreaNode second = (AreaNode) kotlin.collections.CollectionsKt.getOrNull(chain, 1);
                AreaNode third = (AreaNode) kotlin.collections.CollectionsKt.getOrNull(chain, 2);
                int firstValue = first != null ? first.value : 0;
                String firstLabel = first != null ? first.label : null;
                int secondValue = second != null ? second.value : 0;
                String secondLabel = second != null ? second.label : null;
                int thirdValue = third != null ? third.value : 0;
                String thirdLabel = third != null ? third.label : null;
                onPick.invoke(new DjRegion(firstValue, secondValue, thirdValue,
                        firstLabel == null ? "" : firstLabel,
                        secondLabel == null ? "" : secondLabel,
                        thirdLabel == null ? "" : thirdLabel));
                return;
            default:
                int value = StoreServiceActivity.ZERO_VALUE;
                StoreServiceActivity activity = (StoreServiceActivity) source;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList keys = this.selection;
                Intrinsics.checkNotNullParameter(keys, "$keys");
                TextView view = (TextView) output;
                Intrinsics.checkNotNullParameter(view, "$tv");
                ArrayList labels = (ArrayList) extra;
                Intrinsics.checkNotNullParameter(labels, "$labels");
                HashMap map = activity.selectedValues;
                String key = (String) target;
                // The field key must be non-null; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(key);
                // keys and labels are parallel lists, so the same index selects both the stored
                // value and the displayed text.
                Object picked = keys.get(which);
                Intrinsics.checkNotNullExpressionValue(picked, "get(...)");
                // Replaces any earlier choice stored under the same key.
                map.put(key, picked);
                view.setText((CharSequence) labels.get(which));
                // Dismissed explicitly, so the dialog closes once the value and text are updated.
                dialogInterface.dismiss();
                return;
        }
    }
}
