/*
 * Keeps ApiClient.fetchAdminFeed's resume label, last result and a saved EmojiDeleter value across
 * suspensions; resuming re-enters fetchAdminFeed with this object.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.fetchAdminFeed. */
public final class FetchAdminFeedContinuation extends ContinuationImpl {
    public EmojiDeleter state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public FetchAdminFeedContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells fetchAdminFeed this is a resume, so it picks up at label
        // instead of starting again.
        label |= Integer.MIN_VALUE;
        return owner.fetchAdminFeed(0, null, this);
    }
}
