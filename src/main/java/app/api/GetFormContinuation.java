/*
 * Holds ApiClient.getForm's resume label and last result between suspensions; when resumed, it
 * calls getForm again with itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.getForm. */
public final class GetFormContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public GetFormContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so getForm continues from the stored label.
        label |= Integer.MIN_VALUE;
        return owner.getForm(this);
    }
}
