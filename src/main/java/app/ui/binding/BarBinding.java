package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.velbedex.R;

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

    /** Other names callers read for the same views. */
    @NonNull
    public final LinearLayout root, container;
    @NonNull
    public final TextView barTitle, txtTitle, tvTitle;
    @NonNull
    public final ImageView back, btnBack, barBack;
    @NonNull
    public final ImageView btnMore, more, moreButton, barRight, rightButton;
    /** The logo (bar_logo); null where the bar has none. */
    public ImageView logoView;

    /** The title and back button under the names BrandFormActivity reads. */
    @NonNull public TextView getTvCustomTitle() { return barTitle; }
    @NonNull public ImageView getIvBackButton() { return backButton; }

    public BarBinding(@NonNull LinearLayout rootLayout, @NonNull TextView barTitle, @NonNull ImageView backButton,
            @NonNull ImageView btnAction, @NonNull ImageView btnMore) {
        this.rootLayout = rootLayout;
        this.actionButton = barTitle;
        this.title = barTitle;
        this.titleView = barTitle;
        this.backButton = backButton;
        this.btnAction = btnAction;
        this.moreBox = btnMore;
        this.root = this.container = rootLayout;
        this.barTitle = this.txtTitle = this.tvTitle = barTitle;
        this.back = this.btnBack = this.barBack = backButton;
        this.btnMore = this.more = this.moreButton = this.barRight = this.rightButton = btnMore;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** The title, as the brand form reads it. */
    @NonNull
    public TextView getTitleText() {
        return barTitle;
    }

    @NonNull
    public static BarBinding bind(@NonNull View root) {
        int id;
        id = R.id.bar_title;
        TextView barTitle = root.findViewById(id);
        if (barTitle != null) {
            id = R.id.btn_back;
            ImageView btnBack = root.findViewById(id);
            if (btnBack != null) {
                id = R.id.btn_action;
                ImageView btnAction = root.findViewById(id);
                if (btnAction != null) {
                    id = R.id.btn_more;
                    ImageView btnMore = root.findViewById(id);
                    if (btnMore != null) {
                        BarBinding binding = new BarBinding((LinearLayout) root, barTitle, btnBack, btnAction, btnMore);
                        binding.logoView = root.findViewById(R.id.bar_logo);
                        return binding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
