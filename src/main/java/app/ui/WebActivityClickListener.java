/*
 * Handles two toolbar buttons on the web screen. Mode 0 steps back through the WebView's history
 * and closes the screen when no history is left; any other mode opens a menu anchored to the
 * tapped view.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;

import cn.velbedex.ui.WebActivity;

import java.util.List;

import app.ui.binding.WebViewBinding;
import app.model.WebMenuItem;

public final class WebActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final WebActivity activity;

    public WebActivityClickListener(WebActivity webActivity, int i) {
        this.mode = i;
        this.activity = webActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebActivity webActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = WebActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webActivity, "this$0");
                WebViewBinding webViewBinding = webActivity.binding;
                if (webViewBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // Back goes to the previous page while one exists, so the activity finishes only
                // from the first page.
                if (((WebView) webViewBinding.webView).canGoBack()) {
                    WebViewBinding webViewBinding2 = webActivity.binding;
                    if (webViewBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((WebView) webViewBinding2.webView).goBack();
                } else {
                    webActivity.finish();
                }
                break;
            default:
                int i2 = WebActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webActivity, "this$0");
                // The view must be non-null here, because the menu is anchored to it.
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                List list = webActivity.settings.menu;
                // An empty configured menu falls back to three items, keyed refresh, share and
                // copy.
                if (list.isEmpty()) {
                    list = kotlin.collections.CollectionsKt.listOf(new WebMenuItem[]{new WebMenuItem("refresh", "刷新"), new WebMenuItem("share", "分享"), new WebMenuItem("copy", "复制链接")});
                }
                // showLabelMenu gets the tapped view, the items and two WebActionListener
                // instances for the activity, built with modes 0 and 1.
                AppUi.showLabelMenu(view, list, new WebActionListener(webActivity, 0), new WebActionListener(webActivity, 1));
                break;
        }
    }
}
