/*
 * invokeSuspend stores the resumed value in result, marks a resume by setting the sign bit of
 * label, and calls getFollowList again with 0, 0, null and itself; request holds a ResponseParsers
 * across the suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ResponseParsers;

// Suspend state of ApiClient.getFollowList.
public final class GetFollowListContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public ResponseParsers request;
    public int label;

    public GetFollowListContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.getFollowList(0, 0, null, this);
    }
}
