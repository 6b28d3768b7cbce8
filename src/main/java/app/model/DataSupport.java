package app.model;

/** Data-class helpers: a double folded into a running hash, and a toString's closing value. */
final class DataSupport {
    private DataSupport() {}

    static int addHash(double value, int acc, int m) {
        return (Double.hashCode(value) + acc) * m;
    }

    static String closeWith(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
