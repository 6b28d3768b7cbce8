/*
 * Click listener for a rank card in GdRankActivity. Type 0 shows a dialog for the card: an
 * optional reward line in red above a table. The table has a header row and one row per scale,
 * with a third level column in the header only when the card has one. Any other type selects the
 * card through updateSelection with false.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.model.GdRankCard;
import app.model.GdScale;
import cn.velbedex.R;
import cn.velbedex.ui.GdRankActivity;

import java.util.ArrayList;
import java.util.List;

public final class RankTableClickListener implements View.OnClickListener {
   public final int type;
   public final GdRankActivity activity;
   public final GdRankCard card;

   public RankTableClickListener(GdRankActivity activity, GdRankCard card, int type) {
      this.type = type;
      this.activity = activity;
      this.card = card;
   }

   @Override
   public final void onClick(View view) {
      GdRankCard card = this.card;
      GdRankActivity activity = this.activity;
      switch (this.type) {
         case 0: {
            int mode = GdRankActivity.DEFAULT_MODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "$r");
            TableLayout table = new TableLayout(activity);
            table.setStretchAllColumns(true);
            ArrayList header = new ArrayList<>();
            header.add("项目");
            header.add("一级");
            header.add("二级");
            // card.third decides whether the header gets a third level cell and whether rows carry
            // scale.third or an empty string.
            boolean third = card.third;
            if (third) {
               header.add("三级");
            }

            // The true argument to buildRow marks the header row; data rows pass false.
            table.addView(activity.buildRow(header, true));
            // The unchecked cast assumes card.scales holds only GdScale entries.
            for (GdScale scale : (List<GdScale>) card.scales) {
               String name = scale.name;
               String level3 = third ? scale.third : "";
               // Cells go in this order: name, first, second, then third or "".
               table.addView(activity.buildRow(kotlin.collections.CollectionsKt.listOf(new String[]{name, scale.first, scale.second, level3}), false));
            }

            // 16 dp in pixels; the top padding is half of it, for example 48 and 24 px at density
            // 3.
            int padding = activity.dpToPx(16);
            StringBuilder html = new StringBuilder();
            String reward = card.reward;
            // A blank reward leaves html empty, so no reward view is added at all.
            if (!kotlin.text.StringsKt.isBlank(reward)) {
               html.append("<p style=\"color:#FF3B30\">");
               html.append(reward);
               html.append("</p>");
            }

            LinearLayout content = new LinearLayout(activity);
            // Orientation 1 is LinearLayout.VERTICAL, which stacks the reward above the table.
            content.setOrientation(1);
            content.setPadding(padding, padding / 2, padding, padding);
            if (html.length() > 0) {
               TextView rewardView = new TextView(activity);
               // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
               rewardView.setText(androidx.core.text.HtmlCompat.fromHtml(html.toString(), 0));
               rewardView.setTextColor(activity.getColor(R.color.local_red));
               UrlRouter.setTextSizeRes(rewardView, R.dimen.text_md);
               content.addView(rewardView);
            }

            content.addView(table);
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
            String title = card.title;
            androidx.appcompat.app.AlertDialog.Builder params = builder;
            params.setTitle(title);
            params.setView(content);
            // The close button has no listener, so it only dismisses the dialog.
            builder.setNegativeButton("关闭", null);
            builder.show();
            return;
         }
         default: {
            int mode = GdRankActivity.DEFAULT_MODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "$r");
            activity.updateSelection(card, false);
            return;
         }
      }
   }
}
