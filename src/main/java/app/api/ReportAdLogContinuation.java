/*
 * Saves where ApiClient.reportAdLog paused, the value it resumes with and its owning client.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportAdLogContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public ReportAdLogContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags the re-entry into reportAdLog as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.reportAdLog(null, null, this);
    }
}
