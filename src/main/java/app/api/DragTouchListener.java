/*
 * Lets a view be dragged inside its parent box after a long press, and stores where it was
 * dropped. On a down event it records the raw touch point and the current translation in the
 * shared arrays, then schedules armAction after the long-press timeout. Moving more than touchSlop
 * before that cancels it. While dragging is true, move events shift the translation within the
 * box. Any other action cancels the pending arm and, if a drag was active, writes the final
 * translation to mark_x and mark_y.
 */
package app.api;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import app.ui.SqNavigation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DragTouchListener implements View.OnTouchListener {
    public final BooleanRef armed;
    public final Runnable armAction;
    public final ViewGroup box;
    /**
     * Raw x at index 0 and y at index 1 of the last down event; written in place, so the array the
     * caller passed in sees the same values.
     */
    public final float[] downPoint;
    public final BooleanRef dragging;
    public final SharedPreferences prefs;
    public final float[] startPoint;
    public final int touchSlop;

    public DragTouchListener(float[] down, float[] start, BooleanRef dragging, BooleanRef armed, androidx.activity.DeferredTask arm, int touchSlop, ViewGroup box, SharedPreferences prefs) {
        this.downPoint = down;
        this.startPoint = start;
        this.dragging = dragging;
        this.armed = armed;
        this.armAction = arm;
        this.touchSlop = touchSlop;
        this.box = box;
        this.prefs = prefs;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float[] down = this.downPoint;
        Intrinsics.checkNotNullParameter(down, "$down");
        float[] start = this.startPoint;
        Intrinsics.checkNotNullParameter(start, "$start");
        BooleanRef dragging = this.dragging;
        Intrinsics.checkNotNullParameter(dragging, "$dragging");
        BooleanRef armed = this.armed;
        Intrinsics.checkNotNullParameter(armed, "$armed");
        Runnable runnable = this.armAction;
        Intrinsics.checkNotNullParameter(runnable, "$arm");
        ViewGroup viewGroup = this.box;
        Intrinsics.checkNotNullParameter(viewGroup, "$box");
        SharedPreferences sharedPreferences = this.prefs;
        int n = motionEvent.getActionMasked();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; up, cancel and every other masked action
        // take this first branch.
        if (n != 0) {
            if (n != 2) {
                view.removeCallbacks(runnable);
                armed.element = false;
                if (dragging.element) {
                    dragging.element = false;
                    // The mark is saved only when a drag actually ran, so a tap or a cancelled
                    // press leaves the stored values unchanged.
                    sharedPreferences.edit().putFloat("mark_x", view.getTranslationX()).putFloat("mark_y", view.getTranslationY()).apply();
                }
            } else {
                // A finger that wanders more than touchSlop pixels on either axis before the
                // timeout disarms the press, so armAction is removed before it can run.
                if (armed.element && (Math.abs(motionEvent.getRawX() - down[0]) > (float)this.touchSlop || Math.abs(motionEvent.getRawY() - down[1]) > (float)this.touchSlop)) {
                    view.removeCallbacks(runnable);
                    armed.element = false;
                }
                if (dragging.element) {
                    Intrinsics.checkNotNull(view);
                    // The new offset is the start translation plus the finger's travel: start 10,
                    // down at 100 and now at 160 gives 70.
                    float f = motionEvent.getRawX() + start[0] - down[0];
                    float f2 = motionEvent.getRawY() + start[1] - down[1];
                    // With left 20, width 100 and a box 500 wide, the bounds passed for x are -20
                    // and 380, which keeps the view inside box.
                    view.setTranslationX(SqNavigation.clampFloat(f, -((float)view.getLeft()), (float)(viewGroup.getWidth() - view.getWidth() - view.getLeft())));
                    view.setTranslationY(SqNavigation.clampFloat(f2, -((float)view.getTop()), (float)(viewGroup.getHeight() - view.getHeight() - view.getTop())));
                }
            }
        } else {
            down[0] = motionEvent.getRawX();
            down[1] = motionEvent.getRawY();
            start[0] = view.getTranslationX();
            start[1] = view.getTranslationY();
            dragging.element = false;
            armed.element = true;
            view.postDelayed(runnable, (long)ViewConfiguration.getLongPressTimeout());
        }
        // Every event is consumed, so the view receives the whole gesture, including later moves
        // and the final up.
        return true;
    }
}
