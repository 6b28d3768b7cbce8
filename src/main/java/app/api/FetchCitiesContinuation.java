/*
 * Keeps the state of ApiClient.fetchCities between suspensions: the resumed value, the step label
 * and the owning client.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCitiesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public FetchCitiesContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchCities that this object is resuming it.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchCities(this);
    }
}
