/*
 * Drives a drill-down region picker shown in an Android Dialog, and also serves as a holder for
 * the views of several layouts, which is why most fields are typed Object. For picker use, the
 * List-taking constructor stores the context, province list, hot-city list and result callback.
 * The view fields (rows, index bar, crumb bar, back button, search field, scroll view) must then
 * be assigned before render runs, because render throws an uninitialized-property exception for
 * any that is still null. The path list is a stack of levels: render reads its last entry to
 * choose between the province list, one province's cities or one city's districts, goBack pops it,
 * and deliverResult closes the dialog and hands the choice to the callback. The other constructors
 * only copy views into the shared fields, and the getters at the end cast them back.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.api.ThemeColors;

import app.model.CatNode;
import app.model.CityGroup;
import app.model.Region;
import app.model.UiHelper;

import app.ui.ActionClickListener3;
import app.ui.ActionDispatcher;
import app.ui.AddItemAction;
import app.ui.AppUi;
import app.ui.City;
import app.ui.DefaultValue;
import app.ui.ForwardLambda;
import app.ui.PickedLocation;
import app.ui.AreaItem;
import app.ui.PositionClickListener2;
import app.ui.ProvinceItem;
import app.ui.SortComparator;
import app.ui.DistrictSelectAction;
import app.ui.SubRegionLoader;
import app.ui.SwitchClickListener;
import app.ui.UrlRouter;

public final class CityPickerDialog {
    /**
     * Holds a Context in picker use; the view-holder constructors put a view here instead, and a
     * View is not a Context, so picker methods that cast this field only work on an object built
     * by the picker constructor.
     */
    public final Object context;
    /**
     * In picker use a List of CityGroup that render searches and groups by letter; the view-holder
     * constructors store a view here.
     */
    public final Object provinces;
    /**
     * In picker use a List of CatNode, laid out three per row at the root level when no query is
     * entered.
     */
    public final Object hotCities;
    /**
     * Function1 that receives the PickedLocation from deliverResult; unlike context and the two
     * lists, the constructor does not null-check it.
     */
    public final Object callback;
    /**
     * Typed as KeyEvent.Callback, which both Dialog and View implement, so the same field can take
     * the picker's Dialog or a TextView from a view-holder constructor.
     */
    public final KeyEvent.Callback dialog;
    /**
     * In picker use a stack of AreaItem levels; the entry at index 0 is the root, shown in the
     * crumb bar under a fixed label rather than its own name.
     */
    public final Object path;
    /**
     * Maps each letter to its header view and is rebuilt on every render; it only fills when the
     * root level is listed without a query, and the index bar is shown only while it is non-empty.
     */
    public final Object indexMap;
    /**
     * Current search text as a String in picker use; "" means no filter, and every branch of
     * render casts it to String.
     */
    public Object query;
    /**
     * Vertical container that render empties and refills; addRow, addHeader and addMessage append
     * to it in the order they are called.
     */
    public LinearLayout rowContainer;
    public View indexBar;
    public TextView searchInput;
    public View backButton;
    public Object scrollView;
    public LinearLayout crumbBar;

    /**
     * View-holder constructor that copies fourteen views into the shared fields without building a
     * dialog; context and dialog receive TextViews here, so picker methods that cast them to
     * Context or Dialog fail on an object made this way.
     */
    public CityPickerDialog(LinearLayout crumbBar, TextView hotCities, TextView callback, TextView dialog, TextView indexBar, TextView context, ImageView provinces, TextView path, TextView indexMap, TextView query, TextView searchInput, LinearLayout rowContainer, TextView backButton, TextView scrollView) {
        this.crumbBar = crumbBar;
        this.hotCities = hotCities;
        this.callback = callback;
        this.dialog = dialog;
        this.indexBar = indexBar;
        this.context = context;
        this.provinces = provinces;
        this.path = path;
        this.indexMap = indexMap;
        this.query = query;
        this.searchInput = searchInput;
        this.rowContainer = rowContainer;
        this.backButton = backButton;
        this.scrollView = scrollView;
    }

    /**
     * Picker constructor: creates the Dialog from ctx, starts with an empty path stack and an
     * empty query, and leaves every view field null for later assignment.
     */
    public CityPickerDialog(Context context, List provinces, List hotCities, kotlin.jvm.functions.Function1 function1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provinces, "provs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hotCities, "hot");
        this.context = context;
        this.provinces = provinces;
        this.hotCities = hotCities;
        this.callback = function1;
        this.dialog = new Dialog(context);
        this.path = new ArrayList();
        this.indexMap = new LinkedHashMap();
        this.query = "";
    }

    /**
     * When the context is not an androidx.lifecycle.LifecycleOwner, the handler is answered at once with an
     * empty string and kotlin.collections.EmptyList.INSTANCE, and nothing is loaded. Otherwise a SubRegionLoader is started,
     * scoped to that context.
     */
    public static final void loadCities(CityPickerDialog cityPickerDialog, int provId, String district) {
        // The handler carries the picker, province id and district, so the reply reaches the same
        // DistrictSelectAction whether it is the immediate empty reply or the loader's.
        DistrictSelectAction handler = new DistrictSelectAction(cityPickerDialog, provId, district);
        Context ctx = (Context) cityPickerDialog.context;
        androidx.lifecycle.LifecycleOwner activity = ctx instanceof androidx.lifecycle.LifecycleOwner ? (androidx.lifecycle.LifecycleOwner) ctx : null;
        if (activity == null) {
            handler.invoke("", kotlin.collections.EmptyList.INSTANCE);
            return;
        }
        // lifecycleScope ties the coroutine to the owner's lifecycle, so it is cancelled when that
        // owner is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubRegionLoader(provId, handler, ctx, null));
    }

    /**
     * Pops one level and redraws while the stack holds more than the root; at the root it
     * dismisses the dialog instead, so this method never removes the root entry. Example: a path
     * of size 3 drops to size 2, and render shows the province level.
     */
    public void goBack() {
        ArrayList list = (ArrayList) this.path;
        if (list.size() > 1) {
            list.remove(list.size() - 1);
            // The search is reset before render so that the parent level is not drawn filtered by
            // the text typed at the child level.
            clearSearch();
            render();
        } else {
            ((Dialog) this.dialog).dismiss();
        }
    }

    /**
     * When the field holds text, it is emptied and query is left untouched on that branch; only
     * when the field is already empty is query reset to "" directly.
     */
    public void clearSearch() {
        TextView textView = (EditText) this.searchInput;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("search");
            throw null;
        }
        CharSequence text = textView.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() > 0) {
            TextView textView2 = (EditText) this.searchInput;
            if (textView2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("search");
                throw null;
            }
            textView2.setText("");
        } else {
            this.query = "";
        }
    }

    /**
     * Converts dp to pixels by the display density and truncates toward zero: 38 at density 2.75
     * gives 104.5, returned as 104.
     */
    public int dp(int i) {
        Context context = (Context) this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        return (int) (i * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Appends a centred 13sp status line, full width with 40dp above and below; render uses it for
     * empty and no-match states.
     */
    public void addMessage(String str) {
        LinearLayout linearLayout = this.rowContainer;
        if (linearLayout == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        int faintColor = getFaintColor();
        Context ctx = (Context) this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        TextView textView = new TextView(ctx);
        textView.setTextSize(2, 13);
        textView.setTextColor(faintColor);
        textView.setText(str);
        textView.setGravity(17);
        textView.setPadding(0, dp(40), 0, dp(40));
        UiHelper.addTextViewWithSize(-1, -2, linearLayout, textView);
    }

    /**
     * Dismisses before calling back, so the dialog is already closing when the callback runs.
     */
    public void deliverResult(PickedLocation pickedLocation) {
        ((Dialog) this.dialog).dismiss();
        ((kotlin.jvm.functions.Function1) this.callback).invoke(pickedLocation);
    }

    public int getFaintColor() {
        return ((Context) this.context).getColor(R.color.ink_faint);
    }

    public int getSubColor() {
        return ((Context) this.context).getColor(R.color.ink_sub);
    }

    /**
     * Builds a 1dp line in the line colour; a start margin is set only when it is positive, so 0
     * gives a full-width divider and dp(20) lines up with the row text padding.
     */
    public View createDivider(int startMargin) {
        Context context = (Context) this.context;
        View view = new View(context);
        view.setBackgroundColor(context.getColor(R.color.line));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, dp(1));
        if (startMargin > 0) {
            layoutParams.setMarginStart(startMargin);
        }
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * The row title is the province name and the subtitle joins the city count with the unit text;
     * this row uses AddItemAction mode 0, while the whole-province row in render uses mode 1.
     */
    public void addProvince(CityGroup province) {
        addRow(province.name, UiHelper.prependInt(" 个城市", province.cities.size()), new AddItemAction(this, province, 0));
    }

    /**
     * Rebuilds from path and query: clears the rows, index bar and crumbs, redraws the crumb
     * trail, fills rows for the current level, scrolls to the top, then rebuilds the index bar
     * from indexMap.
     */
    public void render() {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.indexMap;
        // Cleared first so that letters from an earlier root render never carry over into a
        // province or city level.
        linkedHashMap.clear();
        ViewGroup linearLayout = this.rowContainer;
        if (linearLayout == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        linearLayout.removeAllViews();
        ViewGroup linearLayout2 = (LinearLayout) this.indexBar;
        if (linearLayout2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("indexBar");
            throw null;
        }
        linearLayout2.removeAllViews();
        ImageView imageView = (ImageView) this.backButton;
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backBtn");
            throw null;
        }
        ArrayList path = (ArrayList) this.path;
        // 0 is VISIBLE and 4 is INVISIBLE, so at the root the back button is hidden but keeps its
        // layout space.
        imageView.setVisibility(path.size() > 1 ? 0 : 4);
        ViewGroup linearLayout4 = this.crumbBar;
        if (linearLayout4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("crumb");
            throw null;
        }
        linearLayout4.removeAllViews();
        // Crumb labels start with the fixed root label; each entry after index 0 adds its province
        // or city name, and any other AreaItem type adds "".
        ArrayList arrayList = new ArrayList();
        arrayList.add("全部地区");
        Iterator it = path.iterator();
        int n7 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = n7 + 1;
            // Guards against the index counter wrapping negative past Integer.MAX_VALUE.
            if (n7 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AreaItem item = (AreaItem) next;
            if (n7 != 0) {
                String levelName = "";
                if (item instanceof ProvinceItem) {
                    levelName = ((ProvinceItem) item).province.name;
                } else if (item instanceof City) {
                    levelName = ((City) item).cityName;
                }
                arrayList.add(levelName);
            }
            n7 = nextIndex;
        }
        Context ctx = (Context) this.context;
        int i7 = 0;
        for (String data : (ArrayList<String>) arrayList) {
            int nextPosition = i7 + 1;
            if (i7 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // A separator comes before every crumb except the first, so n crumbs get n−1
            // separators.
            if (i7 > 0) {
                ViewGroup linearLayout7 = this.crumbBar;
                if (linearLayout7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("crumb");
                    throw null;
                }
                int n3 = getFaintColor();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                TextView textView5 = new TextView(ctx);
                textView5.setTextSize(2, 11);
                textView5.setTextColor(n3);
                textView5.setText("  ›  ");
                linearLayout7.addView(textView5);
            }
            ViewGroup linearLayout8 = this.crumbBar;
            if (linearLayout8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("crumb");
                throw null;
            }
            // The last crumb, which is the current level, is drawn bold in the brand colour; all
            // earlier crumbs use the sub colour.
            int n8 = i7 == kotlin.collections.CollectionsKt.getLastIndex(arrayList) ? ThemeColors.getBrandColor(ctx) : getSubColor();
            boolean a10 = i7 == kotlin.collections.CollectionsKt.getLastIndex(arrayList);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
            TextView textView6 = new TextView(ctx);
            textView6.setTextSize(2, 12);
            textView6.setTextColor(n8);
            if (a10) {
                textView6.setTypeface(textView6.getTypeface(), 1);
            }
            textView6.setText(data);
            // Only crumbs before the last get padding and a click listener carrying their index;
            // with path [root, province, city], crumbs 0 and 1 are clickable and crumb 2 is not.
            if (i7 < kotlin.collections.CollectionsKt.getLastIndex(arrayList)) {
                textView6.setPadding(0, dp(4), dp(4), dp(4));
                textView6.setOnClickListener(new PositionClickListener2(this, i7, 1));
            }
            linearLayout8.addView(textView6);
            i7 = nextPosition;
        }
        // last throws NoSuchElementException on an empty path, so the stack must hold at least the
        // root entry before render is called.
        AreaItem current = (AreaItem) kotlin.collections.CollectionsKt.last(path);
        if (current instanceof DefaultValue) {
            int queryLength = ((String) this.query).length();
            List provinces = (List) this.provinces;
            // With a query, the root level lists matches from the whole tree instead of the
            // alphabetical list; matching is by substring and is case-sensitive.
            if (queryLength > 0) {
                ArrayList collection2 = new ArrayList();
                Iterator it2 = provinces.iterator();
                while (it2.hasNext()) {
                    Object obj8 = it2.next();
                    if (kotlin.text.StringsKt.contains(((CityGroup) obj8).name, (String) this.query, false)) {
                        collection2.add(obj8);
                    }
                }
                // Each matching city keeps its name, id and owning province name; the province
                // name becomes the row subtitle.
                ArrayList matchedCities = new ArrayList();
                for (CityGroup province : (List<CityGroup>) provinces) {
                    for (CatNode city : (List<CatNode>) province.cities) {
                        if (kotlin.text.StringsKt.contains(city.name, (String) this.query, false)) {
                            matchedCities.add(new kotlin.Triple(city.name, city.id, province.name));
                        }
                    }
                }
                for (CityGroup province : (ArrayList<CityGroup>) collection2) {
                    addProvince(province);
                }
                // All matching provinces are listed first, then at most 60 cities in province
                // order; with 75 city matches, matches 61 to 75 are dropped.
                for (kotlin.Triple tupleData : (List<kotlin.Triple>) kotlin.collections.CollectionsKt.take(matchedCities, 60)) {
                    String cityName = (String) tupleData.getFirst();
                    int cityId = ((Number) tupleData.getSecond()).intValue();
                    addRow(cityName, (String) tupleData.getThird(), new b5.CityRowAction(this, cityId, cityName, 1));
                }
                // The message appears only when neither a province nor a city matched.
                if (collection2.isEmpty() && matchedCities.isEmpty()) {
                    addMessage("没有匹配的地区");
                }
            } else {
                Collection collection3 = (List) this.hotCities;
                if (!collection3.isEmpty()) {
                    addHeader("热门城市", null);
                    // Hot cities are laid out three per row: 7 cities give rows of 3, 3 and 1, and
                    // the last row gets two fillers.
                    for (List chunk : (ArrayList<List>) kotlin.collections.CollectionsKt.chunked(collection3, 3)) {
                        ViewGroup linearLayout9 = UiHelper.newVerticalLayout(ctx, 0);
                        for (CatNode catNode : (List<CatNode>) chunk) {
                            String name = catNode.name;
                            ForwardLambda action = new ForwardLambda(this, catNode, 1);
                            int color = ctx.getColor(R.color.ink);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                            TextView textView9 = new TextView(ctx);
                            textView9.setTextSize(2, 13);
                            textView9.setTextColor(color);
                            textView9.setText(name);
                            textView9.setGravity(17);
                            GradientDrawable background = new GradientDrawable();
                            background.setColor(ctx.getColor(R.color.bg));
                            background.setCornerRadius(dp(10));
                            textView9.setBackground(background);
                            textView9.setOnClickListener(new ActionClickListener3(action, 1));
                            int cellHeight = dp(38);
                            // Width 0 with weight 1 splits each row evenly among its three
                            // children; every cell is 38dp high with an 8dp end gap.
                            ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, cellHeight, 1.0F);
                            layoutParams2.setMarginEnd(dp(8));
                            linearLayout9.addView(textView9, layoutParams2);
                        }
                        // Pad short rows so every cell keeps a third of the width.
                        int missing = 3 - chunk.size();
                        for (int i = 0; i < missing; i++) {
                            View filler = new View(ctx);
                            int cellHeight = dp(38);
                            ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, cellHeight, 1.0F);
                            layoutParams2.setMarginEnd(dp(8));
                            linearLayout9.addView(filler, layoutParams2);
                        }
                        ViewGroup rows = this.rowContainer;
                        if (rows == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rows");
                            throw null;
                        }
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        marginLayoutParams2.setMargins(dp(20), dp(5), dp(12), dp(5));
                        rows.addView(linearLayout9, marginLayoutParams2);
                    }
                }
                // Group provinces by the initial letter of their name's pronunciation.
                LinkedHashMap map = new LinkedHashMap();
                Iterator it12 = provinces.iterator();
                while (it12.hasNext()) {
                    Object content = it12.next();
                    // Names are trimmed before the prefix tests so that leading spaces do not push
                    // a province into "#"; any prefix not listed below also lands in "#".
                    String name = kotlin.text.StringsKt.trim(((CityGroup) content).name).toString();
                    String letter;
                    if (kotlin.text.StringsKt.startsWith(name, "北京", false)) {
                        letter = "B";
                    } else if (kotlin.text.StringsKt.startsWith(name, "天津", false)) {
                        letter = "T";
                    } else if (kotlin.text.StringsKt.startsWith(name, "河北", false) || kotlin.text.StringsKt.startsWith(name, "河南", false)
                            || kotlin.text.StringsKt.startsWith(name, "湖北", false) || kotlin.text.StringsKt.startsWith(name, "湖南", false)
                            || kotlin.text.StringsKt.startsWith(name, "海南", false) || kotlin.text.StringsKt.startsWith(name, "黑龙江", false)) {
                        letter = "H";
                    } else if (kotlin.text.StringsKt.startsWith(name, "山西", false) || kotlin.text.StringsKt.startsWith(name, "上海", false)
                            || kotlin.text.StringsKt.startsWith(name, "山东", false) || kotlin.text.StringsKt.startsWith(name, "四川", false)
                            || kotlin.text.StringsKt.startsWith(name, "陕西", false)) {
                        letter = "S";
                    } else if (kotlin.text.StringsKt.startsWith(name, "内蒙古", false) || kotlin.text.StringsKt.startsWith(name, "宁夏", false)) {
                        letter = "N";
                    } else if (kotlin.text.StringsKt.startsWith(name, "辽宁", false)) {
                        letter = "L";
                    } else if (kotlin.text.StringsKt.startsWith(name, "吉林", false) || kotlin.text.StringsKt.startsWith(name, "江苏", false)
                            || kotlin.text.StringsKt.startsWith(name, "江西", false)) {
                        letter = "J";
                    } else if (kotlin.text.StringsKt.startsWith(name, "浙江", false)) {
                        letter = "Z";
                    } else if (kotlin.text.StringsKt.startsWith(name, "重庆", false)) {
                        letter = "C";
                    } else if (kotlin.text.StringsKt.startsWith(name, "安徽", false) || kotlin.text.StringsKt.startsWith(name, "澳门", false)) {
                        letter = "A";
                    } else if (kotlin.text.StringsKt.startsWith(name, "福建", false)) {
                        letter = "F";
                    } else if (kotlin.text.StringsKt.startsWith(name, "广东", false) || kotlin.text.StringsKt.startsWith(name, "广西", false)
                            || kotlin.text.StringsKt.startsWith(name, "贵州", false) || kotlin.text.StringsKt.startsWith(name, "甘肃", false)) {
                        letter = "G";
                    } else if (kotlin.text.StringsKt.startsWith(name, "云南", false)) {
                        letter = "Y";
                    } else if (kotlin.text.StringsKt.startsWith(name, "西藏", false) || kotlin.text.StringsKt.startsWith(name, "新疆", false)
                            || kotlin.text.StringsKt.startsWith(name, "香港", false)) {
                        letter = "X";
                    } else if (kotlin.text.StringsKt.startsWith(name, "青海", false)) {
                        letter = "Q";
                    } else if (kotlin.text.StringsKt.startsWith(name, "台湾", false)) {
                        letter = "T";
                    } else {
                        letter = "#";
                    }
                    // LinkedHashMap keeps letters in first-seen order, and provinces keep their
                    // input order within a letter; two different prefixes both map to "T" and
                    // share one group.
                    Object arrayList3 = map.get(letter);
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList();
                        map.put(letter, arrayList3);
                    }
                    ((List) arrayList3).add(content);
                }
                // Letters are ordered by SortComparator(0) rather than by map order. Each group
                // header gets a non-null second argument, so no divider follows it, and the header
                // view is stored in indexMap under its letter.
                for (String data : (List<String>) kotlin.collections.CollectionsKt.sortedWith(map.keySet(), new SortComparator(0))) {
                    Iterable obj3 = (List) map.get(data);
                    if (obj3 == null) {
                        obj3 = kotlin.collections.EmptyList.INSTANCE;
                    }
                    LinearLayout header = addHeader(data, data);
                    for (CityGroup province : (Iterable<CityGroup>) obj3) {
                        addProvince(province);
                    }
                    linkedHashMap.put(data, header);
                }
                // Only an empty province list produces this message; any hot cities are still
                // listed above it.
                if (provinces.isEmpty()) {
                    addMessage("暂无可选地区");
                }
            }
        } else if (current instanceof ProvinceItem) {
            CityGroup province = ((ProvinceItem) current).province;
            // The whole-province row is offered only when there is no query, so a search shows
            // matching cities alone.
            if (((String) this.query).length() == 0) {
                addRow(UiHelper.concatStringBuilder("全境 · ", province.name), "不选具体城市", new AddItemAction(this, province, 1));
            }
            Iterable cities = province.cities;
            ArrayList filtered = new ArrayList();
            for (Object next : cities) {
                CatNode cat = (CatNode) next;
                // An empty query keeps every city; otherwise the match is by substring and
                // case-sensitive.
                if (((String) this.query).length() == 0 || kotlin.text.StringsKt.contains(cat.name, (String) this.query, false)) {
                    filtered.add(next);
                }
            }
            for (CatNode cat : (ArrayList<CatNode>) filtered) {
                addRow(cat.name, "", new ForwardLambda(this, cat, 0));
            }
            // Repeats the same match test over the cities to decide whether to show the no-match
            // message; when the query is non-empty, the outcome equals filtered being empty.
            if (((String) this.query).length() > 0) {
                List cats = province.cities;
                boolean anyMatch = false;
                for (Object next : cats) {
                    if (kotlin.text.StringsKt.contains(((CatNode) next).name, (String) this.query, false)) {
                        anyMatch = true;
                        break;
                    }
                }
                if (!anyMatch) {
                    addMessage("没有匹配的城市");
                }
            }
        } else if (current instanceof City) {
            City city = (City) current;
            // Same pattern at the city level: an all-districts row (ActionDispatcher mode 2) only
            // without a query, then one row per district (mode 3). This level adds no no-match
            // message, so an unmatched query leaves the list empty.
            if (((String) this.query).length() == 0) {
                addRow(UiHelper.concatStringBuilder("全部区县 · ", city.cityName), "不选具体区县", new ActionDispatcher(this, 2, city));
            }
            Iterable districts = city.districts;
            ArrayList filtered2 = new ArrayList();
            for (Object next2 : districts) {
                Region district = (Region) next2;
                if (((String) this.query).length() == 0 || kotlin.text.StringsKt.contains(district.regionName, (String) this.query, false)) {
                    filtered2.add(next2);
                }
            }
            for (Region district : (ArrayList<Region>) filtered2) {
                addRow(district.regionName, "", new ActionDispatcher(this, 3, district));
            }
        }
        ScrollView scrollView = (ScrollView) this.scrollView;
        if (scrollView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scroll");
            throw null;
        }
        // Every rebuild resets the scroll position so that a new level starts at its top.
        scrollView.scrollTo(0, 0);
        LinearLayout indexBar = (LinearLayout) this.indexBar;
        if (indexBar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("indexBar");
            throw null;
        }
        // The bar is shown only when letter headers exist and no query is entered, which here
        // means the unfiltered root list.
        UrlRouter.setVisible(indexBar, !linkedHashMap.isEmpty() && ((String) this.query).length() == 0);
        if (!linkedHashMap.isEmpty()) {
            Iterable keys = linkedHashMap.keySet();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
            for (String key : (Iterable<String>) keys) {
                ViewGroup bar = (LinearLayout) this.indexBar;
                if (bar == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("indexBar");
                    throw null;
                }
                int subColor = getSubColor();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                TextView letterView = new TextView(ctx);
                letterView.setTextSize(2, 10);
                letterView.setTextColor(subColor);
                letterView.setTypeface(letterView.getTypeface(), 1);
                letterView.setText(key);
                letterView.setGravity(17);
                letterView.setPadding(dp(3), dp(1), dp(3), dp(1));
                // Each entry passes its letter to SwitchClickListener with code 21; the same
                // letter is the key of its header in indexMap.
                letterView.setOnClickListener(new SwitchClickListener(this, 21, key));
                bar.addView(letterView);
            }
        }
    }

    /**
     * Appends one tappable row: a 48dp title that takes the remaining width, a faint subtitle only
     * when sub is non-empty, a chevron, then an inset divider. function0 runs on tap through
     * ActionClickListener3.
     */
    public void addRow(String data, String sub, kotlin.jvm.functions.Function0 function0) {
        Context context = (Context) this.context;
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 0 is horizontal; gravity 16 centres the children vertically.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        linearLayout.setPadding(dp(20), 0, dp(20), 0);
        linearLayout.setOnClickListener(new ActionClickListener3(function0, 2));
        StateListDrawable stateBackground = new StateListDrawable();
        // The pressed state is added before the empty state set because StateListDrawable uses the
        // first matching entry, and an empty set matches every state; in the reverse order the
        // pressed colour would never show.
        int[] pressedState = {android.R.attr.state_pressed};
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(context.getColor(R.color.bg));
        stateBackground.addState(pressedState, pressed);
        int[] defaultState = new int[0];
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(context.getColor(R.color.card));
        stateBackground.addState(defaultState, normal);
        linearLayout.setBackground(stateBackground);
        linearLayout.setClickable(true);
        TextView label = AppUi.createLabelView(context, 15, context.getColor(R.color.ink), false);
        label.setText(data);
        label.setGravity(16);
        linearLayout.addView(label, new LinearLayout.LayoutParams(0, dp(48), 1.0F));
        if (sub.length() > 0) {
            TextView label2 = AppUi.createLabelView(context, 11, getFaintColor(), false);
            label2.setText(sub);
            linearLayout.addView(label2);
        }
        TextView label3 = AppUi.createLabelView(context, 17, getFaintColor(), false);
        label3.setText("›");
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMarginStart(dp(8));
        linearLayout.addView(label3, params);
        LinearLayout linearLayout2 = this.rowContainer;
        if (linearLayout2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        // The row and its divider are added separately, so each row takes two children of the
        // container.
        UiHelper.addViewWithSize(-1, -2, linearLayout2, linearLayout);
        ViewGroup linearLayout3 = this.rowContainer;
        if (linearLayout3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        linearLayout3.addView(createDivider(dp(20)));
    }

    /**
     * Appends a section header made of a 3×12dp brand-colour accent bar and a bold 12sp title. The
     * second argument only controls the divider: null adds a full-width divider below, and any
     * non-null value adds none. Returns the header so render can store it in indexMap.
     */
    public LinearLayout addHeader(String data, String data2) {
        Context context = (Context) this.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(0);
        layout.setGravity(16);
        layout.setBackgroundColor(context.getColor(R.color.bg));
        layout.setPadding(dp(20), dp(9), dp(20), dp(9));
        View accent = new View(context);
        accent.setBackgroundColor(ThemeColors.getBrandColor(context));
        layout.addView(accent, new LinearLayout.LayoutParams(dp(3), dp(12)));
        int subColor = getSubColor();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        TextView title = new TextView(context);
        title.setTextSize(2, 12);
        title.setTextColor(subColor);
        title.setTypeface(title.getTypeface(), 1);
        title.setText(data);
        title.setLetterSpacing(0.08F);
        title.setPadding(dp(8), 0, 0, 0);
        layout.addView(title);
        LinearLayout rows = this.rowContainer;
        if (rows == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        UiHelper.addViewWithSize(-1, -2, rows, layout);
        if (data2 == null) {
            ViewGroup rows2 = this.rowContainer;
            if (rows2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rows");
                throw null;
            }
            rows2.addView(createDivider(0));
        }
        return layout;
    }

    /**
     * View-holder constructor; fields receive views by position whatever their names, so here path
     * gets an ImageView and indexMap a ProgressBar.
     */
    public CityPickerDialog(LinearLayout crumbBar, ToolbarBinding scrollViewBinding, LinearLayout rowContainer, LinearLayout indexBar, TextView hotCitiesTitle, TextView hotCitiesContainer, TextView hotCitiesInput, TextView searchText, TextView searchInput, ImageView backButton, TextView resultContainer, TextView scrollPathInput, TextView backButtonBinding, ProgressBar indexMap) {
        this.crumbBar = crumbBar;
        this.scrollView = scrollViewBinding;
        this.rowContainer = rowContainer;
        this.indexBar = indexBar;
        this.hotCities = hotCitiesTitle;
        this.callback = hotCitiesContainer;
        this.dialog = hotCitiesInput;
        this.context = searchText;
        this.provinces = searchInput;
        this.path = backButton;
        this.query = resultContainer;
        this.searchInput = scrollPathInput;
        this.backButton = backButtonBinding;
        this.indexMap = indexMap;
    }

    /**
     * View-holder constructor; here path gets a RecyclerView, query a SwipeRefreshLayout and
     * searchInput an EditText.
     */
    public CityPickerDialog(LinearLayout root, ToolbarBinding textCityStore2, TextView textCityStore, LinearLayout rowContainer, TextView textCityName2, TextView textCityName, LinearLayout indexBar, HorizontalScrollView useCaseInput, LinearLayout homeInput, EditText textCityHotView, RecyclerView homeRecyclerView, SwipeRefreshLayout homeCitiesView, LinearLayout arrowView, HorizontalScrollView city) {
        this.crumbBar = root;
        this.scrollView = textCityStore2;
        this.hotCities = textCityStore;
        this.rowContainer = rowContainer;
        this.callback = textCityName2;
        this.dialog = textCityName;
        this.indexBar = indexBar;
        this.backButton = useCaseInput;
        this.context = homeInput;
        this.searchInput = textCityHotView;
        this.path = homeRecyclerView;
        this.query = homeCitiesView;
        this.provinces = arrowView;
        this.indexMap = city;
    }

    /**
     * View-holder constructor; here path gets a RecyclerView, query a SwipeRefreshLayout and
     * indexMap a ProgressBar.
     */
    public CityPickerDialog(LinearLayout crumbBar, TextView textCityBack, LinearLayout rowContainer, RecyclerView scrollView, TextView textCityTitle, ProgressBar sidebarScrollView, SwipeRefreshLayout indexMap, EditText query, TextView path, LinearLayout indexBar, LinearLayout searchInput, LinearLayout container, HorizontalScrollView dialog, ToolbarBinding context) {
        this.crumbBar = crumbBar;
        this.hotCities = textCityBack;
        this.rowContainer = rowContainer;
        this.path = scrollView;
        this.callback = textCityTitle;
        this.indexMap = sidebarScrollView;
        this.query = indexMap;
        this.searchInput = query;
        this.dialog = path;
        this.indexBar = indexBar;
        this.context = searchInput;
        this.provinces = container;
        this.backButton = dialog;
        this.scrollView = context;
    }

    /**
     * View-holder constructor; here both path and provinces get RecyclerViews and context gets a
     * LinearLayout.
     */
    public CityPickerDialog(LinearLayout crumbBar, ToolbarBinding scrollViewBinding, TextView hotCitiesContainer, LinearLayout rowContainer, TextView callback, RecyclerView gap, RecyclerView path, LinearLayout dialog, TextView indexBar, ProgressBar context, TextView provinces, LinearLayout path2, TextView searchInput, TextView backButton) {
        this.crumbBar = crumbBar;
        this.scrollView = scrollViewBinding;
        this.hotCities = hotCitiesContainer;
        this.rowContainer = rowContainer;
        this.callback = callback;
        this.path = gap;
        this.provinces = path;
        this.indexBar = dialog;
        this.dialog = indexBar;
        this.indexMap = context;
        this.query = provinces;
        this.context = path2;
        this.searchInput = searchInput;
        this.backButton = backButton;
    }

    /**
     * View-holder constructor whose assignments the getters below read: the RecyclerView goes to
     * path, the SwipeRefreshLayout to query and the TabLayout to provinces.
     */
    public CityPickerDialog(LinearLayout crumbBar, ImageView rowContainer, TextView indexBar, TextView callback, RecyclerView path, ProgressBar viewToCloneHeightInto, SwipeRefreshLayout indexMap, TabLayout recyclableScrollView, TextView hotCities, LinearLayout context, HorizontalScrollView provinces, TextView dialog, LinearLayout queryInput, HorizontalScrollView callback3) {
        this.crumbBar = crumbBar;
        this.context = rowContainer;
        this.hotCities = indexBar;
        this.callback = callback;
        this.path = path;
        this.indexMap = viewToCloneHeightInto;
        this.query = indexMap;
        this.provinces = recyclableScrollView;
        this.dialog = hotCities;
        this.rowContainer = context;
        this.backButton = provinces;
        this.searchInput = dialog;
        this.indexBar = queryInput;
        this.scrollView = callback3;
    }

    // The wechat-group page's views (fragment_wxq, the constructor above), by the names its
    // fragment and loaders read.
    public RecyclerView getRecyclerView() { return (RecyclerView) path; }
    /**
     * Each getter casts a shared field, so calling one on an object built by another constructor
     * throws ClassCastException; on a picker, for example, this would cast the query String.
     */
    public SwipeRefreshLayout getSwipeRefresh() { return (SwipeRefreshLayout) query; }
    public TextView getEmptyView() { return (TextView) callback; }
    /**
     * Reads the same field as getEmptyView, so both return one view.
     */
    public TextView getWxqEmpty() { return (TextView) callback; }
    public TextView getFilterLabel() { return (TextView) hotCities; }
    public ImageView getMenuButton() { return (ImageView) context; }
    public ProgressBar getLoadingIndicator() { return (ProgressBar) indexMap; }
    /**
     * Reads the same field as getLoadingIndicator, so both return one view.
     */
    public ProgressBar getWxqProgress() { return (ProgressBar) indexMap; }
    public TabLayout getSortBox() { return (TabLayout) provinces; }
    public TextView getStatText() { return (TextView) dialog; }
    /**
     * No cast is needed because searchInput is declared as TextView; on a picker this returns null
     * until the search field has been assigned.
     */
    public TextView getTitleView() { return searchInput; }
    public HorizontalScrollView getTypeBox() { return (HorizontalScrollView) scrollView; }
    public HorizontalScrollView getScopeArea() { return (HorizontalScrollView) backButton; }
    public LinearLayout getTypeRow() { return (LinearLayout) indexBar; }
    public LinearLayout getGridView() { return rowContainer; }
}
