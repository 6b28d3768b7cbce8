package app.ui;

import android.content.Context;

/**
 * The pick of the second region dialog opened by PickerClickListener (mode 2). That dialog lists
 * the children of the region picked first, so its result (that region and, if one was picked, its
 * child) moves one level down under the top region (depth, root) before it reaches onPick.
 */
public final class PickCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final int depth;
    public final String root;
    public final kotlin.jvm.functions.Function1 onPick;
    public final ActionLambda onStore;
    public final int kind;

    public PickCallback(Context context, int depth, String root, kotlin.jvm.functions.Function1 onPick, ActionLambda onStore, int kind) {
        super(1);
        this.context = context;
        this.depth = depth;
        this.root = root;
        this.onPick = onPick;
        this.onStore = onStore;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        RegionInfo picked = (RegionInfo) obj;
        this.onPick.invoke(new RegionInfo(this.depth, picked.rid, picked.subrid, this.root, picked.rname, picked.sname));
        return kotlin.Unit.INSTANCE;
    }
}
