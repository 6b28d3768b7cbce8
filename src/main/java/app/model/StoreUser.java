/*
 * Immutable store user: an id, name, avatar, two flags and a list of HdOpt stores. It has a
 * no-argument constructor for an empty placeholder. The list is exposed both as the stores field
 * and through getShops. equals, hashCode and toString cover all six fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class StoreUser {
    public final int uid;
    @NotNull public final String username;
    @NotNull public final String avatar;
    public final boolean isAdmin;
    public final boolean card;
    /**
     * Typed List<HdOpt> here, while the main constructor accepts a raw List. Elements are not
     * checked, so a list of another type is stored without complaint until an element is read as
     * HdOpt.
     */
    @NotNull public final List<HdOpt> stores;

    /**
     * Placeholder user: uid 0, empty username and avatar, both flags false, and stores set to
     * kotlin.collections.EmptyList.INSTANCE.
     */
    public StoreUser() {
        // Because equals compares lists with List.equals, this placeholder equals any user with
        // uid 0, empty strings, both flags false and any empty stores list.
        this(0, "", "", false, false, kotlin.collections.EmptyList.INSTANCE);
    }

    /**
     * username, avatar and stores are null-checked; the list reference is kept as passed.
     */
    public StoreUser(int uid, @NotNull String username, @NotNull String avatar, boolean isAdmin, boolean card, @NotNull List stores) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(stores, "stores");
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.isAdmin = isAdmin;
        this.card = card;
        this.stores = stores;
    }

    /** The stores under the name ActivityListFragment reads. */
    public final List<HdOpt> getShops() {
        return this.stores;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreUser)) {
            return false;
        }
        StoreUser storeUser = (StoreUser) obj;
        // stores is compared last, element by element in order, so the same stores in a different
        // order make two users unequal.
        return this.uid == storeUser.uid && Intrinsics.areEqual(this.username, storeUser.username) && Intrinsics.areEqual(this.avatar, storeUser.avatar) && this.isAdmin == storeUser.isAdmin && this.card == storeUser.card && Intrinsics.areEqual(this.stores, storeUser.stores);
    }

    @Override
    public final int hashCode() {
        // uid seeds the hash; username, avatar, isAdmin and card are folded in that order, and
        // stores.hashCode() is added last.
        return this.stores.hashCode() + w_2.d(w_2.d(w_2.c(w_2.c(Integer.hashCode(this.uid) * 31, 31, this.username), 31, this.avatar), 31, this.isAdmin), 31, this.card);
    }

    @Override
    public final String toString() {
        // Printed under the tag HdUser; the stores list and closing parenthesis come from
        // UiHelper.appendListAndString.
        StringBuilder sb = new StringBuilder("HdUser(uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", card=");
        sb.append(this.card);
        sb.append(", stores=");
        return UiHelper.appendListAndString(sb, this.stores, ")");
    }
}
