package t;

/** String building helper: a builder already holding a then b, for the caller to continue. */
public final class StringBuilderStart {
    public static StringBuilder a(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
