/*
 * Handles a tap on a category. When index is true it opens the category's target with its name.
 * Otherwise it makes position mode the selected tab, refreshes the tabs, shows that category and
 * scrolls the content back to the top.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;

import app.model.ScCat;
import cn.velbedex.ui.ScCatsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScCatsClickListener2 implements View.OnClickListener {
  public final ScCatsActivity activity;

  public final ScCat category;

  public final boolean index;

  public final int mode;

  public ScCatsClickListener2(boolean param, ScCatsActivity scCatsActivity, ScCat scCat, int param2) {
    this.index = param;
    this.activity = scCatsActivity;
    this.category = scCat;
    this.mode = param2;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i11 = ScCatsActivity.DEFAULT_VALUE;
    ScCatsActivity scCatsActivity = this.activity;
    Intrinsics.checkNotNullParameter(scCatsActivity, "this$0");
    ScCat scCat = this.category;
    Intrinsics.checkNotNullParameter(scCat, "$c");
    if (this.index) {
      scCatsActivity.openTarget(scCat.name, scCat.target);
    } else {
      int selected = scCatsActivity.selectedIndex = this.mode;
      scCatsActivity.refreshTabs();
      scCatsActivity.showCategory(selected);
      ScCatsActivity.Binding binding = scCatsActivity.binding;
      if (binding == null) {
        // Throws if the activity's binding has not been set yet, naming the property "b".
        Intrinsics.throwUninitializedPropertyAccessException("b");
        throw null;
      }
      ((ScrollView) binding.f).scrollTo(0, 0);
    }
  }
}
