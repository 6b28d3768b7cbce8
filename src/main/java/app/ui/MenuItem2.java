/*
 * Immutable menu entry with a name, an icon string and an int code. The constructor null-checks
 * name and icon and throws if either is null.
 */
package app.ui;

public final class MenuItem2 {
    public final String name;
    public final String icon;
    public final int code;

    public MenuItem2(int n, String name, String icon) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        this.name = name;
        this.icon = icon;
        this.code = n;
    }
}
