/*
 * Resume frame for ApiClient.loadMine. It stores the client, the step label, a PageParser slot and
 * the resumed value.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMineContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public PageParser argument;
    public Object result;

    public LoadMineContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Setting label's high bit marks a resume, so loadMine reuses this frame.
        label |= 0x80000000;
        return owner.loadMine((Continuation) this);
    }
}
