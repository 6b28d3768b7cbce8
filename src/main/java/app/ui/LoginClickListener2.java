/*
 * Click handler for links on a LoginActivity, with mode picking the target. Mode 0 opens
 * AppConfig's "register" link in a web page titled for sign-up. Mode 1 opens its "password" link,
 * titled for password recovery. Any other mode asks the activity to show the agreement for the
 * same config.
 */
package app.ui;

import android.view.View;

import app.model.AppConfig;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.WebActivity;

public final class LoginClickListener2 implements View.OnClickListener {

    public final int mode;
    public final LoginActivity activity;
    public final AppConfig link;

    public LoginClickListener2(LoginActivity loginActivity, AppConfig appConfig, int i) {
        this.mode = i;
        this.activity = loginActivity;
        this.link = appConfig;
    }

    @Override
    public final void onClick(View view) {
        AppConfig appConfig = this.link;
        LoginActivity loginActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = WebActivity.DEFAULT_FLAG;
                SqNavigation.openWeb(loginActivity, appConfig.getLink("register"), "注册");
                return;
            case 1:
                int i2 = WebActivity.DEFAULT_FLAG;
                SqNavigation.openWeb(loginActivity, appConfig.getLink("password"), "找回密码");
                return;
            // Any mode other than 0 or 1 reaches this branch.
            default:
                int i3 = LoginActivity.INITIAL_MODE;
                loginActivity.openAgreement(appConfig);
                return;
        }
    }
}
