/*
 * Wraps one level's tap as a one-argument Kotlin function. The constructor captures the dialog
 * state, and invoke passes that state and the tapped node unchanged to the activity's static
 * picker.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

import app.model.BrandTreeNode;
import cn.velbedex.ui.BrandFormActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * A node tap in one level (0, 1 or 2) of the brand category dialog. Every level shares the same
 * selection array; the pick goes through BrandFormActivity.pickTreeNode.
 */
public final class BrandLevelSelectHandler extends Lambda<Unit> implements Function1<BrandTreeNode, Unit> {
    public final int[] selection;
    public final ArrayList nodes;
    public final AlertDialog dialog;
    public final Function2 onDone;
    /**
     * Ref.ObjectRef is a mutable box, so a value stored in it later is seen through this handler.
     */
    public final Ref.ObjectRef fillRef;
    public final int level;

    public BrandLevelSelectHandler(int[] selection, ArrayList nodes, AlertDialog dialog, Function2 onDone, Ref.ObjectRef fillRef, int level) {
        // Arity 1 matches Function1, since invoke takes only the node.
        super(1);
        this.selection = selection;
        this.nodes = nodes;
        this.dialog = dialog;
        this.onDone = onDone;
        this.fillRef = fillRef;
        this.level = level;
    }

    @Override
    public final Unit invoke(BrandTreeNode node) {
        BrandFormActivity.pickTreeNode(selection, nodes, dialog, onDone, fillRef, level, node);
        // A Java body must return an object to satisfy Function1's Unit result, so it returns
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
