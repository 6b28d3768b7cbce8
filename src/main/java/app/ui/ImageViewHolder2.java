/*
 * RecyclerView holder whose whole item view is one ImageView, kept in a field so binding code can
 * reach it directly.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder2(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
