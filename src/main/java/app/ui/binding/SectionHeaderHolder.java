/*
 * Inflates item_section unattached and keeps its root and its two text views. It throws with the
 * id's resource name if either child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class SectionHeaderHolder {
  public final LinearLayout root;

  public final TextView more;

  public final TextView title;

  public SectionHeaderHolder(LinearLayout rootView, TextView sectionMore,
      TextView sectionTitle) {
    this.root = rootView;
    this.more = sectionMore;
    this.title = sectionTitle;
  }

  public static SectionHeaderHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_section, parent, false);
    int id;
    // section_more is looked up first, so when both children are absent the message names
    // section_more.
    missingId: {
      id = R.id.section_more;
      TextView sectionMore = ViewUtils.findChildViewById(root, R.id.section_more);
      if (sectionMore != null) {
        id = R.id.section_title;
        TextView sectionTitle = ViewUtils.findChildViewById(root, R.id.section_title);
        if (sectionTitle != null) {
          // The layout's root must be a LinearLayout or this cast throws ClassCastException.
          return new SectionHeaderHolder((LinearLayout) root, sectionMore, sectionTitle);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
