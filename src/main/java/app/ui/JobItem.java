/*
 * Wraps one non-null Job so it can sit in a list as a RowItem.
 */
package app.ui;

import app.model.Job;
import kotlin.jvm.internal.Intrinsics;

public final class JobItem extends RowItem {
    public final Job job;

    public JobItem(Job job) {
        Intrinsics.checkNotNullParameter(job, "job");
        this.job = job;
    }
}
