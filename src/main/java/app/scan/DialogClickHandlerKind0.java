package app.scan;

import app.scan.k_2;

/**
 * DialogClickHandler's kind 0, kept out of the build: the copy of zxing CaptureManager's error
 * dialog button (finish the scanner) that reaches the manager's private activity field, like
 * InactivityTimeout and DialogCancelHandler. Nothing in the app builds this kind.
 */
final class DialogClickHandlerKind0 {
    static void onClick(int kind, Object target) {
        Object obj;
        switch(kind) {
        case 0:
            obj = target;
            (((k_2) obj).a).finish();
            break;
        }
    }
}
