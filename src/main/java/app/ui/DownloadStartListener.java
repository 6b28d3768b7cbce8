package app.ui;

import android.webkit.DownloadListener;

import cn.velbedex.ui.WebActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DownloadStartListener implements DownloadListener {
    public final WebActivity activity;

   public DownloadStartListener(WebActivity activity) {

      this.activity = activity;
   }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int flag = WebActivity.DEFAULT_FLAG;
        WebActivity activity = this.activity;
        // A null url throws here, before the toast or the hand-off.
        Intrinsics.checkNotNull(url);
        // A blank url is dropped silently. Otherwise the user is told and the url goes to the
        // system through openExternal.
        if (!StringsKt.isBlank(url)) {
            UrlRouter.toast(activity, "已交给系统下载");

            UrlRouter.openExternal(activity, url);
        }
    }
}
