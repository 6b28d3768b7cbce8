/*
 * Resume frame for ApiClient.getThreads. It carries the client, the step label, a PageParser slot
 * and the resumed value across suspensions.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetThreadsContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public PageParser argument;
    public Object result;

    public GetThreadsContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Label's high bit marks a resume, so getThreads picks up this frame.
        label |= 0x80000000;
        return owner.getThreads(0, 0, 0, (String) null, (String) null, (Continuation) this);
    }
}
