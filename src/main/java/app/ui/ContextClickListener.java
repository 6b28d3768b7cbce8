/*
 * A click handler bound to one DjBj record, where the constructor's argument order picks the
 * action. Calling it with (context, bookmark) sets kind 1, which dials the record's tel through
 * AppUi.dialNumber. Calling it with (bookmark, context) sets kind 0, which opens the record's
 * detail screen.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.model.DjBj;
import cn.velbedex.ui.DjDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ContextClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final DjBj bookmark;

    public ContextClickListener(Context context, DjBj bookmark) {
        this.kind = 1;
        this.context = context;
        this.bookmark = bookmark;
    }

    public ContextClickListener(DjBj bookmark, Context context) {
        this.kind = 0;
        this.bookmark = bookmark;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        final Context context = this.context;
        final DjBj bookmark = this.bookmark;
        // Both branches null-check the stored record and context first, so a listener built with a
        // null context throws on tap.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(bookmark, "$bj");
                Intrinsics.checkNotNull( context);
                AppUi.dialNumber( context, bookmark.tel);
                return;
            default:
                Intrinsics.checkNotNullParameter(bookmark, "$bj");
                final int lid = bookmark.lid;
                // A lid of 0 or below makes the tap do nothing; only a positive lid is passed,
                // with the record's title, to openDjDetail.
                if (lid > 0) {
                    int i = DjDetailActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNull( context);
                    NavHelpersKt.openDjDetail( context, lid, bookmark.title);
                }
        }
    }
}
