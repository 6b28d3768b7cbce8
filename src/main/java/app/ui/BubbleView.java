/*
 * Draws a progress bar along the bottom of the view, with an icon at the end of the fill and a
 * rounded bubble above it. The bubble has a downward arrow and shows a text label. The constructor
 * fixes the percentage, text, paints and decoded icon. onDraw lays everything out again from the
 * current width and height on every pass, so no layout state is kept between frames. Sizes come
 * from dp or sp values, so the drawing scales with screen density.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import androidx.core.math.MathUtils;

import cn.velbedex.R;

public final class BubbleView extends View {

   public final String bubbleText;
   public final Path arrowPath;
   public final Paint backgroundPaint;
   public final Paint progressPaint;
   public final Paint bubblePaint;
   public final Paint textPaint;
   public final Bitmap icon;
   public final float progress;


   public BubbleView(Context ctx, float progress, String bubble) {
      super(ctx);

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bubble, "bubble");

      this.progress = progress;
      this.bubbleText = bubble;
      this.icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.art_4c33bb2021);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edges and the arrow.
      this.backgroundPaint = new Paint(1);
      this.progressPaint = new Paint(1);
      this.bubblePaint = new Paint(1);

      Paint tp = new Paint(1);
      tp.setColor(-1);
      float textSize = 12f;

      // Converts 12 sp to pixels, which honours the user's font scale; dpToPx applies density
      // only.
      textSize = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_SP,
          textSize,
          ctx.getResources().getDisplayMetrics());

      tp.setTextSize(textSize);
      tp.setTextAlign(Paint.Align.CENTER);
      tp.setTypeface(Typeface.DEFAULT);
      this.textPaint = tp;
      this.arrowPath = new Path();
      this.backgroundPaint.setColor(-202633);
      this.progressPaint.setColor(-1376256);
      this.bubblePaint.setColor(-44991);
   }

   /**
    * Multiplies by display density; at density 2.0, 12.5 dp gives 25 px.
    */
   public final float dpToPx(float dp) {
      return dp * this.getResources().getDisplayMetrics().density;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
      float TRACK_H = dpToPx(12.5f);
      // The track sits at the bottom of the view: on a 100 px tall view with a 25 px track it
      // spans y 75 to 100.
      float track_y = (float) this.getHeight() - TRACK_H;
      float corner = TRACK_H / 2f;

      canvas.drawRoundRect(
          0f,
          track_y,
          (float) this.getWidth(),
          (float) this.getHeight(),
          corner,
          corner,
          this.backgroundPaint);

      // Example: progress 40 on a 300 px wide view gives fillW 120, and any progress above 100
      // fills the full width.
      float w = (float) this.getWidth();
      // progress is a percentage, limited to 0..100
      float fillW = MathUtils.clamp(this.progress, 0f, 100f) * w / 100f;
      if (fillW > 0.0F) {
         canvas.drawRoundRect(0f, track_y, fillW, (float) this.getHeight(), corner, corner, this.progressPaint);
      }

      float ICON_SIZE = dpToPx(25f);
      // Keeps the icon at a 34:32 width-to-height ratio.
      float iconH = ICON_SIZE * 32f / 34f;
      // The icon starts 5 dp left of the fill's end so it overlaps that edge. At zero fill its
      // left edge lies at negative x.
      float leftIcon = fillW - dpToPx(5f);
      // Centres the icon on the track, then lifts it 3 dp.
      float topIcon = track_y + (TRACK_H - iconH) / 2f - dpToPx(3f);
      RectF iconRect = new RectF(leftIcon, topIcon, leftIcon + ICON_SIZE, topIcon + iconH);
      canvas.drawBitmap(this.icon, null, iconRect, null);
      float paddingX = dpToPx(7.5f);
      float bubbleH = dpToPx(26f);
      float textW = this.textPaint.measureText(this.bubbleText);
      float minBubbleW = 60f;
      float textBubbleW = textW + paddingX * 2f;
      // The bubble is at least 60 dp wide, or wider when the text plus 7.5 dp of padding on each
      // side needs more.
      float bubbleW = Math.max(this.dpToPx(minBubbleW), textBubbleW);
      // cx is the bubble's right edge, placed 25 dp right of the fill end and clamped to 2 dp
      // inside the view's right edge.
      float cx = fillW + this.dpToPx(25f);
      if (cx > (float) this.getWidth() - this.dpToPx(2f)) {
         cx = (float) this.getWidth() - this.dpToPx(2f);
      }

      // The second clamp keeps the bubble's left edge at or after 0. Because it runs last, it wins
      // when the view is narrower than the bubble.
      if (cx < bubbleW) {
         cx = bubbleW;
      }

      float bubbleLeft = cx - bubbleW;
      // The top is 32.5 dp above the track, so with a 26 dp height the bubble's bottom sits 6.5 dp
      // above the track.
      float bubbleTop = track_y - dpToPx(32.5f);
      float bubbleRight = cx;
      float bubbleBottom = bubbleTop + bubbleH;
      float bubbleCorner = dpToPx(5f);
      canvas.drawRoundRect(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom, bubbleCorner, bubbleCorner, this.bubblePaint);
      float byCenter = (bubbleLeft + bubbleRight) / 2f;
      float arrowHalfW = dpToPx(10f);
      // Starting the arrow 1 dp inside the bubble's bottom makes the two shapes overlap, so they
      // join without a gap.
      float arrowY = bubbleBottom - dpToPx(1f);
      Path arrow = this.arrowPath;
      // The Path is reused across draws, so without reset each frame would add another triangle.
      arrow.reset();
      arrow.moveTo(byCenter - arrowHalfW, arrowY);
      arrow.lineTo(byCenter + arrowHalfW, arrowY);
      // The tip ends 9 dp below the bubble, which is 2.5 dp below the track's top.
      arrow.lineTo(byCenter, bubbleBottom + dpToPx(9f));
      arrow.close();

      canvas.drawPath(arrow, this.bubblePaint);
      float descent = this.textPaint.descent();
      float halfBubbleH = bubbleH / 2f;
      // vertically centre the text inside the bubble
      float baseline = bubbleTop + halfBubbleH - (this.textPaint.ascent() + descent) / 2f;
      // textPaint uses Align.CENTER, so passing byCenter centres the text horizontally in the
      // bubble.
      canvas.drawText(this.bubbleText, byCenter, baseline, this.textPaint);
   }
}
