/*
 * Immutable configuration made of six boolean toggles, three strings and two lists (allow and
 * menu). The no-argument constructor fills every field with a default, while the full constructor
 * rejects null for each string and list before storing anything. equals, hashCode and toString all
 * walk the eleven fields in declaration order, so adding a field means updating all three the same
 * way.
 */
package app.model;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewCfg {
    public final boolean bridge;
    public final String ua;
    public final String js;
    public final String css;
    public final List allow;
    public final boolean longPress;
    public final boolean progress;
    public final boolean zoom;
    public final boolean titleFromPage;
    public final boolean download;
    public final List menu;

    /**
     * The defaults set all six booleans to true, ua, js and css to empty strings, and allow and
     * menu to Kotlin's shared empty list, so any two default instances compare equal.
     */
    public WebViewCfg() {
        this(true, "", "", "", EmptyList.INSTANCE, true, true, true, true, true, EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof WebViewCfg)) {
                return false;
            }

            WebViewCfg webViewCfg1 = (WebViewCfg) o;
            boolean bridge = webViewCfg1.bridge;
            if (this.bridge != bridge) {
                return false;
            }

            if (!Intrinsics.areEqual(ua, webViewCfg1.ua)) {
                return false;
            }

            if (!Intrinsics.areEqual(js, webViewCfg1.js)) {
                return false;
            }

            if (!Intrinsics.areEqual(css, webViewCfg1.css)) {
                return false;
            }

            if (!Intrinsics.areEqual(allow, webViewCfg1.allow)) {
                return false;
            }

            if (longPress != webViewCfg1.longPress) {
                return false;
            }

            if (progress != webViewCfg1.progress) {
                return false;
            }

            if (zoom != webViewCfg1.zoom) {
                return false;
            }

            if (titleFromPage != webViewCfg1.titleFromPage) {
                return false;
            }

            if (download != webViewCfg1.download) {
                return false;
            }

            if (!Intrinsics.areEqual(menu, webViewCfg1.menu)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The helper calls are nested so that fields enter in declaration order, each call taking
        // the constant 31. The innermost seed is bridge's hash times 31, then ua, js and css
        // follow to form hash1. hash1 seeds the second chain over allow and the five later flags.
        int hash1 = androidx.emoji2.text.w_2.c(
                androidx.emoji2.text.w_2.c(
                        androidx.emoji2.text.w_2.c(Boolean.hashCode(bridge) * 31, 31, ua),
                        31, this.js
                ),
                31, this.css
        );
        int hash2 = androidx.emoji2.text.w_2.d(
                androidx.emoji2.text.w_2.d(
                        androidx.emoji2.text.w_2.d(
                                androidx.emoji2.text.w_2.d(
                                        androidx.emoji2.text.w_2.d(
                                                androidx.emoji2.text.w_2.f(allow, hash1, 31), 31, longPress), 31, progress),
                                31, zoom
                        ),
                        31, titleFromPage
                ),
                31, download
        );
        // menu cannot be null here, because the full constructor checks it and the default
        // constructor supplies an empty list, so this call is safe from a null dereference.
        return menu.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // The text form lists every field in declaration order, and strings are appended raw,
        // without quotes.
        StringBuilder sb = new StringBuilder("WebViewCfg(bridge=").append(bridge).append(", ua=").append(ua).append(", js=").append(js)
                .append(", css=")
                .append(css)
                .append(", allow=")
                .append(allow)
                .append(", longPress=")
                .append(longPress)
                .append(", progress=")
                .append(progress)
                .append(", zoom=")
                .append(zoom)
                .append(", titleFromPage=")
                .append(titleFromPage)
                .append(", download=")
                .append(download)
                .append(", menu=");
        // The menu value and the closing parenthesis are appended by a shared helper, which
        // returns the finished string.
        return UiHelper.appendListAndString(sb, menu, ")");
    }

    /**
     * Each string and list is checked first, so a null argument throws a NullPointerException
     * naming that parameter before any field is assigned. The lists are kept as given, not copied,
     * and the booleans need no check.
     */
    public WebViewCfg(boolean bridge, String ua, String js, String css, List allow, boolean longPress, boolean progress, boolean zoom, boolean titleFromPage, boolean download, List menu) {
        Intrinsics.checkNotNullParameter(ua, "ua");
        Intrinsics.checkNotNullParameter(js, "js");
        Intrinsics.checkNotNullParameter(css, "css");
        Intrinsics.checkNotNullParameter(allow, "allow");
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.bridge = bridge;
        this.ua = ua;
        this.js = js;
        this.css = css;
        this.allow = allow;
        this.longPress = longPress;
        this.progress = progress;
        this.zoom = zoom;
        this.titleFromPage = titleFromPage;
        this.download = download;
        this.menu = menu;
    }
}
