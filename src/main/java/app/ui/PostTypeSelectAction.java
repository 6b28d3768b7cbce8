/*
 * A zero-argument action that forwards a post-type choice to PostTypeActivity.handleItemClick. The
 * constructor used sets the id, and with it whether a null category is checked first.
 */
package app.ui;

import app.model.PubTypeNode;
import cn.velbedex.ui.PostTypeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostTypeSelectAction extends Lambda implements Function0 {
   public final int id;
   public final PostTypeActivity activity;
   public final PubTypeNode category;

   public PostTypeSelectAction(PostTypeActivity activity, PubTypeNode category) {
      super(0);
      this.id = 1;
      this.activity = activity;
      this.category = category;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      // Id 0, set by the category-first constructor, shows a toast instead of handling the click
      // when the category is null.
      case 0:
         PostTypeActivity activity = this.activity;
         PubTypeNode category = this.category;
         if(category == null) {
            UrlRouter.showToast(activity, "该栏目暂不支持发布");
         } else {
            PostTypeActivity.handleItemClick(activity, category);
         }

         return Unit.INSTANCE;
      // Id 1 passes the category straight through, null or not.
      default:
         PostTypeActivity.handleItemClick(this.activity, this.category);
         return Unit.INSTANCE;
      }
   }

   public PostTypeSelectAction(PubTypeNode category, PostTypeActivity activity) {
      super(0);
      this.id = 0;
      this.category = category;
      this.activity = activity;
   }
}
