/*
 * Resume frame for ApiClient.loadTopics. It keeps the client, the step label, an EmojiDeleter slot
 * and the value delivered on resume.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTopicsContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public EmojiDeleter argument;
    public Object result;

    public LoadTopicsContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Setting the high bit of label marks a resume, so loadTopics reuses this frame.
        label |= 0x80000000;
        return owner.loadTopics(0, 0, (String) null, (String) null, (String) null, (Continuation) this);
    }
}
