package app.ui;

import android.widget.ImageView;

/**
 * Holder whose root view is the image itself, also kept typed as ImageView.
 */
public final class ImageViewHolder extends h1.v1_2 {
    public final ImageView image;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.image = imageView;
    }
}
