package app.ui;

import app.model.Post;
import cn.velbedex.ui.ThreadActivity;

/** Coroutine: delete a post. */
public final class DeletePostCoroutine extends m4.i implements s4.l_2 {
    public final ThreadActivity activity;
    public final Post post;

    @Override
    public final Object i(Object obj) {
        // Builds a new instance bound to the given continuation, runs its body at once and returns
        // Unit.
        DeletePostCoroutine coroutine = new DeletePostCoroutine(activity, post, (k4.f_2) obj);
        g4.j_2 unit = g4.j_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        final ThreadActivity owner = activity;
        final Post p = post;
        // The whole job is handed to runPostAction with the action "delpost", and this body does
        // nothing else.
        ThreadActivity.runPostAction(owner, p, "delpost");
        return g4.j_2.a;
    }

    public DeletePostCoroutine(ThreadActivity threadActivity, Post post, k4.f_2 continuation) {
        super(1, continuation);
        this.activity = threadActivity;
        this.post = post;
    }
}
