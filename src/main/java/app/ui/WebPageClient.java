/*
 * Keeps WebActivity's state in step with the page in its WebView. Navigations update currentUrl,
 * link loads are routed through WebActivity.shouldOverrideUrl, and when progress is enabled in
 * settings the bar is shown on page start and hidden on finish. onPageStarted clears the
 * styleInjected and xmlChecked flags, and onPageFinished then injects the stylesheet and optional
 * script and runs the XML check, each at most once until the next start. When progress is on, the
 * binding must be set before any page event, or an uninitialized-property exception is thrown.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.ui.binding.WebViewBinding;
import app.util.ViewUtils;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class WebPageClient extends WebViewClient {
    /**
     * Its flags, settings, binding and currentUrl are read and written by every callback here.
     */
    public final WebActivity activity;

    public WebPageClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean isReload) {
        WebActivity webActivity = this.activity;
        // A null URL keeps the previous currentUrl.
        if (str != null) {
            webActivity.currentUrl = str;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Any missing part of the request returns false, which lets the WebView load the URL
        // itself.
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                String str = url.toString();
                if (str != null) {
                    // True stops the WebView from loading the URL; WebActivity decides.
                    return WebActivity.shouldOverrideUrl(this.activity, str);
                }
            }
        }
        return false;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebActivity webActivity = this.activity;
        if (str != null) {
            webActivity.currentUrl = str;
        }
        ViewUtils.showDebugMark(webActivity, webActivity.getPageName());
        if (webActivity.settings.progress) {
            WebViewBinding webViewBinding = webActivity.binding;
            if (webViewBinding != null) {
                ProgressBar progressBar = (ProgressBar) webViewBinding.webProgress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "webProgress");
                UrlRouter.setVisible(progressBar, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
        // Injects the light theme stylesheet (plus any configured extra CSS) once per page load.
        if (webView != null && !webActivity.styleInjected) {
            // Set before the scripts run, so a repeated onPageFinished for the same load skips the
            // injection.
            webActivity.styleInjected = true;
            StringBuilder sb = new StringBuilder("try{var s=document.createElement('style');s.type='text/css';s.appendChild(document.createTextNode(");
            // JSONObject.quote turns the CSS into a quoted JavaScript string, so quotes or
            // newlines in settings.css cannot break the script. Extra CSS comes after the built-in
            // rules, so its rules win at equal specificity; blank extra CSS adds nothing.
            sb.append(JSONObject.quote(":root{color-scheme:only light}body{--dz-BG-body:#f4f5f7;--dz-BG-color:#FF6900;--dz-BG-0:#fff;--dz-BG-1:#3a3a3c;--dz-BG-2:#FF3B30;--dz-BG-3:#FF6900;--dz-BG-4:#007AFF;--dz-BG-5:#eff0f2;--dz-BG-6:#e9eaec;--dz-BG-n:#007AFF;--dz-FC-color:#007AFF;--dz-FC-333:#1a1a1a;--dz-FC-666:#767a80;--dz-FC-777:#767a80;--dz-FC-888:#9da2a8;--dz-FC-999:#9da2a8;--dz-FC-aaa:#b4b8bd;--dz-FC-bbb:#c9ccd0;--dz-FC-ccc:#e9eaec;--dz-FC-ddd:#f1f2f4;--dz-FC-nnn:#007AFF;--dz-FC-light:#FF6900;--dz-FC-a:#FF3B30;--dz-FC-v:#007AFF;--dz-FC-invalid:#FF3B30;--dz-FC-tinvalid:#f5c2c7;--dz-BOR-ed:#e9eaec;--dz-BOR-ccc:#e9eaec;--dz-BOR-invalid:#f5c2c7}html{background:#f4f5f7}body{background:#f4f5f7;color:#1a1a1a;line-height:1.55;-webkit-text-size-adjust:100%;font-family:MiSans,'HarmonyOS Sans SC','PingFang SC','Noto Sans CJK SC',sans-serif}.bm,.bn,.weui-cells,.weui-panel,.weui-form,.weui-msg,.card{background:#fff;border:1px solid #eef0f1;border-radius:16px;box-shadow:none}.bm .bm,.bm .bn,.card .card{border:0;border-radius:0}.bm_h{background:#fff;border-top:0;border-bottom:1px solid #eef0f1;border-radius:16px 16px 0 0;color:#767a80;font-weight:600}.bm_c{padding:14px}.tl li{border-bottom:1px solid #eef0f1}.tl li:last-child{border-bottom:0}.weui-cells__title,.weui-panel__hd{background:#f4f5f7;color:#767a80;font-size:13px;border-bottom:0;font-weight:600}.weui-cells:before,.weui-cells:after,.weui-cell:before,.weui-cell:after,.weui-panel:before,.weui-panel:after{border-color:#eef0f1}.pn,.btn_pn,.button2,button,input[type=submit],input[type=button]{border-radius:999px;border:1px solid transparent;box-shadow:none;background-image:none;padding:8px 18px}.pnc,a.pnc,.pn.pnc,input.pnc,button.pnc,.weui-btn_primary,button.primary{background-color:var(--dz-BG-color,#FF6900);color:#fff!important;border-color:var(--dz-BG-color,#FF6900)}.weui-btn_default{background-color:#eff0f2;border:1px solid transparent;color:#1a1a1a}.weui-btn_warn{background-color:#FF3B30;color:#fff!important;border-color:#FF3B30}.pnds,.pn[disabled],button[disabled],input[disabled]{background-color:#f1f2f4!important;color:#b4b8bd!important;border-color:transparent!important}.fm .px,.fm .pt,.fm select,.ft .px,select,textarea{background:#eff0f2;border:1px solid transparent;border-radius:14px;color:#1a1a1a}.fm .px:focus,.fm .pt:focus,select:focus,textarea:focus,.weui-input:focus,.weui-textarea:focus{background:#fff;border-color:#FF6900;outline:0;box-shadow:0 0 0 3px rgba(255,105,0,.16)}.weui-badge,.num,.nu{border-radius:999px;background-color:#FF3B30;color:#fff}img{max-width:100%!important;height:auto!important}video,iframe{max-width:100%!important}hr,.hr{border:0;border-top:1px solid #eef0f1}" + (!kotlin.text.StringsKt.isBlank(webActivity.settings.css) ? webActivity.settings.css : "")));
            // The try/catch keeps a failure, such as a page without document.head, inside the page
            // script.
            sb.append("));document.head.appendChild(s);}catch(e){}");
            // The result is not needed, so no callback is given.
            webView.evaluateJavascript(sb.toString(), null);
            if (!kotlin.text.StringsKt.isBlank(webActivity.settings.js)) {
                // Runs after the style script; blank js is skipped.
                webView.evaluateJavascript(webActivity.settings.js, null);
            }
        }
        // Looks for a raw XML document once per page load and passes its source to the callback.
        if (webView != null && !webActivity.xmlChecked) {
            // Set first, for the same reason as styleInjected.
            webActivity.xmlChecked = true;
            // The script returns '' unless the source text it finds starts with '<' after leading
            // whitespace. It turns ']]&gt;' back into ']]>'. evaluateJavascript hands the callback
            // a JSON-encoded result, so even '' arrives quoted.
            webView.evaluateJavascript("(function(){var src=document.getElementById('webkit-xml-viewer-source-xml');if(!src){var r=document.querySelector('root');src=r&&r.parentNode===document.documentElement?r:null;}if(!src&&document.documentElement.nodeName.toLowerCase()==='root')src=document.documentElement;if(!src)return '';var s=(src.textContent||'').replace(/]]&gt;/g,']]>');return s.replace(/^\\s+/,'').charAt(0)==='<'?s:'';})()", new WebViewValueCallback(webActivity, webView));
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebActivity webActivity = this.activity;
        // Cleared so the next onPageFinished injects and checks again for the new page.
        webActivity.styleInjected = false;
        webActivity.xmlChecked = false;
        if (webActivity.settings.progress) {
            WebViewBinding webViewBinding = webActivity.binding;
            if (webViewBinding != null) {
                ProgressBar progressBar = (ProgressBar) webViewBinding.webProgress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "webProgress");
                // The return skips the throw below, which is reached only when progress is on and
                // the binding is unset.
                UrlRouter.setVisible(progressBar, true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }
}
