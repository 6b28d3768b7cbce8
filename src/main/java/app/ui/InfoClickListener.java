/*
 * Stores an activity and a GridItem so a view click can route to the item's DiyLink through
 * NavHelper.openRouteLink, with the item title passed along.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.model.DiyLink;
import app.model.GridItem;

/**
 * Opens the grid item's link with its title. The kind decides only whether isBlank is checked
 * first.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final Activity activity;
    public final GridItem item;
    public final int kind;

    /**
     * The three-argument form lets the caller choose the kind.
     */
    public InfoClickListener(Activity activity, GridItem gridItem, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = gridItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2, like every value other than 3, open the link without checking
                // it.
                NavHelper.openRouteLink(this.activity, this.item.link, this.item.title);
                return;
            case 1:
                NavHelper.openRouteLink(this.activity, this.item.link, this.item.title);
                return;
            case 2:
                NavHelper.openRouteLink(this.activity, this.item.link, this.item.title);
                return;
            case 3:
                DiyLink diyLink = this.item.link;
                // With kind 3 the link opens only when isBlank returns false.
                if (!diyLink.isBlank()) {
                    NavHelper.openRouteLink(this.activity, diyLink, this.item.title);
                    return;
                }
                // A blank link makes the click do nothing, with no message shown.
                return;
            default:
                NavHelper.openRouteLink(this.activity, this.item.link, this.item.title);
                return;
        }
    }

    /**
     * This two-argument form fixes kind at 3, so listeners built with it skip blank links.
     */
    public InfoClickListener(GridItem gridItem, Activity activity) {
        this.kind = 3;
        this.item = gridItem;
        this.activity = activity;
    }
}
