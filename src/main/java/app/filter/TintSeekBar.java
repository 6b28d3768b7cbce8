/*
 * Shows a SeekBar whose tick-mark drawable is owned by a TintHelper, which the constructor loads
 * from the same attributes and default style. The overrides keep the tick mark's state in step
 * with the view's drawable state, jump its animations along with the bar's, and draw it after the
 * bar on every frame.
 */
package app.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import cn.velbedex.R;

public final class TintSeekBar extends SeekBar {
    public final TintHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        // attach runs before the helper is created, so it sees the bar before any tick-mark
        // attributes are loaded.
        RetryClickListener3.attach(this, getContext());
        TintHelper tintHelper = new TintHelper(this);
        this.tintHelper = tintHelper;
        tintHelper.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper tintHelper = this.tintHelper;
        Drawable drawable = tintHelper.tickMark;
        if (drawable != null && drawable.isStateful()) {
            View view = tintHelper.view;
            // Invalidation happens only when setState reports that the tick mark's appearance
            // changed, which avoids redraws on no-op state changes.
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = tintHelper.tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // Tick marks are drawn after super.onDraw, so they sit on top of the track and thumb.
        super.onDraw(canvas);
        this.tintHelper.drawTickMarks(canvas);
    }
}
