/*
 * invokeSuspend keeps the resumed value in result, sets the sign bit of label to mark a resume,
 * and re-enters postMyPageAction with five nulls and itself; request carries a MenuParser across
 * the suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.MenuParser;

// Suspend state of ApiClient.postMyPageAction.
public final class PostMyPageActionContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public MenuParser request;
    public int label;

    public PostMyPageActionContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.postMyPageAction(null, null, null, null, null, this);
    }
}
