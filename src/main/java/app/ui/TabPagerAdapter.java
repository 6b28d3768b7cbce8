/*
 * Supplies the pages of three different ViewPager2 setups, chosen by kind. Kind 0 has four fixed
 * FollowListFragment pages and records each created page in an array. Kind 1 builds pages from a
 * HomeFragment's tabKeys, and other kinds build them from a PlazaFragment's tabs, mapping each tab
 * key to a fragment type with its arguments. source holds either the array or the owning fragment,
 * and every method casts it according to kind. getItemId and containsItem must stay consistent so
 * ViewPager2 can match restored fragments to tabs.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * 0 means the follow-list pages, 1 means the home tabs, and any other value means the plaza
     * tabs.
     */
    public final int kind;
    /**
     * Holds a FollowListFragment array for kind 0 and the owning fragment for the other kinds.
     */
    public final Object source;

    /**
     * Always builds kind 0 using the activity's fragment manager and lifecycle.
     */
    public TabPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        this.kind = 0;
        Intrinsics.checkNotNullParameter(fragmentActivity, "fa");
        // Every slot starts null and is filled only when createFragment first builds that
        // position.
        FollowListFragment[] pages = new FollowListFragment[4];
        for (int i = 0; 4 > i; i++) {
            pages[i] = null;
        }
        this.source = pages;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        Fragment fragment;
        switch (this.kind) {
            case 0:
                Object obj = this.source;
                FollowListFragment[] followListFragmentArr = (FollowListFragment[]) obj;
                FollowListFragment followListFragment = new FollowListFragment(i);
                // Stores the new page at its position, replacing any earlier instance when
                // ViewPager2 recreates that page.
                followListFragmentArr[i] = followListFragment;
                return followListFragment;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.source;
                // The tab key is the first element of the Pair at this position; the second
                // element is not used here.
                String str = (String) ((Pair) homeFragment.tabKeys.get(i)).getFirst();
                // The "city" tab becomes a labour listing for the home page's current city id and
                // name.
                if (Intrinsics.areEqual(str, "city")) {
                    return AppUi.newLaborFragment(homeFragment.getCityId(), 0, homeFragment.getCityName());
                }
                // A "diy-" key has its prefix stripped before being passed as "p". For example
                // "diy-promo" gives "promo", with embed false.
                if (kotlin.text.StringsKt.startsWith(str, "diy-", false)) {
                    if (kotlin.text.StringsKt.startsWith(str, "diy-", false)) {
                        str = str.substring(4);
                        Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                    }
                    DiyFragment diyFragment = new DiyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("p", str);
                    bundle.putBoolean("embed", false);
                    diyFragment.setArguments(bundle);
                    fragment = diyFragment;
                } else {
                    // Any other home key becomes a FeedFragment that receives the key as its tab,
                    // along with the city id, category 0 and town name.
                    int i2 = homeFragment.getCityId();
                    String str2 = homeFragment.getCityName();
                    Intrinsics.checkNotNullParameter(str2, "town");
                    fragment = new FeedFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("tab", str);
                    bundle2.putInt("city", i2);
                    bundle2.putInt("cat", 0);
                    bundle2.putString("town", str2);
                    fragment.setArguments(bundle2);
                }
                return fragment;
            default:
                PlazaFragment plazaFragment = (PlazaFragment) this.source;
                String str3 = (String) ((Pair) plazaFragment.tabs.get(i)).getFirst();
                // "community" and "recommend" skip every other check and reach the FeedFragment
                // built at the end of this case.
                if (!Intrinsics.areEqual(str3, "community") && !Intrinsics.areEqual(str3, "recommend")) {
                    if (Intrinsics.areEqual(str3, "city")) {
                        // Plaza pages pass themeMode and themeName where the home case passes the
                        // city id and city name.
                        return AppUi.newLaborFragment(plazaFragment.themeMode, 0, plazaFragment.themeName);
                    } else {
                        if (Intrinsics.areEqual(str3, "forum")) {
                            return new ForumFragment();
                        }
                        if (Intrinsics.areEqual(str3, "group")) {
                            return new GroupFragment();
                        }
                        if (Intrinsics.areEqual(str3, "quanzi")) {
                            Set set = QzFragment.validTabs;
                            // The "quanzi" tab always opens the QzFragment with zero ids and the
                            // "all" view.
                            return Navigator.newQzFragment(0, 0, "all");
                        } else if (Intrinsics.areEqual(str3, "shequ")) {
                            return Navigator.newSearchFragment();
                        } else {
                            if (Intrinsics.areEqual(str3, "linggong")) {
                                // The "linggong" tab is a job list fixed to the "job" tab with an
                                // empty keyword and category 0.
                                JobListFragment jobListFragment = new JobListFragment();
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("tab", "job");
                                bundle3.putString("kw", "");
                                bundle3.putInt("cat", 0);
                                jobListFragment.setArguments(bundle3);
                                return jobListFragment;
                            } else if (Intrinsics.areEqual(str3, "jiaoyou")) {
                                GuestListFragment guestListFragment = new GuestListFragment();
                                Bundle bundle4 = new Bundle();
                                bundle4.putString("tab", "all");
                                bundle4.putString("kw", "");
                                guestListFragment.setArguments(bundle4);
                                return guestListFragment;
                            } else if (Intrinsics.areEqual(str3, "daojia")) {
                                List list = DaojiaFragment.tabKeys;
                                return AppUi.newServiceFragment();
                            } else if (Intrinsics.areEqual(str3, "huodong")) {
                                List list2 = ActivityListFragment.STATUS_KEYS;
                                return AppUi.newAllStoreFragment();
                            } else if (!kotlin.text.StringsKt.startsWith(str3, "diy-", false)) {
                                int i4 = plazaFragment.themeMode;
                                String str5 = plazaFragment.themeName;
                                Intrinsics.checkNotNullParameter(str5, "town");
                                FeedFragment feedFragment = new FeedFragment();
                                Bundle bundle5 = new Bundle();
                                bundle5.putString("tab", str3);
                                bundle5.putInt("city", i4);
                                bundle5.putInt("cat", 0);
                                bundle5.putString("town", str5);
                                feedFragment.setArguments(bundle5);
                                return feedFragment;
                            } else {
                                if (kotlin.text.StringsKt.startsWith(str3, "diy-", false)) {
                                    str3 = str3.substring(4);
                                    Intrinsics.checkNotNullExpressionValue(str3, "substring(...)");
                                }
                                DiyFragment diyFragment2 = new DiyFragment();
                                Bundle bundle6 = new Bundle();
                                bundle6.putString("p", str3);
                                bundle6.putBoolean("embed", false);
                                diyFragment2.setArguments(bundle6);
                                return diyFragment2;
                            }
                        }
                    }
                }
                // Reached only for "community" and "recommend"; the tab key is used as the feed's
                // tab.
                int i5 = plazaFragment.themeMode;
                String str6 = plazaFragment.themeName;
                Intrinsics.checkNotNullParameter(str3, "tab");
                Intrinsics.checkNotNullParameter(str6, "town");
                FeedFragment feedFragment2 = new FeedFragment();
                Bundle bundle7 = new Bundle();
                bundle7.putString("tab", str3);
                bundle7.putInt("city", i5);
                bundle7.putInt("cat", 0);
                bundle7.putString("town", str6);
                feedFragment2.setArguments(bundle7);
                return feedFragment2;
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        // The counts are read from the source lists on each call, and kind 0 is fixed at 4.
        switch (this.kind) {
            case 0:
                return 4;
            case 1:
                return ((HomeFragment) this.source).tabKeys.size();
            default:
                return ((PlazaFragment) this.source).tabs.size();
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public long getItemId(int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 ids equal positions 0 to 3, which is exactly the range containsItem
                // accepts.
                return (long) i;
            // The mask clears the sign bit of the key's hashCode. For example, a hash of -5
            // becomes 2147483643. containsItem recomputes the same value.
            case 1:
                // Stable id from the tab key, kept non-negative
                return (long) (((String) ((Pair) ((HomeFragment) this.source).tabKeys.get(i)).getFirst()).hashCode() & Integer.MAX_VALUE);
            default:
                // Plaza tabs use the base id, which is the position.
                return super.getItemId(i);
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public boolean containsItem(long j) {
        switch (this.kind) {
            case 0:
                // Accepts ids 0 through 3, matching the four fixed positions.
                return 0 <= j && j < 4;
            case 1:
                ArrayList arrayList = ((HomeFragment) this.source).tabKeys;
                // An empty tab list contains no id.
                if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
                    return false;
                }
                Iterator it = arrayList.iterator();
                // Scans the keys linearly, masking each hash as getItemId does, and returns true
                // at the first match.
                do {
                    if (!it.hasNext()) {
                        return false;
                    }
                } while (((long) (((String) ((Pair) it.next()).getFirst()).hashCode() & Integer.MAX_VALUE)) != j);
                return true;
            default:
                return super.containsItem(j);
        }
    }

    /**
     * kind must be 1 when fragment is a HomeFragment and another non-zero value when it is a
     * PlazaFragment, because every method casts source by kind.
     */
    public TabPagerAdapter(int kind, Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.kind = kind;
        this.source = fragment;
    }
}
