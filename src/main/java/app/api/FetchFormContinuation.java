/*
 * Keeps ApiClient.fetchForm's resume label, result and a saved PageParser value across
 * suspensions; resuming re-enters fetchForm with this object.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.fetchForm. */
public final class FetchFormContinuation extends ContinuationImpl {
    public PageParser state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public FetchFormContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, letting fetchForm carry on from the stored label instead of
        // starting over.
        label |= Integer.MIN_VALUE;
        return owner.fetchForm(0, this);
    }
}
