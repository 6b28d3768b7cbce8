/*
 * Holds the suspended state of ApiClient.getModForm, plus a MenuParser field, request.
 * invokeSuspend stores the resumed value in result, sets label's sign bit and calls getModForm
 * again with zeros, null and itself.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.getModForm 的挂起续体 */
public final class GetModFormContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;
    public MenuParser request;

    public GetModFormContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getModForm(0, 0, 0, null, this);
    }
}
