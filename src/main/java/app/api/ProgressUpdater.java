/*
 * Download progress callback that receives the downloaded and total byte counts. It records the
 * downloaded count in a shared LongRef and derives a whole percent. Only when that percent differs
 * from the shared last value does it post a label update onto the binding's LinearLayout, which
 * limits UI work to at most one post per percent step.
 */
package app.api;

import android.widget.LinearLayout;
import androidx.activity.DownloadProgressRunnable;
import androidx.emoji2.text.MergedBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class ProgressUpdater extends Lambda implements Function2 {

    public final LongRef progress;
    public final IntRef lastPercent;
    public final MergedBinding view;

    public ProgressUpdater(LongRef progress, IntRef lastPercent, MergedBinding view) {
        super(2);
        this.progress = progress;
        this.lastPercent = lastPercent;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long downloadedBytes = ((Number) obj).longValue();
        long totalBytes = ((Number) obj2).longValue();
        progress.element = downloadedBytes;
        // Whole-number percent: for example, 512 of 2048 bytes gives 25. A total of 0 or less
        // gives 0, which avoids dividing by zero.
        int percent = totalBytes > 0L ? (int) (downloadedBytes * 100L / totalBytes) : 0;
        if (percent != lastPercent.element) {
            lastPercent.element = percent;
            // The total size is shown only when it is known, that is, greater than 0.
            String text = percent + "%  " + ApiClient.formatFileSize(downloadedBytes) + (totalBytes > 0L ? " / " + ApiClient.formatFileSize(totalBytes) : "");
            MergedBinding view = this.view;
            ((LinearLayout) view.b).post(new DownloadProgressRunnable(view, percent, text, 3));
        }
        return Unit.INSTANCE;
    }
}
