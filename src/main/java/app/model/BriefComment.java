/*
 * Holds one short comment: a numeric uid plus username, replyTo, content and timeAgo strings. It
 * compares, hashes and prints all five fields. The constructor rejects only a null username, so
 * the other strings may be null and still take part in equals.
 */
package app.model;

public final class BriefComment {
    public final String content;
    public final String replyTo;
    public final String timeAgo;
    public final int uid;
    public final String username;

    public BriefComment(int uid, String username, String replyTo, String content, String timeAgo) {
        // Only username goes through Intrinsics.checkNotNullParameter. replyTo, content and timeAgo are stored as passed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(username, "username");
        this.username = username;
        this.replyTo = replyTo;
        this.content = content;
        this.timeAgo = timeAgo;
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(this != obj) {
            if(!(obj instanceof BriefComment))
                return false;
            BriefComment other = (BriefComment)obj;
            String otherUsername = other.username;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(username, otherUsername))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(replyTo, other.replyTo))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(content, other.content))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(timeAgo, other.timeAgo))
                return false;
            // uid is checked only after all four strings, so two comments with identical text but
            // different uid are still unequal.
            if(uid != other.uid)
                return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash begins with username's hash times 31, then threads replyTo, content and timeAgo
        // through w_2 helpers with 31, then adds Integer.hashCode(uid). That value is uid itself,
        // so uid 7 adds 7.
        return Integer.hashCode(uid) + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(username.hashCode() * 31, 31, replyTo), 31, content), 31, timeAgo);
    }

    @Override
    public final String toString() {
        // Fields print in constructor-parameter order except uid, which comes last even though it
        // is the first parameter. A null replyTo prints as null.
        StringBuilder stringbuilder = new StringBuilder("BriefComment(username=");
        stringbuilder.append(username);
        stringbuilder.append(", replyTo=");
        stringbuilder.append(replyTo);
        stringbuilder.append(", content=");
        stringbuilder.append(content);
        stringbuilder.append(", timeAgo=");
        stringbuilder.append(timeAgo);
        stringbuilder.append(", uid=");
        stringbuilder.append(uid);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
