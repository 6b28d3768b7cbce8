/*
 * Inflates the item_qz_person row unattached and keeps its four child views, failing with the id's
 * resource name if any is missing. The avatar, name and time views are stored under two field
 * names each, while the follow view has only one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class PersonItemHolder {
  public final ImageView avatar;

  public final TextView follow;

  public final TextView name;

  public final LinearLayout root;

  public final TextView time;
  /** The same views under the names of their ids (uAvatar, uName, uTime). */
  public final ImageView uAvatar;
  public final TextView uName;
  public final TextView uTime;

  public PersonItemHolder(LinearLayout rootView, ImageView uAvatar,
      TextView uFollow, TextView uName, TextView uTime) {
    this.root = rootView;
    this.avatar = uAvatar;
    this.follow = uFollow;
    this.name = uName;
    this.time = uTime;
    this.uAvatar = uAvatar;
    this.uName = uName;
    this.uTime = uTime;
  }

  public static PersonItemHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Not attached to parent; the caller must add the row itself. parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_qz_person, parent, false);
    int id;
    // id is updated before each lookup, so when a lookup returns null and control leaves the
    // block, id names that missing child. Lookups run in the order avatar, follow, name, time.
    missingId: {
      id = R.id.uAvatar;
      ImageView uAvatar = ViewUtils.findChildViewById(root, R.id.uAvatar);
      if (uAvatar != null) {
        id = R.id.uFollow;
        TextView uFollow = ViewUtils.findChildViewById(root, R.id.uFollow);
        if (uFollow != null) {
          id = R.id.uName;
          TextView uName = ViewUtils.findChildViewById(root, R.id.uName);
          if (uName != null) {
            id = R.id.uTime;
            TextView uTime = ViewUtils.findChildViewById(root, R.id.uTime);
            if (uTime != null) {
              // The inflated root is cast to LinearLayout, so the layout's root must be one or
              // this throws ClassCastException.
              return new PersonItemHolder((LinearLayout) root, uAvatar, uFollow, uName, uTime);
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null. getResourceName yields the full
    // package:type/entry name of that id for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
