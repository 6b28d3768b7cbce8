/*
 * Holds ApiClient.getUserProfile's resume label, result and a saved MenuParser value between
 * suspensions; when resumed, it calls getUserProfile again with itself.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.getUserProfile. */
public final class GetUserProfileContinuation extends ContinuationImpl {
    public MenuParser state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public GetUserProfileContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume, so getUserProfile carries on from label instead of
        // starting over.
        label |= Integer.MIN_VALUE;
        return owner.getUserProfile(0, this);
    }
}
