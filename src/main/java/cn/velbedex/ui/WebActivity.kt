/*
 * Hosts a WebView page given by the "url" and "title" extras. onCreate registers the file-chooser
 * launcher and wires the toolbar and the page and chrome clients. It then applies the site's
 * webview config through applySettings, starts loading, and runs WebDataLoader and a cookie-based
 * reload in a coroutine. currentUrl, lastUrl, loadedUrls and the flags are shared with the helper
 * classes. The companion sends non-web schemes out of the WebView and routes every open variant to
 * SqNavigation.openWeb.
 */
package cn.velbedex.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.model.WebViewCfg
import app.ui.ActivityUiHelper
import app.ui.DownloadStartListener
import app.ui.LongPressListener
import app.ui.SaveImageToGallery
import app.ui.SqNavigation
import app.ui.UrlRouter
import app.ui.WebActivityChromeClient
import app.ui.WebActivityClickListener
import app.ui.WebDataLoader
import app.ui.WebJsBridge
import app.ui.WebLoadTask
import app.ui.WebPageClient
import app.ui.binding.ToolbarBinding
import app.ui.binding.WebViewBinding
import app.ui.reloadIfCookieValid
import kotlinx.coroutines.launch

/** 内置浏览器：标题 title、地址 url；JS 桥、下载、长按存图、登录 Cookie 由 Web* 辅助类完成。 */
class WebActivity : BaseActivity() {
    lateinit var binding: WebViewBinding
    @JvmField
    var settings: WebViewCfg = ApiClient.getAppConfig().webview
    @JvmField
    var url = ""
    @JvmField
    var currentUrl = ""
    @JvmField
    var lastUrl = ""
    @JvmField
    var hasTitle = false
    @JvmField
    var styleInjected = false
    @JvmField
    var xmlChecked = false
    @JvmField
    val loadedUrls = HashSet<String>()
    /**
     * The launcher's result answers this callback once and then clears it, so a later result
     * cannot reach an old callback.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    lateinit var pickFileLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the activity starts, as the result API requires.
        pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Every result is passed on, a cancel included, so the page's chooser request is
            // completed.
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data))
            filePathCallback = null
        }
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = intent.getStringExtra("url") ?: ""
        currentUrl = url
        val title = intent.getStringExtra("title") ?: ""
        // hasTitle records whether the intent supplied a title.
        hasTitle = title.isNotBlank()
        val toolbar = binding.toolbar as ToolbarBinding
        (toolbar.titleView as TextView).text = title
        toolbar.backButton.setOnClickListener(WebActivityClickListener(this, 0))
        toolbar.moreButton.setOnClickListener(WebActivityClickListener(this, 1))
        val web = binding.webView as WebView
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebPageClient(this)
        web.webChromeClient = WebActivityChromeClient(this)
        web.setOnLongClickListener(LongPressListener(1, this))
        applySettings()
        // Loading starts before the coroutine, so the reload there follows the first load.
        WebLoadTask(this, url).run()
        lifecycleScope.launch {
            WebDataLoader(this@WebActivity).load()
            reloadIfCookieValid(url)
        }
    }

    /** 按站点的 webview 配置设置 UA、缩放、JS 桥与下载。 */
    fun applySettings() {
        val web = binding.webView as WebView
        // The contains check keeps repeated calls from appending the suffix twice.
        if (settings.ua.isNotBlank() && !web.settings.userAgentString.contains(settings.ua)) {
            web.settings.userAgentString = web.settings.userAgentString + " " + settings.ua
        }
        web.settings.builtInZoomControls = settings.zoom
        web.settings.displayZoomControls = false
        // Pages see the bridge as "zssq" only while the config enables it; otherwise it is
        // removed.
        if (settings.bridge) web.addJavascriptInterface(WebJsBridge(this), "zssq") else web.removeJavascriptInterface("zssq")
        // A null listener turns downloads off.
        web.setDownloadListener(if (settings.download) DownloadStartListener(this) else null)
    }

    fun copyToClipboard(text: String) {
        ActivityUiHelper.copyToClipboard(this, text)
    }

    /** 分享文字；为空时分享当前页面地址。 */
    fun shareText(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text.ifBlank { currentUrl.ifBlank { url } })
        startActivity(Intent.createChooser(send, "分享"))
    }

    fun downloadImage(imageUrl: String) {
        lifecycleScope.launch { SaveImageToGallery(this@WebActivity, imageUrl).invoke() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val web = binding.webView as WebView
        // Back walks the WebView history first and leaves the screen only when there is none.
        if (web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_CODE = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_ID = 0
        const val INITIAL_VALUE = 0
        const val REQUEST_CODE = 0
        const val MARKER = 0
        const val NONE = 0

        /** 非 http(s) 链接（电话、第三方应用）交给系统打开，不在 WebView 内加载。 */
        @JvmStatic
        fun shouldOverrideUrl(activity: WebActivity, url: String): Boolean {
            // A URL without a scheme stays in the WebView. "tel:123" has scheme tel, so it is
            // handed to the system and the call returns true.
            val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
            if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data" || scheme == "javascript") return false
            UrlRouter.openExternal(activity, url)
            return true
        }

        @JvmStatic
        fun open(context: Context, url: String, title: String) {
            // Each open variant below ends here.
            SqNavigation.openWeb(context, url, title)
        }

        @JvmStatic
        fun openWeb(context: Context, url: String, title: String) = open(context, url, title)

        /**
         * A title that is not a String becomes an empty title.
         */
        @JvmStatic
        fun start(context: Context, url: String, title: Any?) = open(context, url, title as? String ?: "")

        @JvmStatic
        fun startWeb(context: Context, url: String, title: String) = open(context, url, title)
    }
}
