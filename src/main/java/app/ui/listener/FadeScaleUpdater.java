/*
 * Applies each animation frame's float to the icon view of an ActivitySqMineBinding. Type 0 sets
 * the icon's alpha, and any other type sets its X and Y scale to the same value, so the icon
 * scales evenly.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

public final class FadeScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Author target;

    public FadeScaleUpdater(Author target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ActivitySqMineBinding binding = (ActivitySqMineBinding)this.target;
                // The target must be the binding and the animator must produce Float values, as
                // ValueAnimator.ofFloat does; otherwise a cast here fails.
                float f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                binding.iconView.setAlpha(f);
                return;
        }
        ActivitySqMineBinding binding = (ActivitySqMineBinding)this.target;
        float f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        binding.iconView.setScaleX(f);
        binding.iconView.setScaleY(f);
    }
}
