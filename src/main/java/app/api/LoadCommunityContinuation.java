/*
 * invokeSuspend records the resumed value in result, sets the sign bit of label to mark a resume,
 * and re-enters loadCommunity with only this object; request keeps a PageParser across the
 * suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.PageParser;

// Suspend state of ApiClient.loadCommunity.
public final class LoadCommunityContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public PageParser request;
    public int label;

    public LoadCommunityContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadCommunity(this);
    }
}
