/*
 * Holds the views of the local-post form, all handed in by the caller through one constructor and
 * stored without lookups. Several views are kept under two field names that point at the same
 * object, so a caller may read either; the two getters add two more such names. Labels, hints and
 * boxes around the inputs, the label chip flow, the picture row, the region row and two checkboxes
 * complete the form.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.velbedex.ui.FlowLayout;

/**
 * Views of the local-post form (activity_local_publish). The inputs are also read under the names
 * of what they hold (titleInput, phoneInput, altPhoneInput for the WeChat number, ...).
 */
public final class CommentBox {
    public final LinearLayout root;
    public final TextView addressLabel;
    public final ToolbarBinding toolbar;
    public final TextView sameTelButton;
    public final TextView btnSubmit;
    public final TextView submitButton;
    public final TextView webButton;
    public final CheckBox agreeCheck;
    public final CheckBox checkAnon;
    public final LinearLayout contactBox;
    public final TextView descLabel;
    public final LinearLayout fieldSlot;
    public final EditText inputAddress;
    public final EditText addressInput;
    public final EditText inputBody;
    public final EditText bodyInput;
    public final EditText inputLxr;
    public final EditText contactInput;
    public final EditText inputTel;
    public final EditText phoneInput;
    public final EditText inputTitle;
    public final EditText titleInput;
    public final EditText inputWechat;
    public final EditText altPhoneInput;
    public final LinearLayout labelBox;
    public final FlowLayout labelFlow;
    public final TextView labelHint;
    public final TextView labelTitle;
    public final TextView lxrLabel;
    public final LinearLayout picBox;
    public final TextView picHint;
    public final LinearLayout picRow;
    public final TextView quotaTip;
    public final TextView regionLabel;
    public final TextView regionName;
    public final LinearLayout regionRow;
    public final LinearLayout rowWechat;
    public final TextView stmt;
    public final TextView telLabel;
    public final TextView titleLabel;

    /**
     * The 33 parameters follow root in alphabetical order of their names, with toolbar where bar
     * would sort after addressLabel; many neighbours share a type, so a misplaced argument
     * compiles and binds the wrong view.
     */
    public CommentBox(LinearLayout root, TextView addressLabel, ToolbarBinding toolbar, TextView btnSameTel, TextView btnSubmit, TextView btnWeb, CheckBox checkAgree, CheckBox checkAnon, LinearLayout contactBox, TextView descLabel, LinearLayout fieldSlot, EditText inputAddress, EditText inputBody, EditText inputLxr, EditText inputTel, EditText inputTitle, EditText inputWechat, LinearLayout labelBox, FlowLayout labelFlow, TextView labelHint, TextView labelTitle, TextView lxrLabel, LinearLayout picBox, TextView picHint, LinearLayout picRow, TextView quotaTip, TextView regionLabel, TextView regionName, LinearLayout regionRow, LinearLayout rowWechat, TextView stmt, TextView telLabel, TextView titleLabel) {
        this.root = root;
        this.addressLabel = addressLabel;
        this.toolbar = toolbar;
        // Here parameter and field names differ: btnSameTel is stored as sameTelButton, btnWeb as
        // webButton and checkAgree as agreeCheck, with no second name kept for them.
        this.sameTelButton = btnSameTel;
        // Both submit names refer to one TextView, so a listener or enabled state set through one
        // is seen through the other.
        this.btnSubmit = btnSubmit;
        this.submitButton = btnSubmit;
        this.webButton = btnWeb;
        this.agreeCheck = checkAgree;
        this.checkAnon = checkAnon;
        this.contactBox = contactBox;
        this.descLabel = descLabel;
        this.fieldSlot = fieldSlot;
        this.inputAddress = inputAddress;
        // Each input is stored twice, under its input-prefixed name and a second name; both fields
        // of a pair are the same EditText, so reading text from either gives the same value.
        this.addressInput = inputAddress;
        this.inputBody = inputBody;
        this.bodyInput = inputBody;
        this.inputLxr = inputLxr;
        this.contactInput = inputLxr;
        this.inputTel = inputTel;
        this.phoneInput = inputTel;
        this.inputTitle = inputTitle;
        this.titleInput = inputTitle;
        this.inputWechat = inputWechat;
        this.altPhoneInput = inputWechat;
        this.labelBox = labelBox;
        this.labelFlow = labelFlow;
        this.labelHint = labelHint;
        this.labelTitle = labelTitle;
        this.lxrLabel = lxrLabel;
        this.picBox = picBox;
        this.picHint = picHint;
        this.picRow = picRow;
        this.quotaTip = quotaTip;
        this.regionLabel = regionLabel;
        this.regionName = regionName;
        this.regionRow = regionRow;
        this.rowWechat = rowWechat;
        this.stmt = stmt;
        this.telLabel = telLabel;
        this.titleLabel = titleLabel;
    }

    /** checkAnon and inputWechat under the names the publish submitter reads. */
    public CheckBox getAnonymousCheck() {
        return checkAnon;
    }

    public EditText getWechatInput() {
        return inputWechat;
    }
}
