/*
 * One-argument callback bound to a LocalFragment. Its kind decides which type the argument is cast
 * to and where the fragment navigates, and every call returns kotlin.Unit.INSTANCE.
 */
package app.ui;

import app.model.FeedItem;
import app.model.NavItem;

/** LocalFragment 的点击回调 */
public final class ClickActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LocalFragment owner;

    public ClickActionHandler(LocalFragment localFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = localFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a FeedItem and any other kind expects a NavItem. An argument of the other
        // type fails the cast with a ClassCastException before the null check runs.
        switch (kind) {
            case 0:
                FeedItem feedItem = (FeedItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedItem, "it");
                UrlRouter.openFeedItem(this.owner.requireContext(), feedItem);
                break;
            default:
                NavItem navItem = (NavItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navItem, "it");
                AppUi.openNavItem(this.owner.requireActivity(), navItem, null, 12);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
