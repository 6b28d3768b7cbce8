package app.api;

import app.model.ModelCompanion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for ApiClient.loadFeed; argument and result survive between suspension and
 * resumption.
 */
public final class LoadFeedContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public ModelCompanion argument;
    public Object result;

    public LoadFeedContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // OR marks the sign bit while keeping the lower label bits, then loadFeed is re-entered
        // with this frame.
        label |= 0x80000000;
        return owner.loadFeed(0, 0, (String) null, (String) null, (Continuation) this);
    }
}
