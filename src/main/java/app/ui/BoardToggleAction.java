/*
 * Two-argument Kotlin function that forwards a board and its collect flag to
 * ForumFragment.toggleFollow on the host fragment and returns Unit; every kind takes the same
 * path.
 */
package app.ui;

import app.model.Board;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoardToggleAction extends Lambda implements Function2 {
    public final int kind;
    public final ForumFragment host;

    public BoardToggleAction(ForumFragment host, int kind) {
        super(2);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The arguments arrive untyped: the first must be a non-null Board and the second
                // a non-null Boolean, otherwise the cast, unboxing or null check throws before
                // toggleFollow runs.
                Board board = (Board) obj;
                boolean isCollect = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(board, "board");
                ForumFragment.toggleFollow(this.host, board, isCollect);
                return Unit.INSTANCE;
            default:
                Board board2 = (Board) obj;
                boolean isCollect2 = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(board2, "board");
                ForumFragment.toggleFollow(this.host, board2, isCollect2);
                return Unit.INSTANCE;
        }
    }
}
