package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** MenuEntry's default action, which does nothing: the blank filler cells of a menu grid get it. */
public final class MenuEntryDefaults extends Lambda implements Function0 {
    public static final MenuEntryDefaults NONE = new MenuEntryDefaults();

    private MenuEntryDefaults() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
