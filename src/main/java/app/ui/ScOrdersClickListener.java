/*
 * Click handler for ScOrdersActivity controls, chosen by kind. Kind 0 closes the activity, and
 * kind 1 takes the search box text as the keyword and reloads from page 1. Any other kind opens
 * the "sc" channel screen. The activity's binding must be assigned before a kind 1 click.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.model.UiHelper;

import app.ui.binding.ShapeModelHolder;

import cn.velbedex.ui.ChannelActivity;
import cn.velbedex.ui.ScOrdersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScOrdersClickListener implements View.OnClickListener {
    public final int kind;
    public final ScOrdersActivity activity;

    public ScOrdersClickListener(ScOrdersActivity scOrdersActivity, int i) {
        this.kind = i;
        this.activity = scOrdersActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScOrdersActivity scOrdersActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ScOrdersActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(scOrdersActivity, "this$0");
                scOrdersActivity.finish();
                return;
            case 1:
                int i2 = ScOrdersActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(scOrdersActivity, "this$0");
                ShapeModelHolder shapeModelHolder = scOrdersActivity.binding;
                // binding is late-initialized; reading it before assignment throws
                // UninitializedPropertyAccessException named "b", and the throw null after it is
                // never reached.
                if (shapeModelHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // cornerBottomLeft is cast to EditText. Its text is trimmed, so "  shoes " and
                // "shoes" count as the same keyword.
                String trimmedText = UiHelper.trimmedText((EditText) shapeModelHolder.cornerBottomLeft);
                // An unchanged keyword returns early, so repeated taps do not refetch page 1.
                if (Intrinsics.areEqual(trimmedText, scOrdersActivity.keyword)) {
                    return;
                }
                // Stored before loadPage(1), so the reload starting from page 1 runs after the new
                // keyword is in place.
                scOrdersActivity.keyword = trimmedText;
                scOrdersActivity.loadPage(1);
                return;
            default:
                int i3 = ScOrdersActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(scOrdersActivity, "this$0");
                int i4 = ChannelActivity.ZERO;
                // Opens the channel with 0 first, key "sc", a fixed title and an empty last
                // argument.
                AppUi.openChannel(0, scOrdersActivity, "sc", "同城商城", "");
                return;
        }
    }
}
