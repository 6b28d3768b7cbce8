/*
 * Click handler on the launch screen that starts the privacy-dialog flow at most once, guarded by
 * the activity's started flag. Action 0 first records the config's splash URL as pendingUrl.
 */
package app.ui;

import android.view.View;

import app.model.StartupConfig;
import cn.velbedex.ui.LaunchActivity;

public final class LaunchClickListener implements View.OnClickListener {
   public final int action;
   public final LaunchActivity activity;
   public final StartupConfig config;

   public LaunchClickListener(LaunchActivity activity, StartupConfig config, int action) {
      this.action = action;
      this.activity = activity;
      this.config = config;
   }

   @Override
   public final void onClick(View view) {
      StartupConfig config = this.config;
      LaunchActivity activity = this.activity;
      switch (this.action) {
         case 0:
            // This assignment happens even after the flow has started, so a later tap still
            // updates pendingUrl.
            activity.pendingUrl = config.splashUrl;
            // The started flag is set before the dialog opens, so repeated taps cannot show it
            // twice.
            if (!activity.started) {
               activity.started = true;
               activity.setStatusBarLight(false);
               activity.showPrivacyDialog(config);
            }
            return;
         default:
            if (!activity.started) {
               activity.started = true;
               activity.setStatusBarLight(false);
               activity.showPrivacyDialog(config);
            }
            return;
      }
   }
}
