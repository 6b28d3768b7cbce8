/*
 * Handles taps in three kinds of dialog, chosen by the constructor that built the listener: a
 * stepwise region picker, a confirm dialog for a contact action, and a one-level region list. The
 * same five fields hold different objects for each kind, so onClick casts them back according to
 * kind. The step picker either reports an Area through the picker callback or launches
 * LoadRegionsTask to show the next level. The contact kind closes the dialog and launches
 * ContactActionTask through ContextTaskRunner.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import app.model.Region;
import app.model.AreaNode;

public final class AddressPickClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. The (level, callback, area, list, context) constructor sets
     * 0, the contact constructor sets 1, and the (callback, level, label, parent, list)
     * constructor sets 2.
     */
    public final int kind;
    /**
     * Untyped because each kind stores something different here: a Context for kinds 0 and 1, and
     * the parent Region for kind 2. The fields below are reused in the same way.
     */
    public final Object context;
    public final int level;
    public final Object picker;
    public final Object target;
    public final Object options;

    public AddressPickClickListener(int level, Context context, String tip, String lxr, kotlin.jvm.functions.Function0 onGot) {
        this.kind = 1;
        this.context = context;
        this.level = level;
        this.picker = tip;
        this.target = onGot;
        this.options = lxr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int currentLevel = this.level;
                // Levels above 0 reserve row 0 for picking the current Area as it is, so list rows
                // shift by one. At level 2, row 0 reports current and row 3 reads node index 2.
                int i2 = currentLevel > 0 ? 1 : 0;
                Object regionList = this.options;
                Object host = this.context;
                Object current = this.target;
                if (i < i2) {
                    ((kotlin.jvm.functions.Function1) this.picker).invoke((Area) current);
                    break;
                } else {
                    AreaNode regionNode = (AreaNode) ((List) regionList).get(i - i2);
                    // Level 0 starts a fresh Area from the node. Level 1 and deeper copy the
                    // current Area, passing the node's value and label in different argument
                    // positions for each level.
                    Area area = currentLevel != 0 ? currentLevel != 1 ? Area.copy((Area) current, 0, null, regionNode.value, regionNode.label, 15) : Area.copy((Area) current, regionNode.value, regionNode.label, 0, "", 3) : new Area(regionNode.value, regionNode.label, 0, "", 0, "", "");
                    // A leaf node ends the walk and reports the built Area. Any other node loads
                    // its children one level deeper.
                    if (regionNode.leaf) {
                        ((kotlin.jvm.functions.Function1) this.picker).invoke(area);
                        break;
                    } else {
                        int i3 = currentLevel + 1;
                        Context context = (Context) host;
                        androidx.lifecycle.LifecycleOwner lifecycleOwner = context instanceof androidx.lifecycle.LifecycleOwner ? (androidx.lifecycle.LifecycleOwner) context : null;
                        // Loading needs the context to be an `androidx.lifecycle.LifecycleOwner`. Otherwise
                        // the user gets a toast and the dialog stays unchanged.
                        if (lifecycleOwner == null) {
                            UrlRouter.showToast(context, "无法打开地区选择");
                            break;
                        } else {
                            // LoadRegionsTask gets the node's value and label, the partly built
                            // Area and the next level. It also gets the same picker callback, so
                            // the final pick still reaches it.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadRegionsTask(regionNode.value, context, (kotlin.jvm.functions.Function1) this.picker, area, i3, regionNode.label).run(continuation));
                            break;
                        }
                    }
                }
            case 1:
                Context ctx = (Context) this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "$ctx");
                String tip = (String) this.picker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tip, "$tip");
                kotlin.jvm.functions.Function0 onGot = (kotlin.jvm.functions.Function0) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onGot, "$onGot");
                String lxr = (String) this.options;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lxr, "$lxr");
                // The dialog is closed before the task starts, so it is gone even when only the
                // retry toast follows.
                dialogInterface.dismiss();
                ContactActionTask contactActionTask = new ContactActionTask(this.level, ctx, tip, onGot, lxr, null);
                androidx.lifecycle.LifecycleOwner owner = ctx instanceof androidx.lifecycle.LifecycleOwner ? (androidx.lifecycle.LifecycleOwner) ctx : null;
                if (owner == null) {
                    UrlRouter.showToast(ctx, "请重试");
                    break;
                } else {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContextTaskRunner(ctx, null, contactActionTask));
                    break;
                }
            default:
                kotlin.jvm.functions.Function1 onPick = (kotlin.jvm.functions.Function1) this.picker;
                int regionLevel = this.level;
                String label = (String) this.target;
                Region parent = (Region) this.context;
                if (i == 0) {
                    // Row 0 reports the parent region itself rather than a child.
                    onPick.invoke(new RegionInfo(regionLevel, label, parent.regionId, parent.regionName, 0, 48));
                    break;
                } else {
                    // Rows from 1 map to list index i - 1, so a list of 4 regions fills rows 1 to
                    // 4.
                    Region child = (Region) ((List) this.options).get(i - 1);
                    onPick.invoke(new RegionInfo(regionLevel, parent.regionId, child.regionId, label, parent.regionName, child.regionName));
                    break;
                }
        }
    }

    public AddressPickClickListener(kotlin.jvm.functions.Function1 onPick, int i, String str, Region parent, List list) {
        this.kind = 2;
        this.picker = onPick;
        this.level = i;
        this.target = str;
        this.context = parent;
        this.options = list;
    }

    public AddressPickClickListener(int i, kotlin.jvm.functions.Function1 onPick, Area area, List list, Context context) {
        this.kind = 0;
        this.level = i;
        this.picker = onPick;
        this.target = area;
        this.options = list;
        this.context = context;
    }
}
