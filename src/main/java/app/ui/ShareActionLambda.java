/*
 * A no-argument action tied to a channel-detail screen and one ChanItem. Its kind decides what it
 * does: open the item's web page, copy its weixin field or address with a confirmation message, or
 * share a text summary. It returns Unit, so callers use it only for its effect.
 */
package app.ui;

import android.content.Intent;

import app.model.ChanItem;
import cn.velbedex.ui.ChannelDetailActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ShareActionLambda extends Lambda implements Function0 {
    public final ChannelDetailActivity activity;
    /**
     * 0 opens the web page, 1 copies weixin, 2 copies addr, and any other value shares.
     */
    public final int kind;
    public final ChanItem topic;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ChanItem chanItem = this.topic;
        ChannelDetailActivity channelDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = WebActivity.DEFAULT_FLAG;
                SqNavigation.openWeb(channelDetailActivity, chanItem.webUrl, chanItem.name);
                break;
            case 1:
                String str = chanItem.weixin;
                int i2 = ChannelDetailActivity.DEFAULT_FLAG;
                channelDetailActivity.copyToClipboard(str, "微信号已复制");
                break;
            case 2:
                String str2 = chanItem.addr;
                int i3 = ChannelDetailActivity.DEFAULT_FLAG;
                channelDetailActivity.copyToClipboard(str2, "地址已复制");
                break;
            default:
                int i4 = ChannelDetailActivity.DEFAULT_FLAG;
                channelDetailActivity.getClass();
                // The order of this array is the order in the shared text: cat, area, sub, then
                // the built summary.
                String[] fields = new String[4];
                fields[0] = chanItem.cat;
                String summary = chanItem.buildSummary();
                fields[1] = chanItem.area;
                fields[2] = chanItem.sub;
                fields[3] = summary;
                Iterable iterable = kotlin.collections.CollectionsKt.listOf(fields);
                // keep only the non-blank parts
                ArrayList parts = new ArrayList();
                for (Object part : iterable) {
                    if (!kotlin.text.StringsKt.isBlank((String) part)) {
                        parts.add(part);
                    }
                }
                // Parts are joined with single spaces and no limit. For example, cat "Food", a
                // blank area, sub "Noodles" and summary "Open late" give "Food Noodles Open late".
                String joined = kotlin.collections.CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null);
                String title = chanItem.title;
                // Title, summary line and web link go on three lines; trimming below drops a
                // leading or trailing line break, as when the title is empty.
                CharSequence text = "" + title + '\n' + joined + '\n' + chanItem.webUrl;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", title);
                    intent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trim(text).toString());
                    // A chooser is used so the user picks the target app each time.
                    channelDetailActivity.startActivity(Intent.createChooser(intent, "分享"));
                } catch (Exception e) {
                    channelDetailActivity.copyToClipboard(kotlin.text.StringsKt.trim(text).toString(), "内容已复制，可粘贴分享");
                    break;
                }
        }
        return unit;
    }

    public ShareActionLambda(ChannelDetailActivity activity, ChanItem topic, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.topic = topic;
    }
}
