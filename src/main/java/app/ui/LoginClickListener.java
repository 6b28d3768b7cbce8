/*
 * Kinds map to the login screen's buttons: 0 closes the screen, 1 opens the registration page, 2
 * opens the password recovery page, 3 shows the agreement from the app config, and any other value
 * runs login. The two web pages open in WebActivity with "url" and "title" extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * [LoginActivity]的点击监听器集合，按按钮分支。
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction; values outside 0 to 3 log in.
     */
    public final int kind;

    public final LoginActivity activity;
    public LoginClickListener(LoginActivity activity_, int kind_) {
        kind = kind_;
        activity = activity_;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            default: {
                int i = LoginActivity.INITIAL_MODE;
                LoginActivity this$0 = (LoginActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.login();
                return;
            }
            case 3: {
                int i2 = LoginActivity.INITIAL_MODE;
                LoginActivity this$02 = (LoginActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The config is read at click time, not at construction.
                this$02.openAgreement(ApiClient.getAppConfig());
                return;
            }
            case 2: {
                int i3 = LoginActivity.INITIAL_MODE;
                LoginActivity this$03 = (LoginActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                String u = "https://www.community.example/member.php?mod=logging&action=login";
                // The address is a fixed literal, so the blank check passes and the page opens.
                if (!kotlin.text.StringsKt.isBlank(u)) {
                    Intent intent = new Intent(this$03, WebActivity.class);
                    intent.putExtra("url", u);
                    intent.putExtra("title", "找回密码");
                    this$03.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                int i4 = LoginActivity.INITIAL_MODE;
                LoginActivity this$04 = (LoginActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Same steps as kind 2, with the registration address and the title "注册".
                String u2 = "https://www.community.example/member.php?mod=register";
                if (!kotlin.text.StringsKt.isBlank(u2)) {
                    Intent intent2 = new Intent(this$04, WebActivity.class);
                    intent2.putExtra("url", u2);
                    intent2.putExtra("title", "注册");
                    this$04.startActivity(intent2);
                    return;
                }
                return;
            }
            case 0: {
                int i5 = LoginActivity.INITIAL_MODE;
                LoginActivity this$05 = (LoginActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // finish ends this screen and no login runs.
                this$05.finish();
                return;
            }
        }
    }
}
