package app.ui;

/**
 * Every type does the same thing: it stores the Boolean argument into flag.a and returns g4.j_2.a.
 * The type only tells instances apart.
 */
public final class BooleanSetterLambda extends t4.h implements s4.l_2 {
   public final int type;
   public final t4.j_2 flag;

   public BooleanSetterLambda(t4.j_2 flag, int type) {
      super(1);
      this.type = type;
      this.flag = flag;
   }

   @Override
   public final Object i(Object value) {
      switch (this.type) {
         case 0: {
            // value must be a non-null Boolean; null fails on unboxing.
            boolean booleanValue = (Boolean) value;
            this.flag.a = booleanValue;
            return g4.j_2.a;
         }
         case 1: {
            boolean booleanValue = (Boolean) value;
            this.flag.a = booleanValue;
            return g4.j_2.a;
         }
         case 2: {
            boolean booleanValue = (Boolean) value;
            this.flag.a = booleanValue;
            return g4.j_2.a;
         }
         default: {
            boolean booleanValue = (Boolean) value;
            this.flag.a = booleanValue;
            return g4.j_2.a;
         }
      }
   }
}
