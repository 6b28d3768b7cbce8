/*
 * Connects WechatGroupFragment's list and tab callbacks to its state: list taps navigate or join,
 * and the tab strips ask whether a key is selected and report a picked key. Picking a new type
 * resets subTypeId to 0 before the tabs and list refresh, so a subtype is not carried over to a
 * different type. Picking the current key again changes nothing, and keys that do not parse as
 * integers count as 0.
 */
package app.ui;

import app.model.UiHelper;
import app.model.WxqItem;
import cn.velbedex.ui.WxqDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles one event per mode. 0 opens the detail screen, 1 starts the join flow (AppUi.joinGroupFlow), 2 and 4 are
 * predicates against typeId and subTypeId, and 3 and the default select a new type or subtype.
 */
public final class WxqSelectHandler extends Lambda implements Function1 {
    public final int mode;
    /**
     * Its typeId and subTypeId are read by the predicates and changed by the select modes.
     */
    public final WechatGroupFragment fragment;

    public WxqSelectHandler(WechatGroupFragment wechatGroupFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = wechatGroupFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        WechatGroupFragment wechatGroupFragment = this.fragment;
        switch (this.mode) {
            case 0:
                WxqItem wxqItem = (WxqItem) obj;
                Intrinsics.checkNotNullParameter(wxqItem, "x");
                int noId = WxqDetailActivity.NO_ID;
                // Opens the detail screen with the tapped item's id and title.
                Navigator.openWxqDetail(wechatGroupFragment.requireContext(), wxqItem.id, wxqItem.title);
                return unit;
            case 1:
                WxqItem wxqItem2 = (WxqItem) obj;
                Intrinsics.checkNotNullParameter(wxqItem2, "x");
                wechatGroupFragment.getClass();
                // Runs on the fragment's lifecycle scope, so it is cancelled when that lifecycle
                // ends; requireActivity runs inside the coroutine and throws if the fragment is
                // detached by then.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(wechatGroupFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> AppUi.joinGroupFlow(wechatGroupFragment.requireActivity(), wxqItem2.id, (kotlin.coroutines.Continuation) cont));
                return unit;
            case 2:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // Returns a Boolean rather than Unit, telling the type tabs whether this key is
                // the current type.
                return UiHelper.equalsIntString(text, wechatGroupFragment.typeId);
            case 3:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                // "12" gives 12, while "" or "all" gives null and leaves i at 0.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(key);
                if (parsed != null) {
                    i = parsed.intValue();
                }
                // With typeId 3, key "5" sets typeId to 5 and subTypeId to 0, then redraws the
                // tabs and reloads the list; key "3" returns with nothing changed.
                if (i != wechatGroupFragment.typeId) {
                    wechatGroupFragment.typeId = i;
                    wechatGroupFragment.subTypeId = 0;
                    wechatGroupFragment.updateTypeTabs();
                    wechatGroupFragment.reloadGroups();
                }
                return unit;
            case 4:
                String text2 = (String) obj;
                Intrinsics.checkNotNullParameter(text2, "it");
                // Same kind of check as mode 2, but against subTypeId.
                return UiHelper.equalsIntString(text2, wechatGroupFragment.subTypeId);
            default:
                String key2 = (String) obj;
                Intrinsics.checkNotNullParameter(key2, "key");
                Integer parsed2 = kotlin.text.StringsKt.toIntOrNull(key2);
                if (parsed2 != null) {
                    i = parsed2.intValue();
                }
                // Like mode 3 but changes only subTypeId; typeId is kept.
                if (i != wechatGroupFragment.subTypeId) {
                    wechatGroupFragment.subTypeId = i;
                    wechatGroupFragment.updateTypeTabs();
                    wechatGroupFragment.reloadGroups();
                }
                return unit;
        }
    }
}
