/*
 * Zero-argument callback that applies the circle of an SqFz to a CommunityFragment, with kind
 * selecting how.
 */
package app.ui;

import app.model.SqFz;

public final class ResetStateLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CommunityFragment owner;
    public final SqFz state;

    public ResetStateLambda(CommunityFragment communityFragment, SqFz sqFz, int kind) {
        super(0);
        this.kind = kind;
        this.owner = communityFragment;
        this.state = sqFz;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommunityFragment communityFragment = this.owner;
                // Kind 0 sets scrollPending first, before any refresh runs, and clears the letter
                // filter along with selecting the circle.
                communityFragment.scrollPending = true;
                communityFragment.selectedCircleId = this.state.id;
                communityFragment.letterFilter = "";
                communityFragment.refreshRail();
                communityFragment.refreshFilters();
                communityFragment.resetPaging();
                return kotlin.Unit.INSTANCE;
            default:
                // Other kinds pass the same id to the static selectCircle, without touching
                // scrollPending or letterFilter here.
                CommunityFragment.selectCircle(this.owner, this.state.id);
                return kotlin.Unit.INSTANCE;
        }
    }
}
