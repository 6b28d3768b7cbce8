/*
 * Coroutine body that saves a bitmap into the shared Pictures collection through MediaStore and
 * reports the result in a toast. invoke builds a fresh instance via create, carrying the same
 * activity and bitmap, and runs it with Unit as input. The row is inserted as pending, filled with
 * JPEG data, then marked not pending. Any Exception along the way ends in the failure toast.
 */
package app.ui;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.velbedex.ui.ThreadActivity;

import java.io.OutputStream;

public final class SaveImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThreadActivity activity;
    public final Bitmap bitmap;

    public SaveImageCoroutine(ThreadActivity activity, Bitmap bitmap_, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap_;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        return ((SaveImageCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveImageCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override public final Object invokeSuspend(Object obj) {
        ThreadActivity activity = this.activity;
        // If the coroutine was resumed with a failure result, this rethrows it before any work
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            ContentValues values = new ContentValues();
            // The thread id and the millis are joined with no separator, so id 42 with millis 123
            // gives thread_42123.jpg.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "thread_" + activity.getThreadId() + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/掌上社区");
            // IS_PENDING 1 hides the row from other apps while bytes are written; the later update
            // to 0 publishes it.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri means the insert failed; throwing sends control to the catch and the
            // failure toast.
            if (uri == null) {
                throw new IllegalStateException("insert");
            }
            OutputStream os = activity.getContentResolver().openOutputStream(uri);
            // If no stream is returned, nothing is written, but the row is still marked not
            // pending below.
            if (os != null) {
                // 写完后关闭输出流，出错时带上原异常一并关闭
                try {
                    // 92 is the JPEG quality on a 0 to 100 scale.
                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 92, os);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(os, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(os, null);
            }
            // Clearing values means the update changes only IS_PENDING and does not resend the
            // name, type or path.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            activity.getContentResolver().update(uri, values, null, null);
            UrlRouter.showToast(activity, "图片已保存到相册");
        } catch (Exception e) {
            UrlRouter.showToast(activity, "图片保存失败");
        }
        return kotlin.Unit.INSTANCE;
    }
}
