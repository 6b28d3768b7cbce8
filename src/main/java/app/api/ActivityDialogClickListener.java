/*
 * Handles a dialog button press in one of two ways, chosen by the kind given at construction. Kind
 * 0 opens the system settings screen for installing unknown apps, aimed at this app's package. Any
 * other kind launches a LogoutCoroutine in the activity's lifecycle scope. The index of the
 * clicked button is ignored, so every button this listener is attached to does the same thing.
 */
package app.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ui.LogoutCoroutine;
import app.ui.UrlRouter;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
   /**
    * Chooses the action in onClick: only 0 is special, and every other value, negative ones
    * included, takes the logout branch.
    */
   public final int kind;
   public final Activity activity;

   public ActivityDialogClickListener(Activity activity, int i) {
      this.kind = i;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.kind) {
         case 0:
            {
               Activity activity = this.activity;
               try {
                  // The package: URI aims the settings screen at this app rather than at the
                  // general list of apps.
                  activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                        Uri.parse("package:" + activity.getPackageName())));
               } catch (Exception e) {
                  // No settings screen for this permission; tell the user where to find it
                  UrlRouter.showToast(activity, "\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u91cc\u627e\u5230\u201c\u638c\u4e0a\u793e\u533a-\u5b89\u88c5\u672a\u77e5\u5e94\u7528\u201d\u5e76\u5f00\u542f");
               }
               return;
            }
         default:
            {
               Activity activity = this.activity;
               androidx.lifecycle.LifecycleOwner owner;
               // Logout is launched only when the activity is a LifecycleOwner; for any other activity the
               // click does nothing.
               if (activity instanceof androidx.lifecycle.LifecycleOwner) {
                  owner = (androidx.lifecycle.LifecycleOwner) activity;
               } else {
                  owner = null;
               }
               if (owner != null) {
                  kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogoutCoroutine(activity, null));
               }
               return;
            }
      }
   }
}
