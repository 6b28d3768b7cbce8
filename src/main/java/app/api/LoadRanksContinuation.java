/*
 * invokeSuspend keeps the resumed value in result, marks a resume by setting the sign bit of
 * label, and calls loadRanks again with only this object; request holds a PageParser across the
 * suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.PageParser;

// Suspend state of ApiClient.loadRanks.
public final class LoadRanksContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public PageParser request;
    public int label;

    public LoadRanksContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadRanks(this);
    }
}
