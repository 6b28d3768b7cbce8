/*
 * A link movement method that, when a finger lifts over a URLSpan, passes that span's URL to a
 * callback and consumes the event. Touches that hit no link, and all other actions, go to
 * LinkMovementMethod's normal handling.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LinkClickMovementMethod extends LinkMovementMethod {

    public final kotlin.jvm.functions.Function1 onLink;

    public LinkClickMovementMethod(kotlin.jvm.functions.Function1 onLink) {
        super();
        this.onLink = onLink;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            Layout layout = widget.getLayout();
            if (layout != null) {
                // Screen coordinates become text-layout coordinates by removing the padding and
                // adding the scroll offset.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                int line = layout.getLineForVertical(y);
                // x is clamped to the line's left and right edges before it is turned into a
                // character offset on that line.
                if (x < layout.getLineLeft(line)) {
                    x = (int) layout.getLineLeft(line);
                }
                if (x > layout.getLineRight(line)) {
                    x = (int) layout.getLineRight(line);
                }
                int off = layout.getOffsetForHorizontal(line, x);

                // When spans overlap, only the first is used. Returning true skips the default
                // handling for this touch.
                URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);
                boolean clicked = links.length != 0;
                if (clicked) {
                    String url = links[0].getURL();
                    onLink.invoke(url);
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
