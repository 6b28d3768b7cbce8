/*
 * Resume frame for ApiClient.fetchRankList. It keeps the client, the step label, a ModelCompanion
 * slot, two string slots named name and path, and the resumed value.
 */
package app.api;

import app.model.ModelCompanion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRankListContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public ModelCompanion file;
    public String name;
    public String path;
    public Object result;

    public FetchRankListContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit of label marks a resume, so fetchRankList reuses this frame.
        label |= 0x80000000;
        return owner.fetchRankList(0, (String) null, (String) null, (String) null, (Continuation) this);
    }
}
