/*
 * Resume frame for ApiClient.moderateThread. It holds the client, the step label and the value
 * passed back on resume.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModerateThreadContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public Object result;

    public ModerateThreadContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit signals a resume, so moderateThread reuses this frame.
        label |= 0x80000000;
        return owner.moderateThread(0, 0, 0, (String) null, (Continuation) this);
    }
}
