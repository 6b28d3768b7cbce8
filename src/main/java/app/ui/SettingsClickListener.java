/*
 * Dialog button handler for a SettingsActivity, with kind picking the action. Kind 0 starts a
 * logout coroutine, and kind 1 resets the stored privacy choice to 0 and shows a message. Any
 * other kind treats the tapped item as a font level: the level is clamped and saved only if it
 * changed, every live activity held in FontScales.cache is recreated, and the settings list is
 * rebuilt.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.api.AppPrefs;
import app.api.FontScales;

import cn.velbedex.ui.SettingsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                int flag = SettingsActivity.FLAG_NONE;
                SettingsActivity settingsActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Because it runs in the activity's lifecycle scope, the logout task is cancelled
                // if the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(settingsActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogoutTask(settingsActivity, null));
                return;
            }
            case 1: {
                int flag = SettingsActivity.FLAG_NONE;
                SettingsActivity settingsActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Only the stored choice changes; nothing is restarted here.
                AppPrefs.setPrivacyChoice(0);
                UrlRouter.showToast(settingsActivity, "\u5df2\u64a4\u56de\uff0c\u4e0b\u6b21\u542f\u52a8\u9700\u91cd\u65b0\u540c\u610f");
                return;
            }
            default: {
                SettingsActivity settingsActivity = this.activity;
                int flag = SettingsActivity.FLAG_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                dialogInterface.dismiss();
                // which is the tapped item's index. clampInt with bounds 0 and 2 limits both the
                // labels lookup and the level that gets stored.
                UrlRouter.showToast(settingsActivity, "\u5b57\u4f53\u5df2\u8c03\u6574\u4e3a" + FontScales.labels[SqNavigation.clampInt(which, 0, 2)]);
                int clampInt = SqNavigation.clampInt(which, 0, 2);
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                // A null prefs ends in an uninitialized-property exception for sp, either at this
                // check or at the second one below.
                if (sharedPreferences != null) {
                    // A stored level defaults to 1. Picking the level already stored skips saving
                    // and recreation, but the settings are still rebuilt.
                    if (sharedPreferences.getInt("font_level", 1) != clampInt) {
                        SharedPreferences current = AppPrefs.prefs;
                        if (current != null) {
                            // apply updates the in-memory preferences at once, so recreated
                            // activities read the new level even before it reaches disk.
                            current.edit().putInt("font_level", clampInt).apply();
                            ArrayList cache = FontScales.cache;
                            ArrayList activities;
                            // Collect the still-alive activities so they can be recreated with the new font level
                            synchronized (cache) {
                                // The live activities are copied inside the lock so that recreate
                                // runs outside it, and the cache lock is not held while activities
                                // restart.
                                activities = new ArrayList();
                                Iterator it = cache.iterator();
                                while (it.hasNext()) {
                                    Activity activity = (Activity) ((WeakReference) it.next()).get();
                                    if (activity != null) {
                                        activities.add(activity);
                                    }
                                }
                            }
                            Iterator iterator = activities.iterator();
                            while (iterator.hasNext()) {
                                // A failure while recreating one activity goes to ResultKt.createFailure and
                                // does not stop the others.
                                try {
                                    ((Activity) iterator.next()).recreate();
                                } catch (Throwable th) {
                                    kotlin.ResultKt.createFailure(th);
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                            throw null;
                        }
                    }
                    settingsActivity.buildSettings();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
        }
    }
}
