/*
 * Holds ApiClient.checkUpdate's resume label, result and a saved EmojiDeleter value between
 * suspensions; when resumed, it calls checkUpdate again with itself.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.checkUpdate. */
public final class CheckUpdateContinuation extends ContinuationImpl {
    public EmojiDeleter state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public CheckUpdateContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so checkUpdate continues from the stored label rather than
        // beginning fresh.
        label |= Integer.MIN_VALUE;
        return owner.checkUpdate(0, this);
    }
}
