/*
 * Two-argument callback that receives a new minimum and maximum, applies them to
 * GuestListFragment, and then refreshes it. Index 0 sets the age bounds, and any other index sets
 * the height bounds.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Stores a changed age or height range in GuestListFragment and refreshes it
public final class RangeSetterLambda extends Lambda implements Function2 {
    public final int index;
    public final GuestListFragment owner;

    public RangeSetterLambda(GuestListFragment guestListFragment, int i) {
        super(2);
        this.index = i;
        this.owner = guestListFragment;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                // Both arguments arrive as Number and are cut to int by intValue. Minimum and
                // maximum are both set before refresh, so the reload sees the whole new range: 20
                // and 30 give ages 20 to 30.
                int iIntValue = ((Number) obj).intValue();
                int iIntValue2 = ((Number) obj2).intValue();
                GuestListFragment guestListFragment = this.owner;
                guestListFragment.setAgeMin(iIntValue);
                guestListFragment.setAgeMax(iIntValue2);
                guestListFragment.refresh();
                return Unit.INSTANCE;
            }
            default: {
                int iIntValue3 = ((Number) obj).intValue();
                int iIntValue4 = ((Number) obj2).intValue();
                GuestListFragment guestListFragment2 = this.owner;
                guestListFragment2.setHeightMin(iIntValue3);
                guestListFragment2.setHeightMax(iIntValue4);
                guestListFragment2.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
