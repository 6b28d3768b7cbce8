/*
 * Looks up the views of the event sign-up screen by id under a root inflated from activity_hd_bm
 * and keeps them in final fields: the title bar, a progress bar, the event info block, the ticket
 * card and its box, a slot for form fields, the hdNum row of four texts, and the pay card with
 * price, sub text, note and submit. The last two fields are second names copied from views already
 * found, so they add no lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velbedex.R;

/**
 * Views of the event sign-up screen (activity_hd_bm).
 */
public final class ActivityHdBmBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final ProgressBar hdProgress;
    public final LinearLayout hdInfo;
    public final TextView hdTitle;
    public final TextView hdDate;
    public final TextView hdAddress;
    public final TextView hdTip;
    public final LinearLayout hdTkCard;
    public final LinearLayout hdTkBox;
    public final TextView hdTkNote;
    public final LinearLayout hdFormSlot;
    public final TextView hdNumMinus;
    public final TextView hdNumText;
    public final TextView hdNumPlus;
    public final TextView hdNumTip;
    public final LinearLayout hdPayCard;
    public final TextView hdBmPrice;
    public final TextView hdBmSub;
    public final TextView hdPayNote;
    public final TextView hdBmSubmit;
    /** Other names callers read for the same views. */
    public final TextView countText;
    public final ProgressBar progressBar;

    public ActivityHdBmBinding(LinearLayout root) {
        this.root = root;
        // BarBinding.bind throws a NullPointerException naming the id when one of its four
        // required bar views is missing.
        this.bar = BarBinding.bind(root.findViewById(R.id.bar));
        // findViewById returns null for an id the layout lacks, so any of these fields can be null
        // without an error here.
        this.hdProgress = root.findViewById(R.id.hdProgress);
        this.hdInfo = root.findViewById(R.id.hdInfo);
        this.hdTitle = root.findViewById(R.id.hdTitle);
        this.hdDate = root.findViewById(R.id.hdDate);
        this.hdAddress = root.findViewById(R.id.hdAddress);
        this.hdTip = root.findViewById(R.id.hdTip);
        this.hdTkCard = root.findViewById(R.id.hdTkCard);
        this.hdTkBox = root.findViewById(R.id.hdTkBox);
        this.hdTkNote = root.findViewById(R.id.hdTkNote);
        this.hdFormSlot = root.findViewById(R.id.hdFormSlot);
        this.hdNumMinus = root.findViewById(R.id.hdNumMinus);
        this.hdNumText = root.findViewById(R.id.hdNumText);
        this.hdNumPlus = root.findViewById(R.id.hdNumPlus);
        this.hdNumTip = root.findViewById(R.id.hdNumTip);
        this.hdPayCard = root.findViewById(R.id.hdPayCard);
        this.hdBmPrice = root.findViewById(R.id.hdBmPrice);
        this.hdBmSub = root.findViewById(R.id.hdBmSub);
        this.hdPayNote = root.findViewById(R.id.hdPayNote);
        this.hdBmSubmit = root.findViewById(R.id.hdBmSubmit);
        // countText is the hdBmSubmit view itself, not a separate one, so text set through either
        // name shows on the same view; both copies must follow the lookups they read, since Java
        // rejects reading a blank final field before it is assigned.
        this.countText = hdBmSubmit;
        this.progressBar = hdProgress;
    }

    public static ActivityHdBmBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and its layout_ attributes are
        // ignored; the cast fails with ClassCastException if the layout's root is not a
        // LinearLayout.
        return new ActivityHdBmBinding((LinearLayout) inflater.inflate(R.layout.activity_hd_bm, null, false));
    }
}
