package androidx.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.emoji2.text.MergedBinding;

/**
 * A group of small Runnables told apart by kind: 3 shows download progress in the download
 * dialog's binding (bar to the percent, label to the text).
 */
public final class DownloadProgressRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final Object text;
    public final int kind;

    public DownloadProgressRunnable(Object target, int value, Object text, int kind) {
        this.target = target;
        this.value = value;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MergedBinding views = (MergedBinding) this.target;
        ((ProgressBar) views.c).setProgress(this.value);
        ((TextView) views.d).setText((CharSequence) this.text);
    }
}
