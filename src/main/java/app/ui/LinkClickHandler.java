package app.ui;

import android.content.Intent;

import app.model.DiyLink;
import app.model.NavItem;
import app.model.Slide;
import cn.velbedex.ui.ThreadActivity;

import java.util.regex.Matcher;

/** HomeFragment 的点击回调 */
public final class LinkClickHandler extends t4.h implements s4.l_2 {
    public final int kind;
    public final HomeFragment host;

    public LinkClickHandler(HomeFragment homeFragment, int kind) {
        super(1);
        this.kind = kind;
        this.host = homeFragment;
    }

    /**
     * Kind 0 takes a Slide and opens its link. Every other kind takes a NavItem. Both paths return
     * g4.j_2.a.
     */
    @Override
    public final Object i(Object obj) {
        switch (kind) {
            case 0:
                Slide slide = (Slide) obj;
                t4.g_2.e(slide, "it");
                HomeFragment homeFragment = this.host;
                // Click tracking is launched only for slides whose shouldTrack() is true. It runs
                // in its own coroutine and does not block the navigation below.
                if (slide.shouldTrack()) {
                    c5.w_2.k(androidx.lifecycle.n0_2.c(homeFragment), null, new ClickTrackCoroutine(slide, null), 3);
                }
                String link = slide.link;
                if (!b5.t_2.Y(link)) {
                    // 依次尝试从帖子链接中取出 tid
                    b5.i[] patterns = {new b5.i("thread/(\\d+)"), new b5.i("thread-(\\d+)-\\d+-\\d+\\.html"),
                            new b5.i("[?&]tid=(\\d+)")};
                    // tid is reset to 0 whenever a pattern fails to match or parse. The loop stops
                    // at the first positive tid, so earlier patterns win. For example,
                    // "thread-123-1-1.html" yields 123 from the second pattern.
                    int tid = 0;
                    for (b5.i pattern : patterns) {
                        Matcher matcher = pattern.a.matcher(link);
                        b5.e_2 match = a2.b_2.e(matcher, 0, link);
                        String group;
                        Integer value;
                        if (match != null && (group = (String) h4.l_2.d0(1, match.a())) != null
                                && (value = b5.s_2.X(group)) != null) {
                            tid = value;
                        } else {
                            tid = 0;
                        }
                        if (tid > 0) {
                            break;
                        }
                    }
                    // Without a positive tid, links passing the "http" test go to UrlRouter with
                    // the slide title. Any other link goes to NavHelper wrapped in a DiyLink.
                    if (tid > 0) {
                        homeFragment.R(new Intent(homeFragment.N(), ThreadActivity.class).putExtra("tid", tid));
                    } else {
                        if (b5.t_2.c0(link, "http", false)) {
                            UrlRouter.openUrl(homeFragment.N(), link, slide.title);
                        } else {
                            NavHelper.openLink(homeFragment.M(), new DiyLink(59, link, null), slide.title);
                        }
                    }
                }
                return g4.j_2.a;
            default:
                NavItem navItem = (NavItem) obj;
                t4.g_2.e(navItem, "it");
                AppUi.openNavItem(this.host.M(), navItem, null, 12);
                return g4.j_2.a;
        }
    }
}
