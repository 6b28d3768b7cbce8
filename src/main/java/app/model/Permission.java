package app.model;

/**
 * What the signed-in user may do in a thread (the thread's "perm" object): the post flags add
 * entries to the post moderation sheet; isManager and the thread flags decide whether the thread
 * header offers its manage menu.
 */
public final class Permission {
    public final boolean canPickGodComment;
    public final boolean canWarn;
    public final boolean canBlock;
    public final boolean canEdit;
    public final boolean canDelete;
    public final boolean isManager;
    public final boolean canPin;
    public final boolean canHighlight;
    public final boolean canClose;
    public final boolean canMove;
    public final boolean canLock;
    public final boolean canBan;
    public final boolean canRecommend;

    public Permission(boolean canPickGodComment, boolean canWarn, boolean canBlock, boolean canEdit, boolean canDelete,
            boolean isManager, boolean canPin, boolean canHighlight, boolean canClose, boolean canMove,
            boolean canLock, boolean canBan, boolean canRecommend) {
        this.canPickGodComment = canPickGodComment;
        this.canWarn = canWarn;
        this.canBlock = canBlock;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.isManager = isManager;
        this.canPin = canPin;
        this.canHighlight = canHighlight;
        this.canClose = canClose;
        this.canMove = canMove;
        this.canLock = canLock;
        this.canBan = canBan;
        this.canRecommend = canRecommend;
    }
}
