/*
 * Static Android helpers that parse colours, convert dp to pixels, build styled text and fill
 * LinearLayouts with tag pills and square image cells. bindImageGrid splits a URL list into chunks
 * of three and hands each chunk to bindImageRow, which sizes cells from the screen width.
 * htmlToSpannable finds inline-styled bold tags with BOLD_TAG, cleans every run with stripTags and
 * resolves colours through parseHexColor. Each bind method calls removeAllViews first, so it can
 * be rerun on the same container. Visibility, toasts and text sizes are passed to UrlRouter, and
 * the class holds no mutable state beyond its public constants.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import actions.ClickAction;
import app.api.ImageLoader;
import cn.velbedex.R;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import app.model.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class ViewUtils {

    public static void setVisible(View view, boolean visible) { UrlRouter.setVisible(view, visible); }

    public static void showToast(Context context, String msg) { UrlRouter.showToast(context, msg); }

    /**
     * Shows the message the same way showToast does, through UrlRouter.showToast.
     */
    public static void showMessage(Context context, String msg) { UrlRouter.showToast(context, msg); }

    public static void setTextSizeRes(TextView view, int res) { UrlRouter.setTextSizeRes(view, res); }

    /**
     * Six colour resources that bindTagRow applies to tags by their position.
     */
    public static final int[] tagColors = {
            R.color.link, R.color.brand, R.color.hot, R.color.link_dark, R.color.g_tile_3a, R.color.danger_dark};

    // <b> tags carrying an inline font-size and color; groups: 1 = size, 2 = color, 3 = text
    public static final Regex BOLD_TAG = new Regex(
            "<b[^>]*?font-size:\\s*(\\d+)(?:px)?[^>]*?color:\\s*([#0-9a-zA-Z]+)[^>]*>" + "(.*?)</b>", RegexOption.DOT_MATCHES_ALL);

    /** parseHexColor, coloredLabel, bindImageGrid and htmlToSpannable under the names LocalActivity calls. */
    public static int pickColor(String hex, int fallback) { return parseHexColor(hex, fallback); }

    public static CharSequence labeled(String key, CharSequence value, int color) { return coloredLabel(key, value, color); }

    public static void bindPictures(Context context, LinearLayout container, List<String> urls, Function1 onClick) { bindImageGrid(context, container, urls, onClick); }

    public static CharSequence linkify(Context context, int defaultColor, String html) { return htmlToSpannable(context, defaultColor, html); }

    /**
     * The length gate passes only the #RRGGBB and #AARRGGBB forms to Color.parseColor, so "#FFF"
     * or "" return fallback unchanged. A parse exception in that call is swallowed, and fallback
     * is returned instead.
     */
    public static int parseHexColor(String hex, int fallback) {
        Intrinsics.checkNotNullParameter(hex, "hex");
        try {
            if (hex.length() == 7 || hex.length() == 9) {
                fallback = Color.parseColor(hex);
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }

    public static int dpToPx(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // The product is truncated, not rounded: 5dp at density 1.5 gives 7.5, which becomes 7px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static void bindImageGrid(Context context, LinearLayout container, List<String> urls, Function1 onClick) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(urls, "urls");
        // Clearing first keeps repeated binds from stacking old rows, and an empty list leaves the
        // container hidden.
        container.removeAllViews();
        UrlRouter.setVisible(container, !urls.isEmpty());
        if (urls.isEmpty()) {
            return;
        }
        // start is a mutable holder rather than a plain int, so the object given to ClickAction
        // for each row is the same one advanced after that row; when the loop ends it holds
        // urls.size().
        Ref.IntRef start = new Ref.IntRef();
        int rowIndex = 0;
        while (start.element < urls.size()) {
            int from = start.element;
            // Chunks of at most three: seven URLs give rows of 3, 3 and 1.
            List<String> subList = urls.subList(from, Math.min(from + 3, urls.size()));
            LinearLayout rowLayout = UiHelper.newVerticalLayout(context, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // Only rows after the first get the 4dp top gap, so the grid has no leading space.
            if (rowIndex > 0) {
                layoutParams.topMargin = dpToPx(context, 4);
            }
            // Passing the chunk's own size as maxCount makes bindImageRow show every URL in the
            // chunk, so no overflow overlay is added inside a grid.
            bindImageRow(context, rowLayout, subList, subList.size(), new ClickAction(onClick, 27, start));
            container.addView(rowLayout, layoutParams);
            start.element += subList.size();
            rowIndex++;
        }
    }

    public static boolean isDarkMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // 48 and 32 are the night-mode mask and the night-yes value of Configuration.uiMode.
        return (context.getResources().getConfiguration().uiMode & 48) == 32;
    }

    public static CharSequence coloredLabel(String key, CharSequence value, int color) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // An empty value drops the key as well, so no label is drawn without its value.
        if (value.length() == 0) {
            return "";
        }
        SpannableStringBuilder append = new SpannableStringBuilder(key).append(value);
        // Only the key is coloured. For key "Price: " and value "12", the span covers 0..7, and
        // flag 33 keeps text inserted at either edge outside the span.
        append.setSpan(new ForegroundColorSpan(color), 0, key.length(), 33);
        return append;
    }

    public static void bindTagRow(Context context, LinearLayout row, List<?> tags, int marginEnd) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(row, "row");
        Intrinsics.checkNotNullParameter(tags, "tags");
        row.removeAllViews();
        // At most 6 tags are drawn, so index % 6 picks each tagColors entry at most once.
        Iterator it = CollectionsKt.take(tags, 6).iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String tag = (String) next;
            // Tag 0 gets link, tag 1 brand, and so on up to tag 5, which gets danger_dark.
            int color = ContextCompat.getColor(context, tagColors[index % 6]);
            TextView textView = new TextView(context);
            textView.setText(tag);
            textView.setTextColor(color);
            UrlRouter.setTextSizeRes(textView, R.dimen.text_sm);
            textView.setPadding(dpToPx(context, 5), 0, dpToPx(context, 5), 0);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 0 is a rectangle. The 6dp corners and a 1dp stroke in the text colour make an
            // outlined pill.
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(dpToPx(context, 6));
            gradientDrawable.setStroke(dpToPx(context, 1), color);
            textView.setBackground(gradientDrawable);
            // Pills are content-wide and a fixed 18dp tall, and marginEnd is a raw pixel value
            // from the caller.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, dpToPx(context, 18));
            layoutParams.setMarginEnd(marginEnd);
            row.addView(textView, layoutParams);
            index = nextIndex;
        }
        // Visibility is decided from the full list, not the six that were drawn.
        UrlRouter.setVisible(row, !tags.isEmpty());
    }

    // Relative luminance (0..1) of a #RGB, #RRGGBB or #AARRGGBB color, or null if it can't be parsed
    public static Double luminance(String hex) {
        String digits;
        Intrinsics.checkNotNullParameter(hex, "hex");
        // Surrounding whitespace is trimmed before the length decides the form; any length other
        // than 4, 7 or 9 returns null.
        String trimmed = StringsKt.trim(hex).toString();
        int length = trimmed.length();
        if (length != 4) {
            if (length != 7) {
                if (length != 9) {
                    return null;
                }
                // For #AARRGGBB the '#' and both alpha digits are skipped: "#80FF0000" becomes
                // "FF0000".
                digits = trimmed.substring(3);
                Intrinsics.checkNotNullExpressionValue(digits, "substring(...)");
            } else {
                digits = trimmed.substring(1);
                Intrinsics.checkNotNullExpressionValue(digits, "substring(...)");
            }
        } else {
            String red1 = trimmed.substring(1, 2);
            Intrinsics.checkNotNullExpressionValue(red1, "substring(...)");
            String red2 = trimmed.substring(1, 2);
            Intrinsics.checkNotNullExpressionValue(red2, "substring(...)");
            String green1 = trimmed.substring(2, 3);
            Intrinsics.checkNotNullExpressionValue(green1, "substring(...)");
            String green2 = trimmed.substring(2, 3);
            Intrinsics.checkNotNullExpressionValue(green2, "substring(...)");
            String blue1 = trimmed.substring(3, 4);
            Intrinsics.checkNotNullExpressionValue(blue1, "substring(...)");
            String blue2 = trimmed.substring(3, 4);
            Intrinsics.checkNotNullExpressionValue(blue2, "substring(...)");
            // Each short-form digit is doubled: "#F00" becomes "FF0000".
            digits = red1 + red2 + green1 + green2 + blue1 + blue2;
        }
        Pattern compile = Pattern.compile("[0-9a-fA-F]{6}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullParameter(digits, "input");
        // Non-hex characters make the result null instead of letting parseInt throw.
        if (!compile.matcher(digits).matches()) {
            return null;
        }
        String redHex = digits.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(redHex, "substring(...)");
        CharsKt.checkRadix(16);
        int red = Integer.parseInt(redHex, 16);
        String greenHex = digits.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(greenHex, "substring(...)");
        CharsKt.checkRadix(16);
        int green = Integer.parseInt(greenHex, 16);
        String blueHex = digits.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(blueHex, "substring(...)");
        CharsKt.checkRadix(16);
        // The channels are weighted 0.299, 0.587 and 0.114 and scaled to 0..1: "#FFFFFF" gives 1.0
        // and "#F00" gives 0.299.
        return Double.valueOf(((Integer.parseInt(blueHex, 16) * 0.114d) + ((green * 0.587d) + (red * 0.299d))) / 255.0d);
    }

    public static CharSequence htmlToSpannable(Context context, int defaultColor, String html) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(html, "html");
        // Collects (text, colour, size) runs in document order first, so an input with no text can
        // return "" before any builder is made.
        ArrayList arrayList = new ArrayList();
        int position = 0;
        Iterator<MatchResult> matches = BOLD_TAG.findAll(html, 0).iterator();
        while (matches.hasNext()) {
            MatchResult match = matches.next();
            // The text between the previous match and this one becomes a default-coloured, 13px
            // run, with its tags removed.
            String before = html.substring(position, match.getRange().getFirst());
            Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
            String plainBefore = stripTags(before);
            if (plainBefore.length() > 0) {
                arrayList.add(new Triple<>(plainBefore, Integer.valueOf(defaultColor), Float.valueOf(13.0f)));
            }
            // For <b style="font-size:16px;color:#ff0000">Hot</b>, group 3 is "Hot", group 2 is
            // "#ff0000" and group 1 is "16". A tag that lists color before font-size does not
            // match and is treated as plain text.
            String boldText = stripTags(match.getGroupValues().get(3));
            String colorName = match.getGroupValues().get(2);
            Locale localeRoot = Locale.ROOT;
            String lowerCase = colorName.toLowerCase(localeRoot);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            int color;
            // A string switch picks the case by the lower-cased name's hash code, then equals
            // confirms it. Any other name, or a hash hit that fails equals, falls back to
            // parseHexColor with defaultColor.
            switch (lowerCase.hashCode()) {
                case 112785:
                    if (lowerCase.equals("red")) {
                        color = ContextCompat.getColor(context, R.color.hot);
                        break;
                    }
                    color = parseHexColor(colorName, defaultColor);
                    break;
                case 93818879:
                    if (lowerCase.equals("black")) {
                        color = ContextCompat.getColor(context, R.color.ink);
                        break;
                    }
                    color = parseHexColor(colorName, defaultColor);
                    break;
                case 113101865:
                    if (lowerCase.equals("white")) {
                        // -1 is 0xFFFFFFFF, which is opaque white.
                        color = -1;
                        break;
                    }
                    color = parseHexColor(colorName, defaultColor);
                    break;
                default:
                    color = parseHexColor(colorName, defaultColor);
                    break;
            }
            // Group 1 is digits only, so parsing normally succeeds; 13 is used only if it does
            // not.
            Float floatOrNull = StringsKt.toFloatOrNull(match.getGroupValues().get(1));
            arrayList.add(new Triple<>(boldText, Integer.valueOf(color), Float.valueOf(floatOrNull != null ? floatOrNull.floatValue() : 13.0f)));
            // The match range is inclusive, so scanning resumes one character after the closing
            // </b>.
            position = match.getRange().getLast() + 1;
        }
        // Trailing text after the last match is kept as a default run. Because stripTags trims
        // each run, spaces at run edges are lost: "Hi <b…>X</b> there" renders as "HiXthere".
        String rest = html.substring(position);
        Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
        String plainRest = stripTags(rest);
        if (plainRest.length() > 0) {
            arrayList.add(new Triple<>(plainRest, Integer.valueOf(defaultColor), Float.valueOf(13.0f)));
        }
        if (arrayList.isEmpty()) {
            return "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Triple part = (Triple) it.next();
            String text = (String) part.getFirst();
            int partColor = ((Number) part.getSecond()).intValue();
            float partSize = ((Number) part.getThird()).floatValue();
            // length marks where this run begins, so each span covers only the text just appended.
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) text);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(partColor), length, spannableStringBuilder.length(), 33);
            // sizes are relative to a 13px base
            if (partSize != 13.0f) {
                spannableStringBuilder.setSpan(
                        new RelativeSizeSpan(partSize / 13.0f), length, spannableStringBuilder.length(), 33);
            }
            // StyleSpan(1) is bold and is applied to every run, the plain ones included.
            spannableStringBuilder.setSpan(
                    new StyleSpan(1), length, spannableStringBuilder.length(), 33);
        }
        return spannableStringBuilder;
    }

    public static void bindImageRow(
            Context ctx, LinearLayout row, List<String> urls, int maxCount, Function1 click) {
        Intrinsics.checkNotNullParameter(ctx, "ctx"); Intrinsics.checkNotNullParameter(row, "row"); Intrinsics.checkNotNullParameter(urls, "urls");
        row.removeAllViews();
        // An empty list hides the row and stops before any width is measured.
        if (urls.isEmpty()) { UrlRouter.setVisible(row, false); return; }
        UrlRouter.setVisible(row, true);
        // The cell side is a third of the screen width less 96dp, but at least 60dp. At 1080px and
        // density 3 that is (1080 − 288) / 3 = 264px.
        int availWidth = ctx.getResources().getDisplayMetrics().widthPixels - dpToPx(ctx, 96);
        int flexSize = Math.max(availWidth / 3, dpToPx(ctx, 60));
        // A maxCount of zero or less falls back to three cells.
        int capCount = maxCount > 0 ? maxCount : 3;
        List<String> shown = CollectionsKt.take(urls, capCount);
        // the last shown cell gets a "more" overlay when urls were cut off
        int overflowIndex = urls.size() > capCount ? capCount - 1 : -1;
        int index = 0;
        for (String url : shown) {
            FrameLayout cell = new FrameLayout(ctx);
            ImageView img = new ImageView(ctx);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_local_pic));
            // 24 is handed to ImageLoader.showImageDefault as given.
            ImageLoader.showImageDefault(img, url, R.drawable.img_placeholder, 24);
            cell.addView(img, new FrameLayout.LayoutParams(flexSize, flexSize));
            if (index == overflowIndex) {
                TextView overlay = new TextView(ctx);
                overlay.setText("更多\n图片");
                overlay.setTextColor(Color.WHITE);
                UrlRouter.setTextSizeRes(overlay, R.dimen.text_sm);
                overlay.setGravity(Gravity.CENTER);
                overlay.setBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_local_scrim));
                // The overlay is stacked over the image at the same square size and darkened by
                // the scrim background.
                cell.addView(overlay, new FrameLayout.LayoutParams(flexSize, flexSize));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(flexSize, flexSize);
            // Every cell but the last gets a 4dp end gap, so the row has no trailing margin.
            if (index < shown.size() - 1) lp.setMarginEnd(dpToPx(ctx, 4));
            row.addView(cell, lp);
            // The listener gets the cell's index within this row, not its position in any larger
            // list.
            cell.setOnClickListener(new PickClickListener(click, index, 0));
            index++;
        }
        int count = shown.size();
        // Width is reset and weight cleared on every child, so the filler added below is the only
        // view that stretches.
        for (int i = 0; i < row.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = row.getChildAt(i).getLayoutParams() instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) row.getChildAt(i).getLayoutParams() : null;
            if (lp == null) continue;
            lp.width = flexSize; lp.weight = 0f;
        }
        // filler keeps short rows left-aligned
        if (count < 3) row.addView(new View(row.getContext()), new LinearLayout.LayoutParams(0, flexSize, 1f));
    }

    public static int colorForTheme(Context ctx, int color, String hex) {
        Intrinsics.checkNotNullParameter(ctx, "ctx"); Intrinsics.checkNotNullParameter(hex, "hex");
        // Dark mode keeps the given colour. Light mode uses hex when parseHexColor accepts it and
        // falls back to color otherwise.
        return isDarkMode(ctx) ? color : parseHexColor(hex, color);
    }

    /** colorForTheme under the name ActivityUiHelper calls. */
    public static int getModuleColor(Context ctx, int color, String hex) {
        return colorForTheme(ctx, color, hex);
    }

    public static String stripTags(String str) {
        Pattern tagPattern = Pattern.compile("<[^>]+>");
        Intrinsics.checkNotNullExpressionValue(tagPattern, "compile(...)");
        Intrinsics.checkNotNullParameter(str, "input");
        // Removes every complete <…> tag and leaves a lone "<" in place: "<i>hi</i> " becomes "hi"
        // after the trim.
        String replaced = tagPattern.matcher(str).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        return StringsKt.trim(replaced).toString();
    }
}
