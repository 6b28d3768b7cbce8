/*
 * Keeps the RadioButton of a row the caller has already looked up and returns it through the
 * radioButton field and getRadio; nothing here inflates or searches views.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RadioItemBinding {
    @NonNull
    public final RadioButton radioButton;

    public RadioItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull RadioButton radioButton,
            @NonNull TextView textView3,
            @NonNull TextView textView4
    ) {
        this.radioButton = radioButton;
    }

    /** The radio button, as GdRankActivity's rows read it. */
    @NonNull
    public RadioButton getRadio() {
        return radioButton;
    }
}
