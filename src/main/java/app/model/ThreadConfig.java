/*
 * Pair of boolean display settings, imageFitWidth and showViews, with value equality and hashing.
 */
package app.model;

public final class ThreadConfig {
    public final boolean imageFitWidth;
    public final boolean showViews;

    public ThreadConfig(boolean imageFitWidth, boolean showViews) {
        this.imageFitWidth = imageFitWidth;
        this.showViews = showViews;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadConfig)) {
            return false;
        }
        ThreadConfig threadConfig = (ThreadConfig) other;
        if (this.imageFitWidth != threadConfig.imageFitWidth) {
            return false;
        }
        return this.showViews == threadConfig.showViews;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1237
        // + 1231 * 31 = 39398.
        return Boolean.hashCode(this.showViews) + Boolean.hashCode(this.imageFitWidth) * 31;
    }

    @Override
    public final String toString() {
        // The output starts "ThreadCfg(", not the class name.
        StringBuilder sb = new StringBuilder("ThreadCfg(imageFitWidth=");
        sb.append(this.imageFitWidth);
        sb.append(", showViews=");
        sb.append(this.showViews);
        sb.append(')');
        return sb.toString();
    }
}
