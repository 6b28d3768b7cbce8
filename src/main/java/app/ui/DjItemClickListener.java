/*
 * Handles taps on a DjBj row in DjMineActivity by action code. 0 opens DjDetailActivity with the
 * row's lid and title, 1 shows the withdraw dialog for the row's lid and bid with a
 * DjMineMenuAction callback, and any other code opens the detail only when lid is positive. The
 * two-argument constructor fixes the action at 2, the guarded path.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.DjBj;

import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.DjMineActivity;

public final class DjItemClickListener implements View.OnClickListener {
    public final int action;
    public final DjMineActivity activity;
    public final DjBj item;

    public DjItemClickListener(DjMineActivity djMineActivity, DjBj djBj, int n) {
        this.action = n;
        this.activity = djMineActivity;
        this.item = djBj;
    }

    @Override
    public final void onClick(View view) {
        DjMineActivity djMineActivity = this.activity;
        DjBj djBj = this.item;
        switch (this.action) {
            case 0: {
                String title = djBj.title;
                // Unlike the default branch, this path opens the detail even when lid is 0 or
                // negative.
                Intent intent = new Intent(djMineActivity, DjDetailActivity.class);
                intent.putExtra("lid", djBj.lid);
                intent.putExtra("title", title);
                djMineActivity.startActivity(intent);
                return;
            }
            case 1: {
                // The callback is built with code 0 and handed to the dialog, which decides when
                // to call it.
                DjMineMenuAction callback = new DjMineMenuAction(djMineActivity, 0);
                AppUi.showWithdrawDialog(djMineActivity, djBj.lid, djBj.bid, callback);
                return;
            }
            default: {
                int lid = djBj.lid;
                // A lid of 0 or less opens nothing, so the tap is ignored without feedback.
                if (lid > 0) {
                    String title = djBj.title;
                    Intent intent = new Intent(djMineActivity, DjDetailActivity.class);
                    intent.putExtra("lid", lid);
                    intent.putExtra("title", title);
                    djMineActivity.startActivity(intent);
                }
                return;
            }
        }
    }

    /**
     * Same fields as the main constructor, with action always 2, so a tap here goes through the
     * lid check above.
     */
    public DjItemClickListener(DjBj djBj, DjMineActivity djMineActivity) {
        this.action = 2;
        this.item = djBj;
        this.activity = djMineActivity;
    }
}
