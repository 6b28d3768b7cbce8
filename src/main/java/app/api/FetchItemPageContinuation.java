/*
 * Resume frame for ApiClient.fetchItemPage. It holds the client, the step label, a ModelCompanion
 * slot and the value supplied on resume.
 */
package app.api;

import app.model.ModelCompanion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchItemPageContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public ModelCompanion argument;
    public Object result;

    public FetchItemPageContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Setting the high bit marks a resume, so fetchItemPage reuses this frame.
        label |= 0x80000000;
        return owner.fetchItemPage(0, 0, 0, (String) null, (Continuation) this);
    }
}
