/*
 * One Function1 class serves many callbacks of a GuestListFragment, with kind choosing what the
 * argument is and what happens. Kinds 0 to 2 navigate to an entry URL, a guest detail, or a list
 * opened with a string. Kind 4 is a predicate that answers whether a tab is the selected one. The
 * remaining kinds store a filter value on the fragment and then call refresh.
 */
package app.ui;

import app.model.JyEntry;
import app.model.JyGuest;

public final class LambdaActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GuestListFragment owner;

    public LambdaActionHandler(GuestListFragment guestListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = guestListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        GuestListFragment guestListFragment = this.owner;
        switch (this.kind) {
            case 0:
                // The argument's type depends on kind; the casts throw ClassCastException if a
                // caller passes the wrong type for its kind.
                JyEntry jyEntry = (JyEntry) obj;
                // The entry's url opens through UrlRouter.openRawUrl with an empty title string.
                UrlRouter.openRawUrl(guestListFragment.requireContext(), jyEntry.url, "");
                return unit;
            case 1:
                JyGuest jyGuest = (JyGuest) obj;
                // The detail screen gets the guest id and the name from displayNickname.
                NavHelpersKt.openJyDetail(guestListFragment.requireContext(), jyGuest.id, jyGuest.displayNickname());
                return unit;
            case 2:
                String str = (String) obj;
                NavHelpersKt.openJyList(guestListFragment.requireContext(), str);
                return unit;
            case 3:
                JyRegion jyRegion = (JyRegion) obj;
                // The chosen region replaces the location filter before the refresh.
                guestListFragment.locationFilter = jyRegion;
                guestListFragment.refresh();
                return unit;
            case 4:
                String tab = (String) obj;
                // Returns a Boolean rather than Unit, e.g. true for the tab equal to selectedTab;
                // a null selectedTab makes every tab false.
                return Boolean.valueOf(tab.equals(guestListFragment.selectedTab));
            case 5:
                String key = (String) obj;
                // selectedTab is set before bindTabs, so the tabs are bound with the new key.
                guestListFragment.selectedTab = key;
                guestListFragment.bindTabs();
                guestListFragment.refresh();
                return unit;
            case 6:
                String educationText = (String) obj;
                // Filter kinds 6 to 12, 14 and the default share one pattern: when StringsKt.toIntOrNull
                // returns null the field becomes 0, then the list refreshes.
                Integer education = kotlin.text.StringsKt.toIntOrNull(educationText);
                // Example: "3" sets education to 3, while "" or "any" give null from toIntOrNull
                // and so 0.
                guestListFragment.education = education != null ? education.intValue() : 0;
                // refresh runs after each field change, so several picks in a row each trigger
                // their own refresh.
                guestListFragment.refresh();
                return unit;
            case 7:
                String industryText = (String) obj;
                Integer industry = kotlin.text.StringsKt.toIntOrNull(industryText);
                guestListFragment.industry = industry != null ? industry.intValue() : 0;
                guestListFragment.refresh();
                return unit;
            case 8:
                String payText = (String) obj;
                Integer pay = kotlin.text.StringsKt.toIntOrNull(payText);
                guestListFragment.pay = pay != null ? pay.intValue() : 0;
                guestListFragment.refresh();
                return unit;
            case 9:
                String markingTypeText = (String) obj;
                Integer markingType = kotlin.text.StringsKt.toIntOrNull(markingTypeText);
                guestListFragment.markingType = markingType != null ? markingType.intValue() : 0;
                guestListFragment.refresh();
                return unit;
            case 10:
                String activeDaysText = (String) obj;
                Integer activeDays = kotlin.text.StringsKt.toIntOrNull(activeDaysText);
                guestListFragment.activeDays = activeDays != null ? activeDays.intValue() : 0;
                guestListFragment.refresh();
                return unit;
            case 11:
                String hasPhotoText = (String) obj;
                Integer hasPhoto = kotlin.text.StringsKt.toIntOrNull(hasPhotoText);
                guestListFragment.hasPhoto = hasPhoto != null ? hasPhoto.intValue() : 0;
                guestListFragment.refresh();
                return unit;
            case 12:
                String vipOnlyText = (String) obj;
                Integer vipOnly = kotlin.text.StringsKt.toIntOrNull(vipOnlyText);
                guestListFragment.vipOnly = vipOnly != null ? vipOnly.intValue() : 0;
                guestListFragment.refresh();
                return unit;
            case 13:
                String sortKey = (String) obj;
                // The sort key is stored as text with no number parsing, unlike the other filter
                // kinds.
                guestListFragment.sortKey = sortKey;
                guestListFragment.refresh();
                return unit;
            case 14:
                String genderText = (String) obj;
                Integer gender = kotlin.text.StringsKt.toIntOrNull(genderText);
                // gender uses the same parse, so an unparsable value such as "x" clears it to 0.
                guestListFragment.gender = gender != null ? gender.intValue() : 0;
                guestListFragment.refresh();
                return unit;
            default:
                String maritalStatusText = (String) obj;
                Integer maritalStatus = kotlin.text.StringsKt.toIntOrNull(maritalStatusText);
                // Every kind not listed above lands here and sets maritalStatus.
                guestListFragment.maritalStatus = maritalStatus != null ? maritalStatus.intValue() : 0;
                guestListFragment.refresh();
                return unit;
        }
    }
}
