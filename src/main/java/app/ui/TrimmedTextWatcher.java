/*
 * Copies each field of the errand order form into the fragment as a trimmed string, with one
 * watcher instance per field chosen by the which code. afterTextChanged runs after every edit and
 * overwrites the matching fragment field, so the fragment can read its fields without querying the
 * views. Codes 0 to 8 map to the tip, the item description, and the pickup and delivery address,
 * room and contact; any other code writes deliveryPhone.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class TrimmedTextWatcher implements TextWatcher {
    public final int which;
    public final ErrandOrderFragment fragment;

    public TrimmedTextWatcher(ErrandOrderFragment errandOrderFragment, int i) {
        this.which = i;
        this.fragment = errandOrderFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Every branch does the same read and trim and differs only in the fragment field it
        // assigns.
        switch (this.which) {
            case 0: {
                String str;
                // A null Editable becomes an empty string, so the fragment field is set to "" and
                // never to null.
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                // trim removes leading and trailing whitespace, so "  12 " is stored as "12" and
                // an entry of only spaces stores "".
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                this.fragment.tipAmount = trimmed;
                return;
            }
            case 1: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                this.fragment.itemDescription = trimmed;
                return;
            }
            case 2: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                // Code 2 stores the pickup detail address; codes 3 to 5 cover the pickup room,
                // contact and phone.
                this.fragment.pickupDetailAddress = trimmed;
                return;
            }
            case 3: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                this.fragment.pickupRoom = trimmed;
                return;
            }
            case 4: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                this.fragment.pickupContact = trimmed;
                return;
            }
            case 5: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                // Code 5 stores the pickup phone, kept apart from the delivery phone that the
                // default branch writes.
                this.fragment.pickupPhone = trimmed;
                return;
            }
            case 6: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                // Codes 6 to 8 mirror the pickup fields for the delivery side.
                this.fragment.deliveryDetailAddress = trimmed;
                return;
            }
            case 7: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                this.fragment.deliveryRoom = trimmed;
                return;
            }
            case 8: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                this.fragment.deliveryContact = trimmed;
                return;
            }
            // Code 9, and any other code not matched above, writes deliveryPhone.
            default: {
                String str;
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                String trimmed = StringsKt.trim(str == null ? "" : str).toString();
                this.fragment.deliveryPhone = trimmed;
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int which = this.which;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int which = this.which;
    }
}
