/*
 * Keeps a WechatGroupFragment's sort key in step with the selected tab, using the tab's position
 * to pick an option from the list passed in. Only a change of key triggers reloadGroups;
 * reselecting or unselecting a tab does nothing.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import app.model.WxqOpt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TitleSyncListener implements TabLayout.OnTabSelectedListener {
    public final List list;
    public final WechatGroupFragment owner;

    public TitleSyncListener(List list, WechatGroupFragment wechatGroupFragment) {
        this.list = list;
        this.owner = wechatGroupFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab state) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab state) {
        if (state != null) {
            // getOrNull turns a position with no matching option into null, so tabs beyond the
            // list's end are ignored.
            WxqOpt wxqOpt = (WxqOpt) CollectionsKt.getOrNull(this.list, state.getPosition());
            if (wxqOpt != null) {
                String value = wxqOpt.v;
                if (value != null) {
                    WechatGroupFragment wechatGroupFragment = this.owner;
                    // Selecting a tab whose value already equals sortKey skips the reload, and an
                    // option with a null value never changes the key.
                    if (value.equals(wechatGroupFragment.sortKey)) {
                        return;
                    }
                    wechatGroupFragment.sortKey = value;
                    wechatGroupFragment.reloadGroups();
                }
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab state) {
    }
}
