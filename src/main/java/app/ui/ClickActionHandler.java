package app.ui;

import app.model.FeedItem;
import app.model.NavItem;

/** LocalFragment 的点击回调 */
public final class ClickActionHandler extends t4.h implements s4.l_2 {
    public final int kind;
    public final LocalFragment owner;

    public ClickActionHandler(LocalFragment localFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = localFragment;
    }

    /**
     * Kind 0 opens a FeedItem through UrlRouter. Every other kind treats obj as a NavItem.
     */
    @Override
    public final Object i(Object obj) {
        switch (kind) {
            case 0:
                FeedItem feedItem = (FeedItem) obj;
                t4.g_2.e(feedItem, "it");
                UrlRouter.openFeedItem(this.owner.N(), feedItem);
                break;
            default:
                NavItem navItem = (NavItem) obj;
                t4.g_2.e(navItem, "it");
                AppUi.openNavItem(this.owner.M(), navItem, null, 12);
                break;
        }
        return g4.j_2.a;
    }
}
