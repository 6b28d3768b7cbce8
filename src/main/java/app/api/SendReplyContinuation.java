/*
 * Resume frame for ApiClient.sendReply. It stores the client, the step label and the value
 * delivered on resume.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendReplyContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public Object result;

    public SendReplyContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit signals a resume, so sendReply reuses this frame.
        label |= 0x80000000;
        return owner.sendReply(0, (String) null, (String) null, (Continuation) this);
    }
}
