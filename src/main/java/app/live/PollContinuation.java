/*
 * Resumption state for LiveViewModel.sendPresence. It records the result, flags state and calls
 * sendPresence again with false and this object.
 */
package app.live;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {

    public final LiveViewModel owner;
    public int state;
    public Object value;
    public PollContinuation(LiveViewModel streamViewModel, ContinuationImpl $completion) {
        super($completion);
        owner = streamViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        value = $result;
        state |= Integer.MIN_VALUE;
        return owner.sendPresence(false, this);
    }
}
