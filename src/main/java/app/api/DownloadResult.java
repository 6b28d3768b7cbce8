/*
 * Holds the outcome of a download: the file, its byte count and an optional md5 string, with
 * value-style equality, a matching hash and a readable text form.
 */
package app.api;

import androidx.emoji2.text.w_2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadResult {
    public final long bytes;
    public final File file;
    public final String md5;

    public DownloadResult(File file, long bytes, String md5) {
        // Throws when file is null; md5 may be null, and equals and hashCode both handle a null
        // md5.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.bytes = bytes;
        this.md5 = md5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadResult)) {
            return false;
        }
        DownloadResult downloadResult = (DownloadResult) obj;
        return Intrinsics.areEqual(this.file, downloadResult.file) && this.bytes == downloadResult.bytes && Intrinsics.areEqual(this.md5, downloadResult.md5);
    }

    public final int hashCode() {
        // A null md5 adds 0, so two results with the same file and bytes and a null md5 hash
        // alike, which matches equals.
        return (this.md5 == null ? 0 : this.md5.hashCode()) + w_2.e(this.bytes, this.file.hashCode() * 31, 31);
    }

    public final String toString() {
        File file = this.file;
        long bytes = this.bytes;
        String md5 = this.md5;
        StringBuilder sb = new StringBuilder("DownloadResult(file=");
        sb.append(file);
        sb.append(", bytes=");
        sb.append(bytes);
        sb.append(", md5=");
        sb.append(md5);
        sb.append(")");
        return sb.toString();
    }
}
