/*
 * Routes a no-argument callback on the goods editing screen to one action, picked by an integer
 * case. The actions are list pickers for freight templates, stores, first-level categories and
 * shop categories, photo pickers through the screen's two media launchers, and a large "more
 * settings" dialog. Each list picker builds its labels in the same order as its source list, so
 * the index a GoodsFilterListener receives points back into that list. The settings dialog copies
 * the screen's current values into Ref holders, copied lists and a set. It binds those to tag
 * choices and text watchers, then hands them all to a show listener on the created dialog. Every
 * branch returns Unit.
 */
package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.velbedex.ui.ScGoodsActivity;
import app.model.JsonModelParser;
import app.model.ValueLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs one of the goods editor's pickers or dialogs, selected by {@link #caseId}.
 */
public final class GoodsDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 7 each have their own case, and any other value
     * falls through to the default gallery branch.
     */
    public final int caseId;

    /**
     * Screen whose lists, launchers and saved field values every branch reads. It is also the
     * Context for every view and dialog built here.
     */
    public final ScGoodsActivity activity;

    public GoodsDialogAction(ScGoodsActivity screen, int caseId) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.caseId = caseId;
        this.activity = screen;
    }

    @Override
    public final Object invoke() {
        final ScGoodsActivity screen = this.activity;
        // The single Unit instance, returned from every branch because Function0 must return an
        // Object.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                // With no templates the branch does nothing, so no empty dialog opens.
                if (!screen.freightTemplates.isEmpty()) {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(screen);
                    dialogBuilder.setTitle("运费模板");
                    Iterable list = screen.freightTemplates;
                    // Presized to the list's size when it is a Collection, else to 10. This is
                    // only an initial capacity, not a limit.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((ValueLabel) it.next()).label);
                    }
                    // Item i is the label of template i, so the listener built with case 3 gets an
                    // index that is valid in freightTemplates.
                    dialogBuilder.setItems((CharSequence[]) arrayList.toArray(new String[0]),
                            new GoodsFilterListener(screen, 3));
                    dialogBuilder.show();
                }
                return unit;
            case 1: {
                // Uses imageLauncher with a default request, the same as case 7. Unlike the
                // default branch, this branch makes no count check.
                screen.imageLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return unit;
            }
            case 2: {
                // Opens galleryLauncher directly, without the 12-image check that the default
                // branch applies.
                screen.galleryLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return unit;
            }
            case 3: {
                int i = ScGoodsActivity.CLASS_STATE;
                final ScGoodsActivity context = screen;
                // A ScrollView wraps one vertical LinearLayout so the long form can scroll inside
                // the dialog. The layout also carries the date and presale inputs in its tag.
                ScrollView view = new ScrollView(context);
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(1);
                // 12 dp converted to pixels for the screen density, then used as padding on all
                // four sides.
                int i2 = ViewUtils.dpToPx(context, 12);
                layout.setPadding(i2, i2, i2, i2);
                view.addView(layout);
                LinearLayout create = AppUi.addCard(layout);
                AppUi.addRequiredField(create, "时间设置", false);
                // Both date fields are created for every sale type. Each gets its own
                // ScGoodsFieldLambda case, 15 for start and 14 for expiry, so the screen can tell
                // them apart.
                final EditText edit = screen.createDateField(create, "开始时间", screen.startTime, new ScGoodsFieldLambda(screen, 15));

                final EditText edit2 = screen.createDateField(create, "到期时间", screen.expireTime, new ScGoodsFieldLambda(screen, 14));

                // Sale type 6 adds the presale inputs. For any other type the layout tag holds
                // only the two date fields.
                if (screen.saleType == 6) {

                    AppUi.addRequiredField(create, "预售定金", true);
                    final EditText edit3 = AppUi.addInput(create, "填写预售定金", screen.presaleDeposit, true, false, 12, 0, 80);


                    AppUi.addRequiredField(create, "定金膨胀倍数", false);
                    EditText edit4 = AppUi.addInput(create, "填写定金膨胀倍数", screen.depositMultiple, true,
                            false, 8, 0, 80);


                    EditText createDateField = screen.createDateField(create, "尾款开始时间", screen.balanceStartTime,
                            new ScGoodsFieldLambda(screen, 13));

                    EditText createDateField2 = screen.createDateField(create, "尾款结束时间", screen.balanceEndTime,
                            new ScGoodsFieldLambda(screen, 12));

                    AppUi.addRequiredField(create, "发货时间", false);

                    EditText edit7 = AppUi.addInput(create, "选择发货时间 YYYY-MM-DD HH:mm", screen.shipTime, false, false,
                            30, 0, 88);
                    // Not focusable, so a tap does not open the keyboard. The tap goes to the
                    // click listener built with the screen and this field.
                    edit7.setFocusable(false);
                    edit7.setOnClickListener(new ScGoodsClickListener(screen, edit7, 1));

                    // Holds the chosen shipping mode in a mutable box. The choice handlers and
                    // shipModeCallback capture it, and a plain local int could not be changed from
                    // inside them.
                    final kotlin.jvm.internal.Ref.IntRef galleryPosition2 = new kotlin.jvm.internal.Ref.IntRef();

                    galleryPosition2.element = screen.shipMode;

                    EditText edit9 = AppUi.addInput(create, "尾款支付后多少天发货", screen.shipDays, true, false, 4, 0, 80);

                    // Option values "0" and "1" line up with the two inputs: mode 0 pairs with the
                    // ship-time field, and mode 1 with the day-count field.
                    List shipModes = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "开始发货"),
                            new ValueLabel("1", "尾款支付后天数")});

                    InputHandler invoke = new InputHandler(galleryPosition2, 12);

                    // Gets the mode Ref and both shipping inputs, so a change of choice can act on
                    // the two fields together.
                    FormFieldCallback shipModeCallback = new FormFieldCallback(screen, galleryPosition2, edit7, edit9, 4);

                    ScGoodsActivity.bindChoices(AppUi.addTagFlow(create, shipModes, invoke, ItemFormatter.FORMATTER_27),
                            shipModes, invoke, shipModeCallback);

                    // Sets the starting visibility from the saved mode. For example, shipMode 1
                    // hides the ship-time field and shows the days field; a mode other than 0 or 1
                    // hides both.
                    UrlRouter.setVisible(edit7, galleryPosition2.element == 0);
                    UrlRouter.setVisible(edit9, galleryPosition2.element == 1);
                    // presale inputs followed by the selected shipping mode
                    Object[] objArr = {edit, edit2, edit3, edit4, createDateField,
                            createDateField2, edit7, edit9, galleryPosition2.element};
                    // The last entry is an Integer boxed from the mode at build time, not the Ref
                    // itself, so later choice changes do not reach this tag. Code that reads the
                    // tag must also check whether it holds this Object[] or the two-field
                    // EditText[].
                    layout.setTag(objArr);
                } else {
                    // Two elements: start time first, then expiry time.
                    layout.setTag(new EditText[]{edit, edit2});
                }
                LinearLayout create2 = AppUi.addCard(layout);
                AppUi.addRequiredField(create2, "库存与排序", false);
                AppUi.addRequiredField(create2, "店内排序号", false);
                // This input and the other final EditTexts are passed to the show listener below,
                // which receives their text fields directly.
                final EditText edit5 = AppUi.addInput(create2, "店内排序号", screen.sortOrder, true, false, 8, 0, 80);

                AppUi.addRequiredField(create2, "统一库存", false);

                final kotlin.jvm.internal.Ref.IntRef galleryPosition3 = new kotlin.jvm.internal.Ref.IntRef();

                // Seeded from screen.unifiedStock. invoke2 and invoke3 share this box, and the
                // show listener receives it as its galleryPosition3 argument.
                galleryPosition3.element = screen.unifiedStock;

                List arrayList2 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("1", "是"),
                        new ValueLabel("0", "否")});

                InputHandler invoke2 = new InputHandler(galleryPosition3, 20);

                InputHandler invoke3 = new InputHandler(galleryPosition3, 21);


                // bindChoices takes the tag flow built with the first handler, the option list,
                // and both handlers. Every single-choice block in this method follows this shape,
                // with two handlers on one holder.
                ScGoodsActivity.bindChoices(AppUi.addTagFlow(create2, arrayList2, invoke2, ItemFormatter.FORMATTER_27),
                        arrayList2, invoke2, invoke3);

                AppUi.addRequiredField(create2, "库存扣减方式", false);

                // The value here is a string, so an ObjectRef is used instead of an IntRef. The
                // options carry the keys "byorder" and "bypayment".
                final kotlin.jvm.internal.Ref.ObjectRef property = new kotlin.jvm.internal.Ref.ObjectRef();

                property.element = screen.stockDeductMode;
                List arrayList3 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("byorder", "下单时扣减"),
                        new ValueLabel("bypayment", "付款时扣减")});

                // Cases 11 and 12 both work on the same property box; they go to bindChoices in
                // the usual first and second handler slots.
                StringSetterLambda stringSetterLambda = new StringSetterLambda(property, 11);

                StringSetterLambda stringSetterLambda2 = new StringSetterLambda(property, 12);

                ScGoodsActivity.bindChoices(AppUi.addTagFlow(create2, arrayList3, stringSetterLambda,
                        ItemFormatter.FORMATTER_27), arrayList3, stringSetterLambda, stringSetterLambda2);

                AppUi.addRequiredField(create2, "重量", false);

                // Has no watcher attached. Its text reaches the show listener through edit6, as
                // with the sort, limit and price fields.
                EditText edit6 = AppUi.addInput(create2, "运费模板按重量计算时必须填写（KG）", screen.weight, true, false, 10, 0, 80);


                LinearLayout create3 = AppUi.addCard(layout);
                AppUi.addRequiredField(create3, "积分与限购", false);


                kotlin.jvm.internal.Ref.IntRef galleryPosition4 = new kotlin.jvm.internal.Ref.IntRef();

                // Seeded with the saved ratios. If an input is left out below, its Ref still goes
                // to the show listener with the saved value unchanged.
                galleryPosition4.element = screen.giveIntegral;

                kotlin.jvm.internal.Ref.IntRef galleryPosition5 = new kotlin.jvm.internal.Ref.IntRef();

                galleryPosition5.element = screen.payIntegral;

                JSONObject jSONObject = screen.shopConfig;

                // optInt with a default of 0 also covers a missing key, and a null shopConfig
                // gives 0 as well. A ratio of 0 leaves the matching input out.
                int optInt = jSONObject != null ? jSONObject.optInt("give_integral", 0) : 0;

                JSONObject jSONObject2 = screen.shopConfig;

                int i5 = jSONObject2 != null ? jSONObject2.optInt("pay_integral", 0) : 0;

                // For example, give_integral 30 shows the input with the hint "最高可设置 30%". A value
                // of 0 or below skips the input.
                if (optInt > 0) {
                    AppUi.addRequiredField(create3, "赠送积分比例", false);
                    // The watcher wraps an InputHandler bound to galleryPosition4, which links
                    // edits in this field to that Ref while the dialog is open.
                    AppUi.addInput(create3, "最高可设置 " + optInt + "%", String.valueOf(galleryPosition4.element), true, false, 3, 0, 80).addTextChangedListener(new TextChangeWatcher2(
                            new InputHandler(galleryPosition4, 22), 1));
                }
                // Same rule for pay_integral: a positive value adds the input and puts that number
                // in the hint.
                if (i5 > 0) {
                    AppUi.addRequiredField(create3, "积分抵扣金额", false);
                    AppUi.addInput(create3, "最高可设置 " + i5 + "%", String.valueOf(galleryPosition5.element), true, false, 3, 0, 80).addTextChangedListener(new TextChangeWatcher2(
                            new InputHandler(galleryPosition5, 23), 1));
                }
                AppUi.addRequiredField(create3, "限购类型", false);

                final kotlin.jvm.internal.Ref.IntRef galleryPosition6 = new kotlin.jvm.internal.Ref.IntRef();

                galleryPosition6.element = screen.limitType;

                // Value "0" is 单次 and "1" is 每天; the limitType Ref starts from the saved value.
                List arrayList4 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "单次"),
                        new ValueLabel("1", "每天")});

                InputHandler invoke4 = new InputHandler(galleryPosition6, 0);

                InputHandler invoke5 = new InputHandler(galleryPosition6, 1);


                ScGoodsActivity.bindChoices(AppUi.addTagFlow(create3, arrayList4, invoke4, ItemFormatter.FORMATTER_27),
                        arrayList4, invoke4, invoke5);

                AppUi.addRequiredField(create3, "限购数量", false);

                EditText edit8 = AppUi.addInput(create3, "单位：个", String.valueOf(screen.limitCount), true,
                        false, 8, 0, 80);


                LinearLayout create4 = AppUi.addCard(layout);
                AppUi.addRequiredField(create4, "阶梯价格", false);

                final kotlin.jvm.internal.Ref.IntRef galleryPosition7 = new kotlin.jvm.internal.Ref.IntRef();

                galleryPosition7.element = screen.tierPriceMode;

                // Holds the tier price rows. ToggleVisibilityAction gets this container and the
                // mode Ref, so the tier choice can change what is shown.
                LinearLayout container = new LinearLayout(context);
                container.setOrientation(1);
                // Three options, "2", "1" and "0", all stored in the same IntRef.
                List arrayList5 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("2", "是(带规格)"),
                        new ValueLabel("1", "是(不带规格)"), new ValueLabel("0", "否")});

                InputHandler invoke6 = new InputHandler(galleryPosition7, 2);

                ScGoodsActivity.bindChoices(AppUi.addTagFlow(create4, arrayList5, invoke6, ItemFormatter.FORMATTER_27),
                        arrayList5, invoke6, new ToggleVisibilityAction(galleryPosition7, container, 0));

                create4.addView(container);
                // Fills the list with new VolumeItem copies, so editing rows in the dialog changes
                // listCopy and not the objects in screen.tierPrices. The show listener receives
                // listCopy.
                ArrayList listCopy = new ArrayList();

                for (VolumeItem it : (ArrayList<VolumeItem>) screen.tierPrices) {
                    listCopy.add(new VolumeItem(it.num, it.price, it.payType));
                }

                // Built with 1 here and with 0 for the params block. The same holder goes to the
                // render method and to the show listener.
                ArrayListHolder fieldHolder = new ArrayListHolder(1);

                screen.renderTierPrices(container, listCopy, fieldHolder);

                // The rows start visible only when the saved mode is 1. Modes 2 and 0 start
                // hidden.
                UrlRouter.setVisible(container, galleryPosition7.element == 1);

                LinearLayout create5 = AppUi.addCard(layout);
                AppUi.addRequiredField(create5, "商品参数", false);

                final kotlin.jvm.internal.Ref.IntRef galleryPosition8 = new kotlin.jvm.internal.Ref.IntRef();

                galleryPosition8.element = screen.paramsEnabled;

                LinearLayout container2 = new LinearLayout(context);
                container2.setOrientation(1);
                List arrayList6 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("1", "是"), new ValueLabel("0", "否")});

                InputHandler invoke7 = new InputHandler(galleryPosition8, 3);
                ScGoodsActivity.bindChoices(AppUi.addTagFlow(create5, arrayList6, invoke7, ItemFormatter.FORMATTER_27),
                        arrayList6, invoke7, new ToggleVisibilityAction(galleryPosition8, container2, 1));
                create5.addView(container2);
                ArrayList listCopy2 = new ArrayList();
                // Copied the same way as the tier prices: new NameValuePair objects keep dialog
                // edits out of screen.goodsParams.
                for (NameValuePair it2 : (ArrayList<NameValuePair>) screen.goodsParams) {
                    listCopy2.add(new NameValuePair(it2.name, it2.value));
                }

                ArrayListHolder fieldHolder2 = new ArrayListHolder(0);

                screen.renderGoodsParams(container2, listCopy2, fieldHolder2);

                // Visible from the start only when paramsEnabled is 1.
                UrlRouter.setVisible(container2, galleryPosition8.element == 1);

                LinearLayout create6 = AppUi.addCard(layout);
                AppUi.addRequiredField(create6, "商品标签与状态", false);

                final kotlin.jvm.internal.Ref.IntRef galleryPosition9 = new kotlin.jvm.internal.Ref.IntRef();

                // Badge, topic, bundle and custom html ids each get their own box. The box keeps
                // the saved id even when its chooser below is not shown.
                galleryPosition9.element = screen.badgeId;

                final kotlin.jvm.internal.Ref.IntRef galleryPosition10 = new kotlin.jvm.internal.Ref.IntRef();
                galleryPosition10.element = screen.topicId;
                final kotlin.jvm.internal.Ref.IntRef galleryPosition11 = new kotlin.jvm.internal.Ref.IntRef();
                galleryPosition11.element = screen.bundleId;
                final kotlin.jvm.internal.Ref.IntRef galleryPosition12 = new kotlin.jvm.internal.Ref.IntRef();
                galleryPosition12.element = screen.customHtmlId;
                // Insertion-ordered copy of the selected service tag ids. Duplicates collapse into
                // one entry, and the toggles change this set, not screen.serviceTagIds.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                linkedHashSet.addAll(screen.serviceTagIds);
                // Each block below appears only when its source list has entries.
                if (!screen.badges.isEmpty()) {
                    AppUi.addRequiredField(create6, "角标", false);
                    // Adds a leading "0" option so the id can be cleared. For example, badges [(5,
                    // "A")] give the options "0" 不设置 and "5" A.
                    List arrayList7 = kotlin.collections.CollectionsKt.listOf(new ValueLabel("0", "不设置"));
                    Iterable list7 = screen.badges;
                    ArrayList arrayList8 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list7, 10));
                    for (kotlin.Pair pair : (Iterable<kotlin.Pair>) list7) {
                        // The Pair's first value is read as a Number and turned into its int
                        // string, so each option value is a plain integer string like the leading
                        // "0".
                        arrayList8.add(new ValueLabel(String.valueOf(((Number) pair.getFirst()).intValue()), (String) pair.getSecond()));
                    }

                    List joinedList = kotlin.collections.CollectionsKt.plus(arrayList7, arrayList8);

                    InputHandler invoke8 = new InputHandler(galleryPosition9, 4);

                    InputHandler invoke9 = new InputHandler(galleryPosition9, 5);

                    ScGoodsActivity.bindChoices(AppUi.addTagFlow(create6, joinedList, invoke8, ItemFormatter.FORMATTER_27),
                            joinedList, invoke8, invoke9);
                }
                if (!screen.topics.isEmpty()) {
                    AppUi.addRequiredField(create6, "专题", false);
                    List arrayList9 = kotlin.collections.CollectionsKt.listOf(new ValueLabel("0", "不设置"));
                    Iterable list9 = screen.topics;
                    ArrayList arrayList10 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list9, 10));
                    for (kotlin.Pair pair2 : (Iterable<kotlin.Pair>) list9) {
                        arrayList10.add(new ValueLabel(String.valueOf(((Number) pair2.getFirst()).intValue()), (String) pair2.getSecond()));
                    }
                    List joinedList2 = kotlin.collections.CollectionsKt.plus(arrayList9, arrayList10);

                    InputHandler invoke10 = new InputHandler(galleryPosition10, 6);

                    InputHandler invoke11 = new InputHandler(galleryPosition10, 7);

                    ScGoodsActivity.bindChoices(AppUi.addTagFlow(create6, joinedList2, invoke10,
                            ItemFormatter.FORMATTER_27), joinedList2, invoke10, invoke11);
                }
                if (!screen.bundleGoods.isEmpty()) {
                    AppUi.addRequiredField(create6, "搭配商品", false);
                    List arrayList11 = kotlin.collections.CollectionsKt.listOf(new ValueLabel("0", "不设置"));
                    Iterable list11 = screen.bundleGoods;
                    ArrayList arrayList12 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list11, 10));
                    for (kotlin.Pair pair3 : (Iterable<kotlin.Pair>) list11) {
                        arrayList12.add(new ValueLabel(String.valueOf(((Number) pair3.getFirst()).intValue()), (String) pair3.getSecond()));
                    }
                    List joinedList3 = kotlin.collections.CollectionsKt.plus(arrayList11, arrayList12);

                    InputHandler invoke12 = new InputHandler(galleryPosition11, 8);

                    InputHandler invoke13 = new InputHandler(galleryPosition11, 9);

                    ScGoodsActivity.bindChoices(AppUi.addTagFlow(create6, joinedList3, invoke12,
                            ItemFormatter.FORMATTER_27), joinedList3, invoke12, invoke13);
                }
                if (!screen.customHtmls.isEmpty()) {
                    AppUi.addRequiredField(create6, "自定义html", false);
                    List arrayList13 = kotlin.collections.CollectionsKt.listOf(new ValueLabel("0", "不设置"));
                    Iterable list13 = screen.customHtmls;
                    ArrayList arrayList14 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list13, 10));
                    for (kotlin.Pair pair4 : (Iterable<kotlin.Pair>) list13) {
                        arrayList14.add(new ValueLabel(String.valueOf(((Number) pair4.getFirst()).intValue()), (String) pair4.getSecond()));
                    }
                    List joinedList4 = kotlin.collections.CollectionsKt.plus(arrayList13, arrayList14);

                    InputHandler invoke14 = new InputHandler(galleryPosition12, 10);

                    InputHandler invoke15 = new InputHandler(galleryPosition12, 11);

                    ScGoodsActivity.bindChoices(AppUi.addTagFlow(create6, joinedList4, invoke14,
                            ItemFormatter.FORMATTER_27), joinedList4, invoke14, invoke15);
                }
                // Service tags use SelectionToggler on the shared id set instead of a single
                // IntRef, and they get no leading "0" option.
                if (!screen.serviceTags.isEmpty()) {
                    AppUi.addRequiredField(create6, "服务标签", false);
                    Iterable list14 = screen.serviceTags;
                    ArrayList arrayList15 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list14, 10));
                    for (kotlin.Pair pair5 : (Iterable<kotlin.Pair>) list14) {
                        arrayList15.add(new ValueLabel(String.valueOf(((Number) pair5.getFirst()).intValue()), (String) pair5.getSecond()));
                    }

                    SelectionToggler invoke16 = new SelectionToggler(linkedHashSet, 0);

                    SelectionToggler invoke17 = new SelectionToggler(linkedHashSet, 1);

                    ScGoodsActivity.bindChoices(AppUi.addTagFlow(create6, arrayList15, invoke16,
                            ItemFormatter.FORMATTER_27), arrayList15, invoke16, invoke17);
                }

                kotlin.jvm.internal.Ref.IntRef galleryPosition13 = new kotlin.jvm.internal.Ref.IntRef();

                // A non-negative fixedGoodsKind overrides the saved kind and hides the chooser.
                // For example, fixedGoodsKind 1 gives 1 with no choice shown, while -1 with
                // goodsKind 0 gives 0 and shows the chooser.
                galleryPosition13.element = screen.fixedGoodsKind >= 0 ? screen.fixedGoodsKind : screen.goodsKind;
                if (screen.fixedGoodsKind < 0) {
                    AppUi.addRequiredField(create6, "商品类别", false);

                    List arrayList16 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "实物"), new ValueLabel("1", "虚拟")});

                    InputHandler invoke18 = new InputHandler(galleryPosition13, 13);


                    ScGoodsActivity.bindChoices(AppUi.addTagFlow(create6, arrayList16, invoke18, ItemFormatter.FORMATTER_27),
                            arrayList16, invoke18, new InputHandler(galleryPosition13, 14));
                }

                final kotlin.jvm.internal.Ref.IntRef galleryPosition14 = new kotlin.jvm.internal.Ref.IntRef();
                // "0" is 上架 and "1" is 下架; the Ref starts from shelfStatus.
                galleryPosition14.element = screen.shelfStatus;

                AppUi.addRequiredField(create6, "商品状态", false);

                List arrayList17 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "上架"), new ValueLabel("1", "下架")});

                InputHandler invoke19 = new InputHandler(galleryPosition14, 15);

                InputHandler invoke20 = new InputHandler(galleryPosition14, 16);

                ScGoodsActivity.bindChoices(AppUi.addTagFlow(create6, arrayList17, invoke19, ItemFormatter.FORMATTER_27),
                        arrayList17, invoke19, invoke20);

                AppUi.addRequiredField(create6, "市场价格", false);

                EditText edit10 = AppUi.addInput(create6, "请输入市场价格", screen.marketPrice, true, false, 12, 0, 80);


                AppUi.addRequiredField(create6, "新人专享价格", false);

                EditText edit11 = AppUi.addInput(create6, "新人专享价格", screen.newcomerPrice, true, false, 12, 0, 80);


                // Starts from screen.memberPrice. If the member inputs are left out, the show
                // listener still receives this saved price.
                final kotlin.jvm.internal.Ref.ObjectRef property2 = new kotlin.jvm.internal.Ref.ObjectRef();

                property2.element = screen.memberPrice;

                int cardPriceDiscount = 0;

                JSONObject i6 = screen.shopConfig;

                if (i6 != null) {
                    // Used only in the hint text. It is 0 when shopConfig is null or lacks the
                    // key.
                    cardPriceDiscount = i6.optInt("card_price", 0);
                }

                JSONObject i7 = screen.featureSwitches;

                int isMemberCardOpen = i7 != null ? i7.optInt("vcard", 0) : 0;

                // The member price inputs need the "vcard" switch to be exactly 1. Any other
                // value, a missing key, or null switches leaves them out.
                if (isMemberCardOpen == 1) {
                    AppUi.addRequiredField(create6, "会员价", false);
                    EditText edit13 = AppUi.addInput(create6, "填写会员价，最高 " + cardPriceDiscount + "% 折", screen.memberPrice, true, false, 12, 0, 80);
                    StringSetterLambda stringSetterLambda3 = new StringSetterLambda(property2, 8);
                    edit13.addTextChangedListener(new TextChangeWatcher2(stringSetterLambda3, 1));

                    AppUi.addRequiredField(create6, "是否会员卡用户可见", false);
                    List arrayList18 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("1", "是"), new ValueLabel("0", "否")});

                    // The visibility choice uses ScGoodsFieldLambda cases 10 and 11, bound to the
                    // screen itself rather than to a local Ref, so its state is not among the Refs
                    // given to the show listener.
                    ScGoodsFieldLambda invoke21 = new ScGoodsFieldLambda(screen, 10);

                    ScGoodsFieldLambda invoke22 = new ScGoodsFieldLambda(screen, 11);

                    ScGoodsActivity.bindChoices(AppUi.addTagFlow(create6, arrayList18, invoke21,
                            ItemFormatter.FORMATTER_27), arrayList18, invoke21, invoke22);
                }

                final kotlin.jvm.internal.Ref.ObjectRef property3 = new kotlin.jvm.internal.Ref.ObjectRef();

                // The VR and video URL boxes start from the saved strings, so they keep those
                // values when their inputs are not shown.
                property3.element = screen.vrUrl;
                final kotlin.jvm.internal.Ref.ObjectRef property4 = new kotlin.jvm.internal.Ref.ObjectRef();
                property4.element = screen.videoUrl;

                JSONObject i8 = screen.featureSwitches;

                int videoEnabled = i8 != null ? i8.optInt("video", 0) : 0;

                // The VR and video link fields appear only when both "video" and "sp" are 1.
                if (videoEnabled == 1) {
                    JSONObject i9 = screen.featureSwitches;
                    int isVRAutoVideoOpen = i9 != null ? i9.optInt("sp", 0) : 0;
                    if (isVRAutoVideoOpen == 1) {
                        AppUi.addRequiredField(create6, "商品全景VR", false);
                        EditText edit14 = AppUi.addInput(create6, "全景VR链接", screen.vrUrl, false, false, 300, 0, 88);
                        StringSetterLambda stringSetterLambda5 = new StringSetterLambda(property3, 9);
                        edit14.addTextChangedListener(new TextChangeWatcher2(stringSetterLambda5, 1));

                        AppUi.addRequiredField(create6, "商品视频链接", false);
                        EditText edit15 = AppUi.addInput(create6, "优酷、腾讯、爱奇艺等网页链接", screen.videoUrl, false, false, 300, 0, 88);
                        StringSetterLambda stringSetterLambda7 = new StringSetterLambda(property4, 10);
                        edit15.addTextChangedListener(new TextChangeWatcher2(stringSetterLambda7, 1));
                    }
                }

                final kotlin.jvm.internal.Ref.IntRef galleryPosition15 = new kotlin.jvm.internal.Ref.IntRef();

                // The distribution mode and commission Refs are always created and passed to the
                // show listener, even when the card below is not shown.
                galleryPosition15.element = screen.distributionMode;

                kotlin.jvm.internal.Ref.IntRef galleryPosition16 = new kotlin.jvm.internal.Ref.IntRef();
                galleryPosition16.element = screen.commissionRatio;

                JSONObject j0 = screen.featureSwitches;

                int isUseDistribution = j0 != null ? j0.optInt("distribution", 0) : 0;

                // The distribution card needs the "distribution" switch equal to 1 and a positive
                // is_distribution in shopInfo. It is added as its own card after the tag card.
                if (isUseDistribution == 1) {
                    JSONObject j1 = screen.shopInfo;
                    int isOpenDistribution = j1 != null ? j1.optInt("is_distribution", 0) : 0;
                    if (isOpenDistribution > 0) {
                        LinearLayout create8 = AppUi.addCard(layout);
                        AppUi.addRequiredField(create8, "分销设置", false);
                        List arrayList19 = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "不开启"),
                                new ValueLabel("1", "按售价分佣"), new ValueLabel("2", "按利润分佣")});

                        InputHandler invoke23 = new InputHandler(galleryPosition15, 17);

                        InputHandler invoke24 = new InputHandler(galleryPosition15, 18);

                        ScGoodsActivity.bindChoices(AppUi.addTagFlow(create8, arrayList19, invoke23, ItemFormatter.FORMATTER_27),
                                arrayList19, invoke23, invoke24);

                        AppUi.addRequiredField(create8, "分销佣金比例", false);

                        // Starts from the saved commissionRatio as text; the hint 0~100 shows the
                        // expected range.
                        EditText edit17 = AppUi.addInput(create8, "0~100", String.valueOf(galleryPosition16.element), true, false, 3, 0, 80);
                        edit17.addTextChangedListener(new TextChangeWatcher2(new InputHandler(galleryPosition16, 19), 1));
                    }
                }


                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);


                dialogBuilder.setTitle("更多设置(选填)");
                dialogBuilder.setView(view);
                // Both buttons get null listeners here. The dialog itself is passed to the show
                // listener together with everything that listener needs.
                dialogBuilder.setPositiveButton("完成", null);
                dialogBuilder.setNegativeButton("关闭", null);

                // Uses create() instead of show() on the builder, so the show listener can be
                // attached before the dialog appears.
                androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();

                // Receives the inputs, Refs, copied lists, tag set and both holders. The argument
                // order must match that listener's constructor: many arguments share the same Ref
                // type, so a swap would still compile.
                dialog.setOnShowListener(new GoodsFilterDialogListener(edit, edit2, edit5, edit6, edit8, edit10, edit11, layout, context, dialog, listCopy, listCopy2, linkedHashSet, galleryPosition3, galleryPosition4, galleryPosition5, galleryPosition6, galleryPosition7, galleryPosition8, galleryPosition9, galleryPosition10, galleryPosition11, galleryPosition12, galleryPosition13, galleryPosition14, galleryPosition15, galleryPosition16, property, property2, property3, property4, fieldHolder, fieldHolder2));

                dialog.show();

                return unit;
            }
            case 4: {

                // There is no empty check here, so with no stores the dialog still opens, with a
                // title but no items.
                Iterable list16 = screen.stores;
                ArrayList arrayList20 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list16, 10));
                for (JSONObject next5 : (Iterable<JSONObject>) list16) {
                    // One label is added per store, with "" passed as the fallback, so the item
                    // indexes stay aligned with stores.
                    arrayList20.add(JsonModelParser.getString(next5, "name", ""));
                }
                String[] strArr6 = (String[]) arrayList20.toArray(new String[0]);
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder3 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(screen);
                dialogBuilder3.setTitle("关联门店");
                dialogBuilder3.setItems((CharSequence[]) strArr6, new GoodsFilterListener(screen, 4));
                dialogBuilder3.show();
                return unit;
            }
            case 5:
                // With no categories, nothing opens.
                if (!screen.categories.isEmpty()) {

                    Iterable list15 = screen.categories;

                    ArrayList arrayList21 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list15, 10));

                    for (CategoryItem list17 : (Iterable<CategoryItem>) list15) {
                        arrayList21.add(list17.name);
                    }

                    String[] strArr3 = (String[]) arrayList21.toArray(new String[0]);

                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(screen);

                    dialogBuilder2.setTitle("选择一级分类");

                    // Item i names element i of categories. The listener uses case 0 here, while
                    // shop categories below use case 1.
                    dialogBuilder2.setItems((CharSequence[]) strArr3, new GoodsFilterListener(screen, 0));
                    dialogBuilder2.show();
                }
                return unit;
            case 6:
                if (!screen.shopCategories.isEmpty()) {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder4 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(screen);
                    dialogBuilder4.setTitle("选择店内分类");

                    Iterable list18 = screen.shopCategories;

                    ArrayList arrayList22 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list18, 10));

                    Iterator it15 = list18.iterator();

                    while (it15.hasNext()) {
                        arrayList22.add(((CategoryItem) it15.next()).name);
                    }
                    dialogBuilder4.setItems((CharSequence[]) arrayList22.toArray(new String[0]),
                            new GoodsFilterListener(screen, 1));
                    dialogBuilder4.show();
                }
                return unit;
            case 7:
                screen.imageLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return unit;
            default:

                // Caps the gallery at 12 images. At 12 or more a toast appears and no picker
                // opens; at 11 the picker opens.
                if (screen.galleryImages.size() >= 12) {
                    UrlRouter.showToast(screen, "最多上传 12 张图片");
                } else {
                    androidx.activity.result.PickVisualMediaRequest request;
                    request = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                    screen.galleryLauncher.launch(request);
                }
                return unit;
        }
    }
}
