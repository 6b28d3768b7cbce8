/*
 * Backs a web page menu with two one-argument functions chosen by kind. Kind 0 maps a WebMenuItem
 * to the label to display, and any other kind performs the item's action on the WebActivity. Both
 * switch on the item's key, which can be copy, refresh, cache, save, share or qrcode. An unknown
 * key gets no built-in label and triggers no action. The actions use the activity's url, lastUrl,
 * binding and helper methods.
 */
package app.ui;

import android.webkit.WebStorage;
import android.webkit.WebView;

import app.api.DialogChoiceListener;
import app.model.WebMenuItem;
import app.scan.DialogClickHandler;
import app.ui.binding.WebViewBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.text.StringsKt;
import cn.velbedex.ui.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebActionListener extends Lambda implements Function1 {
    public final int kind;
    public final WebActivity activity;

    public WebActionListener(WebActivity webActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = webActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        WebActivity webActivity = this.activity;
        switch (i) {
            case 0:
                WebMenuItem webMenuItem = (WebMenuItem) obj;
                Intrinsics.checkNotNullParameter(webMenuItem, "it");
                String str = webMenuItem.name;
                // A non-blank name is used as it is; only a blank name falls back to a built-in
                // label for the key. An unknown key returns the key itself, so key print with a
                // blank name is labelled print. A null key throws when switched on.
                if (StringsKt.isBlank(str)) {
                    int i2 = WebActivity.DEFAULT_FLAG;
                    webActivity.getClass();
                    str = webMenuItem.key;
                    switch (str) {
                        case "copy":
                            str = "复制链接";
                            break;
                        case "refresh":
                            str = "刷新";
                            break;
                        case "cache":
                            str = "清理缓存";
                            break;
                        case "save":
                            str = "保存图片";
                            break;
                        case "qrcode":
                            str = "页面二维码";
                            break;
                        case "share":
                            str = "分享";
                            break;
                    }
                }
                return str;
            default:
                WebMenuItem webMenuItem2 = (WebMenuItem) obj;
                Intrinsics.checkNotNullParameter(webMenuItem2, "it");
                int i3 = WebActivity.DEFAULT_FLAG;
                webActivity.getClass();
                String str2 = webMenuItem2.key;
                switch (str2) {
                    case "copy":
                        webActivity.copyToClipboard(webActivity.url);
                        break;
                    case "refresh":
                        // binding must be assigned before a menu action runs; otherwise Kotlin
                        // throws its uninitialized-property exception naming b.
                        WebViewBinding webViewBinding = webActivity.binding;
                        if (webViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((WebView) webViewBinding.webView).reload();
                        break;
                    case "cache":
                        // WebStorage is wiped for all origins first. Then the view's cache is
                        // cleared, including disk files because of the true flag, and a toast
                        // confirms it.
                        WebStorage.getInstance().deleteAllData();
                        WebViewBinding webViewBinding2 = webActivity.binding;
                        if (webViewBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((WebView) webViewBinding2.webView).clearCache(true);
                        UrlRouter.showToast(webActivity, "缓存已清理");
                        break;
                    case "save":
                        // lastUrl holds the image picked for saving. A blank value means none has
                        // been picked, so the toast asks the user to long-press an image first.
                        if (!StringsKt.isBlank(webActivity.lastUrl)) {
                            webActivity.downloadImage(webActivity.lastUrl);
                            break;
                        } else {
                            UrlRouter.showToast(webActivity, "请先长按要保存的图片");
                            break;
                        }
                    case "share":
                        // An empty string is passed, and shareText decides what is actually
                        // shared.
                        webActivity.shareText("");
                        break;
                    case "qrcode":
                        // The dialog shows the page url as plain text. Its copy button is handled
                        // by DialogClickHandler kind 25 and its close button by
                        // DialogChoiceListener kind 7.
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(webActivity);
                        androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                        alertParams.setTitle("页面地址");
                        alertParams.setMessage(webActivity.url);
                        dialogBuilder.setPositiveButton("复制", new DialogClickHandler(25, webActivity));
                        dialogBuilder.setNegativeButton("关闭", new DialogChoiceListener(7));
                        dialogBuilder.show();
                        break;
                }
                // Every action path, including an unknown key, returns Unit, so callers get no
                // result from this kind.
                return Unit.INSTANCE;
        }
    }
}
