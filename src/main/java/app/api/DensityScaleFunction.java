/*
 * Function1 that multiplies an integer by a fixed scale and truncates toward zero, so 10 at scale
 * 2.75 gives 27.
 */
package app.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DensityScaleFunction extends Lambda implements Function1 {
    public final float scale;

    public DensityScaleFunction(float scale) {
        super(1);
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf((int) (((Number) obj).intValue() * this.scale));
    }
}
