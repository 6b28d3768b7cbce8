/*
 * Renders forum HTML into a TextView; blank HTML falls back to plain text. Otherwise the markup is
 * parsed with an image getter and a blockquote handler bound to the view. Image spans are ordered
 * by position, so an image followed directly by another gets extra bottom spacing on its
 * placeholder. Each view gets one layout listener, tracked in a weak map. Placeholder images are
 * scaled to the view's inner width whenever that width exceeds 48dp.
 */
package app.api;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 论坛富文本渲染: HTML 转为带图片占位的 Spanned, 并按 TextView 可用宽度缩放图片.
 */
public abstract class RichTextUtils {

    /** 每个 view 只注册一次 layout listener; WeakHashMap 弱引用 view */
    public static final WeakHashMap<TextView, TextLayoutChangeListener> layoutListeners = new WeakHashMap<>();

    /** setRichText under the name HdDetailActivity calls. */
    public static void setHtml(TextView view, String html, String plain) {
        setRichText(view, html, plain);
    }

    public static void setRichText(TextView view, String html, String plain) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(plain, "plain");
        // Blank HTML returns early, so no layout listener is registered and no resize happens for
        // this view.
        if (StringsKt.isBlank(html)) {
            view.setText(plain);
            return;
        }
        HtmlImageGetter imageGetter = new HtmlImageGetter(view);
        BlockquoteTagHandler tagHandler = new BlockquoteTagHandler(view);
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
        view.setText(HtmlCompat.fromHtml(html, 0, imageGetter, tagHandler));

        CharSequence currentText = view.getText();
        // Only Spanned text can hold image spans; any other text skips the spacing pass.
        Spanned spanned = currentText instanceof Spanned ? (Spanned) currentText : null;
        if (spanned != null) {
            Spanned text = spanned;
            ImageSpan[] spansArray = text.getSpans(0, text.length(), ImageSpan.class);
            Intrinsics.checkNotNullExpressionValue(spansArray, "getSpans(...)");
            // 按图片在文本中的起始位置排序
            Comparator<ImageSpan> byStart = (first, second) ->
                    Integer.compare(text.getSpanStart(first), text.getSpanStart(second));
            if (spansArray.length != 0) {
                spansArray = Arrays.copyOf(spansArray, spansArray.length);
                Intrinsics.checkNotNullExpressionValue(spansArray, "copyOf(...)");
                // getSpans does not promise text order, so spans are sorted by start before
                // neighbours are compared.
                ArraysKt.sortWith(spansArray, byStart);
            }
            List<ImageSpan> spans = ArraysKt.asList(spansArray);
            if (spans.size() >= 2) {
                // The spacing is the font descent plus the extra line spacing plus 1dp; for
                // example, a descent of 8px, no extra and density 3 give 11px.
                int lastImgExtra = view.getPaint().getFontMetricsInt().descent + (int) view.getLineSpacingExtra()
                        + (int) (1 * view.getResources().getDisplayMetrics().density);
                if (lastImgExtra > 0) {
                    int lastIndex = spans.size() - 1;
                    int i = 0;
                    // 相邻两张图片之间为空或只隔一个换行时, 给前一张图片底部加间距
                    outer:
                    while (i < lastIndex) {
                        ImageSpan image = spans.get(i);
                        // The gap runs from the end of image i to the start of image i+1. Because
                        // i advances here, the next pass starts at that next image.
                        int textStart = text.getSpanEnd(image);
                        i++;
                        int textEnd = text.getSpanStart(spans.get(i));
                        // Overlapping spans put the end past the next start and are skipped.
                        if (textEnd >= textStart) {
                            CharSequence textBetween = text.subSequence(textStart, textEnd);
                            // The gap qualifies only when it is empty or a single newline; one
                            // space or two newlines leave the image unchanged.
                            if (textBetween.length() <= 1) {
                                for (int j = 0; j < textBetween.length(); j++) {
                                    if (textBetween.charAt(j) != '\n') {
                                        continue outer;
                                    }
                                }
                                Drawable drawable = image.getDrawable();
                                PlaceholderImageDrawable phDrawable = drawable instanceof PlaceholderImageDrawable ? (PlaceholderImageDrawable) drawable : null;
                                if (phDrawable == null) {
                                    continue;
                                }
                                // Only the earlier image of each pair gets the spacing, so the
                                // last image never does.
                                phDrawable.extraBottom = lastImgExtra;
                            }
                        }
                    }
                }
            }
        }

        // The map holds views weakly, so a discarded view drops out along with its entry.
        // Rendering the same view again adds no second listener.
        if (!layoutListeners.containsKey(view)) {
            TextLayoutChangeListener listener = new TextLayoutChangeListener();
            layoutListeners.put(view, listener);
            view.addOnLayoutChangeListener(listener);
        }
        // Before layout the width is 0, so the available width is not above 48dp and nothing is
        // resized here.
        resizeImageSpans(view);
    }

    /** 可用宽度大于 48dp 时, 把占位图缩放到该宽度 */
    public static void resizeImageSpans(TextView view) {
        Spanned spanned;
        CharSequence charSequence = view.getText();
        if (charSequence instanceof Spanned) {
            spanned = (Spanned) charSequence;
        } else {
            spanned = null;
        }
        if (spanned == null) {
            return;
        }
        Spanned text = spanned;
        // Inner width excludes padding; for example, a 1080px view with 32px padding on each side
        // leaves 1016px.
        int availableWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
        Intrinsics.checkNotNullExpressionValue(imageSpans, "getSpans(...)");
        int length = imageSpans.length;
        int index = 0;
        while (index < length) {
            ImageSpan imageSpan = imageSpans[index];
            index++;
            Drawable drawable = imageSpan.getDrawable();
            PlaceholderImageDrawable placeholderImageDrawable = drawable instanceof PlaceholderImageDrawable ? (PlaceholderImageDrawable) drawable : null;
            if (placeholderImageDrawable != null) {
                PlaceholderImageDrawable phDrawable = placeholderImageDrawable;
                // Drawables other than placeholders, and inner widths of 48dp or less, are left at
                // their current size.
                if (availableWidth > phDrawable.dpToPx(48)) {
                    phDrawable.resize(availableWidth);
                }
            }
        }
    }
}
