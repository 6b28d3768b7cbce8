package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.velbedex.ui.FlowLayout;

/**
 * Views of one custom form field (item_pub_field), as PhotoPickerHolder.inflateFieldItem binds
 * them: the root, the charge note, the option chips, the label, the picture strip, the required
 * mark and the text input host. The publish forms read them under these names.
 */
public final class PubFieldBinding {
    @NonNull
    public final LinearLayout activity;

    @NonNull
    public final TextView countText;

    @NonNull
    public final FlowLayout container;

    @NonNull
    public final TextView limit;

    @NonNull
    public final FlowLayout paths;

    @NonNull
    public final TextView lastKey;

    @NonNull
    public final LinearLayout listener;

    public PubFieldBinding(
            @NonNull LinearLayout root,
            @NonNull TextView charge,
            @NonNull FlowLayout chips,
            @NonNull TextView label,
            @NonNull FlowLayout pic,
            @NonNull TextView req,
            @NonNull LinearLayout text
    ) {
        this.activity = root;
        this.countText = charge;
        this.container = chips;
        this.limit = label;
        this.paths = pic;
        this.lastKey = req;
        this.listener = text;
    }

    public LinearLayout getRoot() {
        return activity;
    }

    public TextView getLabel() {
        return limit;
    }

    public TextView getRequired() {
        return lastKey;
    }

    public TextView getFieldReq() {
        return lastKey;
    }

    public TextView getCharCount() {
        return countText;
    }

    public TextView getNoteText() {
        return countText;
    }

    public LinearLayout getInputHost() {
        return listener;
    }

    public FlowLayout getChipFlow() {
        return container;
    }

    public FlowLayout getPhotoPaths() {
        return paths;
    }

    // ChannelPublishActivity reads the chip flow, the picture flow and the input host as c, e, g.
    public FlowLayout getC() {
        return container;
    }

    public FlowLayout getE() {
        return paths;
    }

    public LinearLayout getG() {
        return listener;
    }
}
