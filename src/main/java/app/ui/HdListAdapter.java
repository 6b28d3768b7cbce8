/*
 * Feeds a RecyclerView from one mixed list of AbstractPlaceholder items. getItemViewType maps each
 * item class to a view type from 0 to 5, and onCreateViewHolder inflates the matching layout for
 * that type. onBindViewHolder fills the layout from the model and wires row clicks and action
 * chips, numbering each listener by row kind. The constructor fixes seven callbacks, using a
 * bitmask to pick defaults. displayMode and highlight are read on every bind, and content changes
 * only through setItems or submit, which rebind the whole list.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ImageLoader;
import app.model.FormRow;
import app.model.HdAct;
import app.model.HdBm;
import app.model.HdCard;
import app.model.HdCode;
import app.model.HdOrder;
import app.model.HdTicketRow;
import app.model.JsonModelParser;
import app.model.UiHelper;
import app.ui.binding.CircleRowBinding;
import app.ui.binding.HouseCardHolder;
import app.ui.binding.SectionHeaderHolder;
import app.ui.binding.ShangquanBinding;
import app.ui.binding.SqPageBinding;
import app.ui.binding.TicketBinding;
import actions.ClickAction;
import cn.velbedex.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通用活动卡片列表 Adapter（RecyclerView）。
 */
public final class HdListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the row for every position; each element must be one of the classes getItemViewType
     * tests, or looking up its view type throws.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Callbacks kept for the adapter's lifetime; the seven click and action fields are
     * null-checked in the constructor, while onRefresh is stored without any check and may be
     * null.
     */
    public final Function1 onCardClick;
    public final Function1 onOrderClick;
    public final Function1 onBmClick;
    public final Function1 onTicketClick;
    public final Function1 onRefresh;
    public final Function2 onCardAction;
    public final Function2 onOrderAction;
    public final Function2 onBmAction;
    /**
     * Read at bind time by bindActivityItem and renderChips, so a change reaches only rows bound
     * afterwards unless the list is rebound.
     */
    public int displayMode = 0;
    /** true 时活动卡片显示其操作按钮，否则不显示 */
    public boolean highlight = false;

    public HdListAdapter(Function1 onCardClick,
                         HdClickCallback orderCallback,
                         HdClickCallback bmCallback,
                         HdTicketClickCallback ticketCallback,
                         HdActionCallback cardActionCallback,
                         HdActionCallback orderActionCallback,
                         HdActionCallback bmActionCallback,
                         Function1 onRefresh,
                         int defaults) {
        // Copies the arguments into locals so the default substitutions below can overwrite them
        // before the final fields are assigned.
        Function2 onBmAction = bmActionCallback;
        Function2 onOrderAction = orderActionCallback;
        Function2 onCardAction = cardActionCallback;
        Function1 onTicketClick = ticketCallback;
        Function1 onBmClick = bmCallback;
        Function1 onOrderClick = orderCallback;
        // defaults 的各位表示对应参数使用默认回调
        if ((defaults & 1) != 0) {
            onCardClick = ItemFormatter.FORMATTER_4;
        }
        if ((defaults & 2) != 0) {
            onOrderClick = ItemFormatter.FORMATTER_5;
        }
        if ((defaults & 4) != 0) {
            onBmClick = ItemFormatter.FORMATTER_6;
        }
        if ((defaults & 8) != 0) {
            onTicketClick = ItemFormatter.FORMATTER_7;
        }
        if ((defaults & 16) != 0) {
            onCardAction = NoOpCallback.ARITY2_KIND1;
        }
        if ((defaults & 32) != 0) {
            onOrderAction = NoOpCallback.ARITY2_KIND2;
        }
        if ((defaults & 64) != 0) {
            onBmAction = NoOpCallback.ARITY2_KIND3;
        }
        // The checks run after substitution, so a null argument is accepted when its bit is set
        // and rejected otherwise.
        Intrinsics.checkNotNullParameter(onCardClick, "onCard");
        Intrinsics.checkNotNullParameter(onOrderClick, "onOrder");
        Intrinsics.checkNotNullParameter(onBmClick, "onBm");
        Intrinsics.checkNotNullParameter(onTicketClick, "onTicket");
        Intrinsics.checkNotNullParameter(onCardAction, "onCardAct");
        Intrinsics.checkNotNullParameter(onOrderAction, "onOrderAct");
        Intrinsics.checkNotNullParameter(onBmAction, "onBmAct");

        this.onCardClick = onCardClick;
        this.onOrderClick = onOrderClick;
        this.onBmClick = onBmClick;
        this.onTicketClick = onTicketClick;
        this.onCardAction = onCardAction;
        this.onOrderAction = onOrderAction;
        this.onBmAction = onBmAction;
        this.onRefresh = onRefresh;
    }

    /**
     * Copies the elements into items, so later changes to the caller's list do not show until
     * setItems runs again; an empty list gives zero rows and a null list fails the check.
     */
    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        // No finer change events are sent, so every visible row is rebound from scratch.
        this.notifyDataSetChanged();
    }

    /** Shows list, or when it is empty a single text row with emptyText. */
    public final void submit(List list, String emptyText) {
        // A non-empty list passes through unchanged and emptyText is ignored; an empty one becomes
        // a single TextItem5 row with view type 5. A null list throws on isEmpty.
        setItems(list.isEmpty() ? java.util.Collections.singletonList(new TextItem5(emptyText)) : list);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The cast makes any non-placeholder element throw ClassCastException. The numbers
        // returned here are the viewType values that onCreateViewHolder switches on, and the
        // holder types onBindViewHolder casts to depend on them.
        AbstractPlaceholder item = (AbstractPlaceholder) this.items.get(position);
        if (item instanceof CardItem3) {
            return 0;
        } else if (item instanceof OrderItem) {
            return 1;
        } else if (item instanceof BitmapHolder) {
            return 2;
        } else if (item instanceof TicketHolder) {
            return 3;
        } else if (item instanceof LabeledText) {
            return 4;
        } else if (item instanceof TextItem5) {
            return 5;
        }
        // Reached by a placeholder subtype that none of the six checks matches.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 builds a HouseCardHolder and types 1 to 3 look up their child views by hand. Type
        // 4 gets a section header, and every other value, 5 included, gets a CircleRowBinding text
        // row.
        if (viewType != 0) {
            if (viewType == 1) {
                View view = inflater.inflate(R.layout.item_hd_order, parent, false);
                // missingId is moved to each id before its lookup, so when a child is absent the
                // nested checks fall through to the throw carrying the first missing id; for
                // example, a layout lacking hdODate reports hdODate.
                int missingId = R.id.hdOActions;
                LinearLayout actions = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdOActions);
                if (actions != null) {
                    missingId = R.id.hdOCover;
                    ImageView cover = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdOCover);
                    if (cover != null) {
                        missingId = R.id.hdODate;
                        TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdODate);
                        if (date != null) {
                            missingId = R.id.hdONo;
                            TextView orderNo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdONo);
                            if (orderNo != null) {
                                missingId = R.id.hdOPrice;
                                TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdOPrice);
                                if (price != null) {
                                    missingId = R.id.hdOState;
                                    TextView state = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdOState);
                                    if (state != null) {
                                        missingId = R.id.hdOTicket;
                                        TextView ticket = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdOTicket);
                                        if (ticket != null) {
                                            missingId = R.id.hdOTitle;
                                            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdOTitle);
                                            if (title != null) {
                                                // The inflated root is cast to LinearLayout, so the
                                                // layout's top element must be one or this throws
                                                // ClassCastException.
                                                LinearLayout root = (LinearLayout) view;
                                                ShangquanBinding binding = new ShangquanBinding(root, actions, cover, date,
                                                        orderNo, price, state, ticket, title);
                                                return new WrapperViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric id
                // into its resource name for the message.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            } else if (viewType == 2) {
                View view = inflater.inflate(R.layout.item_hd_bm, parent, false);
                // Same lookup chain as type 1, over the seven child ids of the item_hd_bm layout.
                int missingId = R.id.hdBActions;
                LinearLayout actions = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdBActions);
                if (actions != null) {
                    missingId = R.id.hdBAvatar;
                    ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdBAvatar);
                    if (avatar != null) {
                        missingId = R.id.hdBForm;
                        LinearLayout form = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdBForm);
                        if (form != null) {
                            missingId = R.id.hdBInfo;
                            TextView info = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdBInfo);
                            if (info != null) {
                                missingId = R.id.hdBName;
                                TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdBName);
                                if (name != null) {
                                    missingId = R.id.hdBReason;
                                    TextView reason = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdBReason);
                                    if (reason != null) {
                                        missingId = R.id.hdBState;
                                        TextView state = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdBState);
                                        if (state != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            // Argument order must match SqPageBinding's
                                            // constructor; onBindViewHolder later reads these
                                            // views back through that class's own field names.
                                            SqPageBinding binding = new SqPageBinding(root, actions, avatar, form, info,
                                                    reason, state, name);
                                            return new ListItemViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            } else if (viewType == 3) {
                View view = inflater.inflate(R.layout.item_hd_ticket, parent, false);
                // Same lookup chain again, over the seven child ids of the ticket layout.
                int missingId = R.id.hdTkActions;
                LinearLayout actions = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdTkActions);
                if (actions != null) {
                    missingId = R.id.hdTkCode;
                    TextView code = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdTkCode);
                    if (code != null) {
                        missingId = R.id.hdTkName;
                        TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdTkName);
                        if (name != null) {
                            missingId = R.id.hdTkPrice;
                            TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdTkPrice);
                            if (price != null) {
                                missingId = R.id.hdTkQr;
                                ImageView qr = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdTkQr);
                                if (qr != null) {
                                    missingId = R.id.hdTkStatus;
                                    TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdTkStatus);
                                    if (status != null) {
                                        missingId = R.id.hdTkTip;
                                        TextView tip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hdTkTip);
                                        if (tip != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            TicketBinding binding = new TicketBinding(root, actions, code, name, price,
                                                    qr, status, tip);
                                            return new BoardItemHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            } else {
                // Only 4 gets a section header; 5 and any unexpected number fall to the plain text
                // row.
                if (viewType != 4) {
                    CircleRowBinding binding = CircleRowBinding.inflateSubRow(inflater, parent);
                    return new TextHolder(binding);
                }
                SectionHeaderHolder binding = SectionHeaderHolder.inflate(inflater, parent);
                return new StyleBindingHolder(binding);
            }
        } else {
            HouseCardHolder binding = HouseCardHolder.inflate(inflater, parent);
            return new BannerViewHolder(binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch tests the item class rather than the holder, then casts the holder to the type
        // onCreateViewHolder built for that class. Both follow getItemViewType's mapping, so the
        // casts hold only while those three methods agree.
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        AbstractPlaceholder item = (AbstractPlaceholder) obj;

        if (item instanceof CardItem3) {
            BannerViewHolder cardHolder = (BannerViewHolder) holder;
            SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
            CardItem3 cardItem = (CardItem3) item;
            int mode = this.displayMode;
            HouseCardHolder binding = cardHolder.b;
            HdCard card = cardItem.card;
            ActivityUiHelper.bindActivityItem(binding, card, mode);

            // Row listener kind 0 marks a card; below, kinds 1 to 4 mark order, HdBm, ticket and
            // section rows, and EventForwarder uses kinds 0 to 2 for the matching chip actions.
            binding.root.setOnClickListener(new ActionClickListener8(this, item, 0));
            LinearLayout actions = binding.actions;
            Intrinsics.checkNotNullExpressionValue(actions, "hdActions");
            // With highlight false an empty list is passed, so the card gets no action chips even
            // when card.actions has entries.
            ActivityUiHelper.renderChips(actions, (this.highlight ? card.actions : kotlin.collections.EmptyList.INSTANCE), this.displayMode, new EventForwarder(this, item, 0));

        } else if (item instanceof OrderItem) {
            WrapperViewHolder orderHolder = (WrapperViewHolder) holder;
            SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
            OrderItem orderItem = (OrderItem) item;
            ShangquanBinding binding = orderHolder.binding;
            Intrinsics.checkNotNullParameter(binding, "b");
            HdOrder order = orderItem.order;
            Intrinsics.checkNotNullParameter(order, "o");
            LinearLayout actions = binding.actions;
            // Removes chips left by a previous bind, because holders are recycled between rows.
            actions.removeAllViews();
            Handler handler = ImageLoader.mainHandler;
            ImageView cover = binding.cover;
            Intrinsics.checkNotNullExpressionValue(cover, "hdOCover");
            String coverUrl = order.cover;
            ImageLoader.showImageDefault(cover, coverUrl, 0, 28);
            // The cover view is hidden when the URL is blank, although showImageDefault is still
            // called with it.
            UrlRouter.setVisible(cover, !kotlin.text.StringsKt.isBlank(coverUrl));
            String hdTitle = order.hdTitle;
            // The title falls back to order.title when hdTitle is blank.
            String title = kotlin.text.StringsKt.isBlank(hdTitle) ? order.title : hdTitle;
            // The list returned by setTextToList is extended with the ticket name, count and
            // member label, then joined with " · "; limit -1 means no truncation. For example,
            // ticket "A", num 2 and isCard true append "A", "2 张" and "会员价".
            ArrayList titleParts = UiHelper.setTextToList(binding.title, title);
            String ticket = order.ticket;
            if (!kotlin.text.StringsKt.isBlank(ticket)) {
                titleParts.add(ticket);
            }
            titleParts.add(order.num + " 张");
            if (order.isCard) {
                titleParts.add("会员价");
            }
            String summary = kotlin.collections.CollectionsKt.joinToString(titleParts, " · ", "", "", -1, "...", null);
            // The joined summary is passed with binding.summary, and the list that comes back
            // collects time and address, joined by two spaces into the detail view; that view
            // hides when the list is empty.
            ArrayList detailParts = UiHelper.setTextToList(binding.summary, summary);
            String timeText = order.timeText;
            if (!kotlin.text.StringsKt.isBlank(timeText)) {
                detailParts.add(timeText);
            }
            String address = order.address;
            if (!kotlin.text.StringsKt.isBlank(address)) {
                detailParts.add(address);
            }
            String detail = kotlin.collections.CollectionsKt.joinToString(detailParts, "  ", "", "", -1, "...", null);
            TextView detailView = binding.detail;
            detailView.setText(detail);
            UrlRouter.setVisible(detailView, !detailParts.isEmpty());
            double price = order.price;
            // Zero and negative prices both show 免费; a price of 12.5 shows ￥ followed by
            // formatPrice(12.5).
            String priceText = price > 0.0 ? UiHelper.concatStringBuilder("￥", JsonModelParser.formatPrice(price)) : "免费";
            binding.price.setText(priceText);
            // Order number and relative time extend the status list and join with " · "; the
            // sub-info view hides only when that list is empty.
            ArrayList statusParts = UiHelper.setTextToList(binding.orderDetail, order.statusText);
            String orderId = order.orderid;
            if (!kotlin.text.StringsKt.isBlank(orderId)) {
                statusParts.add("订单号 ".concat(orderId));
            }
            String ago = order.ago;
            if (!kotlin.text.StringsKt.isBlank(ago)) {
                statusParts.add(ago);
            }
            String subInfo = kotlin.collections.CollectionsKt.joinToString(statusParts, " · ", "", "", -1, "...", null);
            TextView subInfoView = binding.subInfo;
            subInfoView.setText(subInfo);
            UrlRouter.setVisible(subInfoView, !statusParts.isEmpty());

            ActionClickListener8 listener = new ActionClickListener8(this, item, 1);
            binding.root.setOnClickListener(listener);

            Intrinsics.checkNotNullExpressionValue(actions, "hdOActions");
            int mode = this.displayMode;
            EventForwarder forwarder = new EventForwarder(this, item, 1);
            ActivityUiHelper.renderChips(actions, order.actions, mode, forwarder);

        } else if (item instanceof BitmapHolder) {
            ListItemViewHolder bmHolder = (ListItemViewHolder) holder;
            SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
            BitmapHolder bmItem = (BitmapHolder) item;
            SqPageBinding binding = bmHolder.binding;
            Intrinsics.checkNotNullParameter(binding, "b");
            HdBm bm = bmItem.bitmap;
            Intrinsics.checkNotNullParameter(bm, "r");
            Handler handler = ImageLoader.mainHandler;
            // The binding's generic fields are cast to the concrete views filled here, with
            // toolbar checked under the hdBAvatar name; a layout whose views differ would fail
            // these casts.
            ImageView avatar = (ImageView) binding.toolbar;
            Intrinsics.checkNotNullExpressionValue(avatar, "hdBAvatar");
            ImageLoader.display(avatar, bm.avatar);
            String username = bm.username;
            // A blank username falls back to "用户 " plus the uid, so uid 42 gives "用户 42".
            String name = kotlin.text.StringsKt.isBlank(username) ? "用户 " + bm.uid : username;
            ((TextView) binding.progressBar).setText(name);
            TextView stateView = (TextView) binding.bottomView;
            String statusText = bm.statusText;
            // Ticket, count, price (or 免费 when not above zero) and time extend the list and join
            // with " · " into emptyView.
            ArrayList infoParts = UiHelper.setTextToList(stateView, statusText);
            String ticket = bm.ticket;
            if (!kotlin.text.StringsKt.isBlank(ticket)) {
                infoParts.add(ticket);
            }
            infoParts.add(bm.num + " 张");
            double price = bm.price;
            infoParts.add(price > 0.0 ? UiHelper.concatStringBuilder("￥", JsonModelParser.formatPrice(price)) : "免费");
            String timeText = bm.timeText;
            if (!kotlin.text.StringsKt.isBlank(timeText)) {
                infoParts.add(timeText);
            }
            String info = kotlin.collections.CollectionsKt.joinToString(infoParts, " · ", "", "", -1, "...", null);
            binding.emptyView.setText(info);
            LinearLayout formLayout = (LinearLayout) binding.listView;
            // Cleared first so a recycled holder drops the previous entry's rows; only form rows
            // whose value is non-blank are added.
            formLayout.removeAllViews();
            List form = bm.form;
            for (FormRow row : (List<FormRow>) form) {
                if (!kotlin.text.StringsKt.isBlank(row.value)) {
                    String value = row.value;
                    AppUi.addFormRow(formLayout, row.label, value, null, null, 24);
                }
            }

            // 只要有一行填写了内容就显示表单
            boolean hasValue = false;
            // Repeats the same non-blank test used when adding rows, so the form shows exactly
            // when at least one row was added; an empty form list leaves it hidden.
            if (!form.isEmpty()) {
                Iterator iterator = form.iterator();
                while (iterator.hasNext()) {
                    if (!kotlin.text.StringsKt.isBlank(((FormRow) iterator.next()).value)) {
                        hasValue = true;
                        break;
                    }
                }
            }
            UrlRouter.setVisible(formLayout, hasValue);

            int status = bm.status;
            // Only statuses 7 and 4 build a reason, and trimming drops the joining space when
            // title is empty, so statusText "X" with title "" gives "X". Any other status sets
            // empty text and hides the view.
            String reason = status == 7 || status == 4
                    ? kotlin.text.StringsKt.trim(new StringBuilder().append(statusText).append(" ").append(bm.title).toString()).toString()
                    : "";
            TextView reasonView = (TextView) binding.topView;
            reasonView.setText(reason);
            UrlRouter.setVisible(reasonView, status == 7 || status == 4);
            LinearLayout familyActions = binding.segmentLayout;
            familyActions.removeAllViews();
            // Row click and chip forwarder both use kind 2 for this row type.
            ActionClickListener8 listener = new ActionClickListener8(this, item, 2);
            binding.rootView.setOnClickListener(listener);

            SimpleDateFormat chipsFormat = ActivityUiHelper.monthDayFormat;
            Intrinsics.checkNotNullExpressionValue(familyActions, "hdBActions");
            int mode = this.displayMode;
            EventForwarder forwarder = new EventForwarder(this, item, 2);
            ActivityUiHelper.renderChips(familyActions, bm.actions, mode, forwarder);

        } else if (item instanceof TicketHolder) {
            BoardItemHolder ticketHolder = (BoardItemHolder) holder;
            SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
            TicketHolder ticketItem = (TicketHolder) item;
            TicketBinding binding = ticketHolder.board;
            Intrinsics.checkNotNullParameter(binding, "b");
            HdTicketRow ticketRow = ticketItem.ticket;
            Intrinsics.checkNotNullParameter(ticketRow, "t");
            View root = binding.root;
            Context context = root.getContext();
            String ticketName = ticketRow.ticket;
            // The name shows the ticket field, or title when that is blank.
            String name = kotlin.text.StringsKt.isBlank(ticketName) ? ticketRow.title : ticketName;
            binding.name.setText(name);
            String statusText = ticketRow.statusText;
            HdCode code = ticketRow.code;
            // Status prefers the code's statusText and falls back to the row's when the code is
            // null or its text is null or blank; 未知 appears if that is blank too.
            String codeStatus = (code != null ? code.statusText : null);
            if (codeStatus == null) {
                codeStatus = statusText;
            } else if (kotlin.text.StringsKt.isBlank(codeStatus)) {
                codeStatus = statusText;
            }
            String statusShown = kotlin.text.StringsKt.isBlank(codeStatus) ? "未知" : codeStatus;
            ArrayList priceParts = UiHelper.setTextToList(binding.status, statusShown);
            double price = ticketRow.price;
            // Unlike orders and HdBm rows, a price not above zero adds nothing, so a free ticket
            // shows only status and count, plus an expiry date when the code's endtime is
            // positive.
            if (price > 0.0) {
                priceParts.add("￥" + JsonModelParser.formatPrice(price));
            }
            priceParts.add(ticketRow.num + " 张");
            if (code != null) {
                int endtime = code.endtime;
                if (endtime > 0) {
                    priceParts.add("有效期至 ".concat(ActivityUiHelper.formatDate(endtime)));
                }
            }
            String priceText = kotlin.collections.CollectionsKt.joinToString(priceParts, " · ", "", "", -1, "...", null);
            binding.price.setText(priceText);
            // A null code or null password shows 未出票; a non-null blank password is shown as it is.
            String codeText = code != null ? code.password : null;
            if (codeText == null) {
                codeText = "未出票";
            }
            binding.code.setText(codeText);

            // The tip starts as the row's statusText, and with no code a blank tip becomes 暂无核销码.
            // With a code, its status replaces the tip outright: 1 shows the check-in date from
            // dateline, 2 a pending message, 3 or 4 an expired message, and any other value the
            // on-site scan message.
            String tip = statusText;
            if (code == null) {
                if (kotlin.text.StringsKt.isBlank(tip)) {
                    tip = "暂无核销码";
                }
            } else {
                int codeState = code.status;
                if (codeState == 1) {
                    tip = "已于 " + ActivityUiHelper.formatDate(code.dateline) + " 核销";
                } else if (codeState == 2) {
                    tip = "等待主办方审核通过后生效";
                } else if (codeState != 3 && codeState != 4) {
                    tip = "到活动现场由主办方扫码核销";
                } else {
                    tip = "该核销码已失效";
                }
            }
            binding.tip.setText(tip);

            Bitmap qrBitmap = null;
            String password = code != null ? code.password : null;
            String qrText = password == null ? "" : password;
            int[] values = ViewUtils.tagColors;
            Intrinsics.checkNotNull(context);
            // The QR is built only for a non-blank password and a positive size converted from
            // 170dp; otherwise qrBitmap stays null.
            int qrSize = ViewUtils.dpToPx(context, 170);
            if (!kotlin.text.StringsKt.isBlank(qrText) && qrSize > 0) {
                try {
                    com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(qrText, com.google.zxing.BarcodeFormat.QR_CODE, qrSize, qrSize);
                    // The bitmap takes the matrix's own width and height rather than qrSize.
                    Bitmap created = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(created, "createBitmap(...)");
                    int height = matrix.getHeight();
                    int[] pixels = new int[matrix.getWidth() * height];
                    for (int y = 0; y < height; y++) {
                        int width = matrix.getWidth();
                        for (int x = 0; x < width; x++) {
                            // Pixels are stored row by row at index width * y + x, so with width
                            // 170 the point x 3, y 2 lands at 343. Set modules become opaque black
                            // (-16777216, 0xFF000000) and the rest white (-1).
                            pixels[matrix.getWidth() * y + x] = matrix.get(x, y) ? -16777216 : -1;
                        }
                    }
                    int width = matrix.getWidth();
                    created.setPixels(pixels, 0, width, 0, 0, width, matrix.getHeight());
                    qrBitmap = created;
                } catch (Exception e) {
                    // 生成失败时不显示二维码
                }
            }
            // Setting null clears any QR left on a recycled holder when none was built or encoding
            // threw.
            binding.qr.setImageBitmap(qrBitmap);
            LinearLayout actions = binding.actions;
            actions.removeAllViews();
            ArrayList actionList = new ArrayList<>();
            // The copy chip needs a non-blank password and the web chip also needs a non-blank
            // webUrl, so a ticket without a code gets no chips.
            if (code != null && !kotlin.text.StringsKt.isBlank(code.password)) {
                actionList.add(new HdAct("copy", "复制核销码", false));
                if (!kotlin.text.StringsKt.isBlank(code.webUrl)) {
                    actionList.add(new HdAct("web", "核销页", false));
                }
            }

            // Here the third argument is the brand color instead of displayMode, and chip taps go
            // to a ClickAction built with the context and code instead of an EventForwarder.
            ActivityUiHelper.renderChips(actions, actionList, androidx.core.content.ContextCompat.getColor(context, R.color.brand), (kotlin.jvm.functions.Function1) new ClickAction(context, 14, code));

            // Kind 3 is the whole-row click for tickets, set after the chips are rendered.
            root.setOnClickListener(new ActionClickListener8(this, item, 3));

        } else if (item instanceof LabeledText) {
            SectionHeaderHolder binding = ((StyleBindingHolder) holder).binding;
            LabeledText section = (LabeledText) item;
            binding.title.setText(section.title);
            TextView more = binding.more;
            String detail = section.detail;
            more.setText(detail);
            Intrinsics.checkNotNullExpressionValue(more, "sectionMore");
            // The "more" link shows and gets listener kind 4 only when detail is non-blank.
            UrlRouter.setVisible(more, !kotlin.text.StringsKt.isBlank(detail));
            if (!kotlin.text.StringsKt.isBlank(detail)) {
                more.setOnClickListener(new ActionClickListener8(this, item, 4));
            }

        } else if (item instanceof TextItem5) {
            CircleRowBinding binding = ((TextHolder) holder).binding;
            // Only the main text is filled; the sub text, value and icon views are hidden on every
            // bind, so reused rows show a single line.
            binding.joined.setText(((TextItem5) item).text);
            TextView rowSub = binding.desc;
            Intrinsics.checkNotNullExpressionValue(rowSub, "rowSub");
            UrlRouter.setVisible(rowSub, false);
            TextView rowValue = binding.name;
            Intrinsics.checkNotNullExpressionValue(rowValue, "rowValue");
            UrlRouter.setVisible(rowValue, false);
            ImageView rowIcon = binding.icon;
            Intrinsics.checkNotNullExpressionValue(rowIcon, "rowIcon");
            UrlRouter.setVisible(rowIcon, false);
        }
    }
}
