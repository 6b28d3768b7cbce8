/*
 * RecyclerView adapter shared by four list kinds, fixed once by the constructor used. Each
 * constructor sets viewType, and every adapter method switches on it. Kind 0 shows full-size
 * pictures of HdLink items, and 1 shows slide pages with title, label and image. Kind 2 shows
 * icon-and-title nav rows, and 3 shows feed cards styled by the app's page config. The casts in
 * onBindViewHolder rely on the list elements, holder classes and click callback all matching the
 * constructor that set viewType.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ImageLoader;
import app.api.ApiClient;
import app.model.Author;
import app.model.BusinessNav;
import app.model.FeedItem;
import app.model.HdLink;
import app.model.PageConfig;
import app.model.Slide;
import app.ui.binding.FeedItemBinding;
import app.ui.binding.SmallRowBinding;

import cn.velbedex.R;

import java.util.ArrayList;
import java.util.List;

public final class PageAdapter extends RecyclerView.Adapter {
    /**
     * Row click callback. For kinds 1 and 2 it is cast back to LinkClickHandler or
     * ShangquanActionLambda when binding; this holds because only those constructors set those
     * kinds.
     */
    public final kotlin.jvm.functions.Function1 clickHandler;
    /**
     * Kept by reference, so changes made through the caller's list show here once RecyclerView is
     * notified.
     */
    public final List items;
    /**
     * Fixed per adapter, not per row: 0 from the ArrayList constructor, 1 from the HomeFragment
     * one, 2 from the ShangquanActionLambda one and 3 from the List-and-Function1 one.
     */
    public final int viewType;

    @Override
    public final int getItemCount() {
        // Every kind shows exactly one row per list element.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        kotlin.jvm.functions.Function1 function1 = this.clickHandler;
        List list = this.items;
        switch (this.viewType) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) baseHolder;
                Handler handler = ImageLoader.mainHandler;
                String str = ((HdLink) list.get(i)).pic;
                ImageView imageView = imageViewHolder.image;
                ImageLoader.showImageDefault(imageView, str);
                // The list cast to ArrayList holds because only the ArrayList constructor sets
                // kind 0. The listener gets the whole list, position i and code 4.
                imageView.setOnClickListener(new IndexedClickListener(function1, (ArrayList) list, i, 4));
                return;
            case 1:
                FrameViewHolder frameViewHolder = (FrameViewHolder) baseHolder;
                Slide slide = (Slide) list.get(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slide, "s");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "onClick");
                app.ui.binding.ModulesBinding modulesBinding = frameViewHolder.binding;
                TextView textView = (TextView) modulesBinding.f;
                String str2 = slide.title;
                textView.setText(str2);
                TextView textView2 = (TextView) modulesBinding.f;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "slideTitle");
                // A blank title hides its text view.
                UrlRouter.setVisible(textView2, !kotlin.text.StringsKt.isBlank(str2));
                String str3 = slide.label;
                // A blank label falls back to "广告". That fallback is only visible for ads. With
                // label "" and isAd true it shows; with label "" and isAd false the view is
                // hidden.
                boolean Y = kotlin.text.StringsKt.isBlank(str3);
                String str4 = str3;
                if (Y) {
                    str4 = "广告";
                }
                TextView textView3 = (TextView) modulesBinding.e;
                textView3.setText(str4);
                UrlRouter.setVisible(textView3, slide.isAd() || !kotlin.text.StringsKt.isBlank(str3));
                LinearLayout linearLayout = (LinearLayout) modulesBinding.b;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "slideBar");
                // The whole bar hides when there is no title and the slide is not an ad, so an
                // empty strip never covers the image.
                UrlRouter.setVisible(linearLayout, !kotlin.text.StringsKt.isBlank(str2) || slide.isAd());
                Handler handler2 = ImageLoader.mainHandler;
                ImageView imageView2 = (ImageView) modulesBinding.c;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "slideImage");
                // A placeholder drawable shows while the slide image loads or if it fails.
                ImageLoader.showImageDefault(imageView2, slide.image, R.drawable.img_placeholder);
                ((FrameLayout) modulesBinding.root).setOnClickListener(new MultiClickListener3((LinkClickHandler) function1, 26, slide));
                return;
            case 2:
                BindingHolder2 navViewHolder = (BindingHolder2) baseHolder;
                BusinessNav businessNav = (BusinessNav) list.get(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(businessNav, "n");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "onClick");
                SmallRowBinding smallRowBinding = navViewHolder.binding;
                smallRowBinding.labelView.setText(businessNav.title);
                Handler handler3 = ImageLoader.mainHandler;
                ImageView imageView3 = smallRowBinding.iconView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "navIcon");
                ImageLoader.showImageDefault(imageView3, businessNav.icon);
                // Code 27 and the nav entry go with the callback to ClickDispatcher2; the whole
                // row is clickable.
                smallRowBinding.rootView.setOnClickListener(new ClickDispatcher2(businessNav, 27, (ShangquanActionLambda) function1));
                return;
            default:
                BindingHolder bindingHolder = (BindingHolder) baseHolder;
                FeedItem feedItem = (FeedItem) list.get(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedItem, "item");
                // The page config is read on every bind, so a changed list style or cover setting
                // shows on rows as they rebind.
                PageConfig pageConfig = ApiClient.getAppConfig().page;
                FeedItemBinding feedItemBinding = bindingHolder.binding;
                ((TextView) feedItemBinding.title).setText(feedItem.title);
                TextView textView4 = (TextView) feedItemBinding.title;
                // The "plain" style gives a one-line title and no subtitle. Any other style gives
                // two title lines and shows the location when it is not blank.
                textView4.setMaxLines(kotlin.jvm.internal.Intrinsics.areEqual(pageConfig.listStyle, "plain") ? 1 : 2);
                TextView textView5 = (TextView) feedItemBinding.subtitle;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "subtitle");
                UrlRouter.setVisible(textView5, !kotlin.jvm.internal.Intrinsics.areEqual(pageConfig.listStyle, "plain") && !kotlin.text.StringsKt.isBlank(feedItem.getLocation()));
                // The text is set even while hidden, so switching visibility later shows current
                // data.
                textView5.setText(feedItem.getLocation());
                Author author = feedItem.author;
                feedItemBinding.author.setText(author.displayName());
                ((TextView) feedItemBinding.meta).setText(feedItem.getSummaryLine());
                TextView textView6 = feedItemBinding.kind;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView6, "kind");
                UrlRouter.setVisible(textView6, true);
                // The kind tag is always shown: local items read "同城", all others "帖子".
                textView6.setText(feedItem.isLocal() ? "同城" : "帖子");
                TextView textView7 = (TextView) feedItemBinding.tagExtra;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView7, "tagExtra");
                // Both tags are hidden on every bind; this layout does not use them for feed
                // items.
                UrlRouter.setVisible(textView7, false);
                TextView textView8 = (TextView) feedItemBinding.price;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView8, "price");
                UrlRouter.setVisible(textView8, false);
                LinearLayout linearLayout2 = feedItemBinding.imgRow;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout2, "imgRow");
                // The picture row appears only when covers are enabled and the item has at least
                // one picture.
                UrlRouter.setVisible(linearLayout2, pageConfig.showCover && !feedItem.getAllPics().isEmpty());
                int i2 = 0;
                // Handles the three fixed slots in order. Slot k shows picture k when k is below
                // the picture count and covers are on; otherwise it is hidden. With 2 pictures,
                // img1 and img2 load and img3 hides; pictures beyond the third are never shown.
                // Hiding unused slots matters because recycled holders may still show an earlier
                // row's images.
                for (Object imageView4 : kotlin.collections.CollectionsKt.listOf(new ImageView[]{(ImageView) feedItemBinding.img1, (ImageView) feedItemBinding.img2, (ImageView) feedItemBinding.img3})) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ImageView imageView5 = (ImageView) imageView4;
                    if (i2 >= feedItem.getAllPics().size() || !pageConfig.showCover) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(imageView5);
                        UrlRouter.setVisible(imageView5, false);
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(imageView5);
                        UrlRouter.setVisible(imageView5, true);
                        Handler handler4 = ImageLoader.mainHandler;
                        ImageLoader.showImageDefault(imageView5, (String) feedItem.getAllPics().get(i2), R.drawable.img_placeholder);
                    }
                    i2 = i3;
                }
                Handler handler5 = ImageLoader.mainHandler;
                ImageView imageView6 = (ImageView) feedItemBinding.avatar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView6, "avatar");
                // The avatar uses display rather than showImageDefault and passes no placeholder.
                ImageLoader.display(imageView6, author.avatar);
                // Row taps go through ActionClickListener4 with the holder's host and code 4.
                feedItemBinding.root.setOnClickListener(new ActionClickListener4(bindingHolder.host, 4, feedItem));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context = viewGroup.getContext();
                ImageView imageView = new ImageView(context);
                // -1 is MATCH_PARENT for width and height, so each picture fills its page and
                // center-crop trims the overflow.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ImageViewHolder(imageView);
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false because RecyclerView attaches item views itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_slide_page, viewGroup, false);
                // missingId always names the child currently being looked up, so the exception
                // below reports the first absent view.
                int missingId = R.id.slide_bar;
                LinearLayout slideBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.slide_bar);
                if (slideBar != null) {
                    missingId = R.id.slide_image;
                    ImageView slideImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.slide_image);
                    if (slideImage != null) {
                        missingId = R.id.slide_label;
                        TextView slideLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.slide_label);
                        if (slideLabel != null) {
                            missingId = R.id.slide_title;
                            TextView slideTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.slide_title);
                            if (slideTitle != null) {
                                FrameLayout frameLayout = (FrameLayout) view;
                                app.ui.binding.ModulesBinding binding = new app.ui.binding.ModulesBinding(frameLayout, slideBar, slideImage, slideLabel, slideTitle, 6);
                                return new FrameViewHolder(binding);
                            }
                        }
                    }
                }
                // Reached only if the inflated layout lacks one of the four required children.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "p");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shangquan_nav, viewGroup, false);
                // Same lookup chain for the nav row: icon first, then title.
                int missingId = R.id.navIcon;
                ImageView navIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navIcon);
                if (navIcon != null) {
                    missingId = R.id.navTitle;
                    TextView navTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navTitle);
                    if (navTitle != null) {
                        LinearLayout linearLayout = (LinearLayout) view;
                        SmallRowBinding smallRowBinding = new SmallRowBinding(linearLayout, navIcon, navTitle);
                        return new BindingHolder2(smallRowBinding);
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                FeedItemBinding feedItemBinding = FeedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                // The feed holder receives this adapter along with the inflated binding.
                return new BindingHolder(this, feedItemBinding);
            }
        }
    }

    /**
     * Sets kind 1; the fragment argument is not stored, and the list must be non-null.
     */
    public PageAdapter(HomeFragment homeFragment, List list, LinkClickHandler linkClickHandler) {
        this.viewType = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "pages");
        this.items = list;
        this.clickHandler = linkClickHandler;
    }

    /**
     * Sets kind 3 with no null checks on either argument.
     */
    public PageAdapter(List list, kotlin.jvm.functions.Function1 function) {
        this.viewType = 3;
        this.items = list;
        this.clickHandler = function;
    }

    /**
     * Sets kind 2; only the callback is null-checked.
     */
    public PageAdapter(List list, ShangquanActionLambda shangquanActionLambda) {
        this.viewType = 2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shangquanActionLambda, "onClick");
        this.items = list;
        this.clickHandler = shangquanActionLambda;
    }

    /**
     * Sets kind 0; this is the only constructor taking an ArrayList, which the kind-0 bind relies
     * on.
     */
    public PageAdapter(ArrayList arrayList, kotlin.jvm.functions.Function1 function1) {
        this.viewType = 0;
        this.items = arrayList;
        this.clickHandler = function1;
    }
}
