/*
 * Handles a tap in one level of a cascading region picker dialog. The tapped index n reads the
 * region code from regions and the label from names; the code is then matched against the AreaNode
 * items to find its leaf flag. A code already in selectedMap is refused with a toast. Otherwise
 * the current selection plus a (code, name) Pair is either given to the callback or passed to a
 * RegionChildLoader coroutine for the next level.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.model.AreaNode;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class RegionPickerListener2 implements DialogInterface.OnClickListener {
    public final ArrayList names;
    public final Function1 callback;
    public final int level;
    public final LinkedHashMap selectedMap;
    public final ArrayList selected;
    public final Context context;
    public final List items;
    public final ArrayList regions;

    /**
     * regions and names must line up with the dialog's rows, because onClick reads both with the
     * same index n.
     */
    public RegionPickerListener2(ArrayList arrayList, app.util.collect.DispatchFunction function1, ArrayList arrayList2, LinkedHashMap linkedHashMap, Context context, ArrayList arrayList3, List list, int n) {
        this.regions = arrayList;
        this.callback = function1;
        this.selected = arrayList2;
        this.selectedMap = linkedHashMap;
        this.context = context;
        this.names = arrayList3;
        this.items = list;
        this.level = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Object object = this.regions.get(n);
        Intrinsics.checkNotNullExpressionValue((Object)object, (String)"get(...)");
        // The entry must be a non-null Number; a null fails the expression check just before this
        // line.
        int value = ((Number) object).intValue();
        // A negative entry returns the current selection unchanged.
        if (value < 0) {
            this.callback.invoke(this.selected);
            return;
        }
        Integer key = value;
        // selectedMap is looked up by the boxed Integer code, so tapping a region that is already
        // chosen leaves the selection unchanged.
        if (this.selectedMap.containsKey(key)) {
            UrlRouter.showToast(this.context, "\u8be5\u533a\u57df\u5df2\u9009\u62e9");
            return;
        }
        // A copy is extended, so the stored selected list is never changed. Example: selected
        // [(11, A)] and a tap on code 22 named B give [(11, A), (22, B)].
        ArrayList list = new ArrayList<>(this.selected);
        Integer first = value;
        list.add(new Pair(first, this.names.get(n)));
        // Linear scan for the first AreaNode whose value equals the tapped code; found ends as
        // null if none matches.
        Iterator iterator = this.items.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((AreaNode) found).value != value);
        AreaNode node = (AreaNode) found;
        // Leaf or unknown regions complete the selection; otherwise the next level is loaded.
        if (node != null ? node.leaf : true) {
            this.callback.invoke(list);
            return;
        }
        Object name = this.names.get(n);
        Intrinsics.checkNotNullExpressionValue((Object)name, (String)"get(...)");
        String title = (String) name;
        // The next level is one deeper and uses the tapped name as its title.
        int nextLevel = this.level + 1;
        androidx.lifecycle.LifecycleOwner owner;
        // Only a context that is a LifecycleOwner can load the next level; others get a toast.
        if (this.context instanceof androidx.lifecycle.LifecycleOwner) {
            owner = (androidx.lifecycle.LifecycleOwner) this.context;
        } else {
            owner = null;
        }
        if (owner == null) {
            UrlRouter.showToast(this.context, "\u65e0\u6cd5\u6253\u5f00\u5730\u533a\u9009\u62e9");
            return;
        }
        // The loader gets the same callback and selectedMap, so deeper levels report to the
        // original caller and keep rejecting regions that are already chosen.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new RegionChildLoader(value, this.context, (app.util.collect.DispatchFunction) this.callback, list, nextLevel, title, this.selectedMap).run((kotlin.coroutines.Continuation) cont));
    }
}
