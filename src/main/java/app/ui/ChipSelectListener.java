/*
 * Click listener for one chip in a group of TextView chips. A click writes the chip's number into
 * an EditText held by the binding and marks the clicked chip as selected. Each chip gets its own
 * instance capturing the binding, the chip, its value and the shared list of all chips in the
 * group. The two kinds run identical steps and differ only in which activity's static field they
 * read first.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.ThreadActivity;
import app.filter.PicturePanel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChipSelectListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its items field must hold an EditText, since onClick casts it.
     */
    public final PicturePanel binding;
    /**
     * Number written into the input as decimal text; for example, 50 becomes "50".
     */
    public final int value;
    /**
     * Shared by every listener of the group; each element must be a TextView, or the loop's cast
     * fails.
     */
    public final ArrayList chips;
    public final TextView chip;

    public ChipSelectListener(PicturePanel picturePanel, int value, ArrayList arrayList, TextView textView, int kind) {
        this.kind = kind;
        this.binding = picturePanel;
        this.value = value;
        this.chips = arrayList;
        this.chip = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int value = this.value;
        TextView chip = this.chip;
        ArrayList chips = this.chips;
        PicturePanel picturePanel = this.binding;
        switch (this.kind) {
            case 0: {
                int flag = QzPostActivity.DEFAULT_FLAG;
                // Each check throws a NullPointerException naming the missing capture before any
                // view is changed.
                Intrinsics.checkNotNullParameter(picturePanel, "$vb");
                Intrinsics.checkNotNullParameter(chips, "$chips");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                // Put the chip's value into the input and mark only this chip as selected
                ((EditText) picturePanel.items).setText(String.valueOf(value));
                // Comparison is by reference, so exactly one chip ends up selected when the
                // clicked chip is in the list and none when it is not; all others are set
                // unselected on every click.
                for (TextView textView : (ArrayList<TextView>) chips) {
                    textView.setSelected(textView == chip);
                }
                return;
            }
            default: {
                int flag = ThreadActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(picturePanel, "$vb");
                Intrinsics.checkNotNullParameter(chips, "$chips");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                ((EditText) picturePanel.items).setText(String.valueOf(value));
                for (TextView textView : (ArrayList<TextView>) chips) {
                    textView.setSelected(textView == chip);
                }
                return;
            }
        }
    }
}
