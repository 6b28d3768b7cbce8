/*
 * One-argument callback bound to a ComposeActivity that handles two kinds of input. Kind 0 gets a
 * number, passes it as an int to the activity's picPaths.remove and rebuilds the picture strip
 * through setupPicScroll. Other kinds get a BoardItem, look up the activity's Board with the same
 * id and hand it to onBoardPicked. Both branches return Unit.
 */
package app.ui;

import kotlin.Unit;
import cn.velbedex.ui.ComposeActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.Board;

import java.util.Iterator;

public final class ComposeCallback extends Lambda implements Function1 {
    public final ComposeActivity activity;
    public final int kind;

    public ComposeCallback(ComposeActivity composeActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = composeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Board board;
        switch (this.kind) {
            case 0:
                // Any Number is accepted and truncated to an int by intValue.
                int intValue = ((Number) obj).intValue();
                ComposeActivity composeActivity = this.activity;
                composeActivity.picPaths.remove(intValue);
                // Rebuilt after the removal so the strip reflects the changed picture list.
                ComposeActivity.setupPicScroll(composeActivity);
                return Unit.INSTANCE;
            default:
                BoardItem boardItem = (BoardItem) obj;
                Intrinsics.checkNotNullParameter(boardItem, "p");
                ComposeActivity owner = this.activity;
                // Find the board whose id matches the picked item
                Iterator it = owner.boards.iterator();
                // Linear scan that stops at the first match, so with duplicate ids the earliest
                // board in the list wins.
                while (true) {
                    if (!it.hasNext()) {
                        board = null;
                        break;
                    }
                    Board next = (Board) it.next();
                    if (next.boardId == boardItem.id) {
                        board = next;
                        break;
                    }
                }
                // An id with no matching board is ignored silently.
                if (board != null) {
                    ComposeActivity.onBoardPicked(owner, board);
                }
                return Unit.INSTANCE;
        }
    }
}
