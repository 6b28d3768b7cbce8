/*
 * Shrinks a pressed view slightly and restores it on release or cancel, but views wider than 72%
 * of the screen are only snapped back to full scale; the event is never consumed.
 */
package app.api;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import kotlin.jvm.internal.Intrinsics;

public final class TouchScaleListener implements View.OnTouchListener {
    public TouchScaleListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNull(view);
        // Example: on a 1080-pixel-wide screen the threshold is 777.6, so an 800-pixel view skips
        // the press animation.
        if (view.getWidth() > view.getResources().getDisplayMetrics().widthPixels * 0.72f) {
            if (motionEvent.getActionMasked() == 1 || motionEvent.getActionMasked() == 3) {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
            }
        } else {
            int actionMasked = motionEvent.getActionMasked();
            // Action 0 is ACTION_DOWN; 1 and 3 are ACTION_UP and ACTION_CANCEL.
            if (actionMasked == 0) {
                view.animate().scaleX(0.985f).scaleY(0.985f).setDuration(110L).setInterpolator(new DecelerateInterpolator(1.2f)).start();
            } else if (actionMasked == 1 || actionMasked == 3) {
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(140L).setInterpolator(new DecelerateInterpolator(1.2f)).start();
            }
        }
        // Returning false leaves the event to the view's own click handling.
        return false;
    }
}
