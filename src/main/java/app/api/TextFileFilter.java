/*
 * File filter that accepts only regular files whose names end in .txt. Both kind branches apply
 * the same test, so the result does not depend on kind.
 */
package app.api;

import java.io.File;
import java.io.FileFilter;
import kotlin.jvm.internal.Intrinsics;

public final class TextFileFilter implements FileFilter {

    public final int kind;

    public TextFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch (kind) {
            case 0:
                // A directory is rejected even if its name ends in .txt.
                if (file.isFile()) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // The suffix check is case-sensitive, so a file named NOTES.TXT is rejected.
                    if (name.endsWith(".txt")) {
                        return true;
                    }
                }
                return false;
            default:
                if (file.isFile()) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (name.endsWith(".txt")) {
                        return true;
                    }
                }
                return false;
        }
    }
}
