/*
 * Keeps the progress of ApiClient.fetchRegions across a suspension, then calls it again with this
 * frame when resumed.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeClose extends ContinuationImpl {
    public Object value;
    public int state;
    public final ApiClient repo;

    public ResumeClose(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repo = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // The top bit marks a resumption: state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.repo.fetchRegions(0, this);
    }
}
