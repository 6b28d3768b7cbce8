package app.model;

/** The tail of a model's toString: appends the last value and the closing text. */
final class StringBuilders {
    private StringBuilders() {}

    static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
