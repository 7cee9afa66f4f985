/*
 * Calls SettingsScreens.CameraPermissionGate again with two flags, a click callback and the
 * captured default bits. It passes the composer's c field and a mask derived from the stored
 * changed bits; both kind values make the same call.
 */
package app.live.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelWrapperContent implements Function2 {
   public final int kind;
   public final boolean enabled;
   public final boolean showLabel;
   public final Function1 onClick;
   public final int changedBits;
   /**
    * Passed through unchanged as the last argument of the gate call.
    */
   public final int defaultBits;

   public PanelWrapperContent(boolean enabled, boolean showLabel, Function1 onClick, int changedBits, int defaultBits, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.showLabel = showLabel;
      this.onClick = onClick;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      F0.I_2 composer;
      int changed;
      switch (this.kind) {
         case 0:
            composer = (F0.I_2)composerArg;
            // The stored bits are ORed with 1 before reaching F0.i_2.C, so bit 0 is always set on
            // that input; for example, stored bits 6 become 7.
            changed = F0.i_2.C(this.changedBits | 1);
            SettingsScreens.CameraPermissionGate(this.enabled, this.showLabel, this.onClick, composer.c, changed, this.defaultBits);
            break;
         default:
            composer = (F0.I_2)composerArg;
            changed = F0.i_2.C(this.changedBits | 1);
            SettingsScreens.CameraPermissionGate(this.enabled, this.showLabel, this.onClick, composer.c, changed, this.defaultBits);
            break;
      }

      return F7.o.a;
   }
}
