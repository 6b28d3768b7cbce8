/*
 * RecyclerView holder whose whole item view is one ImageView, kept in image.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.image = imageView;
    }
}
