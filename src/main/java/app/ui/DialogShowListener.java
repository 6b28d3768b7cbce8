/*
 * Runs when an alert dialog is shown and installs a custom click listener on its positive button.
 * Two constructors fill the same six Object fields with different contents and set mode: mode 0
 * serves a brand-admin action dialog, and mode 1 serves a comment input dialog. onShow casts the
 * fields back according to mode. The type held in each field therefore depends on which
 * constructor built the instance.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import app.model.BaAction;
import app.model.BaItem;
import app.model.FeedItem;
import cn.velbedex.ui.BrandAdminListActivity;
import java.util.LinkedHashMap;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    /**
     * In mode 1, picked holds the EditText, edits the Context, action the LifecycleOwner, target
     * the FeedItem and callback the done function. In mode 0, picked and edits hold the two maps,
     * action the BaAction, target the activity and callback the BaItem.
     */
    public final Object action;
    public final Object callback;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Object edits;
    public final Object picked;
    public final Object target;

    public DialogShowListener(androidx.appcompat.app.AlertDialog dialog, EditText editText, Context context, LifecycleOwner owner, FeedItem item, kotlin.jvm.functions.Function1 onDone) {
        this.mode = 1;
        this.dialog = dialog;
        this.picked = editText;
        this.edits = context;
        this.action = owner;
        this.target = item;
        this.callback = onDone;
    }

    public DialogShowListener(BrandAdminListActivity brandAdminListActivity, androidx.appcompat.app.AlertDialog dialog, LinkedHashMap map, LinkedHashMap map2, BaAction action, BaItem item) {
        this.mode = 0;
        this.dialog = dialog;
        this.picked = map;
        this.action = action;
        this.edits = map2;
        this.target = brandAdminListActivity;
        this.callback = item;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = BrandAdminListActivity.DEFAULT_INDEX;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.picked;
                BaAction baAction = (BaAction) this.action;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.edits;
                BrandAdminListActivity brandAdminListActivity = (BrandAdminListActivity) this.target;
                BaItem baItem = (BaItem) this.callback;
                // getButton(-1) returns the positive button. That button exists only once the
                // dialog has been shown, which is why the listener is attached in onShow.
                dialog.getButton(-1).setOnClickListener(new DialogClickListener(brandAdminListActivity, dialog, linkedHashMap, linkedHashMap2, baAction, baItem));
                return;
            default:
                EditText editText = (EditText) this.picked;
                Context context = (Context) this.edits;
                LifecycleOwner owner = (LifecycleOwner) this.action;
                FeedItem feedItem = (FeedItem) this.target;
                kotlin.jvm.functions.Function1 onDone = (kotlin.jvm.functions.Function1) this.callback;
                Button button = dialog.getButton(-1);
                button.setOnClickListener(new CommentSubmitListener(editText, context, button, owner, feedItem, dialog, onDone));
                return;
        }
    }
}
