package app.api;

import app.model.ResponseParsers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadUserSpace. */
public final class LoadUserSpaceContinuation extends ContinuationImpl {
    /**
     * Parser state saved before suspending and used again when loadUserSpace resumes.
     */
    public ResponseParsers state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadUserSpaceContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume. The remaining bits hold where loadUserSpace
        // suspended.
        label |= Integer.MIN_VALUE;
        return owner.loadUserSpace(0, this);
    }
}
