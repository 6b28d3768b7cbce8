package app.api;

import app.model.ResponseParsers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadAuthor. */
public final class LoadAuthorContinuation extends ContinuationImpl {
    /**
     * Parser state saved across suspension and used again when loadAuthor resumes.
     */
    public ResponseParsers state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadAuthorContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume from invokeSuspend. The low bits hold the saved suspend
        // point.
        label |= Integer.MIN_VALUE;
        return owner.loadAuthor(0, this);
    }
}
