package app.ui.binding;

import app.model.AppUtils;
import app.config.AbsoluteSize;
import app.config.ArcTransformer;
import app.config.ConfigParser;
import app.config.CornerSize;
import app.config.DefaultCorner;
import app.config.ShapePath;

/**
 * Mutable set of corner treatments, edge sizes and corner types, later copied into a ShapePath.
 */
public final class ShapeModelHolder {

    public Object bottomLeftType;
    public Object bottomRightType;
    public Object cornerBottomLeft;
    public Object cornerBottomRight;
    public Object cornerTopLeft;
    public Object cornerTopRight;
    public Object edgeBottom;
    public Object edgeLeft;
    public Object edgeRight;
    public Object edgeTop;
    public Object topLeftType;
    public Object topRightType;

    // Has no effect for either known corner type.
    public static void resetCornerState(AppUtils corner) {
        if (corner instanceof DefaultCorner) {
            ((DefaultCorner) corner).getClass();
            return;
        }
        if (corner instanceof ArcTransformer) {
            ((ArcTransformer) corner).getClass();
        }
    }

    /**
     * Defaults: every corner is a DefaultCorner, every edge is AbsoluteSize(0.0f), and every
     * corner type is ConfigParser(0).
     */
    public ShapeModelHolder() {
        this.cornerTopLeft = new DefaultCorner();
        this.cornerTopRight = new DefaultCorner();
        this.cornerBottomRight = new DefaultCorner();
        this.cornerBottomLeft = new DefaultCorner();
        this.edgeTop = new AbsoluteSize(0.0f);
        this.edgeRight = new AbsoluteSize(0.0f);
        this.edgeBottom = new AbsoluteSize(0.0f);
        this.edgeLeft = new AbsoluteSize(0.0f);
        this.topLeftType = new ConfigParser(0);
        this.topRightType = new ConfigParser(0);
        this.bottomRightType = new ConfigParser(0);
        this.bottomLeftType = new ConfigParser(0);
    }

    
    /**
     * Casts happen here, not when a field is assigned. A value of the wrong type set on this
     * holder throws ClassCastException only at this call. Null fields are copied as null, and the
     * ShapePath refers to the same objects this holder holds.
     */
    public ShapePath toShapeAppearanceModel() {
        ShapePath shapePath = new ShapePath(0);
        shapePath.cornerTopLeft = (AppUtils) this.cornerTopLeft;
        shapePath.cornerTopRight = (AppUtils) this.cornerTopRight;
        shapePath.cornerBottomRight = (AppUtils) this.cornerBottomRight;
        shapePath.cornerBottomLeft = (AppUtils) this.cornerBottomLeft;
        shapePath.edgeTop = (CornerSize) this.edgeTop;
        shapePath.edgeRight = (CornerSize) this.edgeRight;
        shapePath.edgeBottom = (CornerSize) this.edgeBottom;
        shapePath.edgeLeft = (CornerSize) this.edgeLeft;
        shapePath.topLeftType = (ConfigParser) this.topLeftType;
        shapePath.topRightType = (ConfigParser) this.topRightType;
        shapePath.bottomRightType = (ConfigParser) this.bottomRightType;
        shapePath.bottomLeftType = (ConfigParser) this.bottomLeftType;
        return shapePath;
    }

    // Leaves every field unset.
    public ShapeModelHolder(int marker) {}
}
