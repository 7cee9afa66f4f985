/*
 * Draws a single text label holding the captured frame rate followed by " fps"; for example, 30
 * becomes "30 fps". The kind given at construction does not change the output.
 */
package app.live.ui;

import app.chat.preview.Text;

import kotlin.jvm.functions.Function2;

public final class FpsLabelContent implements Function2 {
   public final int kind;
   public final int fps;

   public FpsLabelContent(int fps, int kind) {
      this.kind = kind;
      this.fps = fps;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            {
               F0.I_2 composer = (F0.I_2)composerArg;
               // changedArg must be an Integer, or the cast throws before anything is drawn.
               int changed = (Integer)changedArg;
               // The text is emitted only when composer.S returns true; otherwise composer.V runs
               // and nothing is drawn. The second argument is false only when the two low bits of
               // changed equal 2, so changed 2 gives false and changed 3 gives true.
               if (composer.S(changed & 1, (changed & 3) != 2)) {
                  Text.text$default(this.fps + " fps", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               } else {
                  composer.V();
               }

               return F7.o.a;
            }
         default:
            {
               F0.I_2 composer = (F0.I_2)composerArg;
               int changed = (Integer)changedArg;
               if (composer.S(changed & 1, (changed & 3) != 2)) {
                  Text.text$default(this.fps + " fps", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               } else {
                  composer.V();
               }

               return F7.o.a;
            }
      }
   }
}
