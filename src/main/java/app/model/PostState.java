/*
 * Records four plain values (id, status, expire and a paid flag) with value equality; helper is
 * one EmojiDeleter created when the class loads and shared by all instances.
 */
package app.model;

public final class PostState {
    public static final EmojiDeleter helper = new EmojiDeleter();

    public final int id, status, expire;
    public final boolean paid;

        /**
         * Takes expire before paid, while equals, hashCode and toString list paid before expire,
         * so match positional arguments to this signature.
         */
        public PostState(int id, int status, int expire, boolean paid) {
            this.id = id; this.status = status; this.paid = paid; this.expire = expire;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PostState)) return false;
            PostState r = (PostState) o;
            return this.id == r.id && this.status == r.status && this.paid == r.paid && this.expire == r.expire;
        }

        @Override public int hashCode() {
            int r = Integer.hashCode(id);
            r = 31*r + Integer.hashCode(status);
            r = 31*r + Boolean.hashCode(paid);
            r = 31*r + Integer.hashCode(expire);
            return r;
        }

        @Override public String toString() {
            return "WxqPostState(id=" + this.id + ", status=" + this.status + ", paid=" + this.paid + ", expire=" + this.expire + ")";
    }
}
