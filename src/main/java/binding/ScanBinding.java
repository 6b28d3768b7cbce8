/*
 * Wraps the inflated scan layout and finds its child views once, by id, when constructed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.velbedex.R;

/**
 * Views of the scan screen (activity_scan): the camera preview, the status line and the album and
 * back buttons.
 */
public final class ScanBinding {
    public final FrameLayout root;
    public final View barcodeView;
    public final TextView statusText;
    public final View albumButton;
    public final View backButton;

    public ScanBinding(FrameLayout root) {
        this.root = root;
        // findViewById returns null for an id not in this tree, so any of these fields is null if
        // the layout lacks that view.
        this.barcodeView = root.findViewById(R.id.scan_barcode);
        this.statusText = root.findViewById(R.id.scan_status);
        this.albumButton = root.findViewById(R.id.scan_album);
        this.backButton = root.findViewById(R.id.scan_back);
    }

    public static ScanBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so the caller must attach root; the cast
        // throws ClassCastException if the layout's root is not a FrameLayout.
        return new ScanBinding((FrameLayout) inflater.inflate(R.layout.activity_scan, null, false));
    }
}
