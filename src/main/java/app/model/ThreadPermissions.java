/*
 * Holds the sixteen thread moderation flags as immutable public fields. Permission extends it,
 * passes its own arguments up in this same order and adds the post-level flags. The constructor
 * computes nothing: it copies each argument into the field of the same name.
 */
package app.model;

/**
 * The thread moderation flags of the thread's "perm" object: each true flag adds its action to
 * the thread manage sheet (ThreadMenuClickListener), in this order.
 */
public class ThreadPermissions {
    /**
     * Permission also copies this value into its canPin field, so the two always agree.
     */
    public final boolean canTop;
    public final boolean canDigest;
    public final boolean canRecommend;
    public final boolean canBump;
    public final boolean canClose;
    public final boolean canHighlight;
    public final boolean canLive;
    public final boolean canStamp;
    public final boolean canSetIcon;
    public final boolean canMove;
    public final boolean canClassify;
    public final boolean canCopy;
    public final boolean canMerge;
    public final boolean canSplit;
    public final boolean canEdit;
    public final boolean canDelete;

    /**
     * All sixteen parameters are booleans, so a call that swaps two of them still compiles.
     * Callers must pass them in field order, as Permission's super call does.
     */
    public ThreadPermissions(boolean canTop, boolean canDigest, boolean canRecommend, boolean canBump, boolean canClose,
            boolean canHighlight, boolean canLive, boolean canStamp, boolean canSetIcon, boolean canMove,
            boolean canClassify, boolean canCopy, boolean canMerge, boolean canSplit, boolean canEdit, boolean canDelete) {
        this.canTop = canTop;
        this.canDigest = canDigest;
        this.canRecommend = canRecommend;
        this.canBump = canBump;
        this.canClose = canClose;
        this.canHighlight = canHighlight;
        this.canLive = canLive;
        this.canStamp = canStamp;
        this.canSetIcon = canSetIcon;
        this.canMove = canMove;
        this.canClassify = canClassify;
        this.canCopy = canCopy;
        this.canMerge = canMerge;
        this.canSplit = canSplit;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
    }
}
