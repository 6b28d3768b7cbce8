/*
 * Gathers several unrelated Android helpers in one class: a static parser that turns the app's
 * JSON configuration into an AppConfig with a default for every missing value, tab indicator
 * geometry for a TabLayout, a reader for calendar-item style attributes, and callbacks for window
 * insets, menus, ViewModel creation and profile-installer logging. The only instance state is the
 * int field type, fixed at construction; create, onResultReceived and onDiagnosticReceived branch
 * on it, and type 11 makes both profile-installer callbacks do nothing. updateIndicatorForOffset
 * calls indicatorBounds for both ends of a tab swipe. fromStyle hands the values it reads to the
 * six-argument constructor, which validates them.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import app.util.ViewTagStore;
import app.util.ViewUtils;
import androidx.core.view.WindowInsetsCompat;

import org.json.JSONObject;

import app.model.AdCfg;
import app.model.Announce;
import app.model.AppConfig;
import app.model.AppInfo;
import app.model.DiyBlock;
import app.model.DiyTab;
import app.model.DocsConfig;
import app.model.FabConfig;
import app.model.Board;
import app.model.GuidePage;
import app.model.HomeSlideStyle;
import app.model.JsonModelParser;
import app.model.CatNode;
import app.model.LocalStyle;
import app.model.LoginConfig;
import app.model.MineCfg;
import app.model.MoreMenu;
import app.model.NavItem;
import app.model.NoticeConfig;
import app.model.PageConfig;
import app.model.PatchCfg;
import app.model.PlazaConfig;
import app.model.PublishAdCfg;
import app.model.PublishConfig;
import app.model.PublishType;
import app.model.ShopConfig;
import app.model.ShopGroup;
import app.model.ShopTab;
import app.model.Slide;
import app.model.SignConfig;
import app.model.StartupConfig;
import app.model.ThemeConfig;
import app.model.ThirdLogin;
import app.model.ThreadConfig;
import app.model.WebMenuItem;
import app.model.WebViewCfg;

import app.ui.SqNavigation;

import app.util.StringUtils;
import app.util.collect.CollectionUtil;

import anim.AnimMath;
import androidx.cardview.widget.CardView;
import card.RoundDrawable;
import card.ShadowPadding;
import font.FontEntry;
import geometry.Anchor;
import loader.LoaderModel;
import androidx.profileinstaller.ProfileInstaller;
import res.StyleableAttrs;
import tabs.TabItemView;
import widget.Dimensions;
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * One class serves as a ViewModel factory, a profile-installer callback, a window-insets listener
 * and a menu-presenter callback. The callback methods take their behaviour from the type field
 * rather than from separate subclasses.
 */
public class ConfigParser implements ViewModelProvider.Factory, ProfileInstaller.DiagnosticsCallback, OnApplyWindowInsetsListener, MenuPresenter.Callback {
    /**
     * Set by the int constructor, or forced to 9 or 19 by the other two constructors.
     * onResultReceived and onDiagnosticReceived return without logging when it is 11. create reads
     * it but returns the same kind of model for every value.
     */
    public final int type;

    public ConfigParser(int type) {
        this.type = type;
    }

    // Flag 2 also sets flag 0x40.
    public static final int withImpliedFlag(int flags) {
        // The check only adds a bit and never removes one, so a second call changes nothing. For
        // example, 0x03 becomes 0x43, 0x42 stays 0x42, and 0x04 stays 0x04 because bit 2 is clear.
        return (flags & 2) != 0 ? flags | 0x40 : flags;
    }

    /**
     * Returns the rectangle the tab indicator should cover, in the coordinates of the tab's
     * parent. A null tab gives an empty RectF at the origin. A full-width indicator, or any view
     * that is not a TabItemView, gets the tab's own left, top, right and bottom. Otherwise the box
     * is centred on the tab and sized to its content, but it is never narrower than the minimum.
     */
    public static RectF indicatorBounds(TabLayout layout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        if (!layout.isTabIndicatorFullWidth() && tab instanceof TabItemView) {
            TabItemView tabView = (TabItemView) tab;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // The 24 dp floor is converted to pixels for the tab's display, so it keeps a very
            // short label from getting a sliver of an indicator. At a density of 2 it is 48 px.
            int minWidth = (int) Dimensions.dpToPx(tabView.getContext(), 24);
            int width = contentWidth < minWidth ? minWidth : contentWidth;
            int left = tabView.getLeft();
            // Integer division rounds the midpoint down. With left 100 and right 301 the centre is
            // 200, not 200.5.
            int centerX = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int centerY = (tabView.getBottom() + top) / 2;
            // Worked example: content width 40 px against a 48 px floor gives width 48 and
            // halfWidth 24, so with centreX 200 the box runs from 176 to 224. An odd content
            // height such as 15 gives 7 above and 7 below the centre, so the box is 14 tall.
            int halfWidth = width / 2;
            int contentTop = centerY - contentHeight / 2;
            int contentBottom = contentHeight / 2 + centerY;
            return new RectF(centerX - halfWidth, contentTop, halfWidth + centerX, contentBottom);
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /**
     * Requires a non-zero style resource; otherwise Preconditions.checkArgument throws
     * IllegalArgumentException with the given message before anything is read. The TypedArray is
     * read by fixed attribute index, so these indexes must follow the order of
     * StyleableAttrs.CALENDAR_ITEM.
     */
    public static ConfigParser fromStyle(Context context, int styleResId) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray attributes = context.obtainStyledAttributes(styleResId, StyleableAttrs.CALENDAR_ITEM);
        // The indexes are not in Rect order: index 0 is left, 2 is top, 1 is right and 3 is
        // bottom, and each defaults to 0 when the style omits it. Reordering these four lines
        // would silently swap edges.
        int insetLeft = attributes.getDimensionPixelOffset(0, 0);
        int insetTop = attributes.getDimensionPixelOffset(2, 0);
        int insetRight = attributes.getDimensionPixelOffset(1, 0);
        int insetBottom = attributes.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList fillColor = ViewUtils.getColorStateList(context, attributes, 4);
        ColorStateList textColor = ViewUtils.getColorStateList(context, attributes, 9);
        ColorStateList strokeColor = ViewUtils.getColorStateList(context, attributes, 7);
        int strokeWidth = attributes.getDimensionPixelSize(8, 0);
        // The shape appearance is built from two resource ids at indexes 5 and 6. Either one may
        // be 0 when the style does not set it.
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0))
                .build();
        // Recycling returns the TypedArray to the system pool, so it must come after the last
        // read. Any later getXxx on attributes would fail.
        attributes.recycle();
        // The six-argument constructor rejects any negative inset with IllegalArgumentException
        // and sets type to 9.
        return new ConfigParser(fillColor, textColor, strokeColor, strokeWidth, shape, insets);
    }

    /**
     * Builds the whole AppConfig from one JSON root, section by section. Each section object may
     * be absent: every direct optInt/optLong call below is guarded with an explicit null check,
     * and each string or boolean is read through JsonModelParser with an explicit default. Boolean
     * flags are read with getFlexibleBoolean, and arrays with arrayOrEmpty and toObjectList. Most
     * NavItem lists share the same per-item mapping, so a change to that mapping has to be
     * repeated at each loop.
     */
    public static AppConfig parseConfig(JSONObject root) {
        JSONObject site = JsonModelParser.getObject(root, "site");
        JSONObject api = JsonModelParser.getObject(root, "api");
        JSONObject features = JsonModelParser.getObject(root, "features");
        // An empty or missing site name falls back to a fixed built-in name, so the app always has
        // a title to show.
        String siteName = JsonModelParser.getString(site, "name", "");
        if (StringUtils.isEmpty(siteName)) {
            siteName = "掌上社区";
        }
        String siteUrl = JsonModelParser.getString(site, "url", "");
        String slogan = JsonModelParser.getString(site, "slogan", "");
        // An empty or missing api.base falls back to a built-in endpoint URL, so network calls
        // always have a base address. api.ver has no fallback and stays empty.
        String apiBase = JsonModelParser.getString(api, "base", "");
        if (StringUtils.isEmpty(apiBase)) {
            apiBase = "https://www.community.example/api/app/index.php";
        }
        String apiVer = JsonModelParser.getString(api, "ver", "");
        // The app section is parsed by ViewUtils.parseAppInfo, not by this method.
        AppInfo appInfo = ViewUtils.parseAppInfo(JsonModelParser.getObject(root, "app"));

        // Each home_tabs entry becomes a NavItem. Its kind comes from kind, then target, then the
        // literal native. For example, {"target":"web"} yields kind web, and {} yields native.
        // login defaults to false. Entries are not filtered, so an item with an empty key is still
        // kept.
        List<JSONObject> homeTabItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "home_tabs"));
        // The list is presized from the source list through CollectionUtil.sizeOrDefault. This
        // only affects capacity, not content.
        List<NavItem> navItems = new ArrayList<>(CollectionUtil.sizeOrDefault(homeTabItems));
        for (JSONObject item : homeTabItems) {
            String kind = JsonModelParser.getString(item, "kind", "");
            if (StringUtils.isEmpty(kind)) {
                kind = JsonModelParser.getString(item, "target", "");
            }
            if (StringUtils.isEmpty(kind)) {
                kind = "native";
            }
            navItems.add(new NavItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "icon", ""),
                    kind,
                    JsonModelParser.getFlexibleBoolean(item, "login", false)
            ));
        }

        // bottom_nav uses exactly the same item mapping and kind fallback as home_tabs, and keeps
        // the source order.
        List<JSONObject> bottomTabItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "bottom_nav"));
        List<NavItem> bottomNavItems = new ArrayList<>(CollectionUtil.sizeOrDefault(bottomTabItems));
        for (JSONObject item : bottomTabItems) {
            String kind = JsonModelParser.getString(item, "kind", "");
            if (StringUtils.isEmpty(kind)) {
                kind = JsonModelParser.getString(item, "target", "");
            }
            if (StringUtils.isEmpty(kind)) {
                kind = "native";
            }
            bottomNavItems.add(new NavItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "icon", ""),
                    kind,
                    JsonModelParser.getFlexibleBoolean(item, "login", false)
            ));
        }

        JSONObject pageObj = JsonModelParser.getObject(root, "page");

        String defaultTab = JsonModelParser.getString(pageObj, "default_tab", "");
        // page_size defaults to 20 both when the page object is missing and when the key is
        // missing. No bounds are applied here, so 0 or a negative value passes through unchanged.
        int pageSize = pageObj == null ? 20 : pageObj.optInt("page_size", 20);
        // Unlike most list flags here, show_cover defaults to true. list_style defaults to card
        // and quick_tabs to all.
        boolean showCoverInList = JsonModelParser.getFlexibleBoolean(pageObj, "show_cover", true);

        String listStyle = JsonModelParser.getString(pageObj, "list_style", "card");

        String quickTabs = JsonModelParser.getString(pageObj, "quick_tabs", "all");

        PageConfig pageConfig = new PageConfig(pageSize, defaultTab, listStyle, quickTabs, showCoverInList);

        // The top-level quick array is mapped item by item with the same kind fallback as the
        // other nav lists.
        List<JSONObject> quickItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "quick"));
        List<NavItem> quick = new ArrayList<>(CollectionUtil.sizeOrDefault(quickItems));
        for (JSONObject item : quickItems) {
            String kind = JsonModelParser.getString(item, "kind", "");
            if (StringUtils.isEmpty(kind)) {
                kind = JsonModelParser.getString(item, "target", "");
            }
            if (StringUtils.isEmpty(kind)) {
                kind = "native";
            }
            quick.add(new NavItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "icon", ""),
                    kind,
                    JsonModelParser.getFlexibleBoolean(item, "login", false)
            ));
        }

        JSONObject announceObj = JsonModelParser.getObject(root, "announce");

        // The announcement is off unless announce.on is set, and its text and url default to
        // empty.
        Announce announce = new Announce(
                JsonModelParser.getString(announceObj, "text", ""),
                JsonModelParser.getString(announceObj, "url", ""),
                JsonModelParser.getFlexibleBoolean(announceObj, "on", false)
        );

        JSONObject themeObj = JsonModelParser.getObject(root, "theme");
        // Theme overrides are disabled by default. Every colour is kept as the raw string from
        // JSON, empty when absent, and is not parsed or checked here.
        ThemeConfig themeConfig = new ThemeConfig(
                JsonModelParser.getFlexibleBoolean(themeObj, "enable", false),
                JsonModelParser.getString(themeObj, "brand", ""),
                JsonModelParser.getString(themeObj, "brand_dark", ""),
                JsonModelParser.getString(themeObj, "brand_light", ""),
                JsonModelParser.getString(themeObj, "accent", ""),
                JsonModelParser.getString(themeObj, "bg", ""),
                JsonModelParser.getString(themeObj, "card", ""),
                JsonModelParser.getString(themeObj, "ink", ""),
                JsonModelParser.getString(themeObj, "nav_bg", ""),
                JsonModelParser.getString(themeObj, "nav_on", ""),
                JsonModelParser.getString(themeObj, "nav_off", "")
        );

        JSONObject mineObj = JsonModelParser.getObject(root, "mine");
        // The menu array is nested inside the mine object rather than at the root. A missing mine
        // object therefore yields an empty menu.
        List<JSONObject> mineMenuItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(mineObj, "menu"));
        List<NavItem> mineMenu = new ArrayList<>(CollectionUtil.sizeOrDefault(mineMenuItems));
        for (JSONObject item : mineMenuItems) {
            String kind = JsonModelParser.getString(item, "kind", "");
            if (StringUtils.isEmpty(kind)) {
                kind = JsonModelParser.getString(item, "target", "");
            }
            if (StringUtils.isEmpty(kind)) {
                kind = "native";
            }
            mineMenu.add(new NavItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "icon", ""),
                    kind,
                    JsonModelParser.getFlexibleBoolean(item, "login", false)
            ));
        }
        // All four mine-page switches (header, stats, recent, logout) default to true, so an empty
        // mine section shows everything.
        MineCfg mine = new MineCfg(
                JsonModelParser.getFlexibleBoolean(mineObj, "header", true),
                JsonModelParser.getFlexibleBoolean(mineObj, "stats", true),
                JsonModelParser.getFlexibleBoolean(mineObj, "recent", true),
                JsonModelParser.getFlexibleBoolean(mineObj, "logout", true),
                mineMenu
        );

        JSONObject moreObj = JsonModelParser.getObject(root, "more_menu");
        // more_menu.items uses the shared NavItem mapping. The show and search flags below both
        // default to true.
        List<JSONObject> moreObjs = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(moreObj, "items"));
        List<NavItem> moreItems = new ArrayList<>(CollectionUtil.sizeOrDefault(moreObjs));
        for (JSONObject item : moreObjs) {
            String kind = JsonModelParser.getString(item, "kind", "");
            if (StringUtils.isEmpty(kind)) {
                kind = JsonModelParser.getString(item, "target", "");
            }
            if (StringUtils.isEmpty(kind)) {
                kind = "native";
            }
            moreItems.add(new NavItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "icon", ""),
                    kind,
                    JsonModelParser.getFlexibleBoolean(item, "login", false)
            ));
        }
        MoreMenu moreMenu = new MoreMenu(
                JsonModelParser.getFlexibleBoolean(moreObj, "show", true),
                JsonModelParser.getFlexibleBoolean(moreObj, "search", true),
                moreItems
        );

        JSONObject plazaObj = JsonModelParser.getObject(root, "plaza");
        // plaza.tabs are mapped like the other nav lists. tab_style defaults to underline and
        // tab_align to justify.
        List<JSONObject> plazaItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(plazaObj, "tabs"));
        List<NavItem> plazaTabs = new ArrayList<>(CollectionUtil.sizeOrDefault(plazaItems));
        for (JSONObject item : plazaItems) {
            String kind = JsonModelParser.getString(item, "kind", "");
            if (StringUtils.isEmpty(kind)) {
                kind = JsonModelParser.getString(item, "target", "");
            }
            if (StringUtils.isEmpty(kind)) {
                kind = "native";
            }
            plazaTabs.add(new NavItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "icon", ""),
                    kind,
                    JsonModelParser.getFlexibleBoolean(item, "login", false)
            ));
        }
        String tabStyle = JsonModelParser.getString(plazaObj, "tab_style", "underline");
        String tabAlign = JsonModelParser.getString(plazaObj, "tab_align", "justify");
        String logo = JsonModelParser.getString(plazaObj, "logo", "");
        String barBg = JsonModelParser.getString(plazaObj, "bar_bg", "");
        String barFg = JsonModelParser.getString(plazaObj, "bar_fg", "");
        // Only the exact string center turns this on. Center, centre, a missing key or any other
        // value all give false, because equals is case-sensitive and the default is empty.
        boolean barCenter = JsonModelParser.getString(plazaObj, "bar_align", "").equals("center");
        // The plaza.right entries become the bar's right-hand NavItems, mapped with the same kind
        // fallback.
        List<JSONObject> barRightItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(plazaObj, "right"));
        List<NavItem> barRight = new ArrayList<>(CollectionUtil.sizeOrDefault(barRightItems));
        for (JSONObject item : barRightItems) {
            String kind = JsonModelParser.getString(item, "kind", "");
            if (StringUtils.isEmpty(kind)) {
                kind = JsonModelParser.getString(item, "target", "");
            }
            if (StringUtils.isEmpty(kind)) {
                kind = "native";
            }
            barRight.add(new NavItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "icon", ""),
                    kind,
                    JsonModelParser.getFlexibleBoolean(item, "login", false)
            ));
        }
        PlazaConfig plaza = new PlazaConfig(
                JsonModelParser.getString(plazaObj, "title", "广场"),
                JsonModelParser.getFlexibleBoolean(plazaObj, "search", true),
                JsonModelParser.getFlexibleBoolean(plazaObj, "scan", true),
                plazaTabs,
                tabStyle,
                tabAlign,
                logo,
                barBg,
                barFg,
                barCenter,
                barRight
        );

        JSONObject shopObj = JsonModelParser.getObject(root, "shop");
        // cols and rows each default when the shop object or key is missing (5 and 2), then pass
        // through SqNavigation.clampInt, with bounds 2 to 6 for cols and 1 to 5 for rows.
        int shopCols = SqNavigation.clampInt(shopObj == null ? 5 : shopObj.optInt("cols", 5), 2, 6);
        int shopRows = SqNavigation.clampInt(shopObj == null ? 2 : shopObj.optInt("rows", 2), 1, 5);
        List<JSONObject> shopNavItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(shopObj, "nav"));
        List<NavItem> shopNav = new ArrayList<>(CollectionUtil.sizeOrDefault(shopNavItems));
        for (JSONObject item : shopNavItems) {
            String kind = JsonModelParser.getString(item, "kind", "");
            if (StringUtils.isEmpty(kind)) {
                kind = JsonModelParser.getString(item, "target", "");
            }
            if (StringUtils.isEmpty(kind)) {
                kind = "native";
            }
            shopNav.add(new NavItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "icon", ""),
                    kind,
                    JsonModelParser.getFlexibleBoolean(item, "login", false)
            ));
        }
        // Each section keeps its key and name and maps its own items array with the shared NavItem
        // rules. A section with no items is still added as an empty ShopGroup.
        List<JSONObject> shopSectionItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(shopObj, "sections"));
        List<ShopGroup> shopSections = new ArrayList<>(CollectionUtil.sizeOrDefault(shopSectionItems));
        for (JSONObject section : shopSectionItems) {
            String skey = JsonModelParser.getString(section, "key", "");
            String sname = JsonModelParser.getString(section, "name", "");
            List<JSONObject> gitemsSrc = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(section, "items"));
            List<NavItem> gitems = new ArrayList<>(CollectionUtil.sizeOrDefault(gitemsSrc));
            for (JSONObject item : gitemsSrc) {
                String kind = JsonModelParser.getString(item, "kind", "");
                if (StringUtils.isEmpty(kind)) {
                    kind = JsonModelParser.getString(item, "target", "");
                }
                if (StringUtils.isEmpty(kind)) {
                    kind = "native";
                }
                gitems.add(new NavItem(
                        JsonModelParser.getString(item, "key", ""),
                        JsonModelParser.getString(item, "name", ""),
                        JsonModelParser.getString(item, "desc", ""),
                        JsonModelParser.getString(item, "url", ""),
                        JsonModelParser.getString(item, "icon", ""),
                        kind,
                        JsonModelParser.getFlexibleBoolean(item, "login", false)
                ));
            }
            shopSections.add(new ShopGroup(skey, sname, gitems));
        }
        // Each page entry collects its blocks through JsonModelParser.parseBlock, in order.
        // Filtering happens afterwards, so blocks of pages that are later dropped are still
        // parsed.
        List<JSONObject> shopPageItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(shopObj, "pages"));
        List<DiyTab> shopPages = new ArrayList<>(CollectionUtil.sizeOrDefault(shopPageItems));
        for (JSONObject pageItem : shopPageItems) {
            String pkey = JsonModelParser.getString(pageItem, "pkey", "");
            String ptitle = JsonModelParser.getString(pageItem, "title", "");
            String pcolor = JsonModelParser.getString(pageItem, "color", "");
            List<JSONObject> pblocks2 = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(pageItem, "blocks"));
            List<DiyBlock> pblocks = new ArrayList<>(CollectionUtil.sizeOrDefault(pblocks2));
            for (JSONObject block : pblocks2) {
                pblocks.add(JsonModelParser.parseBlock(block));
            }
            shopPages.add(new DiyTab(pkey, ptitle, pcolor, pblocks));
        }
        // Pages whose pkey is empty are dropped. For example, pages with pkeys a, "" and b leave a
        // and b. Only this filtered list reaches ShopConfig.
        List<DiyTab> realShopPages = new ArrayList<>();
        for (DiyTab p : shopPages) {
            if (!StringUtils.isEmpty(p.pkey)) {
                realShopPages.add(p);
            }
        }
        List<JSONObject> shopTabItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(shopObj, "tabs"));
        List<ShopTab> shopTabs = new ArrayList<>(CollectionUtil.sizeOrDefault(shopTabItems));
        for (JSONObject tabItem : shopTabItems) {
            shopTabs.add(new ShopTab(
                    JsonModelParser.getString(tabItem, "key", ""),
                    JsonModelParser.getString(tabItem, "name", ""),
                    JsonModelParser.getString(tabItem, "pkey", "")
            ));
        }
        // Tabs are filtered on a non-empty name, not on pkey. A tab with a name but no pkey
        // survives, while a nameless tab is dropped even if it has a pkey.
        List<ShopTab> realShopTabs = new ArrayList<>();
        for (ShopTab tab : shopTabs) {
            if (!StringUtils.isEmpty(tab.name)) {
                realShopTabs.add(tab);
            }
        }
        // The title defaults to a fixed built-in word. search, tabs_on and tabs_edit all default
        // to true.
        ShopConfig shop = new ShopConfig(
                JsonModelParser.getString(shopObj, "title", "生活"),
                JsonModelParser.getFlexibleBoolean(shopObj, "search", true),
                shopCols,
                shopRows,
                shopNav,
                shopSections,
                realShopPages,
                realShopTabs,
                JsonModelParser.getFlexibleBoolean(shopObj, "tabs_on", true),
                JsonModelParser.getFlexibleBoolean(shopObj, "tabs_edit", true)
        );

        JSONObject fabObj = JsonModelParser.getObject(root, "fab");
        // The fab section is parsed entirely by JsonModelParser.parseFab.
        FabConfig fab = JsonModelParser.parseFab(fabObj);

        JSONObject loginObj = JsonModelParser.getObject(root, "login");
        // Third-party login entries are copied as key, name, url and colour strings, with no
        // filtering of empty ones.
        List<JSONObject> thirdLoginItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(loginObj, "third"));
        List<ThirdLogin> thirdLogins = new ArrayList<>(CollectionUtil.sizeOrDefault(thirdLoginItems));
        for (JSONObject item : thirdLoginItems) {
            thirdLogins.add(new ThirdLogin(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "url", ""),
                    JsonModelParser.getString(item, "color", "")
            ));
        }
        // register and forget default to true. Every text field, including the agreement and its
        // URL, defaults to empty.
        LoginConfig login = new LoginConfig(
                JsonModelParser.getString(loginObj, "logo", ""),
                JsonModelParser.getString(loginObj, "title", ""),
                JsonModelParser.getString(loginObj, "slogan", ""),
                JsonModelParser.getString(loginObj, "tip", ""),
                JsonModelParser.getString(loginObj, "btn", ""),
                JsonModelParser.getFlexibleBoolean(loginObj, "register", true),
                JsonModelParser.getFlexibleBoolean(loginObj, "forget", true),
                JsonModelParser.getString(loginObj, "agreement", ""),
                JsonModelParser.getString(loginObj, "agreement_url", ""),
                thirdLogins
        );

        JSONObject docsObj = JsonModelParser.getObject(root, "docs");
        // All three document flags default to false. rev is read as a long and defaults to 0L when
        // docs or the key is missing.
        DocsConfig docs = new DocsConfig(
                JsonModelParser.getFlexibleBoolean(docsObj, "agreement", false),
                JsonModelParser.getFlexibleBoolean(docsObj, "privacy", false),
                JsonModelParser.getFlexibleBoolean(docsObj, "about", false),
                docsObj == null ? 0L : docsObj.optLong("rev", 0L)
        );

        // Publish types have no kind fallback. Each takes key, name, desc, mode and url directly,
        // with empty defaults.
        List<JSONObject> publishTypeItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "publish_types"));
        List<PublishType> publishTypes = new ArrayList<>(CollectionUtil.sizeOrDefault(publishTypeItems));
        for (JSONObject item : publishTypeItems) {
            publishTypes.add(new PublishType(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", ""),
                    JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "mode", ""),
                    JsonModelParser.getString(item, "url", "")
            ));
        }

        JSONObject linksObj = JsonModelParser.getObject(root, "links");
        // A LinkedHashMap keeps the entries in the order JSONObject.keys() returns them. optString
        // turns numbers and booleans into their string forms. A missing links object leaves the
        // map empty rather than null.
        Map<String, String> links = new LinkedHashMap<>();
        if (linksObj != null) {
            Iterator<String> keys = linksObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                links.put(key, linksObj.optString(key, ""));
            }
        }

        // Each local_cats entry is turned into a CatNode by JsonModelParser.parseCategory.
        List<JSONObject> localCatItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "local_cats"));
        List<CatNode> localCats = new ArrayList<>(CollectionUtil.sizeOrDefault(localCatItems));
        for (JSONObject item : localCatItems) {
            localCats.add(JsonModelParser.parseCategory(item));
        }

        JSONObject localStyleObj = JsonModelParser.getObject(root, "local_style");
        // Every style value has a non-empty default except page_bg. pic_num defaults to 3 and
        // passes through SqNavigation.clampInt with bounds 1 and 9.
        LocalStyle localStyle = new LocalStyle(
                JsonModelParser.getString(localStyleObj, "accent", "#FF007AFF"),
                JsonModelParser.getString(localStyleObj, "brand", "#FF007AFF"),
                JsonModelParser.getString(localStyleObj, "top_text", "置顶"),
                JsonModelParser.getString(localStyleObj, "top_bg", "#FF0062CC"),
                JsonModelParser.getString(localStyleObj, "top_fg", "#FFFFFF"),
                JsonModelParser.getFlexibleBoolean(localStyleObj, "top_inline", false),
                SqNavigation.clampInt(localStyleObj == null ? 3 : localStyleObj.optInt("pic_num", 3), 1, 9),
                JsonModelParser.getFlexibleBoolean(localStyleObj, "show_avatar", true),
                JsonModelParser.getFlexibleBoolean(localStyleObj, "two_type", false),
                JsonModelParser.getFlexibleBoolean(localStyleObj, "show_reply", true),
                JsonModelParser.getString(localStyleObj, "menu_color", "#FF007AFF"),
                JsonModelParser.getString(localStyleObj, "search_tips", "找工作、找房子、找顺风车"),
                JsonModelParser.getFlexibleBoolean(localStyleObj, "search_line", true),
                JsonModelParser.getString(localStyleObj, "page_bg", "")
        );

        // Boards are parsed one by one with ViewUtils.parseBoard, keeping the array order.
        List<JSONObject> clubItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "boards"));
        List<Board> clubs = new ArrayList<>(CollectionUtil.sizeOrDefault(clubItems));
        for (JSONObject item : clubItems) {
            clubs.add(ViewUtils.parseBoard(item));
        }

        JSONObject cityObj = JsonModelParser.getObject(root, "city");
        // The city object is looked up a second time for its name. The id defaults to 0 when city
        // or id is missing.
        int cityId = cityObj == null ? 0 : cityObj.optInt("id", 0);
        String cityName = JsonModelParser.getString(JsonModelParser.getObject(root, "city"), "name", "");

        // Feature flags default to true except share and city_picker, which default to false, so
        // an absent features object leaves most features on.
        boolean featSearch = JsonModelParser.getFlexibleBoolean(features, "search", true);
        boolean featScan = JsonModelParser.getFlexibleBoolean(features, "scan", true);
        boolean featFavorite = JsonModelParser.getFlexibleBoolean(features, "favorite", true);
        boolean featShare = JsonModelParser.getFlexibleBoolean(features, "share", false);
        boolean featCityPicker = JsonModelParser.getFlexibleBoolean(features, "city_picker", false);
        boolean featQuick = JsonModelParser.getFlexibleBoolean(features, "quick", true);
        boolean featAnnounce = JsonModelParser.getFlexibleBoolean(features, "announce", true);
        boolean featAutoUpdate = JsonModelParser.getFlexibleBoolean(features, "auto_update", true);
        boolean featTelDial = JsonModelParser.getFlexibleBoolean(features, "tel_dial", true);
        boolean featAnim = JsonModelParser.getFlexibleBoolean(features, "anim", true);

        JSONObject startupObj = JsonModelParser.getObject(root, "startup");
        boolean splashOn = JsonModelParser.getFlexibleBoolean(startupObj, "splash_on", false);
        String splashImage = JsonModelParser.getString(startupObj, "splash_image", "");
        String splashUrl = JsonModelParser.getString(startupObj, "splash_url", "");
        // splash_sec defaults to 3 and passes through SqNavigation.clampInt with bounds 1 and 10.
        // splash_once defaults to true and splash_on to false.
        int splashSec = SqNavigation.clampInt(startupObj == null ? 3 : startupObj.optInt("splash_sec", 3), 1, 10);
        boolean splashOnce = JsonModelParser.getFlexibleBoolean(startupObj, "splash_once", true);
        boolean guideOn = JsonModelParser.getFlexibleBoolean(startupObj, "guide_on", false);
        List<JSONObject> guideObjs = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(startupObj, "guide"));
        // Guide pages are copied as image, title and desc. Unlike slides, entries without an image
        // are kept.
        List<GuidePage> guideItems = new ArrayList<>(CollectionUtil.sizeOrDefault(guideObjs));
        for (JSONObject item : guideObjs) {
            guideItems.add(new GuidePage(
                    JsonModelParser.getString(item, "image", ""),
                    JsonModelParser.getString(item, "title", ""),
                    JsonModelParser.getString(item, "desc", "")
            ));
        }
        // The privacy prompt is on by default, with mode exit, a built-in title and a built-in
        // agree label. The prompt text itself defaults to empty.
        boolean privacyOn = JsonModelParser.getFlexibleBoolean(startupObj, "privacy_on", true);
        String privacyTitle = JsonModelParser.getString(startupObj, "privacy_title", "用户协议与隐私政策");
        String privacyText = JsonModelParser.getString(startupObj, "privacy_text", "");
        String privacyMode = JsonModelParser.getString(startupObj, "privacy_mode", "exit");
        String privacyAgree = JsonModelParser.getString(startupObj, "privacy_agree", "同意并继续");
        boolean immersive = JsonModelParser.getFlexibleBoolean(startupObj, "immersive", true);
        String icp = JsonModelParser.getString(startupObj, "icp", "");
        String copyright = JsonModelParser.getString(startupObj, "copyright", "");
        boolean wifiOnly = JsonModelParser.getFlexibleBoolean(startupObj, "wifi_only", false);
        StartupConfig startup = new StartupConfig(
                splashOn, splashImage, splashUrl, splashSec, splashOnce, guideOn, guideItems,
                privacyOn, privacyTitle, privacyText, privacyMode, privacyAgree,
                immersive, icp, copyright, wifiOnly
        );

        JSONObject webObj = JsonModelParser.getObject(root, "webview");
        boolean webBridge = JsonModelParser.getFlexibleBoolean(webObj, "bridge", true);
        String webUa = JsonModelParser.getString(webObj, "ua", "");
        String webJs = JsonModelParser.getString(webObj, "js", "");
        String webCss = JsonModelParser.getString(webObj, "css", "");
        // webview.allow is turned into a list of strings by JsonModelParser.toStringList.
        List<String> webAllow = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(webObj, "allow"));
        boolean webLongPress = JsonModelParser.getFlexibleBoolean(webObj, "long_press", true);
        boolean webProgress = JsonModelParser.getFlexibleBoolean(webObj, "progress", true);
        boolean webZoom = JsonModelParser.getFlexibleBoolean(webObj, "zoom", true);
        boolean webTitleFromPage = JsonModelParser.getFlexibleBoolean(webObj, "title_from_page", true);
        boolean webDownload = JsonModelParser.getFlexibleBoolean(webObj, "download", true);
        List<JSONObject> webMenuItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(webObj, "menu"));
        List<WebMenuItem> webMenu = new ArrayList<>(CollectionUtil.sizeOrDefault(webMenuItems));
        for (JSONObject item : webMenuItems) {
            webMenu.add(new WebMenuItem(
                    JsonModelParser.getString(item, "key", ""),
                    JsonModelParser.getString(item, "name", "")
            ));
        }
        // The bridge, long_press, progress, zoom, title_from_page and download flags all default
        // to true. ua, js and css default to empty.
        WebViewCfg webview = new WebViewCfg(
                webBridge, webUa, webJs, webCss, webAllow,
                webLongPress, webProgress, webZoom, webTitleFromPage, webDownload, webMenu
        );

        JSONObject noticeObj = JsonModelParser.getObject(root, "notice");
        // poll defaults to 300 and is not clamped. on, badge, forum and system default to true,
        // and auto_read to false.
        NoticeConfig notice = new NoticeConfig(
                JsonModelParser.getFlexibleBoolean(noticeObj, "on", true),
                JsonModelParser.getFlexibleBoolean(noticeObj, "badge", true),
                noticeObj == null ? 300 : noticeObj.optInt("poll", 300),
                JsonModelParser.getFlexibleBoolean(noticeObj, "forum", true),
                JsonModelParser.getFlexibleBoolean(noticeObj, "system", true),
                JsonModelParser.getFlexibleBoolean(noticeObj, "auto_read", false)
        );

        JSONObject adObj = JsonModelParser.getObject(root, "ad");
        // Ads are off by default. Their label defaults to a fixed built-in word, and log defaults
        // to true.
        AdCfg ad = new AdCfg(
                JsonModelParser.getFlexibleBoolean(adObj, "on", false),
                JsonModelParser.getString(adObj, "label", "广告"),
                JsonModelParser.getFlexibleBoolean(adObj, "log", true)
        );

        JSONObject publishObj = JsonModelParser.getObject(root, "publish");
        // The ad settings are nested inside the publish object. width and height default to 0 and
        // scale defaults to fit.
        JSONObject publishAdObj = JsonModelParser.getObject(publishObj, "ad");
        PublishAdCfg publishAd = new PublishAdCfg(
                publishAdObj == null ? 0 : publishAdObj.optInt("width", 0),
                publishAdObj == null ? 0 : publishAdObj.optInt("height", 0),
                JsonModelParser.getString(publishAdObj, "image", ""),
                JsonModelParser.getString(publishAdObj, "url", ""),
                JsonModelParser.getString(publishAdObj, "scale", "fit"),
                JsonModelParser.getFlexibleBoolean(publishAdObj, "on", false)
        );
        // topic_source defaults to all and topic_count to 5, with no clamping.
        PublishConfig publish = new PublishConfig(
                JsonModelParser.getString(publishObj, "topic_source", "all"),
                publishObj == null ? 5 : publishObj.optInt("topic_count", 5),
                publishAd
        );

        JSONObject signObj = JsonModelParser.getObject(root, "sign");
        // credit_num defaults to 5. Signing and its ranking are both on by default, and the title
        // has a built-in default.
        SignConfig sign = new SignConfig(
                signObj == null ? 5 : signObj.optInt("credit_num", 5),
                JsonModelParser.getString(signObj, "title", "每日签到"),
                JsonModelParser.getString(signObj, "note", ""),
                JsonModelParser.getFlexibleBoolean(signObj, "on", true),
                JsonModelParser.getFlexibleBoolean(signObj, "rank_on", true)
        );

        // uid is read from the root itself. Here it is guarded against a null root and defaults to
        // 0.
        int uid = root == null ? 0 : root.optInt("uid", 0);

        List<Slide> slides = new ArrayList<>();
        // Slides without an image are skipped, so the result can be shorter than home_slides.
        // Every slide gets id 0 and an empty sixth field.
        List<JSONObject> slideItems = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "home_slides"));
        for (JSONObject item : slideItems) {
            String image = JsonModelParser.getString(item, "image", "");
            if (StringUtils.isEmpty(image)) {
                continue;
            }
            // Only ad equal to 1 marks the slide as ad. A value of 0, 2 or a missing key all give
            // an empty type.
            String type = (item == null ? 0 : item.optInt("ad", 0)) == 1 ? "ad" : "";
            slides.add(new Slide(
                    0,
                    type,
                    JsonModelParser.getString(item, "title", ""),
                    image,
                    JsonModelParser.getString(item, "url", ""),
                    "",
                    JsonModelParser.getString(item, "adkey", "")
            ));
        }

        JSONObject slideStyleObj = JsonModelParser.getObject(root, "home_slide");
        // The defaults when home_slide or a key is missing are height 150, radius 12, gap 10 and
        // autoplay 4. None of them are clamped.
        HomeSlideStyle homeSlideStyle = new HomeSlideStyle(
                slideStyleObj == null ? 150 : slideStyleObj.optInt("height", 150),
                slideStyleObj == null ? 12 : slideStyleObj.optInt("radius", 12),
                slideStyleObj == null ? 10 : slideStyleObj.optInt("gap", 10),
                slideStyleObj == null ? 4 : slideStyleObj.optInt("autoplay", 4)
        );

        JSONObject threadObj = JsonModelParser.getObject(root, "thread");
        // Both thread display options default to true.
        ThreadConfig thread = new ThreadConfig(
                JsonModelParser.getFlexibleBoolean(threadObj, "image_fit_width", true),
                JsonModelParser.getFlexibleBoolean(threadObj, "show_views", true)
        );

        JSONObject patchObj = JsonModelParser.getObject(root, "patch");
        // base_version_code defaults to 0, url, md5 and desc to empty, and force to false.
        PatchCfg patch = new PatchCfg(
                patchObj == null ? 0 : patchObj.optInt("base_version_code", 0),
                JsonModelParser.getString(patchObj, "url", ""),
                JsonModelParser.getString(patchObj, "md5", ""),
                JsonModelParser.getString(patchObj, "desc", ""),
                JsonModelParser.getFlexibleBoolean(patchObj, "force", false)
        );

        // The sections are passed positionally, so their order must match the AppConfig
        // constructor exactly. withCustomTabs then applies features.custom_tabs, which defaults to
        // 0 when features or the key is missing.
        return new AppConfig(
                siteName,
                siteUrl,
                slogan,
                apiBase,
                apiVer,
                appInfo,
                navItems,
                bottomNavItems,
                pageConfig,
                quick,
                announce,
                themeConfig,
                mine,
                moreMenu,
                plaza,
                shop,
                fab,
                login,
                docs,
                publishTypes,
                links,
                localCats,
                localStyle,
                clubs,
                cityId,
                cityName,
                featSearch,
                featScan,
                featFavorite,
                featShare,
                featCityPicker,
                featQuick,
                featAnnounce,
                featAutoUpdate,
                featTelDial,
                featAnim,
                startup,
                webview,
                notice,
                ad,
                sign,
                uid,
                slides,
                homeSlideStyle,
                thread,
                patch,
                publish
        ).withCustomTabs(features == null ? 0 : features.optInt("custom_tabs", 0));
    }

    /**
     * Builds a new Path holding exactly one straight segment from the start point to the end
     * point.
     */
    public static Path linePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    private final void ignoreDiagnostic() {}

    private final void ignoreResult(int code, Serializable data) {}

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding padding) {
        int bottom = padding.bottom;
        padding.bottom = insets.getSystemWindowInsetBottom() + bottom;
        WeakHashMap viewMap = ViewTagStore.tags;
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL. In that case the right inset
        // belongs to start and the left to end. For example, with left 0 and right 48, LTR adds 48
        // to end, while RTL adds 48 to start.
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        // The compound assignments store the new start and end back into padding as well as into
        // the locals. The RelativePadding object therefore holds the applied values after this
        // call.
        int start = padding.start += isRtl ? right : left;
        int end = padding.end += isRtl ? left : right;
        view.setPaddingRelative(start, padding.top, end, padding.bottom);
        return insets;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

    /**
     * Returns 1.0 for every pair of arguments, so nothing is scaled.
     */
    public float scaleFactor(float start, float end) {
        return 1.0F;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Type 7 stood for the fragment library's own FragmentManagerViewModel, which is internal to
        // androidx.fragment and can't be made here; every type, regardless of the
        // requested class, creates a LoaderModel.
        switch (type) {
            default:
                // A new LoaderModel is built on every call, whatever modelClass is requested.
                // Reusing an existing instance is left to the ViewModelProvider that calls this
                // factory.
                return new LoaderModel();
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Returning false tells the menu that this callback did not handle the submenu.
        return false;
    }

    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo has its signatures
        // filled in. A package that is not installed makes getPackageInfo throw
        // NameNotFoundException, and this method passes it on.
        return manager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void onResultReceived(int code, Object data) {
        // Type 11 ignores every result. Every other type turns code into its result-constant name
        // and logs it.
        switch (type) {
            case 11:
                break;
            default:
                {
                    // Name of the profile installer result code.
                    String message;
                    switch (code) {
                        case 1:
                            message = "RESULT_INSTALL_SUCCESS";
                            break;
                        case 2:
                            message = "RESULT_ALREADY_INSTALLED";
                            break;
                        case 3:
                            message = "RESULT_UNSUPPORTED_ART_VERSION";
                            break;
                        case 4:
                            message = "RESULT_NOT_WRITABLE";
                            break;
                        case 5:
                            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                            break;
                        case 6:
                            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                            break;
                        case 7:
                            message = "RESULT_IO_EXCEPTION";
                            break;
                        case 8:
                            message = "RESULT_PARSE_EXCEPTION";
                            break;
                        case 10:
                            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                            break;
                        case 11:
                            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                            break;
                        // Codes with no name, such as 0, 9 or 12, log an empty message at debug
                        // level.
                        default:
                            message = "";
                            break;
                    }
                    // Codes 6, 7 and 8 are the failure results and go to the error log with data
                    // as the attached Throwable. data must then be a Throwable or null, or the
                    // cast throws ClassCastException. Every other code is logged at debug level.
                    if (code != 6 && code != 7 && code != 8) {
                        Log.d("ProfileInstaller", message);
                        break;
                    }
                    Log.e("ProfileInstaller", message, (Throwable) data);
                    break;
                }
        }
    }

    public int getWeight(Object font) {
        // font must be a FontEntry, or the cast throws ClassCastException. isItalic below has the
        // same requirement.
        return ((FontEntry) font).weight;
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        // Type 11 ignores diagnostics. Every other type logs the same fixed name whatever code and
        // data hold.
        switch (type) {
            case 11:
                break;
            default:
                {
                    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                    break;
                }
        }
    }

    public boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * Rejects every input, including empty text.
     */
    public boolean accepts(CharSequence text) {
        return false;
    }

    /**
     * Always returns -1 and ignores position.
     */
    public long lookupId(long position) {
        return -1L;
    }

    /**
     * Copies the card's maximum elevation and padding flags into its RoundDrawable background,
     * then sets the card's padding from them. The drawable recomputes its bounds and redraws only
     * when the elevation or one of the two flags has changed. This avoids a redraw when the same
     * value is set again.
     */
    public void setMaxElevation(androidx.emoji2.text.MergedRowBinding delegate, float maxElevation) {
        RoundDrawable background = (RoundDrawable) delegate.b;
        CardView card = (CardView) delegate.c;
        boolean useCompatPadding = card.getUseCompatPadding();
        boolean preventCornerOverlap = card.getPreventCornerOverlap();
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding
                || background.insetForRadius != preventCornerOverlap) {
            background.padding = maxElevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding, a0 is passed four zeros. With it, the horizontal and vertical
        // shadow sizes are computed from the elevation and corner radius just stored.
        if (!card.getUseCompatPadding()) {
            delegate.a0(0, 0, 0, 0);
        } else {
            RoundDrawable current = (RoundDrawable) delegate.b;
            float elevation = current.padding;
            float radius = current.radius;
            // Math.ceil rounds each shadow size up to whole pixels, so a fractional shadow is
            // never clipped. For example, 3.2 becomes 4 and 4.0 stays 4. Left and right share one
            // value, and so do top and bottom.
            int horizontal = (int) Math.ceil(ShadowPadding.horizontal(elevation, radius, card.getPreventCornerOverlap()));
            int vertical = (int) Math.ceil(ShadowPadding.vertical(elevation, radius, card.getPreventCornerOverlap()));
            delegate.a0(horizontal, vertical, horizontal, vertical);
        }
    }

    /**
     * Moves the indicator part of the way from startTab to endTab. Only left and right are blended
     * by fraction through AnimMath.lerp. top and bottom keep the drawable's current bounds. Each
     * edge is truncated to an int before blending.
     */
    public void updateIndicatorForOffset(TabLayout layout, View startTab, View endTab, float fraction, Drawable drawable) {
        RectF startBounds = indicatorBounds(layout, startTab);
        RectF endBounds = indicatorBounds(layout, endTab);
        drawable.setBounds(AnimMath.lerp((int) startBounds.left, fraction, (int) endBounds.left), drawable.getBounds().top,
                AnimMath.lerp((int) startBounds.right, fraction, (int) endBounds.right), drawable.getBounds().bottom);
    }

    public ConfigParser(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth,
            ShapeAppearanceModel shape, Rect insets) {
        // Each inset must be zero or more. Otherwise checkArgumentNonnegative throws
        // IllegalArgumentException, so a negative attribute in fromStyle fails here.
        type = 9;
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
    }

    public ConfigParser(Anchor first, Anchor second) {
        // Both anchors are required. A null one makes Objects.requireNonNull throw
        // NullPointerException before the object is used.
        type = 19;
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
    }
}
