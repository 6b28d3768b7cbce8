/*
 * Feeds a RecyclerView in one of two setups, chosen by the constructor and fixed for the adapter's
 * life. Every callback switches on kind, and the untyped fields hold different objects per kind,
 * so each use casts them. Kind 0 binds DiyLineItem rows from a fixed list. Kind 1 binds a list of
 * RowItem values that can be replaced, and each row's subtype picks its view type.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree: a row's type number decides
 * which holder class is built, and bind casts the holder back to that class.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ImageLoader;
import app.model.DiyLineItem;
import app.model.DiyStyle;
import app.model.Job;
import app.model.ResumeItem;
import app.model.UiHelper;
import app.ui.binding.CellBinding;
import app.ui.binding.CircleRowBinding;
import app.ui.binding.JobItemBinding;
import app.ui.binding.SectionHeaderHolder;
import app.ui.binding.ShangquanBinding;
import cn.velbedex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two adapters in one class: kind 0 lists DIY lines, kind 1 lists mixed rows
 * (jobs, resumes, key/value rows and section headers).
 */
public final class MixedListAdapter2 extends RecyclerView.Adapter {
    /**
     * Set to 0 or 1 by the constructor used. Count and bind send any value other than 0 down the
     * row-list path, and getItemViewType gives the default type for any value other than 1.
     */
    public final int kind;
    /**
     * Kind 0: the LayoutInflater that builds rows. Kind 1: the function that receives job clicks.
     */
    public final Object source;
    /**
     * Kind 0: the list of DiyLineItem rows. Kind 1: the function that receives resume clicks.
     */
    public final Object data;
    /**
     * Kind 0: the activity passed to prettyUrl.resolveTextColor. Kind 1: the third constructor
     * function.
     */
    public final Object re;
    /**
     * Kind 0: the DiyStyle used for the title color. Kind 1: the ArrayList of RowItem rows that
     * setItems refills.
     */
    public final Object items;
    /**
     * Kind 0: the activity given to each row's click listener. It is null in kind 1.
     */
    public final Object host;

    /**
     * Builds a kind 1 adapter with no rows; rows arrive through setItems or submitList.
     */
    public MixedListAdapter2(kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onGroup, kotlin.jvm.functions.Function1 overrides) {
        super();
        this.kind = 1;
        this.source = onClick;
        this.data = onGroup;
        this.re = overrides;
        this.host = null;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((List) this.data).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 1: {
                // For example, a PromptText row gets type 2 and a TextContent row gets type 3;
                // both are built as ItemViewHolder7 headers.
                RowItem row = (RowItem) ((ArrayList) this.items).get(position);
                int viewType;
                if (row instanceof JobItem) {
                    viewType = 0;
                } else if (row instanceof ResumeWrapper) {
                    viewType = 1;
                } else if (row instanceof PromptText) {
                    viewType = 2;
                } else if (row instanceof TextContent) {
                    viewType = 3;
                } else {
                    // A RowItem of any other subtype throws here, so a new subtype needs a type
                    // number here and matching branches in create and bind.
                    if (!(row instanceof KeyValueItem)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    viewType = 4;
                }
                return viewType;
            }
            default:
                // Kind 0 uses the default type, 0, so only kind 1 has several view types.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object data = this.data;
        Object items = this.items;
        switch (this.kind) {
            case 0: {
                // SimpleHolder keeps only the view, so the binding is looked up again from
                // itemView on each bind.
                View itemView = holder.itemView;
                CellBinding binding = CellBinding.bind(itemView);
                DiyLineItem item = (DiyLineItem) ((List) data).get(position);
                String title = item.title;
                // A blank title shows the item's url instead.
                String text = kotlin.text.StringsKt.isBlank(title) ? item.url : title;
                TextView titleView = binding.titleView;
                titleView.setText(text);
                // The color comes from the stored activity and DiyStyle, so every row in one
                // adapter gets the same color.
                titleView.setTextColor(prettyUrl.resolveTextColor((Activity) this.re, (DiyStyle) items));
                titleView.setMaxLines(1);
                Iterable parts = kotlin.collections.CollectionsKt.listOf(new String[]{item.subtitle, item.meta});
                // Blank parts are dropped before the join, so subtitle "A" with a blank meta gives
                // "A" with no stray separator; when both are blank the text is empty and the view
                // is hidden.
                ArrayList nonBlank = new ArrayList<>();
                for (Object part : parts) {
                    if (!kotlin.text.StringsKt.isBlank((String) part)) {
                        nonBlank.add(part);
                    }
                }
                // A limit of -1 means no truncation, so the "..." marker is never added.
                String subtitle = kotlin.collections.CollectionsKt.joinToString(nonBlank, " · ", "", "", -1, "...", null);
                TextView subView = binding.subView;
                UrlRouter.setVisible(subView, !kotlin.text.StringsKt.isBlank(subtitle));
                subView.setText(subtitle);
                ImageView iconView = binding.iconView;
                String image = item.image;
                // The icon is shown and loaded only for a non-blank image, with the placeholder
                // drawable until loading finishes.
                UrlRouter.setVisible(iconView, !kotlin.text.StringsKt.isBlank(image));
                if (!kotlin.text.StringsKt.isBlank(image)) {
                    ImageLoader.showImageDefault(iconView, image, R.drawable.img_placeholder, 24);
                }
                // The click listener gets the host activity and the item itself, not its position.
                itemView.setOnClickListener(new StoreListClickListener((Activity) this.host, item, 1));
                return;
            }
            default: {
                // Each row type casts the holder to the class that onCreateViewHolder built for
                // its view type; a mismatch between the two fails here with ClassCastException.
                RowItem rowItem = (RowItem) ((ArrayList) items).get(position);
                if (rowItem instanceof JobItem) {
                    AvatarViewHolder avatarHolder = (AvatarViewHolder) holder;
                    Job job = ((JobItem) rowItem).job;
                    kotlin.jvm.functions.Function1 onJob = (kotlin.jvm.functions.Function1) this.source;
                    JobItemBinding binding = avatarHolder.binding;
                    AppUi.bindJobCard(binding, job);
                    // The job itself is passed, so the callback does not depend on the row's
                    // position.
                    ClickDispatcher click = new ClickDispatcher(onJob, 1, job);
                    binding.root.setOnClickListener(click);
                } else if (rowItem instanceof ResumeWrapper) {
                    WrapperViewHolder resumeHolder = (WrapperViewHolder) holder;
                    ResumeItem resume = ((ResumeWrapper) rowItem).resume;
                    kotlin.jvm.functions.Function1 onResume = (kotlin.jvm.functions.Function1) data;
                    ShangquanBinding binding = resumeHolder.binding;
                    View root = binding.root;
                    Context context = root.getContext();
                    String name = resume.name;
                    // A blank name is replaced by an anonymous-user label.
                    String shownName = kotlin.text.StringsKt.isBlank(name) ? "匿名用户" : name;
                    binding.name.setText(shownName);
                    ImageLoader.display(binding.avatar, resume.avatar);
                    String jobPosition = resume.position;
                    // The position is preferred, and the resume title is used only when the
                    // position is blank.
                    String shownTitle = kotlin.text.StringsKt.isBlank(jobPosition) ? resume.title : jobPosition;
                    binding.title.setText(shownTitle);
                    String salary = resume.salary;
                    TextView salaryView = binding.salary;
                    salaryView.setText(salary);
                    salaryView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.local_red));
                    // Tags go into a new list: the resume's own tags, then sex when set, then age
                    // with its unit when it is above zero.
                    ArrayList tags = new ArrayList<>();
                    tags.addAll(resume.tags);
                    String sex = resume.sex;
                    if (!kotlin.text.StringsKt.isBlank(sex)) {
                        tags.add(sex);
                    }
                    int age = resume.age;
                    if (age > 0) {
                        UiHelper.addConcatItem(age, "岁", tags);
                    }
                    LinearLayout tagRow = binding.tags;
                    // The tags are laid out with a 6 dp gap.
                    ViewUtils.bindTagRow(context, tagRow, tags, ViewUtils.dpToPx(context, 6));
                    // Blank parts are left out; for example, a blank area, time t, 3 views and 0
                    // deliveries give t, then 3 with the views suffix, joined by " · ".
                    ArrayList metaParts = new ArrayList<>();
                    String area = resume.area;
                    if (!kotlin.text.StringsKt.isBlank(area)) {
                        metaParts.add(area);
                    }
                    metaParts.add(resume.time);
                    metaParts.add(resume.views + "次浏览");
                    int deliveries = resume.deliveries;
                    if (deliveries > 0) {
                        UiHelper.addFormattedItem(deliveries, "投递", "次", metaParts);
                    }
                    String meta = kotlin.collections.CollectionsKt.joinToString(metaParts, " · ", "", "", -1, "...", null);
                    binding.meta.setText(meta);
                    UrlRouter.setVisible(binding.top, resume.top);
                    int state = resume.state;
                    String stateText;
                    // State wins over privacy: a resume with state 1 and privacy 1 shows the
                    // under-review label, and the hidden label appears only when state is neither
                    // 1 nor 2.
                    if (state == 1) {
                        stateText = "审核中";
                    } else if (state == 2) {
                        stateText = "已下架";
                    } else if (resume.privacy == 1) {
                        stateText = "已隐藏";
                    } else {
                        stateText = "";
                    }
                    TextView stateView = binding.state;
                    stateView.setText(stateText);
                    // With no status label the view is hidden, not left as an empty gap.
                    UrlRouter.setVisible(stateView, !kotlin.text.StringsKt.isBlank(stateText));
                    root.setOnClickListener(new ClickDispatcher(onResume, 2, resume));
                } else if (rowItem instanceof KeyValueItem) {
                    CircleRowBinding binding = ((ViewHolderItem) holder).source;
                    TextView titleView = binding.joined;
                    KeyValueItem keyValue = (KeyValueItem) rowItem;
                    titleView.setText(keyValue.title);
                    TextView descView = binding.desc;
                    String label = keyValue.label;
                    descView.setText(label);
                    UrlRouter.setVisible(descView, !kotlin.text.StringsKt.isBlank(label));
                    String hint = keyValue.hint;
                    boolean noHint = kotlin.text.StringsKt.isBlank(hint);
                    String value = keyValue.value;
                    // When a hint is present, the shown text is built by w_2.u from the value, a
                    // space and the hint.
                    String shownValue = noHint ? value : androidx.emoji2.text.w_2.u(value, " ", hint);
                    TextView valueView = binding.name;
                    valueView.setText(shownValue);
                    // The check uses value plus hint, so the view is hidden only when both are
                    // blank.
                    UrlRouter.setVisible(valueView, !kotlin.text.StringsKt.isBlank(value + hint));
                    ImageView iconView = binding.icon;
                    // The icon is hidden on every key/value row.
                    UrlRouter.setVisible(iconView, false);
                    RowClickListener rowClick = new RowClickListener(this, rowItem, 0);
                    binding.root.setOnClickListener(rowClick);
                } else if (rowItem instanceof PromptText) {
                    SectionHeaderHolder header = ((ItemViewHolder7) holder).binding;
                    TextView titleView = header.title;
                    PromptText prompt = (PromptText) rowItem;
                    titleView.setText(prompt.text);
                    TextView moreView = header.more;
                    String moreText = prompt.moreText;
                    moreView.setText(moreText);
                    UrlRouter.setVisible(moreView, !kotlin.text.StringsKt.isBlank(moreText));
                    // The more link gets a click listener only when it has text.
                    if (!kotlin.text.StringsKt.isBlank(moreText)) {
                        moreView.setOnClickListener(new RowClickListener(this, rowItem, 1));
                    }
                } else if (rowItem instanceof TextContent) {
                    SectionHeaderHolder header = ((ItemViewHolder7) holder).binding;
                    header.title.setText(((TextContent) rowItem).text);
                    TextView moreView = header.more;
                    // Plain text rows reuse the header layout with the more link hidden.
                    UrlRouter.setVisible(moreView, false);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0: {
                // Kind 0 uses the supplied inflater. The width is MATCH_PARENT and the height is
                // WRAP_CONTENT.
                CellBinding binding = CellBinding.bind(((LayoutInflater) this.source).inflate(R.layout.diy_line, parent, false));
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View rootLayout = binding.rootView;
                rootLayout.setLayoutParams(lp);
                // The holder keeps only the root view, which is why bind calls CellBinding.bind
                // again.
                return new SimpleHolder(rootLayout);
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                RecyclerView.ViewHolder holder;
                // Types 0 and 1 build job and resume holders; 2 and 3 share the header holder, and
                // any other type gets the sub-row holder.
                if (viewType == 0) {
                    JobItemBinding binding = JobItemBinding.inflateJobItem(inflater, parent);
                    holder = new AvatarViewHolder(binding);
                } else {
                    if (viewType != 1) {
                        if (viewType == 2 || viewType == 3) {
                            SectionHeaderHolder binding = SectionHeaderHolder.inflate(inflater, parent);
                            holder = new ItemViewHolder7(binding);
                            return holder;
                        }

                        // In practice only type 4, for KeyValueItem, reaches this point.
                        CircleRowBinding binding = CircleRowBinding.inflateSubRow(inflater, parent);
                        holder = new ViewHolderItem(binding);
                        return holder;
                    }

                    // The resume layout is bound by hand from its child views.
                    View view = inflater.inflate(R.layout.item_lg_resume, parent, false);
                    // id of the child being looked up, reported if it is missing
                    int missingId = R.id.lgAvatar;
                    // Children are looked up in a fixed order, and missingId moves on before each
                    // lookup, so the error names the first absent child; a missing lgMeta, for
                    // example, gives lgMeta's resource name.
                    ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lgAvatar);
                    if (avatar != null) {
                        missingId = R.id.lgMeta;
                        TextView meta = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lgMeta);
                        if (meta != null) {
                            missingId = R.id.lgName;
                            TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lgName);
                            if (name != null) {
                                missingId = R.id.lgSalary;
                                TextView salary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lgSalary);
                                if (salary != null) {
                                    missingId = R.id.lgState;
                                    TextView state = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lgState);
                                    if (state != null) {
                                        missingId = R.id.lgTags;
                                        LinearLayout tags = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lgTags);
                                        if (tags != null) {
                                            missingId = R.id.lgTitle;
                                            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lgTitle);
                                            if (title != null) {
                                                missingId = R.id.lgTop;
                                                TextView top = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lgTop);
                                                if (top != null) {
                                                    // The layout root must be a LinearLayout.
                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                    ShangquanBinding reBinding = new ShangquanBinding(rootLayout, avatar, meta, name,
                                                            salary, state, tags, title, top);
                                                    holder = new WrapperViewHolder(reBinding);
                                                    return holder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when a lookup above returned null.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                return holder;
            }
        }
    }

    /** The same as setItems, under the name LgMineActivity calls. */
    public void submitList(List list) {
        setItems(list);
    }

    /**
     * Valid only for kind 1; in kind 0 items holds the DiyStyle, so the ArrayList cast fails.
     */
    public void setItems(List list) {
        ArrayList old = (ArrayList) this.items;
        old.clear();
        old.addAll(list);
        // The whole list is redrawn, with no per-row diff.
        this.notifyDataSetChanged();
    }

    /**
     * Builds a kind 0 adapter over a fixed DiyLineItem list; setItems must not be used on it.
     */
    public MixedListAdapter2(LayoutInflater inflater, ArrayList list, Activity re, DiyStyle style, Activity host) {
        super();
        this.kind = 0;
        this.source = inflater;
        this.data = list;
        this.re = re;
        this.items = style;
        this.host = host;
    }
}
