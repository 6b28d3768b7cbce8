/*
 * Coroutine body that turns an image Uri into a thumbnail data URL through
 * ImageLoader.encodeThumbnailDataUrl for BrandAdminFormActivity, with fixed arguments 1280 and
 * 1900000. invoke builds a fresh instance through create and runs it; create copies the activity
 * and uri into an instance bound to the given continuation.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.BrandAdminFormActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrandAdminFormActivity activity;
    public final Uri uri;

    public UploadImageTask(BrandAdminFormActivity brandAdminFormActivity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = brandAdminFormActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so a single run never reuses another
        // run's state.
        return ((UploadImageTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadImageTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        // The encoder is called directly with no suspension point, so its return value becomes the
        // coroutine's result.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}
