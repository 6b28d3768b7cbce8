/*
 * Handles taps on category chips, forum boards and a goods detail screen, with the kind field
 * choosing the branch. Each constructor stores the screen or adapter to act on as owner, the
 * tapped data as item and a boolean flag. onClick casts owner and item back to the types its
 * branch expects.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.model.Board;
import app.model.IntegralGoodsDetail;
import app.model.QgCategory;
import cn.velbedex.ui.ActListActivity;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.JfActivity;
import cn.velbedex.ui.JfBuyActivity;
import cn.velbedex.ui.JfDetailActivity;
import cn.velbedex.ui.LoginActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    /**
     * Kinds 0 and 2 expect a QgCategory item and 1 expects a Board. Any other value expects a
     * JfDetailActivity owner with an IntegralGoodsDetail item, so a mismatched pairing throws
     * ClassCastException on the first tap.
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    public final boolean flag;

    public ClickListener(ForumAdapter adapter, Board board, boolean followed) {
        this.kind = 1;
        this.owner = adapter;
        this.item = board;
        this.flag = followed;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean flag = this.flag;
        Object item = this.item;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                ActListActivity actListActivity = (ActListActivity) owner;
                Intrinsics.checkNotNullParameter(actListActivity, "this$0");
                QgCategory qgCategory = (QgCategory) item;
                Intrinsics.checkNotNullParameter(qgCategory, "$c");
                if (!flag) {
                    actListActivity.categoryId = qgCategory.categoryId;
                    // Unlike the JfActivity branch, this one resets pageIndex to 0 before
                    // reloading, so the new category starts from its first page.
                    actListActivity.pageIndex = 0;
                    actListActivity.loadList(1);
                }
                return;
            }
            case 1: {
                ForumAdapter adapter = (ForumAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Board board = (Board) item;
                Intrinsics.checkNotNullParameter(board, "$board");
                ((Function2) adapter.option).invoke(board, Boolean.valueOf(!flag));
                return;
            }
            case 2: {
                JfActivity jfActivity = (JfActivity) owner;
                Intrinsics.checkNotNullParameter(jfActivity, "this$0");
                QgCategory qgCategory = (QgCategory) item;
                Intrinsics.checkNotNullParameter(qgCategory, "$c");
                if (!flag) {
                    jfActivity.categoryId = qgCategory.categoryId;
                    jfActivity.loadList(1);
                }
                return;
            }
            default: {
                JfDetailActivity jfDetailActivity = (JfDetailActivity) owner;
                Intrinsics.checkNotNullParameter(jfDetailActivity, "this$0");
                IntegralGoodsDetail integralGoodsDetail = (IntegralGoodsDetail) item;
                Intrinsics.checkNotNullParameter(integralGoodsDetail, "$d");
                // Nothing happens when flag is false. When it is true, a logged-out user gets a
                // toast and the login screen instead of the purchase screen.
                if (flag) {
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(jfDetailActivity, "请先登录");
                        jfDetailActivity.startActivity(new Intent(jfDetailActivity, LoginActivity.class));
                    } else {
                        int id = integralGoodsDetail.id;
                        // A non-positive id opens nothing; otherwise the id travels as the gid
                        // extra.
                        if (id > 0) {
                            Intent intent = new Intent(jfDetailActivity, JfBuyActivity.class);
                            intent.putExtra("gid", id);
                            jfDetailActivity.startActivity(intent);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Takes kind from the caller, while the ForumAdapter constructor fixes it at 1, so kind must
     * match the types of baseActivity and item.
     */
    public ClickListener(boolean flag, BaseActivity baseActivity, Object item, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.owner = baseActivity;
        this.item = item;
    }
}
