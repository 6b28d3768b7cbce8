/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor. Mode 0 shows a mixed list of
 * BaseAction entries and maps each subclass to its own view type, holder and binding. Mode 1 shows
 * WxqMineItem entries in cards built in code, each with edit and delete actions. setItems replaces
 * the shared items list and triggers a full rebind. onCreateViewHolder and onBindViewHolder both
 * read mode and must agree on holder classes. Clicks go to RowActionClickListener or
 * ReviewClickListener instances that receive the adapter itself.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ImageLoader;
import app.ui.binding.CircleRowBinding;
import app.ui.binding.DjCardBinding;
import binding.DjServiceBinding;
import app.ui.binding.SectionHeaderHolder;
import cn.velbedex.R;
import app.model.DjCard;
import app.model.DjServiceInfo;
import app.model.JsonModelParser;
import app.model.UiHelper;
import app.model.WxqItem;
import app.model.WxqMineItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ServiceListAdapter extends RecyclerView.Adapter {
    // 0: mixed list of cards, services, headers and rows; 1: editable own posts
    public final int mode;
    /**
     * In mode 0 these three hold FieldUpdateLambda instances, in mode 1 IndexCallback instances,
     * all stored as Function1.
     */
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onEditClick;
    public final kotlin.jvm.functions.Function1 onDeleteClick;
    /**
     * Owned by the adapter and changed only in place by setItems. Entries must be BaseAction in
     * mode 0 and WxqMineItem in mode 1, or the casts during binding fail.
     */
    public final ArrayList items;
    /**
     * In mode 1 it is -2, the LayoutParams WRAP_CONTENT value, and is used as both width and
     * height of the status text and the action row. In mode 0 it starts at 0 unless assigned from
     * outside, and it is passed to AppUi.bindDjCard.
     */
    public int itemSize;

    /**
     * Mode 0 constructor; itemSize keeps its default of 0.
     */
    public ServiceListAdapter(FieldUpdateLambda wxqManageHandler, FieldUpdateLambda wxqManageHandler2, FieldUpdateLambda wxqManageHandler3) {
        this.mode = 0;
        this.onItemClick = wxqManageHandler;
        this.onEditClick = wxqManageHandler2;
        this.onDeleteClick = wxqManageHandler3;
        this.items = new ArrayList();
    }

    /**
     * Builds a 13sp bold action label in the given color resource, sized to wrap its content, with
     * an 18dp left margin that spaces it from the view before it.
     */
    public static TextView makeActionText(Context context, int i, String str) {
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextSize(13.0f);
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, i));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.leftMargin = toDp(context, 18);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Converts dp to pixels by multiplying by display density and truncating to int; for example,
     * 18 at density 2.75 gives 49.5, so 49 pixels.
     */
    public static int toDp(Context context, int i) {
        return (int) (i * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Mode 1 has one layout, so it returns the base adapter's default type.
        if (this.mode != 0) {
            return super.getItemViewType(position);
        }
        // The order of these checks fixes the type codes that onCreateViewHolder switches on: card
        // 0, service 1, header 2, row 3. Any other BaseAction throws NoWhenBranchMatchedException.
        BaseAction action = (BaseAction) this.items.get(position);
        if (action instanceof CardItem) {
            return 0;
        }
        if (action instanceof ServiceWrapper) {
            return 1;
        }
        if (action instanceof ExpandableText) {
            return 2;
        }
        if (action instanceof TextPart) {
            return 3;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (this.mode != 0) {
            // Mode 1 holders are always WxqMineHolder, built in code by onCreateViewHolder.
            WxqMineHolder wxqMineHolder2 = (WxqMineHolder) holder;
            Object obj = this.items.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            WxqMineItem wxqMineItem = (WxqMineItem) obj;
            WxqItem wxqItem = wxqMineItem.item;
            wxqMineHolder2.title.setText(wxqItem.title);
            // Status line example: statusText "S", type "T" and view 12 give "S · T · 12 次查看". The
            // type is skipped when StringsKt.isBlank accepts it, and the count when view is 0 or less.
            StringBuilder sb = new StringBuilder();
            sb.append(wxqMineItem.statusText);
            String str = wxqItem.type;
            if (!kotlin.text.StringsKt.isBlank(str)) {
                sb.append(" · ");
                sb.append(str);
            }
            if (wxqItem.view > 0) {
                sb.append(" · ");
                sb.append(wxqItem.view);
                sb.append(" 次查看");
            }
            String sb2 = sb.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            wxqMineHolder2.status.setText(sb2);
            // Root, edit and delete each get a ReviewClickListener for the same item, with kinds
            // 0, 1 and 2. The listeners are replaced on every bind, so recycled holders point at
            // the current item.
            wxqMineHolder2.root.setOnClickListener(new ReviewClickListener(this, wxqMineItem, 0));
            View view = wxqMineHolder2.edit;
            view.setOnClickListener(new ReviewClickListener(this, wxqMineItem, 1));
            View view2 = wxqMineHolder2.delete;
            view2.setOnClickListener(new ReviewClickListener(this, wxqMineItem, 2));
            // Edit and delete are shown (VISIBLE, 0) or removed from layout (GONE, 8) according to
            // the item's canEdit and canDel flags, and this is reset on every bind.
            view.setVisibility(wxqMineItem.canEdit ? 0 : 8);
            view2.setVisibility(wxqMineItem.canDel ? 0 : 8);
            return;
        }
        Object obj = this.items.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        BaseAction action = (BaseAction) obj;
        if (action instanceof CardItem) {
            ItemHolderN0 djCardHolder = (ItemHolderN0) holder;
            CardItem cardItem = (CardItem) action;
            int i2 = this.itemSize;
            DjCard djCard = cardItem.card;
            DjCardBinding djCardBinding = djCardHolder.item;
            // The card is drawn by AppUi.bindDjCard with the adapter's itemSize, and a click goes
            // to RowActionClickListener kind 0 with this entry.
            AppUi.bindDjCard(djCardBinding, djCard, i2);
            djCardBinding.root.setOnClickListener(new RowActionClickListener(this, action, 0));
            return;
        }
        if (action instanceof ServiceWrapper) {
            ServiceWrapper serviceWrapper = (ServiceWrapper) action;
            // View type 1 always gets a ListItemHolder4, so this cast matches onCreateViewHolder.
            DjServiceBinding djServiceBinding = ((ListItemHolder4) holder).info;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djServiceBinding, "b");
            DjServiceInfo djServiceInfo = serviceWrapper.service;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djServiceInfo, "s");
            View view = djServiceBinding.root;
            Context context = view.getContext();
            Handler handler = ImageLoader.mainHandler;
            ImageView imageView = djServiceBinding.pic;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "djSrvPic");
            ImageLoader.roundCorners(imageView);
            // The picture falls back to avatar, and the name below falls back to username, when
            // StringsKt.isBlank accepts the first value.
            String str = djServiceInfo.pic;
            if (kotlin.text.StringsKt.isBlank(str)) {
                str = djServiceInfo.avatar;
            }
            ImageLoader.showImageDefault(imageView, str);
            String str2 = djServiceInfo.name;
            if (kotlin.text.StringsKt.isBlank(str2)) {
                str2 = djServiceInfo.username;
            }
            djServiceBinding.name.setText(str2);
            TextView textView = djServiceBinding.top;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "djSrvTop");
            // The top badge follows the top flag, and the recommended badge shows only when recom
            // is exactly 1.
            UrlRouter.setVisible(textView, djServiceInfo.top);
            TextView textView2 = djServiceBinding.rec;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "djSrvRec");
            UrlRouter.setVisible(textView2, djServiceInfo.recom == 1);
            int[] iArr = ViewUtils.tagColors;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            LinearLayout linearLayout = djServiceBinding.tags;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "djSrvTags");
            // At most the first three categories become tags, with ViewUtils.dpToPx(context, 6) as
            // the last argument.
            ViewUtils.bindTagRow(context, linearLayout, kotlin.collections.CollectionsKt.take(djServiceInfo.cats, 3), ViewUtils.dpToPx(context, 6));
            String buildInfoLine = djServiceInfo.buildInfoLine();
            TextView textView3 = djServiceBinding.meta;
            textView3.setText(buildInfoLine);
            // The brief line starts from the list that UiHelper.setViewFlagToList returns for the
            // meta view, given a flag that is true when buildInfoLine is not blank; later parts
            // are appended in order.
            ArrayList viewFlagToList = UiHelper.setViewFlagToList(textView3, !kotlin.text.StringsKt.isBlank(djServiceInfo.buildInfoLine()));
            Collection areas = djServiceInfo.areas;
            if (!areas.isEmpty()) {
                // Only the first two areas are joined with "/", so ["A","B","C"] adds "A/B"; the
                // -1 limit means no truncation.
                viewFlagToList.add(kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(areas, 2), "/", "", "", -1, "...", null));
            }
            int i3 = djServiceInfo.serviceNum;
            if (i3 > 0) {
                // The service count appears only when positive, with 服务 and 次 around the number.
                UiHelper.addFormattedItem(i3, "服务 ", " 次", viewFlagToList);
            }
            String str3 = djServiceInfo.time;
            if (!kotlin.text.StringsKt.isBlank(str3)) {
                viewFlagToList.add(str3);
            }
            // The view count is always appended, even when zero, so the list joined with " · " is
            // never empty.
            viewFlagToList.add(JsonModelParser.formatCount(djServiceInfo.views) + " 次浏览");
            djServiceBinding.brief.setText(kotlin.collections.CollectionsKt.joinToString(viewFlagToList, " · ", "", "", -1, "...", null));
            view.setOnClickListener(new RowActionClickListener(this, action, 1));
            return;
        }
        if (action instanceof ExpandableText) {
            SectionHeaderHolder sectionHeaderHolder = ((BoundViewHolder2) holder).data;
            ExpandableText expandableText = (ExpandableText) action;
            sectionHeaderHolder.title.setText(expandableText.text);
            TextView textView4 = sectionHeaderHolder.more;
            String more = expandableText.more;
            textView4.setText(more);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "sectionMore");
            UrlRouter.setVisible(textView4, !kotlin.text.StringsKt.isBlank(more));
            // A blank more label is hidden and gets no click listener; otherwise it routes to
            // RowActionClickListener kind 2.
            if (kotlin.text.StringsKt.isBlank(more)) {
                return;
            }
            textView4.setOnClickListener(new RowActionClickListener(this, action, 2));
            return;
        }
        if (action instanceof TextPart) {
            CircleRowBinding circleRowBinding = ((BoundViewHolder3) holder).binding;
            TextPart textPart = (TextPart) action;
            // Text rows show only the joined text; the description, value and icon are hidden on
            // each bind.
            circleRowBinding.joined.setText(textPart.text);
            TextView textView5 = circleRowBinding.desc;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "rowSub");
            UrlRouter.setVisible(textView5, false);
            TextView textView6 = circleRowBinding.name;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView6, "rowValue");
            UrlRouter.setVisible(textView6, false);
            ImageView imageView2 = circleRowBinding.icon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "rowIcon");
            UrlRouter.setVisible(imageView2, false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Mode 1 builds its card in code instead of inflating a layout.
        if (this.mode != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Context context = viewGroup.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            // The card gets 14dp padding on all sides, plus an 8dp bottom margin that separates
            // list entries.
            final int dp = toDp(context, 14);
            LinearLayout newVerticalLayout = UiHelper.newVerticalLayout(context, 1);
            ViewGroup.MarginLayoutParams itemLayoutParams = new RecyclerView.LayoutParams(-1, -2);
            itemLayoutParams.bottomMargin = toDp(context, 8);
            newVerticalLayout.setLayoutParams(itemLayoutParams);
            newVerticalLayout.setBackgroundResource(R.drawable.bg_card);
            newVerticalLayout.setPadding(dp, dp, dp, dp);
            final TextView textView = new TextView(context);
            textView.setTextSize(16.0f);
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.ink));
            // The title is one line, ellipsized at the end when too long.
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            final TextView textView2 = new TextView(context);
            textView2.setTextSize(12.0f);
            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.ink_sub));
            int i2 = this.itemSize;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i2, i2);
            layoutParams.topMargin = toDp(context, 6);
            textView2.setLayoutParams(layoutParams);
            final LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(0);
            // setOrientation(0) makes the row horizontal and gravity 8388613 is Gravity.END, so
            // edit and delete sit at the end edge, with edit first.
            linearLayout.setGravity(8388613);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(i2, i2);
            layoutParams2.topMargin = toDp(context, 10);
            linearLayout.setLayoutParams(layoutParams2);
            TextView makeActionText = makeActionText(context, R.color.link, "编辑");
            TextView makeActionText2 = makeActionText(context, R.color.price, "删除");
            linearLayout.addView(makeActionText);
            linearLayout.addView(makeActionText2);
            newVerticalLayout.addView(textView);
            newVerticalLayout.addView(textView2);
            newVerticalLayout.addView(linearLayout);
            // The holder receives the root, title, status and both action views, which
            // onBindViewHolder fills and wires.
            return new WxqMineHolder(newVerticalLayout, textView, textView2, makeActionText, makeActionText2);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Type codes follow getItemViewType: 0 card, 1 service, 2 header, and any other code,
        // normally 3, gets a circle row.
        if (i == 0) {
            DjCardBinding djCardBindingInflateDjCard = DjCardBinding.inflateDjCard(from, viewGroup);
            return new ItemHolderN0(djCardBindingInflateDjCard);
        }
        if (i != 1) {
            if (i != 2) {
                CircleRowBinding circleRowBindingInflateSubRow = CircleRowBinding.inflateSubRow(from, viewGroup);
                return new BoundViewHolder3(circleRowBindingInflateSubRow);
            }
            SectionHeaderHolder sectionHeaderHolderInflate = SectionHeaderHolder.inflate(from, viewGroup);
            return new BoundViewHolder2(sectionHeaderHolderInflate);
        }
        // The service row is bound by hand: each required child is looked up in turn with i2 set
        // to its id first, so a missing view ends in a NullPointerException naming that id's
        // resource name.
        View viewInflate = from.inflate(R.layout.item_dj_srv, viewGroup, false);
        int i2 = R.id.djSrvBrief;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.djSrvBrief);
        if (textView != null) {
            i2 = R.id.djSrvMeta;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.djSrvMeta);
            if (textView2 != null) {
                i2 = R.id.djSrvName;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.djSrvName);
                if (textView3 != null) {
                    i2 = R.id.djSrvPic;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.djSrvPic);
                    if (imageView != null) {
                        i2 = R.id.djSrvRec;
                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.djSrvRec);
                        if (textView4 != null) {
                            i2 = R.id.djSrvTags;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.djSrvTags);
                            if (linearLayout != null) {
                                i2 = R.id.djSrvTop;
                                TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.djSrvTop);
                                if (textView5 != null) {
                                    // The inflated root must be a LinearLayout; all seven child
                                    // views are handed to DjServiceBinding.
                                    return new ListItemHolder4(new DjServiceBinding((LinearLayout) viewInflate, textView, textView2, textView3, imageView, textView4, linearLayout, textView5));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    /**
     * Clears the adapter-owned list and refills it with the given entries, then calls
     * notifyDataSetChanged so every row rebinds; an empty list leaves the view empty.
     */
    public void setItems(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Mode 1 constructor; it sets itemSize to -2 so that the mode 1 layout sizes its status and
     * action views to their content.
     */
    public ServiceListAdapter(IndexCallback indexCallback, IndexCallback indexCallback2, IndexCallback indexCallback3) {
        this.mode = 1;
        this.onItemClick = indexCallback;
        this.onEditClick = indexCallback2;
        this.onDeleteClick = indexCallback3;
        this.items = new ArrayList();
        this.itemSize = -2;
    }
}
