/*
 * Holds the views of the compose screen's layout so callers reach them without their own lookups.
 * inflate builds the view tree with no parent and hands it to bind, which finds each child by id
 * under the root and passes them all to the constructor. Ten views are kept as final fields. The
 * title and content inputs and the sticky box are looked up again on every getter call, and the
 * two buttons are re-typed as TextView by a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_compose.xml. */
public final class ActivityComposeBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final View btnSubmit;
    public final View btnPick;
    public final TextView composeTip;
    public final HorizontalScrollView picScroll;
    public final View boardPicker;
    public final TextView boardCount;
    public final LinearLayout boardRow;
    public final LinearLayout picRow;

    public ActivityComposeBinding(LinearLayout root, BarBinding bar, View btnSubmit, View btnPick,
            TextView composeTip, HorizontalScrollView picScroll, View boardPicker,
            TextView boardCount, LinearLayout boardRow, LinearLayout picRow) {
        this.root = root;
        this.bar = bar;
        this.btnSubmit = btnSubmit;
        this.btnPick = btnPick;
        this.composeTip = composeTip;
        this.picScroll = picScroll;
        this.boardPicker = boardPicker;
        this.boardCount = boardCount;
        this.boardRow = boardRow;
        this.picRow = picRow;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /* The board count line and the board area, where the board loader reports a failure. */
    public TextView getAuthorText() {
        return boardCount;
    }

    public View getImageOne() {
        return boardPicker;
    }

    /* The title and content inputs, the sticky box and the two buttons' labels, as PostPublisher and uploadImages read them. */
    public EditText getTitleText() {
        // Each call searches the whole tree under root again. findViewById gives null when the id
        // is absent, and the cast passes that null on to the caller.
        return (EditText) root.findViewById(R.id.titleInput);
    }

    public EditText getPriceText() {
        return (EditText) root.findViewById(R.id.contentInput);
    }

    public CheckBox getImageTwo() {
        return (CheckBox) root.findViewById(R.id.stickyCheck);
    }

    public TextView getSubtitleText() {
        // The button is stored as a plain View, so this cast needs the inflated view to be a
        // TextView or a subclass, or it throws ClassCastException.
        return (TextView) btnSubmit;
    }

    public TextView getMetaText() {
        return (TextView) btnPick;
    }

    public static ActivityComposeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller still has
        // to put getRoot() on screen.
        return bind(inflater.inflate(R.layout.activity_compose, null, false));
    }

    private static ActivityComposeBinding bind(View root) {
        return new ActivityComposeBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (View) root.findViewById(R.id.btnSubmit),
                (View) root.findViewById(R.id.btnPick),
                (TextView) root.findViewById(R.id.composeTip),
                (HorizontalScrollView) root.findViewById(R.id.picScroll),
                (View) root.findViewById(R.id.boardPicker),
                (TextView) root.findViewById(R.id.boardCount),
                (LinearLayout) root.findViewById(R.id.boardRow),
                (LinearLayout) root.findViewById(R.id.picRow));
    }
}
