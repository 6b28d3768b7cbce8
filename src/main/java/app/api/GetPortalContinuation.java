/*
 * Resume frame for ApiClient.getPortal. It keeps the client, the step label, a PageParser slot and
 * the value passed back on resume.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetPortalContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public PageParser argument;
    public Object result;

    public GetPortalContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit of label marks a resume, so getPortal reuses this frame.
        label |= 0x80000000;
        return owner.getPortal(0, 0, 0, (Continuation) this);
    }
}
