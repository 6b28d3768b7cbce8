/*
 * Holds the suspended state of ApiClient.getFeed, plus a PageParser field, request. invokeSuspend
 * stores the resumed value in result, sets label's sign bit and calls getFeed again with zeros,
 * nulls and itself.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.getFeed 的挂起续体 */
public final class GetFeedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;
    public PageParser request;

    public GetFeedContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getFeed(null, 0, 0, 0, 0, null, this);
    }
}
