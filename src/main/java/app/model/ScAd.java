/*
 * Immutable ad entry made of an image, a name and the ScTarget that describes what a tap does.
 * equals compares the three fields with Objects.equals. hashCode starts from image's hash times
 * 31, passes name along and adds target's hash. None of the three may therefore be null once the
 * ad is hashed or placed in a hash-based collection.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.emoji2.text.w_2;
import java.util.Objects;

/**
 * 广告
 */
public final class ScAd {
    @NonNull
    public final String image; // 图片
    @NonNull
    public final String name; // 名称
    @NonNull
    public final ScTarget target; // 点击行为

    public ScAd(@NonNull String image, @NonNull String name, @NonNull ScTarget target) {
        this.image = image;
        this.name = name;
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScAd)) {
            return false;
        }
        ScAd other = (ScAd) o;
        return Objects.equals(image, other.image)
                && Objects.equals(name, other.name)
                && Objects.equals(target, other.target);
    }

    @Override
    public final int hashCode() {
        int result = w_2.c(image.hashCode() * 31, 31, name);
        return target.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ScAd(image=" + image + ", name=" + name + ", target=" + target + ")";
    }
}
