package app.model;

/**
 * What the signed-in user may do to a thread's posts (the thread's "perm" object): each flag adds
 * its entry to the post moderation sheet.
 */
public final class Permission {
    public final boolean canPickGodComment;
    public final boolean canWarn;
    public final boolean canBlock;
    public final boolean canEdit;
    public final boolean canDelete;

    public Permission(boolean canPickGodComment, boolean canWarn, boolean canBlock, boolean canEdit, boolean canDelete) {
        this.canPickGodComment = canPickGodComment;
        this.canWarn = canWarn;
        this.canBlock = canBlock;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
    }
}
