package app.ui;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import app.model.DiyStyle;
import cn.velbedex.R;

/**
 * The title colour of a line block's rows (MixedListAdapter2 kind 0): the block style's textColor
 * when it parses, e.g. "#336699", else the app's ink colour.
 */
public final class prettyUrl {
    private prettyUrl() {
    }

    public static int resolveTextColor(Activity activity, DiyStyle style) {
        int ink = ContextCompat.getColor(activity, R.color.ink);
        String color = style == null ? null : style.textColor;
        if (color == null || color.trim().isEmpty()) {
            return ink;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return ink;
        }
    }
}
