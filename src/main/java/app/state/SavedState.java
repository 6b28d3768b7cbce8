/*
 * Parcelable base that carries an optional parent state, using EMPTY_STATE in memory where the
 * parcel held a null parent.
 */
package app.state;

import tickets.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
  public final Parcelable superState;

  public static final EmptyState EMPTY_STATE = new EmptyState();

  public static final Creator<SavedState> CREATOR = new CreatorFactory(11);

  public SavedState() {
    this.superState = null;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes only the parent state, which the parcel constructor reads back with the given loader.
    dest.writeParcelable(this.superState, flags);
  }

  public SavedState(Parcel source, ClassLoader loader) {
    Parcelable superState = source.readParcelable(loader);
    // EMPTY_STATE stands in for a missing super state
    this.superState = superState != null ? superState : EMPTY_STATE;
  }

  /**
   * Rejects null and turns EMPTY_STATE back into null, the reverse of what the parcel constructor
   * does.
   */
  public SavedState(Parcelable superState) {
    if (superState == null) {
      throw new IllegalArgumentException("superState must not be null");
    }
    this.superState = superState != EMPTY_STATE ? superState : null;
  }
}
