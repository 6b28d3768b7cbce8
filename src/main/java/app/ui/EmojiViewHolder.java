/*
 * RecyclerView holder for PostAdapter that keeps its binding and a main-thread Handler. The
 * constructor registers a page-change callback and an attach-state listener, both built with this
 * holder, so they can reach its binding and handler.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.MergedBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

public final class EmojiViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MergedBinding binding;
    public final Handler handler;

    public EmojiViewHolder(PostAdapter postAdapter, MergedBinding binding) {
        super((MaterialCardView) binding.b);
        this.binding = binding;
        // Tied to the main looper, so anything posted to it runs on the UI thread.
        Handler handlerCompat = new Handler(Looper.getMainLooper());
        this.handler = handlerCompat;
        SlidesPageCallback pageCallback = new SlidesPageCallback(2, this);
        ((ViewPager2) binding.d).registerOnPageChangeCallback(pageCallback);
        ((MaterialCardView) binding.b).addOnAttachStateChangeListener(new SlidesAttachListener(4, this));
    }
}
