package dialog;

import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * The accept button of an agreement dialog (NavHelpersKt.addAgreementCheckBox's "《name》" link):
 * accepting ticks the agreement's checkbox; 3 is the only kind its callers pass.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CheckBox checkBox;

    public DialogActionListener(int kind, CheckBox checkBox) {
        this.kind = kind;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.checkBox.setChecked(true);
    }
}
