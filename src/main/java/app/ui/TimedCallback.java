/*
 * Bundles a TextView, a delay in milliseconds and a one-argument callback into final fields set at
 * construction.
 */
package app.ui;

import android.widget.TextView;

public final class TimedCallback {
    public final kotlin.jvm.functions.Function1 callback;
    public final long delayMillis;
    public final TextView view;

    public TimedCallback(TextView textView, long delayMillis, kotlin.jvm.functions.Function1 callback) {
        this.view = textView;
        this.delayMillis = delayMillis;
        this.callback = callback;
    }
}
