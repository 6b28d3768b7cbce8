/*
 * Holds an enabled flag and ten non-null strings, brand through navOff, compared, hashed and
 * printed field by field. The no-argument constructor gives a disabled instance with every string
 * empty.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeConfig {
    public final boolean enabled;
    public final String brand;
    public final String brandDark;
    public final String brandLight;
    public final String accent;
    public final String background;
    public final String card;
    public final String ink;
    public final String navBg;
    public final String navOn;
    public final String navOff;

    /**
     * The defaults all pass the null checks of the full constructor, so a default instance hashes
     * without error and equals any other default instance.
     */
    public ThemeConfig() {
        this(false, "", "", "", "", "", "", "", "", "", "");
    }

    @Override
    public final boolean equals(Object o) {
        // Written inverted: the same reference skips all checks and falls through to true, while a
        // different object must pass every comparison. The first mismatch returns false, with
        // enabled checked first and navOff last.
        if (this != o) {
            if (!(o instanceof ThemeConfig)) {
                return false;
            }
            ThemeConfig themeConfig = (ThemeConfig) o;
            if (this.enabled != themeConfig.enabled || !Intrinsics.areEqual(this.brand, themeConfig.brand) || !Intrinsics.areEqual(this.brandDark, themeConfig.brandDark) || !Intrinsics.areEqual(this.brandLight, themeConfig.brandLight) || !Intrinsics.areEqual(this.accent, themeConfig.accent) || !Intrinsics.areEqual(this.background, themeConfig.background) || !Intrinsics.areEqual(this.card, themeConfig.card) || !Intrinsics.areEqual(this.ink, themeConfig.ink) || !Intrinsics.areEqual(this.navBg, themeConfig.navBg) || !Intrinsics.areEqual(this.navOn, themeConfig.navOn) || !Intrinsics.areEqual(this.navOff, themeConfig.navOff)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Begins at Boolean.hashCode(enabled) * 31, which is 38347 when enabled is false. It then
        // passes brand through navOn into nested w_2.c calls with 31 and adds navOff.hashCode()
        // last.
        return this.navOff.hashCode() + w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(Boolean.hashCode(this.enabled) * 31, 31, this.brand), 31, this.brandDark), 31, this.brandLight), 31, this.accent), 31, this.background), 31, this.card), 31, this.ink), 31, this.navBg), 31, this.navOn);
    }

    @Override
    public final String toString() {
        // Some labels differ from the field names: enabled prints as enable and background as bg.
        return w_2.m(new StringBuilder("ThemeCfg(enable=").append(this.enabled).append(", brand=").append(this.brand)
                .append(", brandDark=").append(this.brandDark).append(", brandLight=").append(this.brandLight)
                .append(", accent=").append(this.accent).append(", bg=").append(this.background).append(", card=")
                .append(this.card).append(", ink=").append(this.ink).append(", navBg=").append(this.navBg)
                .append(", navOn=").append(this.navOn).append(", navOff="), this.navOff, ")");
    }

    /**
     * Every string is checked non-null, and the check for background reports the name bg in its
     * exception. enabled is a primitive and needs no check.
     */
    public ThemeConfig(boolean enabled, String brand, String brandDark, String brandLight, String accent, String background, String card, String ink, String navBg, String navOn, String navOff) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(brandDark, "brandDark");
        Intrinsics.checkNotNullParameter(brandLight, "brandLight");
        Intrinsics.checkNotNullParameter(accent, "accent");
        Intrinsics.checkNotNullParameter(background, "bg");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(ink, "ink");
        Intrinsics.checkNotNullParameter(navBg, "navBg");
        Intrinsics.checkNotNullParameter(navOn, "navOn");
        Intrinsics.checkNotNullParameter(navOff, "navOff");
        this.enabled = enabled;
        this.brand = brand;
        this.brandDark = brandDark;
        this.brandLight = brandLight;
        this.accent = accent;
        this.background = background;
        this.card = card;
        this.ink = ink;
        this.navBg = navBg;
        this.navOn = navOn;
        this.navOff = navOff;
    }
}
