/*
 * Builds a bottom-sheet grid of tappable entries, five to a row, and holds a fixed list of emoji
 * strings. showSheet inflates the sheet layout, sets the title and close button, and passes the
 * entries to addRows. addRows pads the list, splits it into rows of five and asks a cell factory
 * for each cell's view. addCells builds cells from the item_gg_cell layout. It shows either an
 * image or a glyph, plus a name, and each cell's click listener is tied to the sheet and its
 * entry.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import a0.WebViewBinding;
import cn.velbedex.R;
import app.model.UiHelper;

import java.util.ArrayList;
import java.util.List;

/** 表情面板 */
public abstract class EmojiPanel {

    /**
     * Kotlin split on single spaces, with no case folding and a limit of 0, meaning no limit,
     * gives one list element per space-separated emoji (24 here).
     */
    public static final List<String> EMOJIS = kotlin.text.StringsKt.split(
            "😀 😂 😊 😉 😍 😘 😎 🤔 😴 😭 😡 🙄 🤗 👍 👏 🙏 ❤️ 💔 💯 🌹 🎂 🍀 🔥 🎉", new String[]{" "}, false, 0);

    public static void showSheet(Context ctx, String title, ArrayList<MenuEntry> rows) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        // An empty list returns before anything is inflated, so no empty sheet is ever shown.
        if (rows.isEmpty()) return;
        WebViewBinding scope = WebViewBinding.inflate(LayoutInflater.from(ctx));
        LinearLayout root = (LinearLayout) scope.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(ctx);
        sheet.setContentView(root);
        ((TextView) scope.title).setText(title);
        ((TextView) scope.button).setOnClickListener(new DismissClickListener(sheet, 4));
        LinearLayout gridRows = (LinearLayout) scope.gridRows;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gridRows, "gridRows");
        // Rows are built by the GgItemFactory cell factory, not by addCells, and are added to
        // gridRows before show() is called.
        addRows(ctx, gridRows, rows, new GgItemFactory(ctx, sheet, 1));
        sheet.show();
    }

    /** 按每行 5 个把条目排成网格，不足一行时用空白条目补齐 */
    public static void addRows(Context ctx, ViewGroup container, List<MenuEntry> items, kotlin.jvm.functions.Function1 cellFactory) {
        // Number of blank cells needed to fill the last row. With 7 items, 7 % 5 = 2 and 5 - 2 = 3
        // blanks are added, giving 10 cells and two full rows.
        int index = 5 - items.size() % 5;
        ArrayList<MenuEntry> data = new ArrayList<>(items);
        // When the size is already a multiple of five, the computed value would be 5, so this
        // guard stops a whole blank row from being added.
        if (items.size() % 5 != 0) {
            for (int i = 0; i < index; i++) {
                data.add(new MenuEntry("", 0, null, 0, true, MenuEntryDefaults.NONE, 30));
            }
        }
        // chunked(…, 5) gives lists of exactly five here because the padding above made the total
        // a multiple of five.
        for (List<MenuEntry> row : kotlin.collections.CollectionsKt.chunked(data, 5)) {
            LinearLayout rowLayout = UiHelper.newVerticalLayout(ctx, 0);
            rowLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            for (MenuEntry menuEntry : row) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(menuEntry);
                View itemView = (View) cellFactory.invoke(menuEntry);
                // Width 0 with weight 1 splits each row into five equal columns; -2 is
                // WRAP_CONTENT for the height.
                itemView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1F));
                rowLayout.addView(itemView);
            }
            container.addView(rowLayout);
        }
    }

    /** 为每个条目添加一个单元格：有图标资源时显示图片，否则显示字符 */
    public static void addCells(Context ctx, LinearLayout row, List<MenuEntry> items, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        for (MenuEntry menuEntry : items) {
            // Inflated without attaching (false) so that its root can be added to the row
            // explicitly below.
            View root = LayoutInflater.from(ctx).inflate(R.layout.item_gg_cell, row, false);
            int i = R.id.cell_glyph;
            // i always holds the id currently being looked up, so if any required child is
            // missing, the exception below names exactly that view.
            TextView tvGlyph = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cell_glyph);
            if (tvGlyph != null) {
                i = R.id.cell_img;
                ImageView ivImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cell_img);
                if (ivImg != null) {
                    i = R.id.cell_name;
                    TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cell_name);
                    if (tvName != null) {
                        LinearLayout linearLayout = (LinearLayout) root;
                        int i2 = menuEntry.group;
                        // A nonzero group value is used as a drawable resource id and shown as an
                        // image; zero hides the image (8 = GONE) and draws the glyph at 22 in the
                        // g_sub colour instead.
                        if (i2 != 0) {
                            ivImg.setImageResource(i2);
                            ivImg.setVisibility(0);
                            tvGlyph.setVisibility(8);
                        } else {
                            ivImg.setVisibility(8);
                            tvGlyph.setVisibility(0);
                            int textColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.g_sub);
                            NavHelpersKt.setIconText(tvGlyph, menuEntry.glyph, 22F, textColor);
                        }
                        tvName.setText(menuEntry.name);
                        linearLayout.setOnClickListener(new DialogDismissListener2(sheet, menuEntry, 2));
                        row.addView(linearLayout);
                        continue;
                    }
                }
            }
            // Reached only when one of the three child views is absent from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }
    }
}
