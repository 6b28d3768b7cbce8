/*
 * Dialog click handler that turns a chain of up to three selected AreaNode levels into a region
 * result for a callback. The constructor argument order sets the mode: (callback, chain) gives
 * mode 0, which builds a DjRegion, and (chain, callback) gives mode 1, which dismisses the dialog
 * and builds a Jy region. The tapped position is ignored in both modes; only the chain contents
 * matter.
 */
package app.ui;

import android.content.DialogInterface;

import app.model.AreaNode;

import java.util.ArrayList;

public final class ListPickDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ArrayList chain;
    public final kotlin.jvm.functions.Function1 onPick;

    public ListPickDialogListener(kotlin.jvm.functions.Function1 onPick, ArrayList chain) {
        this.mode = 0;
        this.onPick = onPick;
        this.chain = chain;
    }

    public ListPickDialogListener(ArrayList chain, kotlin.jvm.functions.Function1 onPick) {
        this.mode = 1;
        this.chain = chain;
        this.onPick = onPick;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                ArrayList chain = this.chain;
                // The chain holds up to three levels: province, city, district
                AreaNode province = (AreaNode) kotlin.collections.CollectionsKt.getOrNull(chain, 0);
                AreaNode city = (AreaNode) kotlin.collections.CollectionsKt.getOrNull(chain, 1);
                AreaNode district = (AreaNode) kotlin.collections.CollectionsKt.getOrNull(chain, 2);
                // Missing levels become id 0 and an empty label. A chain holding only a province
                // gives DjRegion(provinceId, 0, 0, provinceName, "", "").
                int provinceId = province != null ? province.value : 0;
                String provinceName = province != null ? province.label : null;
                String provinceLabel = provinceName == null ? "" : provinceName;
                int cityId = city != null ? city.value : 0;
                String cityName = city != null ? city.label : null;
                String cityLabel = cityName == null ? "" : cityName;
                int districtId = district != null ? district.value : 0;
                String districtName = district != null ? district.label : null;
                String districtLabel = districtName == null ? "" : districtName;
                // Mode 0 reports the region without dismissing the dialog.
                this.onPick.invoke(new DjRegion(provinceId, cityId, districtId, provinceLabel, cityLabel, districtLabel));
                return;
            }
            default: {
                dialogInterface.dismiss();
                ArrayList chain = this.chain;
                // An empty chain gives a default JyRegion; otherwise AppUi.buildTopThreeSummary
                // builds the result from the chain. The dialog is dismissed before the callback
                // runs.
                boolean isEmpty = chain.isEmpty();
                kotlin.jvm.functions.Function1 function1 = this.onPick;
                function1.invoke(isEmpty ? new JyRegion() : AppUi.buildTopThreeSummary(chain));
                return;
            }
        }
    }
}
