/*
 * Holds ApiClient.addSquad's resume label, result and a saved EmojiDeleter value between
 * suspensions; when resumed, it calls addSquad again with itself.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.addSquad. */
public final class AddSquadContinuation extends ContinuationImpl {
    public EmojiDeleter state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public AddSquadContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume, so addSquad carries on from label instead of
        // starting over.
        label |= Integer.MIN_VALUE;
        return owner.addSquad(0, null, null, this);
    }
}
