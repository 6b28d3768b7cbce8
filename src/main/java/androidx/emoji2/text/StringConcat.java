package androidx.emoji2.text;

/** The string helpers of {@link w_2} under the names ForumAdapter calls. */
public final class StringConcat {
    public static String concat(String s, int n) {
        return w_2.i(s, n);
    }

    public static String appendAndBuild(StringBuilder sb, int n, String suf) {
        return w_2.l(sb, n, suf);
    }
}
