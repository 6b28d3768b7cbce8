/*
 * Two-way action for the local list. Code 0 calls loadMore on the fragment, and any other code
 * opens the post-type screen for the fragment's current category.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostTypeAction extends Lambda implements Function0 {
   public final int action;
   public final LocalFragment fragment;

   public PostTypeAction(LocalFragment fragment, int action) {
      super(0);
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      LocalFragment fragment = this.fragment;
      switch (this.action) {
         case 0:
            fragment.loadMore();
            return unit;
         default:
            Navigator.openPostType(fragment.requireContext(), fragment.getCategory());
            return unit;
      }
   }
}
