/*
 * Receives two kinds of activity results for a ScanActivity. Kind 0 takes the camera permission
 * answer and either resumes the barcode view or shows a status message. Any other kind takes a
 * picked image Uri, updates the status and queues a background task on the activity's executor.
 */
package app.ui;

import android.net.Uri;

import binding.ScanBinding;

import androidx.activity.result.ActivityResultCallback;

import cn.velbedex.ui.ScanActivity;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCallback<O> implements ActivityResultCallback<O> {
    public final int kind;
    public final ScanActivity this$0;

    public ScanCallback(ScanActivity scanActivity, int i) {
        this.kind = i;
        this.this$0 = scanActivity;
    }

    @Override
    public final void onActivityResult(O it) {
        ScanActivity this$0 = this.this$0;
        switch (this.kind) {
            case 0: {
                // The result is cast according to kind, so this instance must be registered for a
                // Boolean result; any other type throws ClassCastException.
                boolean isGranted = ((Boolean) it).booleanValue();
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.cameraGranted = isGranted;
                if (isGranted) {
                    ScanBinding b = this$0.binding;
                    if (b == null) {
                        // binding is a late-initialized property, so reaching this line before it
                        // is set throws instead of returning.
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((DecoratedBarcodeView) b.barcodeView).resume();
                } else {
                    ScanBinding b2 = this$0.binding;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    b2.statusText.setText("未获得相机权限，可从相册选图识别");
                }
                return;
            }
            default: {
                Uri uri = (Uri) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null Uri, such as when the picker returns without a choice, is ignored and
                // leaves the status unchanged.
                if (uri != null) {
                    // fromAlbum is set before the task is queued, so it is already true when that
                    // task runs.
                    this$0.fromAlbum = true;
                    ScanBinding b3 = this$0.binding;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    b3.statusText.setText("正在识别图片…");
                    androidx.activity.DeferredTask decodeTask = new androidx.activity.DeferredTask(this$0, 13, uri);
                    this$0.executor.execute(decodeTask);
                }
                return;
            }
        }
    }
}
