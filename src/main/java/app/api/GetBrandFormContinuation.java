/*
 * Resume frame for ApiClient.getBrandForm. It keeps the client, the step label, a PageParser slot
 * and the value delivered on resume.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBrandFormContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public PageParser argument;
    public Object result;

    public GetBrandFormContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Label's high bit marks a resume, so getBrandForm reuses this frame.
        label |= 0x80000000;
        return owner.getBrandForm(0, (Continuation) this);
    }
}
