/*
 * Comparator whose order field picks one of five sort keys. Order 0 sorts file names descending, 1
 * sorts them ascending, and 2 sorts file modification time ascending. Order 3 sorts ChatRoom.ts
 * ascending, and any other value sorts NoticeItem.dateline descending.
 */
package app.api;

import app.model.ChatRoom;
import app.model.NoticeItem;
import kotlin.comparisons.ComparisonsKt;
import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {

    public final int order;

    public FileComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping obj and obj2 reverses the direction. compareValues places a null key before a
        // non-null one.
        switch (order) {
            case 0:
                return ComparisonsKt.compareValues(((File) obj2).getName(), ((File) obj).getName());
            case 1:
                return ComparisonsKt.compareValues(((File) obj).getName(), ((File) obj2).getName());
            case 2:
                return ComparisonsKt.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 3:
                return ComparisonsKt.compareValues(((ChatRoom) obj).ts, ((ChatRoom) obj2).ts);
            default:
                return ComparisonsKt.compareValues(((NoticeItem) obj2).dateline, ((NoticeItem) obj).dateline);
        }
    }
}
