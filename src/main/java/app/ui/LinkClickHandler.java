/*
 * One-argument callback bound to a HomeFragment. For a slide, it may first launch click tracking.
 * It then tries to read a thread id from the slide URL and opens a thread screen, a web page or a
 * route link, in that order of preference. For a nav item, it hands off to AppUi.openNavItem.
 */
package app.ui;

import android.content.Intent;

import app.model.DiyLink;
import app.model.NavItem;
import app.model.Slide;
import cn.velbedex.ui.ThreadActivity;

/** HomeFragment 的点击回调 */
public final class LinkClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final HomeFragment host;

    public LinkClickHandler(HomeFragment homeFragment, int kind) {
        super(1);
        this.kind = kind;
        this.host = homeFragment;
    }

    /**
     * Kind 0 takes a Slide and opens its link. Every other kind takes a NavItem. Both paths return
     * kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Slide slide = (Slide) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slide, "it");
                HomeFragment homeFragment = this.host;
                // Click tracking is launched only for slides whose isAd() is true. It runs
                // in its own coroutine and does not block the navigation below.
                if (slide.isAd()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homeFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickTrackCoroutine(slide, null));
                }
                String link = slide.url;
                // A blank or empty url skips navigation entirely, and only the ad tracking above
                // may have run.
                if (!kotlin.text.StringsKt.isBlank(link)) {
                    // 依次尝试从帖子链接中取出 tid
                    kotlin.text.Regex[] patterns = {new kotlin.text.Regex("thread/(\\d+)"), new kotlin.text.Regex("thread-(\\d+)-\\d+-\\d+\\.html"),
                            new kotlin.text.Regex("[?&]tid=(\\d+)")};
                    // tid is reset after every failed pattern, so after the loop it holds either
                    // the first positive id found or 0. Example: "/thread/123" matches the first
                    // pattern and gives 123. "?tid=0" parses to 0, which is not positive, so
                    // nothing opens as a thread. Digit runs too large for an Int give null and
                    // count as 0.
                    int tid = 0;
                    for (kotlin.text.Regex pattern : patterns) {
                        // find scans the whole link from index 0, so a match may sit anywhere in
                        // the string. Group 1 holds the captured digits.
                        kotlin.text.MatchResult match = pattern.find(link, 0);
                        String group;
                        Integer value;
                        if (match != null && (group = (String) kotlin.collections.CollectionsKt.getOrNull(match.getGroupValues(), 1)) != null
                                && (value = kotlin.text.StringsKt.toIntOrNull(group)) != null) {
                            tid = value;
                        } else {
                            tid = 0;
                        }
                        if (tid > 0) {
                            break;
                        }
                    }
                    if (tid > 0) {
                        homeFragment.startActivity(new Intent(homeFragment.requireContext(), ThreadActivity.class).putExtra("tid", tid));
                    } else {
                        // The http test is case-sensitive, so a link starting with "HTTP" goes to
                        // the route-link branch. https links pass because they share the prefix.
                        if (kotlin.text.StringsKt.startsWith(link, "http", false)) {
                            UrlRouter.openUrl(homeFragment.requireContext(), link, slide.title);
                        } else {
                            NavHelper.openRouteLink(homeFragment.requireActivity(), new DiyLink(59, link, null), slide.title);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                NavItem navItem = (NavItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navItem, "it");
                AppUi.openNavItem(this.host.requireActivity(), navItem, null, 12);
                return kotlin.Unit.INSTANCE;
        }
    }
}
