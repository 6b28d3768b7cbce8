/*
 * Keeps the progress of ApiClient.fetchFeed across a suspension, with slots for two strings and a
 * count that are not written here.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeMerge extends ContinuationImpl {
    public Object result;
    public int state;
    public String first;
    public String second;
    public int count;
    public final ApiClient repo;

    public ResumeMerge(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repo = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        // The nulls and zeros only fill the long parameter list; under the Kotlin coroutine
        // convention, resumed state comes from this frame.
        return this.repo.fetchFeed(null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 0, 0, 0, 0, this);
    }
}
