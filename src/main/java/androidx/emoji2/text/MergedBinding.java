package androidx.emoji2.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An R8-merged holder of a few views: a fragment's list binding (root a, empty text b, list c,
 * progress d), small bindings by kind (b, c, d: the download dialog, the settings screen, ...),
 * the short note dialog of s (root b, label c, input d) and the picture tile of t (root b, delete
 * c, thumbnail d).
 */
public final class MergedBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public MergedBinding(View root, View b, View c, View d) {
        this.a = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = 0;
    }

    public MergedBinding(Object b, Object c, Object d, int kind) {
        this.a = b;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    /* The root view (slot a) under the name the screens' loaders read. */
    public View getRoot() {
        return (View) a;
    }

    public static MergedBinding s(LayoutInflater inflater) {
        View root = inflater.inflate(cn.velbedex.R.layout.dialog_note, null, false);
        return new MergedBinding(root, root.findViewById(cn.velbedex.R.id.note_label), root.findViewById(cn.velbedex.R.id.note_input), 0);
    }

    public static MergedBinding t(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(cn.velbedex.R.layout.item_pic_thumb, parent, false);
        return new MergedBinding(root, root.findViewById(cn.velbedex.R.id.pic_del), root.findViewById(cn.velbedex.R.id.pic_thumb), 0);
    }
}
