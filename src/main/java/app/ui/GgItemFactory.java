/*
 * Builds one menu view for a bottom-sheet dialog from a MenuEntry, acting as a one-argument
 * function whose kind picks the layout: 0 inflates item_gg_tile, any other value inflates
 * item_gg_mod. Each branch looks up its required child views in turn, fills the glyph and name
 * from the entry, and styles the view by enabled. Entries with enabled false get a
 * DialogDismissListener2 built from the owning dialog, the entry and the branch's kind. If a child
 * view is missing, the branch throws a NullPointerException naming that view.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import cn.velbedex.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GgItemFactory extends Lambda implements Function1 {
    public final int kind;
    public final Context context;
    public final com.google.android.material.bottomsheet.BottomSheetDialog owner;

    public GgItemFactory(Context context, com.google.android.material.bottomsheet.BottomSheetDialog owner, int kind) {
        super(1);
        this.kind = kind;
        this.context = context;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        com.google.android.material.bottomsheet.BottomSheetDialog owner = this.owner;
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                MenuEntry menuEntry = (MenuEntry) obj;
                Intrinsics.checkNotNullParameter(menuEntry, "c");
                List entries = EmojiPanel.EMOJIS;
                // Inflating with a null parent and false leaves the returned root unattached.
                View root = LayoutInflater.from(context).inflate(R.layout.item_gg_tile, null, false);
                // id of the view being looked up, reported if it is missing
                int missingId = R.id.tile_bg;
                // The lookups are nested so that missingId always holds the id of the first view
                // that was not found; each success moves it to the next id before that lookup
                // runs.
                View tileBg = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tile_bg);
                if (tileBg != null) {
                    missingId = R.id.tile_hit;
                    View tileHit = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tile_hit);
                    if (tileHit != null) {
                        missingId = R.id.tile_icon;
                        TextView tileIcon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tile_icon);
                        if (tileIcon != null) {
                            missingId = R.id.tile_name;
                            TextView tileName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tile_name);
                            if (tileName != null) {
                                LinearLayout linearLayoutRoot = (LinearLayout) root;
                                NavHelpersKt.setIconText(tileIcon, menuEntry.glyph, 20.0f, -1);
                                tileName.setText(menuEntry.name);
                                // When enabled is true the tile gets the gg_soft tint and the
                                // g_faint name color, and setClickable(false) stops it reacting to
                                // taps. When enabled is false it becomes tappable.
                                if (menuEntry.enabled) {
                                    tileBg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gg_soft)));
                                    tileName.setTextColor(ContextCompat.getColor(context, R.color.g_faint));
                                    tileHit.setClickable(false);
                                } else {
                                    // A badge of 0 falls back to g_orange. Any other value is used
                                    // directly as the ARGB tint; for example, badge 0xFF00FF00
                                    // tints the tile with exactly that color.
                                    int badge = menuEntry.badge;
                                    tileBg.setBackgroundTintList(ColorStateList.valueOf(badge == 0
                                            ? ContextCompat.getColor(context, R.color.g_orange) : badge));
                                    tileName.setTextColor(ContextCompat.getColor(context, R.color.g_ink));
                                    tileHit.setOnClickListener(new DialogDismissListener2(owner, menuEntry, 0));
                                }
                                Intrinsics.checkNotNullExpressionValue(linearLayoutRoot, "getRoot(...)");
                                return linearLayoutRoot;
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; getResourceName turns the stored id into the
                // resource name shown in the message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                MenuEntry menuEntry2 = (MenuEntry) obj;
                Intrinsics.checkNotNullParameter(menuEntry2, "c");
                List entries2 = EmojiPanel.EMOJIS;
                // Any kind other than 0 builds the compact item_gg_mod row, which has no
                // background view and looks up mod_hit, mod_icon and mod_label in that order.
                View root2 = LayoutInflater.from(context).inflate(R.layout.item_gg_mod, null, false);
                // id of the view being looked up, reported if it is missing
                int missingId2 = R.id.mod_hit;
                View modHit = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root2, R.id.mod_hit);
                if (modHit != null) {
                    missingId2 = R.id.mod_icon;
                    TextView modIcon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root2, R.id.mod_icon);
                    if (modIcon != null) {
                        missingId2 = R.id.mod_label;
                        TextView modLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root2, R.id.mod_label);
                        if (modLabel != null) {
                            LinearLayout linearLayoutRoot2 = (LinearLayout) root2;
                            boolean z = menuEntry2.enabled;
                            String str = menuEntry2.name;
                            String str2 = menuEntry2.glyph;
                            // Enabled entries draw the glyph at 18.0f in gg_dim with a g_faint
                            // label and no click handling. Other entries use g_ink for the glyph
                            // and g_sub for the label, and get a listener with kind 1.
                            if (z) {
                                NavHelpersKt.setIconText(modIcon, str2, 18.0f, ContextCompat.getColor(context, R.color.gg_dim));
                                modLabel.setText(str);
                                modLabel.setTextColor(ContextCompat.getColor(context, R.color.g_faint));
                                modHit.setClickable(false);
                            } else {
                                NavHelpersKt.setIconText(modIcon, str2, 18.0f, ContextCompat.getColor(context, R.color.g_ink));
                                modLabel.setText(str);
                                modLabel.setTextColor(ContextCompat.getColor(context, R.color.g_sub));
                                modHit.setOnClickListener(new DialogDismissListener2(owner, menuEntry2, 1));
                            }
                            // 0 is View.VISIBLE, so the label is shown whatever the layout's
                            // default visibility is.
                            modLabel.setVisibility(0);
                            Intrinsics.checkNotNullExpressionValue(linearLayoutRoot2, "getRoot(...)");
                            return linearLayoutRoot2;
                        }
                    }
                }
                String resourceName2 = root2.getResources().getResourceName(missingId2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
    }
}
