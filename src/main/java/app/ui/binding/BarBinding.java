package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.velbedex.R;

import app.util.ViewUtils;

/**
 * Views of the title bar (layout_bar, included as "bar"): the title, the back button, the action
 * button and the "more" button.
 */
public final class BarBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /** The title text (bar_title); title and titleView name the same view. */
    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView btnAction;

    /** The "more" button (btn_more). */
    @NonNull
    public final ImageView moreBox;

    public BarBinding(@NonNull LinearLayout rootLayout, @NonNull TextView barTitle, @NonNull ImageView backButton,
            @NonNull ImageView btnAction, @NonNull ImageView btnMore) {
        this.rootLayout = rootLayout;
        this.actionButton = barTitle;
        this.title = barTitle;
        this.titleView = barTitle;
        this.backButton = backButton;
        this.btnAction = btnAction;
        this.moreBox = btnMore;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BarBinding bind(@NonNull View root) {
        int id;
        id = R.id.bar_title;
        TextView barTitle = ViewUtils.findChildViewById(root, id);
        if (barTitle != null) {
            id = R.id.btn_back;
            ImageView btnBack = ViewUtils.findChildViewById(root, id);
            if (btnBack != null) {
                id = R.id.btn_action;
                ImageView btnAction = ViewUtils.findChildViewById(root, id);
                if (btnAction != null) {
                    id = R.id.btn_more;
                    ImageView btnMore = ViewUtils.findChildViewById(root, id);
                    if (btnMore != null) {
                        return new BarBinding((LinearLayout) root, barTitle, btnBack, btnAction, btnMore);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
