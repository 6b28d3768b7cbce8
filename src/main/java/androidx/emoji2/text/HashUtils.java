package androidx.emoji2.text;

/** The data-class helpers of {@link w_2} under the names some models call. */
public final class HashUtils {
    public static int hashWithInt(int v, int acc, int m) {
        return w_2.b(v, acc, m);
    }

    public static int hashWithLong(long v, int acc, int m) {
        return w_2.e(v, acc, m);
    }

    public static int hashWithList(Object o, int acc, int m) {
        return w_2.f(o, acc, m);
    }

    public static int hashWithString(int acc, int m, String s) {
        return w_2.c(acc, m, s);
    }

    public static int hashWithBoolean(int acc, int m, boolean z) {
        return w_2.d(acc, m, z);
    }

    public static String closeWithInt(StringBuilder sb, int n, String suf) {
        return w_2.l(sb, n, suf);
    }

    public static String closeWithString(StringBuilder sb, String s, String suf) {
        return w_2.m(sb, s, suf);
    }
}
