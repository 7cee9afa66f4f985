/*
 * Stores a camera UI state, enabled and label flags and two callbacks, and when run as composable
 * content forwards them to StreamingControls.DeviceLinkStatus with the real composer.
 */
package app.live.ui;

import app.camera2.CameraUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionContent implements Function2 {
   public final CameraUiState model;
   public final boolean enabled;
   public final boolean showLabel;
   public final Function0 onFirst;
   public final Function0 onSecond;

   public DualActionContent(CameraUiState model, boolean enabled, boolean showLabel, Function0 onFirst, Function0 onSecond, int changed) {
      this.model = model;
      this.enabled = enabled;
      this.showLabel = showLabel;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      F0.I_2 composer = (F0.I_2)composerArg;
      // The mask is derived from the fixed value 3073, not from changedArg, so every call passes
      // the same bits.
      int changed = F0.i_2.C(3073);
      StreamingControls.DeviceLinkStatus(this.model, this.enabled, this.showLabel, this.onFirst, this.onSecond, F0.I_2.real(composer), changed);
      return F7.o.a;
   }
}
