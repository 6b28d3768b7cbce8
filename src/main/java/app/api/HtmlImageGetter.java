/*
 * Answers each image source from Html.fromHtml with a new PlaceholderImageDrawable bound to the
 * target TextView, trimming whitespace around the source before it is handed on.
 */
package app.api;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final TextView widget;

    public HtmlImageGetter(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "widget");
        this.widget = textView;
    }

    @Override
    public final Drawable getDrawable(String string) {
        Intrinsics.checkNotNullParameter(string, "source");
        string = kotlin.text.StringsKt.trim(string).toString();
        return new PlaceholderImageDrawable(this.widget, string);
    }
}
