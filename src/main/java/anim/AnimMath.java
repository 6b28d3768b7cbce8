package anim;

import com.google.android.material.animation.AnimationUtils;

/** Interpolation between two values, start and end around the fraction. */
public final class AnimMath {
    private AnimMath() {}

    public static int lerp(int start, float fraction, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
