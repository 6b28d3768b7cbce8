/*
 * Mutable holder pairing a list of items with a title, both of which start empty.
 */
package app.ui;

import java.util.ArrayList;

public final class SelectionState {
   public final ArrayList items;
   public String title;

   public SelectionState() {
      ArrayList list = new ArrayList<>();
      this.items = list;
      this.title = "";
   }
}
