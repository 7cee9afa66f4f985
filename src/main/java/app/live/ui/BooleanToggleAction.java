/*
 * Wraps one shared state holder as a no-argument callback, and the kind fixed at construction
 * picks what invoke does to it: store true, store false, flip the current Boolean, or read and
 * return the layout coordinates it holds. The holder is the only data touched. The writing cases
 * return F7.o.a afterwards, while the coordinate cases return the coordinates themselves.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;

public final class BooleanToggleAction implements Function0 {
   /**
    * Selects the branch in invoke. Values 27, 28 and every value not listed (negative or above 28)
    * read coordinates instead of writing a flag.
    */
   public final int kind;
   /**
    * Writes go to this holder itself, so whoever else reads the same holder sees the new value
    * after invoke.
    */
   public final F0.c0_2 state;

   public BooleanToggleAction(F0.c0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      F0.c0_2 state = this.state;
      switch (this.kind) {
         case 0:
            state.setValue(true);
            break;
         case 1:
            state.setValue(true);
            break;
         case 2:
            state.setValue(true);
            break;
         case 3:
            state.setValue(true);
            break;
         case 4:
            state.setValue(false);
            break;
         case 5:
            state.setValue(false);
            break;
         case 6:
            state.setValue(false);
            break;
         case 7:
            state.setValue(false);
            break;
         case 8:
            state.setValue(false);
            break;
         case 9:
            // The current value is cast and unboxed as a Boolean, so the holder must contain a
            // non-null Boolean here. For example, false becomes true and true becomes false.
            state.setValue(!(Boolean)state.getValue());
            break;
         case 10:
            state.setValue(true);
            break;
         case 11:
            state.setValue(true);
            break;
         case 12:
            state.setValue(false);
            break;
         case 13:
            state.setValue(true);
            break;
         case 14:
            state.setValue(false);
            break;
         case 15:
            state.setValue(true);
            break;
         case 16:
            state.setValue(true);
            break;
         case 17:
            state.setValue(false);
            break;
         case 18:
            state.setValue(false);
            break;
         case 19:
            state.setValue(false);
            break;
         case 20:
            state.setValue(!(Boolean)state.getValue());
            break;
         case 21:
            state.setValue(true);
            break;
         case 22:
            state.setValue(false);
            break;
         case 23:
            state.setValue(true);
            break;
         case 24:
            state.setValue(false);
            break;
         case 25:
            state.setValue(false);
            break;
         case 26:
            state.setValue(false);
            break;
         case 27:
            {
               // The stored value is read as layout coordinates, and a null value reaches the
               // throw below. This kind should therefore only be invoked once coordinates have
               // been stored in the holder.
               androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates)state.getValue();
               if (value == null) {
                  g0.b_2.d("Required value was null.");
                  throw new A1.e_2();
               }

               return value;
            }
         case 28:
            {
               androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates)state.getValue();
               if (value == null) {
                  g0.b_2.d("Required value was null.");
                  throw new A1.e_2();
               }

               return value;
            }
         default:
            {
               androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates)state.getValue();
               if (value == null) {
                  g0.b_2.d("Required value was null.");
                  throw new A1.e_2();
               }

               return value;
            }
      }

      // Only the flag-writing cases get here; the coordinate cases have already returned.
      return F7.o.a;
   }
}
