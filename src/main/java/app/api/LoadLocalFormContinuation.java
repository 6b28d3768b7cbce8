/*
 * Resume frame for ApiClient.loadLocalForm. It holds the client, the step label, a ModelCompanion
 * slot and the value passed in on resume.
 */
package app.api;

import app.model.ModelCompanion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLocalFormContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public ModelCompanion argument;
    public Object result;

    public LoadLocalFormContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit flags a resume, so loadLocalForm reuses this frame.
        label |= 0x80000000;
        return owner.loadLocalForm(0, 0, 0, 0, (Continuation) this);
    }
}
