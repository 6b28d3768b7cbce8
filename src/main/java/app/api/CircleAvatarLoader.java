/*
 * Loads an image from url through ImageLoader.loadBitmap and, when circular is set, turns it into
 * a round avatar. To do so it picks a fill colour from the image corners, trims a border that
 * matches the corner colour, and draws the trimmed image centred and clipped inside a filled
 * circle. The result goes into ImageLoader.memoryCache under key, and for circular images the fill
 * colour goes into avatarIdCache. An ApplyBitmapTask carrying view, token, the colour and callback
 * is then posted to ImageLoader.mainHandler. If loading returns null, nothing is cached or posted.
 */
package app.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.velbedex.R;

import kotlin.jvm.internal.Ref;

public final class CircleAvatarLoader implements java.lang.Runnable {
    public final java.lang.String url;
    public final boolean circular;
    public final android.widget.ImageView view;
    public final java.lang.String key;
    public final java.lang.Object token;
    public final kotlin.jvm.functions.Function1 callback;

    public CircleAvatarLoader(java.lang.String url, boolean circular, android.widget.ImageView view, java.lang.String key, java.lang.Object token, kotlin.jvm.functions.Function1 callback) {
        this.url = url;
        this.circular = circular;
        this.view = view;
        this.key = key;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String url = this.url;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
        ImageView view = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
        String key = this.key;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "$key");
        Object token = this.token;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "$token");
        Handler handler = ImageLoader.mainHandler;
        Bitmap bitmap0 = ImageLoader.loadBitmap(url);
        if (bitmap0 == null) {
            return;
        }
        boolean circular = this.circular;
        int sampled;
        // For circular images the fill colour starts as the brand_light resource colour, or -1
        // (opaque white, 0xFFFFFFFF) if that lookup throws. Non-circular images use 0.
        if (circular) {
            Context context = view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            sampled = -1;
            try {
                sampled = ContextCompat.getColor(context, R.color.brand_light);
            } catch (Exception exception) {
                // 取色失败时保留默认值
            }
            int width = bitmap0.getWidth();
            int height = bitmap0.getHeight();
            // Samples the pixels 3 in from each corner; for a 100x80 image these are (3,3),
            // (3,76), (96,3) and (96,76). Only pixels with alpha of at least 200 count, and if
            // none do, or either side is under 8 px, the default colour stays.
            if(width >= 8 && height >= 8) {
                // 用四角不透明像素的平均色作为圆形底色
                int r = 0;
                int g = 0;
                int b = 0;
                int count = 0;
                for(int xi = 0; xi < 2; ++xi) {
                    int x = (xi == 0 ? 3 : width - 3 - 1);
                    for (int yi = 0; yi < 2; ++yi) {
                        int y = (yi == 0 ? 3 : height - 3 - 1);
                        int p = bitmap0.getPixel(x, y);
                        if (Color.alpha(p) >= 200) {
                            r += Color.red(p);
                            g += Color.green(p);
                            b += Color.blue(p);
                            ++count;
                        }
                    }
                }
                if (count != 0) {
                    sampled = Color.rgb(r / count, g / count, b / count);
                }
            }
        } else {
            sampled = 0;
        }
        // 裁掉与四角颜色一致的边框
        Bitmap bitmap1;
        if (circular) {
            int width = bitmap0.getWidth();
            int height = bitmap0.getHeight();
            // Trimming needs both sides to be at least 16 px and averages the pixels 2 in from
            // each corner, again using only those with alpha of at least 200. If none qualify, the
            // image is left whole.
            if (width >= 16 && height >= 16) {
                Ref.IntRef red = new Ref.IntRef();
                Ref.IntRef green = new Ref.IntRef();
                Ref.IntRef blue = new Ref.IntRef();
                int count = 0;
                for (int xi = 0; xi < 2; ++xi) {
                    int x = (xi == 0 ? 2 : width - 3);
                    for (int yi = 0; yi < 2; ++yi) {
                        int y = (yi == 0 ? 2 : height - 3);
                        int p = bitmap0.getPixel(x, y);
                        if (Color.alpha(p) >= 200) {
                            red.element += Color.red(p);
                            green.element += Color.green(p);
                            blue.element += Color.blue(p);
                            ++count;
                        }
                    }
                }
                if (count == 0) {
                    bitmap1 = bitmap0;
                } else {
                    red.element /= count;
                    green.element /= count;
                    blue.element /= count;
                    int right = width - 1;
                    int bottom = height - 1;
                    // Each side may lose at most a quarter of that dimension: a width of 100 lets
                    // the left scan stop at column 25 at most. A column or row is trimmed while
                    // ImageLoader.isUniformColumn or isUniformRow accepts it against the averaged
                    // corner colour.
                    int maxX = (int) (width * 0.25F);
                    int maxY = (int) (height * 0.25F);
                    int left;
                    for (left = 0; left < maxX && ImageLoader.isUniformColumn(height, bitmap0, red.element, green.element, blue.element, left); left++) {
                    }
                    int lastColumn;
                    // Scans inward from the right edge; lastColumn ends on the first column kept,
                    // so it is an inclusive index.
                    for (lastColumn = right; right - lastColumn < maxX && ImageLoader.isUniformColumn(height, bitmap0, red.element, green.element, blue.element, lastColumn); lastColumn--) {
                    }
                    int top;
                    for (top = 0; top < maxY && ImageLoader.isUniformRow(width, bitmap0, red.element, green.element, blue.element, top); top++) {
                    }
                    int lastRow;
                    for (lastRow = bottom; bottom - lastRow < maxY && ImageLoader.isUniformRow(width, bitmap0, red.element, green.element, blue.element, lastRow); lastRow--) {
                    }
                    int cropWidth;
                    int cropHeight;
                    // Crops only if some edge moved and the kept span is still at least 8. The +1
                    // turns inclusive indices into sizes: left 10 and lastColumn 89 give a width
                    // of 80.
                    if ((left != 0 || top != 0 || lastColumn != right || lastRow != bottom)
                            && (cropWidth = lastColumn - left) >= 8 && (cropHeight = lastRow - top) >= 8) {
                        bitmap1 = Bitmap.createBitmap(bitmap0, left, top, cropWidth + 1, cropHeight + 1);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap1, "createBitmap(...)");
                    } else {
                        bitmap1 = bitmap0;
                    }
                }
            } else {
                bitmap1 = bitmap0;
            }
        } else {
            bitmap1 = bitmap0;
        }
        // Non-circular images are cached and shown exactly as loaded.
        Bitmap result = bitmap0;
        if (circular) {
            // The square takes the shorter side, and negative offsets centre the longer side so it
            // is clipped evenly: 120x80 gives size 80, offX -20 and offY 0.
            int size = Math.min(bitmap1.getWidth(), bitmap1.getHeight());
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
            Canvas canvas = new Canvas(result);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG. The circle is filled first so transparent parts of
            // the avatar show the sampled colour.
            Paint p = new Paint(1);
            p.setColor(sampled);
            float f = (float)size / 2f;
            canvas.drawCircle(f, f, f, p);
            float offX = ((float)size - (float)bitmap1.getWidth()) / 2f;
            float offY = ((float)size - (float)bitmap1.getHeight()) / 2f;
            Path path = new Path();
            path.addCircle(f, f, f, Path.Direction.CW);
            // Flag 3 combines anti-aliasing with Paint.FILTER_BITMAP_FLAG for smoother scaling of
            // the drawn bitmap.
            Paint bp = new Paint(3);
            // save and restore keep the circular clip limited to this one drawBitmap.
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(bitmap1, offX, offY, bp);
            canvas.restore();
        }
        if (circular) {
            ImageLoader.avatarIdCache.put(key, Integer.valueOf(sampled));
        }
        // The cache holds the finished bitmap under key, the round one for circular requests.
        ImageLoader.memoryCache.put(key, result);
        // Hands token along with the view so ApplyBitmapTask receives it together with the bitmap.
        ImageLoader.mainHandler.post(new ApplyBitmapTask(view, token, result, circular, sampled, this.callback));
    }
}
