/*
 * Resume frame for ApiClient.saveBrandAdmin. It keeps the client, the step label, a BrandForm slot
 * and the value passed in on resume.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.BrandForm;

public final class SaveBrandAdminContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public BrandForm argument;
    public Object result;

    public SaveBrandAdminContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Setting label's high bit marks a resume, so saveBrandAdmin reuses this frame.
        label |= 0x80000000;
        return owner.saveBrandAdmin(0, (String) null, 0, (String) null, 0, (Continuation) this);
    }
}
