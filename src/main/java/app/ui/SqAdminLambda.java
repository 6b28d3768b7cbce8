/*
 * A one-argument callback for SqAdminActivity whose argument type depends on $kind. Kinds 0 and 1
 * take an SqCard and open its detail page, kind 2 takes an action key string, kind 3 checks a tab
 * against currentTab, and any other kind switches to that tab and reloads. Kind 2 first tries to
 * match a three-part key to a QualificationAudit in the activity state and offers a dialog of
 * actions for it. Otherwise it routes by key to the income, cash or plaza pages or to a shop's
 * settings. Kind 3 alone returns a Boolean instead of Unit.
 */
package app.ui;

import android.content.Intent;

import app.model.QualificationAudit;
import app.model.SqCard;
import app.model.SqShop;
import app.model.UiHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import cn.velbedex.ui.SqAdminActivity;
import cn.velbedex.ui.SqDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SqAdminLambda extends Lambda implements Function1 {
    /**
     * The kind also fixes the argument type, and a wrong object throws ClassCastException at the
     * cast.
     */
    public final int $kind;
    public final SqAdminActivity activity;

    public SqAdminLambda(SqAdminActivity activity, int kind) {
        super(1);
        this.$kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        SqAdminActivity activity = this.activity;
        switch (this.$kind) {
            case 0:
                {
                    SqCard card = (SqCard) object;
                    String name = card.name;
                    SqNavigation.openSqDetail(activity, card.sq, name);
                    return unit;
                }
            case 1:
                {
                    SqCard card = (SqCard) object;
                    String name = card.name;
                    SqNavigation.openSqDetail(activity, card.sq, name);
                    return unit;
                }
            case 2:
                {
                    String key = (String) object;
                    // Audit keys look like "kind:id:..."
                    List parts = StringsKt.split(key, new String[]{":"}, false, 0);
                    // Split has no limit (0). Example: "x:5:y" gives three parts, so only keys
                    // with exactly two colons try the audit match, while "income" gives one part
                    // and skips it.
                    int size = parts.size();
                    int shopId = 0;
                    String settingsUrl = null;
                    QualificationAudit audit;
                    if (size == 3) {
                        // A linear search for the first audit whose kind equals part 0 and whose
                        // id equals part 1 parsed as an int. Only those two parts take part in
                        // matching. Example: "a:7:x" matches an entry with kind "a" and id 7, and
                        // no match leaves audit null.
                        Iterator iterator = activity.state.items.iterator();
                        while (true) {
                            Object candidate;
                            if (iterator.hasNext()) {
                                candidate = iterator.next();
                                QualificationAudit entry = (QualificationAudit) candidate;
                                if (!Intrinsics.areEqual(entry.kind, parts.get(0))) {
                                    continue;
                                }
                                Integer id = StringsKt.toIntOrNull((String) parts.get(1));
                                // A non-numeric id part skips every entry, so the loop ends with
                                // candidate null.
                                if (id == null) {
                                    continue;
                                }
                                int idValue = id;
                                if (entry.id != idValue) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            audit = (QualificationAudit) candidate;
                            break;
                        }
                    } else {
                        audit = null;
                    }
                    if (audit != null) {
                        int status = audit.status;
                        // Only status 0 and 2 can be acted on. Any other status shows the audit's
                        // statusText, or a fixed message when StringsKt.isBlank holds for it.
                        if (status != 0 && status != 2) {
                            String statusText = audit.statusText;
                            UrlRouter.showToast(activity, StringsKt.isBlank(statusText) ? "\u8be5\u8bb0\u5f55\u5df2\u5904\u7406" : statusText);
                        } else {
                            ArrayList labels = new ArrayList<>();
                            ArrayList actions = new ArrayList<>();
                            // Status 0 offers two choices with actions 1 and 2, and status 2
                            // offers only action 2. labels and actions are kept the same length
                            // and order, so row i of the items pairs with entry i of actions.
                            if (status == 0) {
                                labels.add("\u901a\u8fc7");
                                actions.add(Integer.valueOf(1));
                            }
                            labels.add("\u9a73\u56de");
                            actions.add(Integer.valueOf(2));
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                            // The dialog title is the title of the row that buildRequestItem
                            // builds for this audit.
                            OptionItem infoRow = SqNavigation.buildRequestItem(audit, false);
                            dialogBuilder.setTitle(infoRow.title);
                            dialogBuilder.setItems((CharSequence[]) labels.toArray(new String[0]), new DialogActionListener(activity, audit, actions, 11));
                            UiHelper.showDialogWithButton(dialogBuilder, "\u53d6\u6d88", null);
                        }
                    } else if (key.equals("income")) {
                        String incomeUrl = activity.state.incomeUrl;
                        // The income and cash entries fall back to the default URLs when StringsKt.isBlank
                        // holds for the value in state.
                        activity.openUrl(StringsKt.isBlank(incomeUrl) ? activity.state.conf.incomeUrl : incomeUrl, "\u793e\u533a\u6536\u76ca");
                    } else if (key.equals("cash")) {
                        String cashUrl = activity.state.cashUrl;
                        activity.openUrl(StringsKt.isBlank(cashUrl) ? activity.state.conf.withdrawUrl : cashUrl, "\u63d0\u73b0");
                    } else if (key.equals("plaza")) {
                        SqNavigation.openSquareTab(activity, 14, null, null);
                    } else if (StringsKt.startsWith(key, "shop:", false)) {
                        // Takes the text after the first colon, falling back to the whole key.
                        // "shop:12" gives 12, while "shop:abc" gives null and leaves shopId at 0.
                        Integer parsed = StringsKt.toIntOrNull(StringsKt.substringAfter(key, ":", key));
                        if (parsed != null) {
                            shopId = parsed;
                        }
                        // Finds the first shop whose sq equals shopId, and running out of shops
                        // leaves candidate null.
                        Iterator iterator = activity.state.shops.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (((SqShop) candidate).sq != shopId);
                        SqShop shop = (SqShop) candidate;
                        if (shop != null) {
                            settingsUrl = shop.setUrl;
                        }
                        // A missing shop and a null setUrl both turn into an empty string, so the
                        // isBlank check below covers both.
                        if (settingsUrl == null) {
                            settingsUrl = "";
                        }
                        if (!StringsKt.isBlank(settingsUrl)) {
                            activity.openUrl(settingsUrl, "\u793e\u533a\u8bbe\u7f6e");
                            return unit;
                        }
                        // Without a settings URL, the detail page opens with the parsed id
                        // (possibly 0) and an empty name.
                        Intent intent = new Intent(activity, SqDetailActivity.class);
                        intent.putExtra("sq", shopId);
                        intent.putExtra("name", "");
                        activity.startActivity(intent);
                        return unit;
                    }
                    // Any key that matches none of the branches above does nothing.
                    return unit;
                }
            case 3:
                {
                    String tab = (String) object;
                    // Returns a Boolean, not Unit: true when the tab equals currentTab.
                    return tab.equals(activity.currentTab);
                }
            default:
                {
                    String tab = (String) object;
                    // Choosing the tab that is already current does not reload.
                    if (!tab.equals(activity.currentTab)) {
                        activity.currentTab = tab;
                        activity.loadData();
                    }
                    return unit;
                }
        }
    }
}
