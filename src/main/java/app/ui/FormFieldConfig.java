/*
 * Immutable settings for one form field: its title, key and type plus validation and display
 * options. The single constructor takes every value and a trailing int mask whose bits swap chosen
 * parameters for built-in defaults before anything is stored.
 */
package app.ui;

public final class FormFieldConfig {

    public final String title;

    public final String key;

    public final String type;

    public final boolean required;

    public final String hint;

    public final int maxLength;
    public final int minCount;

    public final String none;

    public final boolean searchable;

    public final String dict;

    // each set bit in mask selects the default value of the matching parameter
    public FormFieldConfig(String title, String key, String type, boolean required, String hint, int maxLength, int minCount, String none, boolean searchable, String dict, int mask) {
        boolean requiredValue;
        String hintValue;
        int maxLengthValue;
        int minCountValue;
        String noneValue;
        String dictValue;
        // Bits 8, 16, 32, 64, 128, 256 and 512 cover required, hint, maxLength, minCount, none,
        // searchable and dict in that order, and title, key and type are never replaced. Example:
        // mask 48 (16 + 32) yields hint "" and maxLength 60, with every other argument kept.
        if ((mask & 8) != 0) {
            requiredValue = false;
        } else {
            requiredValue = required;
        }
        if ((mask & 16) != 0) {
            hintValue = "";
        } else {
            hintValue = hint;
        }
        if ((mask & 32) != 0) {
            maxLengthValue = 60;
        } else {
            maxLengthValue = maxLength;
        }
        if ((mask & 64) != 0) {
            minCountValue = 1;
        } else {
            minCountValue = minCount;
        }
        if ((mask & 128) != 0) {
            noneValue = "不限";
        } else {
            noneValue = none;
        }
        boolean searchableValue = (mask & 256) != 0 ? false : searchable;
        if ((mask & 512) != 0) {
            dictValue = "";
        } else {
            dictValue = dict;
        }
        // The null checks run on the resolved values, so a null hint, none or dict passes when its
        // mask bit supplies the default and fails here otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hintValue, "hint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noneValue, "none");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dictValue, "dict");
        this.title = title;
        this.key = key;
        this.type = type;
        this.required = requiredValue;
        this.hint = hintValue;
        this.maxLength = maxLengthValue;
        this.minCount = minCountValue;
        this.none = noneValue;
        this.searchable = searchableValue;
        this.dict = dictValue;
    }
}
