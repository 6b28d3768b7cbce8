/*
 * Deferred launch-screen step whose behaviour depends on the constructor that built it: (config,
 * activity) sets mode 1, and (activity, config) sets mode 0. Mode 0 always shows the guide. Mode 1
 * shows the guide only when the config's privacyMode equals "browse", and otherwise calls
 * finishAffinity on the activity.
 */
package app.ui;

import app.model.StartupConfig;

import cn.velbedex.ui.LaunchActivity;

public final class LaunchNavigation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LaunchActivity activity;
    public final StartupConfig config;
    public final int mode;

    /**
     * The config-first argument order selects mode 1.
     */
    public LaunchNavigation(StartupConfig startupConfig, LaunchActivity launchActivity) {
        super(0);
        this.mode = 1;
        this.config = startupConfig;
        this.activity = launchActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StartupConfig startupConfig = this.config;
        LaunchActivity launchActivity = this.activity;
        switch (i) {
            case 0:
                int guideId = LaunchActivity.NONE;
                launchActivity.showGuide(startupConfig);
                return unit;
            default:
                // areEqual is null-safe, so a null privacyMode takes the finishAffinity branch
                // instead of throwing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(startupConfig.privacyMode, "browse")) {
                    int browseId = LaunchActivity.NONE;
                    launchActivity.showGuide(startupConfig);
                } else {
                    launchActivity.finishAffinity();
                }
                return unit;
        }
    }

    /**
     * The activity-first argument order selects mode 0.
     */
    public LaunchNavigation(LaunchActivity launchActivity, StartupConfig startupConfig) {
        super(0);
        this.mode = 0;
        this.activity = launchActivity;
        this.config = startupConfig;
    }
}
