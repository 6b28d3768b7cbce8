package app.ui;

import app.model.ResumeItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one ResumeItem as a list item of the odd-job lists. The constructor throws on a null resume.
 */
public final class ResumeWrapper extends RowItem {
    public final ResumeItem resume;

    public ResumeWrapper(ResumeItem resume) {
        Intrinsics.checkNotNullParameter(resume, "resume");
        this.resume = resume;
    }
}
