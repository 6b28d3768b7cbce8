/*
 * Finds each view of the service detail layout by id under one root and keeps it in a final field.
 * inflate builds that root from the layout resource and passes it to the constructor. The bar goes
 * through BarBinding.bind instead of being stored as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velbedex.R;

/**
 * Views of a home-service listing's detail screen (activity_dj_detail).
 */
public final class DjDetailBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final ProgressBar djProgress;
    public final TextView djContent;
    public final LinearLayout djFields;
    public final LinearLayout djPics;
    public final LinearLayout djActionBar;
    public final TextView actionButton;
    public final LinearLayout djCommentCard;
    public final TextView djCommentTitle;
    public final TextView djCommentEmpty;

    /**
     * findViewById searches root and its descendants and returns null when an id is missing, so an
     * absent view leaves its field null instead of throwing.
     */
    public DjDetailBinding(LinearLayout root) {
        this.root = root;
        this.bar = BarBinding.bind(root.findViewById(R.id.bar));
        this.djProgress = root.findViewById(R.id.djProgress);
        this.djContent = root.findViewById(R.id.djContent);
        this.djFields = root.findViewById(R.id.djFields);
        this.djPics = root.findViewById(R.id.djPics);
        this.djActionBar = root.findViewById(R.id.djActionBar);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.djCommentCard = root.findViewById(R.id.djCommentCard);
        this.djCommentTitle = root.findViewById(R.id.djCommentTitle);
        this.djCommentEmpty = root.findViewById(R.id.djCommentEmpty);
    }

    public static DjDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the XML's root layout parameters are not applied until the
        // caller adds the view to a parent. The cast throws ClassCastException if the layout's
        // root is not a LinearLayout.
        return new DjDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_dj_detail, null, false));
    }
}
