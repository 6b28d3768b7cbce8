package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadDocument. */
public final class LoadDocumentContinuation extends ContinuationImpl {
    /**
     * A parser saved before suspending and read back when loadDocument resumes.
     */
    public PageParser state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadDocumentContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume. The low bits still name the suspend point to
        // continue from.
        label |= Integer.MIN_VALUE;
        return owner.loadDocument(null, this);
    }
}
