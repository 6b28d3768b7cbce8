/*
 * Animates RecyclerView children as they attach: each child gets touch animations once, and the
 * first eight attached fade in and slide up with staggered delays; detached views are reset to
 * full opacity and no offset.
 */
package app.api;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ViewUtils;
import cn.velbedex.R;
import kotlin.jvm.internal.Intrinsics;

public final class StaggeredFadeInListener implements RecyclerView.OnChildAttachStateChangeListener {
    public int staggerIndex;
    public final float translationOffset;

    public StaggeredFadeInListener(float f) {
        this.translationOffset = f;
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        view.animate().cancel();
        view.setAlpha(1.0f);
        view.setTranslationY(0.0f);
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The tag makes press animations attach only once per view, even if it is attached again.
        if (view.getTag(R.id.anim_scan) == null) {
            view.setTag(R.id.anim_scan, 1);
            ViewUtils.setupTouchAnimations(view);
        }
        int i = this.staggerIndex;
        // The counter only grows, so after eight attachments later children appear without
        // animation.
        if (i >= 8) {
            return;
        }
        this.staggerIndex = i + 1;
        view.setAlpha(0.0f);
        view.setTranslationY(this.translationOffset);
        // Delay grows 24 ms per index: the eighth child (index 7) starts after 168 ms, and each
        // fade lasts 180 ms.
        view.animate().alpha(1.0f).translationY(0.0f).setStartDelay(i * 24L).setDuration(180L).setInterpolator(new DecelerateInterpolator(1.35f)).start();
    }
}
