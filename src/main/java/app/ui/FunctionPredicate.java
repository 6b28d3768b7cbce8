/*
 * Adapts a one-argument Kotlin function into a java.util.function.Predicate by invoking it and
 * unboxing the result. A null or non-Boolean result makes test throw.
 */
package app.ui;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionPredicate(app.util.collect.DispatchFunction function) {
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
