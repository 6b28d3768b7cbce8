/*
 * Runs one of several navigation actions on the held Activity when called with one argument, with
 * the action chosen by kind at construction. Kinds 1 to 9 and the default branch cast the argument
 * to a grid item, line item, nav item or URL string. They reject null through the Kotlin parameter
 * check, pass the value to NavHelper, UrlRouter, BlockLayoutBuilder or AppUi, and return Unit.
 * Kind 0 is a predicate instead: it reports whether a WeakReference still points at this Activity.
 * An argument of the wrong type fails its cast with ClassCastException.
 */
package app.api;

import android.app.Activity;
import app.model.DiyLineItem;
import app.model.DiyLink;
import app.model.GridItem;
import app.model.NavItem;
import app.ui.AppUi;
import app.ui.BlockLayoutBuilder;
import app.ui.NavHelper;
import app.ui.UrlRouter;
import kotlin.Unit;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 1, so one instance can be passed wherever a Kotlin one-argument
 * function is expected; a single class serves every kind.
 */
public final class ActivityActions extends Lambda implements Function1 {
    /**
     * Every action opens from this Activity, and kind 0 compares references against it by
     * identity.
     */
    public final Activity activity;
    /**
     * Chooses the branch in invoke; any value outside 0 to 9 falls to the default branch.
     */
    public final int kind;

    public ActivityActions(Activity activity, int n) {
        super(1);
        this.kind = n;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        // Returned by every branch except kind 0, which returns a Boolean.
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (this.kind) {
            // Kinds 9 and 5 run the same steps: the grid item's link is routed under the item's
            // title.
            case 9: {
                GridItem item = (GridItem)object;
                Intrinsics.checkNotNullParameter(item, "it");
                String title = item.title;
                NavHelper.openRouteLink(activity, item.link, title);
                return unit;
            }
            case 8: {
                DiyLineItem item = (DiyLineItem)object;
                Intrinsics.checkNotNullParameter(item, "it");
                // The whole item goes to BlockLayoutBuilder together with the fixed key
                // store_list.
                BlockLayoutBuilder.openItem(activity, "store_list", item);
                return unit;
            }
            case 7: {
                // Kind 7 takes a bare URL string rather than an item.
                String url = (String)object;
                Intrinsics.checkNotNullParameter(url, "it");
                UrlRouter.openUrl(activity, url);
                return unit;
            }
            case 6: {
                NavItem item = (NavItem)object;
                Intrinsics.checkNotNullParameter(item, "it");
                // The null and 12 are passed as given; only the menu item changes from call to
                // call.
                AppUi.handleMenuItemClick(activity, item, null, 12);
                return unit;
            }
            case 5: {
                GridItem item = (GridItem)object;
                Intrinsics.checkNotNullParameter(item, "it");
                String title = item.title;
                NavHelper.openRouteLink(activity, item.link, title);
                return unit;
            }
            case 4: {
                // Kind 4 routes the link directly, without the blank check used by kinds 2
                // and 3.
                DiyLineItem item = (DiyLineItem)object;
                Intrinsics.checkNotNullParameter(item, "it");
                String title = item.title;
                NavHelper.openRouteLink(activity, item.link, title);
                return unit;
            }
            case 3: {
                DiyLineItem item = (DiyLineItem)object;
                // Kinds 2, 3 and any unlisted kind share one rule: a link that is not blank is routed,
                // while a blank one opens the item's url under its title.
                Intrinsics.checkNotNullParameter(item, "gi");
                DiyLink link = item.link;
                boolean blank = link.isBlank();
                String title = item.title;
                if (!blank) {
                    NavHelper.openRouteLink(activity, link, title);
                } else {
                    String url = item.url;
                    // The url is opened only when StringsKt.isBlank returns false for it; otherwise nothing
                    // happens.
                    if (!kotlin.text.StringsKt.isBlank(url)) {
                        UrlRouter.openRawUrl(activity, url, title);
                    }
                }
                return unit;
            }
            case 2: {
                DiyLineItem item = (DiyLineItem)object;
                Intrinsics.checkNotNullParameter(item, "gi");
                // Kind 2 repeats kind 3 step for step, and the default branch repeats both, so the
                // three must be changed together to stay equal.
                DiyLink link = item.link;
                boolean blank = link.isBlank();
                String title = item.title;
                if (!blank) {
                    NavHelper.openRouteLink(activity, link, title);
                } else {
                    String url = item.url;
                    if (!kotlin.text.StringsKt.isBlank(url)) {
                        UrlRouter.openRawUrl(activity, url, title);
                    }
                }
                return unit;
            }
            case 1: {
                DiyLineItem item = (DiyLineItem)object;
                Intrinsics.checkNotNullParameter(item, "it");
                // Only the item's id is used; its title and link play no part for this kind.
                NavHelper.openQzPost(activity, item.id);
                return unit;
            }
            case 0: {
                WeakReference reference = (WeakReference)object;
                Intrinsics.checkNotNullParameter(reference, "it");
                // This is an identity test. A cleared reference returns null from get, so it gives
                // false.
                return reference.get() == activity;
            }
            default: {
                DiyLineItem item = (DiyLineItem)object;
                Intrinsics.checkNotNullParameter(item, "gi");
                DiyLink link = item.link;
                boolean blank = link.isBlank();
                String title = item.title;
                if (!blank) {
                    NavHelper.openRouteLink(activity, link, title);
                } else {
                    String url = item.url;
                    if (!kotlin.text.StringsKt.isBlank(url)) {
                        UrlRouter.openRawUrl(activity, url, title);
                    }
                }
                return unit;
            }
        }
    }
}
