/*
 * Click listener for the two buttons of a poster dialog in ThreadActivity, and both buttons
 * dismiss the dialog first. Mode 0 saves the bitmap through a SaveImageCoroutine on Android 10 and
 * newer, and shows a toast on older versions. Other modes write the bitmap as a JPEG into the app
 * cache, wrap it in a FileProvider content Uri and open a share chooser.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import cn.velbedex.ui.ThreadActivity;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareBitmapClickListener implements View.OnClickListener {
    public final int mode;

    public final AlertDialog dialog;

    public final ThreadActivity activity;

    public final Bitmap bitmap;

    public ShareBitmapClickListener(AlertDialog alertDialog2, ThreadActivity threadActivity, Bitmap bitmap, int i2) {
        this.mode = i2;
        this.dialog = alertDialog2;
        this.activity = threadActivity;
        this.bitmap = bitmap;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bitmap bitmap = this.bitmap;
        ThreadActivity threadActivity = this.activity;
        AppCompatDialog dialog2 = this.dialog;
        switch (this.mode) {
            case 0:
                int i2 = ThreadActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog2, "$dlg");
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bmp");
                dialog2.dismiss();
                int i3 = Build.VERSION.SDK_INT;
                // API level 29 is Android 10; below it, no save is attempted and the toast sends
                // the user to sharing instead.
                if (i3 < 29) {
                    UrlRouter.showToast(threadActivity, "安卓 10 以下请使用分享保存");
                    break;
                } else {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(threadActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveImageCoroutine(threadActivity, bitmap, null));
                    break;
                }
            default:
                int i4 = ThreadActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog2, "$dlg");
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bmp");
                dialog2.dismiss();
                try {
                    // Files go into a share folder under the cache directory, which is created the
                    // first time it is needed.
                    File file = new File(threadActivity.getCacheDir(), "share");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file name depends only on the thread id, so sharing the same thread
                    // again overwrites the earlier file. Example: thread 42 gives thread_42.jpg.
                    File file2 = new File(file, "thread_" + threadActivity.getThreadId() + ".jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        // Quality 92 on JPEG's 0 to 100 scale.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 92, fileOutputStream);
                    } catch (Throwable th) {
                        // If compress fails, the stream is passed to closeSafely with the error
                        // before the error is rethrown; on success the line below closes it with
                        // null.
                        try {
                            throw th;
                        } finally {
                            ViewUtils.closeSafely(fileOutputStream, th);
                        }
                    }
                    ViewUtils.closeSafely(fileOutputStream, null);
                    // The authority is the package name plus .fileprovider, and it must match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(threadActivity, threadActivity.getPackageName() + ".fileprovider", file2);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the content Uri.
                    intent.addFlags(1);
                    threadActivity.startActivity(Intent.createChooser(intent, "分享海报"));
                    break;
                } catch (Exception unused) {
                    UrlRouter.showToast(threadActivity, "分享失败");
                    break;
                }
        }
    }
}
