/*
 * Holds final references to the views of the activity_gd layout. The constructor only stores what
 * it is given and performs no lookup or cast, so the caller must find each view and pass it in.
 * Four entries are nested CellBinding objects and one is a BarBinding, each holding its own
 * sub-views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BarBinding;
import app.ui.binding.CellBinding;

/** View binding of res/layout/activity_gd.xml. */
public final class ActivityGdBinding {
    public final LinearLayout root;
    public final ImageView avatar;
    public final BarBinding bar;
    public final TextView btnRank;
    public final TextView cashBtn;
    public final ImageView cashIcon;
    public final TextView cashText;
    /**
     * Each cell row is bound separately, so its inner views are reached through the nested
     * binding's own fields rather than from here.
     */
    public final CellBinding cellCard;
    public final CellBinding cellCode;
    public final CellBinding cellHelp;
    public final CellBinding cellLink;
    public final TextView countCashlog;
    public final TextView countOrder;
    public final TextView countTeam;
    public final LinearLayout head;
    public final TextView headSub;
    public final TextView moneyTotal;
    public final TextView moneyWait;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout result;
    public final TextView resultDesc;
    public final TextView resultPrimary;
    public final TextView resultSecondary;
    public final TextView resultTitle;
    public final LinearLayout rowCash;
    public final LinearLayout tabCashlog;
    public final LinearLayout tabOrder;
    public final LinearLayout tabTeam;
    public final TextView tips;
    public final TextView username;

    /**
     * After root, parameters follow the alphabetical order of the field names (avatar, bar,
     * btnRank, cashBtn and so on). Many neighbours share a type; countCashlog, countOrder and
     * countTeam are all TextView, for example. Passing them in the wrong order therefore compiles
     * and silently shows values in the wrong place.
     */
    public ActivityGdBinding(LinearLayout root, ImageView avatar, BarBinding bar, TextView btnRank,
            TextView cashBtn, ImageView cashIcon, TextView cashText, CellBinding cellCard,
            CellBinding cellCode, CellBinding cellHelp, CellBinding cellLink, TextView countCashlog,
            TextView countOrder, TextView countTeam, LinearLayout head, TextView headSub,
            TextView moneyTotal, TextView moneyWait, SwipeRefreshLayout refresh,
            LinearLayout result, TextView resultDesc, TextView resultPrimary,
            TextView resultSecondary, TextView resultTitle, LinearLayout rowCash,
            LinearLayout tabCashlog, LinearLayout tabOrder, LinearLayout tabTeam, TextView tips,
            TextView username) {
        this.root = root;
        this.avatar = avatar;
        this.bar = bar;
        this.btnRank = btnRank;
        this.cashBtn = cashBtn;
        this.cashIcon = cashIcon;
        this.cashText = cashText;
        this.cellCard = cellCard;
        this.cellCode = cellCode;
        this.cellHelp = cellHelp;
        this.cellLink = cellLink;
        this.countCashlog = countCashlog;
        this.countOrder = countOrder;
        this.countTeam = countTeam;
        this.head = head;
        this.headSub = headSub;
        this.moneyTotal = moneyTotal;
        this.moneyWait = moneyWait;
        this.refresh = refresh;
        this.result = result;
        this.resultDesc = resultDesc;
        this.resultPrimary = resultPrimary;
        this.resultSecondary = resultSecondary;
        this.resultTitle = resultTitle;
        this.rowCash = rowCash;
        this.tabCashlog = tabCashlog;
        this.tabOrder = tabOrder;
        this.tabTeam = tabTeam;
        this.tips = tips;
        this.username = username;
    }

    /**
     * Returns the constructor's root unchanged; the binding adds no view of its own.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
