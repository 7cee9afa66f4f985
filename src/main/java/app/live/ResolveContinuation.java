/*
 * Holds the label and destination of LiveViewModel.reserveStream across a suspension. On
 * resumption it stores the result, flags state and re-enters reserveStream with this object.
 */
package app.live;

import org.json.JSONException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import chat.StreamDestination;

public final class ResolveContinuation extends ContinuationImpl {

    public final LiveViewModel owner;
    public Object value;
    public int state;
    public String label;
    public StreamDestination result;

    public ResolveContinuation(LiveViewModel streamViewModel, ContinuationImpl $completion) {
        super($completion);
        owner = streamViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        value = $result;
        state |= Integer.MIN_VALUE;
        return owner.reserveStream(null, this);
    }
}
