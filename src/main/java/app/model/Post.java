/*
 * Holds one post as 20 final fields: ids, author, rendered html and plain text, an image list,
 * flags and counters. copy$default rebuilds a post in which only comments, support, supported and
 * rewarded can take new values; every other field is carried over. equals compares every field,
 * and hashCode folds them in declaration order with 31 as the multiplier. toString prints them in
 * the same order, so a new field has to be added to the constructor, copy$default and all three
 * methods together.
 */
package app.model;

import androidx.emoji2.text.DataClassHelper;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Post {
    public final int pid;
    public final int floor;
    public final String floorName;
    public final Author author;
    public final String timeAgo;
    public final String html;
    public final String text;
    /**
     * images is a raw List in the constructor; equals compares it with List.equals, so the order
     * of the image entries matters.
     */
    public final List<String> images;
    public final boolean hasAttach;
    public final boolean first;
    public final boolean anonymous;
    public final boolean threadAuthor;
    public final int comments;
    public final int support;
    public final boolean supported;
    public final boolean canEdit;
    public final boolean canComment;
    public final boolean canRate;
    public final int rewarded;
    public final String webUrl;

    /**
     * Takes arguments in field order and checks none of them for null; only copy$default runs null
     * checks on the reference fields.
     */
    public Post(int pid, int floor, String floorName, Author author, String timeAgo, String html, String text, List images, boolean hasAttach, boolean first, boolean anonymous, boolean threadAuthor, int comments, int support, boolean supported, boolean canEdit, boolean canComment, boolean canRate, int rewarded, String webUrl) {
        this.pid = pid;
        this.floor = floor;
        this.floorName = floorName;
        this.author = author;
        this.timeAgo = timeAgo;
        this.html = html;
        this.text = text;
        this.images = images;
        this.hasAttach = hasAttach;
        this.first = first;
        this.anonymous = anonymous;
        this.threadAuthor = threadAuthor;
        this.comments = comments;
        this.support = support;
        this.supported = supported;
        this.canEdit = canEdit;
        this.canComment = canComment;
        this.canRate = canRate;
        this.rewarded = rewarded;
        this.webUrl = webUrl;
    }

    // Values whose bit is set in mask are taken from the post instead of the arguments.
    public static Post copy$default(Post post, int comments, int support, boolean supported, int rewarded, int mask) {
        // Bit n of mask matches constructor parameter n, counting from 0: comments is parameter 12
        // (4096 = 1 << 12), support is 13 (8192), supported is 14 (16384) and rewarded is 18
        // (262144 = 1 << 18); every other field is copied unconditionally.
        int pid = post.pid;
        int floor = post.floor;
        String floorName = post.floorName;
        Author author = post.author;
        String timeAgo = post.timeAgo;
        String html = post.html;
        String text = post.text;
        List images = post.images;
        boolean hasAttach = post.hasAttach;
        boolean first = post.first;
        boolean anonymous = post.anonymous;
        boolean threadAuthor = post.threadAuthor;
        // Example: mask 28672 (4096 + 8192 + 16384) keeps comments, support and supported from the
        // post and takes only rewarded from the argument; mask 0 takes all four arguments.
        int newComments = (mask & 4096) != 0 ? post.comments : comments;
        int newSupport = (mask & 8192) != 0 ? post.support : support;
        boolean newSupported = (mask & 16384) != 0 ? post.supported : supported;
        boolean canEdit = post.canEdit;
        boolean canComment = post.canComment;
        boolean canRate = post.canRate;
        int newRewarded = (mask & 262144) != 0 ? post.rewarded : rewarded;
        String webUrl = post.webUrl;
        // These checks run on values copied from the post, not on the arguments, so a post built
        // with a null floorName, author, timeAgo, html, text, images or webUrl makes the copy
        // throw instead of returning.
        Intrinsics.checkNotNullParameter(floorName, "floorName");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        return new Post(pid, floor, floorName, author, timeAgo, html, text, images, hasAttach, first, anonymous, threadAuthor, newComments, newSupport, newSupported, canEdit, canComment, canRate, newRewarded, webUrl);
    }

    /**
     * Primitive fields are compared with != and references with Intrinsics.areEqual, which treats
     * two nulls as equal; the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Post)) {
            return false;
        }
        Post post = (Post) obj;
        if (this.pid != post.pid) {
            return false;
        }
        if (this.floor != post.floor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floorName, post.floorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, post.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeAgo, post.timeAgo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.html, post.html)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, post.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, post.images)) {
            return false;
        }
        if (this.hasAttach != post.hasAttach) {
            return false;
        }
        if (this.first != post.first) {
            return false;
        }
        if (this.anonymous != post.anonymous) {
            return false;
        }
        if (this.threadAuthor != post.threadAuthor) {
            return false;
        }
        if (this.comments != post.comments) {
            return false;
        }
        if (this.support != post.support) {
            return false;
        }
        if (this.supported != post.supported) {
            return false;
        }
        if (this.canEdit != post.canEdit) {
            return false;
        }
        if (this.canComment != post.canComment) {
            return false;
        }
        if (this.canRate != post.canRate) {
            return false;
        }
        if (this.rewarded != post.rewarded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, post.webUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so pid 7 starts result at 7 * 31 = 217 before
        // floor and floorName are folded in.
        int result = Integer.hashCode(this.pid) * 31;
        result = DataClassHelper.hashString(DataClassHelper.hashInt(this.floor, result, 31), 31, this.floorName);
        // author.hashCode() is called directly, so a null author throws here even though equals
        // would accept it.
        result = DataClassHelper.hashString(DataClassHelper.hashString(DataClassHelper.hashString((this.author.hashCode() + result) * 31, 31, this.timeAgo), 31, this.html), 31, this.text);
        result = DataClassHelper.hashBoolean(DataClassHelper.hashBoolean(DataClassHelper.hashBoolean(DataClassHelper.hashBoolean(DataClassHelper.hashList(this.images, result, 31), 31, this.hasAttach), 31, this.first), 31, this.anonymous), 31, this.threadAuthor);
        result = DataClassHelper.hashInt(this.comments, result, 31);
        result = DataClassHelper.hashBoolean(DataClassHelper.hashBoolean(DataClassHelper.hashBoolean(DataClassHelper.hashBoolean(DataClassHelper.hashInt(this.support, result, 31), 31, this.supported), 31, this.canEdit), 31, this.canComment), 31, this.canRate);
        result = DataClassHelper.hashInt(this.rewarded, result, 31);
        // webUrl.hashCode() is added last without a further multiply and, like author, must be
        // non-null.
        return this.webUrl.hashCode() + result;
    }

    /**
     * Produces Post(pid=..., ..., webUrl=...) with every field in declaration order; html and text
     * are appended in full, however long they are.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Post(pid=");
        sb.append(this.pid);
        sb.append(", floor=");
        sb.append(this.floor);
        sb.append(", floorName=");
        sb.append(this.floorName);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", timeAgo=");
        sb.append(this.timeAgo);
        sb.append(", html=");
        sb.append(this.html);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", hasAttach=");
        sb.append(this.hasAttach);
        sb.append(", first=");
        sb.append(this.first);
        sb.append(", anonymous=");
        sb.append(this.anonymous);
        sb.append(", threadAuthor=");
        sb.append(this.threadAuthor);
        sb.append(", comments=");
        sb.append(this.comments);
        sb.append(", support=");
        sb.append(this.support);
        sb.append(", supported=");
        sb.append(this.supported);
        sb.append(", canEdit=");
        sb.append(this.canEdit);
        sb.append(", canComment=");
        sb.append(this.canComment);
        sb.append(", canRate=");
        sb.append(this.canRate);
        sb.append(", rewarded=");
        sb.append(this.rewarded);
        sb.append(", webUrl=");
        return DataClassHelper.finishString(sb, this.webUrl, ")");
    }
}
