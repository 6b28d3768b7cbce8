/*
 * Html tag handler that styles blockquote content: the opening tag appends a quote prefix and
 * places a marker span on it. The closing tag finds the latest marker, removes it, and applies
 * indent, smaller text, colour and a rounded background from that point to the current end of the
 * text. The widget supplies the display density that scales the indent and background, and the
 * context that resolves both colours. Tags other than blockquote are ignored.
 */
package app.api;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.velbedex.R;

import kotlin.jvm.internal.Intrinsics;

import org.xml.sax.XMLReader;

/**
 * 自定义 blockquote 渲染: 起点插入 "引用: " 并打标记, 结束时对整段应用
 * LeadingMarginSpan + RelativeSizeSpan + ForegroundColorSpan + RoundedLineBackground.
 */
public final class BlockquoteTagHandler implements Html.TagHandler {

    public final TextView widget;

    public BlockquoteTagHandler(TextView widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    @Override
    public final void handleTag(boolean opening, String tag, Editable output,
            XMLReader parser) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(parser, "parser");
        if (!tag.equalsIgnoreCase("blockquote")) {
            return;
        }
        View view = this.widget;
        float density = view.getResources().getDisplayMetrics().density;
        if (opening) {
            output.append("引用: ");
            // The prefix is four characters long, so length minus 4 puts the marker exactly over
            // it. EXCLUSIVE_EXCLUSIVE stops the marker growing as later text is appended, which
            // keeps its start fixed.
            output.setSpan(new BlockquoteMarker(), output.length() - 4,
                    output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            BlockquoteMarker[] markers = output.getSpans(0, output.length(), BlockquoteMarker.class);
            Intrinsics.checkNotNull(markers);
            // A closing tag with no open marker leaves the text unchanged.
            if (markers.length == 0) {
                return;
            }

            BlockquoteMarker marker = markers[markers.length - 1];
            int start = output.getSpanStart(marker);
            // Removing this marker leaves any earlier ones in place for their own closing tags.
            output.removeSpan(marker);
            if (output.length() > start) {
                // The indent is 26dp in pixels, for example 52px at density 2.0. The range starts
                // at the prefix, so the prefix is indented and coloured too.
                output.setSpan(new LeadingMarginSpan.Standard((int) (26 * density), 0), start,
                        output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(new RelativeSizeSpan(0.85f), start,
                        output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(
                                        this.widget.getContext(), R.color.g_sub)),
                        start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(new RoundedLineBackground(
                                ContextCompat.getColor(
                                        this.widget.getContext(), R.color.gg_quote_bg), density),
                        start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
