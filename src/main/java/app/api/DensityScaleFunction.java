package app.api;

import s4.Function1;
import t4.Lambda;

/**
 * Scales an int and truncates toward zero. For example, 10 × 1.5 gives 15, and 3 × 1.5 = 4.5 gives
 * 4.
 */
public final class DensityScaleFunction extends Lambda implements Function1 {
    public final float scale;

    public DensityScaleFunction(float scale) {
        this.scale = scale;
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        return Integer.valueOf((int) (((Number) obj).intValue() * this.scale));
    }
}
