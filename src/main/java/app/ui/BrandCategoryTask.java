/*
 * Holds one of three no-argument UI actions, chosen by kind. Kinds 0 and 1 save the pin_shuffle
 * preference as true or false and then redraw the pin pad through PayActivity.renderPinPad. Any
 * other kind rebuilds a three-level choice picker for BrandFormActivity. The first constructor
 * takes the pin-pad views and refs with a caller-chosen kind; the second always sets kind 2 and
 * stores the picker's arrays, dialog and callback. The generic Object fields hold different types
 * depending on which constructor ran, so invoke casts them back by kind, and each branch only
 * works with fields set up by the matching constructor.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.AppPrefs;
import app.model.BrandTreeNode;
import cn.velbedex.ui.BrandFormActivity;
import cn.velbedex.ui.PayActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BrandCategoryTask extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Picks the branch of invoke: 0 and 1 toggle pin_shuffle, and any other value runs the brand
     * picker branch.
     */
    public final int kind;
    /**
     * Either a single LinearLayout for the pin pad, or a LinearLayout[] whose entries 0, 1 and 2
     * receive the first, second and third picker levels.
     */
    public final Object container;
    public final Object data;
    public final kotlin.jvm.internal.Ref.ObjectRef ref;
    public final Object host;
    public final Object buffer;
    /**
     * A Ref.ObjectRef in the pin-pad case and an int[] of selected ids per level in the picker
     * case; both types are Serializable, so one field holds either.
     */
    public final Serializable selection;
    public final Object extra;

    public BrandCategoryTask(LinearLayout linearLayout, PayActivity payActivity, kotlin.jvm.internal.Ref.ObjectRef property, kotlin.jvm.internal.Ref.ObjectRef property2, StringBuilder sb, kotlin.jvm.internal.Ref.ObjectRef property3, TextView[] textViewArr, int i) {
        super(0);
        this.kind = i;
        this.container = linearLayout;
        this.data = payActivity;
        this.ref = property;
        this.host = property2;
        this.buffer = sb;
        this.selection = property3;
        this.extra = textViewArr;
    }

    /**
     * Always gives kind 2; here buffer holds the AlertDialog and extra holds the Function2
     * callback, both passed on to every level's select handler.
     */
    public BrandCategoryTask(LinearLayout[] linearLayoutArr, ArrayList arrayList, BrandFormActivity brandFormActivity, int[] iArr, AlertDialog state, Function2 function2, kotlin.jvm.internal.Ref.ObjectRef property) {
        super(0);
        this.kind = 2;
        this.container = linearLayoutArr;
        this.data = arrayList;
        this.host = brandFormActivity;
        this.selection = iArr;
        this.buffer = state;
        this.extra = function2;
        this.ref = property;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                // If AppPrefs.prefs was never set, this branch throws Kotlin's
                // uninitialized-property exception and the pin pad is not redrawn.
                if (sharedPreferences != null) {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the value is already visible when renderPinPad runs.
                    sharedPreferences.edit().putBoolean("pin_shuffle", true).apply();
                    PayActivity.renderPinPad((LinearLayout) this.container, (PayActivity) this.data, this.ref, (kotlin.jvm.internal.Ref.ObjectRef) this.host, (StringBuilder) this.buffer, (kotlin.jvm.internal.Ref.ObjectRef) this.selection, (TextView[]) this.extra);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            case 1:
                SharedPreferences sharedPreferences2 = AppPrefs.prefs;
                if (sharedPreferences2 != null) {
                    sharedPreferences2.edit().putBoolean("pin_shuffle", false).apply();
                    PayActivity.renderPinPad((LinearLayout) this.container, (PayActivity) this.data, this.ref, (kotlin.jvm.internal.Ref.ObjectRef) this.host, (StringBuilder) this.buffer, (kotlin.jvm.internal.Ref.ObjectRef) this.selection, (TextView[]) this.extra);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            default:
                LinearLayout[] linearLayoutArr = (LinearLayout[]) this.container;
                // Clears all three level containers first, so calling this again rebuilds the
                // picker instead of appending duplicate sections.
                for (LinearLayout linearLayout : linearLayoutArr) {
                    linearLayout.removeAllViews();
                }
                List nodes = (List) this.data;
                int[] selected = (int[]) this.selection;
                // Look up the selected first-level node, then its selected child
                BrandTreeNode firstLevel = null;
                for (Object node : nodes) {
                    // selected[0] is the first-level id; if no node matches, firstLevel stays null
                    // and only the first-level section gets drawn.
                    if (((BrandTreeNode) node).id == selected[0]) {
                        firstLevel = (BrandTreeNode) node;
                        break;
                    }
                }
                BrandTreeNode secondLevel = null;
                if (firstLevel != null && firstLevel.children != null) {
                    for (Object child : firstLevel.children) {
                        // selected[1] is searched only among the found first-level node's
                        // children. Example: selected = {3, 7, 0} finds node 3, then child 7
                        // inside node 3, and draws every level that has entries.
                        if (((BrandTreeNode) child).id == selected[1]) {
                            secondLevel = (BrandTreeNode) child;
                            break;
                        }
                    }
                }
                ArrayList list = (ArrayList) nodes;
                AlertDialog state = (AlertDialog) this.buffer;
                Function2 function2 = (Function2) this.extra;
                BrandFormActivity brandFormActivity = (BrandFormActivity) this.host;
                // Each section gets its own BrandLevelSelectHandler carrying its level index (0, 1
                // or 2) plus the shared selected array, list, dialog, callback and ref.
                BrandFormActivity.addChoiceSection(brandFormActivity, linearLayoutArr[0], "\u4e00\u7ea7", list, selected[0], new BrandLevelSelectHandler(selected, list, state, function2, this.ref, 0));
                if (firstLevel != null) {
                    Collection children = firstLevel.children;
                    // The second level is shown only when the chosen first-level node has a
                    // non-null, non-empty child list, and that list is cast to ArrayList.
                    if (children != null && !children.isEmpty()) {
                        BrandFormActivity.addChoiceSection(brandFormActivity, linearLayoutArr[1], "\u4e8c\u7ea7", (ArrayList) children, selected[1], new BrandLevelSelectHandler(selected, list, state, function2, this.ref, 1));
                    }
                }
                if (secondLevel != null) {
                    Collection children2 = secondLevel.children;
                    // The third level appears only when a second-level node was matched and its
                    // children are not empty.
                    if (!children2.isEmpty()) {
                        BrandFormActivity.addChoiceSection(brandFormActivity, linearLayoutArr[2], "\u4e09\u7ea7", (ArrayList) children2, selected[2], new BrandLevelSelectHandler(selected, list, state, function2, this.ref, 2));
                    }
                }
                return unit;
        }
    }
}
