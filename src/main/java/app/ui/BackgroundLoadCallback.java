/*
 * One-argument callback with two behaviours chosen by kind, built from an owner, an object and an
 * int whose meanings depend on that kind. Kind 0 receives a possibly null Bitmap and, if the owner
 * activity is not finishing, sets a two-layer background (solid colour under the image) on the
 * stored view. Any other kind receives a LocalDetail and passes it, with the owner, the stored
 * object as a Context and the int, to AppUi.showUpdate. Both branches return Unit, so the object
 * fits where a Kotlin function returning Unit is expected.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import cn.velbedex.ui.ActListActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.LocalDetail;

public final class BackgroundLoadCallback extends Lambda implements Function1 {
    /**
     * For kind 0 this must be an ActListActivity, or the cast in invoke throws ClassCastException.
     */
    public final LifecycleOwner activity;
    /**
     * Colour of the bottom layer in kind 0; passed unchanged to showUpdate for other kinds.
     */
    public final int color;
    public final int kind;
    /**
     * Must be a View for kind 0 and a Context for other kinds; the cast only happens when invoke
     * runs.
     */
    public final Object view;

    public BackgroundLoadCallback(LifecycleOwner owner, Object obj, int color, int kind) {
        super(1);
        this.kind = kind;
        this.activity = owner;
        this.view = obj;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // A null bitmap leaves the current background untouched.
                if (bitmap != null) {
                    ActListActivity actListActivity = (ActListActivity) this.activity;
                    // Skips the update once the activity is finishing, so no background is set on
                    // a screen that is closing.
                    if (!actListActivity.isFinishing()) {
                        // Draw the loaded bitmap over a plain colour layer
                        ColorDrawable colorDrawable = new ColorDrawable(this.color);
                        Resources resources = actListActivity.getResources();
                        // Layer order matters: LayerDrawable draws index 0 first, so the colour
                        // sits underneath and shows through any transparent pixels of the bitmap.
                        Drawable[] drawableArr = {colorDrawable, new BitmapDrawable(resources, bitmap)};
                        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
                        ((View) this.view).setBackground(layerDrawable);
                    }
                }
                return Unit.INSTANCE;
            default:
                LocalDetail localDetail = (LocalDetail) obj;
                // Throws a NullPointerException with the label "upd" if the callback is given
                // null.
                Intrinsics.checkNotNullParameter(localDetail, "upd");
                AppUi.showUpdate(this.activity, (Context) this.view, this.color, localDetail);
                return Unit.INSTANCE;
        }
    }
}
