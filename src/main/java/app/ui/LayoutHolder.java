/*
 * Recycler view holder that accepts any of four binding types as a plain Object and uses that
 * binding's root LinearLayout as its item view. rootOf tries PersonItemHolder,
 * ItemThreadGridBinding and BoardItemBinding in that order. If none of them matches, it treats the
 * object as a CircleItemBinding.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.binding.BoardItemBinding;
import app.ui.binding.CircleItemBinding;
import app.ui.binding.ItemThreadGridBinding;
import app.ui.binding.PersonItemHolder;

public final class LayoutHolder extends ViewHolder {

    public final Object binding;

    public LayoutHolder(Object obj) {
        // rootOf is static so that it can run inside the super call, before any field of this
        // holder is set.
        super(rootOf(obj));
        this.binding = obj;
    }

    // Picks the root layout of whichever binding type was passed in
    public static final LinearLayout rootOf(Object obj) {
        PersonItemHolder personItemHolder;
        if (obj instanceof PersonItemHolder) {
            personItemHolder = (PersonItemHolder) obj;
        } else {
            personItemHolder = null;
        }
        // A matching binding whose root is null does not return here; the search carries on to the
        // next type.
        if (personItemHolder != null) {
            LinearLayout linearLayout = personItemHolder.root;
            if (linearLayout != null) {
                return linearLayout;
            }
        }
        ItemThreadGridBinding itemThreadGridBinding;
        if (obj instanceof ItemThreadGridBinding) {
            itemThreadGridBinding = (ItemThreadGridBinding) obj;
        } else {
            itemThreadGridBinding = null;
        }
        if (itemThreadGridBinding != null) {
            LinearLayout linearLayout2 = itemThreadGridBinding.root;
            if (linearLayout2 != null) {
                return linearLayout2;
            }
        }
        BoardItemBinding boardItemBinding;
        if (obj instanceof BoardItemBinding) {
            boardItemBinding = (BoardItemBinding) obj;
        } else {
            boardItemBinding = null;
        }
        if (boardItemBinding != null) {
            LinearLayout linearLayout3 = boardItemBinding.root;
            if (linearLayout3 != null) {
                return linearLayout3;
            }
        }
        // Any object that is none of the first three types is cast here, so an unexpected type
        // throws ClassCastException and null throws NullPointerException.
        return ((CircleItemBinding) obj).root;
    }
}
