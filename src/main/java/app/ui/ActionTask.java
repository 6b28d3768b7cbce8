/*
 * A zero-argument callback whose behaviour is picked by kind, with target, arg1 and arg2 cast to
 * different types in each branch. Callers must pass objects that match the kind they choose, or
 * the casts throw ClassCastException. Every branch returns Unit. Kinds 0 to 7 do their work
 * inline, and any other kind launches a coroutine that updates an order.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.DiyChrome;
import app.model.DiyPage;
import app.model.DiyTab;
import app.model.FeedItem;
import app.model.HdOpt;
import app.model.LocalDetail;
import app.model.LocalStyle;
import app.model.ModField;
import app.model.ModOption;
import app.model.PageButton;
import app.model.QzTopic;
import app.model.ScoAct;
import app.model.ScoOrder;

import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.ModFormActivity;
import cn.velbedex.ui.MyPageActivity;
import cn.velbedex.ui.QzTopicActivity;
import cn.velbedex.ui.ScOrdersActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionTask extends Lambda implements Function0 {
   public final int kind;
public final Object target;

    public ActionTask(Object target, Object arg1, Object arg2, int kind) {
        super(0);
       this.kind = kind;
       this.target = target;
       this.arg1 = arg1;
       this.arg2 = arg2;
    }

    public final Object arg1;

   public final Object arg2;

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Object arg2 = this.arg2;
      Object arg1 = this.arg1;
      final Object target = this.target;
      switch(kind) {
         case 0: {
            DiyChrome action = (DiyChrome) target;
            // A blank left link falls back to the Function0 in arg1; otherwise arg2 must be the
            // Activity that opens the route link with the link's display name.
            if (action.leftLink.isBlank()) {
               ((Function0)arg1).invoke();
            } else {
               NavHelper.openRouteLink((Activity)arg2, action.leftLink, action.leftName);
            }

            return unit;
         }
         case 1: {
            DiyTab tab = (DiyTab)target;
            // Picking the tab that the page already shows does nothing; otherwise arg2 receives
            // the tab's pkey.
            if (!Intrinsics.areEqual(tab.pkey, ((DiyPage)arg1).pageKey)) {
               ((Function1)arg2).invoke(tab.pkey);
            }

            return unit;
         }
         case 2: {
            PostAdapter adapter = (PostAdapter)target;
            HashSet<Integer> seen = adapter.seenIds;
            FeedItem item = (FeedItem)arg1;
            // Toggles the item's id in the adapter's set, removing a seen id and adding an unseen
            // one, then redraws only that row at the holder's current binding position.
            if (seen.contains(item.id)) {
               seen.remove(item.id);
            } else {
               seen.add(item.id);
            }

            adapter.notifyItemChanged(((FrameItemHolder)arg2).getBindingAdapterPosition());
            return unit;
         }
         case 3: {
            // A fixed entry with id "0" is put ahead of the supplied options, and the fragment's
            // brandId, as a string, marks the preselected choice.
            List options = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(new HdOpt("0", "\u5168\u90e8")), (List)target);
            SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
            ActivityListFragment fragment = (ActivityListFragment)arg2;
            ActivityUiHelper.showSingleChoice((Context)arg1, "主办商家", options, String.valueOf(fragment.brandId), new DetailStateLambda(fragment, 7), new ActivityListActionLambda(fragment, 3));
            return unit;
         }
         case 4: {
            LocalActivity local = (LocalActivity)target;
            HashSet expanded = local.expandedIds;
            FeedItem item = (FeedItem)arg1;
            // remove returns false when the id was absent, so this one call toggles expansion; the
            // related block is re-rendered only once a detail has loaded.
            if (!expanded.remove(item.id)) {
               expanded.add(item.id);
            }

            LocalDetail detail = local.detail;
            if (detail != null) {
               local.renderRelated(detail, (LocalStyle)arg2);
            }

            return unit;
         }
         case 5: {
            ModFormActivity form = (ModFormActivity)target;
            Map values = form.values;
            ModField field = (ModField)arg1;
            ModOption option = (ModOption)arg2;
            // The chosen option's value is stored under the field key, then the label is refreshed
            // and the form reloads for that key and value.
            values.put(field.key, option.value);
            String key = field.key;
            form.refreshFieldLabel(key);
            form.reloadForTarget(key, option.value);
            return unit;
         }
         case 6: {
            // The button's own value becomes the status passed to cancelOrder, together with the
            // button and the string in arg2.
            String status = ((PageButton)arg1).value;
            List statuses = MyPageActivity.invalidStatuses;
            ((MyPageActivity)target).cancelOrder((PageButton)arg1, (String)arg2, status);
            return unit;
         }
         case 7: {
            List sortOptions = QzTopicActivity.SORT_OPTIONS;
            String qzId = ((QzFragment)arg1).forumType;
            QzTopic topic = (QzTopic)arg2;
            // Opens the topic by its id and name, with the fragment's forumType as the third
            // argument.
            Navigator.openTopic((Context)target, topic.id, qzId, topic.name);
            return unit;
         }
         default: {
            int flag = ScOrdersActivity.DEFAULT_INT;
            ScOrdersActivity activity = (ScOrdersActivity)target;
            // Any kind other than 0 to 7 lands here; the update runs in the activity's lifecycle
            // scope, with arg2 as the order and arg1 as the action.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ScOrderUpdater(activity, (ScoOrder)arg2, (ScoAct)arg1).update(continuation));
            return unit;
         }
      }
   }
}
