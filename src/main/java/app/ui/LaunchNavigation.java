package app.ui;

import app.model.StartupConfig;

import cn.velbedex.ui.LaunchActivity;

public final class LaunchNavigation extends t4.h implements s4.a_2 {
    public final LaunchActivity activity;
    public final StartupConfig config;
    public final int mode;

    /**
     * The order of the arguments picks the mode. This one, config then activity, gives mode 1; the
     * other order gives mode 0.
     */
    public LaunchNavigation(StartupConfig startupConfig, LaunchActivity launchActivity) {
        super(0);
        this.mode = 1;
        this.config = startupConfig;
        this.activity = launchActivity;
    }

    @Override // s4.a_2
    public final Object a() {
        int i = this.mode;
        g4.j_2 unit = g4.j_2.a;
        StartupConfig startupConfig = this.config;
        LaunchActivity launchActivity = this.activity;
        switch (i) {
            case 0:
                int guideId = LaunchActivity.NONE;
                launchActivity.showGuide(startupConfig);
                return unit;
            default:
                // In mode 1 the guide is shown only when privacyMode is "browse". Any other value
                // closes every activity in the task.
                if (t4.g_2.a(startupConfig.privacyMode, "browse")) {
                    int browseId = LaunchActivity.NONE;
                    launchActivity.showGuide(startupConfig);
                } else {
                    launchActivity.finishAffinity();
                }
                return unit;
        }
    }

    public LaunchNavigation(LaunchActivity launchActivity, StartupConfig startupConfig) {
        super(0);
        this.mode = 0;
        this.activity = launchActivity;
        this.config = startupConfig;
    }
}
