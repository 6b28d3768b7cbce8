/*
 * One click listener class serves many screens: the constructor stores a case number and a target
 * object, and onClick casts the target to the type that case expects and runs that case's action.
 * The actions include closing an activity, reloading a list, opening the system media picker,
 * toggling a view and showing a popup menu. Each branch casts without checking, so a case number
 * paired with the wrong target type throws ClassCastException on the first click. Numbers with no
 * case of their own, anything below 4 or above 28, fall through to the default branch, which
 * treats the target as a ShopAdapter.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import cn.velbedex.ui.ArticleActivity;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.CouponDetailActivity;
import cn.velbedex.ui.DiyActivity;
import cn.velbedex.ui.DjOrdersActivity;
import cn.velbedex.ui.DocActivity;
import cn.velbedex.ui.GalleryActivity;
import cn.velbedex.ui.GdTeamActivity;
import cn.velbedex.ui.LaunchActivity;
import cn.velbedex.ui.LocalPublishActivity;
import cn.velbedex.ui.MainActivity;
import cn.velbedex.ui.MyCouponActivity;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.ScCartActivity;
import cn.velbedex.ui.ScFeedActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;
import cn.velbedex.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.filter.PhotoPickerHolder;
import app.filter.PicturePanel;

import app.api.AppPrefs;
import app.api.SyncScheduler;

import app.model.GdMember;

import app.ui.binding.BadgeCountBinder;

import app.ui.ActionItem;
import app.ui.AppUi;
import app.ui.ColumnFeedView;
import app.ui.FeedAdapter;
import app.ui.FeedFragment;
import app.ui.FollowListFragment;
import app.ui.IndexedInvoker;
import app.ui.MenuItem2;
import app.ui.PublishFragment;
import app.ui.ScheduleConfig;
import app.ui.QzActions;
import app.ui.ShopAdapter;
import app.ui.TimeSlotEditor;
import app.ui.UrlRouter;

import app.recyclerview.scroll.ImageSlots;

import app.util.collect.CollectionUtil;
import app.util.collect.DispatchFunction;

import actions.ClickAction;

import app.util.StringUtils;

import kotlinx.coroutines.flow.StateFlow;


public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of target; for example 12
     * needs a FeedFragment and 27 a ColumnFeedView.
     */
    public final int caseId;
    public final Object target;

    public ClickDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Read only by case 18.
        boolean isHidden = false;
        Object target = this.target;
        switch (caseId) {
            case 4:
                    int viewBg = ArticleActivity.DEFAULT_VALUE;
                    ArticleActivity articleActivity = (ArticleActivity)target;
                    articleActivity.finish();
                    return;
            case 5:
                    Set set = BaseActivity.excludedNames;
                    BaseActivity baseActivity = (BaseActivity)target;
                    List defaultFragments = baseActivity.getDefaultFragments();
                    DispatchFunction dispatch = new DispatchFunction(6, baseActivity);
                    // The menu always starts with three entries, scan, publish and notice, in that
                    // order, with the activity's default fragments after them. The notice badge is
                    // the channel sink's current value, read once when the click happens.
                    List fixedItems = kotlin.collections.ArraysKt.asList(new ActionItem[]{
                            new ActionItem(0, "scan", "扫码", "ic_scan"),
                            new ActionItem(0, "publish", "发布", "ic_write"),
                            new ActionItem(((Number)((StateFlow)SyncScheduler.INSTANCE.getChannelSink()).getValue()).intValue(), "notice", "消息", "ic_bell")
                    });
                    ArrayList<ActionItem> mutableList = (ArrayList<ActionItem>) kotlin.collections.CollectionsKt.plus((java.util.Collection) fixedItems, (Iterable) defaultFragments);
                    ClickAction action = new ClickAction(baseActivity, 11, dispatch);
                    ArrayList visibleItems = new ArrayList();
                    Iterator it = mutableList.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Entries with a blank name are left out, so a default fragment named ""
                        // or "  " never appears in the menu.
                        if (!StringUtils.isBlank(((ActionItem)next).name)) {
                            visibleItems.add(next);
                        }
                    }
                    // With no named entries no menu is shown, but the refresh below is still
                    // requested.
                    if (!visibleItems.isEmpty()) {
                        List<MenuItem2> items = new ArrayList<>(CollectionUtil.sizeOrDefault(visibleItems));
                        for (ActionItem item : (ArrayList<ActionItem>)visibleItems) {
                            items.add(new MenuItem2(item.badge , item.name , item.icon));
                        }
                        // The popup menu and the IndexedInvoker are given the same filtered list
                        // object, so both see the same entries in the same order.
                        AppUi.showPopupMenu(view, visibleItems, new IndexedInvoker(action , visibleItems , 0));
                    }
                    // Runs on every click of this case, whether or not a menu was shown.
                    SyncScheduler.INSTANCE.requestRefresh();
                    return;
            case 6:
                ImageSlots imageSlots = (ImageSlots) target;
                ChannelPublishActivity channelActivity = (ChannelPublishActivity) imageSlots.activity;
                // The clicked slots replace whatever the activity held before the picker opens, so
                // the field always refers to the slots clicked most recently.
                channelActivity.imageSlots = imageSlots;
                channelActivity.pickImages.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return;
            case 7:
                TimeSlotEditor slotEditor = (TimeSlotEditor) target;
                // populate is called after the add, so the new entry is included when it runs.
                ScheduleConfig scheduleConfig = new ScheduleConfig(7, null, null);
                slotEditor.slots.add(scheduleConfig);
                slotEditor.populate();
                return;
            case 8:
                    int viewBg2 = CouponDetailActivity.EMPTY_INT;
                    CouponDetailActivity couponActivity = (CouponDetailActivity)target;
                    couponActivity.finish();
                    return;
            case 9:
                    int viewBg3 = DiyActivity.DEFAULT_INT;
                    DiyActivity diyActivity = (DiyActivity)target;
                    diyActivity.finish();
                    return;
            case 10:
                    int viewBg4 = DjOrdersActivity.DEFAULT_VALUE;
                    BadgeCountBinder binder = (BadgeCountBinder)target;
                    // Hands the click on to the root view's own click handling, so this case does
                    // whatever root's listener does.
                    binder.root.performClick();
                    return;
            case 11:
                    int viewBg5 = DocActivity.DEFAULT_VALUE;
                    DocActivity docActivity = (DocActivity)target;
                    docActivity.finish();
                    return;
            case 12:
                FeedFragment feedFragment = (FeedFragment) target;
                feedFragment.reload();
                return;
            case 13:
                FollowListFragment followFragment = (FollowListFragment) target;
                // Always requests page 1, so the list starts again from the beginning rather than
                // continuing from where it was.
                followFragment.loadPage(1);
                return;
            case 14:
                int viewBg14 = GalleryActivity.DEFAULT_VALUE;
                GalleryActivity galleryActivity = (GalleryActivity)target;
                galleryActivity.finish();
                return;
            case 15:
                    // This click has no further effect
                    GdTeamActivity teamActivity = (GdTeamActivity)target;
                    return;
            case 16:
                    int viewBg6 = LaunchActivity.NONE;
                    LaunchActivity launchActivity = (LaunchActivity)target;
                    // The guide flag is saved before navigating, so it is already stored when
                    // goToMain runs.
                    AppPrefs.setGuideSeen(2);
                    launchActivity.goToMain();
                    return;
            case 17:
                // The add tile of LocalPublishActivity's PicturePanel (its only builder) picks for the panel.
                LocalPublishActivity localActivity = (LocalPublishActivity) (target instanceof app.filter.PicturePanel ? ((app.filter.PicturePanel) target).activity : ((PhotoPickerHolder) target).activity);
                // Only a PhotoPickerHolder target is stored as pendingPicker; with a PicturePanel
                // target the field keeps its previous value.
                if (target instanceof PhotoPickerHolder) localActivity.pendingPicker = (PhotoPickerHolder) target;
                localActivity.pickImageLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return;
            case 18:
                    int viewBg7 = MyCouponActivity.NO_STATUS;
                    TextView textView1 = (TextView) target;
                    TextView textView2 = textView1;
                    // Acts as a toggle: a VISIBLE view is hidden, while an INVISIBLE or GONE view
                    // is shown, because only VISIBLE sets isHidden.
                    if (textView2.getVisibility() == View.VISIBLE) {
                        isHidden = true;
                    }
                    UrlRouter.setVisible(textView2, !isHidden);
                    return;
            case 19:
                    int viewBg8 = PayActivity.DEFAULT_VALUE;
                    Activity payActivity = (PayActivity)target;
                    payActivity.finish();
                    return;
            case 20:
                    int viewBg9 = PostTypeActivity.DEFAULT_VALUE;
                    Activity postTypeActivity = (PostTypeActivity)target;
                    postTypeActivity.finish();
                    return;
            case 21:
                PublishFragment section4 = (PublishFragment)target;
                ComponentActivity activity = section4.requireActivity();
                // Inside MainActivity the click switches to the "home" tab instead of leaving the
                // screen; in any other host activity it acts as a back press.
                if (activity instanceof MainActivity) {
                    MainActivity section5 = (MainActivity) activity;
                    String string = "home";
                    section5.switchTab(string);
                    return;
                }
                activity.onBackPressed();
                return;
            case 22:
                FeedAdapter feedAdapter = (FeedAdapter)target;
                ((QzActions)feedAdapter.source).onSection.invoke("话题");
                return;
            case 23:
                PhotoPickerHolder picturePanel = (PhotoPickerHolder) target;
                picturePanel.openPicker();
                return;
            case 24:
                    int viewBg10 = ScCartActivity.DEFAULT_VALUE;
                    cn.velbedex.ui.ScCartActivity cartActivity = (ScCartActivity)target;
                    cartActivity.finish();
                    return;
            case 25:
                    int viewBg11 = ScFeedActivity.DEFAULT_VALUE;
                    cn.velbedex.ui.ScFeedActivity feedActivity = (ScFeedActivity)target;
                    feedActivity.finish();
                    return;
            case 26:
                    int viewBg12 = ScGoodsDetailActivity.NONE;
                    AlertDialog section6 = (AlertDialog)target;
                    section6.dismiss();
                    return;
            case 27:
                    ColumnFeedView section7 = (ColumnFeedView)target;
                    // Ignored while loading is true or when hasMore is false. Otherwise it asks
                    // for the page after pendingPage, so pendingPage 3 loads page 4, and repeated
                    // taps during a load do not request another page.
                    if (!section7.loading && section7.hasMore) {
                        section7.loadPage(section7.pendingPage + 1);
                        return;
                    }
                    return;
            case 28:
                    int viewBg13 = SettingsActivity.FLAG_NONE;
                    Activity activity1 = (SettingsActivity)target;
                    activity1.finish();
                    return;
            default:
                // Also receives every number without a case of its own, including 1 to 3, so any
                // such number must be paired with a ShopAdapter.
                ShopAdapter shopAdapter = (ShopAdapter)target;
                shopAdapter.onMoreClick.invoke();
        }
    }

    /**
     * Fixes caseId at 15 with the activity as the target.
     */
    public ClickDispatcher(GdTeamActivity target, GdMember model) {
        this.caseId = 15;
        this.target = target;
    }
}
