/*
 * Callbacks for QzPublishActivity's location field and topic chips. Kind 0 applies a picked
 * location. A cityId of zero or less clears searchKeyword and the location text and sets a hint;
 * otherwise the city name fills both. Kind 1 tells whether a chip key is the selected topic. Other
 * kinds react to a tapped key by opening the topic picker, clearing a typed topic, or toggling an
 * existing topic id, then refreshing the chips.
 */
package app.ui;

import app.ui.binding.QzPublishBinding;
import cn.velbedex.ui.QzPublishActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** QzPublishActivity 的回调，按 [kind] 区分：
 *  0=位置选择回调 1=话题是否选中 2=话题选择回调。*/
public final class QzPublishLambda extends Lambda implements Function1 {
    public final int kind;
    public final QzPublishActivity activity;

    /**
     * Activity first, kind second; any kind above 1 handles chip taps.
     */
    public QzPublishLambda(QzPublishActivity qzPublishActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = qzPublishActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit iVar = kotlin.Unit.INSTANCE;
        QzPublishActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                PickedLocation p = (PickedLocation) obj;
                Intrinsics.checkNotNullParameter(p, "p");
                // Zero or negative cityId counts as no location; for example 0 clears the field,
                // while 12 shows cityName.
                if (p.cityId <= 0) {
                    activity.searchKeyword = "";
                    QzPublishBinding binding = activity.b;
                    // Reading b before it is assigned throws through
                    // throwUninitializedPropertyAccessException, and the throw after it is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding.locationText.setText("");
                    QzPublishBinding binding2 = activity.b;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding2.locationText.setHint("\u4f60\u5728\u54ea\u91cc\uff1f");
                } else {
                    String str = p.cityName;
                    activity.searchKeyword = str;
                    QzPublishBinding binding3 = activity.b;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding3.locationText.setText(str);
                }
                return iVar;
            case 1:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are "h:<id>" for an existing topic and "new" for a typed one. For example,
                // topicId 7 selects "h:7". "new" counts as selected only when topicName fails
                // StringsKt.isBlank; && binds before ||.
                return Boolean.valueOf(key.equals("h:" + activity.topicId) || !kotlin.text.StringsKt.isBlank(activity.topicName) && key.equals("new"));
            default:
                String key2 = (String) obj;
                Intrinsics.checkNotNullParameter(key2, "key");
                int i4 = 0;
                // "pick" opens the picker without touching topicId or topicName.
                if (key2.equals("pick")) {
                    int i3 = QzPublishActivity.NO_ID;
                    activity.showTopicPicker();
                } else if (key2.equals("new")) {
                    activity.topicName = "";
                    activity.refreshTopicChips();
                } else {
                    // Any other key is taken as "h:" plus an id, so its first two characters are
                    // cut; a key shorter than 2 characters throws StringIndexOutOfBoundsException.
                    String substring = key2.substring(2);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    Integer parsed = kotlin.text.StringsKt.toIntOrNull(substring);
                    // An id that StringsKt.toIntOrNull returns null for becomes 0, which means no topic.
                    int intValue = parsed != null ? parsed.intValue() : 0;
                    // 再次点击已选话题即取消选择
                    if (activity.topicId != intValue) {
                        i4 = intValue;
                    }
                    // For example, with topicId 7 the key "h:7" gives 0 and clears the choice,
                    // while "h:9" selects 9.
                    activity.topicId = i4;
                    // Selecting a nonzero id leaves topicName unchanged; only clearing to 0
                    // empties it.
                    if (i4 == 0) {
                        activity.topicName = "";
                    }
                    activity.refreshTopicChips();
                }
                return iVar;
        }
    }
}
