/*
 * Captures a camera UI state, enabled and label flags, a toggle callback and the checked flag, and
 * forwards them to StreamingControls.StreamContent each time it runs as composable content.
 */
package app.live.ui;

import app.camera2.CameraUiState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
   public final boolean checked;
   public final CameraUiState model;
   public final boolean enabled;
   public final boolean showLabel;
   public final Function1 onToggle;

   public ToggleContent(CameraUiState model, boolean enabled, boolean showLabel, Function1 onToggle, boolean checked, int changed) {
      this.model = model;
      this.enabled = enabled;
      this.showLabel = showLabel;
      this.onToggle = onToggle;
      this.checked = checked;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      F0.I_2 composer = (F0.I_2)composerArg;
      // The mask is computed from the constant 1, so it is the same on every call, and it is
      // passed with the composer's c field.
      int changed = F0.i_2.C(1);
      StreamingControls.StreamContent(this.model, this.enabled, this.showLabel, this.onToggle, this.checked, composer.c, changed);
      return F7.o.a;
   }
}
