/*
 * Unboxes an incoming Integer and passes it to the target's h method; both values of kind take the
 * same path.
 */
package app.live.ui;

import kotlin.jvm.functions.Function1;

public final class IntValueForwarder implements Function1 {
   public final int kind;
   public final F0.j0_2 target;

   public IntValueForwarder(F0.j0_2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object valueArg) {
      int kind = this.kind;
      // A null or non-Integer argument fails here, before the target is reached.
      int value = (Integer)valueArg;
      switch (kind) {
         case 0:
            this.target.h(value);
            break;
         default:
            this.target.h(value);
      }

      return F7.o.a;
   }
}
