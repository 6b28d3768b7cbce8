/*
 * Holds one menu item as fixed values: a name, a group number, a glyph string, a badge count, an
 * enabled flag and an action function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MenuEntry {
    public final Function0 action;
    public final int badge;
    public final boolean enabled;
    public final int group;
    public final String glyph;
    public final String name;

    public MenuEntry(String str, int i, String str2, int i2, boolean z, Function0 action, int i3) {
        // Bits of i3 mark arguments that take their default value
        i = (i3 & 2) != 0 ? 0 : i;
        // Mask 2 resets the group, 4 the glyph, 16 the badge and 32 the enabled flag. Bits 1 and 8
        // are never tested.
        str2 = (i3 & 4) != 0 ? "" : str2;
        i2 = (i3 & 16) != 0 ? 0 : i2;
        z = (i3 & 32) != 0 ? false : z;
        // These checks run after defaulting, so a null glyph passes when bit 4 is set. The action
        // is never checked.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "glyph");
        this.name = str;
        this.group = i;
        this.glyph = str2;
        this.badge = i2;
        this.enabled = z;
        this.action = action;
    }
}
