/*
 * An immutable session entry holding a name, a time string, an int named left and a started flag.
 * It is compared, hashed and printed using all four values.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class DiyMsSession {
    public final String name;
    public final String time;
    public final int left;
    public final boolean started;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiyMsSession)) {
            return false;
        }
        String name = ((DiyMsSession) obj).name;
        if (!Intrinsics.areEqual(this.name, name)) {
            return false;
        }
        String time = ((DiyMsSession) obj).time;
        if (!Intrinsics.areEqual(this.time, time)) {
            return false;
        }
        int left = ((DiyMsSession) obj).left;
        if (this.left != left) {
            return false;
        }
        // The started comparison goes through a 1 or 0 flag instead of returning directly; the
        // result is still false when the flags differ and true otherwise.
        int i = 1;
        boolean started = ((DiyMsSession) obj).started;
        if (this.started != started) {
            i = 0;
        }
        if (i == 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // name and time are dereferenced without guards, which relies on the constructor's null
        // checks. started enters through Boolean.hashCode, which is 1231 for true and 1237 for
        // false.
        int hashCode = this.name.hashCode() * 31;
        String str = this.time;
        int c = w_2.c(hashCode, 31, str);
        int b = w_2.b(this.left, c, 31);
        return Boolean.hashCode(this.started) + b;
    }

    @Override
    public String toString() {
        return w_2.n(new StringBuilder().append("DiyMsSession(name=").append(this.name).append(", time=").append(this.time).append(", left=").append(this.left).append(", started="), this.started, ")");
    }

    /**
     * The parameter order puts left first, unlike the field order.
     * Intrinsics.checkNotNullParameter throws, naming the parameter, if name or time is null, so
     * no instance is built with either one missing.
     */
    public DiyMsSession( int left,  String name,  String time,  boolean started) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(time, "time");
        this.name = name;
        this.time = time;
        this.left = left;
        this.started = started;
    }
}
