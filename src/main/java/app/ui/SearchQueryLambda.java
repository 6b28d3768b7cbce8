package app.ui;

import cn.velbedex.ui.ScSearchActivity;

/**
 * Deferred search callback. Both index values run the same search with the captured keyword, so
 * the index does not change behaviour.
 */
public final class SearchQueryLambda extends t4.h implements s4.a_2 {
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
    public final Object a() {
        switch (this.index) {
            case 0:
                g4.j_2 unit = g4.j_2.a;
                int i5 = ScSearchActivity.REQUEST_CODE;
                this.activity.search(this.keyword);
                return unit;
            default:
                g4.j_2 unit2 = g4.j_2.a;
                int i6 = ScSearchActivity.REQUEST_CODE;
                this.activity.search(this.keyword);
                return unit2;
        }
    }
}
