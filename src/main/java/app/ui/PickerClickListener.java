/*
 * Handles a tap in one of four pickers, chosen by mode. The pickers are a nested region list that
 * builds (id, name) pairs, a region tree walked level by level, a flat region list whose first
 * entry means the root itself, and a confirmation that starts an unlock job only when the rule's
 * enough flag is set. Each constructor fixes the mode and stores its arguments in shared fields
 * whose types differ per mode. Deeper levels open another dialog or launch a coroutine with depth
 * + 1, and onPick receives the result once a level ends the pick.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.model.BmxNode;
import app.model.Region;
import app.model.RegionTreeNode;
import app.model.TelRule;

import java.util.ArrayList;
import java.util.List;

public final class PickerClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Mode 0 stores the shown (id, label) pairs here, mode 1 the chain picked so far, mode 2 the
     * root name, and mode 3 the TelRule.
     */
    public final Object options;
    public final kotlin.jvm.functions.Function1 onPick;
    /**
     * Mode 0 stores the pairs picked so far here, modes 1 and 2 the nodes behind the list, and
     * mode 3 the LifecycleOwner.
     */
    public final Object accumulator;
    /**
     * Mode 0 stores the BmxNode list here, mode 1 the LifecycleOwner, mode 2 the ActionLambda, and
     * mode 3 the unit name.
     */
    public final Object nodes;
    /**
     * Current level, starting at 0, where modes 0 and 1 stop descending at 2. Mode 3 only passes
     * it to UnlockPostJob.
     */
    public final int depth;
    public final Context context;

    /**
     * Mode 0: opts are the shown pairs, acc holds the picks so far, and nodes are the BmxNodes
     * behind the entries after the first.
     */
    public PickerClickListener(ArrayList opts, BmxDetailCallback onPick, List acc, List nodes, int depth, Context context) {
        this.mode = 0;
        this.options = opts;
        this.onPick = onPick;
        this.accumulator = acc;
        this.nodes = nodes;
        this.depth = depth;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                ArrayList opts = (ArrayList) this.options;
                kotlin.jvm.functions.Function1 onPick = this.onPick;
                List acc = (List) this.accumulator;
                List nodes = (List) this.nodes;
                Context ctx = this.context;
                dialog.dismiss();
                kotlin.Pair option = (kotlin.Pair) opts.get(which);
                Object id = option.getFirst();
                // An option with id 0 ends the pick with the pairs gathered so far, without adding
                // one.
                if (((Number) id).intValue() == 0) {
                    onPick.invoke(NavHelpersKt.toTriple(acc));
                } else {
                    // Options are offset by one from nodes, so which - 1 finds the node. getOrNull
                    // gives null when there is no such node, and a null node ends the pick.
                    BmxNode node = (BmxNode) kotlin.collections.CollectionsKt.getOrNull(nodes, which - 1);
                    // Cuts the label at the first full-width opening parenthesis and keeps the
                    // whole label if there is none. For example, "East（12）" becomes "East".
                    String name = kotlin.text.StringsKt.substringBefore((String) option.getSecond(), "（", (String) option.getSecond());
                    // plus builds a new list, so acc stays unchanged for the level above.
                    ArrayList picked = (ArrayList) kotlin.collections.CollectionsKt.plus(acc, new kotlin.Pair(id, name));
                    if (node != null) {
                        List subs = node.subs;
                        if (!subs.isEmpty()) {
                            int depth = this.depth;
                            // Descend into sub-regions at most down to the third level.
                            if (depth < 2) {
                                depth++;
                                NavHelpersKt.showRegionDialog(ctx, subs, depth, picked, (BmxDetailCallback) onPick);
                                return;
                            }
                        }
                    }
                    // Reached for a missing node, a node with no subs, or a tap at depth 2.
                    onPick.invoke(NavHelpersKt.toTriple(picked));
                }
                return;
            }
            case 1: {
                dialog.dismiss();
                // Taps index the node list directly, with no extra first entry.
                RegionTreeNode node = (RegionTreeNode) ((List) this.accumulator).get(which);
                ArrayList opts = (ArrayList) this.options;
                // The chain is copied before the node is appended, so the list held by the
                // previous level is not changed.
                ArrayList chain = new ArrayList<>(opts);
                chain.add(node);
                boolean leaf = node.leaf;
                kotlin.jvm.functions.Function1 onPick = this.onPick;
                if (!leaf) {
                    int depth = this.depth;
                    // For example, a non-leaf tapped at depth 1 loads the children of node.value
                    // at depth 2. At depth 2, the chain is returned even for a non-leaf.
                    if (depth < 2) {
                        kotlin.jvm.functions.Function1 consumer = onPick;
                        androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) this.nodes;
                        LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                        int value = node.value;
                        Context ctx = this.context;
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope2, cont) -> RegionPickCoroutineKt.pickRegion(value, ctx, consumer, chain, depth + 1, lifecycleOwner, (kotlin.coroutines.Continuation) cont));
                        return;
                    }
                }
                // The summary is built from the whole chain, including the node just tapped.
                onPick.invoke(AppUi.buildTopThreeSummary(chain));
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function1 onPick = this.onPick;
                int depth = this.depth;
                String root = (String) this.options;
                // Entry 0 stands for the root itself and returns the root name with region id 0
                // and no region name.
                if (which == 0) {
                    onPick.invoke(new RegionInfo(depth, root, 0, null, 0, 60));
                } else {
                    // Later entries are offset by one from the region list.
                    Region node = (Region) ((List) this.accumulator).get(which - 1);
                    ActionLambda onStore = (ActionLambda) this.nodes;
                    Context ctx = this.context;
                    PickCallback callback = new PickCallback(ctx, depth, root, onPick, onStore, 1);
                    androidx.lifecycle.LifecycleOwner lifecycleOwner;
                    if (ctx instanceof androidx.lifecycle.LifecycleOwner) {
                        lifecycleOwner = (androidx.lifecycle.LifecycleOwner) ctx;
                    } else {
                        lifecycleOwner = null;
                    }
                    // Without a lifecycle owner, the picked region is returned at once. Otherwise,
                    // a coroutine shows the region's item list and passes along a PickCallback
                    // built from the same context, depth, root and callbacks.
                    if (lifecycleOwner == null) {
                        int regionId = node.regionId;
                        String regionName = node.regionName;
                        onPick.invoke(new RegionInfo(depth, root, regionId, regionName, 0, 48));
                    } else {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ItemListDialogTaskKt.showItemListDialog(node.regionId, callback, node.regionName, ctx, onStore, (kotlin.coroutines.Continuation) cont));
                    }
                }
                return;
            }
            default: {
                TelRule r = (TelRule) this.options;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) this.accumulator;
                Context ctx = this.context;
                String unit = (String) this.nodes;
                kotlin.jvm.functions.Function1 onDone = this.onPick;
                // Only when the rule's enough flag is set does the unlock job start. Otherwise, a
                // toast shows the unit name followed by a fixed suffix.
                if (r.enough) {
                    LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    int depth = this.depth;
                    // In mode 3, onPick holds the BackgroundLoadCallback given to the constructor,
                    // so this cast matches that path.
                    BackgroundLoadCallback callback = (BackgroundLoadCallback) onDone;
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new UnlockPostJob(depth, ctx, unit, callback).run((kotlin.coroutines.Continuation) cont));
                } else {
                    UrlRouter.showToast(ctx, unit.concat("不足"));
                }
                return;
            }
        }
    }

    /**
     * Mode 1: accumulator holds the node list, options the chain so far, and nodes the lifecycle
     * owner used for the next level.
     */
    public PickerClickListener(List nodes, ArrayList opts, int depth, kotlin.jvm.functions.Function1 onPick, Context ctx, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.mode = 1;
        this.accumulator = nodes;
        this.options = opts;
        this.depth = depth;
        this.onPick = onPick;
        this.context = ctx;
        this.nodes = lifecycleOwner;
    }

    /**
     * Mode 2: options holds the root name, accumulator the region list, and nodes the onStore
     * callback.
     */
    public PickerClickListener(kotlin.jvm.functions.Function1 onPick, int depth, String root, List items, Context context, ActionLambda onStore) {
        this.mode = 2;
        this.onPick = onPick;
        this.depth = depth;
        this.options = root;
        this.accumulator = items;
        this.context = context;
        this.nodes = onStore;
    }

    /**
     * Mode 3: accumulator holds the lifecycle owner, nodes the unit name, and onPick the load
     * callback.
     */
    public PickerClickListener(TelRule r, androidx.lifecycle.LifecycleOwner lifecycleOwner, Context ctx, int depth, String unit, BackgroundLoadCallback onLoaded) {
        this.mode = 3;
        this.options = r;
        this.accumulator = lifecycleOwner;
        this.context = ctx;
        this.depth = depth;
        this.nodes = unit;
        this.onPick = onLoaded;
    }
}
