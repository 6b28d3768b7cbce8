/*
 * Handles a click on one DjCard shown in a DjMineActivity, choosing what to do from the action
 * code fixed at construction. Codes 0 and 2 open DjDetailActivity for the card's listing, code 1
 * opens the edit form through NavHelpersKt.openDjForm with the kind "dj", and every other code
 * opens the manage sheet built from the activity's cached DjMeta. The card's fields are read when
 * the click happens, not when the listener is built, so the latest title and solve values are
 * used.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.DjMineActivity;

import java.util.List;

public final class DjMineClickListener implements View.OnClickListener {
    public final int action;
    public final app.model.DjCard item;
    public final DjMineActivity activity;

    public DjMineClickListener(DjMineActivity djMineActivity, app.model.DjCard djCard, int action) {
        this.action = action;
        this.activity = djMineActivity;
        this.item = djCard;
    }

    @Override
    public final void onClick(View view) {
        app.model.DjCard djCard = this.item;
        DjMineActivity djMineActivity = this.activity;

        switch (this.action) {
            case 0: {
                int zeroValue = DjMineActivity.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djMineActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djCard, "$c");
                String title = djCard.title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                Intent intent = new Intent(djMineActivity, DjDetailActivity.class);
                // The detail screen receives the listing id under the key "lid" and the card title
                // under "title".
                intent.putExtra("lid", djCard.listingId);
                intent.putExtra("title", title);
                djMineActivity.startActivity(intent);
                return;
            }
            case 1: {
                int zeroValue = DjMineActivity.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djMineActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djCard, "$c");
                List list = DjFormActivity.PRICE_TYPE_OPTIONS;
                NavHelpersKt.openDjForm(djMineActivity, "dj", djCard.listingId);
                return;
            }
            // Same steps as code 0, so both codes lead to the same detail screen.
            case 2: {
                int zeroValue = DjMineActivity.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djMineActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djCard, "$c");
                String title = djCard.title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                Intent intent = new Intent(djMineActivity, DjDetailActivity.class);
                intent.putExtra("lid", djCard.listingId);
                intent.putExtra("title", title);
                djMineActivity.startActivity(intent);
                return;
            }
            default: {
                int zeroValue = DjMineActivity.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djMineActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djCard, "$c");
                // The cached DjMeta supplies both the top-meal list and the creditTop value handed
                // to the sheet.
                app.model.DjMeta djMeta = djMineActivity.getCache();
                List list = djMeta.topMeals;
                // The sheet gets two callbacks: DjMineMenuAction built with code 1, and
                // ActionDispatcher built with code 9 and this card.
                DjMineMenuAction djMineMenuAction = new DjMineMenuAction(djMineActivity, 1);
                ActionDispatcher actionDispatcher = new ActionDispatcher(djMineActivity, 9, djCard);
                int solve = djCard.solve;
                // The kind "dj" and true are fixed arguments; only the listing id and solve value
                // come from the card.
                AppUi.showManageSheet(djMineActivity, djCard.listingId, "dj", solve, true, list, djMeta.creditTop, djMineMenuAction, actionDispatcher);
                return;
            }
        }
    }
}
