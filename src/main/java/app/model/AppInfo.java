/*
 * Immutable value holder for one app release record: app name and package, version name and code,
 * a minimum version code, three links, a forced-update flag, a change log, the package size, two
 * checksums, a minimum SDK level and a release string. Construction rejects a null for any of the
 * ten String fields, so equals, hashCode and toString can read them without further checks. All
 * three generated methods visit the fields in the same fixed order, and two records are equal only
 * when all fifteen fields match.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class AppInfo {
    public final String apkUrl;
    public final long apkSize;
    public final String apkMd5;
    public final int minSdk;

    public final String appName;
    public final String packageName;

    public final int versionCode;

    public final String pageUrl;

    public final boolean forceUpdate;
    public final String updateLog;

    public final String apkSha256;
    public final String released;

    public final int minVersionCode;

    public final String versionName;
    public final String downloadPage;

    /**
     * Parameter order differs from field declaration order: callers pass name, package, version
     * name, version code and minimum version code, then the three URLs, the flag, the log, size,
     * MD5, SHA-256, minimum SDK and release string. The name and pkg arguments land in appName and
     * packageName.
     */
    public AppInfo(String name, String pkg, String versionName, int versionCode, int minVersionCode, String apkUrl, String pageUrl, String downloadPage, boolean forceUpdate, String updateLog, long apkSize, String apkMd5, String apkSha256, int minSdk, String released) {
        // Each check throws at once if its String is null; versionCode, minVersionCode,
        // forceUpdate, apkSize and minSdk are primitives and need none.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
        Intrinsics.checkNotNullParameter(downloadPage, "downloadPage");
        Intrinsics.checkNotNullParameter(updateLog, "updateLog");
        Intrinsics.checkNotNullParameter(apkMd5, "apkMd5");
        Intrinsics.checkNotNullParameter(apkSha256, "apkSha256");
        Intrinsics.checkNotNullParameter(released, "released");
        this.appName = name;
        this.packageName = pkg;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.minVersionCode = minVersionCode;
        this.apkUrl = apkUrl;
        this.pageUrl = pageUrl;
        this.downloadPage = downloadPage;
        this.forceUpdate = forceUpdate;
        this.updateLog = updateLog;
        this.apkSize = apkSize;
        this.apkMd5 = apkMd5;
        this.apkSha256 = apkSha256;
        this.minSdk = minSdk;
        this.released = released;
    }

    @Override
    public final boolean equals(Object o) {
        // Stops at the first mismatch. Ints, the long and the boolean use ==, Strings use
        // Intrinsics.areEqual. Example: two records that differ only in apkSha256 pass twelve
        // tests and return false at the thirteenth.
        if (this == o) return true;
        if (!(o instanceof AppInfo)) return false;
        AppInfo other = (AppInfo) o;
        if (!Intrinsics.areEqual(this.appName, other.appName)) return false;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        if (!Intrinsics.areEqual(this.versionName, other.versionName)) return false;
        if (this.versionCode != other.versionCode) return false;
        if (this.minVersionCode != other.minVersionCode) return false;
        if (!Intrinsics.areEqual(this.apkUrl, other.apkUrl)) return false;
        if (!Intrinsics.areEqual(this.pageUrl, other.pageUrl)) return false;
        if (!Intrinsics.areEqual(this.downloadPage, other.downloadPage)) return false;
        if (this.forceUpdate != other.forceUpdate) return false;
        if (!Intrinsics.areEqual(this.updateLog, other.updateLog)) return false;
        if (this.apkSize != other.apkSize) return false;
        if (!Intrinsics.areEqual(this.apkMd5, other.apkMd5)) return false;
        if (!Intrinsics.areEqual(this.apkSha256, other.apkSha256)) return false;
        if (this.minSdk != other.minSdk) return false;
        if (!Intrinsics.areEqual(this.released, other.released)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from appName times 31; each helper call gets the running result, the
        // multiplier 31 and the next field, in equals order. released is added last with no
        // further multiply. Any field added to equals must also be folded in here, because Java
        // requires equal objects to share a hash.
        int result = this.appName.hashCode() * 31;
        int result2 = w_2.c(result, 31, this.packageName);
        int result3 = w_2.c(result2, 31, this.versionName);
        int result4 = w_2.b(this.versionCode, result3, 31);
        int result5 = w_2.b(this.minVersionCode, result4, 31);
        int result6 = w_2.c(result5, 31, this.apkUrl);
        int result7 = w_2.c(result6, 31, this.pageUrl);
        int result8 = w_2.c(result7, 31, this.downloadPage);
        int result9 = w_2.d(result8, 31, this.forceUpdate);
        int result10 = w_2.c(result9, 31, this.updateLog);
        int result11 = w_2.e(this.apkSize, result10, 31);
        int result12 = w_2.c(result11, 31, this.apkMd5);
        int result13 = w_2.c(result12, 31, this.apkSha256);
        int result14 = w_2.b(this.minSdk, result13, 31);
        return this.released.hashCode() + result14;
    }

    @Override
    public final String toString() {
        // Labels print name= and pkg= instead of appName and packageName, so logs use the
        // constructor parameter names. The final call gets the builder, the released value and the
        // closing parenthesis as separate arguments.
        return w_2.m(new StringBuilder("AppInfo(name=").append(this.appName).append(", pkg=").append(this.packageName)
                .append(", versionName=").append(this.versionName).append(", versionCode=").append(this.versionCode)
                .append(", minVersionCode=").append(this.minVersionCode).append(", apkUrl=").append(this.apkUrl)
                .append(", pageUrl=").append(this.pageUrl).append(", downloadPage=").append(this.downloadPage)
                .append(", forceUpdate=").append(this.forceUpdate).append(", updateLog=").append(this.updateLog)
                .append(", apkSize=").append(this.apkSize).append(", apkMd5=").append(this.apkMd5)
                .append(", apkSha256=").append(this.apkSha256).append(", minSdk=").append(this.minSdk)
                .append(", released="), this.released, ")");
    }
}
