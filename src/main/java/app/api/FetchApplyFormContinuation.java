/*
 * Resume frame for ApiClient.fetchApplyForm. It carries the client, the step label, an
 * EmojiDeleter slot and the value passed in on resume.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchApplyFormContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public EmojiDeleter argument;
    public Object result;

    public FetchApplyFormContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit of label marks a resume, so fetchApplyForm reuses this frame.
        label |= 0x80000000;
        return owner.fetchApplyForm(0, (Continuation) this);
    }
}
