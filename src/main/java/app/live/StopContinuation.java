/*
 * Resumption state for LiveViewModel.fetchLiveChannels. It stores the result, flags state and
 * re-enters fetchLiveChannels with this object.
 */
package app.live;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
        public final LiveViewModel owner;
      public int state;
      public Object value;
        public StopContinuation(LiveViewModel streamViewModel, ContinuationImpl $completion) {
            super($completion);
            owner = streamViewModel;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            value = $result;
            state |= Integer.MIN_VALUE;
            return owner.fetchLiveChannels(this);
        }
    }
