/*
 * Click listener that opens a DiyLink through NavHelper.openRouteLink, passing the activity and
 * title captured at construction. Every action code, 0 through 5 and any other value, makes the
 * same call. The cases differ only in the parameter names given to the null checks. The action
 * value therefore changes only the name a failed check reports, not the behaviour.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.model.DiyLink;
import kotlin.jvm.internal.Intrinsics;

public final class ShareActionClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;
    public final DiyLink link;
    public final String title;

    /**
     * Arguments come in the order activity, link, title, action code, and the title is passed
     * unchanged as the last argument of openRouteLink.
     */
    public ShareActionClickListener(Activity activity, DiyLink diyLink, String str, int i) {
        this.action = i;
        this.activity = activity;
        this.link = diyLink;
        this.title = str;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        DiyLink link = this.link;
        String title = this.title;
        switch (action) {
            case 0: {
                // Each null check throws if its value is null and names the parameter in the
                // message, so a null activity, link or title fails here before navigation starts.
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(link, "$more");
                Intrinsics.checkNotNullParameter(title, "$title");
                NavHelper.openRouteLink(activity, link, title);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(link, "$l");
                Intrinsics.checkNotNullParameter(title, "$city");
                NavHelper.openRouteLink(activity, link, title);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(link, "$link");
                Intrinsics.checkNotNullParameter(title, "$label");
                NavHelper.openRouteLink(activity, link, title);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(link, "$more");
                Intrinsics.checkNotNullParameter(title, "$t");
                NavHelper.openRouteLink(activity, link, title);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(link, "$l");
                Intrinsics.checkNotNullParameter(title, "$msg");
                NavHelper.openRouteLink(activity, link, title);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(link, "$more");
                Intrinsics.checkNotNullParameter(title, "$t");
                NavHelper.openRouteLink(activity, link, title);
                return;
            }
            // Any action outside 0 to 5, including negative values, lands here and performs the
            // same navigation.
            default: {
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(link, "$link");
                Intrinsics.checkNotNullParameter(title, "$label");
                NavHelper.openRouteLink(activity, link, title);
                return;
            }
        }
    }
}
