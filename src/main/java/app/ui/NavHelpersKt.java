/*
 * Static helpers that launch screens, build small views and show dialogs, plus a few text and icon
 * utilities. The launchers put ids, titles and keywords into Intents for the app's activities, and
 * the builders append rows, chip groups and checkbox lines to a LinearLayout. bindImageGrid does
 * the most work: it reuses a RecyclerView's GridLayoutManager and PickCardAdapter, diffs old items
 * against new ones with an inline Myers search, sends batched adapter notifications, then scrolls
 * to the selected card. Coroutine work starts through BuildersKt.launch: in GlobalScope for the
 * doc sheet, and in a lifecycle scope for the brand check and the region picker. The icon and font
 * helpers share the static typeface fields on IconFonts, which are filled lazily under its lock.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiException;
import app.api.AppPrefs;
import app.api.DialogClickListener;
import app.api.DismissHandler;
import app.model.BmxNode;
import app.model.BmxRegion;
import app.model.DjOpt;
import app.model.JsonModelParser;
import app.model.ScQuery;
import app.model.UiHelper;
import app.recyclerview.scroll.BatchingUpdateCallback;
import app.recyclerview.scroll.Diagonal;
import app.recyclerview.scroll.DiagonalComparator;
import app.recyclerview.scroll.DiffRange;
import app.recyclerview.scroll.DiffResult;
import app.recyclerview.scroll.PostponedUpdate;
import app.recyclerview.scroll.Snake;
import app.ui.binding.CircleRowBinding;
import app.ui.support.DiffCallback;
import app.ui.support.DocSheetViews;
import app.ui.support.ScrollRunnable;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import app.util.collect.DispatchFunction;
import views.ViewFinder;
import androidx.core.content.ContextCompat;
import cn.velbedex.R;
import cn.velbedex.ui.BmxDetailActivity;
import cn.velbedex.ui.BmxMineActivity;
import cn.velbedex.ui.BrandActivity;
import cn.velbedex.ui.BrandFormActivity;
import cn.velbedex.ui.ChannelDetailActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.CollageActivity;
import cn.velbedex.ui.CouponDetailActivity;
import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.DjMineActivity;
import cn.velbedex.ui.DjSrvActivity;
import cn.velbedex.ui.DocActivity;
import cn.velbedex.ui.FlowLayout;
import cn.velbedex.ui.GalleryActivity;
import cn.velbedex.ui.HdDetailActivity;
import cn.velbedex.ui.HdTicketActivity;
import cn.velbedex.ui.JfActivity;
import cn.velbedex.ui.JfDetailActivity;
import cn.velbedex.ui.JfOrderActivity;
import cn.velbedex.ui.JyDetailActivity;
import cn.velbedex.ui.JyListActivity;
import cn.velbedex.ui.JyMineActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ScFeedActivity;
import cn.velbedex.ui.ShdDetailActivity;
import cn.velbedex.ui.ToutiaoDetailActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import listupdate.AdapterUpdateCallback;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.StringUtils;
import kotlin.Pair;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

/**
 * Declared abstract and holding only static methods, so it is never instantiated. Each helper
 * works only on the Context, views or lists passed to it. The one shared state is the static
 * typeface cache on IconFonts.
 */
public abstract class NavHelpersKt {

    /**
     * The sub line's visibility follows whether sub is blank, so passing "" hides it while title
     * and body are still set.
     */
    public static final void bindDialogViews(DocSheetViews docSheetViews, String title, String body, String sub) {
        ((TextView) docSheetViews.title).setText(title);
        ((TextView) docSheetViews.body).setText(body);
        TextView subView = (TextView) docSheetViews.sub;
        subView.setText(sub);
        UrlRouter.setVisible(subView, !StringUtils.isBlank(sub));
    }

    /**
     * The tab goes under the key "t", next to type and kw. The extra launch flag is added only
     * when context is not an Activity, and Activity callers launch without it.
     */
    public static void openCollage(Context context, int type, String tab, String kw) {
        Intent intentWithStringExtra = UiHelper.intentWithStringExtra(context, CollageActivity.class, "t", tab);
        intentWithStringExtra.putExtra("type", type);
        intentWithStringExtra.putExtra("kw", kw);
        if (!(context instanceof Activity)) {
            intentWithStringExtra.addFlags(268435456);
        }
        context.startActivity(intentWithStringExtra);
    }

    /**
     * Routes a coupon by kind. "shop" opens the ScFeed list for the coupon's id and name, "goods"
     * opens it with id 0 and a fixed title, and any other kind opens url through openRawUrl. When
     * url is also blank, only a toast appears. kind must be non-null because equals is called on
     * it. Example: kind "voucher" with a blank url shows only the toast.
     */
    public static void openCouponTarget(int id, Context context, String kind, String url, String name) {
        String name2 = name;
        if (kind.equals("shop")) {
            int feedDefaultId = ScFeedActivity.DEFAULT_ID;
            // The fixed fallback title is used only in the shop branch; the url branch receives
            // name exactly as passed.
            if (StringUtils.isBlank(name)) {
                name2 = "商家商品";
            }
            // The two ScQuery calls differ only in id, title and the last int (255 against 511);
            // every other field is null, 0 or false.
            NavHelper.openScFeed(context, new ScQuery(null, null, null, 0, 0, 0, false, null, id, name2, 255));
        } else if (kind.equals("goods")) {
            int feedDefaultId = ScFeedActivity.DEFAULT_ID;
            NavHelper.openScFeed(context, new ScQuery(null, null, null, 0, 0, 0, false, null, 0, "同城商城", 511));
        } else if (!StringUtils.isBlank(url)) {
            UrlRouter.openRawUrl(context, url, name2);
        } else {
            UrlRouter.showToast(context, "这张券暂时无法使用");
        }
    }

    /**
     * newIntentChecked receives the context twice, once after the label "ctx", and cid is added as
     * an int extra.
     */
    public static void openCouponDetail(Context context, int cid) {
        Intent newIntentChecked = UiHelper.newIntentChecked(context, "ctx", context, CouponDetailActivity.class);
        newIntentChecked.putExtra("cid", cid);
        if (!(context instanceof Activity)) {
            newIntentChecked.addFlags(268435456);
        }
        context.startActivity(newIntentChecked);
    }

    /**
     * openDjDetail, openDjForm, openDjMine, openDjSrv, openHdDetail, openJyDetail, openJyList,
     * openJyMine, openDoc and openHdTicket add no flag for non-Activity contexts, unlike openJf or
     * openBrand.
     */
    public static void openDjDetail(Context context, int lid, String title) {
        Intent intentWithIntExtra = UiHelper.intentWithIntExtra(context, DjDetailActivity.class, "lid", lid);
        intentWithIntExtra.putExtra("title", title);
        context.startActivity(intentWithIntExtra);
    }

    /**
     * kind and lid both travel as extras, and lid is passed as given, including 0 or a negative
     * value.
     */
    public static void openDjForm(Context context, String kind, int lid) {
        context.startActivity(new Intent(context, DjFormActivity.class).putExtra("kind", kind).putExtra("lid", lid));
    }

    public static void openDjMine(Context context, String kind) {
        context.startActivity(new Intent(context, DjMineActivity.class).putExtra("kind", kind));
    }

    public static void openDjSrv(Context context, int lid, String title) {
        Intent intentWithIntExtra = UiHelper.intentWithIntExtra(context, DjSrvActivity.class, "lid", lid);
        intentWithIntExtra.putExtra("title", title);
        context.startActivity(intentWithIntExtra);
    }

    /**
     * The document key goes under "k" and the title under "title"; neither is checked for blank
     * here.
     */
    public static void openDoc(Context context, String key, String title) {
        Intent newIntentChecked = UiHelper.newIntentChecked(context, "ctx", context, DocActivity.class);
        newIntentChecked.putExtra("k", key);
        newIntentChecked.putExtra("title", title);
        context.startActivity(newIntentChecked);
    }

    public static void openHdDetail(Context context, int lid, String title) {
        Intent intentWithIntExtra = UiHelper.intentWithIntExtra(context, HdDetailActivity.class, "lid", lid);
        intentWithIntExtra.putExtra("title", title);
        context.startActivity(intentWithIntExtra);
    }

    /**
     * oid is passed through unchecked, unlike in openJfOrder, which drops values of 0 or less.
     */
    public static void openHdTicket(Context context, int oid) {
        context.startActivity(UiHelper.newIntentChecked(context, "ctx", context, HdTicketActivity.class).putExtra("oid", oid));
    }

    /**
     * typeId goes under "typeid" and the keyword under "kw"; a null kw is still put as an extra.
     */
    public static void openJf(Context context, int typeId, String kw) {
        Intent newIntentChecked = UiHelper.newIntentChecked(context, "ctx", context, JfActivity.class);
        newIntentChecked.putExtra("typeid", typeId);
        newIntentChecked.putExtra("kw", kw);
        if (!(context instanceof Activity)) {
            newIntentChecked.addFlags(268435456);
        }
        context.startActivity(newIntentChecked);
    }

    /**
     * A gid of 0 or less is ignored silently: no screen opens and no message is shown.
     */
    public static void openJfDetail(Context context, int gid) {
        if (gid <= 0) {
            return;
        }
        Intent intentWithIntExtra = UiHelper.intentWithIntExtra(context, JfDetailActivity.class, "gid", gid);
        if (!(context instanceof Activity)) {
            intentWithIntExtra.addFlags(268435456);
        }
        context.startActivity(intentWithIntExtra);
    }

    /**
     * Same guard as openJfDetail: an oid of 0 or less returns before any Intent is built.
     */
    public static void openJfOrder(Context context, int oid) {
        if (oid <= 0) {
            return;
        }
        Intent intentWithIntExtra = UiHelper.intentWithIntExtra(context, JfOrderActivity.class, "oid", oid);
        if (!(context instanceof Activity)) {
            intentWithIntExtra.addFlags(268435456);
        }
        context.startActivity(intentWithIntExtra);
    }

    /**
     * Opens the detail screen keyed by uid, with name as a second extra for the screen to show.
     */
    public static void openJyDetail(Context context, int uid, String name) {
        Intent intentWithIntExtra = UiHelper.intentWithIntExtra(context, JyDetailActivity.class, "uid", uid);
        intentWithIntExtra.putExtra("name", name);
        context.startActivity(intentWithIntExtra);
    }

    public static void openJyList(Context context, String type) {
        context.startActivity(new Intent(context, JyListActivity.class).putExtra("type", type));
    }

    public static void openJyMine(Context context) {
        context.startActivity(new Intent(context, JyMineActivity.class));
    }

    /**
     * Inflates the doc dialog layout, looks up its five required children, shows them in a
     * BottomSheetDialog with placeholder text, and then launches LoadDocTask to fill them. Each
     * lookup runs only after the previous one succeeded. missingId is moved on just before each
     * lookup, so when the chain stops it holds the id of the first child that was not found.
     */
    public static void showDocSheet(Context context, String title) {
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.dialog_doc, (ViewGroup) null, false);
        // Example: if body, close and ok are found but sub is missing, missingId ends as
        // doc_sheet_sub and the exception names that resource.
        int missingId = R.id.doc_sheet_body;
        TextView bodyView = (TextView) ViewFinder.findChildViewById(viewInflate, R.id.doc_sheet_body);
        if (bodyView != null) {
            missingId = R.id.doc_sheet_close;
            TextView closeView = (TextView) ViewFinder.findChildViewById(viewInflate, R.id.doc_sheet_close);
            if (closeView != null) {
                missingId = R.id.doc_sheet_ok;
                TextView okView = (TextView) ViewFinder.findChildViewById(viewInflate, R.id.doc_sheet_ok);
                if (okView != null) {
                    missingId = R.id.doc_sheet_sub;
                    TextView subView = (TextView) ViewFinder.findChildViewById(viewInflate, R.id.doc_sheet_sub);
                    if (subView != null) {
                        missingId = R.id.doc_sheet_title;
                        TextView titleView = (TextView) ViewFinder.findChildViewById(viewInflate, R.id.doc_sheet_title);
                        if (titleView != null) {
                            // The inflated root itself is cast to LinearLayout, so dialog_doc must
                            // keep a LinearLayout as its root element.
                            LinearLayout linearLayout = (LinearLayout) viewInflate;
                            DocSheetViews docSheetViews = new DocSheetViews(linearLayout, bodyView, closeView, okView, subView, titleView);
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                            bottomSheetDialog.setContentView(linearLayout);
                            // Both buttons dismiss through DismissClickListener and differ only in
                            // the int passed with the dialog.
                            closeView.setOnClickListener(new DismissClickListener(bottomSheetDialog, 0));
                            okView.setOnClickListener(new DismissClickListener(bottomSheetDialog, 1));
                            // The holder is created before the job exists, so the same box can be
                            // given to DismissHandler and then filled with the launched job.
                            Ref.ObjectRef holder = new Ref.ObjectRef();
                            // The initial body is one of three fixed texts, picked by comparing
                            // string constants. sub is empty, so the sub line starts hidden.
                            // LoadDocTask later receives the same DocSheetViews.
                            bindDialogViews(docSheetViews, title, "about".equals("agreement") ? "本站内容和帖子版权归原创者所有，禁止发布违法违规信息。详细条款请查看网站用户协议。" : "about".equals("privacy") ? "我们仅使用登录所需的用户名与密码校验信息，不会向第三方提供；同城页面拨打电话由系统拨号器完成。" : "连接你我，共建美好社区。\n\n数据来源：www.forum.example\n客户端版本：0.0.002\n如内容侵犯您的权益，请通过论坛反馈版块联系管理员。", "");
                            // GlobalScope ties the job to no lifecycle; the dispatcher it runs on
                            // is the main one passed to launch below.
                            GlobalScope scope = GlobalScope.INSTANCE;
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            // The loading job is kept so the dismiss handler can cancel it.
                            holder.element = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadDocTask(title, docSheetViews, null));
                            bottomSheetDialog.setOnDismissListener(new DismissHandler(1, holder));
                            // show() comes last, after both click listeners and the dismiss
                            // listener are attached, so every dismissal of the shown sheet reaches
                            // DismissHandler.
                            bottomSheetDialog.show();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The NullPointerException carries the full
        // resource name of the first missing child.
        String messagePrefix = "Missing required view with ID: ";
        throw new NullPointerException(messagePrefix.concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Builds a FlowLayout with a 6 dp top margin, fills it with chips made from subs through
     * toOptionPairs and wired to onPick and onClear, and hides it when subs is empty. It is
     * appended to container and returned, so the caller can rebind it or toggle it later.
     */
    public static FlowLayout addFlowLayout(LinearLayout container, List subs, Function1 onPick, Function1 onClear) {
        Context context = container.getContext();
        FlowLayout flowLayout = new FlowLayout(context, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        int[] tagColors = ViewUtils.tagColors;
        Context context2 = container.getContext();
        layoutParams.topMargin = ViewUtils.dpToPx(context2, 6);
        flowLayout.setLayoutParams(layoutParams);
        NavHelper.bindFilterChips(flowLayout, toOptionPairs(subs), onPick, onClear);
        UrlRouter.setVisible(flowLayout, !subs.isEmpty());
        container.addView(flowLayout);
        return flowLayout;
    }

    /**
     * Appends one row to linearLayout: a CheckBox, the label, and name wrapped in 《》 in bold
     * accent color. Checking the box reports to onChecked through CheckChangeListener. Tapping the
     * name opens DialogClickHandler with name, body and the same CheckBox. The CheckBox is
     * returned so callers can read its state before submitting.
     */
    public static CheckBox addAgreementCheckBox(LinearLayout linearLayout, String label, String name, String body, Function1 onChecked) {
        Context context = linearLayout.getContext();
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        int[] tagColors = ViewUtils.tagColors;
        layoutParams.topMargin = ViewUtils.dpToPx(context, 12);
        linearLayout2.setLayoutParams(layoutParams);
        CheckBox checkBox = new CheckBox(context);
        // The box is set unchecked before its listener is attached, so this initial state never
        // reaches onChecked.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(0, onChecked));
        linearLayout2.addView(checkBox, new LinearLayout.LayoutParams(-2, -2));
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.ink_sub));
        UrlRouter.setTextSizeRes(labelView, R.dimen.text_md);
        linearLayout2.addView(labelView);
        TextView nameView = new TextView(context);
        nameView.setText("《" + name + "》");
        nameView.setTextColor(ContextCompat.getColor(context, R.color.accent));
        UrlRouter.setTextSizeRes(nameView, R.dimen.text_md);
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        // The 4 dp left padding separates the name from the label; the whole row sits 12 dp below
        // the previous child.
        nameView.setPadding(ViewUtils.dpToPx(context, 4), 0, 0, 0);
        nameView.setClickable(true);
        nameView.setOnClickListener(new DialogClickHandler(context, name, body, checkBox, 2));
        linearLayout2.addView(nameView);
        linearLayout.addView(linearLayout2);
        return checkBox;
    }

    /**
     * Appends a secondary-colored text with 2 dp extra line spacing and a 6 dp top margin. A blank
     * text still adds the view, only hidden, whereas addInfoRow adds nothing for a blank value.
     */
    public static void addDescriptionText(LinearLayout card, String text) {
        Context context = card.getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.ink_faint));
        UrlRouter.setTextSizeRes(textView, R.dimen.text_sm);
        int[] tagColors = ViewUtils.tagColors;
        textView.setLineSpacing(ViewUtils.dpToPx(context, 2), 1.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = ViewUtils.dpToPx(context, 6);
        textView.setLayoutParams(layoutParams);
        UrlRouter.setVisible(textView, !StringUtils.isBlank(text));
        card.addView(textView);
    }

    /**
     * Adds one label and value row built from CircleRowBinding's sub-row layout; a blank value
     * adds no row at all. When onClick is given, the whole row is clickable and desc shows a fixed
     * hint. Without it, desc is hidden and the row ignores taps. The icon is hidden either way.
     */
    public static void addInfoRow(LinearLayout linearLayout, String label, String value, Function0 onClick) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        CircleRowBinding fillCircle = CircleRowBinding.inflateSubRow(LayoutInflater.from(linearLayout.getContext()), linearLayout);
        fillCircle.joined.setText(label);
        String hint = onClick == null ? "" : "点击复制";
        TextView descView = fillCircle.desc;
        descView.setText(hint);
        UrlRouter.setVisible(descView, onClick != null);
        TextView nameView = fillCircle.name;
        nameView.setText(value);
        UrlRouter.setVisible(nameView, true);
        ImageView rowIcon = fillCircle.icon;
        UrlRouter.setVisible(rowIcon, false);
        View root = fillCircle.root;
        root.setClickable(onClick != null);
        if (onClick != null) {
            // onClick is wrapped in ActionClickListener3, which receives it with the int 0.
            root.setOnClickListener(new ActionClickListener3(onClick, 0));
        }
        linearLayout.addView(root);
    }

    /**
     * Returns the width of one of four columns: a quarter of the available width minus an 8 dp
     * gap, never below 52 dp. Before layout the RecyclerView's width is 0. In that case the screen
     * width, minus the margins and paddings up the parent chain, is used instead, with 160 dp as
     * its floor.
     */
    public static int computeItemWidth(RecyclerView recyclerView) {
        View current = recyclerView;
        float density = recyclerView.getContext().getResources().getDisplayMetrics().density;
        int gap = (int) (8.0f * density);
        int width;
        if (recyclerView.getWidth() <= 0) {
            DisplayMetrics displayMetrics = recyclerView.getContext().getResources().getDisplayMetrics();
            int available = displayMetrics.widthPixels;
            // Subtract the margins and paddings of the view and all its parents.
            while (true) {
                ViewGroup.LayoutParams layoutParams = current.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    available -= marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                }
                int paddingLeft = current.getPaddingLeft();
                available -= current.getPaddingRight() + paddingLeft;
                ViewParent parent = current.getParent();
                // The walk stops at the first parent that is not a View, such as the root of the
                // view hierarchy, and so includes the top-level view's own margins and paddings.
                if (!(parent instanceof View)) {
                    break;
                }
                current = (View) parent;
            }
            width = (int) (160 * displayMetrics.density);
            // Example: density 3 and a 1080 px screen with 60 px of margins and paddings gives
            // available 1020, above the 480 px floor, so width is 1020 and the result is 1020/4 −
            // 24 = 231.
            if (available >= width) {
                width = available;
            }
        } else {
            width = recyclerView.getWidth();
        }
        // Example: a laid-out width of 1080 px at density 3 gives 270 − 24 = 246, above the 156 px
        // minimum. A 400 px view would give 76, which is raised to 156.
        int itemWidth = width / 4 - gap;
        int minWidth = (int) (52 * density);
        return itemWidth < minWidth ? minWidth : itemWidth;
    }

    /**
     * Uses the same chip binding as addFlowLayout, but picks go through a DispatchFunction
     * wrapping sel, the caller's selection set, and onChanged is the second handler. The layout is
     * hidden when opts is empty.
     */
    public static void bindFlowTags(FlowLayout flowLayout, List<DjOpt> opts, Set sel, Function1 onChanged) {
        NavHelper.bindFilterChips(flowLayout, toOptionPairs(opts), new DispatchFunction(10, sel), onChanged);
        UrlRouter.setVisible(flowLayout, !opts.isEmpty());
    }

    /**
     * Binds items to a grid through PickCardAdapter, reusing the layout manager and adapter when
     * they are already set. On first bind the adapter just receives a copy of items. On rebind,
     * old and new items are diffed with an inline Myers search and only the differences are
     * reported to the adapter, and then the old and new selected cards are refreshed. Finally the
     * grid scrolls to the selected item. selectedId is matched against BoardItem.id, not used as a
     * position.
     */
    public static void bindImageGrid(RecyclerView recyclerView, ArrayList<BoardItem> items, int selectedId, Function1 onPick) {
        // With no item animator, the batched notifications below apply without change animations.
        recyclerView.setItemAnimator(null);
        float density = recyclerView.getContext().getResources().getDisplayMetrics().density;
        int size = items.size();
        // One to four items use one span and 94 dp; zero items or five and more use two spans and
        // 188 dp. Example: at density 2, 4 items give a height of 188 px, and 6 items give 376 px.
        boolean singleRow = 1 <= size && size < 5;
        int spanCount = singleRow ? 1 : 2;
        int height = (int) (density * (singleRow ? 94.0f : 188.0f));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        // A new GridLayoutManager is created only when none is set. An existing one keeps its own
        // orientation, and only its span count is adjusted.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
            gridLayoutManager.setOrientation(0);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        if (gridLayoutManager.getSpanCount() != spanCount) {
            gridLayoutManager.setSpanCount(spanCount);
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The layout params are reassigned only when the height really changes, since
        // setLayoutParams requests a new layout pass.
        if (layoutParams.height != height) {
            layoutParams.height = height;
            recyclerView.setLayoutParams(layoutParams);
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        PickCardAdapter pickCardAdapter2 = adapter instanceof PickCardAdapter ? (PickCardAdapter) adapter : null;
        if (pickCardAdapter2 == null) {
            PickCardAdapter pickCardAdapter = new PickCardAdapter();
            // items is copied, so later changes to the caller's list do not reach the adapter.
            pickCardAdapter.items = new ArrayList<>(items);
            pickCardAdapter.selectedIndex = selectedId;
            pickCardAdapter.pickListener = onPick;
            recyclerView.setAdapter(pickCardAdapter);
        } else {
            pickCardAdapter2.pickListener = onPick;
            // Old items and the old selection are snapshotted, and the adapter fields are switched
            // to the new state before any notification is sent. The adapter therefore already
            // reports the new list and selection while RecyclerView applies the updates.
            ArrayList oldItems = new ArrayList(pickCardAdapter2.items);
            int oldSelected = pickCardAdapter2.selectedIndex;
            ArrayList newItems = new ArrayList(items);
            pickCardAdapter2.selectedIndex = selectedId;
            pickCardAdapter2.items = newItems;
            // DiffCallback holds both snapshots; canMove(x, y) below is the test for whether old
            // item x matches new item y.
            DiffCallback diffCallback = new DiffCallback(oldItems, 27, newItems);
            int oldSize = oldItems.size();
            int newSize = newItems.size();
            ArrayList diagonals = new ArrayList();
            ArrayList ranges = new ArrayList();
            // The work stack starts with one range covering both full lists. Each range has an old
            // span and a new span, with exclusive ends.
            DiffRange diffRange = new DiffRange();
            diffRange.oldStart = 0;
            diffRange.oldEnd = oldSize;
            diffRange.newStart = 0;
            diffRange.newEnd = newSize;
            ranges.add(diffRange);
            // forward and backward store, for each diagonal k, the furthest x reached, offset by
            // mid so negative k are valid indexes. Example: 3 old and 4 new items give max 9 and
            // mid 4. distance runs up to 3, so k ± 1 spans −4..4, which is indexes 0..8.
            int max = (oldSize + newSize + 1) / 2 * 2 + 1;
            int[] forward = new int[max];
            int mid = max / 2;
            int[] backward = new int[max];
            ArrayList rangePool = new ArrayList();
            // Myers diff: split ranges at the middle snake until no range is left.
            while (!ranges.isEmpty()) {
                // Ranges are popped from the end. The order they are processed in does not change
                // the result, because the diagonals are sorted afterward.
                DiffRange current = (DiffRange) ranges.remove(ranges.size() - 1);
                Snake snake;
                findSnake: {
                    // A range with an empty side holds only insertions or only removals. It yields
                    // no snake, and its DiffRange goes back to rangePool.
                    if (current.oldSize() >= 1 && current.newSize() >= 1) {
                        int oldRangeSize = current.oldSize();
                        // Each pass covers half of the worst-case edit count, rounded up. Example:
                        // 3 old and 4 new items give (4 + 3 + 1)/2 = 4.
                        int maxDistance = (current.newSize() + oldRangeSize + 1) / 2;
                        int oldStart = current.oldStart;
                        forward[1 + mid] = oldStart;
                        backward[1 + mid] = current.oldEnd;
                        for (int distance = 0; distance < maxDistance; distance++) {
                            // With an odd size difference the two paths can only meet during the
                            // forward step; with an even one, only during the backward step.
                            boolean checkInForward = Math.abs(current.oldSize() - current.newSize()) % 2 == 1;
                            int delta = current.oldSize() - current.newSize();
                            int lowest = -distance;
                            int k = lowest;
                            while (true) {
                                if (k > distance) {
                                    snake = null;
                                    break;
                                }
                                int startX;
                                int x;
                                // At k = −distance the path must come from k+1 with x unchanged.
                                // At k = distance it comes from k−1 with x advanced. In between it
                                // extends the neighbor that reached further, and on a tie the path
                                // from k−1 wins.
                                if (k != lowest && (k == distance || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                    startX = forward[k - 1 + mid];
                                    x = startX + 1;
                                } else {
                                    startX = forward[k + 1 + mid];
                                    x = startX;
                                }
                                int newStart = current.newStart;
                                // y follows from the diagonal's definition: k = (x − oldStart) −
                                // (y − newStart).
                                int y = x - current.oldStart + newStart - k;
                                // startY is moved back one row when x was not advanced, so the
                                // snake starts where the single non-diagonal step began.
                                int startY = distance != 0 && x == startX ? y - 1 : y;
                                // Follow matching items diagonally for as long as canMove allows;
                                // this stretch is the snake.
                                for (; x < current.oldEnd && y < current.newEnd && diffCallback.canMove(x, y); x++, y++) {}
                                forward[k + mid] = x;
                                if (checkInForward) {
                                    int backwardK = delta - k;
                                    // When the backward path on the mirrored diagonal delta − k
                                    // has already reached x or less, the paths overlap, and this
                                    // step plus its matching run becomes the middle snake.
                                    if (backwardK >= lowest + 1 && backwardK <= distance - 1 && backward[backwardK + mid] <= x) {
                                        snake = new Snake();
                                        snake.startX = startX;
                                        snake.startY = startY;
                                        snake.endX = x;
                                        snake.endY = y;
                                        snake.reverse = false;
                                        break;
                                    }
                                }
                                k += 2;
                            }
                            if (snake != null) {
                                break findSnake;
                            }
                            boolean checkInBackward = (current.oldSize() - current.newSize()) % 2 == 0;
                            int backwardDelta = current.oldSize() - current.newSize();
                            int backK = lowest;
                            while (true) {
                                if (backK > distance) {
                                    snake = null;
                                    break;
                                }
                                int endX;
                                int x;
                                // Mirror of the forward choice for the backward pass. An edge
                                // diagonal takes its only neighbor, and a tie goes to k−1, which
                                // moves x one step left.
                                if (backK != lowest && (backK == distance || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                    endX = backward[backK - 1 + mid];
                                    x = endX - 1;
                                } else {
                                    endX = backward[backK + 1 + mid];
                                    x = endX;
                                }
                                // y is measured from the range's end corner, so (oldEnd − x) −
                                // (newEnd − y) equals backK.
                                int y = current.newEnd - (current.oldEnd - x - backK);
                                int endY = distance != 0 && x == endX ? y + 1 : y;
                                // The backward run compares x − 1 and y − 1, because the path
                                // walks toward the range start.
                                for (; x > current.oldStart && y > current.newStart && diffCallback.canMove(x - 1, y - 1); x--, y--) {}
                                backward[backK + mid] = x;
                                if (checkInBackward) {
                                    int forwardK = backwardDelta - backK;
                                    // A meeting is found when the forward path on diagonal delta −
                                    // backK has reached this x or beyond. The snake then runs from
                                    // the run's start to the step's end corner.
                                    if (forwardK >= lowest && forwardK <= distance && forward[forwardK + mid] >= x) {
                                        snake = new Snake();
                                        snake.startX = x;
                                        snake.startY = y;
                                        snake.endX = endX;
                                        snake.endY = endY;
                                        snake.reverse = true;
                                        break;
                                    }
                                }
                                backK += 2;
                            }
                            if (snake != null) {
                                break findSnake;
                            }
                        }
                    }
                    // Reached when no snake was found for this range, including ranges with an
                    // empty side.
                    snake = null;
                }
                if (snake != null) {
                    // A snake of size 0 adds no diagonal, but it still splits the range below.
                    if (snake.size() > 0) {
                        int endY = snake.endY;
                        int startY = snake.startY;
                        int yDiff = endY - startY;
                        int endX = snake.endX;
                        int startX = snake.startX;
                        int xDiff = endX - startX;
                        Diagonal diagonal;
                        // When the snake includes one non-diagonal step, the diagonal must start
                        // past that step. A forward snake moves startY by one for an insertion
                        // (yDiff > xDiff) or startX by one for a removal. A reverse snake's step
                        // lies at its end, so its start is already on the diagonal. Example: a
                        // forward snake from (2,3) to (5,7) has yDiff 4 > xDiff 3, giving
                        // Diagonal(2, 4, size).
                        if (yDiff != xDiff) {
                            if (snake.reverse) {
                                int diagonalSize = snake.size();
                                diagonal = new Diagonal(startX, startY, diagonalSize);
                            } else if (yDiff > xDiff) {
                                startY++;
                                int diagonalSize = snake.size();
                                diagonal = new Diagonal(startX, startY, diagonalSize);
                            } else {
                                startX++;
                                int diagonalSize = snake.size();
                                diagonal = new Diagonal(startX, startY, diagonalSize);
                            }
                        } else {
                            // With no extra step the whole snake is diagonal, and its length is
                            // xDiff.
                            diagonal = new Diagonal(startX, startY, xDiff);
                        }
                        diagonals.add(diagonal);
                    }
                    // The left part runs from the range's start to the snake's start and reuses a
                    // pooled DiffRange when one exists.
                    DiffRange diffRange3 = rangePool.isEmpty() ? new DiffRange() : (DiffRange) rangePool.remove(rangePool.size() - 1);
                    diffRange3.oldStart = current.oldStart;
                    diffRange3.newStart = current.newStart;
                    diffRange3.oldEnd = snake.startX;
                    diffRange3.newEnd = snake.startY;
                    ranges.add(diffRange3);
                    current.oldEnd = current.oldEnd;
                    current.newEnd = current.newEnd;
                    // The current range object is reused as the right part, which starts after the
                    // snake, so a split allocates at most one DiffRange.
                    current.oldStart = snake.endX;
                    current.newStart = snake.endY;
                    ranges.add(current);
                } else {
                    rangePool.add(current);
                }
            }
            // The diagonals are sorted with DiagonalComparator before DiffResult is built, and the
            // dispatch loop below walks them from the last entry.
            Collections.sort(diagonals, DiagonalComparator.INSTANCE);
            // DiffResult gets the callback, the sorted diagonals and both search arrays. The loop
            // below reads its sizes and its per-item status arrays, and uses bits 4 and up of a
            // status as the key for findMatchingItem.
            DiffResult diffResult = new DiffResult(diffCallback, diagonals, forward, backward);
            // Notifications reach pickCardAdapter2 through AdapterUpdateCallback wrapped in
            // BatchingUpdateCallback; the loop ends with dispatchLastEvent on that wrapper.
            AdapterUpdateCallback adapterUpdateCallback = new AdapterUpdateCallback(19, pickCardAdapter2);
            BatchingUpdateCallback batchingUpdateCallback = new BatchingUpdateCallback(adapterUpdateCallback);
            ArrayDeque postponedUpdates = new ArrayDeque();
            int diagonalIndex = diagonals.size() - 1;
            // currentListSize follows the adapter's size as removals and insertions are reported.
            // Walking from the end of both lists means each update leaves the positions still to
            // be visited unchanged.
            int currentListSize = diffResult.oldSize;
            int posY = diffResult.newSize;
            int posX = currentListSize;
            // Dispatch removals, insertions, moves and changes from the end of the lists.
            while (diagonalIndex >= 0) {
                Diagonal diagonal = (Diagonal) diagonals.get(diagonalIndex);
                int diagonalX = diagonal.x;
                int diagonalSize = diagonal.size;
                int endX = diagonalX + diagonalSize;
                int diagonalY = diagonal.y;
                int endY = diagonalY + diagonalSize;
                int[] oldStatuses;
                DiffCallback callback;
                while (true) {
                    oldStatuses = diffResult.oldItemStatuses;
                    callback = diffResult.callback;
                    if (posX <= endX) {
                        break;
                    }
                    posX--;
                    int status = oldStatuses[posX];
                    // When a status has a bit of 0xc set, the old item is handled as a move. If a
                    // postponed update for its partner key already exists from the new side, the
                    // move is sent now; otherwise the item is postponed with its distance from the
                    // current end.
                    if ((status & 0xc) != 0) {
                        PostponedUpdate postponedUpdate = DiffResult.findMatchingItem(postponedUpdates, status >> 4, false);
                        if (postponedUpdate != null) {
                            // Postponed positions count from the end, which stays stable while the
                            // walk moves toward the start. Example: currentListSize 10 with a
                            // stored 2 gives position 7.
                            int updatedNewPos = currentListSize - postponedUpdate.posInOwnerList - 1;
                            batchingUpdateCallback.move(posX, updatedNewPos);
                            // Bit 4 also reports a change at the item's new position.
                            if ((status & 4) != 0) {
                                // Calling getClass() only throws if callback is null; no payload
                                // is passed with the change.
                                callback.getClass();
                                batchingUpdateCallback.change(updatedNewPos, 1);
                            }
                        } else {
                            postponedUpdates.add(new PostponedUpdate(posX, currentListSize - posX - 1, true));
                        }
                    } else {
                        // An old item with neither move bit set is a plain removal, and the
                        // tracked size shrinks.
                        batchingUpdateCallback.remove(posX, 1);
                        currentListSize--;
                    }
                }
                while (posY > endY) {
                    posY--;
                    int status = diffResult.newItemStatuses[posY];
                    // The new side mirrors the old side. Inserts and moves land at posX, the
                    // current position in the list being rebuilt.
                    if ((status & 0xc) != 0) {
                        PostponedUpdate postponedUpdate = DiffResult.findMatchingItem(postponedUpdates, status >> 4, true);
                        if (postponedUpdate == null) {
                            // The stored value currentListSize − posX is the number of items after
                            // the insertion point.
                            postponedUpdates.add(new PostponedUpdate(posY, currentListSize - posX, false));
                        } else {
                            batchingUpdateCallback.move(currentListSize - postponedUpdate.posInOwnerList - 1, posX);
                            if ((status & 4) != 0) {
                                callback.getClass();
                                batchingUpdateCallback.change(posX, 1);
                            }
                        }
                    } else {
                        // A new item with neither move bit set is inserted at posX, and the
                        // tracked size grows.
                        batchingUpdateCallback.insert(posX, 1);
                        currentListSize++;
                    }
                }
                // Items on the diagonal stay in place; those whose low four status bits equal 2
                // are reported as changed.
                posX = diagonal.x;
                int position = posX;
                for (int step = 0; step < diagonalSize; step++) {
                    if ((oldStatuses[position] & 0xf) == 2) {
                        callback.getClass();
                        batchingUpdateCallback.change(position, 1);
                    }
                    position++;
                }
                diagonalIndex--;
                // The next diagonal's trailing region ends where this diagonal began.
                posY = diagonalY;
            }
            batchingUpdateCallback.dispatchLastEvent();
            // Selection is tracked by item id. When it changes, the cards holding the old id and
            // the new id in the new list are redrawn, and an id that is not present (index −1) is
            // skipped. Example: selection 5 changing to 8 with item ids [3,5,8] notifies positions
            // 1 and 2.
            if (oldSelected != selectedId) {
                int[] changedIds = {oldSelected, selectedId};
                for (int n = 0; n < 2; n++) {
                    int changedId = changedIds[n];
                    Iterator iterator = pickCardAdapter2.items.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((BoardItem) iterator.next()).id == changedId) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        pickCardAdapter2.notifyItemChanged(index);
                    }
                }
            }
        }
        // selectedPosition is the index of selectedId in items, or 0 when that id is absent.
        Iterator<BoardItem> it4 = items.iterator();
        int selectedPosition = 0;
        while (true) {
            if (!it4.hasNext()) {
                selectedPosition = -1;
                break;
            }
            if (it4.next().id == selectedId) {
                break;
            }
            selectedPosition++;
        }
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        int iFindFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        int iFindLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        // Scrolls only when nothing is laid out yet (the first visible position is negative) or
        // the selected item lies outside the visible range; the selected item is then placed at
        // the start with offset 0.
        if (iFindFirstVisibleItemPosition < 0 || selectedPosition < iFindFirstVisibleItemPosition || selectedPosition > iFindLastVisibleItemPosition) {
            gridLayoutManager.scrollToPositionWithOffset(selectedPosition, 0);
        }
        // ScrollRunnable is posted to the view's queue, so it runs after this method returns and
        // after any work already queued.
        recyclerView.post(new ScrollRunnable(16, recyclerView));
    }

    /**
     * Without a login, shows a toast and opens LoginActivity. With a login, a LifecycleOwner
     * context runs BrandEntryCheckTask in its lifecycleScope, which cancels the task when the
     * owner is destroyed. Any other context goes straight to openBrand.
     */
    public static void launchWhenLoggedIn(Context ctx) {
        LifecycleOwner owner;
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(ctx, "请先登录");
            Intent intent = new Intent(ctx, LoginActivity.class);
            if (!(ctx instanceof Activity)) {
                intent.addFlags(268435456);
            }
            ctx.startActivity(intent);
            return;
        }
        if (ctx instanceof LifecycleOwner) {
            owner = (LifecycleOwner) ctx;
        } else {
            owner = null;
        }
        if (owner == null) {
            openBrand(ctx);
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BrandEntryCheckTask(ctx).run(continuation));
        }
    }

    /**
     * Shows one level of a region picker as a list dialog. The first option always has id 0, and
     * the nodes follow in their given order. level holds the (id, label) pairs already chosen, and
     * its first label becomes part of the title from depth 1 on. Taps go to PickerClickListener
     * with every input. The negative button passes onPick to app.scan.DialogClickHandler, and its
     * label depends on whether level is empty.
     */
    public static void showRegionDialog(Context ctx, List<BmxNode> nodes, int depth, List level, BmxDetailCallback onPick) {
        ArrayList options = new ArrayList();
        Integer zero = 0;
        String firstLabel = depth == 0 ? "全部地区" : "就选到这里";
        options.add(new Pair(zero, firstLabel));
        for (BmxNode bmxNode : nodes) {
            Integer nodeId = bmxNode.id;
            String label = bmxNode.label;
            int count = bmxNode.count;
            // Example: node (101, "A", 12) is labeled "A（12）", while a count of 0 or less keeps
            // just "A".
            if (count > 0) {
                label = label + "（" + count + "）";
            }
            options.add(new Pair(nodeId, label));
        }
        ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (Pair pair : (ArrayList<Pair>) options) {
            int value = ((Number) pair.getFirst()).intValue();
            Object label = pair.getSecond();
            // From depth 1 on, the id-0 entry gets a "· " prefix. The test is on the id, so a node
            // whose id is 0 would get the prefix too.
            labels.add(value == 0 && depth > 0 ? "· " + label : (String) label);
        }
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(ctx);
        Pair firstLevel = (Pair) CollectionsKt.firstOrNull(level);
        // A missing first level or a null label yields an empty prefix in the title.
        String levelName = firstLevel != null ? (String) firstLevel.getSecond() : null;
        if (levelName == null) {
            levelName = "";
        }
        // Depth 0 uses a fixed title; depth 1 and every deeper level append different fixed
        // suffixes to the first level's label.
        String dialogTitle = depth != 0
                ? depth != 1 ? levelName.concat(" · 选择区县") : levelName.concat(" · 选择城市")
                : "选择地区";
        dialogBuilder.setTitle(dialogTitle);
        // labels and options are built in the same order, so a tapped index maps straight to its
        // (id, label) pair.
        dialogBuilder.setItems((CharSequence[]) labels.toArray(new String[0]), new PickerClickListener(options, onPick, level, nodes, depth, ctx));
        dialogBuilder.setNegativeButton(level.isEmpty() ? "取消" : "清空", new app.scan.DialogClickHandler(2, onPick));
        dialogBuilder.create().show();
    }

    /**
     * Ignores CancellationException, so cancelled coroutine work shows nothing. An ApiException
     * with code 401 opens LoginActivity through startActivityChecked. Any other ApiException shows
     * its message, or a fixed default when the message is blank. Every other error shows the
     * net_fail string.
     */
    public static void showError(Context ctx, Exception error) {
        if (error instanceof CancellationException) {
            return;
        }
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            if (apiException.code == 401) {
                UiHelper.startActivityChecked(ctx, "请先登录", ctx, LoginActivity.class);
                return;
            }
            String message = apiException.message;
            if (StringUtils.isBlank(message)) {
                message = "操作未完成";
            }
            UrlRouter.showToast(ctx, message);
            return;
        }
        String string = ctx.getString(R.string.net_fail);
        UrlRouter.showToast(ctx, string);
    }

    /**
     * Works like showError, plus an ApiException with code 403 and a non-blank "url" in its data
     * shows a dialog whose positive button runs onEnter through DialogClickListener. A 403 without
     * url falls through to the toast.
     */
    public static void showErrorWithAction(Context context, Exception error, DjFormLambda onEnter) {
        if (error instanceof CancellationException) {
            return;
        }
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            // The default message is set up front, because both the dialog and the toast use it.
            String message = apiException.message;
            if (StringUtils.isBlank(message)) {
                message = "操作未完成";
            }
            int code = apiException.code;
            if (code == 401) {
                UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
                return;
            }
            // "url" is read with "" as the default, before the code is tested.
            String url = JsonModelParser.getString(apiException.data, "url", "");
            if (code == 403 && !StringUtils.isBlank(url)) {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                dialogBuilder.setTitle("需要先入驻服务商");
                dialogBuilder.setMessage(message);
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.setPositiveButton("去入驻", new DialogClickListener(onEnter, 2));
                dialogBuilder.create().show();
                return;
            }
            UrlRouter.showToast(context, message);
            return;
        }
        String string2 = context.getString(R.string.net_fail);
        UrlRouter.showToast(context, string2);
    }

    /**
     * Converts options to (value, label) pairs in list order; the result list is presized from the
     * input's size.
     */
    public static ArrayList toOptionPairs(List<DjOpt> list) {
        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DjOpt djOpt : list) {
            String value = djOpt.value;
            pairs.add(new Pair(value, djOpt.label));
        }
        return pairs;
    }

    /**
     * Keeps only digits, '-' and '+', in their original order. Example: "Tel: 0571-888 (office)"
     * becomes "0571-888". Character.isDigit also accepts non-ASCII decimal digits, and they are
     * kept as they are. If nothing is left, a toast is shown; otherwise a tel: URI goes to
     * openExternal.
     */
    public static void dialPhone(Context ctx, String raw) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < raw.length(); index++) {
            char ch = raw.charAt(index);
            if (Character.isDigit(ch) || ch == '-' || ch == '+') {
                sb.append(ch);
            }
        }
        String number = sb.toString();
        if (StringUtils.isBlank(number)) {
            UrlRouter.showToast(ctx, "这个号码还打不了");
            return;
        }
        UrlRouter.openExternal(ctx, "tel:" + number);
    }

    /**
     * id is put under "id" by intentWithIntExtra, and title is added as a second extra.
     */
    public static void openBmxDetail(Context ctx, int id, String title) {
        Intent intentWithIntExtra = UiHelper.intentWithIntExtra(ctx, BmxDetailActivity.class, "id", id);
        intentWithIntExtra.putExtra("title", title);
        ctx.startActivity(intentWithIntExtra);
    }

    /**
     * list is passed as a string extra.
     */
    public static void openBmxMine(Context ctx, String list) {
        ctx.startActivity(new Intent(ctx, BmxMineActivity.class).putExtra("list", list));
    }

    /**
     * Also used by launchWhenLoggedIn when the context is not a LifecycleOwner, which is why the
     * flag for non-Activity contexts is handled here.
     */
    public static void openBrand(Context context) {
        Intent newIntentChecked = UiHelper.newIntentChecked(context, "ctx", context, BrandActivity.class);
        if (!(context instanceof Activity)) {
            newIntentChecked.addFlags(268435456);
        }
        context.startActivity(newIntentChecked);
    }

    /**
     * bid is passed as given, with no check for 0 or negative values.
     */
    public static void openBrandForm(Context context, int bid) {
        Intent newIntentChecked = UiHelper.newIntentChecked(context, "ctx", context, BrandFormActivity.class);
        newIntentChecked.putExtra("bid", bid);
        if (!(context instanceof Activity)) {
            newIntentChecked.addFlags(268435456);
        }
        context.startActivity(newIntentChecked);
    }

    /**
     * A blank chan or an id of 0 or less does nothing. "shd" goes to SqNavigation.openShdDetail,
     * and "article" opens ToutiaoDetailActivity with id and name. Any other channel opens
     * ChannelDetailActivity with chan, id and name.
     */
    public static void openChannelDetail(Context context, String chan, int id, String name) {
        if (StringUtils.isBlank(chan) || id <= 0) {
            return;
        }
        if (chan.equals("shd")) {
            int shdDefaultId = ShdDetailActivity.DEFAULT_ID;
            SqNavigation.openShdDetail(context, id, name);
            return;
        }
        if (chan.equals("article")) {
            int articleDefaultId = ToutiaoDetailActivity.DEFAULT_ID;
            if (id <= 0) {
                return;
            }
            Intent intentWithIntExtra = UiHelper.intentWithIntExtra(context, ToutiaoDetailActivity.class, "id", id);
            intentWithIntExtra.putExtra("name", name);
            if (!(context instanceof Activity)) {
                intentWithIntExtra.addFlags(268435456);
            }
            context.startActivity(intentWithIntExtra);
            return;
        }
        Intent intentWithStringExtra = UiHelper.intentWithStringExtra(context, ChannelDetailActivity.class, "chan", chan);
        intentWithStringExtra.putExtra("id", id);
        intentWithStringExtra.putExtra("name", name);
        if (!(context instanceof Activity)) {
            intentWithStringExtra.addFlags(268435456);
        }
        context.startActivity(intentWithStringExtra);
    }

    /**
     * An empty list opens nothing. Every element must be a String, because toArray into a String[]
     * throws ArrayStoreException otherwise. index is passed without a bounds check.
     */
    public static void openGallery(Context ctx, List<?> urls, int index) {
        if (urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(ctx, GalleryActivity.class);
        intent.putExtra("urls", (String[]) urls.toArray(new String[0]));
        intent.putExtra("index", index);
        ctx.startActivity(intent);
    }

    /**
     * Opens ChannelPublishActivity for the channel "store" with id 0 and a fixed title.
     */
    public static void openStoreEntry(Context context) {
        String slot = "store";
        if (!StringUtils.isBlank(slot)) {
            Intent intentWithStringExtra = UiHelper.intentWithStringExtra(context, ChannelPublishActivity.class, "chan", slot);
            intentWithStringExtra.putExtra("id", 0);
            intentWithStringExtra.putExtra("name", "商家入驻");
            if (!(context instanceof Activity)) {
                intentWithStringExtra.addFlags(268435456);
            }
            context.startActivity(intentWithStringExtra);
        }
    }

    /**
     * Turns simple HTML into plain text. Line breaks and paragraph ends become newlines, other
     * tags are dropped, four entities are decoded, runs of three or more newlines shrink to one
     * blank line, and the result is trimmed. Every pattern ignores case and lets . match newlines.
     * Example: "<P>a&amp;b</p><br/>" becomes "a&b".
     */
    public static String htmlToText(String html) {
        Pattern patternCompile = Pattern.compile("(?is)<br\\s*/?>");
        String strReplaceAll = patternCompile.matcher(html).replaceAll("\n");
        Pattern patternCompile2 = Pattern.compile("(?is)</p>");
        String strReplaceAll2 = patternCompile2.matcher(strReplaceAll).replaceAll("\n");
        // A tag runs from "<" to the next ">", so a "<" with no later ">" stays in the text as
        // written.
        Pattern patternCompile3 = Pattern.compile("(?is)<[^>]+>");
        String strReplaceAll3 = patternCompile3.matcher(strReplaceAll2).replaceAll("");
        // Entities are decoded after tags are stripped, so an escaped "&lt;b&gt;" survives as the
        // literal text "<b>".
        String strReplace = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(strReplaceAll3, "&nbsp;", " "), "&lt;", "<"), "&gt;", ">"), "&amp;", "&");
        // Example: "a\n\n\n\nb" becomes "a\n\nb", while a single blank line is left alone.
        Pattern patternCompile4 = Pattern.compile("\n{3,}");
        String strReplaceAll4 = patternCompile4.matcher(strReplace).replaceAll("\n\n");
        // trim removes leading and trailing whitespace by Kotlin's whitespace test, including the
        // newlines produced above.
        return StringsKt.trim(strReplaceAll4).toString();
    }

    /**
     * Builds a BmxRegion from up to three (id, label) pairs, filling missing levels with (0, "").
     * Example: [(11,"X"), (1101,"Y")] gives ids 11, 1101, 0 and labels "X", "Y", "". Elements
     * after the third are ignored. Each first value must be a Number and each second value a
     * String, or the casts fail.
     */
    public static BmxRegion toTriple(List list) {
        int lastIndex = CollectionsKt.getLastIndex(list);
        Integer zero = 0;
        Pair pair2 = (Pair) (lastIndex >= 0 ? list.get(0) : new Pair(zero, ""));
        Pair pair3 = (Pair) (1 <= CollectionsKt.getLastIndex(list) ? list.get(1) : new Pair(zero, ""));
        Pair pair4 = (Pair) (2 <= CollectionsKt.getLastIndex(list) ? list.get(2) : new Pair(zero, ""));
        return new BmxRegion(((Number) pair2.getFirst()).intValue(), ((Number) pair3.getFirst()).intValue(), ((Number) pair4.getFirst()).intValue(), (String) pair2.getSecond(), (String) pair3.getSecond(), (String) pair4.getSecond());
    }

    /**
     * A null initial is replaced by a default Area. The context must be a LifecycleOwner;
     * otherwise only a toast appears. LoadRegionsTask runs in the owner's lifecycleScope starting
     * from level 0 with a fixed title.
     */
    public static void showRegionPicker(Context context, Area initial, Function1 onPick) {
        Area start = initial == null ? new Area(0, null, 0, null, 0, null, null, 127) : initial;
        LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        if (owner == null) {
            UrlRouter.showToast(context, "无法打开地区选择");
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadRegionsTask(0, context, onPick, start, 0, "选择区域").run(continuation));
        }
    }

    /**
     * The asset typeface is created once and cached in IconFonts.dinFont. Checking again inside
     * the lock on IconFonts.INSTANCE keeps two threads from both creating it. The context is used
     * only for its assets.
     */
    public static final void applyDinFont(TextView textView) {
        IconFonts iconFonts = IconFonts.INSTANCE;
        Context context = textView.getContext();
        Typeface typeface = IconFonts.dinFont;
        if (typeface == null) {
            synchronized (iconFonts) {
                typeface = IconFonts.dinFont;
                if (typeface == null) {
                    typeface = IconFonts.dinFont = Typeface.createFromAsset(context.getAssets(), "fonts/din_regular.ttf");
                }
            }
        }
        textView.setTypeface(typeface);
    }

    /**
     * Maps exact, case-sensitive names to drawables and returns fallback for anything else. A null
     * name throws NullPointerException, as every switch on a String does.
     */
    public static final int iconResId(String name, int fallback) {
        switch (name) {
            case "ic_scan":
                return R.drawable.ic_scan;
            case "ic_search":
                return R.drawable.ic_search;
            case "ic_settings":
                return R.drawable.ic_settings;
            case "ic_add":
                return R.drawable.ic_add;
            case "ic_back":
                return R.drawable.ic_back;
            case "ic_bell":
                return R.drawable.ic_bell;
            case "ic_call":
                return R.drawable.ic_call;
            case "ic_camera":
                return R.drawable.ic_camera;
            case "ic_chat":
                return R.drawable.ic_chat;
            case "ic_home":
                return R.drawable.ic_home;
            case "ic_menu":
                return R.drawable.ic_menu;
            case "ic_mine":
                return R.drawable.ic_mine;
            case "ic_more":
                return R.drawable.ic_more;
            case "ic_safe":
                return R.drawable.ic_safe;
            case "ic_shop":
                return R.drawable.ic_shop;
            case "ic_star":
                return R.drawable.ic_star;
            case "ic_g_card":
                return R.drawable.ic_g_card;
            case "ic_g_help":
                return R.drawable.ic_g_help;
            case "ic_g_link":
                return R.drawable.ic_g_link;
            case "ic_g_qrcode":
                return R.drawable.ic_g_qrcode;
            case "ic_g_wallet":
                return R.drawable.ic_g_wallet;
            case "ic_local_more":
                return R.drawable.ic_local_more;
            case "ic_report":
                return R.drawable.ic_report;
            case "ic_ticket":
                return R.drawable.ic_ticket;
            case "ic_verified_person":
                return R.drawable.ic_verified_person;
            case "ic_verified_company":
                return R.drawable.ic_verified_company;
            case "ic_arrow_right":
                return R.drawable.ic_arrow_right;
            case "ic_close":
                return R.drawable.ic_close;
            case "ic_calendar":
                return R.drawable.ic_calendar;
            case "ic_eye":
                return R.drawable.ic_eye;
            case "ic_flash":
                return R.drawable.ic_flash;
            case "ic_forum":
                return R.drawable.ic_forum;
            case "ic_group":
                return R.drawable.ic_group;
            case "ic_image":
                return R.drawable.ic_image;
            case "ic_location":
                return R.drawable.ic_location;
            case "ic_publish":
                return R.drawable.ic_publish;
            case "ic_redpacket":
                return R.drawable.ic_redpacket;
            case "ic_refresh":
                return R.drawable.ic_refresh;
            case "ic_share":
                return R.drawable.ic_share;
            case "ic_thumb_up_19":
                return R.drawable.ic_thumb_up_19;
            case "ic_hot":
                return R.drawable.ic_hot;
            case "ic_plaza":
                return R.drawable.ic_plaza;
            case "ic_top":
                return R.drawable.ic_top;
            case "ic_web":
                return R.drawable.ic_web;
            case "ic_write":
                return R.drawable.ic_write;
            default:
                return fallback;
        }
    }

    /**
     * Resolves name to a code point and shows it as a glyph. Names with the "ri-" prefix are
     * looked up in lineIconCodes without the prefix. Names with the app prefix are looked up in
     * iconCodes without that prefix. Any other name tries iconCodes first and then lineIconCodes.
     * A miss shows "·".
     */
    public static final void setIconText(TextView textView, String name, float size, int color) {
        IconFonts iconFonts = IconFonts.INSTANCE;
        boolean isRemix = StringUtils.startsWith(name, "ri-", false);
        Map lineIconCodes = IconFonts.lineIconCodes;
        Integer code;
        if (isRemix) {
            code = (Integer) lineIconCodes.get(StringsKt.removePrefix(name, "ri-"));
        } else {
            boolean isAppIcon = StringUtils.startsWith(name, "guiigoapp-", false);
            Map iconCodes = IconFonts.iconCodes;
            if (isAppIcon) {
                code = (Integer) iconCodes.get(StringsKt.removePrefix(name, "guiigoapp-"));
            } else {
                code = (Integer) iconCodes.get(name);
                if (code == null) {
                    code = (Integer) lineIconCodes.get(name);
                }
            }
        }
        String glyph;
        if (code != null) {
            // Character.toChars yields two chars for code points above U+FFFF, so icons outside
            // the basic plane still become a valid String.
            char[] chars = Character.toChars(code.intValue());
            glyph = new String(chars);
        } else {
            glyph = "";
        }
        textView.setText(glyph.length() == 0 ? "·" : glyph);
        Typeface typeface;
        // remixFont is chosen only for "ri-" names whose key is in lineIconCodes. Every other name
        // uses iconFont, including unprefixed names found only in lineIconCodes, and misses. Both
        // fonts are loaded lazily under the same lock as the DIN font.
        if (StringUtils.startsWith(name, "ri-", false) && lineIconCodes.containsKey(StringsKt.removePrefix(name, "ri-"))) {
            Context context = textView.getContext();
            typeface = IconFonts.remixFont;
            if (typeface == null) {
                synchronized (iconFonts) {
                    typeface = IconFonts.remixFont;
                    if (typeface == null) {
                        typeface = IconFonts.remixFont = Typeface.createFromAsset(context.getAssets(), "fonts/remixicon.ttf");
                    }
                }
            }
        } else {
            Context context = textView.getContext();
            typeface = IconFonts.iconFont;
            if (typeface == null) {
                synchronized (iconFonts) {
                    typeface = IconFonts.iconFont;
                    if (typeface == null) {
                        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/guiigo_icon.ttf");
                        IconFonts.iconFont = typeface;
                    }
                }
            }
        }
        textView.setTypeface(typeface);
        // size is passed to setTextSize with unit 1 rather than through the one-argument overload.
        textView.setTextSize(1, size);
        // A color of 0 leaves the view's current text color in place.
        if (color != 0) {
            textView.setTextColor(color);
        }
    }

    /**
     * Trims, then parses; anything that does not parse becomes 0. Example: " 42 " gives 42, while
     * "4.2", "" and "99999999999" (beyond int range) give 0.
     */
    public static final int parseIntOrZero(String text) {
        Integer value = StringsKt.toIntOrNull(StringsKt.trim(text).toString());
        if (value != null) {
            return value.intValue();
        }
        return 0;
    }

    /**
     * Same approach for doubles: " 3.5 " gives 3.5, and "abc" or "" gives 0.0, so 0.0 cannot be
     * told apart from a failed parse.
     */
    public static final double parseDoubleOrZero(String text) {
        Double value = StringsKt.toDoubleOrNull(StringsKt.trim(text).toString());
        if (value != null) {
            return value.doubleValue();
        }
        return 0.0d;
    }

    /** iconResId under the name the settings' floating-button preview calls. */
    public static final int iconRes(String name, int fallback) {
        return iconResId(name, fallback);
    }
}
