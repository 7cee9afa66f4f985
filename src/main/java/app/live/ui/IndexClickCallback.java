/*
 * Click callback that sets the view model's capture frame rate to the value captured at
 * construction, whatever kind holds.
 */
package app.live.ui;

import app.live.LiveViewModel;

import kotlin.jvm.functions.Function0;

public final class IndexClickCallback implements Function0 {
   public final int kind;
   public final LiveViewModel viewModel;
   /**
    * Fixed per instance, so invoking the same callback again reapplies the same rate.
    */
   public final int fps;

   public IndexClickCallback(LiveViewModel viewModel, int fps, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.fps = fps;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.setCaptureFps(this.fps);
            break;
         default:
            this.viewModel.setCaptureFps(this.fps);
            break;
      }

      return F7.o.a;
   }
}
