package app.ui;

/**
 * Base type of FeedAdapter2's mode-2 rows (guest cards and group headers); declares no members.
 */
public abstract class ContentBase {
}
