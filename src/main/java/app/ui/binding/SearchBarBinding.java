package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class SearchBarBinding {
  public final EditText searchInput;

  /**
   * rootView and designView are accepted but not kept; only searchInput is stored.
   */
  public SearchBarBinding(LinearLayout rootView, View designView, EditText searchInput) {
    this.searchInput = searchInput;
  }

  /* The circle picker's refetch reads the search input under this name. */
  public EditText getInput() {
    return searchInput;
  }
}
