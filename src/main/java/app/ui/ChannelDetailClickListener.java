/*
 * Handles taps on a channel detail screen, with kind fixed at construction. Kind 0 closes the
 * screen, 1 opens an action sheet built from the channel model, 2 dials, 3 copies the weixin
 * value, 4 opens the publish screen, and any other value opens the web page. Every branch reads
 * the activity's state at click time rather than at construction. That way one listener always
 * sees the current channelModel, channelName and title bar text.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.ChanItem;
import app.ui.binding.ListPageBinding;
import cn.velbedex.ui.ChannelDetailActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.WebActivity;
import java.util.ArrayList;

public final class ChannelDetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 to 4 takes the default web page
     * branch.
     */
    public final int kind;
    public final ChannelDetailActivity activity;

    public ChannelDetailClickListener(ChannelDetailActivity channelDetailActivity, int i) {
        this.kind = i;
        this.activity = channelDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        String str = "";
        ChannelDetailActivity channelDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ChannelDetailActivity.DEFAULT_FLAG;
                channelDetailActivity.finish();
                return;
            case 1:
                int i2 = ChannelDetailActivity.DEFAULT_FLAG;
                // When channelModel is null the tap does nothing, and no sheet is built.
                ChanItem chanItem = channelDetailActivity.channelModel;
                if (chanItem != null) {
                    // Each entry is added only when its source field is non-blank, or, for share,
                    // when itemId is positive. For example, a model with only tel and addr set
                    // yields a two-entry sheet: dial, then copy address.
                    ArrayList arrayList = new ArrayList();
                    if (!kotlin.text.StringsKt.isBlank(chanItem.webUrl)) {
                        arrayList.add(new TitledItem("在网页版中查看", "可完成下单、报名等操作", false, new ShareActionLambda(channelDetailActivity, chanItem, 0), 4));
                    }
                    if (!kotlin.text.StringsKt.isBlank(chanItem.tel)) {
                        // The dial entry shows tel as its subtitle and uses MultiCaseFunction
                        // instead of ShareActionLambda, whose cases 0 to 3 serve the other
                        // entries.
                        arrayList.add(new TitledItem("拨打电话", chanItem.tel, false, new androidx.lifecycle.MultiCaseFunction(2, channelDetailActivity), 4));
                    }
                    if (!kotlin.text.StringsKt.isBlank(chanItem.weixin)) {
                        arrayList.add(new TitledItem("复制微信号", chanItem.weixin, false, new ShareActionLambda(channelDetailActivity, chanItem, 1), 4));
                    }
                    if (!kotlin.text.StringsKt.isBlank(chanItem.addr)) {
                        arrayList.add(new TitledItem("复制地址", chanItem.addr, false, new ShareActionLambda(channelDetailActivity, chanItem, 2), 4));
                    }
                    if (chanItem.itemId > 0) {
                        arrayList.add(new TitledItem("分享", "把这条内容发给好友", false, new ShareActionLambda(channelDetailActivity, chanItem, 3), 4));
                    }
                    // Nothing is shown when no entry qualified, so the sheet never opens empty.
                    if (!arrayList.isEmpty()) {
                        SqNavigation.showActionSheet(channelDetailActivity, chanItem.title, "", arrayList);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int i3 = ChannelDetailActivity.DEFAULT_FLAG;
                channelDetailActivity.dialPhone();
                return;
            case 3:
                int i4 = ChannelDetailActivity.DEFAULT_FLAG;
                ChanItem chanItem2 = channelDetailActivity.channelModel;
                // A null model or null weixin becomes "", so copyToClipboard never receives null.
                String str2 = chanItem2 != null ? chanItem2.weixin : null;
                if (str2 != null) {
                    str = str2;
                }
                channelDetailActivity.copyToClipboard(str, "微信号已复制");
                return;
            case 4:
                int i5 = ChannelDetailActivity.DEFAULT_FLAG;
                String str3 = channelDetailActivity.channelName;
                int i6 = channelDetailActivity.channelId;
                ListPageBinding listPageBinding = channelDetailActivity.binding;
                // The title bar text is read now and sent as the name extra, together with chan
                // and id.
                String string = ((TextView) listPageBinding.titleBar.titleView).getText().toString();
                // A blank channelName makes the tap a no-op, and no publish screen opens.
                if (!kotlin.text.StringsKt.isBlank(str3)) {
                    Intent intent = new Intent(channelDetailActivity, (Class<?>) ChannelPublishActivity.class);
                    intent.putExtra("chan", str3);
                    intent.putExtra("id", i6);
                    intent.putExtra("name", string);
                    channelDetailActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                int i7 = ChannelDetailActivity.DEFAULT_FLAG;
                ChanItem chanItem3 = channelDetailActivity.channelModel;
                // A null model or null webUrl falls back to "", so the blank check below also
                // covers the null case.
                String str4 = chanItem3 != null ? chanItem3.webUrl : null;
                if (str4 != null) {
                    str = str4;
                }
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    ListPageBinding listPageBinding2 = channelDetailActivity.binding;
                    String string2 = ((TextView) listPageBinding2.titleBar.titleView).getText().toString();
                    if (!kotlin.text.StringsKt.isBlank(str)) {
                        // WebActivity receives the URL under url and the current title bar text
                        // under title.
                        Intent intent2 = new Intent(channelDetailActivity, (Class<?>) WebActivity.class);
                        intent2.putExtra("url", str);
                        intent2.putExtra("title", string2);
                        channelDetailActivity.startActivity(intent2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
