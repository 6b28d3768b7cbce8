/*
 * One-argument callback tied to a shared Kotlin ObjectRef. In mode 11 it compares the incoming
 * string with the ref's current element and returns the result as a Boolean. In every other mode
 * it overwrites element with the string and returns Unit, so every holder of the same ref sees the
 * latest value.
 */
package app.ui;

/** 将传入字符串写入共享引用；mode 11 改为与引用值比较 */
public final class StringSetterLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Only 11 changes the behaviour; any other int, negative included, takes the store path.
     */
    public final int mode;
    /**
     * A mutable holder shared by reference, so a write here is visible to everyone holding the
     * same ObjectRef.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef state;

    public StringSetterLambda(kotlin.jvm.internal.Ref.ObjectRef property, int n) {
        super(1);
        this.mode = n;
        this.state = property;
    }

    /**
     * The argument must be a non-null String: any other type throws ClassCastException at the
     * cast, and null fails checkNotNullParameter.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every mode except 11 stores the string in state.a and returns kotlin.Unit.INSTANCE. Modes 0 to 10
        // and the default behave identically.
        switch (this.mode) {
            case 0:
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                this.state.element = it;
                break;
            case 1:
                String it2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                this.state.element = it2;
                break;
            case 2:
                String it3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                this.state.element = it3;
                break;
            case 3:
                String it4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                this.state.element = it4;
                break;
            case 4:
                String it5 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                this.state.element = it5;
                break;
            case 5:
                String it6 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
                this.state.element = it6;
                break;
            case 6:
                String it7 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it7, "it");
                this.state.element = it7;
                break;
            case 7:
                String it8 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it8, "it");
                this.state.element = it8;
                break;
            case 8:
                String it9 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it9, "it");
                this.state.element = it9;
                break;
            case 9:
                String it10 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it10, "it");
                this.state.element = it10;
                break;
            case 10:
                String it11 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it11, "it");
                this.state.element = it11;
                break;
            // equals is called on the argument, so a null element gives false instead of an
            // exception. Example: with element "a", the argument "a" returns true and "b" returns
            // false.
            case 11:
                String it12 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it12, "it");
                // The boolean is boxed to Boolean because invoke returns Object.
                return it12.equals(this.state.element);
            default:
                String it13 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it13, "it");
                this.state.element = it13;
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
