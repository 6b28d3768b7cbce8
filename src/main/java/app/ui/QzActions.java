/*
 * Holds ten callbacks for the clickable parts of a circle feed item and gives them value-style
 * equality, hashing and a readable string built over all ten fields. Nine are Function1 and onPic
 * alone is a Function2. The main constructor rejects a null for any callback before storing it.
 * The second constructor takes a bit mask and puts shared ItemFormatter callbacks in place of some
 * arguments, always supplying onSection itself.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class QzActions {
    /**
     * The only two-argument callback, so callers invoke it with two values.
     */
    public final Function2 onPic;
    public final Function1 onPost;
    public final Function1 onCircle;
    public final Function1 onTopic;
    public final Function1 onJoin;
    public final Function1 onLike;
    public final Function1 onReply;
    public final Function1 onLink;
    public final Function1 onAuthor;
    public final Function1 onSection;

    /**
     * onPic is the seventh parameter although it is the first field declared; positional callers
     * must follow this parameter order.
     */
    public QzActions(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function2 function2, Function1 function17, Function1 function18, Function1 function19) {
        Intrinsics.checkNotNullParameter(function1, "onPost");
        Intrinsics.checkNotNullParameter(function12, "onCircle");
        Intrinsics.checkNotNullParameter(function13, "onTopic");
        Intrinsics.checkNotNullParameter(function14, "onJoin");
        Intrinsics.checkNotNullParameter(function15, "onLike");
        Intrinsics.checkNotNullParameter(function16, "onReply");
        Intrinsics.checkNotNullParameter(function2, "onPic");
        Intrinsics.checkNotNullParameter(function17, "onLink");
        Intrinsics.checkNotNullParameter(function18, "onAuthor");
        Intrinsics.checkNotNullParameter(function19, "onSection");
        this.onPost = function1;
        this.onCircle = function12;
        this.onTopic = function13;
        this.onJoin = function14;
        this.onLike = function15;
        this.onReply = function16;
        this.onPic = function2;
        this.onLink = function17;
        this.onAuthor = function18;
        this.onSection = function19;
    }


    /**
     * Two holders are equal only when every one of the ten callbacks is equal by its own equals,
     * checked in constructor order and stopping at the first difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QzActions)) {
            return false;
        }
        QzActions qzActions = (QzActions) obj;
        if (!Intrinsics.areEqual(this.onPost, qzActions.onPost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCircle, qzActions.onCircle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onTopic, qzActions.onTopic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onJoin, qzActions.onJoin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onLike, qzActions.onLike)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onReply, qzActions.onReply)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPic, qzActions.onPic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onLink, qzActions.onLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onAuthor, qzActions.onAuthor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSection, qzActions.onSection)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the ten hashes from onPost to onSection with a multiplier of 31 at each step; int
     * overflow simply wraps, which is harmless for hashing.
     */
    public final int hashCode() {
        return this.onSection.hashCode() + ((this.onAuthor.hashCode() + ((this.onLink.hashCode() + ((this.onPic.hashCode() + ((this.onReply.hashCode() + ((this.onLike.hashCode() + ((this.onJoin.hashCode() + ((this.onTopic.hashCode() + ((this.onCircle.hashCode() + (this.onPost.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Fields are printed in constructor order, with onPic seventh.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("QzActions(onPost=");
        sb.append(this.onPost);
        sb.append(", onCircle=");
        sb.append(this.onCircle);
        sb.append(", onTopic=");
        sb.append(this.onTopic);
        sb.append(", onJoin=");
        sb.append(this.onJoin);
        sb.append(", onLike=");
        sb.append(this.onLike);
        sb.append(", onReply=");
        sb.append(this.onReply);
        sb.append(", onPic=");
        sb.append(this.onPic);
        sb.append(", onLink=");
        sb.append(this.onLink);
        sb.append(", onAuthor=");
        sb.append(this.onAuthor);
        sb.append(", onSection=");
        sb.append(this.onSection);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Mask bits replace arguments: 8 replaces onJoin, 128 replaces onLink and 256 replaces
     * onAuthor, and other bits are ignored; for example 264 is 8 plus 256, so onJoin and onAuthor
     * get defaults while the given onLink is kept, and onSection is always FORMATTER_20.
     */
    public QzActions(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function2 function2, Function1 function17, Function1 function18, int i) {
        this(function1, function12, function13, (i & 8) != 0 ? ItemFormatter.FORMATTER_21 : function14, function15, function16, function2, (i & 128) != 0 ? ItemFormatter.FORMATTER_22 : function17, (i & 256) != 0 ? ItemFormatter.FORMATTER_23 : function18, ItemFormatter.FORMATTER_20);
    }
}
