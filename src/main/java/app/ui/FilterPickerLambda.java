/*
 * Builds and shows one of the filter pickers of a DaojiaFragment, chosen by kind. Each branch
 * gathers an option list, from the fragment's filter state or from a static list, reads the
 * fragment's current value as the selected key, and passes both to AppUi.showOptionDialog together
 * with a FieldUpdateLambda and a DjFormTask whose kinds match the branch. Every branch returns
 * Unit.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.model.DjOpt;

public final class FilterPickerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int kind;
    public final DaojiaFragment owner;

    public FilterPickerLambda(Context context, DaojiaFragment daojiaFragment, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.owner = daojiaFragment;
    }

    @Override
    public final Object invoke() {
        List list;
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DaojiaFragment daojiaFragment = this.owner;
        switch (kind) {
            case 0:
                // Sort options come from filterState.orders when it has entries, otherwise from
                // the static sortOptions.
                if (daojiaFragment.filterState.orders.isEmpty()) {
                    list = DaojiaFragment.sortOptions;
                } else {
                    list = daojiaFragment.filterState.orders;
                }
                // The "near" option is left out unless nothing else remains.
                List arrayList = new ArrayList();
                for (Object obj : list) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((DjOpt) obj).value, "near")) {
                        arrayList.add(obj);
                    }
                }
                // Example: options near and new give just new, while a list holding only near
                // stays as it was, so this filtering alone cannot empty it.
                if (arrayList.isEmpty()) {
                    arrayList = list;
                }
                AppUi.showOptionDialog(this.context, "排序", arrayList, daojiaFragment.sortKey, new FieldUpdateLambda(daojiaFragment, 5), new DjFormTask(daojiaFragment, 3));
                return unit;
            case 1:
                Iterable types = daojiaFragment.filterState.want;
                // The want list always gets a leading entry with value 0 and its own label, and
                // any 0 entries from the state are dropped so that entry is not doubled.
                List chips = kotlin.collections.CollectionsKt.listOf(new DjOpt("0", "不限", kotlin.collections.EmptyList.INSTANCE));
                ArrayList others = new ArrayList();
                for (Object option : types) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((DjOpt) option).value, "0")) {
                        others.add(option);
                    }
                }
                List filtered = kotlin.collections.CollectionsKt.plus(chips, others);
                // The selected key is typeId as a string, so typeId 0 matches the leading 0 entry.
                AppUi.showOptionDialog(this.context, "交易类型", filtered, String.valueOf(daojiaFragment.typeId), new FieldUpdateLambda(daojiaFragment, 6), new DjFormTask(daojiaFragment, 4));
                return unit;
            case 2:
                List statusFilters = DaojiaFragment.statusFilters;
                AppUi.showOptionDialog(this.context, "状态", statusFilters, String.valueOf(daojiaFragment.statusId), new FieldUpdateLambda(daojiaFragment, 7), new DjFormTask(daojiaFragment, 5));
                return unit;
            case 3:
                if (daojiaFragment.filterState.time.isEmpty()) {
                    list = DaojiaFragment.timeOptions;
                } else {
                    list = daojiaFragment.filterState.time;
                }
                AppUi.showOptionDialog(this.context, "发布时间", list, String.valueOf(daojiaFragment.timeId), new FieldUpdateLambda(daojiaFragment, 8), new DjFormTask(daojiaFragment, 6));
                return unit;
            default:
                List recommendFilters = DaojiaFragment.recommendFilters;
                // recommendOnly is turned into a string the same way and matched against the
                // recommendFilters values.
                AppUi.showOptionDialog(this.context, "推荐", recommendFilters, String.valueOf(daojiaFragment.recommendOnly), new FieldUpdateLambda(daojiaFragment, 9), new DjFormTask(daojiaFragment, 7));
                return unit;
        }
    }
}
