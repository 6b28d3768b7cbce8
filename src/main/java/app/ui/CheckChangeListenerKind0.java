package app.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * CheckChangeListener's default type, kept out of the build: a copy of Material's Chip handler that
 * forwards to the chip's private checked-change listener. Nothing in the app builds this type.
 */
final class CheckChangeListenerKind0 {
    final Object target;

    CheckChangeListenerKind0(Object target) {
        this.target = target;
    }

    void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Forwards to the listener stored in chip.i and does nothing when none is set.
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
    }
}
