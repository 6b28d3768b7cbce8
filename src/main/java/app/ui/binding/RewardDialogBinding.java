package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.velbedex.ui.FlowLayout;

/**
 * Views of the reward dialog (dialog_reward), typed, under the names QzPostActionHandler reads:
 * the amount input as items, the unit as activity, the tip as lastKey.
 */
public final class RewardDialogBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText items;

    @NonNull
    public final FlowLayout rewardPresets;

    @NonNull
    public final EditText rewardReason;

    @NonNull
    public final TextView lastKey;

    @NonNull
    public final TextView activity;

    public RewardDialogBinding(
            @NonNull LinearLayout root,
            @NonNull EditText rewardAmount,
            @NonNull FlowLayout rewardPresets,
            @NonNull EditText rewardReason,
            @NonNull TextView rewardTip,
            @NonNull TextView rewardUnit
    ) {
        this.root = root;
        this.items = rewardAmount;
        this.rewardPresets = rewardPresets;
        this.rewardReason = rewardReason;
        this.lastKey = rewardTip;
        this.activity = rewardUnit;
    }
}
