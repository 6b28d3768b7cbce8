/*
 * Cycles a banner text view through a list of pairs. Each run shows the next pair's first value,
 * rebinds the click handler to the new position and reposts itself on the handler 3200 ms later.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class BannerRotator implements Runnable {
    public final View view;
    public final kotlin.jvm.internal.Ref.IntRef index;
    public final List items;
    public final TextView textView;
    public final Handler handler;
    public final Activity activity;

    public BannerRotator(LinearLayout linearLayout, kotlin.jvm.internal.Ref.IntRef index, ArrayList items, TextView textView, Handler handler, Activity activity) {
        this.view = linearLayout;
        this.index = index;
        this.items = items;
        this.textView = textView;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void run() {
        View view = this.view;
        // The cycle stops once the view is detached, because nothing reposts the runnable after
        // that.
        if (view.isAttachedToWindow()) {
            kotlin.jvm.internal.Ref.IntRef position = this.index;
            int next = position.element + 1;
            List list = this.items;
            // The index wraps around: with 3 items and element 2, (2 + 1) % 3 gives 0. The items
            // list must not be empty, since its size is the divisor.
            position.element = next % list.size();
            kotlin.Pair pair = (kotlin.Pair) list.get(position.element);
            TextView textView = this.textView;
            textView.setText((CharSequence) pair.getFirst());
            view.setOnClickListener(new ClickRouter(this.activity, (ArrayList) list, position, 11));
            this.handler.postDelayed(this, 3200);
        }
    }
}
