package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StartupConfig {
    public final boolean splashOn;
    public final String splashImage;
    public final String splashUrl;
    public final int splashSec;
    public final boolean splashOnce;
    public final boolean guideOn;
    public final List guide;
    public final boolean privacyOn;
    public final String privacyTitle;
    public final String privacyText;
    public final String privacyMode;
    public final String privacyAgree;
    public final boolean immersive;
    public final String icp;
    public final String copyright;
    public final boolean wifiOnly;

    /**
     * Takes sixteen values; the seven primitives need no check, while the nine reference
     * parameters are checked below before any field is set.
     */
    public StartupConfig(boolean splashOn, String splashImage, String splashUrl, int splashSec, boolean splashOnce, boolean guideOn, List guide, boolean privacyOn, String privacyTitle, String privacyText, String privacyMode, String privacyAgree, boolean immersive, String icp, String copyright, boolean wifiOnly) {
        // Each check throws immediately on a null argument, naming it; an empty string or an empty
        // guide list passes.
        Intrinsics.checkNotNullParameter(splashImage, "splashImage");
        Intrinsics.checkNotNullParameter(splashUrl, "splashUrl");
        Intrinsics.checkNotNullParameter(guide, "guide");
        Intrinsics.checkNotNullParameter(privacyTitle, "privacyTitle");
        Intrinsics.checkNotNullParameter(privacyText, "privacyText");
        Intrinsics.checkNotNullParameter(privacyMode, "privacyMode");
        Intrinsics.checkNotNullParameter(privacyAgree, "privacyAgree");
        Intrinsics.checkNotNullParameter(icp, "icp");
        Intrinsics.checkNotNullParameter(copyright, "copyright");
        this.splashOn = splashOn;
        this.splashImage = splashImage;
        this.splashUrl = splashUrl;
        this.splashSec = splashSec;
        this.splashOnce = splashOnce;
        this.guideOn = guideOn;
        // guide is kept as the caller's list, not a copy, so later changes to it show through this
        // config.
        this.guide = guide;
        this.privacyOn = privacyOn;
        this.privacyTitle = privacyTitle;
        this.privacyText = privacyText;
        this.privacyMode = privacyMode;
        this.privacyAgree = privacyAgree;
        this.immersive = immersive;
        this.icp = icp;
        this.copyright = copyright;
        this.wifiOnly = wifiOnly;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupConfig)) {
            return false;
        }
        StartupConfig other = (StartupConfig) obj;
        // The booleans and splashSec compare with !=, the strings and guide with
        // Intrinsics.areEqual.
        if (this.splashOn != other.splashOn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splashImage, other.splashImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splashUrl, other.splashUrl)) {
            return false;
        }
        if (this.splashSec != other.splashSec) {
            return false;
        }
        if (this.splashOnce != other.splashOnce) {
            return false;
        }
        if (this.guideOn != other.guideOn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guide, other.guide)) {
            return false;
        }
        if (this.privacyOn != other.privacyOn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyTitle, other.privacyTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyText, other.privacyText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyMode, other.privacyMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyAgree, other.privacyAgree)) {
            return false;
        }
        if (this.immersive != other.immersive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icp, other.icp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copyright, other.copyright)) {
            return false;
        }
        if (this.wifiOnly != other.wifiOnly) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds splashOn through privacyAgree in declaration order: booleans go through w_2.d,
        // strings through w_2.c, splashSec through w_2.b and the guide list through w_2.f, each
        // with 31.
        int hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.d(w_2.f(this.guide, w_2.d(w_2.d(w_2.b(this.splashSec, w_2.c(w_2.c(Boolean.hashCode(this.splashOn) * 31, 31, this.splashImage), 31, this.splashUrl), 31), 31, this.splashOnce), 31, this.guideOn), 31), 31, this.privacyOn), 31, this.privacyTitle), 31, this.privacyText), 31, this.privacyMode), 31, this.privacyAgree);
        // Continues the same chain with immersive and then icp.
        int hashWithIcp = w_2.c(w_2.d(hash, 31, this.immersive), 31, this.icp);
        return Boolean.hashCode(this.wifiOnly) + w_2.c(hashWithIcp, 31, this.copyright);
    }

    public final String toString() {
        // The text begins with StartupCfg and includes the full privacyText.
        StringBuilder sb = new StringBuilder("StartupCfg(splashOn=");
        sb.append(this.splashOn);
        sb.append(", splashImage=");
        sb.append(this.splashImage);
        sb.append(", splashUrl=");
        sb.append(this.splashUrl);
        sb.append(", splashSec=");
        sb.append(this.splashSec);
        sb.append(", splashOnce=");
        sb.append(this.splashOnce);
        sb.append(", guideOn=");
        sb.append(this.guideOn);
        sb.append(", guide=");
        sb.append(this.guide);
        sb.append(", privacyOn=");
        sb.append(this.privacyOn);
        sb.append(", privacyTitle=");
        sb.append(this.privacyTitle);
        sb.append(", privacyText=");
        sb.append(this.privacyText);
        sb.append(", privacyMode=");
        sb.append(this.privacyMode);
        sb.append(", privacyAgree=");
        sb.append(this.privacyAgree);
        sb.append(", immersive=");
        sb.append(this.immersive);
        sb.append(", icp=");
        sb.append(this.icp);
        sb.append(", copyright=");
        sb.append(this.copyright);
        sb.append(", wifiOnly=");
        return w_2.n(sb, this.wifiOnly, ")");
    }
}
