package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.WxqPostActivity;

/**
 * Coroutine body that encodes the picked image as a thumbnail data URL. j builds a fresh instance
 * with the same activity and uri for each run.
 */
public final class PostImageCoroutine extends m4.i implements s4.p_2 {
   public final WxqPostActivity activity;
   public final Uri uri;

   public PostImageCoroutine(WxqPostActivity activity, Uri uri, k4.f_2 continuation) {
      super(2, continuation);
      this.activity = activity;
      this.uri = uri;
   }

   @Override
   public final Object b(Object scope, Object continuation) {
      return ((PostImageCoroutine) this.j((c5.t_2) scope, (k4.f_2) continuation)).n(g4.j_2.a);
   }

   @Override
   public final k4.f_2 j(Object value, k4.f_2 continuation) {
      return new PostImageCoroutine(this.activity, this.uri, continuation);
   }

   @Override
   public final Object n(Object result) {
      g4.f_2.P(result);
      Handler handler = ImageLoader.mainHandler;
      // The encoder's result is returned directly as the coroutine result, with no switch back to
      // the main thread here.
      return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
   }
}
