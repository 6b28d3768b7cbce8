/*
 * Pairs an int tid with a title, compared and hashed by both, and offers a shared EMPTY instance.
 */
package app.model;

public final class ThreadNav {
    public final int tid;
    public final String title;

        /**
         * EMPTY equals any ThreadNav built with the same empty title and 0, so callers can test it
         * with equals as well as by reference.
         */
        public static final ThreadNav EMPTY = new ThreadNav("", 0);

        /**
         * Takes title before tid, the reverse of the field order.
         */
        public ThreadNav(String title, int tid) { this.tid = tid; this.title = title;
        }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ThreadNav)) return false;
            ThreadNav o = (ThreadNav) other;
            if (this.tid != o.tid) return false;
            if (!java.util.Objects.equals(this.title, o.title)) return false;
            return true;
    }

        @Override public int hashCode() {
            int r = Integer.hashCode(tid);
            r = 31*r + title.hashCode();
            return r;
    }

        @Override public String toString() {
            return "ThreadNav(tid=" + this.tid + ", title=" + this.title + ")";
    }
}
