package app.ui;

import app.model.Banner;
import app.model.DiyLink;
import app.model.FeedItem;
import app.model.Slide;

/**
 * One callback whose behaviour is fixed by kind: 0 opens a feed item, 1 opens a banner, and any
 * other value treats the argument as a slide.
 */
public final class PostReplyAction extends t4.h implements s4.l_2 {
    public final int kind;
    public final FeedFragment host;

    public PostReplyAction(FeedFragment feedFragment, int i) {
        super(1);
        this.kind = i;
        this.host = feedFragment;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                FeedItem feedItem = (FeedItem) obj;
                t4.g_2.e(feedItem, "it");
                UrlRouter.openItem(this.host.N(), feedItem);
                return g4.j_2.a;
            case 1:
                Banner banner = (Banner) obj;
                t4.g_2.e(banner, "bn");
                androidx.fragment.app.c0_2 n = this.host;
                // A banner is opened as a "thread" item that carries only the banner's id and url.
                // Every other field takes the same fixed values used for slides below.
                FeedItem feedItem2 = new FeedItem("thread", banner.id, 0, null, "", null, null, 0L, null, null, null, 0, 0, 0, 0, 0, 0, false, false, null, null, null, null, null, false, banner.url, null, null, null, 0, null, 0, null, 0, null, null, null, null, null, false, false, false, false, false, null, false, false, null, null, 0, 0, 0, false, false, null, null, -33554452, 33554431);
                UrlRouter.openItem(n.N(), feedItem2);
                return g4.j_2.a;
            default:
                Slide slide = (Slide) obj;
                t4.g_2.e(slide, "it");
                androidx.fragment.app.c0_2 n2 = this.host;
                // A slide counts as a thread only when its kind is "thread" and its id is
                // positive. Otherwise its url decides where it goes.
                boolean z = t4.g_2.a(slide.kind, "thread") && slide.id > 0;
                String str = slide.url;
                // A slide that is not a thread stops here when Y holds for its url. Thread slides
                // open even then.
                if (!z && b5.t_2.Y(str)) {
                    return g4.j_2.a;
                }
                if (z) {
                    UrlRouter.openItem(n2.N(), new FeedItem("thread", slide.id, 0, null, slide.title, null, null, 0L, null, null, null, 0, 0, 0, 0, 0, 0, false, false, null, null, null, null, null, false, slide.url, null, null, null, 0, null, 0, null, 0, null, null, null, null, null, false, false, false, false, false, null, false, false, null, null, 0, 0, 0, false, false, null, null, -33554452, 33554431));
                    return g4.j_2.a;
                } else if (b5.t_2.c0(str, "http", false)) {
                    UrlRouter.openUrl(n2.N(), str, slide.title);
                    return g4.j_2.a;
                } else {
                    // All other urls go to NavHelper wrapped in a DiyLink, not opened directly.
                    NavHelper.openLink(n2.M(), new DiyLink(59, str, null), slide.title);
                    return g4.j_2.a;
                }
        }
    }
}
