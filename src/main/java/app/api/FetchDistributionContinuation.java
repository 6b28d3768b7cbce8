/*
 * Lets ApiClient.fetchDistribution suspend and continue by keeping a PageParser, the resumed
 * result and the step label together in one object.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDistributionContinuation extends ContinuationImpl {
    public PageParser pageParser;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public FetchDistributionContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells this resumed call apart from a first call to
        // fetchDistribution.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchDistribution(this);
    }
}
