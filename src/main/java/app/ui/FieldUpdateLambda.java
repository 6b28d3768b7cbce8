/*
 * One single-argument callback that a DaojiaFragment hands to its UI pieces, with kind choosing
 * what the argument means. Kinds 0 and 1 open a detail screen for a card or a service, and kind 2
 * only refreshes. Every other kind writes one filter field on the fragment and then calls refresh.
 * Each branch casts the argument to the type its kind expects and returns Unit.
 */
package app.ui;

import app.model.DjCard;
import app.model.DjServiceInfo;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FieldUpdateLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction; 0 to 8 each select their own branch, and any other value falls to the
     * default branch, which sets recommendOnly.
     */
    public final int kind;
    public final DaojiaFragment owner;

    public FieldUpdateLambda(DaojiaFragment daojiaFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = daojiaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DaojiaFragment daojiaFragment = this.owner;
        switch (this.kind) {
            case 0: {
                // A mismatched argument, such as a String reaching kind 0, throws
                // ClassCastException at this cast before the null check runs.
                DjCard djCard = (DjCard) obj;
                Intrinsics.checkNotNullParameter(djCard, "c");
                NavHelpersKt.openDjDetail(daojiaFragment.requireContext(), djCard.listingId, djCard.title);
                return unit;
            }
            case 1: {
                DjServiceInfo djServiceInfo = (DjServiceInfo) obj;
                Intrinsics.checkNotNullParameter(djServiceInfo, "s");
                NavHelpersKt.openDjSrv(daojiaFragment.requireContext(), djServiceInfo.lid, djServiceInfo.name);
                return unit;
            }
            case 2: {
                // The string itself is not used; only its null check matters before the refresh.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                daojiaFragment.refresh();
                return unit;
            }
            case 3: {
                DjRegion djRegion = (DjRegion) obj;
                Intrinsics.checkNotNullParameter(djRegion, "r");
                // The region is stored before refresh, so it is already in place when refresh
                // runs.
                daojiaFragment.areaState = djRegion;
                daojiaFragment.refresh();
                return unit;
            }
            case 4: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "v");
                // Choosing the tab that is already set does nothing, so there is no redraw and no
                // refresh.
                if (!value.equals(daojiaFragment.tab)) {
                    daojiaFragment.tab = value;
                    // Switching to "servicer" resets the category to 0 before the tab bar and
                    // the category row are redrawn.
                    if (value.equals("servicer")) {
                        daojiaFragment.categoryId = 0;
                    }
                    daojiaFragment.updateSegmentBar();
                    daojiaFragment.updateCategoryBar();
                    daojiaFragment.refresh();
                }
                return unit;
            }
            case 5: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "v");
                // sortKey is stored exactly as given, with no check against a set of known keys.
                daojiaFragment.sortKey = value;
                daojiaFragment.refresh();
                return unit;
            }
            case 6: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "v");
                // toIntOrNull does not trim, so "12" gives 12, while "abc", "" or " 12" all give
                // null and fall back to 0.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(value);
                daojiaFragment.typeId = parsed != null ? parsed.intValue() : 0;
                daojiaFragment.refresh();
                return unit;
            }
            case 7: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "v");
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(value);
                daojiaFragment.statusId = parsed != null ? parsed.intValue() : 0;
                daojiaFragment.refresh();
                return unit;
            }
            case 8: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "v");
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(value);
                daojiaFragment.timeId = parsed != null ? parsed.intValue() : 0;
                daojiaFragment.refresh();
                return unit;
            }
            default: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "v");
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(value);
                // The same parse-or-zero rule applies here: "1" stores 1, and anything non-numeric
                // stores 0.
                daojiaFragment.recommendOnly = parsed != null ? parsed.intValue() : 0;
                daojiaFragment.refresh();
                return unit;
            }
        }
    }
}
