/*
 * Resume frame for ApiClient.getUserCenter. It holds the client, the step label, a MenuParser slot
 * and the resumed value.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserCenterContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public MenuParser argument;
    public Object result;

    public GetUserCenterContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Setting label's high bit marks a resume, so getUserCenter reuses this frame.
        label |= 0x80000000;
        return owner.getUserCenter((Continuation) this);
    }
}
