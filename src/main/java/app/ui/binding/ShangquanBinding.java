/*
 * Holds the row views of three different list layouts in one class, with a separate constructor
 * for each layout. Each constructor fills only its own layout's fields and leaves the rest null.
 * The fields are not final, so callers may reassign them after construction.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row views of three list layouts: a community store (item_shangquan), a job seeker's resume
 * (item_lg_resume) and an event order (item_hd_order). Each constructor fills the fields of its layout.
 */
public final class ShangquanBinding {
    /**
     * Only root is set by every constructor; title is set by the resume and order constructors.
     */
    public LinearLayout root;
    public TextView sqAddr;
    public TextView sqBzj;
    public TextView sqIntro;
    public ImageView sqLogo;
    public TextView sqName;
    public TextView sqRz;
    public LinearLayout sqTags;
    public TextView sqView;
    public ImageView avatar;
    public TextView meta;
    public TextView name;
    public TextView salary;
    public TextView state;
    public LinearLayout tags;
    public TextView title;
    public TextView top;
    public LinearLayout actions;
    public ImageView cover;
    public TextView detail;
    public TextView subInfo;
    public TextView price;
    public TextView orderDetail;
    public TextView summary;

    public ShangquanBinding(LinearLayout root, TextView sqAddr, TextView sqBzj, TextView sqIntro, ImageView sqLogo, TextView sqName, TextView sqRz, LinearLayout sqTags, TextView sqView) {
        this.root = root;
        this.sqAddr = sqAddr;
        this.sqBzj = sqBzj;
        this.sqIntro = sqIntro;
        this.sqLogo = sqLogo;
        this.sqName = sqName;
        this.sqRz = sqRz;
        this.sqTags = sqTags;
        this.sqView = sqView;
    }

    /**
     * All three constructors take nine arguments, so Java tells them apart by the type of the
     * second one: ImageView here, TextView for the store row and LinearLayout for the order row.
     */
    public ShangquanBinding(LinearLayout root, ImageView avatar, TextView meta, TextView name, TextView salary, TextView state, LinearLayout tags, TextView title, TextView top) {
        this.root = root;
        this.avatar = avatar;
        this.meta = meta;
        this.name = name;
        this.salary = salary;
        this.state = state;
        this.tags = tags;
        this.title = title;
        this.top = top;
    }

    /**
     * Several arguments land under other names: date in detail, orderNo in subInfo, state in
     * orderDetail and ticket in summary. The state field stays null here, because the status text
     * goes to orderDetail.
     */
    public ShangquanBinding(LinearLayout root, LinearLayout actions, ImageView cover, TextView date, TextView orderNo, TextView price, TextView state, TextView ticket, TextView title) {
        this.root = root;
        this.actions = actions;
        this.cover = cover;
        this.detail = date;
        this.subInfo = orderNo;
        this.price = price;
        this.orderDetail = state;
        this.summary = ticket;
        this.title = title;
    }
}
