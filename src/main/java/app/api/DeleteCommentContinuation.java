package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for ApiClient.deleteComment; only label and result are kept across suspension.
 */
public final class DeleteCommentContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public Object result;

    public DeleteCommentContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // OR sets the sign bit but keeps the lower label bits before deleteComment is re-entered.
        label |= 0x80000000;
        return owner.deleteComment(0, (Continuation) this);
    }
}
