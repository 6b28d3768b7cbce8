/*
 * Resume frame for ApiClient.loadOrderTicket. It carries the client, the step label, a MenuParser
 * slot and the resumed value.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadOrderTicketContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public MenuParser argument;
    public Object result;

    public LoadOrderTicketContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit flags a resume, so loadOrderTicket continues with this frame.
        label |= 0x80000000;
        return owner.loadOrderTicket(0, (Continuation) this);
    }
}
