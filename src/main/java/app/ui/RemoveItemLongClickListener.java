/*
 * Long-click handler that removes one picture path from a DjRateActivity and redraws the pictures.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.DjRateActivity;

import kotlin.jvm.internal.Ref;

public final class RemoveItemLongClickListener implements View.OnLongClickListener {

    public RemoveItemLongClickListener(DjRateActivity activity, Ref.IntRef from, int position) {

       this.activity = activity;
       this.from = from;
       this.position = position;
    }

    public final DjRateActivity activity;

   public final Ref.IntRef from;

    public final int position;

    @Override
    public final boolean onLongClick(View it) {
        int flag = DjRateActivity.DEFAULT_INT;
        DjRateActivity activity = this.activity;
        Ref.IntRef from = this.from;
        // The index is the shared IntRef's value read at click time plus the fixed position,
        // removed by index, so it must lie within picPaths; returning true consumes the long
        // click.
        activity.picPaths.remove(from.element + this.position);
        activity.renderPics();
        return true;
    }
}
