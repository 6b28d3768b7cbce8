/*
 * No-argument callback for CommunityFragment whose index picks the action; every case returns
 * Unit. Most indexes only reset paging. The others open SqVip, show the search dialog, clear the
 * circle and letter filters, open SqAdd for a circle after a login check, or call selectCircle
 * with -1.
 */
package app.ui;

import android.content.Context;

import app.model.UiHelper;
import app.api.AppPrefs;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.SqAddActivity;
import cn.velbedex.ui.SqVipActivity;

/** 社区页各动作回调，按索引区分 */
public final class MemberActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final CommunityFragment host;

    public MemberActionLambda(CommunityFragment fragment, int index) {
        super(0);
        this.index = index;
        this.host = fragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        CommunityFragment host = this.host;
        switch (this.index) {
            case 0:
                {
                    int defaultType = SqVipActivity.DEFAULT_TYPE;
                    SqNavigation.openSqVip(host.requireContext());
                    return result;
                }
            // Indexes 1, 2, 3, 4 and 8 do nothing but call resetPaging.
            case 1:
                host.resetPaging();
                return result;
            case 2:
                host.resetPaging();
                return result;
            case 3:
                host.resetPaging();
                return result;
            case 4:
                host.resetPaging();
                return result;
            case 5:
                CommunityFragment.showSearchDialog(host);
                return result;
            case 6:
                // Sets scrollPending, clears the circle choice to -1 and the letter filter, then
                // refreshes the rail and the filters. resetPaging runs last, after all the fields
                // have changed.
                host.scrollPending = true;
                host.selectedCircleId = -1;
                host.letterFilter = "";
                host.refreshRail();
                host.refreshFilters();
                host.resetPaging();
                return result;
            case 7:
                // Without a login, LoginActivity opens with the "请先登录" prompt and SqAdd is not
                // opened.
                if (!AppPrefs.isLoggedIn()) {
                    Context context1 = host.requireContext();
                    UiHelper.startActivityChecked(context1, "请先登录", context1, LoginActivity.class);
                } else {
                    int defaultId = SqAddActivity.DEFAULT_ID;
                    Context context2 = host.requireContext();
                    int circleId = host.selectedCircleId;
                    // A negative selectedCircleId means no circle is chosen, so the default
                    // circle (the current city's) is used.
                    if (circleId < 0) {
                        circleId = host.currentCircleId();
                    }
                    // Example: a selectedCircleId of 7 is passed as it is, while -1 is first
                    // replaced by currentCircleId().
                    Navigator.openSqAdd(context2, circleId);
                }
                return result;
            case 8:
                host.resetPaging();
                return result;
            // Index 9 and any value outside 0 to 8 call selectCircle with -1.
            default:
                CommunityFragment.selectCircle(host, -1);
                return result;
        }
    }
}
