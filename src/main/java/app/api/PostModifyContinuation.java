/*
 * Resume frame for ApiClient.postModify. It holds the client, the step label and the resumed
 * value.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostModifyContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public Object result;

    public PostModifyContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit flags a resume, so postModify reuses this frame.
        label |= 0x80000000;
        return owner.postModify(0, (String) null, (Continuation) this);
    }
}
