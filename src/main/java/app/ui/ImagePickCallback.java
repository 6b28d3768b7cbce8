/*
 * Receives image picker results for DjFormActivity and starts an upload in the activity's
 * lifecycle scope. Kind 0 expects a list of URIs, passes 9 to uploadImageTask, and fills
 * galleryImages, finishing with DjFormLambda code 10. Any other kind expects one URI, passes 1,
 * and fills coverImages, finishing with DjFormLambda code 8.
 */
package app.ui;

import android.net.Uri;

import cn.velbedex.ui.DjFormActivity;

import java.util.ArrayList;
import java.util.List;

public final class ImagePickCallback implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final DjFormActivity activity;

    public ImagePickCallback(DjFormActivity djFormActivity, int n) {
        this.kind = n;
        this.activity = djFormActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        DjFormActivity djFormActivity = this.activity;
        switch (this.kind) {
            case 0: {
                List uris = (List) object;
                // An empty result starts no upload.
                if (!uris.isEmpty()) {
                    ArrayList target = djFormActivity.galleryImages;
                    DjFormLambda onDone = new DjFormLambda(djFormActivity, 10);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(djFormActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, completion) -> { ImageUploadTask3Kt.uploadImageTask(djFormActivity, uris, 9, target, onDone); return kotlin.Unit.INSTANCE; });
                }
                return;
            }
            default: {
                Uri uri = (Uri) object;
                // A null URI starts no upload.
                if (uri != null) {
                    // Wrapping the single URI in a one-element list lets both kinds go through the
                    // same uploadImageTask call.
                    List picked = kotlin.collections.CollectionsKt.listOf(uri);
                    ArrayList target = djFormActivity.coverImages;
                    DjFormLambda onDone = new DjFormLambda(djFormActivity, 8);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(djFormActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, completion) -> { ImageUploadTask3Kt.uploadImageTask(djFormActivity, picked, 1, target, onDone); return kotlin.Unit.INSTANCE; });
                }
                return;
            }
        }
    }
}
