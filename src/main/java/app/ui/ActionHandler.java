/*
 * Acts as a one-argument Kotlin callback whose branch is picked by kind. Kind 0 records a form
 * choice: it keeps the picked string in a shared reference and in a map keyed by the field name,
 * then shows the matching label. Any other kind treats the argument as an action on a feed item.
 * "praise" checks login and then starts PraiseToggleJob, "tel" starts ProfileDataLoader behind a
 * loading dialog, "comment" opens the comment dialog, and any other string opens the item. The
 * Object fields change type with kind, so constructor arguments must match the branch that will
 * run.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.api.AppPrefs;
import app.model.FeedItem;
import app.model.FormInput;
import app.model.LocalStyle;
import app.ui.binding.ItemLocalBinding;
import cn.velbedex.ui.BrandAdminListActivity;
import cn.velbedex.ui.LoginActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * Kind 0 uses this as the Ref.ObjectRef that receives the chosen string; other kinds use it as
     * the Activity that shows dialogs, starts screens and owns the coroutine scope.
     */
    public final Object holder;
    /**
     * Kind 0 uses this as the LinkedHashMap of field values; other kinds use it as the row's
     * ItemLocalBinding.
     */
    public final Object store;
    /**
     * Kind 0 uses this as the FormInput being edited; other kinds use it as the FeedItem being
     * acted on.
     */
    public final Object item;
    /**
     * Kind 0 uses this as the TextView that shows the label; other kinds use it as the liked set,
     * which is cast to HashSet when passed on.
     */
    public final Object view;
    /**
     * Read only by the comment branch, as the LocalStyle handed to FormFieldCallback.
     */
    public final Object host;

    public ActionHandler(Object holder, Object store, Object item, Object view, Object host, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.store = store;
        this.item = item;
        this.view = view;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p02) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // The raw value goes to the shared reference and the map, while the TextView gets
                // display text derived from that same string.
                String str = (String) p02;
                ((kotlin.jvm.internal.Ref.ObjectRef) this.holder).element = str;
                FormInput x = (FormInput) this.item;
                // A repeated pick for the same field name replaces the earlier value, and
                // LinkedHashMap keeps the key's original position.
                String key = x.name;
                ((LinkedHashMap) this.store).put(key, str);
                ArrayList options = (ArrayList) x.options;
                // The label is looked up from the raw value, the field's input type and its
                // options, so the view shows display text rather than the stored value.
                String label = BrandAdminListActivity.findLabel(str, x.inputType, options);
                ((TextView) this.view).setText(label);
                return unit;
            }
            default: {
                String action = (String) p02;
                int iHashCode = action.hashCode();
                Set liked = (Set) this.view;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = null;
                FeedItem feedItem = (FeedItem) this.item;
                Activity act = (Activity) this.holder;
                // Each hash comparison only narrows the candidates, and the equals call inside
                // makes the decision. A string whose hash matches but whose text differs falls
                // through to opening the item, as does any unknown action.
                if (iHashCode != -980226692) {
                    if (iHashCode != 114715) {
                        if (iHashCode == 950398559 && action.equals("comment")) {
                            // The comment dialog needs a lifecycle owner. If the activity is not
                            // one, the tap does nothing.
                            if (act instanceof androidx.lifecycle.LifecycleOwner) {
                                lifecycleOwner = (androidx.lifecycle.LifecycleOwner) act;
                            }
                            if (lifecycleOwner != null) {
                                LocalStyle style = (LocalStyle) this.host;
                                HashSet likedSet = (HashSet) liked;
                                ItemLocalBinding binding = (ItemLocalBinding) this.store;
                                AppUi.showCommentDialog(lifecycleOwner, act, feedItem, new FormFieldCallback(act, binding, style, likedSet, 1));
                            }
                            return unit;
                        }
                    } else if (action.equals("tel")) {
                        androidx.lifecycle.LifecycleOwner telOwner;
                        if (act instanceof androidx.lifecycle.LifecycleOwner) {
                            telOwner = (androidx.lifecycle.LifecycleOwner) act;
                        } else {
                            telOwner = null;
                        }
                        if (telOwner != null) {
                            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(act);
                            // The cancelable loading dialog is shown before the coroutine starts
                            // and is handed to ProfileDataLoader together with the item and the
                            // activity.
                            dialogBuilder.setMessage("正在获取联系方式…");
                            dialogBuilder.setCancelable(true);
                            androidx.appcompat.app.AlertDialog loading = dialogBuilder.create();
                            loading.show();
                            // Launching in the activity's lifecycle scope ties the request to that
                            // lifecycle.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(telOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileDataLoader(feedItem, loading, telOwner, act, null));
                        }
                        return unit;
                    }
                } else if (action.equals("praise")) {
                    // Login is checked first. A signed-out user is sent to LoginActivity and no
                    // job starts, even when the activity is not a lifecycle owner.
                    boolean loggedIn = AppPrefs.isLoggedIn();
                    if (!loggedIn) {
                        act.startActivity(new Intent(act, LoginActivity.class));
                        return unit;
                    }
                    androidx.lifecycle.LifecycleOwner praiseOwner;
                    if (act instanceof androidx.lifecycle.LifecycleOwner) {
                        praiseOwner = (androidx.lifecycle.LifecycleOwner) act;
                    } else {
                        praiseOwner = null;
                    }
                    if (praiseOwner != null) {
                        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(praiseOwner);
                        HashSet likedSet = (HashSet) liked;
                        ItemLocalBinding binding = (ItemLocalBinding) this.store;
                        // PraiseToggleJob receives the row binding and the liked set along with
                        // the item and the activity.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PraiseToggleJob(feedItem, act, binding, likedSet, null));
                    }
                    return unit;
                }
                // Reached for every action other than the three matched above, for example an
                // empty string.
                UrlRouter.openFeedItem(act, feedItem);
                return unit;
            }
        }
    }
}
