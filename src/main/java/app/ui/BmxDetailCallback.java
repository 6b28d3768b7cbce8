/*
 * Routes nine kinds of callback from ClassifiedListFragment through one Function1 object, chosen
 * by the mode given at construction. Modes 0 and 1 act on a tapped BmxItem, either opening its
 * detail screen or dialling or listing its phone numbers. Modes 2, 4 and 6 are predicates that
 * report whether a key matches the fragment's current category, subcategory or sort key. Modes 3,
 * 5 and 7 and the default branch write a new selection into the fragment, re-render the affected
 * controls and call refresh.
 */
package app.ui;

import app.model.BmxItem;
import app.model.BmxRegion;
import app.model.BmxTel;
import app.model.UiHelper;
import cn.velbedex.ui.BmxDetailActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BmxDetailCallback extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke; there is no range check, so any value outside 0 to 7 takes the
     * default branch and casts its argument to BmxRegion.
     */
    public final int mode;
    /**
     * All state read or changed by every mode lives on this fragment; the callback keeps none of
     * its own.
     */
    public final ClassifiedListFragment fragment;

    public BmxDetailCallback(ClassifiedListFragment classifiedListFragment, int mode) {
        // Arity 1 matches Function1, since each branch takes exactly one argument.
        super(1);
        this.mode = mode;
        this.fragment = classifiedListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ClassifiedListFragment classifiedListFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                BmxItem bmxItem = (BmxItem) obj;
                // Fails fast on a null item before any navigation starts.
                Intrinsics.checkNotNullParameter(bmxItem, "x");
                int classFlags = BmxDetailActivity.CLASS_FLAGS;
                NavHelpersKt.openBmxDetail(classifiedListFragment.requireContext(), bmxItem.id, bmxItem.title);
                return unit;
            }
            case 1: {
                BmxItem bmxItem2 = (BmxItem) obj;
                Intrinsics.checkNotNullParameter(bmxItem2, "x");
                classifiedListFragment.getClass();
                List<BmxTel> list = bmxItem2.tels;
                String str2 = bmxItem2.title;
                // A list of zero or one BmxTel falls back to the single tel string; for example,
                // one entry with a blank tel opens the detail screen instead of dialling.
                if (list.size() <= 1) {
                    String str = bmxItem2.tel;
                    if (StringsKt.isBlank(str)) {
                        int classFlags = BmxDetailActivity.CLASS_FLAGS;
                        NavHelpersKt.openBmxDetail(classifiedListFragment.requireContext(), bmxItem2.id, str2);
                    } else {
                        NavHelpersKt.dialPhone(classifiedListFragment.requireContext(), str);
                    }
                } else {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(classifiedListFragment.requireContext());
                    dialogBuilder.setTitle(str2);
                    // The list is a Collection, so this sizes the new list to exactly one label
                    // per phone entry.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (BmxTel bmxTel : list) {
                        // Each row reads as the label, two spaces, then the display text of the
                        // number.
                        arrayList.add(bmxTel.label + "  " + bmxTel.displayText());
                    }
                    // Mode 0 of DetailDialogListener handles taps on a number row and mode 1
                    // handles the neutral detail button, both for the same item.
                    dialogBuilder.setItems((CharSequence[]) arrayList.toArray(new String[0]), new DetailDialogListener(classifiedListFragment, bmxItem2, 0));
                    dialogBuilder.setNeutralButton("查看详情", new DetailDialogListener(classifiedListFragment, bmxItem2, 1));
                    dialogBuilder.create().show();
                }
                return unit;
            }
            case 2: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                // Compares the string key with the integer catId, so the chip whose key equals the
                // current category reports true.
                return Boolean.valueOf(UiHelper.equalsIntString(str3, classifiedListFragment.catId));
            }
            case 3: {
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "key");
                Integer parsed = StringsKt.toIntOrNull(str4);
                // A key that does not parse becomes 0; for example "12" gives 12 and "abc" gives
                // 0.
                int intValue = parsed != null ? parsed.intValue() : 0;
                // Tapping the category that is already selected does nothing, which avoids a
                // needless reload.
                if (intValue != classifiedListFragment.catId) {
                    classifiedListFragment.catId = intValue;
                    // The subcategory is reset because one chosen under the old category would not
                    // apply to the new one.
                    classifiedListFragment.subId = 0;
                    classifiedListFragment.renderCategories();
                    classifiedListFragment.refresh();
                }
                return unit;
            }
            case 4: {
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                return Boolean.valueOf(UiHelper.equalsIntString(str5, classifiedListFragment.subId));
            }
            case 5: {
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "key");
                Integer parsed2 = StringsKt.toIntOrNull(str6);
                int intValue2 = parsed2 != null ? parsed2.intValue() : 0;
                // As with the category, re-selecting the current subcategory skips the re-render
                // and reload.
                if (intValue2 != classifiedListFragment.subId) {
                    classifiedListFragment.subId = intValue2;
                    classifiedListFragment.renderCategories();
                    classifiedListFragment.refresh();
                }
                return unit;
            }
            case 6: {
                String str8 = (String) obj;
                Intrinsics.checkNotNullParameter(str8, "it");
                return Boolean.valueOf(str8.equals(classifiedListFragment.sortKey));
            }
            case 7: {
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "key");
                // Sort keys are compared as raw strings, with no parsing, so any key string is
                // accepted.
                if (!str7.equals(classifiedListFragment.sortKey)) {
                    classifiedListFragment.sortKey = str7;
                    classifiedListFragment.renderSortOptions();
                    classifiedListFragment.refresh();
                }
                return unit;
            }
            default: {
                BmxRegion bmxRegion = (BmxRegion) obj;
                Intrinsics.checkNotNullParameter(bmxRegion, "r");
                // Unlike the other selections, a region is applied and refreshed even when it
                // equals the current one.
                classifiedListFragment.region = bmxRegion;
                classifiedListFragment.renderCondition();
                classifiedListFragment.refresh();
                return unit;
            }
        }
    }
}
