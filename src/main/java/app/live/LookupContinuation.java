/*
 * Holds the destination and label of LiveViewModel.releaseDestination across a suspension. On
 * resumption it stores the result, flags state and re-enters releaseDestination with this object.
 */
package app.live;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import chat.StreamDestination;

public final class LookupContinuation extends ContinuationImpl {
    public final LiveViewModel owner;
    public Object value;
    public int state;
    public StreamDestination result;
    public String label;

    public LookupContinuation(LiveViewModel streamViewModel, ContinuationImpl $completion) {
        super($completion);
        owner = streamViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        value = $result;
        state |= Integer.MIN_VALUE;
        return owner.releaseDestination(null, this);
    }
}
