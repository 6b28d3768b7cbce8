/*
 * No-argument callback that checks a ticket form's text, copies it into a TicketInfo draft and,
 * when asked, appends the draft to the activity's ticket list. The form values come in shared Ref
 * holders, so the callback reads whatever they hold at the moment it runs. It returns FALSE after
 * a toast on the first failed check. It returns TRUE after the activity refreshes its tickets and
 * openTicketEditor is called with null.
 */
package app.ui;

import cn.velbedex.ui.HdFormActivity;

public final class HdFormSubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TicketInfo draft;
    /**
     * When false, the draft object is only updated in place and is not added to the list.
     */
    public final boolean addToList;
    public final HdFormActivity activity;
    /**
     * This flag is stored as needApproval on the draft, and endDate is stored as visible.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef startDate;
    public final kotlin.jvm.internal.Ref.BooleanRef endDate;
    public final kotlin.jvm.internal.Ref.ObjectRef titleField;
    public final kotlin.jvm.internal.Ref.ObjectRef priceField;
    /**
     * The trimmed contactField text becomes memberPrice, and the trimmed phoneField text becomes
     * stock.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef contactField;
    public final kotlin.jvm.internal.Ref.ObjectRef phoneField;
    public final kotlin.jvm.internal.Ref.ObjectRef countField;
    public final kotlin.jvm.internal.Ref.ObjectRef limitField;

    public HdFormSubmitAction(HdFormActivity hdFormActivity, kotlin.jvm.internal.Ref.BooleanRef startRef, kotlin.jvm.internal.Ref.BooleanRef endRef,
                              kotlin.jvm.internal.Ref.ObjectRef property, kotlin.jvm.internal.Ref.ObjectRef property2, kotlin.jvm.internal.Ref.ObjectRef property3, kotlin.jvm.internal.Ref.ObjectRef property4, kotlin.jvm.internal.Ref.ObjectRef property5, kotlin.jvm.internal.Ref.ObjectRef property6, TicketInfo ticketInfo, boolean z) {
        super(0);
        this.titleField = property;
        this.activity = hdFormActivity;
        this.priceField = property2;
        this.draft = ticketInfo;
        this.contactField = property3;
        this.phoneField = property4;
        this.countField = property5;
        this.limitField = property6;
        this.startDate = startRef;
        this.endDate = endRef;
        this.addToList = z;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.internal.Ref.ObjectRef title = this.titleField;
        // A title that is empty or only whitespace stops the save with a toast.
        if (kotlin.text.StringsKt.isBlank((CharSequence) title.element)) {
            UrlRouter.showToast(this.activity, "请填写票种名称");
            return Boolean.FALSE;
        }
        kotlin.jvm.internal.Ref.ObjectRef price = this.priceField;
        // Only a parsed price below 0 is rejected here.
        if (NavHelpersKt.parseDoubleOrZero((String) price.element) < 0.0) {
            UrlRouter.showToast(this.activity, "票面价格不能为负数");
            return Boolean.FALSE;
        }
        String obj = kotlin.text.StringsKt.trim((String) title.element).toString();
        TicketInfo ticketInfo = this.draft;
        ticketInfo.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "<set-?>");
        ticketInfo.name = obj;
        // The trimmed text, not the parsed number, is what gets stored as price.
        String obj2 = kotlin.text.StringsKt.trim((String) price.element).toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj2, "<set-?>");
        ticketInfo.price = obj2;
        String obj3 = kotlin.text.StringsKt.trim((String) this.contactField.element).toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj3, "<set-?>");
        ticketInfo.memberPrice = obj3;
        String obj4 = kotlin.text.StringsKt.trim((String) this.phoneField.element).toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj4, "<set-?>");
        ticketInfo.stock = obj4;
        // The minimum count is raised to at least 1, so 0 or -3 becomes 1.
        int count = NavHelpersKt.parseIntOrZero((String) this.countField.element);
        if (count < 1) {
            count = 1;
        }
        ticketInfo.minCount = count;
        // The limit is clamped at 0 from below; 0 itself is stored unchanged.
        int limit = NavHelpersKt.parseIntOrZero((String) this.limitField.element);
        if (limit < 0) {
            limit = 0;
        }
        ticketInfo.maxCount = limit;
        ticketInfo.needApproval = this.startDate.element;
        ticketInfo.visible = this.endDate.element;
        if (this.addToList) {
            this.activity.tickets.add(ticketInfo);
        }
        // The refresh runs whether or not the draft was added, so in-place edits are shown as
        // well.
        this.activity.refreshTickets();
        this.activity.openTicketEditor(null);
        return Boolean.TRUE;
    }
}
