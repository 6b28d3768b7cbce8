/*
 * Receives picker results for the publish screen. Mode 0 takes a list of URIs and imports them
 * with uriImportCoroutine; any other mode takes one URI and loads it with EsPublishImageLoad. Both
 * run in the activity's lifecycle scope.
 */
package app.ui;

import android.net.Uri;

import cn.velbedex.ui.EsPublishActivity;

import java.util.List;

public final class EsPublishResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int mode;
    public final EsPublishActivity activity;

    public EsPublishResultCallback(EsPublishActivity esPublishActivity, int i) {
        // The mode must match the launcher this callback is registered with, because the result is
        // cast to a List in mode 0 and to a Uri otherwise. A mismatch ends in ClassCastException.
        this.mode = i;
        this.activity = esPublishActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        EsPublishActivity esPublishActivity = this.activity;
        switch (this.mode) {
            case 0:
                List<? extends Uri> uris = (List) obj;
                List publishList = EsPublishActivity.publishList;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(esPublishActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uris, "uris");
                // An empty list starts no coroutine.
                if (!uris.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(esPublishActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UriImportCoroutineKt.uriImportCoroutine(uris, esPublishActivity, continuation));
                }
                break;
            default:
                Uri uri = (Uri) obj;
                List list = EsPublishActivity.publishList;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(esPublishActivity, "this$0");
                // A null result starts nothing.
                if (uri != null) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(esPublishActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> EsPublishImageLoadKt.EsPublishImageLoad(esPublishActivity, uri, continuation));
                }
                break;
        }
    }
}
