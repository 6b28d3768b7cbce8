/*
 * Fills a ticket-type form for HdFormActivity: invoked with a LinearLayout, it adds labelled text
 * fields prefilled from the TicketInfo and two switches. Each field's text-change callback writes
 * into one of the Ref.ObjectRef holders passed in, and each switch writes into a Ref.BooleanRef.
 * The caller that owns those refs reads the edited values back from them. The builder keeps no
 * other state and returns Unit.
 */
package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import cn.velbedex.ui.HdFormActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketFormBuilder extends Lambda implements Function1 {
    public final boolean hasSignups;
    public final TicketInfo ticket;
    public final HdFormActivity activity;
    /**
     * These holders are shared with the caller; the StringSetterLambda listeners below overwrite
     * their element as the user edits the matching field.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef nameHandler;
    public final kotlin.jvm.internal.Ref.ObjectRef priceHandler;
    public final kotlin.jvm.internal.Ref.ObjectRef memberPriceHandler;
    public final kotlin.jvm.internal.Ref.ObjectRef stockHandler;
    public final kotlin.jvm.internal.Ref.ObjectRef minCountHandler;
    public final kotlin.jvm.internal.Ref.ObjectRef maxCountHandler;
    /**
     * These are updated by the two switches below, through BooleanSetterLambda.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef approvalSetter;
    public final kotlin.jvm.internal.Ref.BooleanRef visibilitySetter;

    public TicketFormBuilder(HdFormActivity activity, kotlin.jvm.internal.Ref.BooleanRef approvalSetter, kotlin.jvm.internal.Ref.BooleanRef visibilitySetter,
            kotlin.jvm.internal.Ref.ObjectRef nameHandler, kotlin.jvm.internal.Ref.ObjectRef priceHandler, kotlin.jvm.internal.Ref.ObjectRef memberPriceHandler,
            kotlin.jvm.internal.Ref.ObjectRef stockHandler, kotlin.jvm.internal.Ref.ObjectRef minCountHandler, kotlin.jvm.internal.Ref.ObjectRef maxCountHandler,
            TicketInfo ticket, boolean hasSignups) {
        super(1);
        this.hasSignups = hasSignups;
        this.ticket = ticket;
        this.activity = activity;
        this.nameHandler = nameHandler;
        this.priceHandler = priceHandler;
        this.memberPriceHandler = memberPriceHandler;
        this.stockHandler = stockHandler;
        this.minCountHandler = minCountHandler;
        this.maxCountHandler = maxCountHandler;
        this.approvalSetter = approvalSetter;
        this.visibilitySetter = visibilitySetter;
    }

    @Override
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        Intrinsics.checkNotNullParameter(linearLayout, "c");
        if (!this.hasSignups) {
            // The warning is added only when hasSignups is false and the ticket already has at
            // least one signup. For example, a count of 3 adds the note, and 0 adds nothing.
            int n = ticket.signupCount;
            if (n > 0) {
                NavHelpersKt.addDescriptionText(linearLayout, "该票种已报 " + n + " 人，价格与库存请谨慎修改。");
            }
        }
        AppUi.addRequiredField(linearLayout, "票种名称", true);
        // The field starts with the current ticket name, and its listener writes into nameHandler.
        // The price, member price and stock fields below follow the same pattern with their own
        // refs.
        HdFormActivity.onTextChanged(AppUi.addTextField(linearLayout, "如 单人票、双人票", ticket.name, false, false, 50, 0, 88), new StringSetterLambda(nameHandler, 2));
        AppUi.addRequiredField(linearLayout, "票面价格", true);
        HdFormActivity.onTextChanged(AppUi.addTextField(linearLayout, "0 表示免费报名", ticket.price, true, false, 10, 0, 80), new StringSetterLambda(priceHandler, 3));
        AppUi.addRequiredField(linearLayout, "会员价", false);
        HdFormActivity.onTextChanged(AppUi.addTextField(linearLayout, "持卡用户优惠价，留空表示无", ticket.memberPrice, true, false, 10, 0, 80), new StringSetterLambda(memberPriceHandler, 4));
        AppUi.addRequiredField(linearLayout, "库存", false);
        HdFormActivity.onTextChanged(AppUi.addTextField(linearLayout, "留空或 0 表示不限", ticket.stock, true, false, 8, 0, 80), new StringSetterLambda(stockHandler, 5));
        AppUi.addRequiredField(linearLayout, "每次报名份数", false);
        int n2 = ticket.minCount;
        // A minCount that is not positive prefills "1"; for example, 0 shows 1 and 3 shows 3.
        HdFormActivity.onTextChanged(AppUi.addTextField(linearLayout, "最少几份，默认 1", n2 > 0 ? String.valueOf(n2) : "1", true, false, 4, 0, 80), new StringSetterLambda(minCountHandler, 6));
        int n3 = ticket.maxCount;
        // A maxCount that is not positive prefills an empty field; for example, 0 gives "" and 5
        // gives "5".
        EditText v = AppUi.addTextField(linearLayout, "单次最多几份，留空按 20 封顶", n3 > 0 ? String.valueOf(n3) : "", true, false, 4, 0, 80);
        AppUi.addRequiredField(linearLayout, "单次最多份数", false);
        HdFormActivity.onTextChanged(v, new StringSetterLambda(maxCountHandler, 7));
        // Both switches start from the ticket's current flags and push later changes into
        // approvalSetter and visibilitySetter.
        HdFormActivity.addSwitch(linearLayout, "报名后需主办方审核", ticket.needApproval, new BooleanSetterLambda(this.approvalSetter, 2));
        HdFormActivity.addSwitch(linearLayout, "在报名页显示该票种", ticket.visible, new BooleanSetterLambda(this.visibilitySetter, 3));
        return Unit.INSTANCE;
    }
}
