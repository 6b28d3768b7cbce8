/*
 * Barcode callback for ScanActivity that acts only on the first non-blank scan. It trims the text,
 * ignores empty results, sets scanHandled and passes the text to NavHelper.handleScanRaw.
 */
package app.ui;

import cn.velbedex.ui.ScanActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class ScanResultListener implements com.journeyapps.barcodescanner.BarcodeCallback {
    public final ScanActivity activity;

    public ScanResultListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult scanFrame) {
        ScanActivity this$0 = this.activity;
        // Once a scan has been handled, every later frame returns here, so one scan leads to one
        // handleScanRaw call.
        if (this$0.scanHandled) {
            return;
        }
        String text = scanFrame.getText();
        String str;
        if (text != null) {
            str = StringsKt.trim((CharSequence) text).toString();
        } else {
            str = null;
        }
        // A null text from the scanner becomes "", which the length check below then drops.
        if (str == null) {
            str = "";
        }
        if (str.length() == 0) {
            return;
        }
        // Set before handling, so frames that arrive while handleScanRaw runs are ignored.
        this$0.scanHandled = true;
        NavHelper.handleScanRaw(this$0, str);
    }

    @Override
    public void possibleResultPoints(List points) {
        // Candidate points are only checked for null and otherwise ignored.
        Intrinsics.checkNotNullParameter(points, "points");
    }
}
