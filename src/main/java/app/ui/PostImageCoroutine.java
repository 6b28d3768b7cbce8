/*
 * Suspend lambda that returns ImageLoader.encodeThumbnailDataUrl for the activity and Uri, with
 * 1280 and 1900000 passed through. create builds a fresh copy bound to a new continuation, and
 * invoke runs that copy. This is how a coroutine builder starts the body.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.WxqPostActivity;

public final class PostImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final WxqPostActivity activity;
   public final Uri uri;

   public PostImageCoroutine(WxqPostActivity activity, Uri uri, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.uri = uri;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PostImageCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new PostImageCoroutine(this.activity, this.uri, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows at once if the coroutine was resumed with a failure, before any encoding.
      kotlin.ResultKt.throwOnFailure(result);
      Handler handler = ImageLoader.mainHandler;
      // The body never suspends, so the encoding runs on the dispatcher that started the coroutine
      // and its value is returned directly.
      return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
   }
}
