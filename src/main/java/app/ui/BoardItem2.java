/*
 * Wraps a single Board as a BaseView; the constructor rejects a null board before storing it.
 */
package app.ui;

import app.model.Board;

import kotlin.jvm.internal.Intrinsics;

public final class BoardItem2 extends BaseView {
    public final Board board;

    public BoardItem2(Board board2) {
        Intrinsics.checkNotNullParameter(board2, "board");
        this.board = board2;
    }
}
