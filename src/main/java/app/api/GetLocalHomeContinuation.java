/*
 * Resume frame for ApiClient.getLocalHome. It holds the client, the step label, a MenuParser slot
 * and the resumed value.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLocalHomeContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public MenuParser argument;
    public Object result;

    public GetLocalHomeContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Setting the high bit signals a resume, so getLocalHome continues with this frame.
        label |= 0x80000000;
        return owner.getLocalHome(0, (Continuation) this);
    }
}
