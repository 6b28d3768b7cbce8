/*
 * Coroutine body that draws a share poster for a thread into a new bitmap and returns that bitmap
 * as the coroutine result. Every size comes from the poster width divided by 375, so the whole
 * layout scales as one unit. Drawing goes top to bottom: a cover across the header, the title, a
 * tiled divider, then an author row with avatar, name, source board and tip on the left and a QR
 * code of the current share link on the right. Images come from ImageLoader.getCachedBitmap or app
 * drawables, and any that come back null are skipped.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.api.ImageLoader;
import app.model.Author;
import app.model.Post;
import app.model.UiHelper;
import app.model.ThreadDetail;

import cn.velbedex.R;
import cn.velbedex.ui.ThreadActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class PosterBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ThreadActivity activity;

   public final ThreadDetail item;

   public PosterBuilder(ThreadActivity activity, ThreadDetail item, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.item = item;
   }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given continuation through create, then runs its
        // body at once with Unit as the resumed value.
        return ((PosterBuilder)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The incoming value is ignored; only activity, item and the new completion carry over.
      return (new PosterBuilder(this.activity, this.item, completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any drawing starts.
      kotlin.ResultKt.throwOnFailure(result);
      int flag = ThreadActivity.DEFAULT_INT;
      ThreadActivity activity = this.activity;
      Resources res = activity.getResources();
      int width = SqNavigation.clampInt(res.getDisplayMetrics().widthPixels, 720, 1080);
      float widthF = width;
      // Width is clampInt of the screen width with bounds 720 and 1080, and every other size is
      // design units times density. For example, width 750 gives density 2, pad 30 and a 400-pixel
      // header.
      float density = widthF / 375.0F;
      float pad = 15 * density;
      float headerH = 200 * density;
      TextPaint tp = new TextPaint(1);
      tp.setColor(-16777216);
      float headline = 20 * density;
      tp.setTextSize(headline);
      tp.setFakeBoldText(true);
      ThreadDetail item = this.item;
      String title = item.title;
      // The title wraps to the width minus both paddings and is cut to three lines, with an
      // ellipsis at the end.
      Layout layout = StaticLayout.Builder.obtain(title, 0, title.length(), tp, (int)(widthF - 2 * pad)).setMaxLines(3).setEllipsize(TextUtils.TruncateAt.END).build();
      int qrTile = (int)(104 * density);
      int dividerTop = (int)(layout.getHeight() + headerH + headline);
      int authorTop = (int)(50 * density) + dividerTop;
      // Traced for density 2 and a 100-pixel title: dividerTop is 100+400+40=540, authorTop is
      // 640, and the height is 640+max(236,208)+48=924.
      Bitmap poster = Bitmap.createBitmap(width, Math.max((int)(118 * density), qrTile) + authorTop + (int)(24 * density), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(poster);
      canvas.drawColor(-1);

      // first post that has images
      Iterator iterator = item.posts.iterator();
      // Stops at the first post whose image list is non-empty; found is null when no post has
      // images.
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (((Post)found).images.isEmpty());
      Post post = (Post)found;

      // cover: cached first post image, else cached thread cover, else the default drawable
      Bitmap cover;
      coverFound: {
         if (post != null) {
            List images = post.images;
            if (images != null) {
               String url = (String)kotlin.collections.CollectionsKt.firstOrNull(images);
               if (url != null) {
                  // A blank URL counts as missing here, and so does a blank thread cover below.
                  if (StringsKt.isBlank(url)) {
                     url = null;
                  }
                  if (url != null) {
                     Handler handler = ImageLoader.mainHandler;
                     cover = ImageLoader.getCachedBitmap(url);
                     if (cover != null) {
                        break coverFound;
                     }
                  }
               }
            }
         }
         String coverUrl = item.cover;
         if (StringsKt.isBlank(coverUrl)) {
            coverUrl = null;
         }
         if (coverUrl != null) {
            Handler handler = ImageLoader.mainHandler;
            cover = ImageLoader.getCachedBitmap(coverUrl);
         } else {
            cover = null;
         }
         if (cover == null) {
            cover = BitmapFactory.decodeResource(res, R.drawable.gg_hdfm);
         }
      }

      if (cover != null) {
         // The cover is stretched to the full width and header height without keeping its aspect
         // ratio.
         canvas.drawBitmap(cover, new Rect(0, 0, cover.getWidth(), cover.getHeight()), new Rect(0, 0, width, (int)headerH), (Paint)null);
      }

      canvas.save();
      // The title sits 10 units below the header, and restore undoes the translation so later
      // draws use poster coordinates again.
      canvas.translate(pad, 10 * density + headerH);
      layout.draw(canvas);
      canvas.restore();
      Bitmap stripe = BitmapFactory.decodeResource(res, R.drawable.gg_hbyy);
      if (stripe != null) {
         int tile = (int)(30 * density);
         // The clamp to 1 keeps the loop advancing. Tiles repeat from x 0 across the width at
         // dividerTop, and the last tile may run past the right edge.
         if (tile < 1) {
            tile = 1;
         }

         for(int x = 0; x < width; x += tile) {
            canvas.drawBitmap(stripe, new Rect(0, 0, stripe.getWidth(), stripe.getHeight()), new Rect(x, dividerTop, x + tile, dividerTop + tile), (Paint)null);
         }
      }

      int avatarSize = (int)(25 * density);
      Handler handler = ImageLoader.mainHandler;
      Author author = item.author;
      // The avatar is drawn only when getCachedBitmap returns one; author itself must be non-null.
      Bitmap avatar = ImageLoader.getCachedBitmap(author.avatar);
      if (avatar != null) {
          int left = (int)pad;
          canvas.drawBitmap(avatar, new Rect(0, 0, avatar.getWidth(), avatar.getHeight()),
                  new Rect(left, authorTop, left + avatarSize, authorTop + avatarSize), (Paint)null);
      }

      Paint na = new Paint(1);
      na.setColor(-16777216);
      na.setTextSize(16 * density);
      String authorName = author.displayName();
      float gap = 5 * density;
      float avatarBottom = avatarSize + authorTop;
      // The name's baseline sits one gap above the avatar's bottom, and the text starts one gap
      // right of the avatar.
      canvas.drawText(authorName, avatarSize + pad + gap, avatarBottom - gap, na);
      Paint sb = new Paint(1);
      sb.setColor(-6710887);
      sb.setTextSize(12 * density);
      // The source line's baseline is 26 units below the avatar and falls back to the app name
      // when the board is blank; the tip goes one headline size lower.
      float metaY = 26 * density + avatarBottom;
      String board = item.board;
      if (StringsKt.isBlank(board)) {
         board = activity.getString(R.string.app_name);
      }

      canvas.drawText(UiHelper.concatStrings("来自", board), pad, metaY, sb);
      String tip = activity.getString(R.string.gg_poster_tip);
      float tipY = metaY + headline;
      canvas.drawText(tip, pad, tipY, sb);
      Bitmap pressIcon = BitmapFactory.decodeResource(res, R.drawable.gg_hbzw);
      if (pressIcon != null) {
      // The icon is a 40-unit square whose top edge lies on the tip's baseline.
      float sz = 40 * density;
      canvas.drawBitmap(pressIcon, new Rect(0, 0, pressIcon.getWidth(), pressIcon.getHeight()),
              new Rect((int) pad, (int) tipY, (int) (pad + sz), (int) (tipY + sz)), null);
   }

      String qr = activity.currentShareLink();
      Bitmap qrBitmap;
      // No QR is drawn when the share link is blank or the tile size is not positive, and any
      // exception while encoding also leaves it out.
      if (!StringsKt.isBlank(qr) && qrTile > 0) {
         try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(qr, com.google.zxing.BarcodeFormat.QR_CODE, qrTile, qrTile);
            qrBitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            int ww = matrix.getWidth();
            int hh = matrix.getHeight();
            int[] pixels = new int[ww * hh];

            for(int y = 0; y < hh; ++y) {
               int rowWidth = matrix.getWidth();

               for(int x = 0; x < rowWidth; ++x) {
                  // Set modules become opaque black and the rest white, written row by row with
                  // the matrix width as the row width.
                  pixels[matrix.getWidth() * y + x] = matrix.get(x, y) ? -16777216 : -1;
               }
            }

            int stride = matrix.getWidth();
            // The pixels were laid out row by row, so the stride and the row width are both the
            // matrix width.
            qrBitmap.setPixels(pixels, 0, stride, 0, 0, stride, matrix.getHeight());
         } catch (Exception e) {
            qrBitmap = null;
         }
      } else {
         qrBitmap = null;
      }

      if (qrBitmap != null) {
          // The QR code is right-aligned inside the padding and shares its top edge with the
          // avatar row.
          int left = width - (int)pad - qrTile;
          canvas.drawBitmap(qrBitmap, new Rect(0, 0, qrBitmap.getWidth(), qrBitmap.getHeight()),
                  new Rect(left, authorTop, left + qrTile, qrTile + authorTop), (Paint) null);
      }

      return poster;
   }
}
