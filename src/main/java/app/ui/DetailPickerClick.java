/*
 * Opens single-choice dialogs on the goods detail screen to pick a delivery address (action 0) or
 * a payment method (any other action). Each dialog reads its labels from the JSONObject list:
 * address labels from "text" and method labels from "name". Each dialog preselects a row based on
 * the shared IntRef selected. The chosen row is handled by AddressPaymentDialogListener, which
 * receives the same IntRef, list and TextView. An empty address list shows a toast instead of a
 * dialog, while an empty payment list shows nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.velbedex.ui.ScGoodsDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class DetailPickerClick implements View.OnClickListener {
    public final int action;
    public final List list;
    public final ScGoodsDetailActivity activity;
    /**
     * Shared holder: the address branch compares it with each address id, while the payment branch
     * uses it directly as a row position.
     */
    public final kotlin.jvm.internal.Ref.IntRef selected;
    public final TextView textView;

    public DetailPickerClick(List list,
                             ScGoodsDetailActivity activity,
                             kotlin.jvm.internal.Ref.IntRef selected,
                             TextView textView,
                             int action) {
        super();
        this.action = action;
        this.list = list;
        this.activity = activity;
        this.selected = selected;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        List list = this.list;
        TextView textView = this.textView;
        ScGoodsDetailActivity scGoodsDetailActivity = this.activity;
        kotlin.jvm.internal.Ref.IntRef intRef = this.selected;
        switch (this.action) {
            case 0:
                if (!list.isEmpty()) {
                    // collectionSizeOrDefault presizes the label list to the list's size, since
                    // list is a Collection.
                    ArrayList<String> labels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        labels.add(((JSONObject) iterator.next()).optString("text"));
                    }

                    String[] items = labels.toArray(new String[0]);
                    // Pre-select the address whose id matches the current selection, else the first one.
                    Iterator idIterator = list.iterator();
                    // Linear search for the row whose "id" equals selected.element, leaving index
                    // at -1 when none matches; for ids [5, 8, 12] and selected 8 it yields 1.
                    int index = 0;
                    while (true) {
                        if (!idIterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        // optInt reads a missing "id" as 0, so such a row matches only when
                        // selected holds 0.
                        if (((JSONObject) idIterator.next()).optInt("id") == intRef.element) {
                            break;
                        }
                        index++;
                    }

                    // No match, for example a selected id that is not in the list, falls back to
                    // checking the first row.
                    int checked = index >= 0 ? index : 0;
                    // The listener is built with (IntRef, List, TextView) here, whereas the
                    // payment branch passes (IntRef, TextView, List).
                    new AlertDialog.Builder(scGoodsDetailActivity).setTitle("选择收货地址").setSingleChoiceItems((CharSequence[]) items, checked, new AddressPaymentDialogListener(intRef, list, textView)).setNegativeButton("取消", null).show();
                    return;
                }

                // Reached only when the address list is empty.
                UrlRouter.showToast(scGoodsDetailActivity, "请先在网页端添加收货地址");
                return;
            default:
                ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    names.add(((JSONObject) iterator.next()).optString("name"));
                }

                String[] items = names.toArray(new String[0]);
                // With no payment methods the click does nothing and shows no toast.
                if (items.length != 0) {
                    // selected.element is used directly as the checked row position, unlike the
                    // address branch, which first maps an id to a position.
                    new AlertDialog.Builder(scGoodsDetailActivity).setTitle("选择支付方式").setSingleChoiceItems((CharSequence[]) items, intRef.element, new AddressPaymentDialogListener(intRef, textView, list)).setNegativeButton("取消", null).show();
                }
                return;
        }
    }
}
