/*
 * Continuation object for ScGoodsActivity.uploadImage, holding the fields it saves between
 * suspensions.
 */
package app.ui;

import cn.velbedex.ui.ScGoodsActivity;

/**
 * {@code ScGoodsActivity.uploadImage} 的续体：保存挂起状态，恢复时带着自身重新进入该函数。
 */
public final class ScGoodsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ScGoodsActivity activity;
    /** State field. */
    public ScGoodsActivity savedActivity;
    /** State field. */
    public String src;
    /** State field. */
    public Object result;
    /** State label. */
    public int label;

    public ScGoodsContinuation(ScGoodsActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption. The null argument is
        // passed because src and the other values are kept on this object.
        this.label |= Integer.MIN_VALUE;
        return ScGoodsActivity.uploadImage(this.activity, null, this);
    }
}
