/*
 * Zero-argument callback for QzFragment that switches on a mode integer among seven actions on the
 * fragment's fields. Modes 0 and 4 both call reloadFor with 0. Mode 1 and the default branch reset
 * the fragment to tab type 2 with "hot" ordering outside circle mode, then rebuild tabs, rail,
 * filters and list. Modes 3 and 5 each flip one rail visibility flag and rebuild only the rail,
 * and mode 2 opens publishing or login.
 */
package app.ui;

import android.content.Context;

import app.api.AppPrefs;
import app.model.UiHelper;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzPublishActivity;

import java.util.Set;

public final class QzFragmentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final QzFragment fragment;

    public QzFragmentAction(QzFragment qzFragment, int i2) {
        super(0);
        this.mode = i2;
        this.fragment = qzFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        QzFragment qzFragment = this.fragment;
        switch (this.mode) {
            case 0:
                QzFragment.reloadFor(qzFragment, 0);
                return unit;
            case 1:
                // Fields are set first so the rebuild calls that follow run against the new state;
                // defaultTabType is set to 2 as well as tabType.
                qzFragment.tabType = 2;
                qzFragment.defaultTabType = 2;
                qzFragment.circleMode = false;
                qzFragment.sortOrder = "hot";
                qzFragment.updateTabs();
                qzFragment.buildRail();
                qzFragment.buildFilters();
                qzFragment.resetList();
                return unit;
            case 2:
                Set set = QzFragment.validTabs;
                qzFragment.getClass();
                // Guests are sent to login. Logged-in users open publish with the fragment's
                // canCreate flag and zero or empty values for the other arguments.
                if (!AppPrefs.isLoggedIn()) {
                    Context context = qzFragment.requireContext();
                    UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
                } else {
                    int i3 = QzPublishActivity.NO_ID;
                    Navigator.openQzPublish(qzFragment.requireContext(), 0, qzFragment.settings.canCreate, "", 0, "");
                }
                return unit;
            case 3:
                // Toggling rebuilds just the rail; tabs, filters and the list are left as they
                // are.
                qzFragment.showRecommend = !qzFragment.showRecommend;
                qzFragment.buildRail();
                return unit;
            case 4:
                QzFragment.reloadFor(qzFragment, 0);
                return unit;
            case 5:
                qzFragment.showTopics = !qzFragment.showTopics;
                qzFragment.buildRail();
                return unit;
            default:
                // Same reset as mode 1; the two branches should be kept in step.
                qzFragment.tabType = 2;
                qzFragment.defaultTabType = 2;
                qzFragment.circleMode = false;
                qzFragment.sortOrder = "hot";
                qzFragment.updateTabs();
                qzFragment.buildRail();
                qzFragment.buildFilters();
                qzFragment.resetList();
                return unit;
        }
    }
}
