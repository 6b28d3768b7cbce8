/*
 * Resume frame for ApiClient.getLocalComments. It stores the client, the step label and the
 * resumed value.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLocalCommentsContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public Object result;

    public GetLocalCommentsContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit flags a resume, so getLocalComments reuses this frame.
        label |= 0x80000000;
        return owner.getLocalComments(0, (Continuation) this);
    }
}
