package app.ui;

import cn.velbedex.ui.HdFormActivity;

/**
 * Validates the ticket editor fields and copies them into draft. It returns FALSE with a toast
 * when a check fails and TRUE after saving.
 */
public final class HdFormSubmitAction extends t4.h implements s4.a_2 {
    public final TicketInfo draft;
    public final boolean addToList;
    public final HdFormActivity activity;
    public final t4.j_2 startDate;
    public final t4.j_2 endDate;
    public final t4.m_2 titleField;
    public final t4.m_2 priceField;
    public final t4.m_2 contactField;
    public final t4.m_2 phoneField;
    public final t4.m_2 countField;
    public final t4.m_2 limitField;

    public HdFormSubmitAction(HdFormActivity hdFormActivity, t4.j_2 startRef, t4.j_2 endRef,
                              t4.m_2 property, t4.m_2 property2, t4.m_2 property3, t4.m_2 property4, t4.m_2 property5, t4.m_2 property6, TicketInfo ticketInfo, boolean z) {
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
    public final Object a() {
        t4.m_2 title = this.titleField;
        // The title is tested before trimming, but the name that gets stored is the trimmed title.
        if (b5.t_2.Y((CharSequence) title.a)) {
            UrlRouter.showToast(this.activity, "请填写票种名称");
            return Boolean.FALSE;
        }
        t4.m_2 price = this.priceField;
        // Only a negative price is rejected. The stored price is the trimmed original string, not
        // the parsed number.
        if (NavHelpersKt.toDouble((String) price.a) < 0.0) {
            UrlRouter.showToast(this.activity, "票面价格不能为负数");
            return Boolean.FALSE;
        }
        String obj = b5.l_2.A0((String) title.a).toString();
        TicketInfo ticketInfo = this.draft;
        ticketInfo.getClass();
        t4.g_2.e(obj, "<set-?>");
        ticketInfo.name = obj;
        String obj2 = b5.l_2.A0((String) price.a).toString();
        t4.g_2.e(obj2, "<set-?>");
        ticketInfo.price = obj2;
        String obj3 = b5.l_2.A0((String) this.contactField.a).toString();
        t4.g_2.e(obj3, "<set-?>");
        ticketInfo.contact = obj3;
        String obj4 = b5.l_2.A0((String) this.phoneField.a).toString();
        t4.g_2.e(obj4, "<set-?>");
        ticketInfo.phone = obj4;
        int count = NavHelpersKt.toInt((String) this.countField.a);
        // Count is at least 1, so a parsed value of 0 or -3 is saved as 1.
        if (count < 1) {
            count = 1;
        }
        ticketInfo.count = count;
        int limit = NavHelpersKt.toInt((String) this.limitField.a);
        // Limit is never stored negative, and 0 is kept as is.
        if (limit < 0) {
            limit = 0;
        }
        ticketInfo.limit = limit;
        ticketInfo.startDate = this.startDate.a;
        ticketInfo.endDate = this.endDate.a;
        // The draft is appended only when addToList is set. Otherwise only the passed object's
        // fields change and the list keeps its size.
        if (this.addToList) {
            this.activity.tickets.add(ticketInfo);
        }
        this.activity.refreshTickets();
        this.activity.openTicketEditor(null);
        return Boolean.TRUE;
    }
}
