/*
 * Click listener that opens a DiyBlock's "link" entry through NavHelper.openRouteLink from the
 * given activity. Which constructor is used fixes the kind. The (Activity, DiyBlock) form always
 * routes the link with the block's title. The (DiyBlock, Activity) form routes a non-blank link
 * under a fixed title and otherwise opens SearchActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.SearchActivity;
import kotlin.jvm.internal.Intrinsics;
import app.model.DiyBlock;
import app.model.DiyLink;

public final class LinkClickListener2 implements View.OnClickListener {
    public final Activity activity;
    public final DiyBlock block;
    public final int kind;

    // Opens the block's own link
    public LinkClickListener2(Activity activity, DiyBlock diyBlock) {
        // Only the argument order tells the two constructors apart, so swapping the arguments
        // changes the behaviour.
        this.kind = 1;
        this.activity = activity;
        this.block = diyBlock;
    }

    // Opens the block's link, or the search screen when the link has no target
    public LinkClickListener2(DiyBlock diyBlock, Activity activity) {
        this.kind = 0;
        this.block = diyBlock;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DiyBlock blk = this.block;
                Intrinsics.checkNotNullParameter(blk, "$blk");
                Activity act = this.activity;
                Intrinsics.checkNotNullParameter(act, "$act");
                // Looked up on every click rather than at construction.
                DiyLink link = blk.getLink("link");
                // A blank link has no target, so the search screen is opened directly instead of
                // routing.
                if (!link.isBlank()) {
                    NavHelper.openRouteLink(act, link, "搜索");
                    return;
                } else {
                    act.startActivity(new Intent(act, SearchActivity.class));
                    return;
                }
            default:
                Activity act2 = this.activity;
                Intrinsics.checkNotNullParameter(act2, "$act");
                DiyBlock diyBlock = this.block;
                Intrinsics.checkNotNullParameter(diyBlock, "$blk");
                // No blank check here: the link is passed to openRouteLink as it is.
                NavHelper.openRouteLink(act2, diyBlock.getLink("link"), diyBlock.title);
                return;
        }
    }
}
