package androidx.emoji2.text;

import android.view.View;

/**
 * An R8-merged holder of a few views: a row binding (root b, kind, child c), the mention sheet's
 * binding (root a, empty text b, search box c, list d), and a card's delegate (background b,
 * card view c) whose shadow padding a0 sets.
 */
public final class MergedRowBinding {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public final int kind;

    public MergedRowBinding(View root, int kind, View child) {
        this.b = root;
        this.kind = kind;
        this.c = child;
    }

    public MergedRowBinding(View root, View empty, View list, View search) {
        this.a = root;
        this.b = empty;
        this.d = list;
        this.c = search;
        this.kind = 0;
    }

    /** Sets the card's padding to the shadow's extent on each side. */
    public void a0(int left, int top, int right, int bottom) {
        ((View) c).setPadding(left, top, right, bottom);
    }
}
