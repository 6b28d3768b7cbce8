/*
 * Inflates diy_card using the parent for layout params without attaching it, and wraps the
 * resulting root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.velbedex.R;

public final class DiyCardBinding {
  public final LinearLayout rootLayout;

  public DiyCardBinding(LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static DiyCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.diy_card, parent, false);
    // A null inflate result throws NullPointerException with the message rootView before the cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiyCardBinding((LinearLayout) rootView);
  }
}
