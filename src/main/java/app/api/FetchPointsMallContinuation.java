/*
 * Resume frame for ApiClient.fetchPointsMall. It carries the client, the step label, a MenuParser
 * slot and the value handed back on resume.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPointsMallContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public MenuParser argument;
    public Object result;

    public FetchPointsMallContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Label's high bit marks this as a resume, so fetchPointsMall reuses this frame.
        label |= 0x80000000;
        return owner.fetchPointsMall(0, 0, (String) null, (Continuation) this);
    }
}
