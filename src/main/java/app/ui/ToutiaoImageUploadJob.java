/*
 * Coroutine body for the apply activity that turns an image Uri into a thumbnail data URL, calling
 * ImageLoader.encodeThumbnailDataUrl with the fixed arguments 1280 and 1900000. create builds a
 * fresh instance holding the same activity and Uri for each run. invoke then runs that instance
 * with Unit, and the body makes no suspending calls.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import kotlinx.coroutines.CoroutineScope;
import cn.velbedex.ui.ToutiaoApplyActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToutiaoImageUploadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToutiaoApplyActivity activity;
    public final Uri uri;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToutiaoImageUploadJob(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToutiaoImageUploadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in by the resume value is rethrown here before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }

    /**
     * Arity 2 matches invoke's scope and continuation arguments.
     */
    public ToutiaoImageUploadJob(ToutiaoApplyActivity toutiaoApplyActivity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = toutiaoApplyActivity;
        this.uri = uri;
    }
}
