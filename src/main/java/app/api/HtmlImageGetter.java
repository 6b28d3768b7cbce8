package app.api;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;
import t4.Intrinsics;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final TextView widget;

    public HtmlImageGetter(TextView textView) {
        Intrinsics.e(textView, "widget");
        this.widget = textView;
    }

    @Override
    public final Drawable getDrawable(String string) {
        Intrinsics.e(string, "source");
        string = b5.l_2.A0(string).toString();
        return new PlaceholderImageDrawable(this.widget, string);
    }
}
