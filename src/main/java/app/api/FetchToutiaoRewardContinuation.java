/*
 * Keeps ApiClient.fetchToutiaoReward's resume label, last result and a saved EmojiDeleter value
 * across suspensions; resuming re-enters fetchToutiaoReward with this object.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.fetchToutiaoReward. */
public final class FetchToutiaoRewardContinuation extends ContinuationImpl {
    public EmojiDeleter state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public FetchToutiaoRewardContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells fetchToutiaoReward this is a resume, so it continues from
        // label instead of starting again.
        label |= Integer.MIN_VALUE;
        return owner.fetchToutiaoReward(0, this);
    }
}
