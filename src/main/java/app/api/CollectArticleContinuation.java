/*
 * Resume frame for the suspending ApiClient.collectArticle. It keeps the client, the step label
 * and the resumed value between suspensions.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectArticleContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public Object result;

    public CollectArticleContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Flagging label's high bit signals a resume, so collectArticle picks up this frame again.
        label |= 0x80000000;
        return owner.collectArticle(0, (Continuation) this);
    }
}
