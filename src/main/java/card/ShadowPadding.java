package card;

/** The padding a card's shadow needs around its content, by elevation and corner radius. */
public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowPadding() {}

    public static float horizontal(float elevation, float radius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (elevation + (1 - COS_45) * radius) : elevation;
    }

    public static float vertical(float elevation, float radius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (elevation * 1.5f + (1 - COS_45) * radius) : elevation * 1.5f;
    }
}
