/*
 * Carries the outcome of a page action as a message, a url and a refresh flag, with equality,
 * hashing and a text form over the three in that order.
 */
package app.model;

public final class MyPageAct {

    public final String msg;
    public final String url;
    public final boolean refresh;
    public static final MenuParser PARSER = new MenuParser();

    /**
     * Neither string is checked for null, so msg and url may hold null.
     */
    public MyPageAct(final String msg, final String url, final boolean refresh) {
        this.msg = msg;
        this.url = url;
        this.refresh = refresh;
    }

    @Override
    public final boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof MyPageAct)) {
            return false;
        }

        final MyPageAct myPageAct = (MyPageAct) o;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.msg, myPageAct.msg)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, myPageAct.url)) {
            return false;
        }
        if (this.refresh != myPageAct.refresh) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Folds msg and then url with the multiplier 31, and adds the hash of refresh last.
        return Boolean.hashCode(this.refresh) + androidx.emoji2.text.w_2.c(this.msg.hashCode() * 31, 31, this.url);
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("MyPageAct(msg=");
        sb.append(this.msg);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", refresh=");
        return androidx.emoji2.text.w_2.n(sb, this.refresh, ")");
    }
}
