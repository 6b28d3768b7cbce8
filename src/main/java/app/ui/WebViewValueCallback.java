/*
 * Receives the string result of a WebView JavaScript evaluation, decodes it into an HTML fragment,
 * and reloads that fragment into the same WebView inside a styled page with stub scripts. The
 * activity's loadedUrls set records each page address rendered this way. A later result for an
 * address already in the set makes the view go back instead of rendering again.
 */
package app.ui;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.text.StringsKt;
import cn.velbedex.ui.WebActivity;

import java.util.HashSet;

import org.json.JSONObject;

public final class WebViewValueCallback implements ValueCallback
{
	public final WebActivity activity;
	public final WebView webView2;

	public WebViewValueCallback(WebActivity activity2, WebView view) 
	{
		this.activity = activity2;
		this.webView2 = view;
	}
	
	@Override
	public final void onReceiveValue(final Object obj) {
		String result = (String) obj;
		final WebActivity activity = this.activity;
		final WebView view2 = this.webView2;
		String value = "";
		// A null, an empty result or the literal null leaves value empty, so nothing is rendered.
		if (result != null && result.length() != 0 && !result.equals("null")) {
			// Making the result the value of key v lets JSONObject parse a bare string literal; a
			// parse error is swallowed and leaves value empty, which ends the callback below.
			try {
				// 把 JS 返回的 JSON 字符串字面量解码成 HTML
				JSONObject json = new JSONObject("{\"v\":" + result + "}");
				value = json.optString("v");
			} catch (Exception e) {
			}
		}
		if (!StringsKt.isBlank(value)) {
			// 以当前页面 URL（去掉 # 之后的部分）作为 <base href>
			String url = view2.getUrl();
			// When the WebView reports no URL, the activity's own url is used.
			if (url == null) {
				url = activity.url;
			}
			// Drops the fragment, so page#top becomes page, and a url with no # is kept whole; the
			// set and the base href therefore share one key per page.
			String url2 = StringsKt.substringBefore(url, '#', url);
			HashSet hashSet = activity.loadedUrls;
			if (hashSet.contains(url2)) {
				// 该页面已经渲染过一次，直接后退
				view2.goBack();
			} else {
				hashSet.add(url2);
				// JSONObject.quote escapes and quotes the address so it forms a valid attribute
				// value. The stubs let page scripts that call QTZ.ready, $ or hideWindow run
				// without their usual libraries, and QTZ.ready swallows any error thrown by its
				// callback.
				String html = "<!DOCTYPE html><html lang=\"zh-CN\"><head>" +
						"<meta charset=\"utf-8\">" +
						"<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
						"<base href=" + JSONObject.quote(url2) + ">" +
						"<style>" +
						"body{margin:0;padding:12px;background:#f4f5f7;color:#1a1a1a;font:15px/1.55 MiSans," +
						"'HarmonyOS Sans SC','PingFang SC','Noto Sans CJK SC',sans-serif;-webkit-text-size-adjust:100%}" +

						".tip,.list-block,.box,.bm,#messagetext{background:#fff;border:1px solid #eef0f1;" +
						"border-radius:16px;padding:14px;margin-bottom:12px}" +
						".guiigo-flex{display:flex;align-items:flex-start;margin:0 0 10px}" +
						".szxm-xmbt{flex:0 0 88px;color:#767a80;font-size:14px}" +
						".guiigo-flexy{flex:1 1 auto;min-width:0}.ms-a{border-top:1px solid #eef0f1;padding-top:10px}" +
						"input[type=text],input[type=password],textarea,select{width:100%;box-sizing:border-box;" +
						"padding:9px 14px;border:1px solid transparent;border-radius:14px;background:#eff0f2;" +
						"font-size:15px;color:#1a1a1a}" +
						"textarea{min-height:76px}" +
						"select{display:block!important;height:38px}" +
						"input[type=checkbox],input[type=radio]{width:18px;height:18px}" +
						"input[type=text]:focus,input[type=password]:focus,textarea:focus,select:focus{background:#fff;" +
						"border-color:#FF6900;outline:0;box-shadow:0 0 0 3px rgba(255,105,0,.16)}" +
						"a{color:#007AFF;text-decoration:none}p{margin:6px 0}" +

						// 按钮
						"button,input[type=submit],.pn,.submit{padding:9px 20px;border:1px solid transparent;" +
						"border-radius:999px;background:#FF6900;color:#fff;font-size:15px}" +

						"</style>" +

						// 页面脚本会调用的 QTZ / $ / hideWindow 桩
						"<script>var QTZ={ready:function(f){try{f()}catch(e){}}};" +
						"function Dz(i){return document.getElementById(i)}" +
						"if(!window.$)window.$=Dz;" +

						"function hideWindow(){if(window.zssq&&zssq.close)zssq.close()}" +
						"</script>" +

						// 没有提交按钮的表单补一个“提交”按钮
						"</head><body>" + value + "<script>(function(){var fs=document.getElementsByTagName('form');for(var i=0;i<fs.length;i++){(function(f){if(f.querySelector('input[type=submit],input[type=image],button'))return;var p=document.createElement('p');p.style.cssText='text-align:center;margin:14px 0 4px';var b=document.createElement('button');b.textContent='提交';b.onclick=function(){f.submit()};p.appendChild(b);f.appendChild(p);})(fs[i]);}})();</script>" +
						"</body></html>";

				// Using url2 as the base URL makes relative links and form actions resolve against
				// the original page.
				view2.loadDataWithBaseURL(url2, html, "text/html", "utf-8", null);
			}
		}
	}
}
