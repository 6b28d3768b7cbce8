/*
 * Handles clicks for a BusinessCircleFragment, and the mode fixed at construction picks the
 * action. Mode 0 finishes the host activity and mode 1 opens a text search dialog. Modes 2 and 3
 * open pick lists built from the fragment's region data, and any other value opens the store
 * entry. Each branch reads the fragment again at click time, so the dialogs show the fragment's
 * current keyword and region data rather than the values present when the listener was built.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import cn.velbedex.ui.ChannelPublishActivity;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.model.ShangquanCat;
import app.model.ShangquanMeta;
import app.model.ShangquanRegionNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DialogClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and any value outside 0 to 3, negative ones included, reaches
     * the default branch.
     */
    public final int mode;
    public final BusinessCircleFragment owner;

    public DialogClickListener4(BusinessCircleFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BusinessCircleFragment fragment = this.owner;
        switch (this.mode) {
            case 0:
                // Throws if the listener was built with a null owner, before any fragment call is
                // made.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditText input = new EditText(fragment.requireContext());
                // Input type 1 is plain text, and the field starts with the fragment's current
                // keyword so a search can be edited instead of retyped.
                input.setInputType(1);
                input.setText(fragment.keyword);
                new AlertDialog.Builder(fragment.requireContext()).setTitle("搜索商圈/商家").setView(input).setPositiveButton("搜索", new ActionDialogListener(fragment, 5, input)).setNegativeButton("取消", null).create().show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShangquanMeta shangquanMeta = fragment.getRegionData();
                List<ShangquanCat> cats = shangquanMeta != null ? shangquanMeta.cats : null;
                // Missing region data and a missing category list both become an empty list, so
                // they end with the same toast as an empty list and no dialog opens.
                if (cats == null) {
                    cats = (List) EmptyList.INSTANCE;
                }
                if (cats.isEmpty()) {
                    UrlRouter.showToast(fragment.requireContext(), "暂无分类");
                    return;
                }
                // Names are copied in list order, so the row index the dialog reports matches the
                // position in the cats list handed to the picker listener; collectionSizeOrDefault
                // returns the list's size here, giving an exact capacity.
                ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cats, 10));
                Iterator<ShangquanCat> it = cats.iterator();
                while (it.hasNext()) {
                    items.add(it.next().name);
                }
                String[] strArr = (String[]) items.toArray(new String[0]);
                // The neutral button goes to ClearFilterListener with code 3, and the negative
                // button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(fragment.requireContext()).setTitle("选择分类").setItems((CharSequence[]) strArr, new RegionPickerListener(fragment, cats)).setNeutralButton("全部", new ClearFilterListener(fragment, 3)).setNegativeButton("取消", null).create().show();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShangquanMeta shangquanMeta2 = fragment.getRegionData();
                List<ShangquanRegionNode> regions = shangquanMeta2 != null ? shangquanMeta2.regions : null;
                if (regions == null) {
                    regions = (List) EmptyList.INSTANCE;
                }
                if (regions.isEmpty()) {
                    UrlRouter.showToast(fragment.requireContext(), "暂无区域");
                    return;
                }
                ArrayList regionNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(regions, 10));
                Iterator<ShangquanRegionNode> it2 = regions.iterator();
                while (it2.hasNext()) {
                    regionNames.add(it2.next().name);
                }
                String[] regions2 = (String[]) regionNames.toArray(new String[0]);
                // This follows the category case, but the picker is built with (list, fragment)
                // instead of (fragment, list), so Java selects a different constructor overload;
                // the neutral button uses ClearFilterListener code 0.
                new AlertDialog.Builder(fragment.requireContext()).setTitle("选择区域").setItems((CharSequence[]) regions2, new RegionPickerListener(regions, fragment)).setNeutralButton("全部区域", new ClearFilterListener(fragment, 0)).setNegativeButton("取消", null).create().show();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // read only so that the activity class gets initialised
                int marker = ChannelPublishActivity.initMarker;
                NavHelpersKt.openStoreEntry(fragment.requireContext());
                return;
        }
    }
}
