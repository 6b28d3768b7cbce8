package app.ui;

import a3.d_2;
import a3.g_2;
import app.model.WxqOpt;
import app.util.collect.l_2;

import java.util.List;

/**
 * Only b reacts. a and c are left empty.
 */
public final class TitleSyncListener implements d_2 {
    public final List list;
    public final WechatGroupFragment owner;

    public TitleSyncListener(List list, WechatGroupFragment wechatGroupFragment) {
        this.list = list;
        this.owner = wechatGroupFragment;
    }

    @Override // a3.d_2
    public final void a(g_2 state) {
    }

    @Override // a3.d_2
    public final void b(g_2 state) {
        // A null state, an item missing from the list, or a null value are all ignored.
        if (state != null) {
            WxqOpt wxqOpt = (WxqOpt) l_2.d0(state.d, this.list);
            if (wxqOpt != null) {
                String value = wxqOpt.value;
                if (value != null) {
                    WechatGroupFragment wechatGroupFragment = this.owner;
                    // Reselecting the current sort key returns early without reloading.
                    if (value.equals(wechatGroupFragment.sortKey)) {
                        return;
                    }
                    // The new key is stored before reloadGroups runs.
                    wechatGroupFragment.sortKey = value;
                    wechatGroupFragment.reloadGroups();
                }
            }
        }
    }

    @Override // a3.d_2
    public final void c(g_2 state) {
    }
}
