/*
 * Groups a list of ValueLabel rows under a title, as an immutable pair with value equality. equals
 * and hashCode rely on the title and on the list's own equals and hashCode. Two sections therefore
 * match only when their rows are equal and in the same order.
 */
package app.model;

import androidx.annotation.NonNull;
import java.util.List;
import java.util.Objects;

public final class JySection {
    @NonNull
    public final String title;
    @NonNull
    public final List<ValueLabel> rows;

    /**
     * rows is stored as passed, not copied. Later changes to that list show through this section
     * and alter its hash.
     */
    public JySection(@NonNull String title, @NonNull List rows) {
        this.title = title;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JySection)) {
            return false;
        }
        JySection other = (JySection) o;
        return Objects.equals(title, other.title) && Objects.equals(rows, other.rows);
    }

    @Override
    public final int hashCode() {
        int result = title.hashCode() * 31;
        return rows.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "JySection(title=" + title + ", rows=" + rows + ")";
    }
}
