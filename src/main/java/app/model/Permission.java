package app.model;

/**
 * What the signed-in user may do in a thread (the thread's "perm" object): the post flags add
 * entries to the post moderation sheet; isManager and the thread flags decide whether the thread
 * header offers its manage menu.
 */
public final class Permission extends ThreadPermissions {
    public final boolean canPickGodComment;
    public final boolean canWarn;
    public final boolean canBlock;
    public final boolean isManager;
    /** Pinning the thread, the same flag as canTop. */
    public final boolean canPin;
    public final boolean canLock;
    public final boolean canBan;

    public Permission(boolean canPickGodComment, boolean canWarn, boolean canBlock, boolean isManager,
            boolean canLock, boolean canBan, boolean canTop, boolean canDigest, boolean canRecommend, boolean canBump,
            boolean canClose, boolean canHighlight, boolean canLive, boolean canStamp, boolean canSetIcon,
            boolean canMove, boolean canClassify, boolean canCopy, boolean canMerge, boolean canSplit,
            boolean canEdit, boolean canDelete) {
        super(canTop, canDigest, canRecommend, canBump, canClose, canHighlight, canLive, canStamp, canSetIcon,
                canMove, canClassify, canCopy, canMerge, canSplit, canEdit, canDelete);
        this.canPickGodComment = canPickGodComment;
        this.canWarn = canWarn;
        this.canBlock = canBlock;
        this.isManager = isManager;
        this.canPin = canTop;
        this.canLock = canLock;
        this.canBan = canBan;
    }
}
