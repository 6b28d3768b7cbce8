/*
 * Handles clicks for an errand order screen, and the mode given at construction picks the action.
 * Modes 0 and 1 open the PtMine and PtRider screens with 0 as the argument, mode 2 validates and
 * submits the order, and 3 or any other value hides the follow bar. The submit path reads the host
 * fragment's form fields and checks them in a fixed order, showing a toast for the first failure
 * only. When every check passes, it builds a parameter map, sets the fragment's needsRefresh flag,
 * shows the progress bar and launches the save in the host's lifecycle scope.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.api.AppPrefs;
import app.model.JsonModelParser;
import app.model.PtMode;
import app.model.PtPrice;
import app.model.UiHelper;
import app.ui.binding.FramePageBinding;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.PtRiderActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;

public final class PtActivityClickListener implements View.OnClickListener {
  /**
   * Selects the click action; fixed for each instance.
   */
  public final int mode;

  /**
   * Fragment whose form fields are read and whose needsRefresh flag and progress bar the submit
   * path changes.
   */
  public final ErrandOrderFragment host;

  public PtActivityClickListener(ErrandOrderFragment errandOrderFragment, int i10) {
    this.mode = i10;
    this.host = errandOrderFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i10 = this.mode;
    ErrandOrderFragment errandOrderFragment = this.host;
    switch (i10) {
      case 0:
        Intrinsics.checkNotNullParameter(errandOrderFragment, "this$0");
        int i11 = PtMineActivity.DEFAULT_VALUE;
        Navigator.openPtMine(errandOrderFragment.requireContext(), 0);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(errandOrderFragment, "this$0");
        int i12 = PtRiderActivity.DEFAULT_TAB;
        NavHelper.openPtRider(errandOrderFragment.requireContext(), 0);
        return;
      case 2:
        Intrinsics.checkNotNullParameter(errandOrderFragment, "this$0");
        // needsRefresh acts as an in-flight guard. It is set to true just before the save
        // launches, so a tap during submission does nothing.
        if (errandOrderFragment.needsRefresh) {
          // Order is already being submitted
        } else if (!AppPrefs.isLoggedIn()) {
          // A user who is not logged in gets a login prompt and is directed to LoginActivity
          // through startActivityChecked.
          Context context = errandOrderFragment.requireContext();
          UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
        } else {
          List list = errandOrderFragment.state.mods;
          // The active mode entry is looked up from state.mods by modType; its flags and section
          // titles drive the checks below.
          PtMode addressOrDefault = JsonModelParser.addressOrDefault(errandOrderFragment.modType, list);
          // Checks run in this order: agreement, description, pickup, delivery, then fare. Each
          // failure shows one toast and stops the submit.
          if (!errandOrderFragment.agreedToTerms) {
            Context context = errandOrderFragment.getContext();
            if (context != null) {
              UrlRouter.showToast(context, "请阅读" + errandOrderFragment.getClauseTitle() + "并打勾");
            }
          } else if (kotlin.text.StringsKt.isBlank(errandOrderFragment.itemDescription) && errandOrderFragment.state.qContent) {
            // Item description required but empty
            Context context = errandOrderFragment.getContext();
            if (context != null) {
              UrlRouter.showToast(context, "请填写" + addressOrDefault.name + "需求");
            }
          } else {
            // Pickup checks apply only when the mode shows pickup and the service type is not
            // "jjgm". For "jjgm" they are skipped, and the pickup fields are replaced in the
            // parameters below.
            boolean needsBuy = addressOrDefault.showPickup;
            // Title of the pickup section, used as the prefix of each pickup toast.
            String msg = addressOrDefault.pickupTitle;
            if (needsBuy && !Intrinsics.areEqual(errandOrderFragment.serviceType, "jjgm")) {
              if (kotlin.text.StringsKt.isBlank(errandOrderFragment.pickupRoom)) {
                // Pickup room number required (service not jjgm)
                Context context = errandOrderFragment.getContext();
                if (context != null) {
                  UrlRouter.showToast(context, msg + "的门牌楼号必须填写");
                }
                // Returns at once, so only the first failing check shows a toast.
                return;
              }
              // When hideMap is set, only the detail address is skipped. The room,
              // contact and phone checks still apply.
              if (!errandOrderFragment.state.hideMap && kotlin.text.StringsKt.isBlank(errandOrderFragment.pickupDetailAddress)) {
                // Pickup detail address required
                Context context = errandOrderFragment.getContext();
                if (context != null) {
                  UrlRouter.showToast(context, msg + "的详细地址必须填写");
                }
                return;
              }
              // The check fails if either field is blank; whitespace-only text counts as blank.
              if (kotlin.text.StringsKt.isBlank(errandOrderFragment.pickupContact) || kotlin.text.StringsKt.isBlank(errandOrderFragment.pickupPhone)) {
                // Contact and phone number required
                Context context = errandOrderFragment.getContext();
                if (context != null) {
                  UrlRouter.showToast(context, msg + "的联系人和电话必须填写");
                }
                return;
              }
            }
            boolean needsShip = addressOrDefault.showDelivery;
            // Title of the delivery section, used as the prefix of each delivery toast.
            String msg2 = addressOrDefault.deliveryTitle;
            // Delivery checks use the same rules as pickup, but they are gated only by
            // showDelivery.
            if (needsShip && kotlin.text.StringsKt.isBlank(errandOrderFragment.deliveryRoom)) {
              // Delivery room number required
              Context context = errandOrderFragment.getContext();
              if (context != null) {
                UrlRouter.showToast(context, msg2 + "的门牌楼号必须填写");
              }
              return;
            }
            if (needsShip && !errandOrderFragment.state.hideMap && kotlin.text.StringsKt.isBlank(errandOrderFragment.deliveryDetailAddress)) {
              // Delivery detail address required
              Context context = errandOrderFragment.getContext();
              if (context != null) {
                UrlRouter.showToast(context, msg2 + "的详细地址必须填写");
              }
              return;
            }
            if (needsShip && (kotlin.text.StringsKt.isBlank(errandOrderFragment.deliveryContact) || kotlin.text.StringsKt.isBlank(errandOrderFragment.deliveryPhone))) {
              // Contact and phone number required
              Context context = errandOrderFragment.getContext();
              if (context != null) {
                UrlRouter.showToast(context, msg2 + "的联系人和电话必须填写");
              }
              return;
            }
            // A null fareInfo stops the submit: showNoticeIfNeeded runs and a toast asks the user
            // to submit again once the fee is calculated.
            PtPrice price = errandOrderFragment.fareInfo;
            if (price == null) {
              errandOrderFragment.showNoticeIfNeeded();
              Context context = errandOrderFragment.getContext();
              if (context != null) {
                UrlRouter.showToast(context, "正在计算配送费，请稍后再提交");
              }
            } else {
              double fare = price.fare;
              // A fare of exactly zero fails this check as well as negative values.
              if (fare <= 0.0d) {
                // No delivery possible in the chosen time slot
                Context context = errandOrderFragment.getContext();
                if (context != null) {
                  UrlRouter.showToast(context, "该时间段无法配送");
                }
              } else {
                // buildOrderParams goes in first, so every put below overrides any key of the same
                // name from it. LinkedHashMap keeps insertion order.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.putAll(errandOrderFragment.buildOrderParams());
                linkedHashMap.put("agreement_checked", "1");
                linkedHashMap.put("content", errandOrderFragment.itemDescription);
                List list2 = errandOrderFragment.state.types;
                linkedHashMap.put("type_name", JsonModelParser.valueOptionLabelOfId(errandOrderFragment.selectedTypeId, list2));
                // For modType "pd" and "wnbs" the pic entry is left out entirely rather than sent
                // empty.
                if (!Intrinsics.areEqual(errandOrderFragment.modType, "pd") && !Intrinsics.areEqual(errandOrderFragment.modType, "wnbs")) {
                  linkedHashMap.put("pic", errandOrderFragment.imageUrl);
                }
                // gm_type carries the service type only when the mode needs a buy type; otherwise
                // it is sent as an empty string.
                linkedHashMap.put("gm_type", addressOrDefault.needsBuyType ? errandOrderFragment.serviceType : "");
                // With service type "jjgm" the pickup address becomes a fixed label, and the room,
                // contact and phone are sent empty, matching the skipped pickup checks.
                linkedHashMap.put("gm_addr", Intrinsics.areEqual(errandOrderFragment.serviceType, "jjgm") ? "就近购买" : errandOrderFragment.pickupDetailAddress);
                linkedHashMap.put("gm_louhao", Intrinsics.areEqual(errandOrderFragment.serviceType, "jjgm") ? "" : errandOrderFragment.pickupRoom);
                linkedHashMap.put("gm_name", Intrinsics.areEqual(errandOrderFragment.serviceType, "jjgm") ? "" : errandOrderFragment.pickupContact);
                linkedHashMap.put("gm_tel", Intrinsics.areEqual(errandOrderFragment.serviceType, "jjgm") ? "" : errandOrderFragment.pickupPhone);
                // Delivery fields are sent empty when the mode has no delivery section, even if
                // the fragment still holds earlier values.
                linkedHashMap.put("sh_addr", needsShip ? errandOrderFragment.deliveryDetailAddress : "");
                linkedHashMap.put("sh_louhao", needsShip ? errandOrderFragment.deliveryRoom : "");
                linkedHashMap.put("sh_name", needsShip ? errandOrderFragment.deliveryContact : "");
                linkedHashMap.put("sh_tel", needsShip ? errandOrderFragment.deliveryPhone : "");
                // service_time is empty if either code is blank; otherwise w_2.u builds it from
                // the two codes and a space.
                linkedHashMap.put("service_time", kotlin.text.StringsKt.isBlank(errandOrderFragment.categoryCode) || kotlin.text.StringsKt.isBlank(errandOrderFragment.subCategoryCode) ? "" : androidx.emoji2.text.w_2.u(errandOrderFragment.categoryCode, " ", errandOrderFragment.subCategoryCode));
                // The doubles go through String.valueOf, so a fare of 5 is sent as "5.0".
                linkedHashMap.put("fare", String.valueOf(fare));
                linkedHashMap.put("total_price", String.valueOf(price.price));
                linkedHashMap.put("oid", "0");
                // Set before launching so repeated taps are ignored; it is cleared again below if
                // no lifecycle owner is found.
                errandOrderFragment.needsRefresh = true;
                FramePageBinding framePageBinding = errandOrderFragment.binding;
                if (framePageBinding != null) {
                  ProgressBar progressBar = (ProgressBar) framePageBinding.ptProgress;
                  if (progressBar != null) {
                    UrlRouter.setVisible(progressBar, true);
                  }
                }
                Context context = errandOrderFragment.requireContext();
                // Wraps saveOrderAction for this fragment and the built map, so safeAction can
                // call it with a continuation.
                kotlin.jvm.functions.Function1 orderActionCoroutine = cont -> OrderActionCoroutineKt.saveOrderAction(errandOrderFragment, linkedHashMap, (kotlin.coroutines.Continuation) cont);
                String path = errandOrderFragment.state.getMineUrl();
                ServiceFormAction serviceFormAction = new ServiceFormAction(errandOrderFragment, 5);
                // The launch needs a LifecycleOwner, and the fragment's context is used, so the
                // host activity has to be one.
                androidx.lifecycle.LifecycleOwner owner = context instanceof androidx.lifecycle.LifecycleOwner ? (androidx.lifecycle.LifecycleOwner) context : null;
                // Without an owner nothing is launched, so the flag and the progress bar are reset
                // and the user is asked to retry.
                if (owner == null) {
                  errandOrderFragment.needsRefresh = false;
                  if (framePageBinding != null && framePageBinding.ptProgress != null) {
                    UrlRouter.setVisible((ProgressBar) framePageBinding.ptProgress, false);
                  }
                  UrlRouter.showToast(context, "请重试");
                } else {
                  // Runs in the owner's lifecycle scope, which cancels the job when that lifecycle
                  // is destroyed. safeAction receives the save, the ServiceFormAction for the
                  // fragment, the context and the mine URL path.
                  kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SafeActionJobKt.safeAction(orderActionCoroutine, serviceFormAction, context, path, (kotlin.coroutines.Continuation) cont));
                }
              }
            }
          }
        }
        return;
      case 3:
        Intrinsics.checkNotNullParameter(errandOrderFragment, "this$0");
        FramePageBinding framePageBinding2 = errandOrderFragment.binding;
        // checkNotNull throws a NullPointerException when the binding is null.
        Intrinsics.checkNotNull(framePageBinding2);
        LinearLayout linearLayout = framePageBinding2.ptFollow;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ptFollow");
        UrlRouter.setVisible(linearLayout, false);
        return;
      // Same effect as mode 3: hides the follow bar.
      default:
        Intrinsics.checkNotNullParameter(errandOrderFragment, "this$0");
        FramePageBinding framePageBinding3 = errandOrderFragment.binding;
        Intrinsics.checkNotNull(framePageBinding3);
        LinearLayout linearLayout2 = framePageBinding3.ptFollow;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "ptFollow");
        UrlRouter.setVisible(linearLayout2, false);
        return;
    }
  }
}
