/*
 * Removes the image at a fixed position from a shared list, then passes the row, the list,
 * maxCount and onAdd to AppUi.fillImageRow.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class RemoveItemClickListener implements View.OnClickListener {
   public final int index;
   public final ArrayList items;
   public final LinearLayout row;
   public final int maxCount;
   public final kotlin.jvm.functions.Function0 onAdd;

   public RemoveItemClickListener(int index, ArrayList items, LinearLayout row, int maxCount, kotlin.jvm.functions.Function0 onAdd) {
      this.index = index;
      this.items = items;
      this.row = row;
      this.maxCount = maxCount;
      this.onAdd = onAdd;
   }

   @Override
   public final void onClick(View view) {
      ArrayList items = this.items;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$items");
      LinearLayout row = this.row;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "$row");
      kotlin.jvm.functions.Function0 onAdd = this.onAdd;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdd, "$onAdd");
      int size = items.size();
      int index = this.index;
      // index was fixed at construction, so after earlier removals it may be past the end. Removal
      // is then skipped, but fillImageRow still runs. Example: [a, b, c] with index 1 becomes [a,
      // c].
      if (index < size) {
         items.remove(index);
      }

      AppUi.fillImageRow(row, items, this.maxCount, onAdd);
   }
}
