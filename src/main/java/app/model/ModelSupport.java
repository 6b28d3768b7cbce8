package app.model;

/** The tail of a model's toString: appends the last value and the closing text. */
final class ModelSupport {
    private ModelSupport() {}

    static String finishString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
