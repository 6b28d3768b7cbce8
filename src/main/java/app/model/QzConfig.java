/*
 * Immutable settings record of twenty-one values: open and creation flags, display strings, reward
 * texts with a raw list of prices, reply options with an int replyReview, hot-topic and search
 * data, agreement texts, a share description, a wallet flag and a url. A no-arg constructor
 * supplies defaults and clears loaded, while the full constructor leaves loaded true. Several
 * getters expose fields under other names. equals, hashCode and toString cover the twenty-one
 * constructor values but not loaded.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QzConfig {

    public final boolean open;

    public final String title;

    public final String discover;

    public final String color;

    public final boolean canCreate;

    public final boolean reward;

    public final String rewardTips;

    public final String rewardButton;

    /**
     * Raw List with no element type; getRewardAmounts views it as List<Number> without checking
     * the elements.
     */
    public final List rewardPrices;

    public final boolean reply;

    public final int replyReview;

    public final boolean hotTopic;

    public final String hotImg;

    public final String searchTips;

    /**
     * Declared as List<WordLink>, but the constructor takes a raw List, so element types are not
     * checked on entry.
     */
    public final List<WordLink> hotWords;

    public final String agreement;

    public final String agreementTitle;

    public final boolean agreementChecked;

    public final String shareDesc;

    public final boolean autoWallet;

    public final String url;

    /**
     * Every reference argument is handed to Intrinsics.checkNotNullParameter together with its own name. The seven booleans
     * and replyReview are primitives and never null.
     */
    /* The post screen's reward dialog and share read these under their own names. */
    public String getRewardLabel() {
        // Returns rewardTips unchanged; the constructor guarantees it is non-null.
        return rewardTips;
    }

    public List<Number> getRewardAmounts() {
        // The cast is unchecked and nothing verifies the elements, so a non-Number element
        // surfaces as ClassCastException only when a caller reads it as Number. The returned list
        // is the stored object itself.
        return (List<Number>) rewardPrices;
    }

    public String getRewardButtonText() {
        return rewardButton;
    }

    public String getShareUrl() {
        return url;
    }

    public QzConfig(boolean open, String title, String discover, String color, boolean canCreate, boolean reward, String rewardTips, String rewardButton, List rewardPrices, boolean reply, int replyReview, boolean hotTopic, String hotImg, String searchTips, List hotWords, String agreement, String agreementTitle, boolean agreementChecked, String shareDesc, boolean autoWallet, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(discover, "discover");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(rewardTips, "rewardTips");
        Intrinsics.checkNotNullParameter(rewardButton, "rewardButton");
        Intrinsics.checkNotNullParameter(rewardPrices, "rewardPrices");
        Intrinsics.checkNotNullParameter(hotImg, "hotImg");
        Intrinsics.checkNotNullParameter(searchTips, "searchTips");
        Intrinsics.checkNotNullParameter(hotWords, "hotWords");
        Intrinsics.checkNotNullParameter(agreement, "agreement");
        Intrinsics.checkNotNullParameter(agreementTitle, "agreementTitle");
        Intrinsics.checkNotNullParameter(shareDesc, "shareDesc");
        Intrinsics.checkNotNullParameter(url, "url");
        // Assignments run only after every check has passed. The initializer for loaded, declared
        // further down, also runs in this constructor before its body, so each instance built
        // directly here has loaded true.
        this.open = open;
        this.title = title;
        this.discover = discover;
        this.color = color;
        this.canCreate = canCreate;
        this.reward = reward;
        this.rewardTips = rewardTips;
        this.rewardButton = rewardButton;
        this.rewardPrices = rewardPrices;
        this.reply = reply;
        this.replyReview = replyReview;
        this.hotTopic = hotTopic;
        this.hotImg = hotImg;
        this.searchTips = searchTips;
        this.hotWords = hotWords;
        this.agreement = agreement;
        this.agreementTitle = agreementTitle;
        this.agreementChecked = agreementChecked;
        this.shareDesc = shareDesc;
        this.autoWallet = autoWallet;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QzConfig)) {
            return false;
        }
        QzConfig qzConfig = (QzConfig) obj;
        // Primitive fields compare with != and reference fields through the null-tolerant
        // Intrinsics.areEqual. loaded is not compared, so a default instance equals one built with
        // the long constructor from the same values.
        if (this.open != qzConfig.open || !Intrinsics.areEqual(this.title, qzConfig.title) || !Intrinsics.areEqual(this.discover, qzConfig.discover) || !Intrinsics.areEqual(this.color, qzConfig.color) || this.canCreate != qzConfig.canCreate || this.reward != qzConfig.reward || !Intrinsics.areEqual(this.rewardTips, qzConfig.rewardTips) || !Intrinsics.areEqual(this.rewardButton, qzConfig.rewardButton) || !Intrinsics.areEqual(this.rewardPrices, qzConfig.rewardPrices) || this.reply != qzConfig.reply || this.replyReview != qzConfig.replyReview || this.hotTopic != qzConfig.hotTopic || !Intrinsics.areEqual(this.hotImg, qzConfig.hotImg) || !Intrinsics.areEqual(this.searchTips, qzConfig.searchTips) || !Intrinsics.areEqual(this.hotWords, qzConfig.hotWords) || !Intrinsics.areEqual(this.agreement, qzConfig.agreement) || !Intrinsics.areEqual(this.agreementTitle, qzConfig.agreementTitle) || this.agreementChecked != qzConfig.agreementChecked || !Intrinsics.areEqual(this.shareDesc, qzConfig.shareDesc) || this.autoWallet != qzConfig.autoWallet || !Intrinsics.areEqual(this.url, qzConfig.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // open seeds the hash through Boolean.hashCode and url's hash is added at the end. The
        // other nineteen values pass through the nested w_2 calls, and loaded is left out,
        // matching equals.
        return this.url.hashCode() + w_2.d(w_2.c(w_2.d(w_2.c(w_2.c(w_2.f(this.hotWords, w_2.c(w_2.c(w_2.d(w_2.b(this.replyReview, w_2.d(w_2.f(this.rewardPrices, w_2.c(w_2.c(w_2.d(w_2.d(w_2.c(w_2.c(w_2.c(Boolean.hashCode(this.open) * 31, 31, this.title), 31, this.discover), 31, this.color), 31, this.canCreate), 31, this.reward), 31, this.rewardTips), 31, this.rewardButton), 31), 31, this.reply), 31), 31, this.hotTopic), 31, this.hotImg), 31, this.searchTips), 31), 31, this.agreement), 31, this.agreementTitle), 31, this.agreementChecked), 31, this.shareDesc), 31, this.autoWallet);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QzConf(open=");
        sb.append(this.open);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", discover=");
        sb.append(this.discover);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", canCreate=");
        sb.append(this.canCreate);
        sb.append(", reward=");
        sb.append(this.reward);
        sb.append(", rewardTips=");
        sb.append(this.rewardTips);
        sb.append(", rewardButton=");
        sb.append(this.rewardButton);
        sb.append(", rewardPrices=");
        sb.append(this.rewardPrices);
        sb.append(", reply=");
        sb.append(this.reply);
        sb.append(", replyReview=");
        sb.append(this.replyReview);
        sb.append(", hotTopic=");
        sb.append(this.hotTopic);
        sb.append(", hotImg=");
        sb.append(this.hotImg);
        sb.append(", searchTips=");
        sb.append(this.searchTips);
        sb.append(", hotWords=");
        sb.append(this.hotWords);
        sb.append(", agreement=");
        sb.append(this.agreement);
        sb.append(", agreementTitle=");
        sb.append(this.agreementTitle);
        sb.append(", agreementChecked=");
        sb.append(this.agreementChecked);
        sb.append(", shareDesc=");
        sb.append(this.shareDesc);
        sb.append(", autoWallet=");
        sb.append(this.autoWallet);
        sb.append(", url=");
        // loaded is omitted here too, so two instances that differ only in it print identically.
        return w_2.m(sb, this.url, ")");
    }

    /**
     * Defaults are open and reply on, the other five flags off, and replyReview 0. Both lists get
     * the same EmptyList.INSTANCE. title, discover and rewardButton get fixed texts, and every other string is
     * empty.
     */
    public QzConfig() {
        // Delegation with this(...) must be the first statement, which is why the override of
        // loaded comes after it.
        this(true, "\u5708\u5b50\u5e7f\u573a", "\u53d1\u73b0", "", false, false, "", "\u6253\u8d4f", EmptyList.INSTANCE, true, 0, false, "", "", EmptyList.INSTANCE, "", "", false, "", false, "");
        // Without this assignment, the true set by the initializer inside the delegated
        // constructor would remain.
        loaded = false;
    }

    /** False for the built-in defaults, true once built from the site's answer. */
    private boolean loaded = true;

    public boolean getLoaded() { return loaded; }

    /**
     * Rank visibility reads hotTopic and the rank title reads hotImg; with the defaults these give
     * false and an empty string.
     */
    public boolean getShowRank() { return hotTopic; }

    public String getRankTitle() { return hotImg; }

}
