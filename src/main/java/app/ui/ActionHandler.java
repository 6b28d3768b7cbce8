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

/**
 * Kind 0 takes a picked form value. Any other kind handles a feed action named by the argument.
 * The meaning of holder, store, item, view and host changes with kind.
 */
public final class ActionHandler extends t4.h implements s4.l_2 {
    public final int kind;
    public final Object holder;
    public final Object store;
    public final Object item;
    public final Object view;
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
    public final Object i(Object p02) {
        g4.j_2 unit = g4.j_2.a;
        switch (this.kind) {
            case 0: {
                // The value goes to holder, into store under the field key, and its label into the
                // TextView, in that order.
                String str = (String) p02;
                ((t4.m_2) this.holder).a = str;
                FormInput x = (FormInput) this.item;
                String key = x.key;
                ((LinkedHashMap) this.store).put(key, str);
                ArrayList options = (ArrayList) x.options;
                String label = BrandAdminListActivity.findLabel(str, x.type, options);
                ((TextView) this.view).setText(label);
                return unit;
            }
            default: {
                String action = (String) p02;
                // The hash code switch is confirmed by equals. An unmatched action, or a hash
                // collision with different text, falls through to openFeedItem.
                int iHashCode = action.hashCode();
                Set liked = (Set) this.view;
                androidx.lifecycle.s_2 lifecycleOwner = null;
                FeedItem feedItem = (FeedItem) this.item;
                Activity act = (Activity) this.holder;
                if (iHashCode != -980226692) {
                    if (iHashCode != 114715) {
                        if (iHashCode == 950398559 && action.equals("comment")) {
                            // Comment and tel need act to be a lifecycle owner; otherwise the
                            // action does nothing.
                            if (act instanceof androidx.lifecycle.s_2) {
                                lifecycleOwner = (androidx.lifecycle.s_2) act;
                            }
                            if (lifecycleOwner != null) {
                                LocalStyle style = (LocalStyle) this.host;
                                HashSet likedSet = (HashSet) liked;
                                ItemLocalBinding binding = (ItemLocalBinding) this.store;
                                DialogHelpers.showCommentDialog(lifecycleOwner, act, feedItem, new FormFieldCallback(act, binding, style, likedSet, 1));
                            }
                            return unit;
                        }
                    } else if (action.equals("tel")) {
                        androidx.lifecycle.s_2 telOwner;
                        if (act instanceof androidx.lifecycle.s_2) {
                            telOwner = (androidx.lifecycle.s_2) act;
                        } else {
                            telOwner = null;
                        }
                        if (telOwner != null) {
                            b4.j_2 dialogBuilder = new b4.j_2(act);
                            g.b_2 alertParams = (g.b_2) dialogBuilder.b;
                            alertParams.f = "正在获取联系方式…";
                            alertParams.m = true;
                            // The loading dialog is shown before the job starts and is passed to
                            // ProfileDataLoader.
                            g.f_2 loading = dialogBuilder.a();
                            loading.show();
                            c5.w_2.k(androidx.lifecycle.n0_2.c(telOwner), null, new ProfileDataLoader(feedItem, loading, telOwner, act, null), 3);
                        }
                        return unit;
                    }
                } else if (action.equals("praise")) {
                    // Praise needs a login. A logged-out user is sent to LoginActivity and nothing
                    // is toggled.
                    boolean loggedIn = AppPrefs.isLoggedIn();
                    if (!loggedIn) {
                        act.startActivity(new Intent(act, LoginActivity.class));
                        return unit;
                    }
                    androidx.lifecycle.s_2 praiseOwner;
                    if (act instanceof androidx.lifecycle.s_2) {
                        praiseOwner = (androidx.lifecycle.s_2) act;
                    } else {
                        praiseOwner = null;
                    }
                    if (praiseOwner != null) {
                        LifecycleCoroutineScopeImpl scope = androidx.lifecycle.n0_2.c(praiseOwner);
                        HashSet likedSet = (HashSet) liked;
                        ItemLocalBinding binding = (ItemLocalBinding) this.store;
                        c5.w_2.k(scope, null, new PraiseToggleJob(feedItem, act, binding, likedSet, null), 3);
                    }
                    return unit;
                }
                UrlRouter.openFeedItem(act, feedItem);
                return unit;
            }
        }
    }
}
