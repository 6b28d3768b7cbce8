/*
 * A no-argument callback that runs a search for the stored keyword on the search screen and
 * returns Unit. Either index value runs the same search.
 */
package app.ui;

import cn.velbedex.ui.ScSearchActivity;

public final class SearchQueryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ScSearchActivity activity;
    public final String keyword;

    public SearchQueryLambda(ScSearchActivity scSearchActivity, String str, int index) {
        super(0);
        this.index = index;
        this.activity = scSearchActivity;
        this.keyword = str;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                int i5 = ScSearchActivity.REQUEST_CODE;
                // The keyword is passed exactly as stored.
                this.activity.search(this.keyword);
                return unit;
            default:
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                int i6 = ScSearchActivity.REQUEST_CODE;
                this.activity.search(this.keyword);
                return unit2;
        }
    }
}
