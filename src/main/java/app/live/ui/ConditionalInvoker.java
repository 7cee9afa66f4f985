/*
 * Runs one of two stored callbacks each time it is invoked, chosen by a boolean fixed at
 * construction; for example, condition false runs ifFalse every time.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
   public final int kind;
   public final boolean condition;
   public final Function0 ifTrue;
   public final Function0 ifFalse;

   public ConditionalInvoker(boolean condition, Function0 ifTrue, Function0 ifFalse, int kind) {
      this.kind = kind;
      this.condition = condition;
      this.ifTrue = ifTrue;
      this.ifFalse = ifFalse;
   }

   @Override
   public final Object invoke() {
      // Whichever value kind holds, condition alone decides which callback runs.
      int kind = this.kind;
      boolean condition = this.condition;
      Function0 action;
      switch (kind) {
         case 0:
            if (condition) {
               action = this.ifTrue;
            } else {
               action = this.ifFalse;
            }

            // The chosen callback's own return value is discarded, and F7.o.a is returned instead.
            action.invoke();
            break;
         default:
            if (condition) {
               action = this.ifTrue;
            } else {
               action = this.ifFalse;
            }

            action.invoke();
      }

      return F7.o.a;
   }
}
