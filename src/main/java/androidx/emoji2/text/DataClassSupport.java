package androidx.emoji2.text;

/** The data-class helpers of {@link w_2} under the names some models call. */
public final class DataClassSupport {
    public static int hashInt(int v, int acc, int m) {
        return w_2.b(v, acc, m);
    }

    public static int hashString(int acc, int m, String s) {
        return w_2.c(acc, m, s);
    }

    public static int hashList(Object o, int acc, int m) {
        return w_2.f(o, acc, m);
    }

    public static String finishWithString(StringBuilder sb, String s, String suf) {
        return w_2.m(sb, s, suf);
    }

    public static String finishWithInt(StringBuilder sb, int n, String suf) {
        return w_2.l(sb, n, suf);
    }

    public static String finishWithBoolean(StringBuilder sb, boolean z, String suf) {
        return w_2.n(sb, z, suf);
    }
}
