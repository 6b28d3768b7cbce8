/*
 * Holds the shared settings of a Material shape drawable, from which newDrawable builds fresh
 * MaterialShapeDrawable instances. A state is either created from a shape appearance with default
 * values or copied from another state. The copy shares every reference except padding, which gets
 * its own Rect. newDrawable reads the shape, colors, elevation, alpha, tint mode, paint style and
 * padding at the moment it is called, so reassigning a field later does not reach drawables
 * already built.
 */
package app.config;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeState extends Drawable.ConstantState {

    public float elevation;
    public ColorStateList fillColors;
    public int alpha;
    public ColorStateList textColors;
    public Rect padding;
    public int left;
    public ShapeAppearanceModel shape;
    public ElevationOverlayProvider listener;
    public ColorStateList strokeColors;
    public ColorStateList rippleColors;
    public int top;
    public int right;
    public int bottom;
    public float offsetZ;
    public float offsetY;
    public float offsetX;
    public float scaleX;
    public float scaleY;
    public Paint.Style paintStyle;
    public boolean antiAlias;
    public PorterDuff.Mode tintMode;

    public ShapeState(ShapeAppearanceModel shape) {
        // Defaults are SRC_IN tint, unit scale, a fully opaque alpha of 255, zero offsets and
        // insets, no anti-aliasing, and both fill and stroke painted; the color lists and padding
        // stay null until they are set.
        tintMode = PorterDuff.Mode.SRC_IN;
        scaleX = 1f;
        scaleY = 1f;
        alpha = 255;
        offsetX = 0f;
        offsetY = 0f;
        offsetZ = 0f;
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
        antiAlias = false;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shape;
        listener = null;
    }

    /**
     * Every default assigned below is then overwritten by the copied values that follow, so the
     * result matches original field for field.
     */
    public ShapeState(ShapeState original) {
        fillColors = null;
        strokeColors = null;
        rippleColors = null;
        textColors = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        padding = null;
        scaleX = 1f;
        scaleY = 1f;
        alpha = 255;
        offsetX = 0f;
        offsetY = 0f;
        offsetZ = 0f;
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
        antiAlias = false;
        paintStyle = Paint.Style.FILL_AND_STROKE;

        // These are plain reference assignments: the shape, the listener and the color lists are
        // the same objects as in original, not copies.
        shape = original.shape;
        listener = original.listener;
        elevation = original.elevation;
        fillColors = original.fillColors;
        strokeColors = original.strokeColors;
        tintMode = original.tintMode;
        textColors = original.textColors;
        alpha = original.alpha;
        scaleX = original.scaleX;
        right = original.right;
        left = original.left;
        antiAlias = original.antiAlias;
        scaleY = original.scaleY;
        offsetX = original.offsetX;
        offsetY = original.offsetY;
        offsetZ = original.offsetZ;
        top = original.top;
        bottom = original.bottom;
        rippleColors = original.rippleColors;
        paintStyle = original.paintStyle;

        // Padding stays null when original has none; otherwise the new Rect keeps edits to one
        // state's padding from reaching the other state.
        if (original.padding != null) {
            padding = new Rect(original.padding);
        }
    }

    /**
     * Zero sets no configuration-change bits, so the framework treats drawables built from this
     * state as unaffected by configuration changes.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The new drawable is built on this state's shape and carries its colors and styling.
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(shape);
        drawable.setFillColor(fillColors);
        drawable.setStrokeColor(strokeColors);
        drawable.setElevation(elevation);
        drawable.setAlpha(alpha);
        drawable.setTintMode(tintMode);
        drawable.setPaintStyle(paintStyle);
        // Padding is applied only when it is set; with null padding, setPadding is never called.
        if (padding != null) {
            drawable.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        return drawable;
    }
}
