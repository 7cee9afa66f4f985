/*
 * Captures a camera UI state, two flags and eight callbacks so that a composable body can re-run
 * the session controls with exactly these arguments. On each invoke, everything is forwarded to
 * StreamingControls.SessionControls along with the real composer and a mask built from a constant.
 */
package app.live.ui;

import app.camera2.CameraUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonsPanelContent implements Function2 {
   public final CameraUiState model;
   public final Function0 onEighth;
   public final boolean enabled;
   public final boolean showLabel;
   public final Function0 onFirst;
   public final Function0 onSecond;
   public final Function0 onThird;
   public final Function0 onFourth;
   public final Function0 onFifth;
   public final Function0 onSixth;
   public final Function0 onSeventh;

   public ButtonsPanelContent(CameraUiState model, boolean enabled, boolean showLabel, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 onFifth, Function0 onSixth, Function0 onSeventh, Function0 onEighth, int changed) {
      this.model = model;
      this.enabled = enabled;
      this.showLabel = showLabel;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.onThird = onThird;
      this.onFourth = onFourth;
      this.onFifth = onFifth;
      this.onSixth = onSixth;
      this.onSeventh = onSeventh;
      this.onEighth = onEighth;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      F0.I_2 composer = (F0.I_2)composerArg;
      // The mask comes from the constant 1 rather than from changedArg, so it is the same on every
      // call.
      int changed = F0.i_2.C(1);
      // The callbacks are passed in constructor order, first through eighth, ahead of the composer
      // and the mask.
      StreamingControls.SessionControls(this.model, this.enabled, this.showLabel, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.onSeventh, this.onEighth, F0.I_2.real(composer), changed, 0);
      return F7.o.a;
   }
}
