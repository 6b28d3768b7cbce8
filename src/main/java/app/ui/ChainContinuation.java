/*
 * Carries a suspended loadUserInfo call between resumptions: invokeSuspend stores the resumed
 * value in result, flags state and re-enters owner.loadUserInfo with this same object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of MineFragment.loadUserInfo
public final class ChainContinuation extends ContinuationImpl {
    public final MineFragment owner;
    public int state;
    public Object result;
    public MineFragment tempOwner;

    public ChainContinuation(MineFragment mineFragment, Continuation continuation) {
        super(continuation);
        this.owner = mineFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, so loadUserInfo can tell it apart from a
        // fresh call while the lower bits keep the step.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadUserInfo(this);
    }
}
