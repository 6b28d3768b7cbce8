package app.ui;

/**
 * Base of the forum-list rows (ListItem, MessageItem, TextItem2); ForumListAdapter tells them apart
 * by type. It is a feed row too, so it extends ListItemBase.
 */
public abstract class ViewFinder extends ListItemBase {
}
