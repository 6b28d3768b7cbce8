/*
 * Routes one click to a brand admin list screen, with kind picking the action: 0 closes the
 * screen, 1 reloads the list with true, and any other value runs the search.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.BrandAdminListActivity;

public final class BrandAdminClickListener implements View.OnClickListener {
    public final BrandAdminListActivity activity;
    public final int kind;

    public BrandAdminClickListener(BrandAdminListActivity brandAdminListActivity, int kind) {
        this.kind = kind;
        this.activity = brandAdminListActivity;
    }

    @Override
    public final void onClick(View view) {
        BrandAdminListActivity brandAdminListActivity = this.activity;
        // One listener class serves several buttons; each instance is built with a fixed kind that
        // never changes.
        switch (this.kind) {
            case 0:
                brandAdminListActivity.finish();
                return;
            case 1:
                brandAdminListActivity.loadList(true);
                return;
            default:
                brandAdminListActivity.onSearch();
                return;
        }
    }
}
