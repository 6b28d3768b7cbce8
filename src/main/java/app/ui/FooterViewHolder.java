package app.ui;

import app.ui.binding.GuestBinding;

public final class FooterViewHolder extends h1.v1_2 {
    public final GuestBinding b;
    public FooterViewHolder(GuestBinding b) { super(b.root); this.b = b; }
}
