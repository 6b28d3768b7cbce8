/*
 * Pairs a string id with a display name and compares, hashes and prints both.
 */
package app.model;

public final class TagFilterOpt {
    public final String id;
    public final String name;

    public TagFilterOpt(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(this != obj) {
            if(!(obj instanceof TagFilterOpt))
                return false;
            TagFilterOpt other = (TagFilterOpt)obj;
            String otherId = other.id;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(id, otherId))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name))
                return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The id hash is weighted by 31 and the name hash added. With id "a" (97) and name "b"
        // (98) that gives 97*31+98 = 3105, while swapping them gives 3135. Both strings must be
        // non-null here.
        return name.hashCode() + id.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The output reads like TagFilterOpt(id=a, name=b).
        StringBuilder stringbuilder = new StringBuilder("TagFilterOpt(id=");
        stringbuilder.append(id);
        stringbuilder.append(", name=");
        stringbuilder.append(name);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
