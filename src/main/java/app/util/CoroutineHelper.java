package app.util;

import android.view.View;

/**
 * The two entrance tasks that ViewUtils.animateViewIn posts to a root view: id 1 runs at once,
 * id 2 again after the first data has been laid out, so rows and buttons added since are set up
 * too (setupTouchAnimations tags what it has done, so nothing is set up twice).
 */
public final class CoroutineHelper implements Runnable {
    private final View root;
    private final int id;

    public CoroutineHelper(View root, int id) {
        this.root = root;
        this.id = id;
    }

    @Override
    public void run() {
        switch (this.id) {
            case 1:
            case 2:
                ViewUtils.setupTouchAnimations(this.root);
                break;
            default:
                break;
        }
    }
}
