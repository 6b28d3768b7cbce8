/*
 * A RecyclerView adapter that runs in one of three modes, fixed by the constructor used. Mode 0
 * shows circle rows and mode 1 shows topic rows. Each of these highlights the entry whose id
 * matches selectedId and routes clicks through ClickDispatcher2. Mode 2 inflates one of four
 * bindings chosen by view type and leaves all binding to the supplied two-argument function.
 * selectedId serves as the highlight id in modes 0 and 1 and as the view type in mode 2.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.api.ImageLoader;
import app.model.Circle;
import app.ui.binding.BoardItemBinding;
import app.ui.binding.CircleItemBinding;
import app.ui.binding.CircleRowBinding;
import app.ui.binding.ItemThreadGridBinding;
import app.ui.binding.PersonItemHolder;
import app.ui.binding.SectionHeaderHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MixedListAdapter extends RecyclerView.Adapter {
    /**
     * Holds 0, 1 or 2, set only by the constructors; every switch in the adapter branches on it.
     */
    public final int kind;
    /**
     * Held as the general Kotlin function type. Only mode 2 casts and calls it, as a Function2;
     * modes 0 and 1 never call it here.
     */
    public final kotlin.Function listener;
    /**
     * Modes 0 and 1 start with an empty ArrayList. Mode 2 starts with the shared empty list, which
     * cannot be added to, so mode 2 shows no rows until another list is assigned.
     */
    public List items;
    /**
     * Defaults to 0 in modes 0 and 1, where it names the id to highlight.
     */
    public int selectedId;

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 2:
                // in this mode the int given to the constructor is the view type of every row
                return this.selectedId;
            default:
                // Modes 0 and 1 use the default type, so all their rows share one type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        boolean selected = false;
        switch (this.kind) {
            case 0:
                CircleRowHolder holder = (CircleRowHolder) baseHolder;
                Circle circle = (Circle) this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(circle, "get(...)");
                CircleRowBinding binding = holder.holderSource;
                binding.name.setText(circle.name);
                binding.desc.setText(circle.summaryText());
                TextView textView = binding.joined;
                Intrinsics.checkNotNullExpressionValue(textView, "circleJoined");
                UrlRouter.setVisible(textView, circle.joined);
                Handler handler = ImageLoader.mainHandler;
                ImageView icon = binding.icon;
                Intrinsics.checkNotNullExpressionValue(icon, "circleIcon");
                ImageLoader.roundCorners(icon);
                ImageLoader.showImageDefault(icon, circle.logo, R.drawable.bg_circle_ph, 24);
                // Unlike mode 1, there is no positive-id guard, so while selectedId is still 0 a
                // circle whose id is 0 is highlighted.
                boolean current = circle.id == this.selectedId;
                View view2 = binding.root;
                // The colour is set on every bind, both ways, because holders are reused and a
                // recycled row would otherwise keep the previous highlight.
                binding.name.setTextColor(androidx.core.content.ContextCompat.getColor(view2.getContext(), current ? R.color.qz_accent : R.color.g_ink));
                view2.setOnClickListener(new ClickDispatcher2(this, 2, circle));
                return;
            case 1:
                BoundViewHolder boundViewHolder = (BoundViewHolder) baseHolder;
                ItemRow row = (ItemRow) this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(row, "get(...)");
                SectionHeaderHolder rowBinding = boundViewHolder.binding;
                // The topic name is shown with a hash in front, for example "travel" becomes
                // "#travel".
                rowBinding.more.setText("#" + row.name);
                TextView textView2 = rowBinding.title;
                Intrinsics.checkNotNullExpressionValue(textView2, "topicPickNew");
                UrlRouter.setVisible(textView2, row.isNew);
                // Requiring id > 0 means the default selectedId of 0 never marks a row; with
                // selectedId 5, only the row whose id is 5 is selected.
                if (row.id > 0 && row.id == this.selectedId) {
                    selected = true;
                }
                View view3 = rowBinding.root;
                // The selected state and bold text are both reset on every bind, so recycled
                // holders do not carry over a highlight.
                view3.setSelected(selected);
                int color = androidx.core.content.ContextCompat.getColor(view3.getContext(), R.color.qz_accent);
                TextView textView3 = rowBinding.more;
                textView3.setTextColor(color);
                textView3.getPaint().setFakeBoldText(selected);
                view3.setOnClickListener(new ClickDispatcher2(this, 4, row));
                return;
            default:
                // The item and binding are passed untyped; the listener must accept whichever
                // binding onCreateViewHolder made for this view type.
                Object item = this.items.get(position);
                LayoutHolder layoutHolder = (LayoutHolder) baseHolder;
                ((Function2) this.listener).invoke(item, layoutHolder.binding);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "p");
                CircleRowBinding rowBinding = CircleRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new CircleRowHolder(rowBinding);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Each child view is looked up separately so that the error can name the first one
                // missing from the layout.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_topic_pick_row, viewGroup, false);
                int missingId = R.id.topic_pick_name;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.topic_pick_name);
                if (textView != null) {
                    missingId = R.id.topic_pick_new;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.topic_pick_new);
                    if (textView2 != null) {
                        LinearLayout layout = (LinearLayout) inflate;
                        return new BoundViewHolder(new SectionHeaderHolder(layout, textView, textView2));
                    }
                }
                // Reached when either lookup returns null; missingId holds the ID that failed,
                // since it is updated just before each lookup.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(inflate.getResources().getResourceName(missingId)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                // Types 0, 1 and 2 pick the person, thread grid and board layouts. Any other type,
                // for example 3, falls back to the circle item layout.
                switch (viewType) {
                    case 0:
                        PersonItemHolder personBinding = PersonItemHolder.inflate(layoutInflater, viewGroup);
                        return new LayoutHolder(personBinding);
                    case 1:
                        ItemThreadGridBinding gridBinding = ItemThreadGridBinding.inflate(layoutInflater, viewGroup);
                        return new LayoutHolder(gridBinding);
                    case 2:
                        BoardItemBinding boardBinding = BoardItemBinding.inflate(layoutInflater, viewGroup);
                        return new LayoutHolder(boardBinding);
                    default:
                        CircleItemBinding circleBinding = CircleItemBinding.inflate(layoutInflater, viewGroup);
                        return new LayoutHolder(circleBinding);
                }
        }
    }

    public MixedListAdapter(QzPublishPickerCallback callback) {
        super();
        this.kind = 0;
        this.listener = callback;
        this.items = new ArrayList();
    }

    /**
     * The byte argument is not read; it only tells this mode 1 constructor apart from the mode 0
     * one with the same callback type.
     */
    public MixedListAdapter(QzPublishPickerCallback callback, byte b) {
        super();
        this.kind = 1;
        this.listener = callback;
        this.items = new ArrayList();
    }

    public MixedListAdapter(int viewType, MultiCaseLambda binder) {
        super();
        this.kind = 2;
        this.selectedId = viewType;
        this.listener = binder;
        this.items = kotlin.collections.EmptyList.INSTANCE;
    }
}
