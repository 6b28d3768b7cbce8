/*
 * One page of notices together with the notice settings sent with it. The settings are whether
 * notices are on, whether a badge shows, the poll interval and the unread count. The page part is
 * the items, the total, the page number and whether more pages follow. The class is an immutable
 * holder with value equality over all eight fields, and it carries its own ModelCompanion instance
 * as Companion.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NoticePage {
    public static final ModelCompanion Companion = new ModelCompanion();

    public final boolean on;
    public final boolean badge;
    public final int poll; // 轮询间隔
    public final int unread; // 未读数

    @NonNull
    public final List<NoticeItem> items; // 消息列表
    public final int total;
    public final int page;
    public final boolean more; // 是否还有更多

    /**
     * The constructor takes an ArrayList but the field is typed List. The list is stored as
     * passed, so later edits to it show in items and change hashCode.
     */
    public NoticePage(boolean on, boolean badge, int poll, int unread, @NonNull ArrayList items,
                      int total, int page, boolean more) {
        this.on = on;
        this.badge = badge;
        this.poll = poll;
        this.unread = unread;
        this.items = items;
        this.total = total;
        this.page = page;
        this.more = more;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoticePage)) {
            return false;
        }
        NoticePage other = (NoticePage) o;
        // items is compared with List.equals, which checks elements pairwise in order.
        return on == other.on
                && badge == other.badge
                && poll == other.poll
                && unread == other.unread
                && Objects.equals(items, other.items)
                && total == other.total
                && page == other.page
                && more == other.more;
    }

    @Override
    public final int hashCode() {
        // hashCode starts from on, passes the middle fields in declaration order and adds more's
        // hash last. These are the same eight fields that equals checks.
        int result = w_2.d(Boolean.hashCode(on) * 31, 31, badge);
        result = w_2.b(poll, result, 31);
        result = w_2.b(unread, result, 31);
        result = w_2.f(items, result, 31);
        result = w_2.b(total, result, 31);
        result = w_2.b(page, result, 31);
        return Boolean.hashCode(more) + result;
    }

    @Override
    public final String toString() {
        return w_2.n(new StringBuilder("NoticePage(on=").append(on).append(", badge=").append(badge)
                .append(", poll=").append(poll).append(", unread=").append(unread).append(", items=").append(items)
                .append(", total=").append(total).append(", page=").append(page).append(", more="), more, ")");
    }
}
