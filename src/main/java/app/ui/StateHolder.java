package app.ui;

import app.ui.binding.GuestBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the GuestBinding with the holder and passes its root view to RecyclerView.ViewHolder.
 */
public final class StateHolder extends RecyclerView.ViewHolder {
    public final GuestBinding state;

    public StateHolder(GuestBinding guestBinding) {
        super(guestBinding.root);
        this.state = guestBinding;
    }
}
