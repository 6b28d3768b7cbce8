/*
 * Meal option record, in final fields, holding a price, a day count, a cash flag and two display
 * strings. title and name must be non-null, and all five fields decide equality and hashing.
 */
package app.model;

import androidx.emoji2.text.DataClassHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class JyMeal {
    public final double price;
    public final int day;
    public final boolean cash;
    public final String title;
    public final String name;

    public JyMeal(double price, int day, boolean cash, String title, String name) {
        // These checks ensure the direct name.hashCode() call in hashCode never meets a null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(name, "name");
        this.price = price;
        this.day = day;
        this.cash = cash;
        this.title = title;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JyMeal)) {
            return false;
        }
        JyMeal jyMeal = (JyMeal) obj;
        // The price is compared with Double.compare, so 0.0 and -0.0 differ and NaN equals NaN.
        // The strings are compared after the primitives.
        if (Double.compare(this.price, jyMeal.price) != 0 || this.day != jyMeal.day || this.cash != jyMeal.cash || !Intrinsics.areEqual(this.title, jyMeal.title) || !Intrinsics.areEqual(this.name, jyMeal.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from Double.hashCode(price) times 31, then folds in day, cash and title. name is
        // added last without a multiply.
        return this.name.hashCode() + DataClassHelpers.addStringHash(DataClassHelpers.addBooleanHash(DataClassHelpers.addIntHash(this.day, Double.hashCode(this.price) * 31, 31), 31, this.cash), 31, this.title);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JyMeal(price=");
        sb.append(this.price);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", cash=");
        sb.append(this.cash);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
