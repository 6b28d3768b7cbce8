/*
 * Resume frame for ApiClient.loadDetail. It keeps the client, the step label, a string slot, an
 * int mode slot and the resumed value.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDetailContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public String dependency;
    public int mode;
    public Object result;

    public LoadDetailContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit marks a resume, so loadDetail reuses this frame.
        label |= 0x80000000;
        return owner.loadDetail(0, 0, 0, (String) null, null, (Continuation) this);
    }
}
