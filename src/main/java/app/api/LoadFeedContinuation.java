/*
 * Three classes keep the suspended state of three ApiClient.loadFeed overloads, with eight, twelve
 * and five parameters; each saves the resumed result and a step label and re-enters its own
 * overload.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ModelCompanion;

public final class LoadFeedContinuation extends ContinuationImpl {
    public EmojiDeleter emojiDeleter;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public LoadFeedContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.loadFeed(null, 0, 0, null, null, null, null, this);
    }
}

/**
 * State for the twelve-parameter loadFeed; besides result and label it has two String slots and an
 * int slot the suspended call can fill.
 */
final class LoadFeedContinuation2 extends ContinuationImpl {
    public String savedText;
    public String otherSavedText;
    public int savedNumber;
    public final ApiClient service;
    public Object result;
    public int label;

    LoadFeedContinuation2(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.loadFeed(null, 0, null, null, 0, 0, 0, 0, 0, 0.0d, 0.0d, this);
    }
}

/**
 * State for the five-parameter loadFeed, with an extra ModelCompanion slot; the constructor's
 * second argument is the parent continuation.
 */
final class LoadFeedContinuation3 extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public ModelCompanion argument;
    public Object result;

    LoadFeedContinuation3(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // 0x80000000 is the same sign bit as the Integer.MIN_VALUE used by the other classes.
        label |= 0x80000000;
        // The casts fix the null arguments to String so the five-parameter overload is chosen.
        return owner.loadFeed(0, 0, (String) null, (String) null, (Continuation) this);
    }
}
