/*
 * invokeSuspend records the resumed value in result, sets the sign bit of label to mark a resume,
 * and re-enters loadKjList with 0, 0 and itself; request keeps a MenuParser across the suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.MenuParser;

// Suspend state of ApiClient.loadKjList.
public final class LoadKjListContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public MenuParser request;
    public int label;

    public LoadKjListContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadKjList(0, 0, this);
    }
}
