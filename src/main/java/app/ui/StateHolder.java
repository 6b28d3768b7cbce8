package app.ui;

import app.ui.binding.GuestBinding;

import app.recyclerview.scroll.v1_2;

/**
 * Keeps the GuestBinding with the holder and passes its root view to v1_2.
 */
public final class StateHolder extends v1_2 {
    public final GuestBinding state;

    public StateHolder(GuestBinding guestBinding) {
        super(guestBinding.root);
        this.state = guestBinding;
    }
}
