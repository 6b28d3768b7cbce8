/*
 * Resume frame for ApiClient.fetchRegions2. It holds the client, the step label and the value
 * delivered on resume.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRegions2Continuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public Object result;

    public FetchRegions2Continuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit flags a resume, so fetchRegions2 reuses this frame.
        label |= 0x80000000;
        return owner.fetchRegions2(0, (Continuation) this);
    }
}
