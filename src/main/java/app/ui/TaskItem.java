/*
 * Wraps one non-null JyGuest as a ContentBase entry, exposed through the task field.
 */
package app.ui;

import app.model.JyGuest;
import kotlin.jvm.internal.Intrinsics;

public final class TaskItem extends ContentBase {
    public final JyGuest task;

    public TaskItem(JyGuest guest) {
        Intrinsics.checkNotNullParameter(guest, "g");
        this.task = guest;
    }
}
