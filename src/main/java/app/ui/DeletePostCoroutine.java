/*
 * Suspend lambda that asks ThreadActivity to run the "delpost" action on one post. invoke builds a
 * fresh instance bound to the passed continuation and runs its body at once, returning Unit.
 */
package app.ui;

import app.model.Post;
import cn.velbedex.ui.ThreadActivity;

/** Coroutine: delete a post. */
public final class DeletePostCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final ThreadActivity activity;
    public final Post post;

    @Override
    public final Object invoke(Object obj) {
        DeletePostCoroutine coroutine = new DeletePostCoroutine(activity, post, (kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so no delete request runs in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        final ThreadActivity owner = activity;
        final Post p = post;
        ThreadActivity.runPostAction(owner, p, "delpost");
        return kotlin.Unit.INSTANCE;
    }

    public DeletePostCoroutine(ThreadActivity threadActivity, Post post, kotlin.coroutines.Continuation continuation) {
        // Arity 1, since the only argument the lambda takes is the continuation.
        super(1, continuation);
        this.activity = threadActivity;
        this.post = post;
    }
}
