/*
 * Calls StreamingControls.RecordingIndicator again with a captured enabled flag, an interval in
 * milliseconds, a repeat flag, a tick callback and a modifier. It passes the composer's c field
 * and a mask built from the stored bits with bit 0 set.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedContent implements Function2 {
   public final int changedBits;
   public final boolean enabled;
   /**
    * Passed straight through; no unit conversion happens here.
    */
   public final long intervalMillis;
   public final Function0 onTick;
   public final boolean repeat;
   public final V0.q_2 modifier;

   public TimedContent(boolean enabled, long intervalMillis, boolean repeat, Function0 onTick, V0.q_2 modifier, int changedBits) {
      this.enabled = enabled;
      this.intervalMillis = intervalMillis;
      this.repeat = repeat;
      this.onTick = onTick;
      this.modifier = modifier;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      F0.I_2 composer = (F0.I_2)composerArg;
      // ORing with 1 forces the low bit before F0.i_2.C, so stored bits 0 become 1 and stored bits
      // 5 stay 5.
      int changed = F0.i_2.C(this.changedBits | 1);
      StreamingControls.RecordingIndicator(this.enabled, this.intervalMillis, this.repeat, this.onTick, this.modifier, composer.c, changed);
      return F7.o.a;
   }
}
