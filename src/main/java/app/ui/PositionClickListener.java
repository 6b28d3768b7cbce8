/*
 * Forwards a click to the fragment's selectTab with the position captured at construction.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final int mode;
    public final PlazaFragment owner;
    public final int position;

    public PositionClickListener(PlazaFragment owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both modes make the same call, so the mode value does not change what a click does; the
        // position is passed as is, with no range check here.
        switch (this.mode) {
            case 0: {
                PlazaFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(this.position);
                return;
            }
            default: {
                PlazaFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(this.position);
                return;
            }
        }
    }
}
