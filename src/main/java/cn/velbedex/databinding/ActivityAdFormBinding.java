/*
 * Inflates the ad form layout, looks up its views once by id and stores them as fields; seven of
 * them are stored twice, under a second name the form's listeners and tasks read. inflate is the
 * entry point, bind does the lookups and the constructor sets both names.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_ad_form.xml. */
public final class ActivityAdFormBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final LinearLayout picRow;
    public final EditText inputDays;
    /**
     * Typed as View here, but the constructor casts it to TextView for area, so at runtime it must
     * be one.
     */
    public final View btnSubmit;
    public final LinearLayout slotRow;
    public final TextView slotInfo;
    public final TextView priceInfo;
    public final LinearLayout applyBox;
    public final TextView applyEmpty;
    public final TextView slotTip;
    public final EditText inputTitle;
    public final EditText inputImage;
    public final EditText inputLink;
    public final EditText inputContact;

    /* The same views under the names AdFormClickListener, AdFormLoadTask and AdFormSubmitter read. */
    public final TextView address;
    public final EditText top;
    public final EditText name;
    public final EditText rec;
    public final EditText avatar;
    public final EditText meta;
    public final TextView area;

    public ActivityAdFormBinding(LinearLayout root, BarBinding bar, LinearLayout picRow,
            EditText inputDays, View btnSubmit, LinearLayout slotRow, TextView slotInfo,
            TextView priceInfo, LinearLayout applyBox, TextView applyEmpty, TextView slotTip,
            EditText inputTitle, EditText inputImage, EditText inputLink, EditText inputContact) {
        this.root = root;
        this.bar = bar;
        this.picRow = picRow;
        this.inputDays = inputDays;
        this.btnSubmit = btnSubmit;
        this.slotRow = slotRow;
        this.slotInfo = slotInfo;
        this.priceInfo = priceInfo;
        this.applyBox = applyBox;
        this.applyEmpty = applyEmpty;
        this.slotTip = slotTip;
        this.inputTitle = inputTitle;
        this.inputImage = inputImage;
        this.inputLink = inputLink;
        this.inputContact = inputContact;
        // Each alias is the same object as its source, not a copy: address is slotTip, top
        // inputTitle, name inputImage, rec inputLink, avatar inputContact, meta inputDays and area
        // btnSubmit.
        this.address = slotTip;
        this.top = inputTitle;
        this.name = inputImage;
        this.rec = inputLink;
        this.avatar = inputContact;
        this.meta = inputDays;
        // If the view under btnSubmit is not a TextView this cast throws ClassCastException and no
        // binding is built.
        this.area = (TextView) btnSubmit;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAdFormBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller attaches root.
        return bind(inflater.inflate(R.layout.activity_ad_form, null, false));
    }

    private static ActivityAdFormBinding bind(View root) {
        // Each findViewById result is cast to its parameter's type; an id absent from the tree
        // gives null, which the casts pass on, while a view of another type throws.
        return new ActivityAdFormBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (LinearLayout) root.findViewById(R.id.picRow),
                (EditText) root.findViewById(R.id.inputDays),
                (View) root.findViewById(R.id.btnSubmit),
                (LinearLayout) root.findViewById(R.id.slotRow),
                (TextView) root.findViewById(R.id.slotInfo),
                (TextView) root.findViewById(R.id.priceInfo),
                (LinearLayout) root.findViewById(R.id.applyBox),
                (TextView) root.findViewById(R.id.applyEmpty),
                (TextView) root.findViewById(R.id.slotTip),
                (EditText) root.findViewById(R.id.inputTitle),
                (EditText) root.findViewById(R.id.inputImage),
                (EditText) root.findViewById(R.id.inputLink),
                (EditText) root.findViewById(R.id.inputContact));
    }
}
