/*
 * Describes one gift as an immutable value: a numeric id, type and cost alongside name, type
 * label, image and description strings. The constructor rejects null strings, so equals, hashCode
 * and toString can read them without checks. Equality needs all seven fields to match.
 */
package app.model;

// Gift item: id, name, type, type label, cost, image and description.
public final class Gift {
    public final int id;
    public final String name;
    public final int type;
    public final String typeLabel;
    public final int cost;
    public final String image;
    public final String desc;

    public Gift(int id, String name, int type, String typeLabel, int cost, String image, String desc) {
        // Each string argument is checked before any field is set, so a null throws at once with
        // the parameter's name and no half-built Gift escapes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeLabel, "typeLabel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(desc, "desc");
        this.id = id;
        this.name = name;
        this.type = type;
        this.typeLabel = typeLabel;
        this.cost = cost;
        this.image = image;
        this.desc = desc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Gift)) return false;

        final Gift that = (Gift) other;

        if (this.id != that.id) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.type != that.type) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.typeLabel, that.typeLabel)) return false;
        if (this.cost != that.cost) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, that.image)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.desc, that.desc)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id and folds in each later field with multiplier 31, letting int overflow
        // wrap. With six fields after it, id's part ends up multiplied by 31^6 = 887503681.
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + Integer.hashCode(this.type);
        result = result * 31 + this.typeLabel.hashCode();
        result = result * 31 + Integer.hashCode(this.cost);
        result = result * 31 + this.image.hashCode();
        result = result * 31 + this.desc.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Debug text carries the JyGift label, so logs show Gift values under that name.
        return ""
            + "JyGift(id=" + this.id
            + ", name=" + this.name
            + ", type=" + this.type
            + ", typeLabel=" + this.typeLabel
            + ", cost=" + this.cost
            + ", image=" + this.image
            + ", desc=" + this.desc
            + ")"
            + "";
    }
}
