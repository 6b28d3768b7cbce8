/*
 * Acts as a one-argument Kotlin callback for BmxMineActivity, with index choosing what the
 * argument is and what is done with it. Item callbacks open a detail view, a number chooser or a
 * link. Key callbacks test or switch the active list type and reload. A label callback either
 * reloads or calls AppUi.launchBmx. The result is Unit, except for index 2, which returns a
 * Boolean.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;

import app.api.DialogActionListener;
import app.model.BmxItem;
import app.model.BmxTel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.velbedex.ui.BmxActivity;
import cn.velbedex.ui.BmxDetailActivity;
import cn.velbedex.ui.BmxMineActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BmxClickHandler extends Lambda implements Function1 {
    public final BmxMineActivity activity;
    public final int index;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BmxMineActivity bmxMineActivity = activity;
        switch (index) {
            case 0:
                BmxItem bmxItem = (BmxItem) obj;
                Intrinsics.checkNotNullParameter(bmxItem, "x");
                int i = BmxDetailActivity.UNSET_ID;
                NavHelpersKt.openBmxDetail(bmxMineActivity, bmxItem.id, bmxItem.title);
                break;
            case 1:
                BmxItem bmxItem2 = (BmxItem) obj;
                Intrinsics.checkNotNullParameter(bmxItem2, "x");
                List list = BmxMineActivity.listTypes;
                bmxMineActivity.getClass();
                List list2 = bmxItem2.tels;
                // Only items with two or more tels get a chooser; two tels give two rows, each a
                // label, two spaces and the display text. One or zero tels fall through to the url
                // or the detail screen.
                if (list2.size() > 1) {
                    AlertDialog.Builder builderTitle = new AlertDialog.Builder(bmxMineActivity).setTitle(bmxItem2.title);
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        BmxTel bmxTel = (BmxTel) it.next();
                        arrayList.add(bmxTel.label + "  " + bmxTel.displayText());
                    }
                    Object[] array = arrayList.toArray(new String[0]);
                    builderTitle.setItems((CharSequence[]) array, new DialogActionListener(bmxMineActivity, 6, bmxItem2)).create().show();
                } else {
                    String str = bmxItem2.url;
                    // A link for which StringsKt.isBlank gives false takes priority over the detail screen.
                    if (!kotlin.text.StringsKt.isBlank(str)) {
                        UrlRouter.openLink(bmxMineActivity, str);
                    } else {
                        String title = bmxItem2.title;
                        Intrinsics.checkNotNullParameter(title, "title");
                        // Builds the detail Intent with id and title extras when the item's url is
                        // blank.
                        Intent intent = new Intent(bmxMineActivity, (Class<?>) BmxDetailActivity.class);
                        intent.putExtra("id", bmxItem2.id);
                        intent.putExtra("title", title);
                        bmxMineActivity.startActivity(intent);
                    }
                    break;
                }
                break;
            case 2:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                // True only when the key equals the current listType, using case-sensitive
                // String.equals.
                return Boolean.valueOf(str2.equals(bmxMineActivity.listType));
            case 3:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "key");
                // Tapping the active key only reloads. A new key is stored first, so buildSegments
                // and loadData both run after listType holds it.
                if (str3.equals(bmxMineActivity.listType)) {
                    bmxMineActivity.loadData();
                } else {
                    bmxMineActivity.listType = str3;
                    bmxMineActivity.buildSegments();
                    bmxMineActivity.loadData();
                }
                break;
            default:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                // The label 刷新 reloads the list; every other label calls AppUi.launchBmx with an
                // empty map.
                if (str4.equals("刷新")) {
                    List list3 = BmxMineActivity.listTypes;
                    bmxMineActivity.loadData();
                } else {
                    int i2 = BmxActivity.defaultFlag;
                    AppUi.launchBmx(bmxMineActivity, kotlin.collections.MapsKt.emptyMap());
                }
                break;
        }
        return unit;
    }

    public BmxClickHandler(BmxMineActivity bmxMineActivity, int i) {
        // Arity 1 matches Function1; index stays fixed for the life of the instance.
        super(1);
        this.index = i;
        this.activity = bmxMineActivity;
    }
}
