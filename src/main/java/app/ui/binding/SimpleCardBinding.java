/*
 * Holds a card row's root, leading icon, description, title and trailing icon.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SimpleCardBinding {
  public final LinearLayout cardView;

  public final ImageView cardIcon;

  public final TextView textDesc;

  public final ImageView trailIcon;

  public final TextView textTitle;

  /**
   * The two constructors differ only in the order of textTitle and trailIcon. Because those are a
   * TextView and an ImageView, each call resolves to exactly one of them, and both fill the same
   * fields.
   */
  public SimpleCardBinding(LinearLayout cardView, ImageView cardIcon, TextView textDesc,
      TextView textTitle, ImageView trailIcon) {
    this.cardView = cardView;
    this.cardIcon = cardIcon;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.trailIcon = trailIcon;
  }

  public SimpleCardBinding(LinearLayout cardView, ImageView cardIcon, TextView textDesc,
      ImageView trailIcon, TextView textTitle) {
    this.cardView = cardView;
    this.cardIcon = cardIcon;
    this.textDesc = textDesc;
    this.trailIcon = trailIcon;
    this.textTitle = textTitle;
  }
}
