/*
 * Resume frame for the suspending ApiClient.checkBrandFollow. It holds the owning client, the step
 * label and the value delivered on resume.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckBrandFollowContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public Object result;

    public CheckBrandFollowContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit of label marks this call as a resume, so the method reuses this frame.
        label |= 0x80000000;
        return owner.checkBrandFollow(0, (Continuation) this);
    }
}
