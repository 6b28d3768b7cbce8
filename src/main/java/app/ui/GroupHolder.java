/*
 * Wraps a BoardGroup in an EmptyBase2 subclass, holding it in a final field set once.
 */
package app.ui;

import app.model.BoardGroup;

public final class GroupHolder extends EmptyBase2 {
    public final BoardGroup group;

    public GroupHolder(BoardGroup boardGroup) {
        super();
        this.group = boardGroup;
    }
}
