package a0;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * View binding shared by two layouts: the launch guide (activity_guide: next button, skip text,
 * page dots and pager) and the circle rank card (item_qz_rank: rank list, image and "more").
 * Each constructor fills its layout's fields and leaves the others null.
 */
public final class ImageUploader {
    public final LinearLayout root;

    public final MaterialButton nextButton;

    public final TextView skipButton;

    public final LinearLayout dotsLayout;

    public final ViewPager2 pager;

    public final LinearLayout list;

    public final ImageView image;

    public final TextView more;

    /** The guide page (LaunchActivity.showGuide). */
    public ImageUploader(LinearLayout root, MaterialButton nextButton, TextView skipButton,
            LinearLayout dotsLayout, ViewPager2 pager) {
        this.root = root;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.dotsLayout = dotsLayout;
        this.pager = pager;
        this.list = null;
        this.image = null;
        this.more = null;
    }

    /** The rank card (FeedAdapter): rankBox, rankImg, rankMore. */
    public ImageUploader(LinearLayout root, LinearLayout list, ImageView image, TextView more) {
        this.root = root;
        this.list = list;
        this.image = image;
        this.more = more;
        this.nextButton = null;
        this.skipButton = null;
        this.dotsLayout = null;
        this.pager = null;
    }
}
