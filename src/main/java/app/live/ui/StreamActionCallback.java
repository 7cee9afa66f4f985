/*
 * Click callback for one stream destination, with two behaviours chosen by which constructor built
 * it. The four-state form records the destination in primaryState, sets secondaryState to true and
 * clears a third state. The view-model form clears primaryState and then starts a connection that
 * depends on the destination's platform. target holds either a state or the view model, and kind
 * tells invoke which cast is valid.
 */
package app.live.ui;

import app.live.LiveViewModel;

import chat.StreamDestination;

import kotlin.jvm.functions.Function0;

public final class StreamActionCallback implements Function0 {
   public final int kind;
   public final StreamDestination destination;
   /**
    * Holds a state when kind is 0 and a LiveViewModel when kind is 1, and the casts in invoke rely
    * on that pairing.
    */
   public final Object target;
   public final F0.c0_2 primaryState;
   public final F0.c0_2 secondaryState;

   public StreamActionCallback(StreamDestination destination, F0.c0_2 primaryState, F0.c0_2 secondaryState, F0.c0_2 otherState) {
      this.kind = 0;
      this.destination = destination;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.target = otherState;
   }

   public StreamActionCallback(StreamDestination destination, LiveViewModel viewModel, F0.c0_2 primaryState, F0.c0_2 secondaryState) {
      this.kind = 1;
      this.destination = destination;
      this.target = viewModel;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The destination is stored first, then secondaryState is set to true, and last the
            // state kept in target is cleared through AppScreens.setStateValue.
            this.primaryState.setValue(this.destination);
            this.secondaryState.setValue(true);
            AppScreens.setStateValue((F0.c0_2)this.target, false);
            return F7.o.a;
         default:
            LiveViewModel viewModel = (LiveViewModel)this.target;
            // primaryState is cleared before any connection starts, on every platform.
            AppScreens.setStateValue(this.primaryState, false);
            StreamDestination destination = this.destination;
            // This branches on the platform (the decompiled ordinals 0, 4, 5 of the original
            // order). Instagram only raises secondaryState.
            switch (destination.getPlatform()) {
               case TWITCH:
                  // Twitch connects chat using the destination's channel id.
                  viewModel.connectChat(destination.getChannelId());
                  break;
               case INSTAGRAM:
                  this.secondaryState.setValue(true);
                  break;
               case YOUTUBE:
                  viewModel.autoConnectYoutube();
                  break;
               default:
                  // Any platform not matched above goes through the generic connectPlatform call
                  // with true as its second argument.
                  viewModel.connectPlatform(destination.getPlatform(), true);
                  break;
            }

            return F7.o.a;
      }
   }
}
