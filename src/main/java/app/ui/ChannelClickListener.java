/*
 * Handles clicks on a channel screen, choosing the action from the kind given at construction.
 * Category and keyword clicks write the new filter into the activity's fields and then reload from
 * page 1, skipping the reload when the value is unchanged. The other kinds close the screen or
 * start publishing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.velbedex.ui.ChannelActivity;
import cn.velbedex.ui.ModulesActivity;

import app.model.UiHelper;
import app.ui.binding.HouseCardHolder;

public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelActivity activity;
    public final int kind;

    public ChannelClickListener(ChannelActivity channelActivity, int kind) {
        this.kind = kind;
        this.activity = channelActivity;
    }

    @Override
    public final void onClick(View view) {
        ChannelActivity channelActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 resets the category to 0; when it already is 0 nothing reloads, so
                // repeated taps send no new load.
                if (channelActivity.category != 0) {
                    channelActivity.category = 0;
                    channelActivity.loadPage(1);
                    return;
                }
                return;
            case 1:
                channelActivity.finish();
                return;
            case 2:
                channelActivity.openPublish();
                return;
            case 3:
                HouseCardHolder houseCardHolder = channelActivity.binding;
                if (houseCardHolder != null) {
                    String keyword = UiHelper.trimmedText((EditText) houseCardHolder.searchInput);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(keyword, channelActivity.keyword)) {
                        return;
                    }
                    channelActivity.keyword = keyword;
                    channelActivity.loadPage(1);
                    return;
                }
                // A null binding means the view was not set up yet; the Kotlin call throws
                // UninitializedPropertyAccessException naming the property "b".
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            default:
                // With no publish fields in the activity state the user is sent to ModulesActivity
                // instead of the publish form.
                if (channelActivity.state.publish.fields.isEmpty()) {
                    channelActivity.startActivity(new Intent(channelActivity, ModulesActivity.class));
                    return;
                } else {
                    channelActivity.openPublish();
                    return;
                }
        }
    }
}
