/*
 * Coroutine body that writes the captured bitmap as a JPEG into the shared Pictures collection
 * through MediaStore, then shows a toast with the result. create makes a fresh copy holding the
 * same activity and bitmap, and invoke runs that copy's invokeSuspend, which does all the work
 * without suspending. An Exception in the save steps ends in the failure toast instead of
 * propagating.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.velbedex.ui.GdActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.OutputStream;

public final class SaveBitmapToGallery extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GdActivity activity;
    public final Bitmap bitmap;

    public SaveBitmapToGallery(GdActivity gdActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = gdActivity;
        this.bitmap = bitmap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveBitmapToGallery) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapToGallery(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context ctx = this.activity;
        // Throws if the resume value is a failure result; this check sits outside the try, so the
        // failure toast does not cover it.
        ResultKt.throwOnFailure(obj);
        try {
            // The current millisecond count keeps names distinct, for example
            // gd_1700000000000.jpg.
            String name = "gd_" + System.currentTimeMillis() + ".jpg";
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", name);
            contentValues.put("mime_type", "image/jpeg");
            String valueOf = String.valueOf(Environment.DIRECTORY_PICTURES);
            contentValues.put("relative_path", valueOf + "/掌上社区");
            // is_pending 1 hides the new row from other apps while bytes are written. It is reset
            // to 0 once the stream is closed.
            contentValues.put("is_pending", Integer.valueOf(1));
            Uri insert = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null Uri means no row was created; the exception is caught below and shown as the
            // failure toast.
            if (insert == null) {
                throw new IllegalStateException("insert");
            }
            OutputStream openOutputStream = ctx.getContentResolver().openOutputStream(insert);
            // A null stream skips the write, and the steps after it still run.
            if (openOutputStream != null) {
                Throwable th = null;
                try {
                    // Quality 92 of 100. closeFinally closes the stream on both paths and adds any
                    // close error to a compress failure.
                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 92, openOutputStream);
                } catch (Throwable th2) {
                    kotlin.io.CloseableKt.closeFinally(openOutputStream, th2);
                    throw th2;
                }
                kotlin.io.CloseableKt.closeFinally(openOutputStream, th);
            }
            contentValues.clear();
            contentValues.put("is_pending", Integer.valueOf(0));
            ctx.getContentResolver().update(insert, contentValues, null, null);
            UrlRouter.showToast(ctx, "图片已保存到相册");
            return Unit.INSTANCE;
        } catch (Exception unused) {
            UrlRouter.showToast(ctx, "图片保存失败");
            return Unit.INSTANCE;
        }
    }
}
