/*
 * One-argument callback used by a feed fragment to open what was tapped, selected by kind. Kind 0
 * opens a FeedItem directly. Kind 1 wraps a Banner into a thread FeedItem carrying its id and url.
 * Other kinds route a Slide to a thread, a web link or an in-app route.
 */
package app.ui;

import app.model.Banner;
import app.model.DiyLink;
import app.model.FeedItem;
import app.model.Slide;

public final class PostReplyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final FeedFragment host;

    public PostReplyAction(FeedFragment feedFragment, int i) {
        // Arity 1 marks invoke as taking a single argument.
        super(1);
        this.kind = i;
        this.host = feedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind fixes which element type obj must be; a mismatched argument fails the cast.
        switch (this.kind) {
            case 0:
                FeedItem feedItem = (FeedItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedItem, "it");
                UrlRouter.openFeedItem(this.host.requireContext(), feedItem);
                return kotlin.Unit.INSTANCE;
            case 1:
                Banner banner = (Banner) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(banner, "bn");
                androidx.fragment.app.Fragment n = this.host;
                // Only the type "thread", the banner id, an empty title and the banner url are
                // set; every other argument is empty, zero or false.
                FeedItem feedItem2 = new FeedItem("thread", banner.id, 0, null, "", null, null, 0L, null, null, null, 0, 0, 0, 0, 0, 0, false, false, null, null, null, null, null, false, banner.url, null, null, null, 0, null, 0, null, 0, null, null, null, null, null, false, false, false, false, false, null, false, false, null, null, 0, 0, 0, false, false, null, null, -33554452, 33554431);
                UrlRouter.openFeedItem(n.requireContext(), feedItem2);
                return kotlin.Unit.INSTANCE;
            default:
                Slide slide = (Slide) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slide, "it");
                androidx.fragment.app.Fragment n2 = this.host;
                // A slide counts as a thread only when its kind is "thread" and its id is
                // positive.
                boolean z = kotlin.jvm.internal.Intrinsics.areEqual(slide.kind, "thread") && slide.id > 0;
                String str = slide.url;
                // A slide that is neither a thread nor has a url is ignored.
                if (!z && kotlin.text.StringsKt.isBlank(str)) {
                    return kotlin.Unit.INSTANCE;
                }
                if (z) {
                    // Thread slides keep their title and url along with the id.
                    UrlRouter.openFeedItem(n2.requireContext(), new FeedItem("thread", slide.id, 0, null, slide.title, null, null, 0L, null, null, null, 0, 0, 0, 0, 0, 0, false, false, null, null, null, null, null, false, slide.url, null, null, null, 0, null, 0, null, 0, null, null, null, null, null, false, false, false, false, false, null, false, false, null, null, 0, 0, 0, false, false, null, null, -33554452, 33554431));
                    return kotlin.Unit.INSTANCE;
                } else if (kotlin.text.StringsKt.startsWith(str, "http", false)) {
                    UrlRouter.openLink(n2.requireContext(), str, slide.title);
                    return kotlin.Unit.INSTANCE;
                } else {
                    // Any other non-blank url, such as a bare path, is handed to the route handler
                    // as a DiyLink with the slide title.
                    NavHelper.openRouteLink(n2.requireActivity(), new DiyLink(59, str, null), slide.title);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
