/*
 * One-argument callback that forwards a value from FeedAdapter to the QzActions held in the
 * adapter's source. Type 0 passes an author id as an int to onAuthor. Every other type passes a
 * non-null link string to onLink.
 */
package app.ui;

public final class ViewModelSetterLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int type;
   public final FeedAdapter holder;

   public ViewModelSetterLambda(FeedAdapter holder, int type) {
      super(1);
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      // holder.source is cast to QzActions on each call, so it must hold one by the time the
      // callback runs.
      switch (this.type) {
         case 0: {
            // Any Number is accepted and narrowed with intValue.
            int intValue = ((Number) value).intValue();
            ((QzActions) this.holder.source).onAuthor.invoke(intValue);
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            String link = (String) value;
            // A null link fails this check before onLink is reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "it");
            ((QzActions) this.holder.source).onLink.invoke(link);
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            String link = (String) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "it");
            ((QzActions) this.holder.source).onLink.invoke(link);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            String link = (String) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "it");
            ((QzActions) this.holder.source).onLink.invoke(link);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
