/*
 * A focus-change listener whose stored case picks the effect. Case 2 tells an ErrandOrderFragment
 * to show its notice only when focus is lost, and any other number treats the target as a
 * QzPublishActivity and shows its quick zone exactly while the view has focus.
 */
package app.ui.listener;

import android.view.View;

import cn.velbedex.ui.QzPublishActivity;

import app.ui.ErrandOrderFragment;
import app.ui.UrlRouter;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int caseId;
    public final Object target;

    public FocusDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Object target = this.target;
        switch (caseId) {
            case 2:
                    ErrandOrderFragment errandFragment = (ErrandOrderFragment)target;
                    if (!hasFocus) {
                        errandFragment.showNoticeIfNeeded();
                        return;
                    }
                    return;
            default:
                    int viewBg = QzPublishActivity.NO_ID;
                    QzPublishActivity publishActivity = (QzPublishActivity)target;
                    UrlRouter.setVisible(publishActivity.binding.quickZone, hasFocus);
                    // Gaining focus also hides the more panel and the emoji grid; losing focus
                    // hides only the quick zone and leaves those two as they were.
                    if (hasFocus) {
                        UrlRouter.setVisible(publishActivity.binding.morePanel, false);
                        UrlRouter.setVisible(publishActivity.binding.emojiGrid, false);
                    }
        }
    }
}
