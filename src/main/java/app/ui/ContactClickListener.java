package app.ui;

import android.content.Context;
import android.view.View;

/**
 * The contact chips of an errand pool row (FeedAdapter2 mode 1) dial the pickup or delivery phone
 * they were built with; 0 is the only kind its callers pass.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;
    public final String tel;

    public ContactClickListener(Context context, int kind, String tel) {
        this.context = context;
        this.kind = kind;
        this.tel = tel;
    }

    @Override
    public final void onClick(View view) {
        NavHelpersKt.dialPhone(this.context, this.tel);
    }
}
