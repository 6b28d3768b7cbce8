/*
 * One-argument callback for CommunityFragment whose branch field selects one of seven behaviours
 * that share the fragment's state. Branches 0 and 1 handle a tapped SqCard. Branches 2 and 4 are
 * predicates that report whether a chip key matches the current sort order or letter filter.
 * Branches 3 and 5 apply a tapped key, refresh the filter UI and reset paging, and the default
 * handles a NavItem. Each case casts obj directly, so callers must pass the type that matches the
 * branch.
 */
package app.ui;

import android.content.Context;

import app.api.AppPrefs;
import app.model.NavItem;
import app.model.SqCard;
import app.model.UiHelper;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.SqDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FilterStateHandler extends Lambda implements Function1 {
    public final int branch;
    public final CommunityFragment screen;

    public FilterStateHandler(CommunityFragment fragment, int branch) {
        super(1);
        this.branch = branch;
        this.screen = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String ret = "";
        Unit unit = Unit.INSTANCE;
        CommunityFragment screen = this.screen;
        switch (branch) {
            case 0: {
                SqCard sqCard = (SqCard) obj;
                Intrinsics.checkNotNullParameter(sqCard, "c");
                // In pick mode the card is handed back as the fragment's result instead of
                // navigating.
                if (screen.pickMode) {
                    CommunityFragment.finishWithResult(screen, sqCard);
                } else {
                    int i = SqDetailActivity.DEFAULT_INDEX;
                    SqNavigation.openSqDetail(screen.getContext(), sqCard.sq, sqCard.name);
                }
                return unit;
            }
            case 1: {
                SqCard sqCard2 = (SqCard) obj;
                Intrinsics.checkNotNullParameter(sqCard2, "c");
                if (screen.pickMode) {
                    CommunityFragment.finishWithResult(screen, sqCard2);
                } else {
                    // Only cards whose source tag is not "bound" go through the join flow, and
                    // bound cards just open their detail page.
                    if (!CommunityFragment.sourceTag(screen).equals("bound")) {
                        // A logged-out user is sent to LoginActivity with a log-in prompt instead
                        // of joining.
                        if (!AppPrefs.isLoggedIn()) {
                            Context context = screen.getContext();
                            UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
                        } else {
                            // The join runs as a coroutine in the fragment's lifecycle scope, so
                            // it is cancelled along with that lifecycle.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(screen), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> JoinGroupCoroutine2Kt.joinGroupCoroutine2(sqCard2, screen, continuation));
                        }
                    } else {
                        int i2 = SqDetailActivity.DEFAULT_INDEX;
                        SqNavigation.openSqDetail(screen.getContext(), sqCard2.sq, sqCard2.name);
                    }
                }
                return unit;
            }
            case 2: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                // For example, with sort order "new" only the key "sort:new" returns true.
                return key.equals("sort:" + screen.getSortOrder());
            }
            case 3: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "key");
                if (StringsKt.startsWith(str, "sort:", false)) {
                    // Drops the five-character "sort:" prefix, so "sort:hot" sets the sort order
                    // to "hot".
                    String substring = str.substring(5);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    screen.setSortOrder(substring);
                    screen.refreshFilters();
                    screen.resetPaging();
                } else if (str.equals("kw")) {
                    screen.keyword = "";
                    screen.refreshFilters();
                    screen.resetPaging();
                }
                return unit;
            }
            case 4: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "it");
                return key.equals("letter:" + screen.letterFilter);
            }
            case 5: {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "key");
                // removePrefix leaves a key without "letter:" unchanged.
                String value = StringsKt.removePrefix(str2, "letter:");
                // picking the active letter again clears the filter
                if (value.length() <= 0 || !value.equals(screen.letterFilter)) {
                    ret = value;
                }
                // With letterFilter "A", the key "letter:A" leaves ret empty and clears the
                // filter, while "letter:B" sets it to "B". When the value is unchanged, such as an
                // empty key with no filter set, nothing is redrawn and paging is kept.
                if (!ret.equals(screen.letterFilter)) {
                    screen.letterFilter = ret;
                    screen.refreshLetters();
                    screen.resetPaging();
                }
                return unit;
            }
            default: {
                NavItem navItem = (NavItem) obj;
                Intrinsics.checkNotNullParameter(navItem, "it");
                // The "search" item opens the fragment's search dialog, and every other item goes
                // to the shared menu handler with null and 12 as its last arguments.
                if (Intrinsics.areEqual(navItem.key, "search")) {
                    CommunityFragment.showSearchDialog(screen);
                } else {
                    AppUi.handleMenuItemClick(screen.getActivity(), navItem, null, 12);
                }
                return unit;
            }
        }
    }
}
