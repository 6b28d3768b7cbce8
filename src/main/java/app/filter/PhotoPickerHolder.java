/*
 * Holds seven loosely typed slots that several constructors fill for different screens, with
 * getters that cast each slot back to what the matching constructor stored. The constructor taking
 * an activity, a row, a count label and a count function makes it an image picker. In that role
 * openPicker launches the system photo picker unless the path list is full, and refresh rebuilds
 * the thumbnail row, an add tile and the count label from that list. Slot types depend on the
 * constructor, so a getter or method used on an instance from a different constructor fails its
 * cast with ClassCastException.
 */
package app.filter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ImageLoader;
import app.ui.ActivityCallbacks;
import app.ui.PositionClickListener2;
import app.ui.UrlRouter;
import app.ui.binding.BarBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.listener.ClickDispatcher;

import cn.velbedex.R;
import cn.velbedex.ui.FlowLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;

public final class PhotoPickerHolder {
    public final Object activity;
    public final Object container;
    public final TextView countText;
    public final Object limit;
    public final Object listener;
    /**
     * Not final because refresh replaces it with its cache key in the picker role; in the other
     * roles it holds whatever the constructor put there.
     */
    public Object lastKey;
    public final Object paths;

    /* activity_lg_form's views (inflateLgForm) under the names its screens read. */
    public LinearLayout getRoot() {
        return (LinearLayout) activity;
    }

    public ToolbarBinding getToolbar() {
        return (ToolbarBinding) container;
    }

    /** The same bar with its typed views (title, back, action). */
    public BarBinding getBar() {
        // Calls BarBinding.bind on the toolbar binding's root each time, so it exposes the same
        // views as getToolbar but typed.
        return BarBinding.bind(((ToolbarBinding) container).rootView);
    }

    /** The quota line, which the form's tip lines start from. */
    public TextView getTipSource() {
        return countText;
    }

    public TextView getBtnPost() {
        return (TextView) lastKey;
    }

    public ProgressBar getLgProgress() {
        return (ProgressBar) limit;
    }

    public LinearLayout getLgSlot() {
        return (LinearLayout) paths;
    }

    public TextView getLgTip() {
        return (TextView) listener;
    }

    /** 绑定 activity_lg_form 布局 */
    public static PhotoPickerHolder inflateLgForm(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_lg_form, null, false);
        // i always holds the id being looked up, so the first null result falls through to the
        // throw, which names that id. For example, a missing lgSubmit reports lgSubmit's resource
        // name even though bar, lgProgress, lgQuota and lgSlot were all found.
        int i = R.id.bar;
        View barView = androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (barView != null) {
            ToolbarBinding barBind = ToolbarBinding.bind(barView);
            i = R.id.lgProgress;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (progress != null) {
                i = R.id.lgQuota;
                TextView quota = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                if (quota != null) {
                    i = R.id.lgSlot;
                    LinearLayout slot = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                    if (slot != null) {
                        i = R.id.lgSubmit;
                        TextView submit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                        if (submit != null) {
                            i = R.id.lgTip;
                            TextView tip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                            if (tip != null) {
                                // These argument types resolve to the (LinearLayout, Object, View,
                                // TextView, View, TextView, TextView) constructor. That puts bar
                                // in container, progress in limit, quota in countText, slot in
                                // paths, submit in lastKey and tip in listener, exactly the slots
                                // the lg getters cast.
                                return new PhotoPickerHolder((LinearLayout) root, barBind, progress, quota, slot, submit, tip);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /** 绑定 item_pub_field 布局 */
    public static app.ui.binding.PubFieldBinding inflateFieldItem(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_pub_field, parent, false);
        // Same lookup chain as inflateLgForm, but the result is a PubFieldBinding rather than a
        // holder; the row is inflated against parent without being attached to it.
        int i = R.id.field_charge;
        TextView charge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (charge != null) {
            i = R.id.field_chips;
            FlowLayout chips = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (chips != null) {
                i = R.id.field_label;
                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                if (label != null) {
                    i = R.id.field_pic;
                    FlowLayout pic = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                    if (pic != null) {
                        i = R.id.field_req;
                        TextView req = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                        if (req != null) {
                            i = R.id.field_text;
                            LinearLayout text = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                            if (text != null) {
                                return new app.ui.binding.PubFieldBinding((LinearLayout) root, charge, chips, label, pic, req, text);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /** 打开图片选择；已达上限时提示 */
    public void openPicker() {
        // Needs the picker constructor, where paths is the list and limit the count function. With
        // limit 9 and nine paths, 9 >= 9 shows the toast and no picker opens. The function is
        // invoked once more to build the message.
        if (((ArrayList) this.paths).size() >= ((Number) ((kotlin.jvm.functions.Function0) this.limit).invoke()).intValue()) {
            UrlRouter.showToast((AppCompatActivity) this.activity, "最多上传 " + ((kotlin.jvm.functions.Function0) this.limit).invoke() + " 张");
            return;
        }
        // Asks for images only; the launch goes through the launcher registered in the picker
        // constructor.
        androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        ((androidx.activity.result.ActivityResultLauncher) this.listener).launch(request);
    }

    /** The picked images' paths under the name AdFormSubmitter clears. */
    public ArrayList getItems() {
        return (ArrayList) paths;
    }

    /** 按当前图片列表与上限重建缩略图行，内容未变时跳过 */
    public void refresh() {
        int intValue = ((Number) ((kotlin.jvm.functions.Function0) this.limit).invoke()).intValue();
        ArrayList arrayList = (ArrayList) this.paths;
        // The key is the limit, a colon and every path joined by commas, with -1 meaning no
        // truncation. For example, limit 9 with a.jpg and b.jpg gives 9:a.jpg,b.jpg. Any added,
        // removed or reordered path, or a changed limit, yields a new key.
        String str = intValue + ":" + kotlin.collections.CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null);
        // An equal key means the row already shows this state, so nothing is rebuilt. lastKey
        // starts null in the picker role, so the first call always builds.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, (String) this.lastKey)) {
            return;
        }
        this.lastKey = str;
        ViewGroup viewGroup = (ViewGroup) this.container;
        // The row is emptied first, so thumbnails and the add tile are recreated in list order on
        // every rebuild.
        viewGroup.removeAllViews();
        AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;
        LayoutInflater from = LayoutInflater.from(appCompatActivity);
        kotlin.collections.IntIterator indices = kotlin.collections.CollectionsKt.getIndices(arrayList).iterator();
        while (indices.hasNext()) {
            int nextInt = indices.nextInt();
            androidx.emoji2.text.MergedBinding itemBinding = androidx.emoji2.text.MergedBinding.t(from, viewGroup);
            Handler handler = ImageLoader.mainHandler;
            ImageView imageView = (ImageView) itemBinding.d;
            // Kotlin's check throws NullPointerException if the item binding has no picThumb view;
            // the check two lines down throws likewise if the list holds a null path.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "picThumb");
            Object obj = arrayList.get(nextInt);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            ImageLoader.showImageDefault(imageView, (String) obj, R.drawable.img_placeholder, 24);
            ((TextView) itemBinding.c).setOnClickListener(new PositionClickListener2(nextInt, this, 6));
            viewGroup.addView((FrameLayout) itemBinding.b);
        }
        // The add tile is appended after the thumbnails only while there is room. With limit 9 it
        // appears for eight paths and not for nine.
        if (arrayList.size() < intValue) {
            TextView textView = new TextView(appCompatActivity);
            textView.setBackgroundResource(R.drawable.bg_pub_add);
            textView.setText("＋");
            // 17 is Gravity.CENTER, which centres the plus sign in the tile.
            textView.setGravity(17);
            textView.setTextColor(appCompatActivity.getColor(R.color.g_hint));
            UrlRouter.setTextSizeRes(textView, R.dimen.text_hero);
            textView.setOnClickListener(new ClickDispatcher(23, this));
            float f2 = 72;
            float f5 = 8;
            // The tile is 72 dp square with an 8 dp end margin, scaled by density. At density 2.0
            // that is 144 by 144 px with a 16 px margin; the int cast truncates, so 72 at density
            // 1.5 gives 108.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (appCompatActivity.getResources().getDisplayMetrics().density * f2), (int) (f2 * appCompatActivity.getResources().getDisplayMetrics().density));
            layoutParams.setMarginEnd((int) (f5 * appCompatActivity.getResources().getDisplayMetrics().density));
            viewGroup.addView(textView, layoutParams);
        }
        // The count label may be null in this role; when present it reads size/limit, for example
        // 2/9.
        TextView textView2 = this.countText;
        if (textView2 != null) {
            textView2.setText(arrayList.size() + "/" + intValue);
        }
    }

    public PhotoPickerHolder(LinearLayout linearLayout, Object obj, View view, TextView textView, View view2, TextView textView2, TextView textView3) {
        this.activity = linearLayout;
        this.container = obj;
        this.limit = view;
        this.countText = textView;
        this.paths = view2;
        this.lastKey = textView2;
        this.listener = textView3;
    }

    /**
     * Same seven slots as above, but countText comes second and the last view goes into listener.
     */
    public PhotoPickerHolder(LinearLayout linearLayout, TextView textView, View view, View view2, View view3, TextView textView2, ViewGroup viewGroup) {
        this.activity = linearLayout;
        this.countText = textView;
        this.container = view;
        this.limit = view2;
        this.paths = view3;
        this.lastKey = textView2;
        this.listener = viewGroup;
    }

    /* activity_chat's views (the constructor below) under the names ChatActivity reads. */
    public TextView getA() {
        return countText;
    }

    public Object getB() {
        return activity;
    }

    public Object getC() {
        return container;
    }

    public Object getE() {
        return paths;
    }

    public Object getF() {
        return lastKey;
    }

    public Object getG() {
        return listener;
    }

    /**
     * Chat layout: the text view goes to countText and the four trailing views to limit, paths,
     * lastKey and listener in order.
     */
    public PhotoPickerHolder(LinearLayout linearLayout, Object obj, TextView textView, View view, View view2, View view3, View view4) {
        this.activity = linearLayout;
        this.container = obj;
        this.countText = textView;
        this.limit = view;
        this.paths = view2;
        this.lastKey = view3;
        this.listener = view4;
    }

    /**
     * Toolbar-and-scroll layout: the toolbar binding is in container and the scroll view in
     * lastKey.
     */
    public PhotoPickerHolder(LinearLayout linearLayout, ToolbarBinding toolbarBinding, LinearLayout linearLayout2, LinearLayout linearLayout3, ScrollView scrollView, LinearLayout linearLayout4, TextView textView) {
        this.activity = linearLayout;
        this.container = toolbarBinding;
        this.limit = linearLayout2;
        this.paths = linearLayout3;
        this.lastKey = scrollView;
        this.listener = linearLayout4;
        this.countText = textView;
    }

    /**
     * Scanner layout: activity takes the first image view, limit the barcode view and lastKey the
     * second image view.
     */
    public PhotoPickerHolder(FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, DecoratedBarcodeView decoratedBarcodeView, LinearLayout linearLayout2, ImageView imageView2, TextView textView2) {
        this.activity = imageView;
        this.container = linearLayout;
        this.countText = textView;
        this.limit = decoratedBarcodeView;
        this.paths = linearLayout2;
        this.lastKey = imageView2;
        this.listener = textView2;
    }

    /**
     * Tooltip role: limit holds window layout params, paths an empty Rect, and lastKey and
     * listener each an int[2]. The params set wrap-content width and height (-2), a translucent
     * format (-3) and sub-panel window type 1002. Flags 24 combine not-focusable (8) and
     * not-touchable (16), so the window takes no input.
     */
    public PhotoPickerHolder(Context context) {
        this.limit = new WindowManager.LayoutParams();
        this.paths = new Rect();
        this.lastKey = new int[2];
        this.listener = new int[2];
        this.activity = context;
        this.container = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, (ViewGroup) null);
        // countText is the tooltip's message view inside the inflated abc_tooltip layout, which
        // has no parent.
        this.countText = (TextView) ((View) this.container).findViewById(R.id.message);
        ((WindowManager.LayoutParams) this.limit).setTitle(PhotoPickerHolder.class.getSimpleName());
        ((WindowManager.LayoutParams) this.limit).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) this.limit).type = 1002;
        ((WindowManager.LayoutParams) this.limit).width = -2;
        ((WindowManager.LayoutParams) this.limit).height = -2;
        ((WindowManager.LayoutParams) this.limit).format = -3;
        ((WindowManager.LayoutParams) this.limit).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) this.limit).flags = 24;
    }

    /**
     * Picker role: act and row must be non-null or Kotlin throws, while the count label may be
     * null. paths starts as an empty list and lastKey as null.
     */
    public PhotoPickerHolder(AppCompatActivity appCompatActivity, ViewGroup viewGroup, TextView textView, kotlin.jvm.functions.Function0 maxCount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatActivity, "act");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "row");
        this.activity = appCompatActivity;
        this.container = viewGroup;
        this.countText = textView;
        this.limit = maxCount;
        this.paths = new ArrayList();
        // Registration happens here, so AndroidX requires the holder to be built before the
        // activity is started. The contract lets one pick return at most nine images.
        this.listener = appCompatActivity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(9), new ActivityCallbacks(25, this));
    }
}
