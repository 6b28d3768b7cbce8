/*
 * Dialog button listener that dismisses the dialog and then passes a captured context, URL and
 * name to NavHelper.openPayOrWeb.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final String url;
    public final String name;

    /**
     * The int is stored as kind, and str and str2 as the URL and name. None of them is checked
     * here; they are checked only when a button is clicked.
     */
    public DownloadDialogListener(Context context, int i, String str, String str2) {
        this.kind = i;
        this.context = context;
        this.url = str;
        this.name = str2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // All three branches (0, 1 and any other kind) do the same work: throw if the context, URL
        // or name is null, dismiss, then navigate. The clicked button index is never read, so
        // every button using this listener navigates.
        switch (this.kind) {
            case 0:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$ctx");
                String str = this.url;
                Intrinsics.checkNotNullParameter(str, "$url");
                String str2 = this.name;
                Intrinsics.checkNotNullParameter(str2, "$name");
                // Dismissing comes before openPayOrWeb, so the dialog is closed even if that call
                // throws.
                dialogInterface.dismiss();
                NavHelper.openPayOrWeb(context, str, str2);
                return;
            case 1:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$ctx");
                String str3 = this.url;
                Intrinsics.checkNotNullParameter(str3, "$url");
                String str4 = this.name;
                Intrinsics.checkNotNullParameter(str4, "$name");
                dialogInterface.dismiss();
                NavHelper.openPayOrWeb(context2, str3, str4);
                return;
            default:
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(context3, "$ctx");
                String str5 = this.url;
                Intrinsics.checkNotNullParameter(str5, "$url");
                String str6 = this.name;
                Intrinsics.checkNotNullParameter(str6, "$name");
                dialogInterface.dismiss();
                NavHelper.openPayOrWeb(context3, str5, str6);
                return;
        }
    }
}
