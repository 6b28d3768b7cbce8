/*
 * Keeps the progress of ApiClient.uploadImage across a suspension, then calls it again with this
 * frame when resumed.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeDownload extends ContinuationImpl {
    public Object value;
    public int state;
    public final ApiClient repo;

    public ResumeDownload(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repo = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.state |= Integer.MIN_VALUE;
        // The null argument only fills the parameter list; under the Kotlin coroutine convention,
        // resumed state comes from this frame.
        return this.repo.uploadImage(null, this);
    }
}
