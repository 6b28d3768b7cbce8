/*
 * Holds a non-null QzComment together with an integer view type, as an ItemBase entry.
 */
package app.ui;

import app.model.QzComment;

public final class CommentItem extends ItemBase {
   public final QzComment comment;
   public final int viewType;

   public CommentItem(QzComment comment, int viewType) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
      this.comment = comment;
      this.viewType = viewType;
   }
}
