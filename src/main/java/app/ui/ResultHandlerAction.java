package app.ui;

import android.app.Activity;

import app.model.DiyBlock;
import app.model.ListItem;

/**
 * Kind 0 ignores the clicked item and opens the block's own link with its title, or "" if there is
 * none. Every other kind opens the clicked item under the block's module, so kinds 1 and default
 * behave the same.
 */
public final class ResultHandlerAction extends t4.h implements s4.l_2 {
    public final int kind;
    public final Activity activity;
    public final DiyBlock request;

    public ResultHandlerAction(Activity act, DiyBlock request, int i) {
        super(1);
        this.kind = i;
        this.activity = act;
        this.request = request;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                ListItem it = (ListItem) obj;
                t4.g_2.e(it, "it");
                NavHelper.openLink(this.activity, this.request.getLink("link"), this.request.getString("title", ""));
                return g4.j_2.a;
            case 1:
                ListItem liItem = (ListItem) obj;
                t4.g_2.e(liItem, "it");
                BlockLayoutBuilder blockLayoutBuilder = BlockLayoutBuilder.instance;
                BlockLayoutBuilder.openItem(this.activity, this.request.module, liItem);
                return g4.j_2.a;
            default:
                ListItem liItem2 = (ListItem) obj;
                t4.g_2.e(liItem2, "it");
                BlockLayoutBuilder blockLayoutBuilder2 = BlockLayoutBuilder.instance;
                BlockLayoutBuilder.openItem(this.activity, this.request.module, liItem2);
                return g4.j_2.a;
        }
    }
}
