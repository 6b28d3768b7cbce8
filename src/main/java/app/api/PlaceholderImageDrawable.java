/*
 * Stands in for an inline image in a TextView. It first draws a rounded placeholder sized to the
 * view's content width, then starts ImageLoader.fetchBitmap for the url. Once the bitmap field is
 * set, it draws the bitmap. The bitmap, failed and extraBottom fields are written from outside,
 * and resize must follow because draw always fills the current bounds. After a resize, a task is
 * posted to the TextView only while one of its ImageSpans still holds this drawable.
 */
package app.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;
import app.ui.SqNavigation;
import app.util.ViewUtils;
import app.util.collect.DispatchFunction;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.SoftReference;

public final class PlaceholderImageDrawable extends Drawable {
    public Bitmap bitmap;
    public int extraBottom;
    public boolean failed;
    public final TextView widget;
    /**
     * computeWidth and resize read the view through this soft reference: computeWidth falls back
     * to the screen width and resize skips the post once it is cleared.
     */
    public final SoftReference<TextView> widgetRef;

    public PlaceholderImageDrawable(TextView textView, String string) {
        Intrinsics.checkNotNullParameter(textView, "widget");
        Intrinsics.checkNotNullParameter(string, "url");
        this.widget = textView;
        this.widgetRef = new SoftReference<TextView>(textView);
        int n = this.computeWidth();
        // The first height is 0.56 of the width, held between 56dp and 320dp. A width of 1000px at
        // density 2 gives 560, which lies inside 112 to 640.
        this.setBounds(0, 0, n, SqNavigation.clampInt(ViewUtils.roundToInt((float)n * 0.56f), this.dpToPx(56), this.dpToPx(320)));
        // The loader hands the fetched bitmap back to this drawable.
        ImageLoader.fetchBitmap(string, new DispatchFunction(3, this));
    }

    public final int computeWidth() {
        TextView textView = (TextView)this.widgetRef.get();
        int n = -1;
        int n2 = -1;
        // The content width counts only above 48dp. Before layout getWidth returns 0, so the
        // screen width minus 40dp is used instead.
        if (textView != null && (n = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight()) > this.dpToPx(48)) {
            n2 = n;
        }
        if (n2 > 0) {
            return n2;
        }
        return this.widget.getContext().getResources().getDisplayMetrics().widthPixels - this.dpToPx(40);
    }

    public final int dpToPx(int n) {
        // The cast truncates: 7dp at density 2.75 gives 19px.
        return (int)((float)n * this.widget.getContext().getResources().getDisplayMetrics().density);
    }

    public final boolean isInText(CharSequence charSequence) {
        Spanned spanned = charSequence instanceof Spanned ? (Spanned)charSequence : null;
        if (spanned == null) {
            return false;
        }
        Object[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
        for (Object span : spans) {
            // This matches by identity, so another drawable for the same url does not count.
            if (((ImageSpan)span).getDrawable() == this) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RectF rectF = new RectF(0.0f, 0.0f, (float)this.getBounds().width(), (float)this.getBounds().height());
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // extraBottom stretches the image below its bounds, and only when the drawn width is
            // over 100dp.
            if (this.extraBottom > 0 && rectF.width() > (float)this.dpToPx(100)) {
                rectF.bottom += (float)this.extraBottom;
            }
            canvas.drawBitmap(bitmap, null, rectF, null);
        } else {
            Paint paint = new Paint(1);
            paint.setColor(Color.parseColor(this.failed ? "#24808080" : "#14808080"));
            int n = this.dpToPx(8);
            canvas.drawRoundRect(rectF, (float)n, (float)n, paint);
            if (this.failed) {
                Paint textPaint = new Paint(1);
                textPaint.setColor(Color.parseColor("#FF9A9AA0"));
                textPaint.setTextSize((float)this.dpToPx(12));
                textPaint.setTextAlign(Paint.Align.CENTER);
                float f = rectF.centerX();
                float f2 = rectF.centerY();
                float f3 = textPaint.descent();
                // Shifting the baseline by half of ascent plus descent centres the label
                // vertically in the box.
                canvas.drawText("\u56fe\u7247\u6682\u65e0\u6cd5\u663e\u793a", f, f2 - (textPaint.ascent() + f3) / 2.0f, textPaint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void setAlpha(int n) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public final void resize(int n) {
        Bitmap bitmap = this.bitmap;
        float f = n;
        if (bitmap == null) {
            if (!this.failed) {
                return;
            }
            // A failed image is capped at 240dp wide and keeps the constructor's 0.56 ratio and
            // height limits.
            int width = (int)Math.min(f, (float)this.dpToPx(240));
            this.setBounds(0, 0, width, SqNavigation.clampInt(ViewUtils.roundToInt((float)width * 0.56f), this.dpToPx(56), this.dpToPx(320)));
        } else {
            float f2 = f;
            // Bitmaps under 96dp on both sides are not scaled up past their own width. At density
            // 2 with n 400, a 50 by 40 bitmap keeps width 50 and height 40, then the 24dp floor
            // lifts the height to 48.
            if (bitmap.getWidth() < this.dpToPx(96) && bitmap.getHeight() < this.dpToPx(96)) {
                f2 = Math.min(bitmap.getWidth(), f);
            }
            // Height follows the aspect ratio: an 800 by 600 bitmap at width 400 gets height 300.
            float height = (float)bitmap.getHeight() * f2 / (float)bitmap.getWidth();
            int width = (int)f2;
            int minWidth = this.dpToPx(24);
            int boundsWidth = width < minWidth ? minWidth : width;
            int boundsHeight = (int)height;
            int minHeight = this.dpToPx(24);
            this.setBounds(0, 0, boundsWidth, boundsHeight < minHeight ? minHeight : boundsHeight);
        }
        TextView textView = (TextView)this.widgetRef.get();
        if (textView != null && this.isInText(textView.getText())) {
            textView.post(new androidx.activity.DeferredTask(textView, 7, this));
        }
    }
}
