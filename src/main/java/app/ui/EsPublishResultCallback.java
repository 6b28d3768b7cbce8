package app.ui;

import android.net.Uri;

import cn.velbedex.ui.EsPublishActivity;

import java.util.List;

/**
 * `mode` 0 receives a list of picked URIs, any other mode a single nullable URI.
 */
public final class EsPublishResultCallback implements c.b_2 {
    public final int mode;
    public final EsPublishActivity activity;

    public EsPublishResultCallback(EsPublishActivity esPublishActivity, int i) {
        this.mode = i;
        this.activity = esPublishActivity;
    }

    @Override // c.b_2
    public final void b(Object obj) {
        EsPublishActivity esPublishActivity = this.activity;
        switch (this.mode) {
            case 0:
                List<? extends Uri> uris = (List) obj;
                List publishList = EsPublishActivity.publishList;
                t4.g_2.e(esPublishActivity, "this$0");
                t4.g_2.e(uris, "uris");
                // An empty list starts no import.
                if (!uris.isEmpty()) {
                    c5.w_2.k(androidx.lifecycle.n0_2.c(esPublishActivity), null, new UriImportCoroutine(uris, esPublishActivity, null), 3);
                }
                break;
            default:
                Uri uri = (Uri) obj;
                List list = EsPublishActivity.publishList;
                t4.g_2.e(esPublishActivity, "this$0");
                // A null URI is ignored, so no image load starts.
                if (uri != null) {
                    c5.w_2.k(androidx.lifecycle.n0_2.c(esPublishActivity), null, new EsPublishImageLoad(esPublishActivity, uri, null), 3);
                }
                break;
        }
    }
}
