package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TitledItem2 extends EmptyBase {
    public final String subtitle;
    public final String title;

    /**
     * Title must be non-null. Subtitle is always "" for items built this way.
     */
    public TitledItem2(String title) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = "";
    }
}
