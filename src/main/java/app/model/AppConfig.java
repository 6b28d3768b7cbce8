/*
 * Holds one app configuration as 47 public final fields that a single constructor sets, plus one
 * mutable int, customTabsEnabled, that withCustomTabs sets on the same instance afterwards. The
 * getters hand out typed views of the raw lists, and getLink reads the links map. equals, hashCode
 * and toString all walk the 47 constructor fields in declaration order. customTabsEnabled takes no
 * part in any of the three. PARSER is a single shared instance created when the class is first
 * loaded.
 */
package app.model;

import java.util.List;
import java.util.Map;
import app.config.ConfigParser;
import util.Checks;

public final class AppConfig {
    /**
     * Static, so every caller shares this one parser instance.
     */
    public static final ConfigParser PARSER = new ConfigParser(25);
    public final String siteName;
    public final String siteUrl;
    public final String slogan;
    public final String apiBase;
    public final String apiVer;
    public final AppInfo app;
    /**
     * Raw List whose element type nothing here checks; getNavItems returns it typed as
     * List<NavItem>.
     */
    public final List homeTabs;
    public final List bottomNav;
    public final PageConfig page;
    public final List quick;
    public final Announce announce;
    public final ThemeConfig theme;
    public final MineCfg mine;
    public final MoreMenu moreMenu;
    public final PlazaConfig plaza;
    public final ShopConfig shop;
    public final FabConfig fab;
    public final LoginConfig login;
    public final DocsConfig docs;
    public final List publishTypes;
    /**
     * Raw Map that getLink reads, casting each value it finds to String.
     */
    public final Map links;
    public final List localCats;
    public final LocalStyle localStyle;
    public final List boards;
    /**
     * Primitive, so it is not null-checked and any int, including 0, is accepted; getDefaultCityId
     * returns it unchanged.
     */
    public final int cityId;
    public final String cityName;
    /**
     * The ten boolean flags from searchOn through animOn each enter equals, hashCode and toString
     * separately, in this declaration order.
     */
    public final boolean searchOn;
    public final boolean scanOn;
    public final boolean favoriteOn;
    public final boolean shareOn;
    public final boolean cityPickerOn;
    public final boolean quickOn;
    public final boolean announceOn;
    public final boolean autoUpdateOn;
    public final boolean telDialOn;
    public final boolean animOn;
    public final StartupConfig startup;
    public final WebViewCfg webview;
    public final NoticeConfig notice;
    public final AdCfg ad;
    public final SignConfig sign;
    public final int uid;
    /**
     * Raw List that getSlides returns typed as List<Slide>.
     */
    public final List homeSlides;
    public final HomeSlideStyle homeSlideStyle;
    public final ThreadConfig thread;
    public final PatchCfg patch;
    public final PublishConfig publish;

    /**
     * Every reference parameter is passed to Checks.notNullParam before any field is assigned.
     * That makes 35 checks, one per reference field. The twelve primitives (cityId, uid and the
     * ten flags) get no check.
     */
    public AppConfig(String siteName, String siteUrl, String slogan, String apiBase, String apiVer, AppInfo app, List homeTabs, List bottomNav, PageConfig page, List quick, Announce announce, ThemeConfig theme, MineCfg mine, MoreMenu moreMenu, PlazaConfig plaza, ShopConfig shop, FabConfig fab, LoginConfig login, DocsConfig docs, List publishTypes, Map links, List localCats, LocalStyle localStyle, List boards, int cityId, String cityName, boolean searchOn, boolean scanOn, boolean favoriteOn, boolean shareOn, boolean cityPickerOn, boolean quickOn, boolean announceOn, boolean autoUpdateOn, boolean telDialOn, boolean animOn, StartupConfig startup, WebViewCfg webview, NoticeConfig notice, AdCfg ad, SignConfig sign, int uid, List homeSlides, HomeSlideStyle homeSlideStyle, ThreadConfig thread, PatchCfg patch, PublishConfig publish) {
        Checks.notNullParam(siteName, "siteName");
        Checks.notNullParam(siteUrl, "siteUrl");
        Checks.notNullParam(slogan, "slogan");
        Checks.notNullParam(apiBase, "apiBase");
        Checks.notNullParam(apiVer, "apiVer");
        Checks.notNullParam(app, "app");
        Checks.notNullParam(homeTabs, "homeTabs");
        Checks.notNullParam(bottomNav, "bottomNav");
        Checks.notNullParam(page, "page");
        Checks.notNullParam(quick, "quick");
        Checks.notNullParam(announce, "announce");
        Checks.notNullParam(theme, "theme");
        Checks.notNullParam(mine, "mine");
        Checks.notNullParam(moreMenu, "moreMenu");
        Checks.notNullParam(plaza, "plaza");
        Checks.notNullParam(shop, "shop");
        Checks.notNullParam(fab, "fab");
        Checks.notNullParam(login, "login");
        Checks.notNullParam(docs, "docs");
        Checks.notNullParam(publishTypes, "publishTypes");
        Checks.notNullParam(links, "links");
        Checks.notNullParam(localCats, "localCats");
        Checks.notNullParam(localStyle, "localStyle");
        Checks.notNullParam(boards, "boards");
        Checks.notNullParam(cityName, "cityName");
        Checks.notNullParam(startup, "startup");
        Checks.notNullParam(webview, "webview");
        Checks.notNullParam(notice, "notice");
        Checks.notNullParam(ad, "ad");
        Checks.notNullParam(sign, "sign");
        Checks.notNullParam(homeSlides, "homeSlides");
        Checks.notNullParam(homeSlideStyle, "homeSlideStyle");
        Checks.notNullParam(thread, "thread");
        Checks.notNullParam(patch, "patch");
        Checks.notNullParam(publish, "publish");
        // Lists and the map are stored as the caller passed them, not copied. A later change to
        // one of them shows up in this config and in its equals and hashCode results.
        this.siteName = siteName;
        this.siteUrl = siteUrl;
        this.slogan = slogan;
        this.apiBase = apiBase;
        this.apiVer = apiVer;
        this.app = app;
        this.homeTabs = homeTabs;
        this.bottomNav = bottomNav;
        this.page = page;
        this.quick = quick;
        this.announce = announce;
        this.theme = theme;
        this.mine = mine;
        this.moreMenu = moreMenu;
        this.plaza = plaza;
        this.shop = shop;
        this.fab = fab;
        this.login = login;
        this.docs = docs;
        this.publishTypes = publishTypes;
        this.links = links;
        this.localCats = localCats;
        this.localStyle = localStyle;
        this.boards = boards;
        this.cityId = cityId;
        this.cityName = cityName;
        this.searchOn = searchOn;
        this.scanOn = scanOn;
        this.favoriteOn = favoriteOn;
        this.shareOn = shareOn;
        this.cityPickerOn = cityPickerOn;
        this.quickOn = quickOn;
        this.announceOn = announceOn;
        this.autoUpdateOn = autoUpdateOn;
        this.telDialOn = telDialOn;
        this.animOn = animOn;
        this.startup = startup;
        this.webview = webview;
        this.notice = notice;
        this.ad = ad;
        this.sign = sign;
        this.uid = uid;
        this.homeSlides = homeSlides;
        this.homeSlideStyle = homeSlideStyle;
        this.thread = thread;
        this.patch = patch;
        this.publish = publish;
    }

    /** Whether the user may arrange the home tabs ("features.custom_tabs"; 0, the default, is off). */
    public int customTabsEnabled;

    /** Sets {@link #customTabsEnabled} from the config JSON and hands this config on. */
    public final AppConfig withCustomTabs(int customTabsEnabled) {
        // Changes this instance in place rather than building a new one, so every holder of this
        // config sees the new value. The field is outside equals and hashCode, so setting it never
        // changes how this config compares or hashes.
        this.customTabsEnabled = customTabsEnabled;
        return this;
    }

    public final int getDefaultCityId() { return this.cityId; }
    public final String getDefaultCityName() { return this.cityName; }
    /**
     * The unchecked cast changes only the static type. An element that is not a Slide fails with a
     * ClassCastException where the caller reads it as a Slide, not here.
     */
    @SuppressWarnings("unchecked")
    public final List<Slide> getSlides() { return this.homeSlides; }
    public final HomeSlideStyle getSlideConfig() { return this.homeSlideStyle; }
    /**
     * Same unchecked view as getSlides: a wrong element type surfaces only when the caller reads
     * it as a NavItem.
     */
    @SuppressWarnings("unchecked")
    public final List<NavItem> getNavItems() { return this.homeTabs; }
    /** The site texts the screens show (the login hint). */
    public final LoginConfig getTexts() { return this.login; }
    /** The local-list style, whose accent is the link colour. */
    public final LocalStyle getStyle() { return this.localStyle; }
    /** The local-list style, under the name the action-row callers use. */
    public final LocalStyle getActionConfig() { return this.localStyle; }

    // Returns the link configured under the key, or an empty string if there is none.
    public final String getLink(String key) {
        // A missing key and a key mapped to null both give the empty string. For example, with
        // links holding only "help", getLink("faq") returns "". A value that is not a String
        // throws ClassCastException at this cast.
        String link = (String) this.links.get(key);
        return link == null ? "" : link;
    }

    /**
     * Two configs are equal when all 47 constructor fields match: reference fields through
     * Checks.areEqual and primitives with ==. Configs that differ only in customTabsEnabled
     * compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        AppConfig appConfig = (AppConfig) obj;
        // The && chain stops at the first field that differs and follows the field declaration
        // order.
        return Checks.areEqual(this.siteName, appConfig.siteName) && Checks.areEqual(this.siteUrl, appConfig.siteUrl) && Checks.areEqual(this.slogan, appConfig.slogan) && Checks.areEqual(this.apiBase, appConfig.apiBase) && Checks.areEqual(this.apiVer, appConfig.apiVer) && Checks.areEqual(this.app, appConfig.app) && Checks.areEqual(this.homeTabs, appConfig.homeTabs) && Checks.areEqual(this.bottomNav, appConfig.bottomNav) && Checks.areEqual(this.page, appConfig.page) && Checks.areEqual(this.quick, appConfig.quick) && Checks.areEqual(this.announce, appConfig.announce) && Checks.areEqual(this.theme, appConfig.theme) && Checks.areEqual(this.mine, appConfig.mine) && Checks.areEqual(this.moreMenu, appConfig.moreMenu) && Checks.areEqual(this.plaza, appConfig.plaza) && Checks.areEqual(this.shop, appConfig.shop) && Checks.areEqual(this.fab, appConfig.fab) && Checks.areEqual(this.login, appConfig.login) && Checks.areEqual(this.docs, appConfig.docs) && Checks.areEqual(this.publishTypes, appConfig.publishTypes) && Checks.areEqual(this.links, appConfig.links) && Checks.areEqual(this.localCats, appConfig.localCats) && Checks.areEqual(this.localStyle, appConfig.localStyle) && Checks.areEqual(this.boards, appConfig.boards) && this.cityId == appConfig.cityId && Checks.areEqual(this.cityName, appConfig.cityName) && this.searchOn == appConfig.searchOn && this.scanOn == appConfig.scanOn && this.favoriteOn == appConfig.favoriteOn && this.shareOn == appConfig.shareOn && this.cityPickerOn == appConfig.cityPickerOn && this.quickOn == appConfig.quickOn && this.announceOn == appConfig.announceOn && this.autoUpdateOn == appConfig.autoUpdateOn && this.telDialOn == appConfig.telDialOn && this.animOn == appConfig.animOn && Checks.areEqual(this.startup, appConfig.startup) && Checks.areEqual(this.webview, appConfig.webview) && Checks.areEqual(this.notice, appConfig.notice) && Checks.areEqual(this.ad, appConfig.ad) && Checks.areEqual(this.sign, appConfig.sign) && this.uid == appConfig.uid && Checks.areEqual(this.homeSlides, appConfig.homeSlides) && Checks.areEqual(this.homeSlideStyle, appConfig.homeSlideStyle) && Checks.areEqual(this.thread, appConfig.thread) && Checks.areEqual(this.patch, appConfig.patch) && Checks.areEqual(this.publish, appConfig.publish);
    }

    /**
     * Uses the same 47 fields as equals, so equal configs get equal hashes. Each object field's
     * hashCode is called without a null guard, which relies on the constructor's checks having
     * kept them non-null.
     */
    @Override
    public final int hashCode() {
        int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.siteName.hashCode() * 31, 31, this.siteUrl), 31, this.slogan), 31, this.apiBase), 31, this.apiVer);
        // Each explicit step adds a field's hash to the running value, then multiplies by 31. For
        // example, a running value of 10 and an app hash of 5 give (5 + 10) * 31 = 465. Overflow
        // simply wraps in int arithmetic.
        result = (this.app.hashCode() + result) * 31;
        result = androidx.emoji2.text.w_2.f(this.homeTabs, result, 31);
        result = androidx.emoji2.text.w_2.f(this.bottomNav, result, 31);
        result = (this.page.hashCode() + result) * 31;
        result = androidx.emoji2.text.w_2.f(this.quick, result, 31);
        result = (this.announce.hashCode() + result) * 31;
        result = (this.theme.hashCode() + result) * 31;
        result = (this.mine.hashCode() + result) * 31;
        result = (this.moreMenu.hashCode() + result) * 31;
        result = (this.plaza.hashCode() + result) * 31;
        result = (this.shop.hashCode() + result) * 31;
        result = (this.fab.hashCode() + result) * 31;
        result = (this.login.hashCode() + result) * 31;
        result = (this.docs.hashCode() + result) * 31;
        result = androidx.emoji2.text.w_2.f(this.publishTypes, result, 31);
        result = (this.links.hashCode() + result) * 31;
        result = androidx.emoji2.text.w_2.f(this.localCats, result, 31);
        result = (this.localStyle.hashCode() + result) * 31;
        result = androidx.emoji2.text.w_2.f(this.boards, result, 31);
        result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.cityId, result, 31), 31, this.cityName);
        result = androidx.emoji2.text.w_2.d(result, 31, this.searchOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.scanOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.favoriteOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.shareOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.cityPickerOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.quickOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.announceOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.autoUpdateOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.telDialOn);
        result = androidx.emoji2.text.w_2.d(result, 31, this.animOn);
        result = (this.startup.hashCode() + result) * 31;
        result = (this.webview.hashCode() + result) * 31;
        result = (this.notice.hashCode() + result) * 31;
        result = (this.ad.hashCode() + result) * 31;
        result = (this.sign.hashCode() + result) * 31;
        result = androidx.emoji2.text.w_2.b(this.uid, result, 31);
        result = androidx.emoji2.text.w_2.f(this.homeSlides, result, 31);
        result = (this.homeSlideStyle.hashCode() + result) * 31;
        result = (this.thread.hashCode() + result) * 31;
        result = (this.patch.hashCode() + result) * 31;
        // The last field is added without the multiply by 31, so publish contributes its raw hash
        // to the result.
        return this.publish.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints each constructor field as name=value in declaration order, embedding each nested
        // object's own toString output; customTabsEnabled does not appear.
        return "AppConfig(siteName=" + this.siteName + ", siteUrl=" + this.siteUrl + ", slogan=" + this.slogan + ", apiBase=" + this.apiBase + ", apiVer=" + this.apiVer + ", app=" + this.app + ", homeTabs=" + this.homeTabs + ", bottomNav=" + this.bottomNav + ", page=" + this.page + ", quick=" + this.quick + ", announce=" + this.announce + ", theme=" + this.theme + ", mine=" + this.mine + ", moreMenu=" + this.moreMenu + ", plaza=" + this.plaza + ", shop=" + this.shop + ", fab=" + this.fab + ", login=" + this.login + ", docs=" + this.docs + ", publishTypes=" + this.publishTypes + ", links=" + this.links + ", localCats=" + this.localCats + ", localStyle=" + this.localStyle + ", boards=" + this.boards + ", cityId=" + this.cityId + ", cityName=" + this.cityName + ", searchOn=" + this.searchOn + ", scanOn=" + this.scanOn + ", favoriteOn=" + this.favoriteOn + ", shareOn=" + this.shareOn + ", cityPickerOn=" + this.cityPickerOn + ", quickOn=" + this.quickOn + ", announceOn=" + this.announceOn + ", autoUpdateOn=" + this.autoUpdateOn + ", telDialOn=" + this.telDialOn + ", animOn=" + this.animOn + ", startup=" + this.startup + ", webview=" + this.webview + ", notice=" + this.notice + ", ad=" + this.ad + ", sign=" + this.sign + ", uid=" + this.uid + ", homeSlides=" + this.homeSlides + ", homeSlideStyle=" + this.homeSlideStyle + ", thread=" + this.thread + ", patch=" + this.patch + ", publish=" + this.publish + ")";
    }
}
