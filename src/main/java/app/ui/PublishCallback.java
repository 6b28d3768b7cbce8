/*
 * A one-argument callback for LgPublishActivity whose meaning depends on kind. Kind 0 tests
 * whether a welfare value is selected. Kind 1 toggles that value and refreshes the selections. Any
 * other kind stores the chosen region and updates the region label.
 */
package app.ui;

import android.widget.TextView;

import cn.velbedex.R;
import cn.velbedex.ui.LgPublishActivity;

public final class PublishCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LgPublishActivity activity;

    public PublishCallback(LgPublishActivity lgPublishActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = lgPublishActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "v");
                // Returns a boxed Boolean, so callers get the membership result as an Object.
                return Boolean.valueOf(this.activity.welfares.contains(str));
            case 1:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "v");
                LgPublishActivity lgPublishActivity = this.activity;
                // remove returns false when the value was absent, and the value is then added; "A"
                // selected is removed, "A" unselected is added.
                if (!lgPublishActivity.welfares.remove(str2)) {
                    lgPublishActivity.welfares.add(str2);
                }
                lgPublishActivity.refreshFlowSelections();
                return kotlin.Unit.INSTANCE;
            default:
                RegionInfo regionInfo = (RegionInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regionInfo, "r");
                LgPublishActivity lgPublishActivity2 = this.activity;
                lgPublishActivity2.region = regionInfo;
                // Clearing defaultRegion makes the explicitly chosen region the one that applies
                // from now on.
                lgPublishActivity2.defaultRegion = "";
                TextView textView = lgPublishActivity2.regionText;
                // With no region label on screen, only the stored region changes.
                if (textView != null) {
                    String regionName = lgPublishActivity2.getRegionName();
                    if (kotlin.text.StringsKt.isBlank(regionName)) {
                        regionName = "请选择省 / 市 / 区县";
                    }
                    textView.setText(regionName);
                    // A blank region name shows the placeholder prompt in ink_faint; a real name
                    // uses ink.
                    textView.setTextColor(lgPublishActivity2.getColor(kotlin.text.StringsKt.isBlank(lgPublishActivity2.getRegionName()) ? R.color.ink_faint : R.color.ink));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
