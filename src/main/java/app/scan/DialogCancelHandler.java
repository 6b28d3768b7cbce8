/*
 * Handles a dialog being cancelled in one of two ways, chosen by kind: kind 0 calls finish on the
 * field a of a k_2 target, and any other kind runs the target as a Function0 callback.
 */
package app.scan;

import android.content.DialogInterface;

import cn.velbedex.ui.PostTypeActivity;

import app.scan.k_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * 弹窗取消监听：kind 为 0 时关闭扫码页，否则执行取消后的回调。
 */
public final class DialogCancelHandler implements DialogInterface.OnCancelListener {

    /**
     * Decides how target is cast in onCancel, so each kind must be paired with a target of the
     * matching type.
     */
    public final int kind;
    public final Object target;

    public DialogCancelHandler(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        Object obj;
        switch(kind){
        case 0:
            obj = target;
            (((k_2)obj).a).finish();
            break;
        default:
            obj = target;
            int DEFAULT_VALUE = PostTypeActivity.DEFAULT_VALUE;
            // A null target fails here, before the callback is called.
            Intrinsics.checkNotNullParameter(obj, "$after");
            ((Function0)obj).a();
            break;
        }
    }
}
