/*
 * Wraps a Kotlin BooleanRef in a one-argument function, so a callback can write a boolean that the
 * creator of the ref still reads afterwards.
 */
package app.ui;

/**
 * Every type does the same thing: it stores the Boolean argument into flag.a and returns kotlin.Unit.INSTANCE.
 * The type only tells instances apart.
 */
public final class BooleanSetterLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int type;
   public final kotlin.jvm.internal.Ref.BooleanRef flag;

   public BooleanSetterLambda(kotlin.jvm.internal.Ref.BooleanRef flag, int type) {
      // super(1) gives the Lambda an arity of one.
      super(1);
      this.type = type;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.type) {
         case 0: {
            // The cast throws ClassCastException for a non-Boolean argument, and unboxing a null
            // throws NullPointerException.
            boolean booleanValue = (Boolean) value;
            this.flag.element = booleanValue;
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            boolean booleanValue = (Boolean) value;
            this.flag.element = booleanValue;
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            boolean booleanValue = (Boolean) value;
            this.flag.element = booleanValue;
            return kotlin.Unit.INSTANCE;
         }
         default: {
            boolean booleanValue = (Boolean) value;
            this.flag.element = booleanValue;
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
