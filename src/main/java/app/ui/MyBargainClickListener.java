/*
 * Click handler for the bargain list screen: 0 closes it, 1 opens the site's bargain page in
 * WebActivity, and any other kind reloads the list at the activity's current page.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.model.AppConfig;
import cn.velbedex.ui.MyBargainActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyBargainClickListener implements View.OnClickListener {
    public final int kind;

    public final MyBargainActivity activity;
    public MyBargainClickListener(MyBargainActivity activity_, int kind_) {
        kind = kind_;
        activity = activity_;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            default: {
                List list = MyBargainActivity.STATUS_TABS;
                MyBargainActivity this$0 = (MyBargainActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Reloads the page already held in the activity's page field, not the first page;
                // the false argument is passed through unchanged.
                this$0.load(this$0.page, false);
                return;
            }
            case 1: {
                List list2 = MyBargainActivity.STATUS_TABS;
                MyBargainActivity this$02 = (MyBargainActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AppConfig config = ApiClient.getAppConfig();
                char[] cs = {'/'};
                // trimEnd drops every trailing slash from siteUrl, so a base that ends in "/" or
                // "//" still joins the path with exactly one slash.
                String u = kotlin.text.StringsKt.trimEnd(config.siteUrl, cs) + "/plugin.php?id=aljkj&a=my_bargain";
                Intrinsics.checkNotNullParameter(u, "u");
                // The path literal keeps u non-blank, so the page always opens.
                if (!kotlin.text.StringsKt.isBlank(u)) {
                    Intent intent = new Intent(this$02, WebActivity.class);
                    intent.putExtra("url", u);
                    intent.putExtra("title", "我的砍价");
                    this$02.startActivity(intent);
                    return;
                }
                return;
            }
            case 0: {
                List list3 = MyBargainActivity.STATUS_TABS;
                MyBargainActivity this$03 = (MyBargainActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.finish();
                return;
            }
        }
    }
}
