/*
 * Holds one suggested edit as three strings, username, text and timeAgo, and gives it value
 * semantics. equals, hashCode and toString all read those same three fields, so two edits with
 * equal strings count as the same edit.
 */
package app.model;

public final class BmxEdit {
    public final String text;
    public final String timeAgo;
    public final String username;

    /** Who suggested the edit, as BmxDetailActivity reads it. */
    public final String getUser() { return username; }
    /** The suggested text, as BmxDetailActivity reads it. */
    public final String getContent() { return text; }

    public BmxEdit(String username, String text, String timeAgo) {
        this.username = username;
        this.text = text;
        this.timeAgo = timeAgo;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true straight away. Otherwise each field is compared with
        // Intrinsics.areEqual, which counts two nulls as equal, and the first mismatch returns
        // false.
        boolean result = true;
        if(this != obj) {
            if(!(obj instanceof BmxEdit))
                return false;
            BmxEdit other = (BmxEdit)obj;
            String otherUsername = other.username;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(username, otherUsername))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(text, other.text))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(timeAgo, other.timeAgo))
                return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Starts from username's hash times 31, folds in text through a w_2 helper with 31, then
        // adds timeAgo's hash. The constructor checks neither field, yet hashCode() is called on
        // both directly, so username and timeAgo must be non-null here.
        return timeAgo.hashCode() + androidx.emoji2.text.w_2.c(username.hashCode() * 31, 31, text);
    }

    @Override
    public final String toString() {
        // The output reads like BmxEdit(username=u1, text=new wording, timeAgo=2m), and a null
        // field prints as null.
        StringBuilder stringbuilder = new StringBuilder("BmxEdit(username=");
        stringbuilder.append(username);
        stringbuilder.append(", text=");
        stringbuilder.append(text);
        stringbuilder.append(", timeAgo=");
        stringbuilder.append(timeAgo);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
