/*
 * One page of tag topics for a given scope and id, with its paging data held in a TagPage2. It is
 * an immutable holder with value equality over scope, id, the topics list and page.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TagListPage {
    /**
     * Each class holds its own ModelCompanion instance, and WxqJoin uses the same type.
     */
    public static final ModelCompanion Companion = new ModelCompanion();

    @NonNull
    public final String scope;
    public final int id;
    @NonNull
    public final List<TagItem> topics;
    @NonNull
    public final TagPage2 page;

    /**
     * topics is taken as an ArrayList and stored without copying, so later edits to the caller's
     * list change this page and its hash.
     */
    public TagListPage(@NonNull String scope, int id, @NonNull ArrayList topics,
                       @NonNull TagPage2 page) {
        this.scope = scope;
        this.id = id;
        this.topics = topics;
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagListPage)) {
            return false;
        }
        TagListPage other = (TagListPage) o;
        return Objects.equals(scope, other.scope)
                && id == other.id
                && Objects.equals(topics, other.topics)
                && Objects.equals(page, other.page);
    }

    @Override
    public final int hashCode() {
        // hashCode calls scope.hashCode() and page.hashCode() directly, so both must be non-null.
        // The fields are passed in the order scope, id, topics, page.
        int result = scope.hashCode() * 31;
        result = w_2.b(id, result, 31);
        result = w_2.f(topics, result, 31);
        return page.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TagListPage(scope=" + scope + ", id=" + id + ", topics=" + topics + ", page=" + page + ")";
    }
}
