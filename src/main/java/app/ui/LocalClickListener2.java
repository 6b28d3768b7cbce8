/*
 * Click listener for the detail screen of a LocalActivity entry. The constructor used sets the
 * mode: activity first gives mode 0, detail first gives mode 1. Mode 0 sends a user who is not
 * logged in to LoginActivity, and otherwise opens a report for the entry. Mode 1 opens
 * ThreadsActivity on the owner's local posts when the entry has an owner uid.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import kotlin.text.StringsKt;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ThreadsActivity;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import app.api.AppPrefs;
import app.model.LocalDetail;

public final class LocalClickListener2 implements View.OnClickListener {
    public final int mode;
    public final LocalActivity activity;
    public final LocalDetail item;

    /**
     * Argument order alone tells the two constructors apart; this one sets mode 0.
     */
    public LocalClickListener2(LocalActivity localActivity, LocalDetail detail) {
        this.mode = 0;
        this.activity = localActivity;
        this.item = detail;
    }

    /**
     * Same fields in the opposite order; this one sets mode 1.
     */
    public LocalClickListener2(LocalDetail detail, LocalActivity localActivity) {
        this.mode = 1;
        this.item = detail;
        this.activity = localActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocalActivity localActivity = this.activity;
        LocalDetail detail = this.item;
        switch (this.mode) {
            case 0:
                int i = LocalActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(localActivity, "this$0");
                Intrinsics.checkNotNullParameter(detail, "$d");
                // The login check comes first, so a user who is not logged in never reaches the
                // report.
                if (!AppPrefs.isLoggedIn()) {
                    localActivity.startActivity(new Intent(localActivity, LoginActivity.class));
                    return;
                }
                int i2 = localActivity.itemId;
                String str = detail.url;
                // When StringsKt.isBlank holds for the detail's url, a view link is built from the configured
                // siteUrl and the activity's itemId.
                if (StringsKt.isBlank(str)) {
                    str = ApiClient.getAppConfig().siteUrl + "plugin.php?id=aljtc&act=view&lid=" + localActivity.itemId;
                }
                // The report gets the activity's itemId, not a value taken from the detail.
                NavHelper.openReport(i2, localActivity, str);
                return;
            default:
                int i3 = LocalActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(detail, "$d");
                Intrinsics.checkNotNullParameter(localActivity, "this$0");
                int i4 = detail.ownerUid;
                // Only a positive ownerUid opens the list. Zero or a negative uid means the click
                // does nothing.
                if (i4 > 0) {
                    // The title is the author's display name followed by a fixed suffix.
                    String str2 = detail.author.getName() + " 的同城信息";
                    Intrinsics.checkNotNullParameter(str2, "name");
                    if (i4 <= 0) {
                        return;
                    }
                    Intent intent = new Intent(localActivity, ThreadsActivity.class);
                    // The extras tab, uid and name are read by ThreadsActivity. The tab value
                    // selects the local posts list.
                    intent.putExtra("tab", "mylocals");
                    intent.putExtra("uid", i4);
                    // The title falls back to a fixed label when StringsKt.isBlank holds for the built name.
                    intent.putExtra("name", StringsKt.isBlank(str2) ? "TA的同城信息" : str2);
                    localActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
