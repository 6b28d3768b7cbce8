/*
 * Captures a QzFragment and a position when built, so that a later call to invoke with no
 * arguments can pass both to reloadFor and return Unit.
 */
package app.ui;

/**
 * {@code QzFragment} 的无参 lambda：两种 kind 都调用 {@code QzFragment.reloadFor(owner, position)}。
 */
public final class PostRefreshLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final QzFragment owner;
    /**
     * Fixed at construction, so a later call still uses this index even if the list has changed
     * since.
     */
    public final int position;

    public PostRefreshLambda(QzFragment owner, int position, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                QzFragment.reloadFor(owner, position);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                QzFragment.reloadFor(owner, position);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
