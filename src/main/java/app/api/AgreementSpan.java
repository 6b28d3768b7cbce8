/*
 * Clickable span for agreement links in text. A tap runs the supplied callback. Drawing paints the
 * text in the brand color, taken from the stored TextView's context, and removes the underline.
 */
package app.api;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import cn.velbedex.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementSpan extends ClickableSpan {

    public final Function0 callback;
    public final TextView view;

    public AgreementSpan(Function0 callback, TextView view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "w");
        callback.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The color is looked up on every redraw through the stored view's context rather than
        // cached.
        ds.setColor(view.getContext().getColor(R.color.brand));
        ds.setUnderlineText(false);
    }
}
