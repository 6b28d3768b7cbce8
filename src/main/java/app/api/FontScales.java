package app.api;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 三档缩放: index 0=小 0.9f, 1=标准 1.0f, 2=大 1.15f
 */
public abstract class FontScales {
    /**
     * scales and labels are index-aligned, so keep both arrays the same length and order.
     */
    public static final float[] scales = {0.9f, 1.0f, 1.15f};
    public static final String[] labels = {"小", "标准", "大"};

    public static final ArrayList<WeakReference<Activity>> cache = new ArrayList<>();
}
