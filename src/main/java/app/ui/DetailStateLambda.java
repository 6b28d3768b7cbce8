/*
 * Single-argument callback for ActivityListFragment. Its kind picks one of eight actions: open a
 * card's detail, reload, open a link or reload when the url is blank, or change the status, sort,
 * branch or brand filter before reloading. Each branch casts the argument to the type its kind
 * expects, so a wrong type throws ClassCastException. Every branch returns Unit.
 */
package app.ui;

import app.model.HdCard;
import app.model.HdLink;
import cn.velbedex.ui.HdDetailActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** ActivityListFragment 的回调，按 [kind] 区分。*/
public final class DetailStateLambda extends Lambda implements Function1 {
    public final int kind;
    public final ActivityListFragment state;

    /**
     * Fragment first, kind second; any kind above 6 falls to the brand branch.
     */
    public DetailStateLambda(ActivityListFragment activityListFragment, int i) {
        super(1);
        this.kind = i;
        this.state = activityListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        kotlin.Unit iVar = kotlin.Unit.INSTANCE;
        ActivityListFragment activityListFragment = this.state;
        switch (this.kind) {
            case 0:
                HdCard c = (HdCard) obj;
                Intrinsics.checkNotNullParameter(c, "c");
                int i2 = HdDetailActivity.DEFAULT_LID;
                // Uses requireContext, so running this after the fragment has detached throws
                // IllegalStateException; the card's lid and title go to the detail screen.
                NavHelpersKt.openHdDetail(activityListFragment.requireContext(), c.lid, c.title);
                return iVar;
            case 1:
                // The string is only null-checked; its content plays no part in the reload.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                List list = ActivityListFragment.STATUS_KEYS;
                activityListFragment.reloadList();
                return iVar;
            case 2:
                HdLink l = (HdLink) obj;
                Intrinsics.checkNotNullParameter(l, "l");
                // Always opens the link, even with a blank url; kind 3 is the variant that checks
                // the url first.
                ActivityListFragment.openFeedLink(activityListFragment, l.url, l.label);
                return iVar;
            case 3:
                HdLink l2 = (HdLink) obj;
                Intrinsics.checkNotNullParameter(l2, "l");
                String str = l2.url;
                // When StringsKt.isBlank accepts the link url, the list reloads instead of opening
                // anything.
                if (kotlin.text.StringsKt.isBlank(str)) {
                    List list2 = ActivityListFragment.STATUS_KEYS;
                    activityListFragment.reloadList();
                } else {
                    ActivityListFragment.openFeedLink(activityListFragment, str, l2.label);
                }
                return iVar;
            case 4:
                String v = (String) obj;
                Intrinsics.checkNotNullParameter(v, "v");
                String str2 = activityListFragment.getStatusKey();
                i = v.equals(str2) ? 1 : 0;
                // Equal keys change nothing, so tapping the active status does not reload. A new
                // key is stored first, then the tabs are redrawn, then the list reloads.
                if (i == 0) {
                    activityListFragment.setStatusKey(v);
                    activityListFragment.renderStatusTabs();
                    activityListFragment.reloadList();
                }
                return iVar;
            case 5:
                String v2 = (String) obj;
                Intrinsics.checkNotNullParameter(v2, "v");
                // The sort key is stored with no check that it changed, so picking the same sort
                // again still reloads.
                activityListFragment.sortKey = v2;
                activityListFragment.reloadList();
                return iVar;
            case 6:
                String v3 = (String) obj;
                Intrinsics.checkNotNullParameter(v3, "v");
                Integer x0 = kotlin.text.StringsKt.toIntOrNull(v3);
                // When StringsKt.toIntOrNull returns null, branchId falls back to 0. brandId below follows the
                // same rule.
                activityListFragment.branchId = x0 != null ? x0.intValue() : 0;
                activityListFragment.reloadList();
                return iVar;
            default:
                String v4 = (String) obj;
                Intrinsics.checkNotNullParameter(v4, "v");
                Integer x02 = kotlin.text.StringsKt.toIntOrNull(v4);
                // For example "12" sets brandId 12, while "abc" or "" sets 0.
                activityListFragment.brandId = x02 != null ? x02.intValue() : 0;
                activityListFragment.reloadList();
                return iVar;
        }
    }
}
