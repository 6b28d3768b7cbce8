/*
 * Holds the state of a suspended ResumeSearchActivity.search call. On resume it stores the result,
 * sets the sign bit of label, and calls search again with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public final ResumeSearchActivity activity;
    public ResumeSearchActivity continuation;
    public Object result;
    public int label;

    public ResumeContinuation2(ResumeSearchActivity resumeSearchActivity, Continuation continuation) {
        super(continuation);
        this.activity = resumeSearchActivity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit tells search that it is resuming this continuation rather than starting a
        // new call, so search reuses it and continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return ResumeSearchActivity.search(this.activity, this);
    }
}
