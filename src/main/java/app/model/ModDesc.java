/*
 * Holds a doKey, title and tip text, int tid and pid, thread and board strings, and a list of
 * ModField entries as an immutable value. The constructor checks nothing and stores the given
 * ArrayList by reference. equals, hashCode and toString each cover all eight fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ModDesc {

    /**
     * Shared instance created at class load; the methods of this class do not use it.
     */
    public static final MenuParser Companion = new MenuParser();

    public final String doKey;
    public final String title;
    public final String tip;
    public final int tid;
    public final int pid;
    public final String thread;
    public final String board;
    public final List<ModField> fields;

    /**
     * Arguments follow field order. fields is kept as the same ArrayList, so later edits by the
     * caller change this object's equality and hash.
     */
    public ModDesc(String doKey, String title, String tip, int tid, int pid, String thread, String board, ArrayList fields) {
        this.doKey = doKey;
        this.title = title;
        this.tip = tip;
        this.tid = tid;
        this.pid = pid;
        this.thread = thread;
        this.board = board;
        this.fields = fields;
    }

    @Override // java.lang.Object
    public String toString() {
        return UiHelper.appendListAndString(new StringBuilder("ModDesc(doKey=").append(this.doKey).append(", title=").append(this.title).append(", tip=")
                .append(this.tip).append(", tid=").append(this.tid).append(", pid=").append(this.pid).append(", thread=").append(this.thread)
                .append(", board=").append(this.board).append(", fields="), this.fields, ")");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A partial hash over doKey, title, tip, tid and pid, seeded by doKey's own hashCode,
        // which requires doKey to be non-null.
        int b = androidx.emoji2.text.w_2.b(this.pid, androidx.emoji2.text.w_2.b(this.tid, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.doKey.hashCode() * 31, 31, this.title), 31, this.tip), 31), 31);
        // thread and board are folded onto the partial value, and the list's own hashCode is added
        // last, so fields must be non-null too.
        return this.fields.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(b, 31, this.thread), 31, this.board);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModDesc)) {
            return false;
        }
        ModDesc modDesc = (ModDesc) obj;
        if (!Intrinsics.areEqual(this.doKey, modDesc.doKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, modDesc.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tip, modDesc.tip)) {
            return false;
        }
        if (this.tid != modDesc.tid) {
            return false;
        }
        if (this.pid != modDesc.pid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thread, modDesc.thread)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.board, modDesc.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fields, modDesc.fields)) {
            return false;
        }
        return true;
    }
}
