/*
 * Coroutine body that redraws a LinearLayout from a DiyTab. It clears the container and asks
 * BlockLayoutBuilder to render the tab's blocks into it for the given activity. invoke builds a
 * fresh copy through create and runs the body at once, since the body never suspends.
 */
package app.ui;

import android.app.Activity;
import android.widget.LinearLayout;

import app.model.DiyTab;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TagRenderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final LinearLayout container;
    public final int index;
    public final DiyTab model;

    public TagRenderCoroutine(LinearLayout linearLayout, Activity activity, DiyTab diyTab, int i, Continuation continuation) {
        super(2, continuation);
        this.container = linearLayout;
        this.activity = activity;
        this.model = diyTab;
        this.index = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured container, activity, tab and index into a new instance bound
        // to the given continuation, and it ignores the scope argument.
        TagRenderCoroutine coroutine = (TagRenderCoroutine) create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        DiyTab diyTab = this.model;
        int i = this.index;
        return new TagRenderCoroutine(this.container, this.activity, diyTab, i, completion);
    }



    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // Clearing first stops a repeated run from appending a second set of block views.
        this.container.removeAllViews();
        // The index passed on is one more than the stored one, so a stored index of 0 renders with
        // 1.
        BlockLayoutBuilder.instance.renderBlocks(this.activity, this.container, this.model.blocks, this.index + 1);
        return Unit.INSTANCE;
    }

}
