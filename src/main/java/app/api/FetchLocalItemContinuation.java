/*
 * Resume frame for ApiClient.fetchLocalItem. It keeps the client, the step label, a MenuParser
 * slot and the resumed value.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLocalItemContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public MenuParser argument;
    public Object result;

    public FetchLocalItemContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit of label signals a resume, so fetchLocalItem reuses this frame.
        label |= 0x80000000;
        return owner.fetchLocalItem(0, (Continuation) this);
    }
}
