/*
 * Handles one-argument callbacks for JyListActivity: opening a guest's detail page, testing a
 * category key, and switching categories.
 */
package app.ui;

import app.model.JyGuest;

import cn.velbedex.ui.JyListActivity;

/**
 * {@code JyListActivity} 的单参数 lambda：
 * kind 0 打开交友详情; kind 1 判断 it 是否为当前分类; kind 2 key 变化时切换分类并重新加载。
 */
public final class JyListKeyLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final JyListActivity activity;

    public JyListKeyLambda(JyListActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: {
                JyGuest g = (JyGuest) p;
                String name = g.displayNickname();
                // The detail page is opened by the guest's id together with its display nickname,
                // not its raw name field.
                NavHelpersKt.openJyDetail(activity, g.id, name);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String s = (String) p;
                return s.equals(activity.type);
            }
            default: {
                String key = (String) p;
                // Choosing the category that is already selected does nothing, so it does not
                // trigger another load.
                if (!key.equals(activity.type)) {
                    // type is set first so that setupSegments and loadList both read the new
                    // category.
                    activity.type = key;
                    String seg = JyListActivity.SEGMENTS.get(key);
                    // The title falls back to "我的交友" when SEGMENTS has no label for the key; for
                    // example, a key missing from the map still switches the list but shows that
                    // fallback.
                    activity.binding.bar.title.setText(seg != null ? seg : "我的交友");
                    activity.setupSegments();
                    activity.loadList();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
