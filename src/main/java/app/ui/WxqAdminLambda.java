/*
 * One-argument callbacks for WxqAdminActivity's review list, chosen by kind. Kind 0 tests whether
 * a status key is the active filter, and kind 1 switches the filter and reloads. Kinds 2, 4, 5 and
 * 6 send review actions through reviewItem: pass, toggle recommend, toggle top and take off. Kind
 * 3 asks for a rejection reason in a dialog, and any other kind opens the item's detail.
 */
package app.ui;

import android.widget.EditText;

import app.model.WxqMineItem;
import cn.velbedex.R;
import cn.velbedex.ui.WxqAdminActivity;
import cn.velbedex.ui.WxqDetailActivity;

public final class WxqAdminLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final WxqAdminActivity activity;

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Returns a Boolean instead of Unit: true only when the key equals the current
                // statusFilter.
                return Boolean.valueOf(it.equals(activity.statusFilter));
            }
            case 1: {
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                WxqAdminActivity wxqAdminActivity = activity;
                // Choosing the filter that is already active changes nothing and triggers no
                // reload.
                if (!key.equals(wxqAdminActivity.statusFilter)) {
                    wxqAdminActivity.statusFilter = key;
                    wxqAdminActivity.loadItems();
                }
                return unit;
            }
            case 2: {
                WxqMineItem wxqMineItem = (WxqMineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqMineItem, "it");
                WxqAdminActivity.reviewItem(activity, wxqMineItem, "pass");
                return unit;
            }
            case 3: {
                WxqMineItem wxqMineItem2 = (WxqMineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqMineItem2, "it");
                WxqAdminActivity wxqAdminActivity2 = activity;
                int i = WxqAdminActivity.DEFAULT_INDEX;
                // Nothing is sent here; the rejection goes out only when the positive button runs
                // DialogActionListener with code 12 and this EditText, whose reason may be left
                // empty.
                EditText editText = new EditText(wxqAdminActivity2);
                editText.setHint("驳回原因（可留空）");
                editText.setTextColor(androidx.core.content.ContextCompat.getColor(editText.getContext(), R.color.ink));
                editText.setHintTextColor(androidx.core.content.ContextCompat.getColor(editText.getContext(), R.color.ink_faint));
                // Padding of 16dp left and right and 12dp top and bottom, converted to pixels for
                // the screen density.
                int d2 = wxqAdminActivity2.dpToPx(16);
                int d3 = wxqAdminActivity2.dpToPx(12);
                int d4 = wxqAdminActivity2.dpToPx(16);
                int d5 = wxqAdminActivity2.dpToPx(12);
                editText.setPadding(d2, d3, d4, d5);
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(wxqAdminActivity2);
                androidx.appcompat.app.AlertDialog.Builder alertParams2 = dialogBuilder;
                alertParams2.setTitle("驳回申请");
                alertParams2.setView(editText);
                // Cancel has no listener, so it only closes the dialog.
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.setPositiveButton("确定驳回", new DialogActionListener(wxqAdminActivity2, wxqMineItem2, editText, 12));
                dialogBuilder.show();
                return unit;
            }
            case 4: {
                WxqMineItem wxqMineItem3 = (WxqMineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqMineItem3, "it");
                // Toggles the item: one already recommended is sent "unrec", otherwise "rec".
                WxqAdminActivity.reviewItem(activity, wxqMineItem3, wxqMineItem3.item.rec ? "unrec" : "rec");
                return unit;
            }
            case 5: {
                WxqMineItem wxqMineItem4 = (WxqMineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqMineItem4, "it");
                // Same toggle for pinning: a pinned item is sent "untop", otherwise "top".
                WxqAdminActivity.reviewItem(activity, wxqMineItem4, wxqMineItem4.item.top ? "untop" : "top");
                return unit;
            }
            case 6: {
                WxqMineItem wxqMineItem5 = (WxqMineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqMineItem5, "it");
                WxqAdminActivity.reviewItem(activity, wxqMineItem5, "off");
                return unit;
            }
            default: {
                WxqMineItem it2 = (WxqMineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                int i2 = WxqDetailActivity.NO_ID;
                // The detail is opened by the item's id, with an empty string as the second
                // argument.
                Navigator.openWxqDetail(activity, it2.item.id, "");
                return unit;
            }
        }
    }

    public WxqAdminLambda(WxqAdminActivity wxqAdminActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = wxqAdminActivity;
    }
}
